/*
 * Runs the home screen: a pager of featured items at the top, tiles that open each section, and
 * the drawer inherited from NortavanDrawer. onCreate places its layout inside the drawer and wires
 * the tiles and toolbar icons to onClick. setHomeHeader then binds the featured items from
 * DbManager to a HeaderPagerAdapter with a dot indicator. Back presses open an exit dialog, which
 * reports the user's choice through onEvent; onEvent either finishes the activity or shares the
 * app link. refreshAdapter later reloads the featured items into the existing adapter.
 */
package in.nortavan.premam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.viewpagerindicator.CirclePageIndicator;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.HeaderPagerAdapter;
import in.nortavan.premam.dto.Featured;
import in.nortavan.premam.interfaces.OnEventListener;
import in.nortavan.premam.manager.DbManager;
import in.nortavan.premam.utils.Constants;
import in.nortavan.premam.utils.MyDialog;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. It extends NortavanDrawer, so its layout lives inside the drawer and the drawer
 * rows work here too.
 */
public class HomeActivity extends NortavanDrawer implements View.OnClickListener, OnEventListener {

    private ViewPager viewPager;
    private HeaderPagerAdapter headerPagerAdapter;
    private CirclePageIndicator mIndicator;
    List<Featured> featureds;
    private ImageView menuBackIV, castBackIV;
    private FirebaseAnalytics mFirebaseAnalytics;
    private YouTubePlayer player;
    private boolean youTubePlayerIsFullScreen;
    private String pathOfVideoId = "uiusiVTXwtw";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The drawer was attached in NortavanDrawer.onCreate, so super.onCreate must run first.
        // The layout goes into the drawer's content rather than through setContentView, and the
        // findViewById calls below depend on it being in place.
        menuDrawer.setContentView(R.layout.activity_home_new);

        //initialize firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setToolBar(getResources().getString(R.string.app_name), true);
        initMusicPlayerView();
        // The menu icon toggles the drawer, and the toolbar icon is hidden on this screen.
        menuImageView.setVisibility(View.VISIBLE);
        menuImageView.setOnClickListener(this);
        toolIcon.setVisibility(View.GONE);
        findViewById(R.id.newsTV).setOnClickListener(this);
        findViewById(R.id.galleryTV).setOnClickListener(this);
        findViewById(R.id.audioLaunchTV).setOnClickListener(this);
        findViewById(R.id.videoTV).setOnClickListener(this);
        findViewById(R.id.musicTV).setOnClickListener(this);
        findViewById(R.id.callerTunesTV).setOnClickListener(this);
        findViewById(R.id.socialFeedsTV).setOnClickListener(this);
        if (infoIcon != null)
            infoIcon.setOnClickListener(this);
        setHomeHeader();
    }

    private void setHomeHeader() {
        featureds = DbManager.getInstance(this).getFeatureds();
        // A null result becomes an empty list, so the adapter always gets a list and shows no
        // pages when nothing is stored.
        if (featureds == null) {
            featureds = new ArrayList<>();
        }
        headerPagerAdapter = new HeaderPagerAdapter(getSupportFragmentManager(), featureds);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(headerPagerAdapter);

        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    // reloads the home header from the database
    public void refreshAdapter() {
        featureds = DbManager.getInstance(this).getFeatureds();
        if (featureds == null) {
            featureds = new ArrayList<>();
        }
        // Reuses the adapter built in setHomeHeader, so this may only be called after onCreate.
        // The fresh list is handed to the existing adapter and the pager redraws.
        headerPagerAdapter.setFeaturedList(featureds);
        headerPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // NortavanDrawer.onClick runs first, handling drawer rows and closing the drawer. The
        // switch then handles this screen's own tiles and icons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.newsTV: {
                Intent newsIntent = new Intent(HomeActivity.this, NewsActivity.class);
                startActivity(newsIntent);
            }
            break;
            case R.id.galleryTV: {
                Intent galleryIntent = new Intent(HomeActivity.this, GalleryListActivity.class);
                startActivity(galleryIntent);
            }
            break;
            case R.id.audioLaunchTV: {
                Intent audioLaunchIntent = new Intent(HomeActivity.this, AudioLaunchActivity.class);
                startActivity(audioLaunchIntent);
            }
            break;
            case R.id.videoTV: {
                Intent videosIntent = new Intent(HomeActivity.this, VideosActivity.class);
                startActivity(videosIntent);
            }
            break;
            case R.id.musicTV: {
                Intent songsIntent = new Intent(HomeActivity.this, SongsActivity.class);
                startActivity(songsIntent);
            }
            break;
            // This tile opens the forum list, and the socialFeedsTV tile below opens CastActivity.
            case R.id.callerTunesTV: {
                Intent callerTuneIntent = new Intent(HomeActivity.this, ForumListActivity.class);
                startActivity(callerTuneIntent);


            }
            break;
            case R.id.socialFeedsTV: {
                Intent socialFeedIntent = new Intent(HomeActivity.this, CastActivity.class);
                startActivity(socialFeedIntent);
            }
            break;
            case R.id.menuImageView: {
                // Opens the drawer when it is hidden and closes it when it is showing.
                if (menuDrawer.isMenuVisible()) {
                    menuDrawer.closeMenu();
                } else {
                    menuDrawer.openMenu();
                }
            }
            break;
            case R.id.infoIcon: {
                AnalyticUtils.trackScreen(this, getResources().getString(R.string.share_app_screen));
                NortavanUtils.getInstance()
                        .shareLinkToOtherApplication(this, Constants.APP_LINK, "Share Application Link");
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen player is first paused and taken out of full screen. The exit dialog is
        // shown in both cases, and the activity only finishes when onEvent later receives the
        // confirm code.
        if (youTubePlayerIsFullScreen) {
            youTubePlayerIsFullScreen = false;
            player.pause();
            player.setFullscreen(false);
        }
        MyDialog.exitDialog(null, this, this, "Exit!", "Do you really want to exit?", "Yes", "Share app");
    }


    @Override
    public void onEvent(int eventId) {
        // 2000: exit confirmed, 4004: share chosen in the exit dialog
        if (eventId == 2000) {
            closeApp = true;
            finish();
        } else if (eventId == 4004) {
            NortavanUtils.getInstance()
                    .shareLinkToOtherApplication(this, Constants.APP_LINK, "Share Application Link");
        }
    }

    @Override
    public void onEvent(int eventId, Object object) {

    }

    @Override
    public void setYouTubePlaying(boolean youTubePlaying) {
        super.setYouTubePlaying(youTubePlaying);
    }

}
