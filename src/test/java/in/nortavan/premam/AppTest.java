/*
 * Robolectric tests of the app's start-up wiring, content sync, analytics upload and song list,
 * using the server and helpers from TestSupport. Adding a path to server.failing makes that
 * endpoint fail until the set is cleared.
 */
package in.nortavan.premam;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.analytic.AnalyticsTrackScreenView;
import in.nortavan.commons.db.DBHelper;
import in.nortavan.premam.activity.HomeActivity;
import in.nortavan.premam.dto.Song;
import in.nortavan.premam.manager.DbManager;
import in.nortavan.premam.receiver.PushNotificationReceiver;
import in.nortavan.premam.receiver.TrackSyncReceiver;
import in.nortavan.utils.NortavanUtils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends TestSupport {

    @Test
    public void startCreatesSchemaIdsAlarmsReceiverAndMusicService() {
        // All thirteen app and analytics tables must exist after start; they are counted in
        // sqlite_master by name.
        assertEquals(13, DatabaseUtils.longForQuery(DBHelper.getInstance().getReadableDatabase(), "SELECT count(*)"
                + " FROM sqlite_master WHERE name IN ('Song', 'Video', 'CallerTune', 'Gallery', 'CallerTuneMeta', 'Featured',"
                + " 'GalleryGroupMeta', 'VideoGroupMeta', 'AnalyticsActionsMeta', 'AnalyticsTargetTypesMeta',"
                + " 'AnalyticsTrackError', 'AnalyticsTrackEvent', 'AnalyticsTrackScreenView')", null));
        String installation = NortavanUtils.getInstance().getFromSharedPreference(app(), "APP_UNIQUE_ID");
        String session = NortavanUtils.getInstance().getFromSharedPreference(app(), "APP_SESSION_ID");
        assertNotNull(installation);
        // A second onCreate must keep the installation id but issue a new session id.
        app().onCreate();
        assertEquals(installation, NortavanUtils.getInstance().getFromSharedPreference(app(), "APP_UNIQUE_ID"));
        assertNotEquals(session, NortavanUtils.getInstance().getFromSharedPreference(app(), "APP_SESSION_ID"));

        List<Long> intervals = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm :
                shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            intervals.add(alarm.interval);
        }
        // Alarms with one-minute and five-minute repeat intervals, 60000 and 300000 ms, must both
        // be scheduled.
        assertTrue(intervals.contains(60000L) && intervals.contains(300000L));
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            // The push receiver must be registered for this exact action.
            registered |= wrapper.broadcastReceiver instanceof PushNotificationReceiver
                    && wrapper.intentFilter.hasAction("DISPLAY_MESSAGE_ACTION_PREMAM");
        }
        assertTrue(registered);
        // The music service must be the next service started.
        assertEquals(PramamMusicService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void syncFillsTablesAndReloadsTheHomeHeader() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        android.support.v4.view.ViewPager header = home.findViewById(R.id.viewPager);
        // Before any sync the header is empty.
        assertEquals(0, header.getAdapter().getCount());
        sync();
        // The server's two featured rows and the bundled header.
        assertEquals(3, header.getAdapter().getCount());
        DbManager db = DbManager.getInstance(app());
        assertEquals(3, db.getVideos().size());
        assertEquals(2, db.getVideosByGroupId(11).size());
        assertEquals(1, db.getGallerysByGroupId(2).size());
        assertEquals(3, db.getSongs().size());

        // With /videos failing, the video table keeps its three rows. The featured count stays at
        // 3 rather than growing, because replaceAll empties the table before inserting.
        server.failing.add("/videos");
        sync();
        assertEquals(3, db.getVideos().size());
        assertEquals(3, db.getFeatureds().size());
    }

    @Test
    public void trackedRowsReachTheServerAndLeaveTheDatabase() throws Exception {
        // nanoTime makes the name unique, so the server's record can be searched for this run's
        // screen.
        String screen = "Screen " + System.nanoTime();
        AnalyticUtils.trackScreen(app(), screen);
        AnalyticUtils.trackEvent(app(), 77L, AnalyticUtils.TYPE_SONGS, AnalyticUtils.ACTION_PLAY);
        assertEquals("SONGS PLAY 77", events());

        // Screens fail while events go through. The event queue empties and reaches the server
        // with targetId 77, yet the one screen row stays for a later try.
        server.failing.add("/analytics/screens");
        new TrackSyncReceiver().onReceive(app(), new Intent());
        runAnalyticService();
        assertEquals("", events());
        assertEquals(1, DBHelper.getInstance().query(AnalyticsTrackScreenView.class, null, null).size());
        assertTrue(read("/analytics/events").contains("\"targetId\":77"));

        // With failures cleared, the kept screen row is uploaded and deleted.
        server.failing.clear();
        new TrackSyncReceiver().onReceive(app(), new Intent());
        runAnalyticService();
        assertEquals(0, DBHelper.getInstance().query(AnalyticsTrackScreenView.class, null, null).size());
        assertTrue(read("/analytics/screens").contains(screen));
    }

    @Test
    public void getSongsAssignsRingtonesByIndexUpToSix() {
        // No songs are stored before the test inserts some.
        assertTrue(app().getSongs().isEmpty());
        Song second = new Song();
        second.setSongIndex(1);
        Song eighth = new Song();
        eighth.setSongIndex(7);
        eighth.setRingtoneFileId(R.raw.evare);
        DBHelper.getInstance().insert(second);
        DBHelper.getInstance().insert(eighth);
        List<Song> songs = app().getSongs();
        // The index-1 song, stored without a ringtone, comes back with ennosarlu, while the
        // index-7 song keeps evare.
        assertEquals(R.raw.ennosarlu, songs.get(0).getRingtoneFileId());
        assertEquals(R.raw.evare, songs.get(1).getRingtoneFileId());
        assertEquals(2, app().getCallerTone().size());
    }

    /**
     * Reads what the test server has recorded for a path, with a plain GET.
     */
    private static String read(String path) throws Exception {
        return new String(new URL(server.getBase() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
