/*
 * Starts the analytics service on any broadcast it receives; AppTest fires it to upload tracked
 * rows.
 */
package in.nortavan.premam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.nortavan.analytic.AnalyticUtils;

public class TrackSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticUtils.startService(context);
    }
}
