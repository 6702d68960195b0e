/*
 * Titles the inherited AudioLaunchActivity screen as videos and calls refreshAdapter once when the
 * screen is created.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;

import in.nortavan.premam.R;

public class VideosActivity extends AudioLaunchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getResources().getString(R.string.videos), false);
        refreshAdapter();
    }
}
