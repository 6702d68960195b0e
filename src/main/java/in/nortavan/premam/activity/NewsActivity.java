/*
 * Shows the latest news in a list filled by a background request. onCreate binds a NewsAdapter to
 * an empty list and starts GetNewsAsynctask with this activity as callback. A list result is
 * passed to the adapter and redrawn, and an error is shown as a toast.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.NewsAdapter;
import in.nortavan.premam.asynctask.GetNewsAsynctask;
import in.nortavan.premam.dto.News;
import in.nortavan.premam.interfaces.ResultCallback;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Use to show latest news
 */
public class NewsActivity extends BaseActivity implements ResultCallback {
    private ListView listView;
    private ArrayList<News> newses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setToolBar(getResources().getString(R.string.latest_news), false);
        newses = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new NewsAdapter(this, 0, newses));
        AnalyticUtils.trackScreen(this, getResources().getString(R.string.news_screen));
        makeRequest();
    }

    private void makeRequest() {
        // With no network the request is skipped, and the list stays empty with no message.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            new GetNewsAsynctask(this, this).execute();
        }
    }

    @Override
    public void onResultListener(Object object) {
        if (object instanceof List) {
            // The result replaces the activity's list and is handed to the adapter, so the list
            // created in onCreate is no longer the one shown.
            newses = (ArrayList<News>) object;
            NewsAdapter adapter = (NewsAdapter) listView.getAdapter();
            adapter.setNewses(newses);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResultListener(Object object, int requestType) {

    }

    @Override
    public void onErrorListener(Object object) {
        if (object != null) {
            Toast.makeText(this, object.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
