/*
 * Each sync GETs one endpoint as a list of the matching row type and hands it to
 * DbManager.replaceAll. Any exception, whether from the network, the JSON or the database, makes
 * sync return false, and the next endpoint still runs. Featured always goes first, and the refresh
 * broadcast goes out even when every request failed.
 */
package in.nortavan.premam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;

import in.nortavan.premam.PramamApplication;
import in.nortavan.premam.dto.Featured;
import in.nortavan.premam.dto.Gallery;
import in.nortavan.premam.dto.GalleryGroupMeta;
import in.nortavan.premam.dto.Song;
import in.nortavan.premam.dto.Video;
import in.nortavan.premam.manager.DbManager;
import in.nortavan.premam.utils.Constants;
import in.nortavan.rest.NortavanRestTemplate;

import java.util.List;

/**
 * Content sync: off the main thread, each table is replaced by what the server lists, and a table
 * whose request fails stays as it was. Then the screen in front is told to reload.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context outlives this onReceive call, which the worker thread runs past.
        final Context application = context.getApplicationContext();
        new Thread(() -> {
            DbManager dbManager = DbManager.getInstance(application);
            if (sync(dbManager, "/featured", Featured.class)) {
                PramamApplication.getInstance().addFeatured();
            }
            sync(dbManager, "/videos", Video.class);
            sync(dbManager, "/galleryGroups", GalleryGroupMeta.class);
            sync(dbManager, "/galleries", Gallery.class);
            sync(dbManager, "/songs", Song.class);
            LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent(Constants.REFRESH_ACTION));
        }).start();
    }

    private static <T> boolean sync(DbManager dbManager, String path, Class<T> type) {
        try {
            // getParameterized builds List<T> at run time, e.g. List<Video> for Video.class,
            // because a generic T can't be named in a TypeToken subclass.
            List<T> rows = NortavanRestTemplate.getInstance(null, null)
                    .get(path, TypeToken.getParameterized(List.class, type).getType());
            dbManager.replaceAll(type, rows);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
