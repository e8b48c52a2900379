package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.autologin.AutoLoginActivity;
import com.callenix.autologin.orderstatus.OrderStatusService;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.OrderHelpBean;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.order.view.OrderHelpActivity;
import com.callenix.zuhaowan.ui.order.view.UpperguidActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.numberprogressbar.NumberProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * On NewOrderDetailActivity: a running rental shows its state and the
 * account's login; with quick login (shfs 3) 开始游戏 starts the game on this device through
 * AutoLoginActivity, whose order-status polling tells MainActivity when the rental is over, and
 * MainActivity ends the game after 王者荣耀's 20 minutes of grace; the page's countdown keeps pace
 * with the clock when the renter comes back to it. A booking's page counts down to its start,
 * and a booking that has not started is cancelled from the page (its fee rule a link away); the
 * stand-in refunds it. A running rental's 解除冻结 gives a guarded login a new password.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPageJobTest {

    private static final String GAME = "com.tencent.tmgp.sgame";

    private static String text(NewOrderDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The intent of the order-status poll's alarm, left in place (MainActivity's own poll has an alarm too), or null. */
    private static Intent orderStatusAlarm(AlarmManager alarms) {
        return shadowOf(alarms).getScheduledAlarms().stream().map(a -> shadowOf(a.operation).getSavedIntent())
                .filter(i -> OrderStatusService.ACTION.equals(i.getAction())).findFirst().orElse(null);
    }

    @Test
    public void aRentedOrderShowsItsLoginStartsItsGameAndEndsItAtExpiry() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "7.20");
        order.addProperty("orderno", "ZH-TEST-RUNNING");
        String id = Store.s(order, "id");

        NewOrderDetailActivity page = RentTestSupport.orderPage(id);
        assertEquals("订单进行中...", text(page, R.id.tv_order_status));
        assertEquals("wz_rank_001", text(page, R.id.tv_order_zh));
        assertEquals("Wz#2021a", text(page, R.id.tv_order_pwd));
        assertEquals("全英雄 荣耀王者 120皮肤", text(page, R.id.tv_rent_introduce));
        assertEquals(View.GONE, page.findViewById(R.id.ll_order_cancel).getVisibility());
        // Only a finished order has a 畅享卡 row, only a cancelled booking a refund box.
        assertEquals(View.GONE, page.findViewById(R.id.ll_cxkcj).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_returnMoney).getVisibility());
        // The help icon opens 上号常见问题, whose questions open their pages.
        page.findViewById(R.id.detail_help).performClick();
        OrderHelpActivity help = openStarted(page, OrderHelpActivity.class);
        RecyclerView questions = help.findViewById(R.id.help_rcv);
        assertEquals(List.of("上号时提示密码错误怎么办？", "上号时需要验证码怎么办？", "游戏中被挤下线怎么办？"), listed(questions, OrderHelpBean::getPn));
        row(questions, 1).performClick();
        assertTrue(webPage(openStarted(help, WebViewUrlActivity.class), R.id.web_view).contains("验证码会发到号主手机上"));
        // 您可能喜欢: a row with no video playing leaves no blank for it.
        RecyclerView liked = page.findViewById(R.id.rv_maylike);
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) liked.getAdapter()).getData().isEmpty());
        assertEquals(0, row(liked, 0).findViewById(R.id.fl_video).getHeight());
        // A plain login (shfs 1) is typed in by the renter: no start control.
        assertEquals(View.GONE, page.findViewById(R.id.ll_startgame).getVisibility());
        // The seed's newest accounts have their logins too: an order on 50008 (上号器) shows its unlock code and role name.
        // 50008 and its owner's 50009 let the renter play on past the end (到时不下线).
        server.store().find("accounts", "id", 50008).addProperty("offline", 2);
        server.store().find("accounts", "id", 50009).addProperty("offline", 2);
        JsonObject newest = RentTestSupport.runningRental(server, "5.50");
        newest.addProperty("account_id", 50008);
        newest.addProperty("owner", 10026);
        NewOrderDetailActivity launcherLogin = RentTestSupport.orderPage(Store.s(newest, "id"));
        assertEquals("6094", text(launcherLogin, R.id.tv_order_unlock_code));
        assertEquals("铂金射手", text(launcherLogin, R.id.tv_jsm));
        // Its login isn't guarded: no 解除冻结, nor its help icon.
        assertEquals(View.GONE, launcherLogin.findViewById(R.id.ll_jcdj).getVisibility());
        assertFalse(launcherLogin.findViewById(R.id.img_jcdj_help).isShown());
        // The page says the order plays on past the end, and so does 50009's row among the owner's others.
        TextView playsOn = launcherLogin.findViewById(R.id.ll_time_xiax);
        assertEquals(View.VISIBLE, playsOn.getVisibility());
        assertEquals("到时不下线", playsOn.getText().toString());
        RecyclerView others = launcherLogin.findViewById(R.id.rv_maylike);
        TextView rowPlaysOn = row(others, listed(others, AccountRecommBean.ListBean::getId).indexOf("50009")).findViewById(R.id.ll_time_xiax);
        assertEquals(View.VISIBLE, rowPlaysOn.getVisibility());
        assertEquals("到时不下线", rowPlaysOn.getText().toString());

        // The owner switches to quick login; the game is on this device and the app's
        // auto-typing service is on.
        server.store().find("accountLogins", "account_id", 50001).addProperty("shfs", 3);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);
        ComponentName launcher = new ComponentName(GAME, GAME + ".SGameActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getString(R.string.packagename) + "/com.callenix.autologin.GameLoginService");

        TenantLeaseOrderActivity orders = RentTestSupport.myOrders();
        RecyclerView list = RentTestSupport.leaseOrderList(orders, 0);
        pastDoubleTapWindow();
        row(list, listed(list, (OrderDetailBean o) -> o.id).indexOf(id)).performClick();
        NewOrderDetailActivity quick = openStarted(orders, NewOrderDetailActivity.class);
        started(quick, UpperguidActivity.class);
        ViewGroup start = quick.findViewById(R.id.ll_startgame);
        waitUntil(() -> start.getVisibility() == View.VISIBLE);
        start.getChildAt(0).performClick();
        AutoLoginActivity autoLogin = openStarted(quick, AutoLoginActivity.class);
        assertEquals(launcher, shadowOf(autoLogin).getNextStartedActivity().getComponent());

        // Five minutes before the end, the poll's broadcast has MainActivity ask for the reminder
        // push, counting from the server's time.
        order.addProperty("end", Store.timeText(System.currentTimeMillis() + 330_000));
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        Intent poll = orderStatusAlarm(alarms);
        Robolectric.buildService(OrderStatusService.class, poll).create().startCommand(0, 1);
        waitUntil(() -> {
            synchronized (server.store()) {
                return !server.store().table("pushes").isEmpty();
            }
        });
        JsonObject push = server.store().find("pushes", "order", Store.l(order, "id"));
        assertEquals(10001L, Store.l(push, "user"));
        assertEquals("您租用的王者荣耀账号「全英雄 荣耀王者 120皮肤」还剩5分钟到期，请尽快打完最后一局", Store.s(push, "text"));

        // The rental ends; the next poll's broadcast reaches MainActivity, which ends the game and
        // the polling 20 minutes after the end.
        order.addProperty("end", Store.timeText(System.currentTimeMillis() - 1000));
        Robolectric.buildService(OrderStatusService.class, poll).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> OrderStatusService.ACTION.equals(i.getAction())));
        assertEquals(id, SpUtil.getPrivateValue("spnameuser", "spcheckorderstatusid", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertEquals("", SpUtil.getPrivateValue("spnameuser", "spcheckorderstatusid", ""));
        assertNull(orderStatusAlarm(alarms));

        // A minute on, when 王者荣耀's 20 minutes past its end have run out: an order of 和平精英 (no
        // such grace) on 50003, which plays on past the end (到时不下线), keeps its game and the
        // polling once it has ended, and the renter is told so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        server.store().find("accounts", "id", 50003).addProperty("offline", 2);
        server.store().find("accountLogins", "account_id", 50003).addProperty("shfs", 3);
        ComponentName pubgLauncher = new ComponentName("com.tencent.tmgp.pubgmhd", "com.tencent.tmgp.pubgmhd.Launcher");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pubgLauncher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pubgLauncher, main);
        JsonObject playingOn = RentTestSupport.runningRental(server, "6.00");
        playingOn.addProperty("account_id", 50003);
        playingOn.addProperty("game_id", 2);
        NewOrderDetailActivity pubg = RentTestSupport.orderPage(Store.s(playingOn, "id"));
        started(pubg, UpperguidActivity.class);
        ViewGroup pubgStart = pubg.findViewById(R.id.ll_startgame);
        waitUntil(() -> pubgStart.getVisibility() == View.VISIBLE);
        pubgStart.getChildAt(0).performClick();
        openStarted(pubg, AutoLoginActivity.class);
        playingOn.addProperty("end", Store.timeText(System.currentTimeMillis() - 1000));
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildService(OrderStatusService.class, orderStatusAlarm(alarms)).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> OrderStatusService.ACTION.equals(i.getAction())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertEquals("租号信用良好，系统奖励一定的租号时间。逃跑造成禁赛会影响你租号信誉", latestToast());
        assertEquals(Store.s(playingOn, "id"), SpUtil.getPrivateValue("spnameuser", "spcheckorderstatusid", ""));
        assertNotNull(orderStatusAlarm(alarms));
    }

    /** 解除冻结 on the page of a guarded login's running order, its 确定 tapped. */
    private static void unfreeze(NewOrderDetailActivity page) {
        page.findViewById(R.id.ll_jcdj).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right).performClick();
    }

    /**
     * 解除冻结: the renter's running order on a guarded login (顶盾) gets the login a new
     * password, which the reloaded page shows; another user's order and an ended one are refused.
     */
    @Test
    public void unfreezingARunningOrderGivesItsLoginANewPassword() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "7.20");
        String id = Store.s(order, "id");
        TenantLeaseOrderActivity orders = RentTestSupport.myOrders();
        RecyclerView list = RentTestSupport.leaseOrderList(orders, 0);
        pastDoubleTapWindow();
        row(list, listed(list, (OrderDetailBean o) -> o.id).indexOf(id)).performClick();
        NewOrderDetailActivity page = openStarted(orders, NewOrderDetailActivity.class);
        assertEquals("Wz#2021a", filled(page, R.id.tv_order_pwd).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_jcdj).getVisibility());
        // The help icon stands in the 解除冻结 row.
        View help = page.findViewById(R.id.img_jcdj_help);
        assertEquals(page.findViewById(R.id.ll_jcdj), help.getParent());
        assertTrue(help.isShown());

        unfreeze(page);
        waitUntil(() -> page.findViewById(R.id.td_passdjac).getVisibility() == View.VISIBLE);
        assertEquals("解除冻结成功", latestToast());
        assertEquals("已解冻", text(page, R.id.td_passdjac));
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_msg);
        assertTrue(prompt.getText().toString().startsWith("解除冻结成功"));
        String password = Store.s(server.store().find("accountLogins", "account_id", 50001), "mm");
        assertNotEquals("Wz#2021a", password);
        waitUntil(() -> password.equals(text(page, R.id.tv_order_pwd)));

        order.addProperty("state", "finished");
        unfreeze(page);
        waitUntil(() -> "订单不在租赁中，不能解除冻结".equals(latestToast()));
        order.addProperty("state", "renting");
        order.addProperty("renter", 10003);
        unfreeze(page);
        waitUntil(() -> "订单不存在".equals(latestToast()));
        assertEquals(password, Store.s(server.store().find("accountLogins", "account_id", 50001), "mm"));
    }

    /** Leaving the page while its 解除冻结 is still in progress ends the progress bar and the polling. */
    @Test
    public void leavingDuringAnUnfreezeEndsItsProgressAndPolling() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "7.20");
        order.addProperty("unfreezing", 1);
        ActivityController<NewOrderDetailActivity> controller = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("id", Store.s(order, "id"))).setup();
        NewOrderDetailActivity page = controller.get();
        filled(page, R.id.tv_order_status);
        unfreeze(page);
        waitUntil(() -> {
            synchronized (server.store()) {
                return Store.i(server.store().find("passwordTasks", "order_id", Store.s(order, "id")), "polls", 0) > 0;
            }
        });
        NumberProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.numberbar);
        controller.pause().stop().destroy();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        int progress = bar.getProgress();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(progress, bar.getProgress());
    }

    /** Opens the page of a running order that ends in 2 hours 30 minutes, once its countdown shows that. */
    private static ActivityController<NewOrderDetailActivity> pageEndingInTwoAndAHalfHours(JsonObject order) throws Exception {
        order.addProperty("end", Store.timeText(System.currentTimeMillis() + 9030_000L));
        ActivityController<NewOrderDetailActivity> controller = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("id", Store.s(order, "id"))).setup();
        waitUntil(() -> "剩余2小时30分钟".equals(text(controller.get(), R.id.tv_djs)));
        return controller;
    }

    /** The renter renews by an hour elsewhere and comes back; the page reloads the order. */
    private static void renewedElsewhereAndBack(ActivityController<NewOrderDetailActivity> controller, JsonObject order) throws Exception {
        controller.pause();
        order.addProperty("end", Store.timeText(System.currentTimeMillis() + 12630_000L));
        controller.resume();
        waitUntil(() -> "剩余3小时30分钟".equals(text(controller.get(), R.id.tv_djs)));
    }

    @Test
    public void theCountdownKeepsPaceWithTheClockAfterAReturn() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "7.20");
        ActivityController<NewOrderDetailActivity> controller = pageEndingInTwoAndAHalfHours(order);
        renewedElsewhereAndBack(controller, order);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("剩余3小时29分钟", text(controller.get(), R.id.tv_djs));
    }

    /** How many receivers listen for the game's login-error broadcast. */
    private static long loginErrorListeners() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(App.ACTION_QQACERR)).count();
    }

    /** A guarded login's page listens for the login-error broadcast once, however often it reloads, and no longer once closed. */
    @Test
    public void aGuardedOrdersPageListensOnceForLoginErrors() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "7.20");
        ActivityController<NewOrderDetailActivity> controller = pageEndingInTwoAndAHalfHours(order);
        assertEquals(1, loginErrorListeners());
        renewedElsewhereAndBack(controller, order);
        assertEquals(1, loginErrorListeners());
        controller.pause().stop().destroy();
        assertEquals(0, loginErrorListeners());
    }

    /** 续租 is for running orders: a finished order's page has no 续租 row. */
    @Test
    public void aFinishedOrderHasNoRenewalRow() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        NewOrderDetailActivity page = RentTestSupport.orderPage("70001");
        assertEquals("订单已完成", text(page, R.id.tv_order_status));
        assertEquals(View.GONE, page.findViewById(R.id.ll_reorder2).getVisibility());
    }

    @Test
    public void aBookingsPageCountsDownToItsStart() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "4.80");
        long start = System.currentTimeMillis() + 12630_000L;
        order.addProperty("start", Store.timeText(start));
        order.addProperty("end", Store.timeText(start + 2 * 3600_000L));
        order.addProperty("state", "bespeak");
        String id = Store.s(order, "id");

        // Mine → 预约 → the booking.
        Fragment tenant = mineTab(false);
        mineEntry(tenant, R.id.rv_mine_funs_t1, "预约");
        TenantLeaseOrderActivity orders = openStarted(tenant.getActivity(), TenantLeaseOrderActivity.class);
        RecyclerView list = RentTestSupport.leaseOrderList(orders, 2);
        pastDoubleTapWindow();
        row(list, listed(list, (OrderDetailBean o) -> o.id).indexOf(id)).performClick();
        NewOrderDetailActivity page = openStarted(orders, NewOrderDetailActivity.class);
        assertEquals("预约订单(未开始)...", filled(page, R.id.tv_order_status).getText().toString());
        waitUntil(() -> "距离订单开始剩余3小时30分钟".equals(text(page, R.id.tv_djs)));
    }

    @Test
    public void cancelOrderRefundsAnUnstartedBooking() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        NewOrderDetailActivity page = RentTestSupport.orderPage("70004");
        assertEquals("预约订单(未开始)...", text(page, R.id.tv_order_status));
        // 和平精英 on the phone through the launcher (shfs 0): no 扫码登录, which is for PC.
        assertEquals(View.GONE, page.findViewById(R.id.ll_scanCode).getVisibility());
        View cancel = page.findViewById(R.id.ll_order_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // The dialog's text links to the fee rule.
        cancel.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message).performClick();
        WebViewUrlActivity rule = openStarted(page, WebViewUrlActivity.class);
        assertTrue(shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(ApiUrls.cancellationRuleUrl + "?"));

        pastDoubleTapWindow();
        cancel.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        waitUntil(() -> "订单已取消预约".equals(text(page, R.id.tv_order_status)));
        assertEquals("unbooked", Store.s(server.store().find("orders", "id", 70004), "state"));
        // 128.50 + the booking's 4.80.
        assertEquals("133.30", Store.s(server.store().userById(10001), "money"));
        assertTrue(text(page, R.id.tv_order_status).contains("取消预约"));
    }
}
