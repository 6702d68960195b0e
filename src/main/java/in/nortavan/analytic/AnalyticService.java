package in.nortavan.analytic;

import android.app.IntentService;
import android.content.Intent;

import in.nortavan.rest.NortavanRestTemplate;

import java.io.IOException;
import java.util.function.ToLongFunction;

/**
 * Sends the stored events and screen views to the app's server on its worker thread, deletes each
 * row that the server accepted and keeps the rest for the next run. IntentService stops itself
 * when the work is done.
 */
public class AnalyticService extends IntentService {

    public AnalyticService() {
        super("AnalyticService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        upload(AnalyticsTrackEvent.class, "/analytics/events", AnalyticsTrackEvent::getId);
        upload(AnalyticsTrackScreenView.class, "/analytics/screens", AnalyticsTrackScreenView::getId);
    }

    private <T> void upload(Class<T> type, String path, ToLongFunction<T> id) {
        AnalyticDbManager dbManager = AnalyticDbManager.getInstance(this);
        try {
            for (T row : dbManager.getRows(type)) {
                NortavanRestTemplate.getInstance(null, null).post(path, row);
                dbManager.deleteRow(type, id.applyAsLong(row));
            }
        } catch (IOException e) {
            // The rows not yet accepted stay for the next run.
        }
    }
}
