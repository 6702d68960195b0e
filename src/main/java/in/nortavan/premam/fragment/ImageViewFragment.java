/*
 * Shows one remote image and acts on it from four controls: share its URL, like it, save it as a
 * PNG, or set it as wallpaper. The URL and an id travel in the fragment arguments. The id names
 * the saved file and is attached to every analytics event. Saving and wallpaper both go through
 * useImage, which loads the bitmap first and reports the outcome in a toast.
 */
package in.nortavan.premam.fragment;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.image.NortavanImage;
import in.nortavan.premam.R;
import in.nortavan.utils.NortavanUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageViewFragment extends Fragment implements View.OnClickListener {

    private static final String URL = "URL";
    private static final String ID = "ID";

    /**
     * Arguments, unlike constructor fields, are restored when the system recreates the fragment,
     * which is why url and id are stored there.
     */
    public static ImageViewFragment newInstance(String url, long id) {
        Bundle arguments = new Bundle();
        arguments.putString(URL, url);
        arguments.putLong(ID, id);
        ImageViewFragment fragment = new ImageViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout. CENTER_CROP fills the whole area and crops the
        // overflow rather than letterboxing.
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        NortavanImage.getInstance().displayImage(getArguments().getString(URL), imageView);
        return imageView;
    }

    @Override
    public void onClick(View view) {
        String url = getArguments().getString(URL);
        Context context = getActivity().getApplicationContext();
        // Other ids do nothing. Like only records an analytics event and shows a toast.
        switch (view.getId()) {
            case R.id.galleryShareIcon:
                NortavanUtils.getInstance().shareLinkToOtherApplication(getActivity(), url, "Share Image");
                track(context, AnalyticUtils.ACTION_SHARE);
                break;
            case R.id.galleryLikeUsText:
                track(context, AnalyticUtils.ACTION_LIKE);
                Toast.makeText(context, "Liked", Toast.LENGTH_SHORT).show();
                break;
            case R.id.galleryDownloadIcon:
                useImage(context, url, false);
                break;
            case R.id.setWallpaperIcon:
                useImage(context, url, true);
                break;
        }
    }

    /**
     * Loads the image off the main thread, then saves it to the pictures folder or sets it as the
     * wallpaper.
     */
    private void useImage(final Context context, String url, final boolean asWallpaper) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // This is the message for the wallpaper branch. The save branch replaces it with
                // the file path, and an IOException replaces it with the exception's message.
                String message = "Wallpaper set";
                try {
                    if (asWallpaper) {
                        WallpaperManager.getInstance(context).setBitmap(bitmap);
                    } else {
                        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        // The same id always gives the same name, e.g. id 42 gives premam_42.png,
                        // so saving again overwrites the earlier file.
                        File file = new File(folder, "premam_" + getArguments().getLong(ID) + ".png");
                        // Creates the folder if it is absent. A folder that still can't be written
                        // fails at the stream with an IOException.
                        folder.mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            // Quality 100 has no effect for PNG, which is lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                        message = "Saved to " + file;
                    }
                    // Reached only when the work succeeded, so a failed save or wallpaper change
                    // is not tracked.
                    track(context, asWallpaper ? AnalyticUtils.ACTION_SETASWALLPAPER : AnalyticUtils.ACTION_DOWNLOAD);
                } catch (IOException e) {
                    message = e.getMessage();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void track(Context context, String action) {
        AnalyticUtils.trackEvent(context, getArguments().getLong(ID), AnalyticUtils.TYPE_GALLERY, action);
    }
}
