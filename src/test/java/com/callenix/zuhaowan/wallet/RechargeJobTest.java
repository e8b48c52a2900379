package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.third.LakaPayActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.MyBalanceActivity;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Mine → 余额 → 充值: the default preset goes to the cashier page as an order made on the
 * server; the payment stand-in never pays, so coming back shows the unpaid answer and the balance
 * stays.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {

    @Test
    public void rechargeCreatesAnOrderAndAnUnpaidOneIsReportedNotCredited() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject user = server.store().userById(10001);
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.ll_yuE).performClick();
        MyBalanceActivity balance = openStarted(mine.getActivity(), MyBalanceActivity.class);
        balance.findViewById(R.id.tv_gocz).performClick();

        NewRechargeActivity page = openStarted(balance, NewRechargeActivity.class);
        View alipayRow = page.findViewById(R.id.ll_alipay);
        // The pay ways (payWay2) and the presets (the second one, 50, is preselected) arrive.
        waitUntil(() -> alipayRow.getVisibility() == View.VISIBLE
                && ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rv_Recharge)).getAdapter().getItemCount() == 3);
        // The WeChat row reads its label once: the one the pay ways set.
        assertEquals("微信支付", ((TextView) page.findViewById(R.id.rb_pay_weixin)).getText() + "" + ((TextView) page.findViewById(R.id.tv_wxPayContent)).getText());
        // The hot badge shows on the hot presets (the first and the stand-in's 50) and not on 100.
        RecyclerView presets = page.findViewById(R.id.rv_Recharge);
        assertEquals(View.VISIBLE, row(presets, 0).findViewById(R.id.iv_hot).getVisibility());
        assertEquals(View.VISIBLE, row(presets, 1).findViewById(R.id.iv_hot).getVisibility());
        assertEquals(View.INVISIBLE, row(presets, 2).findViewById(R.id.iv_hot).getVisibility());
        page.findViewById(R.id.rb_pay_alipay).performClick();
        page.findViewById(R.id.tv_recharge).performClick();

        Intent cashier = started(page, LakaPayActivity.class);
        assertEquals("支付宝支付", cashier.getStringExtra("title"));
        List<JsonObject> orders = server.store().where("payOrders", "user", 10001);
        assertEquals(1, orders.size());
        assertEquals("50.00", orders.get(0).get("money").getAsString());
        assertEquals("unpaid", orders.get(0).get("state").getAsString());
        assertTrue(cashier.getStringExtra("url").endsWith(orders.get(0).get("trade_no").getAsString()));

        // Back from the cashier without paying: the result query answers unpaid.
        shadowOf(page).receiveResult(cashier, Activity.RESULT_CANCELED, null);
        waitUntil(() -> "订单未支付，如已付款请稍后刷新余额".equals(latestToast()));
        assertFalse(page.isFinishing());
        assertEquals("128.50", user.get("money").getAsString());
    }
}
