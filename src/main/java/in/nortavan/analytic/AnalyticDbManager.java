/*
 * Inserts events and screen views through the shared DBHelper, reads every row of a type, and
 * deletes one row by id.
 */
package in.nortavan.analytic;

import android.content.Context;

import in.nortavan.commons.db.DBHelper;

import java.util.List;

public class AnalyticDbManager {

    /**
     * Read when the manager is built, so DBHelper.getInstance with a schema must have run first or
     * this field is null.
     */
    private final DBHelper dbHelper = DBHelper.getInstance();

    /**
     * Returns a new manager on each call; the context is not read.
     */
    public static AnalyticDbManager getInstance(Context context) {
        return new AnalyticDbManager();
    }

    public void addAnalyticsTrackScreenView(AnalyticsTrackScreenView screenView) {
        dbHelper.insert(screenView);
    }

    public void addAnalyticsTrackEvent(AnalyticsTrackEvent trackEvent) {
        dbHelper.insert(trackEvent);
    }

    public <T> List<T> getRows(Class<T> type) {
        return dbHelper.query(type, null, null);
    }

    public void deleteRow(Class<?> type, long id) {
        dbHelper.delete(type, "id = ?", new String[]{String.valueOf(id)});
    }
}
