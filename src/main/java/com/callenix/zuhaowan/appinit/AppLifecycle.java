/*
 * Reacts to activity lifecycle events, and only resume and pause do any work. On resume it
 * forwards the activity to JPush, logs, sets App.isForeground to true and, if
 * App.showAccessbilityToast is set, shows a long toast. The toast warns that the game cannot run
 * normally once accessibility is turned off and asks the user to log in to the account again. The
 * flag is then cleared, so the toast appears only once after it is set. On pause it forwards the
 * activity to JPush.
 */
package com.callenix.zuhaowan.appinit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A supporting patch replaces the whole resume handling, including the JPush call and the
        // flag updates.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1208,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        JPush.onResume(activity);

        L.e("bo", "APP返回了前台");
        App.isForeground = true;
        if (App.showAccessbilityToast) {
            ToastUtils.longToast(App._context, "关闭辅助功能/无障碍后游戏不能正常运行，请重新上号");

        }
        // The flag is cleared on every resume, whether or not the toast was shown.
        App.showAccessbilityToast = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1209,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        JPush.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
