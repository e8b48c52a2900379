package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.placeorder.view.ReletOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Renew a running rental, reached as the renter does: Mine → 我的租号 → the order's row →
 * its page's ⋯ menu → 续租 (ReletOrderActivity). The page loads the order's account, two
 * hours are picked, the anti-addiction check passes and the confirm popup submits; the stand-in
 * moves the order's end on by two hours and takes the rent from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewOrderJobTest {

    private StubServer server;
    private JsonObject order;
    private long start;

    /** The renter 13800000001 with a running rental at 7.20 an hour. */
    @Before
    public void runningRental() throws Exception {
        server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        order = RentTestSupport.runningRental(server, "7.20");
        start = Store.parseTime(Store.s(order, "start"));
    }

    /** Mine → 我的租号 → the order's row → ⋯ → 续租, the renew page once it shows the account. */
    private static ReletOrderActivity reletPage(String id) throws Exception {
        TenantLeaseOrderActivity orders = RentTestSupport.myOrders();
        RecyclerView list = RentTestSupport.leaseOrderList(orders, 0);
        pastDoubleTapWindow();
        row(list, listed(list, (OrderDetailBean o) -> o.id).indexOf(id)).performClick();
        NewOrderDetailActivity detail = openStarted(orders, NewOrderDetailActivity.class);
        filled(detail, R.id.tv_order_status);
        detail.getTitleBar().getRightView().performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View relet = menu.getContentView().findViewById(R.id.pop_relet);
        assertEquals(View.VISIBLE, relet.getVisibility());
        relet.performClick();

        ReletOrderActivity page = openStarted(detail, ReletOrderActivity.class);
        assertEquals("全英雄 荣耀王者 120皮肤", filled(page, R.id.tv_account_pn).getText().toString());
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        return page;
    }

    /** Submits the page and confirms the popup, which reads the hours renewed. */
    private static void submit(ReletOrderActivity page, String hours) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        page.findViewById(R.id.tv_submit_order).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(hours, ((TextView) confirm.getContentView().findViewById(R.id.tv_time)).getText().toString());
        confirm.getContentView().findViewById(R.id.tv_sure).performClick();
        waitUntil(page::isFinishing);
    }

    @Test
    public void renewsARunningRentalFromTheBalance() throws Exception {
        // The account lets the renter play on past the end (到时不下线): the page says so.
        server.store().find("accounts", "id", 50001).addProperty("offline", 2);
        ReletOrderActivity page = reletPage(Store.s(order, "id"));
        TextView playsOn = page.findViewById(R.id.tv_offline_notice);
        assertEquals(View.VISIBLE, playsOn.getVisibility());
        assertEquals("到时不下线", playsOn.getText().toString());
        TextView hours = page.findViewById(R.id.tv_time_num);
        assertEquals("1", hours.getText().toString());
        page.findViewById(R.id.tv_add).performClick();
        assertEquals("2", hours.getText().toString());
        submit(page, "2小时");
        assertEquals(Store.timeText(start + 4 * 3600_000L), Store.s(order, "end"));
        // 128.50 - 2 × 3.60.
        assertEquals("121.30", Store.s(server.store().userById(10001), "money"));
    }

    /** The 日租 plan renews by its 24 hours for the day's price the page shows. */
    @Test
    public void theDayPlanRenewsByADayForItsShownPrice() throws Exception {
        ReletOrderActivity page = reletPage(Store.s(order, "id"));
        row(page.findViewById(R.id.rv_goods_prices), 1).performClick();
        assertEquals("64.8", ((TextView) page.findViewById(R.id.tv_rent_money)).getText().toString());
        submit(page, "24小时");
        assertEquals(Store.timeText(start + 26 * 3600_000L), Store.s(order, "end"));
        // 128.50 - 64.80.
        assertEquals("63.70", Store.s(server.store().userById(10001), "money"));
    }
}
