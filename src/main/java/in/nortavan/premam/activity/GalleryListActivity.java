/*
 * Shows gallery groups as swipeable tabs and opens the full-screen gallery when an image is
 * tapped. onCreate finds the tab bar and pager. setAdapter builds a ViewPagerAdapter sized by the
 * number of group records in DbManager and links the tab strip to the pager. onItemClick receives
 * taps from an AdapterView whose items are Gallery objects and sends the tapped position and group
 * id to GalleryActivity. The ScrollTabHolder callbacks do nothing here.
 */
package in.nortavan.premam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.desmond.parallaxviewpager.ScrollTabHolder;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.ViewPagerAdapter;
import in.nortavan.premam.dto.Gallery;
import in.nortavan.premam.dto.GalleryGroupMeta;
import in.nortavan.premam.manager.DbManager;
import in.nortavan.premam.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import parallaxheaderviewpager.slidingTab.SlidingTabLayout;

/**
 * Use to show list of categories
 */
public class GalleryListActivity extends BaseActivity implements AdapterView.OnItemClickListener,ScrollTabHolder{
    public static final String TAG = GalleryListActivity.class.getSimpleName();
    private SlidingTabLayout mNavigBar;
    private ViewPager mViewPager;
    /**
     * Keeps two pages on each side of the current tab alive, so nearby groups are not rebuilt on
     * every swipe.
     */
    private int mOffscreenPageLimit = 2;
    private ViewPagerAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list);
        setToolBar(getResources().getString(R.string.gallery), false);
        initMusicPlayerView();
        Utils.analyticLog(this, getIntent());
        mNavigBar = (SlidingTabLayout)findViewById(R.id.navig_tab);
        mViewPager = (ViewPager)findViewById(R.id.view_pager);
        setAdapter();
        AnalyticUtils.trackScreen(this, getResources().getString(R.string.gallery_screen));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setAdapter() {
        // An existing adapter is reused, so a second call only reattaches it and does not read the
        // database again.
        if (mAdapter == null){
            // The page count is the number of group records. A null result becomes an empty list,
            // which gives a pager with zero tabs.
            List<GalleryGroupMeta> galleryGroupMetaList = DbManager.getInstance(this).getGalleryGroupMetas();
            if(galleryGroupMetaList==null){
                galleryGroupMetaList = new ArrayList<>();
            }
            mAdapter = new ViewPagerAdapter(this, getSupportFragmentManager(),galleryGroupMetaList.size(),1);
        }
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(mOffscreenPageLimit);
        mNavigBar.setViewPager(mViewPager);
    }
    /**
     * Needs setAdapter to have run first, since mAdapter is null until then.
     */
    public void refreshAdapter(){
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(GalleryListActivity.this,GalleryActivity.class);
        // The position within the tapped image's own group, and that group's id.
        intent.putExtra("DATA",position);
        // The cast expects every item in the tapped list to be a Gallery.
        intent.putExtra("SUB_DATA",((Gallery) parent.getItemAtPosition(position)).getGroupId());
        startActivity(intent);
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {

    }

    @Override
    public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
                                 int pagePosition) {

    }

    @Override
    public void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int pagePosition) {

    }

    @Override
    public void onRecyclerViewScroll(RecyclerView view, int dx, int dy, int scrollY, int pagePosition) {

    }
}
