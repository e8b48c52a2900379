package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.accountPage;
import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.tabPage;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentListAdapter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.RentFragment;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * An account's detail page (NewRentDescActivity) shows the account from the
 * stand-in and hands it to the order page; PlaceOrderActivity then checks real name,
 * anti-addiction time and balance, asks for the pay password (PayDialogActivity) and places the
 * order paid from the balance; the success page's 重要提示 hands over the account's 激励红包.
 */
@RunWith(RobolectricTestRunner.class)
public class RentOrderJobTest {

    /**
     * The order page of the account as its detail's 立即租用 opens it, with the agreement ticked,
     * for a user with a pay password as the Mine page leaves it.
     */
    private static PlaceOrderActivity orderPage(String accountId) {
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaspasswordpay", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NewRentDescActivity page = accountPage(accountId);
        page.findViewById(R.id.ll_rentbtn).performClick();
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        filled(place, R.id.tv_time_num);
        ((CheckBox) place.findViewById(R.id.cb_agreement)).setChecked(true);
        return place;
    }

    /** The views of the dialog whose text holds the word. */
    private static ArrayList<View> worded(BaseNiceDialog dialog, String word) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The views of the dialog on screen whose text holds the word. */
    private static List<View> shownWorded(BaseNiceDialog dialog, String word) {
        List<View> found = worded(dialog, word);
        found.removeIf(v -> !v.isShown());
        return found;
    }

    @Test
    public void detailShowsTheAccountAndOpensTheOrderPage() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        NewRentDescActivity rented = accountPage("50002");
        assertEquals("星耀 80皮肤 可排位", ((TextView) rented.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("出租中", ((TextView) rented.findViewById(R.id.tv_rent)).getText().toString());
        assertFalse(rented.findViewById(R.id.ll_rentbtn).isClickable());

        NewRentDescActivity page = accountPage("50001");
        // The special price is the one a renter pays.
        assertEquals("3.6", ((TextView) page.findViewById(R.id.tv_money_p)).getText().toString());
        assertEquals("立即租用", ((TextView) page.findViewById(R.id.tv_rent)).getText().toString());
        page.findViewById(R.id.ll_rentbtn).performClick();
        assertNotNull(started(page, PlaceOrderActivity.class).getSerializableExtra("goodsbean"));
    }

    @Test
    public void placesAnOrderPaidFromTheBalanceWithThePayPassword() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        server.store().find("accounts", "id", 50001).addProperty("offline", 2);
        PlaceOrderActivity place = orderPage("50001");
        // The account lets the renter play on past the end: the page says so.
        TextView playsOn = place.findViewById(R.id.tv_offline_notice);
        assertEquals(View.VISIBLE, playsOn.getVisibility());
        assertEquals("到时不下线", playsOn.getText().toString());
        // The chosen plan (时租) reads white on its red box.
        View plan = row(place.findViewById(R.id.rv_goods_prices), 0);
        assertEquals(plan.findViewById(R.id.ll_bg_goods), plan.findViewById(R.id.tv_price_name).getParent());
        assertEquals(0xFFF7472E, ((GradientDrawable) plan.findViewById(R.id.ll_bg_goods).getBackground()).getColor().getDefaultColor());
        TextView hours = place.findViewById(R.id.tv_time_num);
        assertEquals("1", hours.getText().toString());
        // 3 hours meet the account's offer: one more hour free.
        place.findViewById(R.id.tv_add).performClick();
        place.findViewById(R.id.tv_add).performClick();
        assertEquals("3", hours.getText().toString());
        assertEquals(View.VISIBLE, place.findViewById(R.id.tv_rent_give_act_apply).getVisibility());

        List<JsonObject> orders = server.store().table("orders");
        int before;
        synchronized (server.store()) {
            before = orders.size();
        }
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        // The pay window is a white box over the page (its theme's window is transparent).
        View payBox = ((ViewGroup) Robolectric.buildActivity(PayDialogActivity.class).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.WHITE, ((ColorDrawable) payBox.getBackground()).getColor());
        // A wrong pay password places nothing; the page offers to enter it again.
        RentTestSupport.enterPayPassword(place, started(place, PayDialogActivity.class), "000000");
        BaseNiceDialog[] error = new BaseNiceDialog[1];
        waitUntil(() -> (error[0] = shownDialog(place)) != null);
        synchronized (server.store()) {
            assertEquals(before, orders.size());
        }
        // It says the pay password is wrong; 忘记密码 opens the pay-password recovery, 重新输入 the pay window.
        assertEquals(1, worded(error[0], "支付密码错误").size());
        worded(error[0], "忘记密码").get(0).performClick();
        assertEquals(2, started(place, ForgetPswActivity.class).getIntExtra("type", 0));
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        RentTestSupport.enterPayPassword(place, started(place, PayDialogActivity.class), "000000");
        waitUntil(() -> (error[0] = shownDialog(place)) != null);
        worded(error[0], "重新输入").get(0).performClick();

        RentTestSupport.enterPayPassword(place, started(place, PayDialogActivity.class), "135790");
        // The page closes once the stand-in's answer is back, i.e. once the order is placed and paid.
        waitUntil(place::isFinishing);
        synchronized (server.store()) {
            assertEquals(before + 1, orders.size());
            JsonObject order = orders.get(before);
            assertEquals(50001L, Store.l(order, "account_id"));
            assertEquals(10001L, Store.l(order, "renter"));
            assertEquals("renting", Store.s(order, "state"));
            assertEquals("10.80", Store.s(order, "money"));
            assertEquals("renting", Store.s(server.store().find("accounts", "id", 50001), "state"));
            assertEquals("117.70", Store.s(server.store().userById(10001), "money"));
        }
        NewOrderSuccessActivity success = openStarted(place, NewOrderSuccessActivity.class);
        assertEquals("4小时", ((TextView) success.findViewById(R.id.tv_order_length)).getText().toString());
        assertEquals("明文账号密码", ((TextView) success.findViewById(R.id.tv_shfs_str)).getText().toString());
        assertEquals("wz_rank_001", ((TextView) success.findViewById(R.id.tv_order_zh)).getText().toString());
        // 50001 gives its 激励红包 with the order: the 重要提示 dialog's button, once its countdown
        // (确定（4s）… 确定（0s）) has ended, has it given to the renter.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_time);
        waitUntil(() -> confirm.getText().toString().startsWith("确定（"));
        waitUntil(() -> "确定".contentEquals(confirm.getText()));
        confirm.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_price) != null);
        assertEquals("2.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText().toString());
        synchronized (server.store()) {
            JsonObject given = server.store().find("redPackets", "inspire_order", Store.s(orders.get(before), "id"));
            assertEquals("10001 激励红包 2.00", Store.s(given, "user") + " " + Store.s(given, "title") + " " + Store.s(given, "money"));
        }
    }

    /** The 日租 plan rents 24 hours for the day's price the page shows. */
    @Test
    public void theDayPlanRentsADayForItsShownPrice() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        PlaceOrderActivity place = orderPage("50001");
        row(place.findViewById(R.id.rv_goods_prices), 1).performClick();
        assertEquals("24", ((TextView) place.findViewById(R.id.tv_time_num)).getText().toString());
        assertEquals("64.8", ((TextView) place.findViewById(R.id.tv_rent_money)).getText().toString());
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        RentTestSupport.enterPayPassword(place, started(place, PayDialogActivity.class), "135790");
        waitUntil(place::isFinishing);
        synchronized (server.store()) {
            List<JsonObject> orders = server.store().table("orders");
            JsonObject order = orders.get(orders.size() - 1);
            assertEquals(24 * 3600_000L, Store.parseTime(Store.s(order, "end")) - Store.parseTime(Store.s(order, "start")));
            assertEquals("64.80", Store.s(order, "money"));
            assertEquals("63.70", Store.s(server.store().userById(10001), "money"));
        }
    }

    /**
     * An account that takes bookings (the seed's 50006) offers 立即租用/预约; the order page's picker,
     * its day wheel moved on a day, books it from the chosen minute.
     */
    @Test
    public void booksAnAccountFromItsPage() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        assertEquals("立即租用/预约", ((TextView) accountPage("50006").findViewById(R.id.tv_rent)).getText().toString());
        PlaceOrderActivity place = orderPage("50006");
        place.findViewById(R.id.ll_schedule_gray).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View days = picker.findViewById(R.id.wv1);
        float item = 36 * days.getResources().getDisplayMetrics().density;
        days.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, item * 2, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 0, item, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, item, 0));
        picker.findViewById(R.id.tv_ok).performClick();
        String chosen = filled(place, R.id.tv_schedule_time).getText().toString().substring(0, 16).replace('.', '-');

        List<JsonObject> orders = server.store().table("orders");
        int before = orders.size();
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        RentTestSupport.enterPayPassword(place, started(place, PayDialogActivity.class), "135790");
        waitUntil(place::isFinishing);
        synchronized (server.store()) {
            assertEquals(before + 1, orders.size());
            assertEquals("bespeak", Store.s(orders.get(before), "state"));
            assertEquals(chosen + ":00", Store.s(orders.get(before), "start"));
        }
    }

    /**
     * A booking window that holds another renter's booking of 50006 whole (two to three hours from
     * now, inside five hours from the picker's first minute) is refused: submit is disabled.
     */
    @Test
    public void aWindowHoldingAnotherBookingIsRefused() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        server.store().insert("orders", bookingOf50006(Store.now() + 2 * 3_600_000L, Store.now() + 3 * 3_600_000L));

        PlaceOrderActivity place = orderPage("50006");
        place.findViewById(R.id.ll_schedule_gray).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(place.findViewById(R.id.tv_submit_order).isEnabled());
        TextView hours = place.findViewById(R.id.tv_time_num);
        while (!"5".equals(hours.getText().toString())) {
            place.findViewById(R.id.tv_add).performClick();
        }
        assertFalse(place.findViewById(R.id.tv_submit_order).isEnabled());
    }

    /**
     * The order page of an account without bookings (50001) offers no 查看预约时间: there are no
     * slots to show; opened from the account's page, nor 一键换号 (the Rent list's one-step card's).
     */
    @Test
    public void theOrderPageOfAnUnbookedAccountOffersNoSlots() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        PlaceOrderActivity place = orderPage("50001");
        assertFalse(place.findViewById(R.id.ll_lookyuyuetime).isShown());
        assertFalse(place.findViewById(R.id.ll_replace_one_step).isShown());
    }

    /**
     * From the Rent list's one-step card (王者荣耀's list, opened from the Rent tab): on the
     * order page of the account it names (50001), 一键换号 loads another free account of the game
     * (50009, its rental over), and that one is ordered.
     */
    @Test
    public void oneStepRentSwapsTheAccountAndOrdersIt() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        server.store().find("accounts", "id", 50009).addProperty("state", "on");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        RecyclerView hot = pagerItem(tabPage(main, 1, RentFragment.class).getView().findViewById(R.id.rent_search_viewpage), 0)
                .findViewById(R.id.rcv);
        waitUntil(() -> hot.getAdapter().getItemCount() > 1);
        pastDoubleTapWindow();
        row(hot, 1).performClick();
        RentActivity list = openStarted(main, RentActivity.class);
        RentListAdapter rows = (RentListAdapter) ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter();
        waitUntil(() -> rows.getHeaderLayoutCount() > 0);
        rows.getHeaderLayout().findViewById(R.id.tv_one_step_place_order).performClick();
        PlaceOrderActivity place = openStarted(list, PlaceOrderActivity.class);
        TextView title = filled(place, R.id.tv_account_pn);
        assertEquals("全英雄 荣耀王者 120皮肤", title.getText().toString());
        place.findViewById(R.id.ll_replace_one_step).performClick();
        waitUntil(() -> "黄金 12皮肤 新手练习".equals(title.getText().toString()));

        ((CheckBox) place.findViewById(R.id.cb_agreement)).setChecked(true);
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        // MainActivity's start stores this user's pay settings, payment verified among them: the order goes with no pay password.
        started(place, NewOrderSuccessActivity.class);
        synchronized (server.store()) {
            List<JsonObject> orders = server.store().table("orders");
            assertEquals(50009L, Store.l(orders.get(orders.size() - 1), "account_id"));
            assertEquals("renting", Store.s(server.store().find("accounts", "id", 50009), "state"));
        }
    }

    /**
     * Another user's bookings of 50006 tomorrow (Asia/Shanghai, the stand-in's clock; ahead at any
     * hour, as the stand-in finishes past ones), 12:00 to the day's end and 01:00 to 02:00 stored
     * after it: the order page's 查看预约时间 opens the booked days' time bars, each slot's own hours once.
     */
    @Test
    public void theOrderPageShowsTheBookedSlots() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        long day = Store.parseTime(Store.today()) + 86_400_000L;
        long end = day + 86_400_000L - 1000;
        long start = day + 12 * 3_600_000L;
        JsonObject booking = bookingOf50006(start, end);
        JsonObject earlier = booking.deepCopy();
        server.store().insert("orders", booking);
        earlier.addProperty("start", Store.timeText(day + 3_600_000L));
        earlier.addProperty("end", Store.timeText(day + 2 * 3_600_000L));
        server.store().insert("orders", earlier);

        PlaceOrderActivity place = orderPage("50006");
        place.findViewById(R.id.ll_lookyuyuetime).performClick();
        assertEquals(View.VISIBLE, place.findViewById(R.id.ll_yuyuetime).getVisibility());
        ArrayList<View> slot = new ArrayList<>();
        place.findViewById(R.id.ll_yuyuetimeview).findViewsWithText(slot,
                Store.timeText(start).substring(11, 16) + "-23:59", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, slot.size());
        slot.clear();
        place.findViewById(R.id.ll_yuyuetimeview).findViewsWithText(slot, "01:00-02:00", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, slot.size());
    }

    /**
     * An account another renter takes while the pay window is open (50006, not collected)
     * is not ordered: the 账号已被租 dialog shows it, nothing is paid, and its one 收藏 box collects
     * it and uncollects it; for a collected account the dialog has no collect box.
     */
    @Test
    public void anAccountRentedMeanwhileShowsItsRentedDialog() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        PlaceOrderActivity place = orderPage("50006");
        int before = server.store().table("orders").size();
        BaseNiceDialog rented = orderTakenMeanwhile(server, place);
        View dialog = rented.getView();
        assertEquals("英雄级武器 10把", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("穿越火线电信区广东一区", ((TextView) dialog.findViewById(R.id.tv_dec)).getText().toString());
        assertEquals("¥ 1.2/时", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(1, worded(rented, "此次未产生任何消费").size());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_go_refund).getVisibility());
        synchronized (server.store()) {
            assertEquals(before, server.store().table("orders").size());
            assertEquals("128.50", Store.s(server.store().userById(10001), "money"));
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_collect_dec).getVisibility());
        // One collect box: ll_collect, in ll_collect_dec, holds the icon and 收藏, the dialog's only 收藏.
        View box = dialog.findViewById(R.id.ll_collect);
        TextView collect = dialog.findViewById(R.id.tv_collect);
        ImageView icon = dialog.findViewById(R.id.iv_collect);
        assertEquals(dialog.findViewById(R.id.ll_collect_dec), box.getParent());
        assertEquals(box, collect.getParent());
        assertEquals(box, icon.getParent());
        assertEquals("收藏", collect.getText().toString());
        assertEquals(R.mipmap.icon_place_order_nocollect, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(1, shownWorded(rented, "收藏").size());
        box.performClick();
        waitUntil(() -> "取消收藏".equals(collect.getText().toString()));
        synchronized (server.store()) {
            assertEquals(1, server.store().where("collects", "user", 10001).stream().filter(f -> Store.l(f, "account_id") == 50006).count());
        }
        box.performClick();
        waitUntil(() -> "收藏".equals(collect.getText().toString()));
        synchronized (server.store()) {
            assertEquals(0, server.store().where("collects", "user", 10001).stream().filter(f -> Store.l(f, "account_id") == 50006).count());
        }

        // Collected again and ordered again (rented meanwhile as before), the dialog has no collect box.
        box.performClick();
        waitUntil(() -> "取消收藏".equals(collect.getText().toString()));
        dialog.findViewById(R.id.tv_has_know).performClick();
        waitUntil(() -> shownDialog(place) == null);
        server.store().find("accounts", "id", 50006).addProperty("state", "on");
        BaseNiceDialog collected = orderTakenMeanwhile(server, place);
        assertEquals(View.GONE, collected.getView().findViewById(R.id.ll_collect_dec).getVisibility());
        assertEquals(0, shownWorded(collected, "收藏").size());
    }

    /** 提交订单 on the form, and 50006 taken by another renter while the pay window is open: the 账号已被租 dialog. */
    private static BaseNiceDialog orderTakenMeanwhile(StubServer server, PlaceOrderActivity place) throws Exception {
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        Intent pay = started(place, PayDialogActivity.class);
        server.store().find("accounts", "id", 50006).addProperty("state", "renting");
        RentTestSupport.enterPayPassword(place, pay, "135790");
        BaseNiceDialog[] rented = new BaseNiceDialog[1];
        waitUntil(() -> (rented[0] = shownDialog(place)) != null);
        return rented[0];
    }

    /** A balance short of the order offers the pay channels to recharge by; 去充值 asks for the chosen one. */
    @Test
    public void aShortBalanceOffersTheRechargeChannels() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        server.store().userById(10001).addProperty("money", "2.00");
        PlaceOrderActivity place = orderPage("50001");
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();

        BaseNiceDialog[] recharge = new BaseNiceDialog[1];
        waitUntil(() -> (recharge[0] = shownDialog(place)) != null);
        View dialog = recharge[0].getView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_alipay).getVisibility());
        assertTrue(dialog.findViewById(R.id.ll_wxpay).isEnabled());
        // The dialog draws its own box over the order page, and reads 微信支付 once.
        assertNotNull(dialog.getBackground());
        assertEquals("微信支付", ((TextView) dialog.findViewById(R.id.rb_pay_weixin)).getText() + "" + ((TextView) dialog.findViewById(R.id.tv_wxPayContent)).getText());
        // Alipay is ticked, and 花呗's box goes with its hidden row.
        assertTrue(((CheckBox) dialog.findViewById(R.id.rb_pay_alipay)).isChecked());
        assertFalse(dialog.findViewById(R.id.rb_pay_huabei).isShown());
        dialog.findViewById(R.id.tv_recharge).performClick();
        waitUntil(() -> "支付通道暂不可用，请使用余额支付".equals(latestToast()));
    }

    /**
     * A user without real-name verification (the seed's 10003) is stopped on the order
     * page before paying and sent to bind an ID card, with the guide's link; nothing is ordered.
     * An adult's card (born 1966) binds, and the page closes; the order then goes through.
     */
    @Test
    public void anUnverifiedUserIsSentToRealNameVerification() throws Exception {
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        PlaceOrderActivity place = orderPage("50004");
        int before = server.store().table("orders").size();
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未实名认证，根据防沉迷规定请先完成实名认证",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        BindIDcardActivity bind = openStarted(place, BindIDcardActivity.class);
        assertEquals(before, server.store().table("orders").size());
        assertEquals("不知道如何实名？点此查看认证指引", filled(bind, R.id.tv_quick_authenticate_guide).getText().toString());
        bind.getTitleBar().getRightView().performClick();
        assertTrue(webPage(openStarted(bind, WebViewUrlActivity.class), R.id.web_view).contains("<h3>实名认证</h3>"));

        ((EditText) bind.findViewById(R.id.et_name)).setText("赵磊");
        // A card born 1999-13-40 is refused, and the page stays.
        ((EditText) bind.findViewById(R.id.et_idnum)).setText("110101199913401234");
        bind.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "请输入正确的姓名和身份证号".equals(latestToast()));
        assertFalse(bind.isFinishing());
        // A card born before 1970 (1966-05-14) is an adult's.
        ((EditText) bind.findViewById(R.id.et_idnum)).setText("11010119660514123x");
        bind.findViewById(R.id.tv_sure).performClick();
        waitUntil(bind::isFinishing);
        JsonObject user = server.store().userById(10003);
        assertEquals("赵磊", Store.s(user, "realname"));
        assertEquals("11010119660514123X", Store.s(user, "idcard"));

        // The page saved the user as he pays (rent_verify 0): the order goes without the pay password.
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        waitUntil(place::isFinishing);
        assertEquals(before + 1, server.store().table("orders").size());
    }

    private static BaseNiceDialog shownDialog(PlaceOrderActivity place) {
        for (Fragment f : place.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.getView() != null) {
                return (BaseNiceDialog) f;
            }
        }
        return null;
    }

    /** Another renter's (10002) one-hour booking of 50006 from start to end: its row for the stand-in. */
    private static JsonObject bookingOf50006(long start, long end) {
        JsonObject booking = new JsonObject();
        booking.addProperty("renter", 10002);
        booking.addProperty("owner", 10003);
        booking.addProperty("account_id", 50006);
        booking.addProperty("game_id", 4);
        booking.addProperty("hours", 1);
        booking.addProperty("money", "1.20");
        booking.addProperty("start", Store.timeText(start));
        booking.addProperty("end", Store.timeText(end));
        booking.addProperty("state", "bespeak");
        return booking;
    }
}
