package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Jobs 21 and 23 on NewOrderDetailActivity. 21: a running rental shows its state and the
 * account's login (the VirtualApp stand-in holds no game, so the in-app launch is not driven).
 * 23: a booking that has not started is cancelled from the page; the stand-in refunds it and the
 * reloaded page shows the refund.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPageJobTest {

    private static String text(NewOrderDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void openRentedOrderShowsTheRunningRentalAndItsLogin() throws Exception {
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

        // Once the rental is over the login is no longer shown.
        order.addProperty("end", Store.timeText(System.currentTimeMillis() - 1000));
        NewOrderDetailActivity over = RentTestSupport.orderPage(id);
        assertEquals("订单已完成", text(over, R.id.tv_order_status));
        assertEquals("*********************", text(over, R.id.tv_order_zh));
        assertEquals("*********************", text(over, R.id.tv_order_pwd));
    }

    @Test
    public void cancelOrderRefundsAnUnstartedBooking() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        NewOrderDetailActivity page = RentTestSupport.orderPage("70004");
        assertEquals("预约订单(未开始)...", text(page, R.id.tv_order_status));
        View cancel = page.findViewById(R.id.ll_order_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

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
