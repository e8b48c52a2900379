// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.util.JsonUtils), not served by any
// registry: JSONObject.put without the checked exception, as the in-tree EventReporter uses it.
package com.kwai.monitor.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /** A value JSON cannot hold (NaN, infinity) is left out and logged. */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.debug("JsonUtils", "put " + key + " failed: " + e.getMessage());
        }
    }
}
