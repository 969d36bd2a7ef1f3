// Stand-in for KLog: logs a JSON string pretty-printed under the tag "KLog".
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    /**
     * Objects and arrays are logged indented by 4; any other text is logged as it is.
     */
    public static void json(String json) {
        String message = json;
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            message = json;
        }
        Log.d(TAG, message);
    }
}
