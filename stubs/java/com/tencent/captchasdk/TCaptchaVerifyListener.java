// Stand-in for Tencent Captcha (com.tencent.captchasdk.TCaptchaVerifyListener), not served by any
// registry: the verification result callback the app implements.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
