// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerifyUIClickCallback), not served by any
// registry: the click callback of a custom view on the auth page (the app passes lambdas).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
