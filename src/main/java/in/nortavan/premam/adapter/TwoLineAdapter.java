package in.nortavan.premam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Rows of a title and a second line, on the platform's two-line list item. It keeps a copy of the
 * rows, so a caller may change its own list and hand it in again.
 */
public class TwoLineAdapter<T> extends ArrayAdapter<T> {

    private final Function<T, String> title;
    private final Function<T, String> subtitle;

    public TwoLineAdapter(Context context, List<T> rows, Function<T, String> title, Function<T, String> subtitle) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<>(rows));
        this.title = title;
        this.subtitle = subtitle;
    }

    protected void setRows(List<T> rows) {
        clear();
        addAll(rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(title.apply(getItem(position)));
        ((TextView) view.findViewById(android.R.id.text2)).setText(subtitle.apply(getItem(position)));
        return view;
    }
}
