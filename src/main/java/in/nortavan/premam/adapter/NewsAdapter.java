/*
 * Lists news items by title with their description on the second line; setNewses swaps in a new
 * list.
 */
package in.nortavan.premam.adapter;

import android.content.Context;

import in.nortavan.premam.dto.News;

import java.util.List;

public class NewsAdapter extends TwoLineAdapter<News> {

    public NewsAdapter(Context context, int resource, List<News> newses) {
        super(context, newses, News::getTitle, News::getDescription);
    }

    public void setNewses(List<News> newses) {
        setRows(newses);
    }
}
