// Stand-in for Tencent Captcha (com.tencent.captchasdk.TCaptchaDialog), not served by any registry:
// only the members the app calls. The captcha page is served by Tencent, which this host cannot
// reach, so show() answers as a failed load: the listener gets ret -1001 and no dialog stays up.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    /** Result code of a captcha page that could not be loaded. */
    private static final int RET_LOAD_ERROR = -1001;

    private final String appId;
    private final TCaptchaVerifyListener listener;
    private final String params;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void show() {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("ret", RET_LOAD_ERROR);
            result.put("appid", appId);
            result.put("info", "captcha service is not reachable");
        } catch (JSONException e) {
            // put with a non-null name and plain values does not throw
        }
        listener.onVerifyCallback(result);
    }
}
