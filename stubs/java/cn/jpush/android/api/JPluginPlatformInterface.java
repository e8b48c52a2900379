// Stand-in for JPush (cn.jpush.android.api.JPluginPlatformInterface), not served by any registry:
// the vendor-channel plugin hooks the app calls from MainActivity. No vendor push channel exists
// here, so each hook does nothing.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class JPluginPlatformInterface {
    private final Context context;

    public JPluginPlatformInterface(Context context) {
        this.context = context;
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
