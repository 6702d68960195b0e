/*
 * Robolectric tests of the media screens against the stub server: the gallery list and image
 * viewer, the launch video player, the song and caller-tune lists driving PramamMusicService, and
 * push notifications. Most tests call sync() first, so the alarm-driven content load has finished
 * before a screen opens. Tests that check playback also call music() first. Results are read from
 * views, started intents, shadows of system services and the analytics rows that events() joins
 * into one string.
 */
package in.nortavan.premam;

import android.app.Notification;
import android.app.WallpaperManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.premam.activity.AudioLaunchActivity;
import in.nortavan.premam.activity.CallerTunesActivity;
import in.nortavan.premam.activity.GalleryActivity;
import in.nortavan.premam.activity.GalleryListActivity;
import in.nortavan.premam.activity.SongsActivity;
import in.nortavan.premam.activity.VideosActivity;
import in.nortavan.premam.dto.Gallery;
import in.nortavan.utils.NortavanUtils;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends TestSupport {

    /**
     * After the Working stills tab is tapped, the pager must be on page 1. Tapping the first image
     * of group 2 must then open a viewer that pages only that group's single image.
     */
    @Test
    public void galleryHasATabPerGroupAndATapOpensTheImageInItsGroup() throws Exception {
        sync();
        GalleryListActivity galleries = open(GalleryListActivity.class);
        // navig_tab's first child is taken as the row of tabs, one TextView per page title, that
        // SlidingTabLayout.setViewPager adds; child 1 is the second tab.
        LinearLayout tabs = (LinearLayout) ((ViewGroup) galleries.findViewById(R.id.navig_tab)).getChildAt(0);
        assertEquals("Working stills", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        ViewPager pager = galleries.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // Pager children are the attached page views, not sorted by position, so the grid is found
        // by its first item's group id rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            if (((Gallery) grid.getItemAtPosition(0)).getGroupId() == 2) {
                grid.performItemClick(null, 0, 0);
            }
        }
        GalleryActivity viewer = open(GalleryActivity.class, shadowOf(galleries).getNextStartedActivity());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void viewerIconsActOnTheShownImage() throws Exception {
        sync();
        GalleryActivity viewer = open(GalleryActivity.class, new Intent(app(), GalleryActivity.class)
                .putExtra("DATA", 1).putExtra("SUB_DATA", 1L));
        // Share starts a chooser whose wrapped intent carries the image's address on the stub
        // server, which serves /files/photo2.png from its data folder.
        viewer.findViewById(R.id.galleryShareIcon).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(server.getBase() + "/files/photo2.png",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        viewer.findViewById(R.id.galleryLikeUsText).performClick();
        assertEquals("Liked", ShadowToast.getTextOfLatestToast());
        // The download finishes off the main thread, so the test polls for the saved file instead
        // of checking at once.
        viewer.findViewById(R.id.galleryDownloadIcon).performClick();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "premam_2.png");
        waitUntil(file::exists);
        viewer.findViewById(R.id.setWallpaperIcon).performClick();
        // Setting the wallpaper is also asynchronous, so the tracked event is awaited before the
        // shadow WallpaperManager is asked for the system bitmap.
        waitUntil(() -> events().contains("SETASWALLPAPER"));
        assertNotNull(shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Each of the four taps adds one analytics row with target id 2.
        assertEquals("GALLERY SHARE 2, GALLERY LIKE 2, GALLERY DOWNLOAD 2, GALLERY SETASWALLPAPER 2", events());
    }

    /**
     * Idles the main looper so pending fragment work runs, then reads the contentYou fragment's
     * view; with the stub player this is a TextView holding the loaded video id.
     */
    private static String shownVideo(AudioLaunchActivity activity) {
        ShadowLooper.idleMainLooper();
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.contentYou).getView()).getText().toString();
    }

    /**
     * Music is resumed after each check, so every later pause is seen on its own: the first video,
     * row 1 and the YouTube icon.
     */
    @Test
    public void audioLaunchLoadsVideosIntoThePlayerAndPausesMusic() throws Exception {
        sync();
        PramamMusicService music = music();
        // Plays a raw resource whose media info music() registered, so the shadow MediaPlayer can
        // prepare it.
        music.play(app().getCallerTunes().get(0), R.raw.evare);
        AudioLaunchActivity launch = open(AudioLaunchActivity.class);
        assertEquals("launchVideo1", shownVideo(launch));
        assertFalse(music.isPlaying());
        music.resume();
        ListView list = list(launch);
        // Builds row 1's view and clicks it directly, so the row's own click listener runs rather
        // than a list item click.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("launchVideo2", shownVideo(launch));
        assertFalse(music.isPlaying());
        music.resume();
        launch.findViewById(R.id.youtubeIV).performClick();
        assertEquals("https://www.youtube.com/user/adityamusic", shadowOf(launch).getNextStartedActivity().getDataString());
        assertFalse(music.isPlaying());
        VideosActivity videos = open(VideosActivity.class);
        assertEquals(3, list(videos).getAdapter().getCount());
    }

    @Test
    public void tappedSongPlaysAndTheBarAndACallControlIt() throws Exception {
        sync();
        PramamMusicService music = music();
        SongsActivity songs = open(SongsActivity.class);
        shadowOf(list(songs)).performItemClick(1);
        assertEquals("Ennosarlu", music.getCurrentSong().getTitle());
        assertTrue(music.isPlaying());
        ImageView bar = songs.findViewById(R.id.musicPlayIV);
        bar.performClick();
        assertFalse(music.isPlaying());
        bar.performClick();
        assertTrue(music.isPlaying());
        // Changing the shadow's call state notifies registered phone state listeners; a ringing
        // call must pause the music.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(music.isPlaying());
        CallerTunesActivity tunes = open(CallerTunesActivity.class);
        shadowOf(list(tunes)).performItemClick(8);
        assertEquals("Prema Pusene", music.getCurrentSong().getTitle());
        assertTrue(music.isPlaying());
    }

    /**
     * Needs no sync: the broadcast alone should post a notification, and opening its content
     * intent logs a click. With the NOTIFICATION preference set to false, a second message posts
     * nothing.
     */
    @Test
    public void pushMessageNotifiesUnlessTurnedOffAndItsTapIsTracked() {
        app().sendBroadcast(new Intent("DISPLAY_MESSAGE_ACTION_PREMAM").putExtra("message", "New stills"));
        // Idling lets the broadcast receiver run before the notification is read.
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New stills", shadowOf(notification).getContentText().toString());
        // Opens GalleryListActivity with the intent saved in the notification's PendingIntent, as
        // a tap would.
        open(GalleryListActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals("NOTIFICATION RECEIVED -, NOTIFICATION CLICK -", events());
        // Cancelling the first notification makes the later size of 0 depend only on the second
        // broadcast.
        notifications.cancelAll();
        NortavanUtils.getInstance().saveToSharedPreference(app(), "NOTIFICATION", "false");
        app().sendBroadcast(new Intent("DISPLAY_MESSAGE_ACTION_PREMAM").putExtra("message", "Teaser"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(notifications).size());
    }
}
