/*
 * Opens the social page by filling in the web screen's title and link extras.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;

import in.nortavan.premam.R;
import in.nortavan.premam.utils.Constants;

public class SocialActivity extends CheckOutDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, which reads these extras.
        getIntent().putExtra("DATA", getString(R.string.social)).putExtra("SUB_DATA", Constants.SOCIAL_LINK);
        super.onCreate(savedInstanceState);
    }
}
