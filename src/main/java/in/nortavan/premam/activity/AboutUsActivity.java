/*
 * Shows the About Us screen: after the shared toolbar and music player setup, it fills a
 * divider-less ListView with an AboutUsAdapter backed by a one-item array, then reports the screen
 * to analytics.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.widget.ListView;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.AboutUsAdapter;

public class AboutUsActivity extends BaseActivity{

    public static final String TAG = AboutUsActivity.class.getSimpleName();

    private ListView mListView;

    /**
     * The adapter gets one row per element, so this single entry yields exactly one row.
     */
    private Integer[] galleryImages =
            {
        1,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the cast layout, so that layout must contain the view with id listview looked up
        // below.
        setContentView(R.layout.activity_cast);
        setToolBar(getResources().getString(R.string.about_us), false);
        initMusicPlayerView();

        mListView = (ListView) findViewById(R.id.listview);
        mListView.setDivider(null);

        setAdapter();

        AnalyticUtils.trackScreen(this,getResources().getString(R.string.about_us_screen));
    }

    private void setAdapter() {
        mListView.setAdapter(new AboutUsAdapter(this,0,galleryImages));
    }
}
