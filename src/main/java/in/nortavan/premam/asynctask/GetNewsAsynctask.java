/*
 * Runs one typed GET through the shared NortavanRestTemplate in an AsyncTask. The public
 * constructor fixes the news path. The package-private one lets GetTopicsAsynctask swap in its own
 * path and result type.
 */
package in.nortavan.premam.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.reflect.TypeToken;

import in.nortavan.premam.dto.News;
import in.nortavan.premam.interfaces.ResultCallback;
import in.nortavan.rest.NortavanRestTemplate;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * GETs a list off the main thread, then hands it to onResultListener, or the error's message to
 * onErrorListener.
 */
public class GetNewsAsynctask extends AsyncTask<Void, Void, Object> {

    private final ResultCallback callback;
    private final String path;
    private final Type type;
    /**
     * Set only on the background thread when the request throws. onPostExecute reads it to pick
     * the callback, because the result object alone can't tell a decoded list from an error
     * message.
     */
    private boolean failed;

    public GetNewsAsynctask(Context context, ResultCallback callback) {
        this(callback, "/news", new TypeToken<ArrayList<News>>() { }.getType());
    }

    GetNewsAsynctask(ResultCallback callback, String path, Type type) {
        this.callback = callback;
        this.path = path;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Void... params) {
        try {
            return NortavanRestTemplate.getInstance(null, null).get(path, type);
        } catch (Exception e) {
            failed = true;
            // An exception can carry no message, so onErrorListener may receive null.
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (failed) {
            callback.onErrorListener(result);
        } else {
            callback.onResultListener(result);
        }
    }
}
