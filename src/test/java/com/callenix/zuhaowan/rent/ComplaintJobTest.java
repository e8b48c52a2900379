package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.order.view.TsComplaintActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MyComplaintOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantComplaintDealDetailActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

import java.util.List;

/**
 * Job 24: the renter complains about an order from its page (menu → 投诉 → TsComplaintActivity),
 * follows it in 我的投诉 and its detail, and answers the owner's proposal.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobTest {

    @Test
    public void job24_complainAboutARunningOrderAndFollowIt() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "9.00");
        String id = Store.s(order, "id");

        NewOrderDetailActivity page = RentTestSupport.orderPage(id);
        page.getTitleBar().getRightView().performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View complain = menu.getContentView().findViewById(R.id.pop_complaint);
        assertEquals(View.VISIBLE, complain.getVisibility());
        complain.performClick();

        TsComplaintActivity ts = openStarted(page, TsComplaintActivity.class);
        TagFlowLayout types = ts.findViewById(R.id.flowlayout_type);
        waitUntil(() -> types.getChildCount() == 4);
        types.getChildAt(0).performClick();
        ((EditText) ts.findViewById(R.id.ts_content)).setText("上号提示密码错误，无法登录");
        ts.findViewById(R.id.ts_btnok).performClick();
        waitUntil(ts::isFinishing);
        assertEquals("投诉成功", latestToast());
        JsonObject complaint = server.store().find("complaints", "order", id);
        assertEquals("账号密码错误", Store.s(complaint, "kind"));
        assertEquals("complaint", Store.s(order, "state"));

        // 我的投诉: the new complaint heads the list and opens its detail.
        MyComplaintOrderActivity mine = Robolectric.buildActivity(MyComplaintOrderActivity.class).setup().get();
        RecyclerView list = RentTestSupport.pagerPage(mine, R.id.complaint_viewpager, 0).findViewById(R.id.rcv_list);
        List<ComplainBean> complaints = rows(list);
        assertEquals(id, complaints.get(0).getDid());
        assertEquals("等待处理", complaints.get(0).status_txt);
        row(list, 0).performClick();
        TenantComplaintDealDetailActivity detail = openStarted(mine, TenantComplaintDealDetailActivity.class);
        assertEquals("上号提示密码错误，无法登录", filled(detail, R.id.tv_ts_re).getText().toString());
        assertEquals("未处理", ((TextView) detail.findViewById(R.id.tv_seller_deal)).getText().toString());
    }

    @Test
    public void job24_agreeingToTheOwnersProposalRefundsIt() throws Exception {
        StubServer server = signedIn("13800000001");
        // Complaint 2401 on order 70001 (8.40): the owner proposed to return 3.00.
        TenantComplaintDealDetailActivity page = Robolectric.buildActivity(TenantComplaintDealDetailActivity.class,
                new Intent().putExtra("id", "2401")).setup().get();
        assertEquals("3元", filled(page, R.id.tv_money_renturn).getText().toString());
        assertEquals("5.4元", ((TextView) page.findViewById(R.id.tv_cost_money)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_buyer_deal).getVisibility());

        // 同意 is chosen by default.
        page.findViewById(R.id.tv_sure_disagree).performClick();
        waitUntil(page::isFinishing);
        assertEquals("已同意处理方案，3.00元已退回余额", latestToast());
        assertEquals("131.50", Store.s(server.store().userById(10001), "money"));
        JsonObject complaint = server.store().find("complaints", "id", 2401);
        assertEquals(1, Store.i(complaint, "buyer_deal_status", 0));
        assertEquals(4, Store.i(complaint, "zt", 0));
    }
}
