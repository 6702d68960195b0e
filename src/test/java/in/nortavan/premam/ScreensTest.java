/*
 * Robolectric tests of navigation and the simpler screens: home tiles, the side drawer and exit
 * dialog, the news and fan-wall lists fed by the stub server, the also-available detail WebView
 * and the settings checkbox. Most started screens are checked through the next started intent,
 * which next() reads.
 */
package in.nortavan.premam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.premam.activity.AlsoAvailableActivity;
import in.nortavan.premam.activity.CheckOutDetailActivity;
import in.nortavan.premam.activity.ForumListActivity;
import in.nortavan.premam.activity.GalleryListActivity;
import in.nortavan.premam.activity.HomeActivity;
import in.nortavan.premam.activity.NewsActivity;
import in.nortavan.premam.activity.PostListActivity;
import in.nortavan.premam.activity.SettingActivity;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends TestSupport {

    /**
     * Gives the intent's class name when it names a component, else its action, so a chooser
     * intent reads as ACTION_CHOOSER. An activity must have been started since the last read, or
     * the intent is null.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /**
     * Back press is expected to show an AlertDialog. The chosen button is clicked and the looper
     * idled so the work it posts runs.
     */
    private static void answerExitDialog(HomeActivity home, int button) {
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeTileMenuAndExitDialog() {
        // The controller is kept, unlike in open(), so that the activity can be destroyed later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.galleryTV).performClick();
        assertEquals(GalleryListActivity.class.getName(), next(home));
        home.findViewById(R.id.menuImageView).performClick();
        // Advancing the looper clock one second lets the drawer's opening animation finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(home.menuDrawer.isMenuVisible());
        // The negative answer leaves the app running and starts a chooser. The positive answer
        // finishes the activity, and destroying it stops the music service.
        answerExitDialog(home, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_CHOOSER, next(home));
        answerExitDialog(home, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        controller.destroy();
        assertEquals(PramamMusicService.class.getName(),
                shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void drawerRowOpensItsScreenAndClosesTheDrawer() {
        HomeActivity home = open(HomeActivity.class);
        // Opens without animation, so the drawer is visible at once. The close after the row tap
        // is animated and needs the second of idling.
        home.menuDrawer.openMenu(false);
        assertTrue(home.menuDrawer.isMenuVisible());
        home.findViewById(R.id.fanWallLL).performClick();
        assertEquals("in.nortavan.premam.activity.CallerTunesActivity", next(home));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(home.menuDrawer.isMenuVisible());
    }

    @Test
    public void newsListsTheServerItemsAndToastsAnError() throws Exception {
        ListView list = list(open(NewsActivity.class));
        // Items come from the stub server's news.json through a background request, hence the
        // polling.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // The stub server now answers /news with status 500; TestSupport clears this after each
        // test.
        server.failing.add("/news");
        open(NewsActivity.class);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("GET /news answered 500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fanWallTopicOpensItsPostsAndIsTracked() throws Exception {
        ForumListActivity forum = open(ForumListActivity.class);
        ListView topics = forum.findViewById(R.id.listview);
        waitUntil(() -> topics.getAdapter().getCount() == 2);
        shadowOf(topics).performItemClick(0);
        Intent intent = shadowOf(forum).getNextStartedActivity();
        // The view is tracked by the time the tap returns, since events() is read without waiting.
        assertEquals("FANWALL VIEW 1", events());
        PostListActivity posts = open(PostListActivity.class, intent);
        assertEquals(2, list(posts).getAdapter().getCount());
    }

    @Test
    public void alsoAvailableLinkLoadsInTheDetailScreen() {
        AlsoAvailableActivity also = open(AlsoAvailableActivity.class);
        also.findViewById(R.id.gaanaIV).performClick();
        // The icon's intent carries the title and address that the detail screen shows. The
        // WebView shadow records the last URL loaded.
        CheckOutDetailActivity detail = open(CheckOutDetailActivity.class, shadowOf(also).getNextStartedActivity());
        assertEquals("Gaana", ((TextView) detail.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("http://gaana.com/album/premam-telugu",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void settingsKeepTheNotificationChoice() {
        CheckBox box = open(SettingActivity.class).findViewById(R.id.notificationCB);
        assertTrue(box.isChecked());
        // The new choice must survive a fresh SettingActivity, so it has to be stored rather than
        // kept only in the view.
        box.performClick();
        box = open(SettingActivity.class).findViewById(R.id.notificationCB);
        assertFalse(box.isChecked());
    }
}
