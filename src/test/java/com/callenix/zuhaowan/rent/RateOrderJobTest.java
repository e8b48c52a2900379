package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Rate a finished order. Mine → 我的租号 → 已完成: the 评价 button of a finished order
 * opens EvaluateOrderActivity with that order and its game's tags; the scores, a tag and the
 * comment are sent and the stand-in keeps the rating.
 */
@RunWith(RobolectricTestRunner.class)
public class RateOrderJobTest {

    @Test
    public void ratesAFinishedOrderFromMyOrders() throws Exception {
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_tv_zuorder).performClick();
        TenantLeaseOrderActivity orders = openStarted(mine.getActivity(), TenantLeaseOrderActivity.class);
        ((SlidingTabLayout) orders.findViewById(R.id.leaseorder_tablayout)).getTitleView(4).performClick();
        RecyclerView list = RentTestSupport.leaseOrderList(orders, 4);
        // 10003 finished 70003 and has not rated it.
        assertEquals("70003", listed(list, (OrderDetailBean o) -> o.id).get(0));
        row(list, 0).findViewById(R.id.leaseorder_item_pjbtn).performClick();

        EvaluateOrderActivity rate = openStarted(orders, EvaluateOrderActivity.class);
        ((XLHRatingBar) rate.findViewById(R.id.ratingbar_rent)).setCountSelected(4);
        ((XLHRatingBar) rate.findViewById(R.id.ratingbar_service)).setCountSelected(5);
        // The tags of 70003's game (英雄联盟).
        TagFlowLayout tags = rate.findViewById(R.id.flowlayout_label);
        waitUntil(() -> tags.getChildCount() == 3);
        tags.getChildAt(2).performClick();
        ((EditText) rate.findViewById(R.id.et_id_reply)).setText("号很好，上号快");
        rate.findViewById(R.id.btn_submit).performClick();
        waitUntil(rate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        JsonObject rating = server.store().find("appraises", "order", 70003);
        assertEquals(4, Store.i(rating, "star", 0));
        assertEquals(5, Store.i(rating, "service", 0));
        assertEquals("号很好，上号快", Store.s(rating, "content"));
        assertEquals("号主回复快", Store.s(rating, "tags"));
    }
}
