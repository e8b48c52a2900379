package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.fill;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pagerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.leasemine.view.LeaseComplaintDealDetailActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyComplaintDealActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MyComplaintOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.ScreenShotActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantComplaintDealDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Mine → 投诉处理 lists the complaint against the owner's account; its detail shows the
 * launcher's screenshots, and the owner settles it himself: part of the rent goes back; the
 * renter's refusal, and the platform called in, then show on the owner's list and page.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintSelfDealJobTest {

    @Test
    public void ownerProposesHowAComplaintIsSettled() throws Exception {
        StubServer server = signedIn("13800000002");

        MyComplaintDealActivity complaints = fromMine(R.id.rv_mine_funs_l2, "投诉处理", MyComplaintDealActivity.class);
        RecyclerView all = pagerPage(complaints, R.id.complaint_viewpager, 0).findViewById(R.id.rcv_list);
        List<String> ids = listed(all, ComplainBean::getId);
        row(all, ids.indexOf("301")).performClick();
        LeaseComplaintDealDetailActivity page = openStarted(complaints, LeaseComplaintDealDetailActivity.class);
        TextView reason = page.findViewById(R.id.tv_ts_re);
        waitUntil(() -> reason.getText().toString().equals("上号提示密码错误，无法登录"));
        // The seller's number is the owner's, not the renter's.
        assertEquals("10002", ((TextView) page.findViewById(R.id.tv_huserid)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_hao_deal).getVisibility());
        // 扣除保证金 is chosen by default, and looks chosen.
        assertNotEquals(fill(page.findViewById(R.id.tv_bzmoney_disagree)), fill(page.findViewById(R.id.tv_bzmoney_agree)));

        page.findViewById(R.id.tv_view_screenshot).performClick();
        ScreenShotActivity shots = openStarted(page, ScreenShotActivity.class);
        assertEquals(Arrays.asList("https://www.rentapp.example/static/shot/7305-1.jpg"), rows(shots.findViewById(R.id.rcv_screen_shot)));

        ((EditText) page.findViewById(R.id.et_retrun_money)).setText("4");
        ((EditText) page.findViewById(R.id.et_hao_ms)).setText("密码已改回，返还部分租金");
        page.findViewById(R.id.tv_hao_suredeal).performClick();
        waitUntil(page::isFinishing);
        assertEquals("处理方案已提交，等待租客确认", latestToast());
        JsonObject complaint = server.store().find("complaints", "id", 301);
        assertEquals(2, complaint.get("seller_deal_status").getAsInt());
        assertEquals("4.00", complaint.get("money_return").getAsString());

        // The renter refuses it with a reason: 租号投诉 → the complaint → 不同意.
        signIn(server, "13800000003");
        MyComplaintOrderActivity his = mineEntry(mineTab(false), "租号投诉", MyComplaintOrderActivity.class);
        RecyclerView hisAll = pagerPage(his, R.id.complaint_viewpager, 0).findViewById(R.id.rcv_list);
        row(hisAll, listed(hisAll, ComplainBean::getId).indexOf("301")).performClick();
        TenantComplaintDealDetailActivity answer = openStarted(his, TenantComplaintDealDetailActivity.class);
        filled(answer, R.id.tv_money_renturn);
        answer.findViewById(R.id.tv_ruser_disagree).performClick();
        ((EditText) answer.findViewById(R.id.et_buyer_deal)).setText("密码还是错的");
        answer.findViewById(R.id.tv_sure_disagree).performClick();
        waitUntil(answer::isFinishing);

        // The owner's list and page show his proposal and the refusal.
        signIn(server, "13800000002");
        complaints = fromMine(R.id.rv_mine_funs_l2, "投诉处理", MyComplaintDealActivity.class);
        all = pagerPage(complaints, R.id.complaint_viewpager, 0).findViewById(R.id.rcv_list);
        View row = row(all, listed(all, ComplainBean::getId).indexOf("301"));
        assertEquals("不同意", ((TextView) row.findViewById(R.id.tv_buyer_deal_status)).getText().toString());
        assertEquals("客服介入中", ((TextView) row.findViewById(R.id.leaseorder_item_ordertype)).getText().toString());
        row.performClick();
        page = openStarted(complaints, LeaseComplaintDealDetailActivity.class);
        assertEquals("4元", filled(page, R.id.tv_money_renturn).getText().toString());
        assertEquals("不同意", ((TextView) page.findViewById(R.id.tv_buyer_deal_status_l)).getText().toString());
        assertEquals("密码还是错的", ((TextView) page.findViewById(R.id.tv_ru_msg)).getText().toString());
    }

    @Test
    public void aLoneDecimalPointAsTheReturnedAmountIsRefused() throws Exception {
        signedIn("13800000002");

        MyComplaintDealActivity complaints = fromMine(R.id.rv_mine_funs_l2, "投诉处理", MyComplaintDealActivity.class);
        RecyclerView all = pagerPage(complaints, R.id.complaint_viewpager, 0).findViewById(R.id.rcv_list);
        row(all, listed(all, ComplainBean::getId).indexOf("301")).performClick();
        LeaseComplaintDealDetailActivity page = openStarted(complaints, LeaseComplaintDealDetailActivity.class);
        TextView reason = page.findViewById(R.id.tv_ts_re);
        waitUntil(() -> reason.getText().toString().equals("上号提示密码错误，无法登录"));
        ((EditText) page.findViewById(R.id.et_retrun_money)).setText(".");
        page.findViewById(R.id.tv_hao_suredeal).performClick();
        assertEquals("请输入返还金额", latestToast());
    }
}
