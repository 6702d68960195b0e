/*
 * A shared helper over one private preferences file and a few system services. Every preference is
 * a string, and a missing key reads as null.
 */
package in.nortavan.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NortavanUtils {

    private static final NortavanUtils instance = new NortavanUtils();
    private static final String PREFERENCES = "NORTAVAN_PREFERENCES";

    public static NortavanUtils getInstance() {
        return instance;
    }

    public String getFromSharedPreference(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
    }

    public void saveToSharedPreference(Context context, String key, String value) {
        // apply updates memory at once and writes the file in the background, so a following get
        // sees the value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package lookup fails.
            return null;
        }
    }

    public boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The name must be the full class name. Newer Android releases list only the caller's own
        // services here.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClassName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null and the result is false.
        return info != null && info.isConnected();
    }

    public void shareLinkToOtherApplication(Activity activity, String link, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The chooser is shown even when a default app for text exists.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
