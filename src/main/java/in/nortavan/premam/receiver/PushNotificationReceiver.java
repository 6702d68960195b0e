/*
 * Turns an incoming message into a notification that opens the gallery list, unless the stored
 * notification preference is "false". Every receipt is counted in analytics, whether a
 * notification was shown or not.
 */
package in.nortavan.premam.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.activity.GalleryListActivity;
import in.nortavan.premam.utils.Constants;
import in.nortavan.utils.NortavanUtils;

public class PushNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An unset preference reads as null, which is not "false", so notifications are on by
        // default.
        if (!"false".equals(NortavanUtils.getInstance().getFromSharedPreference(context, Constants.NOTIFICATION_KEY))) {
            // NEW_TASK is needed to start an activity from a receiver. The extra lets
            // Utils.analyticLog count the tap.
            Intent open = new Intent(context, GalleryListActivity.class).putExtra(Constants.FROM_NOTIFICATION, true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The fixed id of 1 means each new message replaces the previous notification.
            // FLAG_UPDATE_CURRENT keeps the pending intent's extras current.
            Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.thumbnail)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(intent.getStringExtra("message"))
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true).build();
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
        }
        AnalyticUtils.trackEvent(context, null, AnalyticUtils.TYPE_NOTIFICATION, AnalyticUtils.ACTION_RECEIVED);
    }
}
