/*
 * Background Android service that requests a status for a stored order and rebroadcasts the
 * outcome on the DFBus event bus. Each start delivered to onStart spawns a RepairStatusThread.
 * That thread reads the user token and the order id from shared preferences and hands them to the
 * presenter created in onCreate. The presenter receives this service as its contract view. The
 * four result callbacks each wrap their message in a CheckRepairEvent with its own code and post
 * it. The loading, progress, dialog and toast callbacks do nothing.
 */
package com.callenix.autologin.checkrepairstatus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.callenix.autologin.checkrepairstatus.contract.CheckRepairContract;
import com.callenix.autologin.checkrepairstatus.event.CheckRepairEvent;
import com.callenix.autologin.checkrepairstatus.presenter.CheckRepairPresenter;
import com.callenix.library.DFBus;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CheckRepairServices extends Service implements CheckRepairContract.View {

    /**
     * When used with RepairStatusServiceUtils, the same action must be passed to both start and
     * stop, because the alarm's PendingIntent is matched partly by action.
     */
    public static final String ACTION = "zuhaowan.Service.CheckRepair";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate, which the platform runs before onStart, so the worker thread finds it
     * set.
     */
    private CheckRepairPresenter mPresenter;
    /**
     * Written by each worker thread from shared preferences on every run, not by the main thread.
     */
    private String token;
    private String order_id;

    @Override
    public void loadDataFail(String message) {
        // When PatchProxy reports the call as supported, the redirected code has handled it and
        // the body below is skipped. The same guard opens onCreate, onStart, the other result
        // callbacks and the thread's run.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 36, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Event code 0 marks a failed load; the other callbacks use 1 for repairSuccess, 2 for
        // repairFail and 3 for repairing, so subscribers tell the outcomes apart by this number.
        CheckRepairEvent event = new CheckRepairEvent(0, message);
        DFBus.getInstance().post(event);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        mPresenter = new CheckRepairPresenter(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (PatchProxy.proxy(new Object[]{intent, new Integer(startId)}, this, changeQuickRedirect, false, 35, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Service's default onStartCommand forwards to onStart, so each start, such as each
        // repeating alarm, creates a new thread. These runs are not serialized and can overlap if
        // one takes longer than the gap between starts.
        new RepairStatusThread().start();
    }

    @Override
    public void repairFail(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 38, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CheckRepairEvent event = new CheckRepairEvent(2, message);
        DFBus.getInstance().post(event);
    }

    @Override
    public void repairSuccess(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 37, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CheckRepairEvent event = new CheckRepairEvent(1, message);
        DFBus.getInstance().post(event);
    }

    @Override
    public void repairing(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 39, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CheckRepairEvent event = new CheckRepairEvent(3, message);
        DFBus.getInstance().post(event);
    }

    /**
     * The service has no screen, so the view contract's loading, progress, dialog and toast
     * callbacks are left empty.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void hideProgress() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; binding to it yields no interface.
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showPromptDialog(String message) {

    }

    @Override
    public void showPromptDialog(String title, String message) {

    }

    @Override
    public void showToastMsg(String message) {

    }

    class RepairStatusThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Missing preferences fall back to an empty string, so the request is still sent, with
            // an empty token or order id, rather than skipped.
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            order_id = (String) SharedPreferencesUtils.getParam("spnameuser", "sp_checkrepair_status", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("order_id", order_id);
            // type is the Integer 0; the map is typed Object so numbers and strings can share it.
            map.put("type", 0);
            // Called on this worker thread rather than the main thread, so any blocking work
            // inside the presenter call stays off the UI thread.
            mPresenter.loadCheckRepairStatus(map, Api.POST_GETQUEUESTATUS);
        }
    }
}
