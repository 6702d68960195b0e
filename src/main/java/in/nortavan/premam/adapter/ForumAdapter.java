/*
 * Lists fan wall topics by title with a post count below; a topic with 3 posts reads "3 posts".
 */
package in.nortavan.premam.adapter;

import android.content.Context;

import in.nortavan.premam.dto.FanWallTopic;

import java.util.List;

public class ForumAdapter extends TwoLineAdapter<FanWallTopic> {

    public ForumAdapter(Context context, int resource, List<FanWallTopic> topics) {
        super(context, topics, FanWallTopic::getTitle, topic -> topic.getPosts().size() + " posts");
    }

    public void setTopics(List<FanWallTopic> topics) {
        setRows(topics);
    }
}
