package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.LeaseLikeAdapter;
import com.callenix.zuhaowan.bean.FrequentlyLeaseBean;
import com.callenix.zuhaowan.bean.MayLikeBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.search.view.MyRentSearchActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.List;

import stubserver.StubServer;

/**
 * My rental orders on TenantLeaseOrderActivity (Mine → Tenant → 我的租号): the 全部 tab
 * lists the signed-in renter's orders newest first with their state, the 完成 tab only the
 * finished ones, and an order opens its detail page; the search page finds orders by the key chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRentalOrdersJobTest {

    @Test
    public void listsMyOrdersByTabAndOpensOne() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        TenantLeaseOrderActivity activity = RentTestSupport.myOrders();

        RecyclerView all = RentTestSupport.leaseOrderList(activity, 0);
        // 10001 rented 70001 (finished), 70002 (cancelled), booked 70004 and tried 1 and 2 (finished); 70003 is another renter's.
        assertEquals(List.of("70004", "2", "1", "70002", "70001"), listed(all, (OrderDetailBean o) -> o.id));
        assertEquals(List.of("预约中", "已完成", "已完成", "已撤单", "已完成"), listed(all, (OrderDetailBean o) -> o.statusMap));

        ((ViewPager) activity.findViewById(R.id.leaseorder_viewpager)).setCurrentItem(4, false);
        RecyclerView finished = RentTestSupport.leaseOrderList(activity, 4);
        assertEquals(List.of("2", "1", "70001"), listed(finished, (OrderDetailBean o) -> o.id));

        pastDoubleTapWindow();
        row(finished, 2).performClick();
        assertEquals("70001", started(activity, NewOrderDetailActivity.class).getStringExtra("id"));

        // The search page first shows the accounts I rented (not for the cancelled order: 50001 for its trial), then finds by role name.
        activity.getTitleBar().getRightView().performClick();
        MyRentSearchActivity search = openStarted(activity, MyRentSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recycle);
        assertEquals(List.of("50002", "50003", "50001", "50006"), listed(found, FrequentlyLeaseBean::getId));
        search.findViewById(R.id.tv_keyType).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);
        ((EditText) search.findViewById(R.id.et_search)).setText("海岛战神");
        search.findViewById(R.id.iv_search).performClick();
        assertEquals(List.of("70004"), listed(found, (OrderDetailBean o) -> o.id));

        // A search that finds nothing suggests accounts, of the games I rent first (all seven: 50006's by its trial), the cheaper first.
        // 50003 lets the renter play on past the end, so its row is marked 到时不下线.
        server.store().find("accounts", "id", 50003).addProperty("offline", 2);
        ((EditText) search.findViewById(R.id.et_search)).setText("无此角色");
        search.findViewById(R.id.iv_search).performClick();
        waitUntil(() -> found.getAdapter() instanceof LeaseLikeAdapter);
        assertEquals(List.of("50006", "50003", "50002", "50001", "50007", "50008", "50009"), listed(found, MayLikeBean::getId));
        // The rows follow the list's header.
        TextView mark = row(found, 2).findViewById(R.id.ll_time_xiax);
        assertEquals(View.VISIBLE + " 到时不下线", mark.getVisibility() + " " + mark.getText());
    }
}
