package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.detail.OrderSuccessActivity;
import com.callenix.zuhaowan.buyno.detail.PlaceBuyNoOrderActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Job 50: from an account's sale detail, PlaceBuyNoOrderActivity loads the trade agents, the buyer
 * picks one, confirms with the pay password and the order is placed from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyAccountJobTest {

    @Test
    public void buyerPlacesAnOrderPaidFromTheBalance() throws Exception {
        StubServer server = signedIn("13800000002");
        SpUtil.putPrivateValue("spnameuser", "spnameusermoney", "2360.00");
        // SaleNoDetailActivity's buy button passes the sale id and its price.
        Intent open = new Intent().putExtra("id", 60001).putExtra("price", "300.00");
        PlaceBuyNoOrderActivity activity = Robolectric.buildActivity(PlaceBuyNoOrderActivity.class, open).setup().get();
        RecyclerView agents = activity.findViewById(R.id.recyclerview_kfs);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData().size() == 2);
        row(agents, 0).performClick();
        assertEquals("310.0", ((TextView) activity.findViewById(R.id.tv_buy_no_account)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.edit_qq)).setText("22334455");
        activity.findViewById(R.id.rb_ksjy).performClick();
        activity.findViewById(R.id.cb_checkbox).performClick();
        activity.findViewById(R.id.btn_buy_no).performClick();
        // The pay password dialog (PayDialogActivity) answers with the password.
        started(activity, PayDialogActivity.class);
        activity.onActivityResult(1001, 1001, new Intent().putExtra("payPwd", "246800"));
        waitUntil(activity::isFinishing);

        Intent success = started(activity, OrderSuccessActivity.class);
        synchronized (server.store()) {
            assertEquals(Store.s(server.store().table("buyOrders").get(0), "id"), success.getStringExtra("orderid"));
            assertEquals("2050.00", Store.s(server.store().userById(10002), "money"));
            assertEquals("sold", Store.s(server.store().find("saleAccounts", "id", 60001), "state"));
        }
    }
}
