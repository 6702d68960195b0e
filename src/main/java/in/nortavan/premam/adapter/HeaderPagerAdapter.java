/*
 * Pages through featured items, showing each one with an ImageViewFragment built from the item's
 * image id.
 */
package in.nortavan.premam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import in.nortavan.premam.dto.Featured;
import in.nortavan.premam.fragment.ImageViewFragment;

import java.util.List;

public class HeaderPagerAdapter extends FragmentStatePagerAdapter {

    private List<Featured> featureds;

    public HeaderPagerAdapter(FragmentManager fragmentManager, List<Featured> featureds) {
        super(fragmentManager);
        this.featureds = featureds;
    }

    /**
     * The caller must then call notifyDataSetChanged so the pager picks up the new list.
     */
    public void setFeaturedList(List<Featured> featureds) {
        this.featureds = featureds;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageViewFragment.newInstance(featureds.get(position).getImageId(), 0);
    }

    @Override
    public int getCount() {
        return featureds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale on a data change, so all pages are rebuilt from
        // the current list instead of being kept.
        return POSITION_NONE;
    }
}
