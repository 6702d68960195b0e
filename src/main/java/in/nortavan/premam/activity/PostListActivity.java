/*
 * Lists the posts of one fan wall topic, which arrives as a Serializable DATA extra, using the
 * cast screen's layout.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import in.nortavan.premam.R;
import in.nortavan.premam.dto.FanWallTopic;

public class PostListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry the topic, because both the title and the list come from
        // it.
        FanWallTopic topic = (FanWallTopic) getIntent().getSerializableExtra("DATA");
        setContentView(R.layout.activity_cast);
        setToolBar(topic.getTitle(), false);
        initMusicPlayerView();
        ((ListView) findViewById(R.id.listview)).setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, topic.getPosts()));
    }
}
