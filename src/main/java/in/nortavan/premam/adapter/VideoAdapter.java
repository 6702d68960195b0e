/*
 * Lists videos by title and reports a tap on a row to the listener as event 0 with that video.
 */
package in.nortavan.premam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.nortavan.premam.dto.Video;
import in.nortavan.premam.interfaces.OnEventListener;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends ArrayAdapter<Video> {

    private final OnEventListener listener;

    public VideoAdapter(Context context, int resource, List<Video> videos, OnEventListener listener) {
        // A null list becomes an empty one; a non-null list is used as given, so the clear and
        // addAll in setVideos also change the caller's list.
        super(context, android.R.layout.simple_list_item_1, videos == null ? new ArrayList<Video>() : videos);
        this.listener = listener;
    }

    public void setVideos(List<Video> videos) {
        clear();
        addAll(videos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        final Video video = getItem(position);
        view.setText(video.getTitle());
        // Set on every bind, replacing the listener left on a recycled view from its earlier row.
        view.setOnClickListener(v -> listener.onEvent(0, video));
        return view;
    }
}
