// Stand-in for Zhuge analytics (com.zhuge.analysis.stat.ZhugeSDK), not served by any registry: only
// the members the app calls. The Zhuge server cannot be reached from this host, so identify and
// track succeed and send nothing; they are only written to the debug log.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void identify(Context context, String userId, JSONObject properties) {
        Log.d(TAG, "identify " + userId + " " + properties);
    }

    public void track(Context context, String eventName) {
        Log.d(TAG, "track " + eventName);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }
}
