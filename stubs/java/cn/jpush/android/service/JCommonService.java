// Stand-in for JCore (cn.jpush.android.service.JCommonService), not served by any registry: the
// service the app's PushService extends. No push connection can be kept here, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
