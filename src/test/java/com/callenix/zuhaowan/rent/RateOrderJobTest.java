package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 25: rate a finished order. The 评价 button of a finished order in my orders opens
 * EvaluateOrderActivity with that order; the scores and comment are sent and the stand-in keeps
 * the rating.
 */
@RunWith(RobolectricTestRunner.class)
public class RateOrderJobTest {

    @Test
    public void ratesAFinishedOrderFromMyOrders() throws Exception {
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        TenantLeaseOrderActivity orders = Robolectric.buildActivity(TenantLeaseOrderActivity.class,
                new Intent().putExtra("ordertype", 2).putExtra("tab", 4)).setup().get();
        ((ViewPager) orders.findViewById(R.id.leaseorder_viewpager)).setCurrentItem(4, false);
        RecyclerView list = RentTestSupport.leaseOrderList(orders, 4);
        // 10003 finished 70003 and has not rated it.
        assertEquals("70003", listed(list, (OrderDetailBean o) -> o.id).get(0));
        row(list, 0).findViewById(R.id.leaseorder_item_pjbtn).performClick();

        EvaluateOrderActivity rate = openStarted(orders, EvaluateOrderActivity.class);
        ((XLHRatingBar) rate.findViewById(R.id.ratingbar_rent)).setCountSelected(4);
        ((XLHRatingBar) rate.findViewById(R.id.ratingbar_service)).setCountSelected(5);
        ((EditText) rate.findViewById(R.id.et_id_reply)).setText("号很好，上号快");
        rate.findViewById(R.id.btn_submit).performClick();
        waitUntil(rate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        JsonObject rating = server.store().find("appraises", "order", 70003);
        assertEquals(4, Store.i(rating, "star", 0));
        assertEquals(5, Store.i(rating, "service", 0));
        assertEquals("号很好，上号快", Store.s(rating, "content"));

    }
}
