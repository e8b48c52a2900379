package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.LeaseOrderAdapter;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Job 20: my rental orders on TenantLeaseOrderActivity (Mine → Tenant → 我的租号): the 全部 tab
 * lists the signed-in renter's orders newest first with their state, the 完成 tab only the
 * finished ones, and an order opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRentalOrdersJobTest {

    @Test
    public void listsMyOrdersByTabAndOpensOne() throws Exception {
        StubServer server = server();
        RentTestSupport.baiduStatWithoutDeviceServices();
        signIn(server, "13800000001");
        TenantLeaseOrderActivity activity = Robolectric.buildActivity(TenantLeaseOrderActivity.class,
                new Intent().putExtra("ordertype", 2)).setup().get();

        RecyclerView all = list(activity, 0);
        LeaseOrderAdapter allAdapter = (LeaseOrderAdapter) all.getAdapter();
        waitUntil(() -> !allAdapter.getData().isEmpty());
        // 10001 rented 70001 (finished), 70002 (cancelled) and booked 70004; 70003 is another renter's.
        assertEquals(List.of("70004", "70002", "70001"), ids(allAdapter));
        assertEquals(List.of("预约中", "已撤单", "已完成"), states(allAdapter));

        ((ViewPager) activity.findViewById(R.id.leaseorder_viewpager)).setCurrentItem(4, false);
        RecyclerView finished = list(activity, 4);
        LeaseOrderAdapter finishedAdapter = (LeaseOrderAdapter) finished.getAdapter();
        waitUntil(() -> !finishedAdapter.getData().isEmpty());
        assertEquals(List.of("70001"), ids(finishedAdapter));

        RentBrowseJobTest.layOut(finished);
        RentTestSupport.pastDoubleTapWindow();
        finished.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("70001", next.getStringExtra("id"));
    }

    /** The order list of the pager's page at position. */
    private static RecyclerView list(TenantLeaseOrderActivity activity, int position) {
        Fragment[] page = new Fragment[1];
        waitUntil(() -> (page[0] = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.leaseorder_viewpager + ":" + position)) != null
                && page[0].getView() != null);
        return page[0].getView().findViewById(R.id.leaseorderfragment_rcv);
    }

    private static List<String> ids(LeaseOrderAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (OrderDetailBean o : adapter.getData()) {
            ids.add(o.id);
        }
        return ids;
    }

    private static List<String> states(LeaseOrderAdapter adapter) {
        List<String> states = new ArrayList<>();
        for (OrderDetailBean o : adapter.getData()) {
            states.add(o.statusMap);
        }
        return states;
    }
}
