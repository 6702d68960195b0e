/*
 * Builds each page on demand. instantiateItem reads the group's galleries from DbManager, wraps
 * them in a grid whose images are loaded by NortavanImage, and adds the grid to the container;
 * destroyItem removes it again. The group list is read once, while the page count comes from the
 * caller.
 */
package in.nortavan.premam.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import in.nortavan.image.NortavanImage;
import in.nortavan.premam.dto.Gallery;
import in.nortavan.premam.dto.GalleryGroupMeta;
import in.nortavan.premam.manager.DbManager;

import java.util.List;

/**
 * A page per gallery group, titled by its name, with the group's images in a grid of the given
 * column count. The context listens for clicks on the grid's images.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Must not exceed the number of groups, because titles and grids index the group list by
     * position.
     */
    private final int count;
    private final int columns;
    private final List<GalleryGroupMeta> groups;

    public ViewPagerAdapter(Context context, FragmentManager fragmentManager, int count, int columns) {
        this.context = context;
        this.count = count;
        this.columns = columns;
        // Read only once, so a group added later gets no page until a new adapter is made.
        groups = DbManager.getInstance(context).getGalleryGroupMetas();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        // Galleries are read again each time a page is built, so a rebuilt page shows the current
        // rows.
        List<Gallery> galleries = DbManager.getInstance(context).getGallerysByGroupId(groups.get(position).getId());
        // Resource 0 is never inflated, because getView builds its own ImageView instead of
        // calling the base class.
        grid.setAdapter(new ArrayAdapter<Gallery>(context, 0, galleries) {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                // Each cell fills its column's width and is 480 pixels tall.
                image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 480));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                NortavanImage.getInstance().displayImage(getItem(index).getImageUrl(), image);
                return image;
            }
        });
        // The cast requires the context to implement AdapterView.OnItemClickListener, otherwise it
        // throws ClassCastException.
        grid.setOnItemClickListener((AdapterView.OnItemClickListener) context);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The grid itself is the page's key object, so a view matches only its own grid.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
