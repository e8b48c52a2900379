package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.JobTestSupport;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import stubserver.Store;
import stubserver.StubServer;

/** What the renting job tests share besides JobTestSupport. */
public final class RentTestSupport {

    private RentTestSupport() {
    }

    /** A two-hour rental of 50001 (owner 10002) by 10001 that started ten minutes ago: its row in the stand-in. */
    public static JsonObject runningRental(StubServer server, String money) {
        long start = System.currentTimeMillis() - 600_000L;
        JsonObject order = new JsonObject();
        order.addProperty("renter", 10001);
        order.addProperty("owner", 10002);
        order.addProperty("account_id", 50001);
        order.addProperty("game_id", 1);
        order.addProperty("hours", 2);
        order.addProperty("money", money);
        order.addProperty("start", Store.timeText(start));
        order.addProperty("end", Store.timeText(start + 2 * 3600_000L));
        order.addProperty("state", "renting");
        return server.store().insert("orders", order);
    }

    /** The renter's page of the order, once it shows the order's state. */
    static NewOrderDetailActivity orderPage(String orderId) {
        NewOrderDetailActivity page = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("id", orderId)).setup().get();
        filled(page, R.id.tv_order_status);
        return page;
    }

    /** Types the password into the pay dialog the page has asked for and hands its answer back to the page. */
    public static void enterPayPassword(Activity page, Intent asked, String password) {
        PayDialogActivity dialog = Robolectric.buildActivity(PayDialogActivity.class, asked).setup().get();
        ((EditText) dialog.findViewById(R.id.et_pay_psw)).setText(password);
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(page).receiveResult(asked, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** The view of the pager's page at position (a FragmentPagerAdapter's fragment), once made. */
    static View pagerPage(FragmentActivity activity, int pagerId, int position) {
        Fragment[] page = new Fragment[1];
        waitUntil(() -> (page[0] = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position)) != null && page[0].getView() != null);
        return page[0].getView();
    }

    /** 我的租号 (TenantLeaseOrderActivity) as Mine → Tenant opens it. */
    static TenantLeaseOrderActivity myOrders() {
        Fragment tenant = JobTestSupport.mineTab(false);
        tenant.getView().findViewById(R.id.mine_tv_zuorder).performClick();
        return JobTestSupport.openStarted(tenant.getActivity(), TenantLeaseOrderActivity.class);
    }

    /** The order list on the page at position of 我的订单's pager. */
    static RecyclerView leaseOrderList(TenantLeaseOrderActivity activity, int position) {
        return pagerPage(activity, R.id.leaseorder_viewpager, position).findViewById(R.id.leaseorderfragment_rcv);
    }
}
