/*
 * Shows one group of gallery images in a swipeable pager and forwards the action icons to the
 * image on screen. onCreate reads the start page and group id from the intent, loads that group's
 * Gallery rows from DbManager into an ImagePagerAdapter and jumps to the start page. onClick looks
 * up the adapter's current ImageViewFragment and calls its onClick with the matching activity
 * icon. The fragment then does the share, like, download or wallpaper work.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import in.nortavan.image.NortavanImage;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.ImagePagerAdapter;
import in.nortavan.premam.dto.Gallery;
import in.nortavan.premam.fragment.ImageViewFragment;
import in.nortavan.premam.manager.DbManager;

import java.util.List;

public class GalleryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView galleryDownloadIcon, galleryShareIcon, galleryLikeUsText;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setToolBar("Image",false);
        initMusicPlayerView();

        NortavanImage.getInstance().verifyStoragePermissions(this);

        // DATA is the start page, defaulting to 0. SUB_DATA is the group id, defaulting to 1.
        int position = getIntent().getIntExtra("DATA", 0);
        long groupId = getIntent().getLongExtra("SUB_DATA", 1);

        // The group is read once here, so the pager shows the rows as they were in the database
        // when the screen was created.
        List<Gallery> galleries = DbManager.getInstance(this).getGallerysByGroupId(groupId);

        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(),
                galleries));
        pager.setCurrentItem(position);

        // setWallpaperIcon is inherited and gets a listener only when it is present in this
        // layout.
        if (setWallpaperIcon!=null) {
            setWallpaperIcon.setOnClickListener(this);
        }

        galleryDownloadIcon = (ImageView)findViewById(R.id.galleryDownloadIcon);
        galleryShareIcon = (ImageView)findViewById(R.id.galleryShareIcon);
        galleryLikeUsText = (ImageView)findViewById(R.id.galleryLikeUsText);

        galleryLikeUsText.setOnClickListener(this);
        galleryShareIcon.setOnClickListener(this);
        galleryDownloadIcon.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        ImagePagerAdapter imagePagerAdapter =(ImagePagerAdapter) pager.getAdapter();
        // Looked up on every click, so the action applies to the page showing now rather than the
        // one first opened.
        ImageViewFragment imageViewFragment = (ImageViewFragment)imagePagerAdapter.getCurrentFragment();
        switch (view.getId()) {

            case R.id.galleryShareIcon: {
                imageViewFragment.onClick(galleryShareIcon);
            }
            break;
            case R.id.galleryLikeUsText: {
                imageViewFragment.onClick(galleryLikeUsText);
            }
            break;
            case R.id.galleryDownloadIcon:{
                imageViewFragment.onClick(galleryDownloadIcon);
            }
            break;
            case R.id.setWallpaperIcon : {
                imageViewFragment.onClick(setWallpaperIcon);
            }
            break;
        }
    }
}
