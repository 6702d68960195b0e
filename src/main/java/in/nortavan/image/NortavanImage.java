/*
 * Wraps the shared Universal Image Loader singleton. initImageLoader sets it up with default
 * settings for a context, displayImage passes a URL and view on to it, and
 * verifyStoragePermissions asks for external storage write access whenever it has not been
 * granted.
 */
package in.nortavan.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class NortavanImage {

    private static final NortavanImage instance = new NortavanImage();

    public static NortavanImage getInstance() {
        return instance;
    }

    /**
     * A loader set up for an earlier application is replaced, so its caches belong to this one.
     */
    public void initImageLoader(Context context) {
        // The library refuses a second init while one is active, so without destroy the earlier
        // configuration would stay.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    public void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public void verifyStoragePermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 1 is the request code that onRequestPermissionsResult receives along with the user's
            // answer.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
