// Stand-in for JPush (cn.jpush.android.api.BasicPushNotificationBuilder), not served by any
// registry: only the members the app sets. No push service runs here, so nothing is built from it.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
