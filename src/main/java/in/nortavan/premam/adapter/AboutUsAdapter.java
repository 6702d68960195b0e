/*
 * Shows the about text on every row, one row for each given item, using the platform's one-line
 * list item.
 */
package in.nortavan.premam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.nortavan.premam.R;

public class AboutUsAdapter extends ArrayAdapter<Integer> {

    public AboutUsAdapter(Context context, int resource, Integer[] rows) {
        super(context, android.R.layout.simple_list_item_1, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the text the base class set from the item, so every row reads the same.
        view.setText(R.string.about_text);
        return view;
    }
}
