/*
 * Pages through gallery images, building each page as an ImageViewFragment from the image URL and
 * id, and keeps track of the page in front.
 */
package in.nortavan.premam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import in.nortavan.premam.dto.Gallery;
import in.nortavan.premam.fragment.ImageViewFragment;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Gallery> galleries;
    /**
     * The fragment the pager last made primary; null until the first page is shown.
     */
    private Fragment currentFragment;

    public ImagePagerAdapter(FragmentManager fragmentManager, List<Gallery> galleries) {
        super(fragmentManager);
        this.galleries = galleries;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageViewFragment.newInstance(galleries.get(position).getImageUrl(), galleries.get(position).getId());
    }

    @Override
    public int getCount() {
        return galleries.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this whenever the shown page changes, so currentFragment always tracks
        // the page in front.
        currentFragment = (Fragment) object;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
