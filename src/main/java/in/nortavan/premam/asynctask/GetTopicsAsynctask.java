/*
 * Follows the same request and callback flow as GetNewsAsynctask, but GETs /topics and decodes the
 * body as a list of FanWallTopic.
 */
package in.nortavan.premam.asynctask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import in.nortavan.premam.dto.FanWallTopic;
import in.nortavan.premam.interfaces.ResultCallback;

import java.util.ArrayList;

public class GetTopicsAsynctask extends GetNewsAsynctask {

    public GetTopicsAsynctask(Context context, ResultCallback callback) {
        super(callback, "/topics", new TypeToken<ArrayList<FanWallTopic>>() { }.getType());
    }
}
