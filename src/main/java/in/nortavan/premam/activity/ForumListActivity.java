/*
 * Shows fan wall topics in a list and opens a topic's posts when a row is tapped. onCreate binds a
 * ForumAdapter to the fanWallTopics list. makeRequest then starts a GetTopicsAsynctask with this
 * activity as its ResultCallback. onResultListener copies a returned list into that same
 * fanWallTopics instance and refreshes the adapter. The adapter and the activity share that one
 * list, so it is cleared and refilled rather than replaced.
 */
package in.nortavan.premam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.ForumAdapter;
import in.nortavan.premam.asynctask.GetTopicsAsynctask;
import in.nortavan.premam.dto.FanWallTopic;
import in.nortavan.premam.interfaces.ResultCallback;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumListActivity extends BaseActivity implements AdapterView.OnItemClickListener, ResultCallback {

    public static final String TAG = ForumListActivity.class.getSimpleName();

    Context context;

    private ListView mListView;

    List<FanWallTopic> fanWallTopics;

    ForumAdapter forumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_list);
        context = this;
        setToolBar(getResources().getString(R.string.fan_wall), false);
        initMusicPlayerView();

        mListView = (ListView) findViewById(R.id.listview);
        fanWallTopics = new ArrayList<>();
        forumAdapter = new ForumAdapter(context, 1, fanWallTopics);
        mListView.setAdapter(forumAdapter);
        mListView.setOnItemClickListener(this);

        makeRequest(false);
        AnalyticUtils.trackScreen(this, getResources().getString(R.string.fan_wall_screen));

    }


    /**
     * Starts a fetch only when a network is available; offline, nothing is requested and the list
     * keeps whatever it already shows.
     */
    public void makeRequest(boolean showProgressBar) {

        if (NortavanUtils.getInstance().isNetworkAvailable(context)) {

            GetTopicsAsynctask getTopicsAsynctask = new GetTopicsAsynctask(context, this);
            getTopicsAsynctask.execute();
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, PostListActivity.class);
        // The topic is read from the adapter at the tapped position and sent to PostListActivity
        // under the DATA extra, which putExtra accepts only for a Serializable or Parcelable
        // value. Its id is then logged as a fan wall view event.
        FanWallTopic fanWallTopic = (FanWallTopic) mListView.getAdapter().getItem(position);
        intent.putExtra("DATA", fanWallTopic);
        startActivity(intent);
        AnalyticUtils.trackEvent(this, fanWallTopic.getId(), AnalyticUtils.TYPE_FANWALL, AnalyticUtils.ACTION_VIEW);
    }


    @Override
    public void onResultListener(Object object) {
        if (object!=null){
            if (object instanceof List) {
                List<FanWallTopic> newFanWallTopics = (List<FanWallTopic>) object;
                // A null or empty result leaves the current topics on screen. Otherwise the shared
                // list is emptied and refilled, so three old topics followed by a result of five
                // end as exactly those five.
                if (newFanWallTopics != null && !newFanWallTopics.isEmpty()) {
                    fanWallTopics.clear();
                    fanWallTopics.addAll(newFanWallTopics);
                    forumAdapter.setTopics(fanWallTopics);
                    forumAdapter.notifyDataSetChanged();
                }

            }
        }

    }
    @Override
    public void onErrorListener(Object object) {
    }

    @Override
    public void onResultListener(Object object, int requestType) {

    }
}
