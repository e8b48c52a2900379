/*
 * Android service that, on each start, reads a saved token, order id and game package on a
 * background thread and asks the presenter for that order's status. The result comes back through
 * loadOrderStatusData, which rebroadcasts it under ACTION with the order id and package attached
 * and copies two word flags into App. When its task is removed it uninstalls the game package and
 * all factory games, then asks OrderStatusServiceUtils to stop this service.
 */
package com.callenix.autologin.orderstatus;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.callenix.autologin.FactoryGameInfo;
import com.callenix.autologin.orderstatus.bean.OrderStatusBean;
import com.callenix.autologin.orderstatus.contract.OrderStatusContract;
import com.callenix.autologin.orderstatus.presenter.OrderStatusPresenter;
import com.callenix.library.utils.L;
import com.callenix.vm.utils.VMUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class OrderStatusService extends Service implements OrderStatusContract.View {

    /**
     * The worker thread writes token, orderid and gamepkg, and the broadcast and cleanup callbacks
     * read them, so they are null until a start has run.
     */
    private OrderStatusPresenter orderStatusPresenter;
    private String token;
    private String orderid;
    private String gamepkg;
    /**
     * Serves both as the broadcast action for status results and as the action passed when
     * stopping this service.
     */
    public static final String ACTION = "com.callenix.zuhaowan.Service.OrderStatusService";

    @Override
    public void loadOrderStatusData(OrderStatusBean orderStatusBean) {
        L.i("name", orderid + ";" + orderStatusBean.zt + ";" + orderStatusBean.etimer);
        if (orderStatusBean != null) {
            // Receivers registered for ACTION get the status, end time, server time, offline flag,
            // order id and package from these extras.
            Intent intent = new Intent(ACTION);
            intent.putExtra("zt", orderStatusBean.zt);
            intent.putExtra("orderid", orderid);
            intent.putExtra("etimer", orderStatusBean.etimer);
            intent.putExtra("nowtime", orderStatusBean.systime);
            L.i("main","系统ztservice："+orderStatusBean.zt);
            L.i("main","系统时间service："+orderStatusBean.systime);
            intent.putExtra("offline", orderStatusBean.offline);
            intent.putExtra("gamepkg", gamepkg);
            // Any nonzero value turns the flag on and 0 turns it off, e.g. AppHallNoWord 2 gives
            // true.
            App.AppHallNoWord = orderStatusBean.AppHallNoWord != 0;
            App.AppVSNoWord = orderStatusBean.AppVSNoWord != 0;
            sendBroadcast(intent);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void showPromptDialog(String msg) {

    }

    @Override
    public void showPromptDialog(String title, String msg) {

    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Each bind gets a new, empty binder, so a bound client can keep the service alive but
        // cannot call into it.
        return new OtherBinder();
    }

    public class OtherBinder extends Binder {

    }

    @Override
    public void onCreate() {
        // onCreate runs before onStart, so the presenter exists by the time the worker thread uses
        // it.
        orderStatusPresenter = new OrderStatusPresenter(this);

    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Every start request launches its own thread, so three starts send three separate status
        // requests.
        new OrderStatusThread().start();
    }

    class OrderStatusThread extends Thread {
        @Override
        public void run() {
            // Missing preferences read back as the empty-string default rather than null, which
            // keeps the isEmpty checks below safe.
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            orderid = (String) SharedPreferencesUtils.getParam("spnameuser", "spcheckorderstatusid", "");
            gamepkg = (String) SharedPreferencesUtils.getParam("spnameuser", "spcheckordergamepkg", "");
            // No request goes out unless both the package and the order id are saved; an empty
            // token is still sent as is.
            if (!gamepkg.isEmpty()&&!orderid.isEmpty()) {
                HashMap<String, Object> userParams = new HashMap<>();
                userParams.put("token", token);
                userParams.put("id", orderid);
                L.i("mainmain","orderid："+orderid);
                orderStatusPresenter.loadOrderStatusData(Api.POST_ORDER_STATUS, userParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.e("状态服务", "=====onDestroy");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        L.e("状态服务", "=====onTaskRemoved");
        // Each cleanup step has its own try block, so if uninstalling the game package throws,
        // uninstalling all factory games still runs.
        try {
            VMUtils.uninstallApp(gamepkg);
            OrderStatusServiceUtils.stopOrderStatusServiceService(this, OrderStatusService.class, OrderStatusService.ACTION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FactoryGameInfo.unInstallAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            L.e("状态服务", "=====绑定OtherService");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            L.e("状态服务", "=====Service挂了");

            // Disconnect runs the same cleanup as onTaskRemoved before restarting the other
            // service.
            try {
                VMUtils.uninstallApp(gamepkg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                FactoryGameInfo.unInstallAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //开启OrderServices，如果不存在就重新启动
            Intent sevice = new Intent(OrderStatusService.this,
                    OrderServices.class);
            // startService brings OrderServices back if it is not running, and binding again with
            // this same connection means the next disconnect repeats the cleanup and restart.
            OrderStatusService.this.startService(sevice);
            //绑定OrderServices
            OrderStatusService.this.bindService(sevice, sc, Service.BIND_IMPORTANT);
        }
    };

}
