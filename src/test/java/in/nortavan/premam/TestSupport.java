/*
 * Shared helpers for the Robolectric tests. One stub server runs for the whole JVM, and the app
 * reaches it through system properties. After each test, its failing paths are cleared and any
 * music service is torn down. Background work is awaited by polling while idling the main looper,
 * and tracked analytics are read straight from the app's database.
 */
package in.nortavan.premam;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.analytic.AnalyticService;
import in.nortavan.commons.db.DBHelper;
import stubserver.StubServer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the tests: the stub server, the alarms and services that the system would
 * run, and the media that the player would find.
 */
public abstract class TestSupport {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startLocal();
    }

    /**
     * Clearing failing keeps a path failed by one test from failing later ones.
     */
    @After
    public void stopMusic() {
        server.failing.clear();
        if (PramamMusicService.getInstance() != null) {
            PramamMusicService.getInstance().onDestroy();
        }
    }

    protected static PramamApplication app() {
        return (PramamApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs create, start, resume and the visible steps, so the returned activity is on
     * screen.
     */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    protected static ListView list(Activity activity) {
        return activity.findViewById(R.id.listview);
    }

    /**
     * Checks first, so a true condition returns at once. Otherwise it runs up to 500 rounds of
     * idling plus a 20 ms sleep, about 10 seconds, and a condition still false then fails the
     * test.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Fires each scheduled alarm once, as the system would, and waits for the content sync's reload. */
    protected static void sync() throws InterruptedException {
        AtomicInteger done = new AtomicInteger();
        // Registered before any alarm fires, so the REFRESH broadcast can't be missed.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.incrementAndGet();
            }
        }, new IntentFilter("in.nortavan.premam.REFRESH"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        waitUntil(() -> done.get() > 0);
    }

    protected static void runAnalyticService() throws InterruptedException {
        Intent intent;
        // Drains every started service intent. Only AnalyticService intents are run, each until it
        // stops itself; the rest are discarded.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(AnalyticService.class.getName())) {
                AnalyticService service = Robolectric.buildService(AnalyticService.class, intent).create()
                        .startCommand(0, 1).get();
                waitUntil(() -> shadowOf(service).isStoppedBySelf());
            }
        }
    }

    protected static PramamMusicService music() {
        // Covers every id between the two named raw files, which assumes consecutive raw ids with
        // these two at the ends. Each gets a 60000 ms duration and no preparation delay.
        for (int id = R.raw.agarottula; id <= R.raw.vennelala_untundhe_evare; id++) {
            // The URI must match the one the player is given, or the shadow MediaPlayer has no
            // info for it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://in.nortavan.premam/" + id),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        return Robolectric.buildService(PramamMusicService.class).create().get();
    }

    protected static String events() {
        // Each row reads as targetType action targetId, with a null id shown as -, e.g. GALLERY
        // LIKE 2. An empty table gives an empty string because group_concat returns NULL over no
        // rows.
        return DatabaseUtils.stringForQuery(DBHelper.getInstance().getReadableDatabase(), "SELECT ifnull(group_concat("
                + "targetType || ' ' || action || ' ' || ifnull(targetId, '-'), ', '), '') FROM AnalyticsTrackEvent", null);
    }
}
