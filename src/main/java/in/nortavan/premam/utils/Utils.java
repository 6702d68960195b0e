/*
 * Small app helpers that start the music service, turn a drawable id into an image-loader URI, and
 * log a tap on a push notification.
 */
package in.nortavan.premam.utils;

import android.content.Context;
import android.content.Intent;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.analytic.AnalyticUtils;

public class Utils {

    public static void startService(Context context) {
        context.startService(new Intent(context, PramamMusicService.class));
    }

    public static String getImagePath(int drawableId) {
        return "drawable://" + drawableId;
    }

    public static void analyticLog(Context context, Intent intent) {
        if (intent.getBooleanExtra(Constants.FROM_NOTIFICATION, false)) {
            AnalyticUtils.trackEvent(context, null, AnalyticUtils.TYPE_NOTIFICATION, AnalyticUtils.ACTION_CLICK);
        }
    }
}
