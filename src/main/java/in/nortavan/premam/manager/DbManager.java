/*
 * Typed reads and writes of the app's tables through DBHelper. Each query returns whole objects,
 * filtered at most by groupId. replaceAll swaps a table's contents inside one transaction, and
 * AlarmReceiver uses it for every sync.
 */
package in.nortavan.premam.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import in.nortavan.commons.db.DBHelper;
import in.nortavan.premam.dto.Featured;
import in.nortavan.premam.dto.Gallery;
import in.nortavan.premam.dto.GalleryGroupMeta;
import in.nortavan.premam.dto.Song;
import in.nortavan.premam.dto.Video;

import java.util.List;

public class DbManager {

    private final DBHelper dbHelper = DBHelper.getInstance();

    /**
     * Builds a new wrapper on each call; its only field is DBHelper.getInstance().
     */
    public static DbManager getInstance(Context context) {
        return new DbManager();
    }

    public void addFeatured(Featured featured) {
        dbHelper.insert(featured);
    }

    public List<Featured> getFeatureds() {
        return dbHelper.query(Featured.class, null, null);
    }

    public List<Song> getSongs() {
        return dbHelper.query(Song.class, null, null);
    }

    public List<Video> getVideos() {
        return dbHelper.query(Video.class, null, null);
    }

    public List<Video> getVideosByGroupId(long groupId) {
        // The id is bound as a string argument, e.g. 11 becomes "11".
        return dbHelper.query(Video.class, "groupId = ?", new String[]{String.valueOf(groupId)});
    }

    public List<Gallery> getGallerysByGroupId(long groupId) {
        return dbHelper.query(Gallery.class, "groupId = ?", new String[]{String.valueOf(groupId)});
    }

    public List<GalleryGroupMeta> getGalleryGroupMetas() {
        return dbHelper.query(GalleryGroupMeta.class, null, null);
    }

    /**
     * An empty list empties the table. If delete or any insert throws, setTransactionSuccessful is
     * skipped, so endTransaction rolls back the transaction on db and the exception reaches the
     * caller.
     */
    public <T> void replaceAll(Class<T> type, List<T> rows) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            dbHelper.delete(type, null, null);
            for (T row : rows) {
                dbHelper.insert(row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
