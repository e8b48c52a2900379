package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.accountPage;
import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.returnResult;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.touch;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.JobTestSupport;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.redpacket.view.RedPacketSelectActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Mine → 红包: the platform tab counts and lists the usable packets (not expired, not
 * used), each with 去使用; 去激活 on one that needs activating asks WeChat to pay 0.01 for it. Once it
 * is activated, a pull-to-refresh shows 去使用 on its row; the 已使用 tab stamps a used packet 已使用.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    @Test
    public void redPacketsShowUsableCountSumAndActivate() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_my_honb).performClick();
        NewRedPacketManageActivity page = openStarted(mine.getActivity(), NewRedPacketManageActivity.class);

        // Of the user's three platform packets one has expired.
        assertEquals("2", filled(page, R.id.tv_count).getText().toString());
        assertEquals("12.00", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(List.of("周末红包", "新人激活红包"), listed(list, (RedPacketBean hb) -> hb.remark));

        assertEquals("去使用", ((TextView) row(list, 0).findViewById(R.id.bt_to_use)).getText().toString());
        TextView activate = row(list, 1).findViewById(R.id.bt_to_use);
        assertEquals("去激活", activate.getText().toString());
        activate.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> server.store().find("payOrders", "activates", 201) != null);
        JsonObject pay = server.store().find("payOrders", "activates", 201);
        assertEquals("0.01", Store.s(pay, "money"));
        assertEquals("unpaid", Store.s(pay, "state"));

        // Paid, the packet is activated; the list pulled down anew rebinds the row that read 去激活.
        server.store().find("redPackets", "id", 201).addProperty("activated", 1);
        pullToRefresh(page.findViewById(R.id.qmui_refresh));
        waitUntil(() -> JobTestSupport.<RedPacketBean>rows(list).get(1).isActivation == 1);
        assertEquals("去使用", ((TextView) row(list, 1).findViewById(R.id.bt_to_use)).getText().toString());

        server.store().find("redPackets", "id", 1).addProperty("used", 1);
        ((SlidingTabLayout) page.findViewById(R.id.tablayout)).getTitleView(2).performClick();
        RecyclerView used = pagerItem(page.findViewById(R.id.viewpager), 2).findViewById(R.id.recyclerView);
        assertEquals(List.of("周末红包"), listed(used, (RedPacketBean hb) -> hb.remark));
        assertEquals("已使用", ((TextView) row(used, 0).findViewById(R.id.tv_used)).getText().toString());
    }

    /**
     * Packets on an order: the 日租 plan's 64.80 reaches 新人激活红包 (activated,
     * 满30减10) and a 满20减3 packet, not 周末红包 (满100). The form chooses the 10.00 one by
     * default; 选择红包 lists the three, a touch on 周末红包's box is refused (its 满100.00 toast, no
     * tick) and the 3.00 one's box picks it, and the owner's shop's 5.00 packet by its own box.
     * The 3.00 one, its threshold raised past the rent meanwhile, is refused; as it was, the order
     * pays 64.80 less 8.00, both packets are used, the order page shows the 8.00, and 选择红包 no
     * longer lists the 3.00 one. Its help icon opens the rules.
     */
    @Test
    public void anOrderTakesTheChosenRedPackets() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        // MainActivity's start stores the user's pay settings: the order goes with no pay password.
        mineTab(false);
        server.store().find("redPackets", "id", 201).addProperty("activated", 1);
        JsonObject picked = server.store().giveRedPacket(10001, "满减红包", "3.00", "20.00", Store.now() + 86_400_000L);
        JsonObject shopHb = server.store().giveRedPacket(10001, "小王租号铺店铺红包", "5.00", "30.00", Store.now() + 86_400_000L);
        shopHb.addProperty("shop_id", 7001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NewRentDescActivity account = accountPage("50001");
        account.findViewById(R.id.ll_rentbtn).performClick();
        PlaceOrderActivity place = openStarted(account, PlaceOrderActivity.class);
        // One hour (3.60) reaches no packet: the row goes.
        waitUntil(() -> place.findViewById(R.id.rl_redpacket).getVisibility() == View.GONE);
        ((CheckBox) place.findViewById(R.id.cb_agreement)).setChecked(true);
        row(place.findViewById(R.id.rv_goods_prices), 1).performClick();
        TextView packet = place.findViewById(R.id.tv_red_packet);
        waitUntil(() -> "省10.0元".equals(packet.getText().toString()));

        place.findViewById(R.id.rl_redpacket).performClick();
        Intent asked = started(place, RedPacketSelectActivity.class);
        RedPacketSelectActivity select = Robolectric.buildActivity(RedPacketSelectActivity.class, asked).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        assertEquals(List.of("满减红包", "周末红包", "新人激活红包"), listed(list, (RedPacketBean hb) -> hb.remark));
        // The unused second list is gone: the list fills the screen under 使用, every row's 选择 in sight.
        assertEquals(View.GONE, select.findViewById(R.id.swiprf_redpacket).getVisibility());
        View use = select.findViewById(R.id.btn_use), page = (View) use.getParent();
        int listBottom = topOnScreen(list) + list.getHeight();
        assertEquals(topOnScreen(page) + page.getHeight(), listBottom);
        for (int i = 0; i < 3; i++) {
            View pick = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_selected);
            assertTrue(topOnScreen(pick) + pick.getHeight() <= listBottom);
        }
        List<RedPacketBean> rows = JobTestSupport.rows(list);
        assertTrue(rows.get(2).isChecked);
        View second = row(list, 1);
        touch(second, second.findViewById(R.id.iv_selected));
        assertFalse(rows.get(1).isChecked);
        assertEquals("订单金额满100.00元才可使用该红包", latestToast());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.iv_selected)).isChecked());
        View first = row(list, 0);
        touch(first, first.findViewById(R.id.iv_selected));
        select.findViewById(R.id.btn_use).performClick();
        returnResult(place, asked, select);
        assertEquals("省3.0元", packet.getText().toString());
        place.findViewById(R.id.rl_shop_redpacket).performClick();
        Intent shopAsked = started(place, RedPacketSelectActivity.class);
        RedPacketSelectActivity shopSelect = Robolectric.buildActivity(RedPacketSelectActivity.class, shopAsked).setup().get();
        RecyclerView shopList = shopSelect.findViewById(R.id.recyclerView);
        assertEquals(List.of("小王租号铺店铺红包"), listed(shopList, (RedPacketBean hb) -> hb.remark));
        View shopRow = row(shopList, 0);
        touch(shopRow, shopRow.findViewById(R.id.iv_selected));
        shopSelect.findViewById(R.id.btn_use).performClick();
        returnResult(place, shopAsked, shopSelect);
        assertEquals("56.8", ((TextView) place.findViewById(R.id.tv_payMoney)).getText().toString());

        int before = server.store().table("orders").size();
        picked.addProperty("min_use", "70.00");
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        waitUntil(() -> "租金满70.00元才能使用该红包".equals(latestToast()));
        assertEquals(before, server.store().table("orders").size());
        picked.addProperty("min_use", "20.00");
        pastDoubleTapWindow();
        place.findViewById(R.id.tv_submit_order).performClick();
        waitUntil(place::isFinishing);
        JsonObject order = server.store().table("orders").get(before);
        assertEquals("56.80", Store.s(order, "money"));
        assertEquals("71.70", Store.s(server.store().userById(10001), "money"));
        assertEquals(1, Store.i(picked, "used", 0));
        assertEquals(1, Store.i(shopHb, "used", 0));

        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("id", Store.s(order, "id"))).setup().get();
        assertEquals("-¥8.00", filled(detail, R.id.orderdetail_ishongb).getText().toString());
        assertEquals("¥56.8", ((TextView) detail.findViewById(R.id.orderdetail_payamount)).getText().toString());
        RedPacketSelectActivity again = Robolectric.buildActivity(RedPacketSelectActivity.class, asked).setup().get();
        assertEquals(List.of("周末红包", "新人激活红包"), listed(again.findViewById(R.id.recyclerView), (RedPacketBean hb) -> hb.remark));
        again.getTitleBar().getRightView().performClick();
        assertTrue(webPage(openStarted(again, WebViewUrlActivity.class), R.id.web_view).contains("<h3>红包使用规则</h3>"));
    }

    /** A finger drawn down the refresh layout, past its refresh offset, and lifted. */
    private static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 10, m[1], 0));
        }
    }
}
