/*
 * Schedules a repeating wall-clock alarm that wakes the device and broadcasts to the given
 * receiver class, first after startDelayMs and then every intervalMs.
 */
package in.nortavan.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NortavanAlarm {

    private static final NortavanAlarm instance = new NortavanAlarm();

    public static NortavanAlarm getInstance() {
        return instance;
    }

    public void setRepeatingAlarm(Context context, int requestCode, Class<?> receiver, long startDelayMs, long intervalMs) {
        // The same requestCode and receiver give an equal PendingIntent, so a second call replaces
        // the earlier schedule instead of adding another alarm.
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + startDelayMs, intervalMs, operation);
    }
}
