// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.model.ServerResponse), not served by
// any registry: the server's answer as EventReporter and EventTracker read it (result 1 is
// success; data carries the success flag and the global id).
package com.kwai.monitor.model;

import org.json.JSONObject;

public class ServerResponse {
    public int result;
    public String errorMsg;
    public Data data;

    public static class Data {
        public boolean success;
        public String globalId;
    }

    public void parse(JSONObject json) {
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg", null);
        JSONObject dataJson = json.optJSONObject("data");
        if (dataJson != null) {
            data = new Data();
            data.success = dataJson.optBoolean("success");
            data.globalId = dataJson.optString("globalId", null);
        }
    }
}
