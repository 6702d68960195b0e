/*
 * Shows the cast names from a string array resource as a one-line list, under the toolbar and
 * music bar from BaseActivity.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import in.nortavan.premam.R;

public class CastActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        setToolBar(getResources().getString(R.string.cast), false);
        // Called after setContentView, so the music bar views already exist.
        initMusicPlayerView();
        ((ListView) findViewById(R.id.listview)).setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.cast)));
    }
}
