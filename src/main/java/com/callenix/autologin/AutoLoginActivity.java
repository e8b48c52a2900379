package com.callenix.autologin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callenix.autologin.orderstatus.OrderStatusService;
import com.callenix.autologin.orderstatus.OrderStatusServiceUtils;
import com.callenix.autologin.utils.AccessibilityUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.vm.core.VirtualEnv;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lody.virtual.client.ipc.VActivityManager;

/**
 * 自动上号：starts the rented game with the order's account typed in for the renter.
 * <p>
 * Extras (from the order screens): username, password, code (unlock code), game (GameInfo),
 * orderid, endtime, shfs. It leaves the account for GameLoginService, which types it into the
 * login screen, asks for that accessibility service to be switched on if it is off, starts the
 * order-status polling (OrderStatusService, every minute) and MainActivity's memory and
 * accessibility watches, then opens the game: inside the virtual engine when the engine holds it,
 * otherwise the game installed on this device.
 */
public class AutoLoginActivity extends Activity {
    private static final String TAG = "AutoLoginActivity";

    private TextView statusView;
    private GameInfo game;
    private String username;
    private String password;
    private String orderId;
    private boolean askedAccessibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());

        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        password = intent.getStringExtra("password");
        orderId = intent.getStringExtra("orderid");
        game = (GameInfo) intent.getSerializableExtra("game");
        L.i(TAG, "order " + orderId + " ends " + intent.getStringExtra("endtime"));

        if (game == null || TextUtils.isEmpty(game.baoName)) {
            statusView.setText("未获取到游戏信息，请返回重试");
            return;
        }
        if (!TextUtils.isEmpty(game.message)) {
            statusView.setText(game.getAutoLoginNoticeMessage());
        }
        if (AccessibilityUtils.isAccessibilitySettingsOn(this)) {
            startGame();
        } else {
            askedAccessibility = true;
            ToastUtils.longToast(this, "请在无障碍中开启「" + getApplicationInfo().loadLabel(getPackageManager()) + "」自动输号服务");
            try {
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the accessibility settings.
        if (askedAccessibility && !isFinishing()) {
            askedAccessibility = false;
            if (AccessibilityUtils.isAccessibilitySettingsOn(this)) {
                startGame();
            } else {
                statusView.setText("未开启自动输号服务，无法自动上号");
                ToastUtils.shortToast(this, "未开启自动输号服务，无法自动上号");
            }
        }
    }

    private void startGame() {
        String gamePackage = game.baoName;
        // For GameLoginService and the order-status polling.
        SharedPreferencesUtils.setParam("spnameuser", "game_pkg_name", gamePackage);
        SharedPreferencesUtils.setParam("spnameuser", "game_username", username);
        SharedPreferencesUtils.setParam("spnameuser", "game_password", password);
        SharedPreferencesUtils.setParam("spnameuser", "spcheckorderstatusid", orderId);
        SharedPreferencesUtils.setParam("spnameuser", "spcheckordergamepkg", gamePackage);
        SharedPreferencesUtils.setParam("memory", "isputpwd", 0);
        App.inputindex = 0;
        App.indexqqlog = 0;

        OrderStatusServiceUtils.startOrderStatusServiceService(this, 1, OrderStatusService.class, OrderStatusService.ACTION);
        sendBroadcast(new Intent("action_memory_statistics").setPackage(getPackageName()));
        sendBroadcast(new Intent("action_accessbility_statistics").setPackage(getPackageName()));

        boolean started;
        if (VirtualEnv.isInstalled(gamePackage)) {
            started = VActivityManager.get().launchApp(0, gamePackage);
        } else {
            Intent launch = getPackageManager().getLaunchIntentForPackage(gamePackage);
            started = launch != null;
            if (started) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launch);
            }
        }
        if (started) {
            finish();
        } else {
            String name = TextUtils.isEmpty(game.game_name) ? gamePackage : game.game_name;
            statusView.setText("启动" + name + "失败，请确认已安装后重试");
            ToastUtils.shortToast(this, "启动" + name + "失败");
        }
    }

    private LinearLayout buildContentView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(this), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusView = new TextView(this);
        statusView.setGravity(Gravity.CENTER);
        statusView.setPadding(0, padding / 2, 0, 0);
        statusView.setText("正在启动游戏，请稍候…");
        layout.addView(statusView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
