package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pagerPage;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.leasemine.view.ComplaintAppealActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyLeaseOrderActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutOrderDetailActivity;
import com.callenix.zuhaowan.ui.leasemine.view.ReplyEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * From Mine's rent-out orders the owner replies to the renter's review; the detail then
 * shows it. From there the owner also complains about the renter (ComplaintAppealActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyReviewJobTest {

    @Test
    public void ownerRepliesToAReview() throws Exception {
        StubServer server = signedIn("13800000002");

        // Mine → 正常, then the 完成 tab: the finished orders (trial 1 of 50001 too), the reviewed one among them.
        MyLeaseOrderActivity orders = fromMine(R.id.rv_mine_funs_l1, "正常", MyLeaseOrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.myleaseorder_tablayout);
        tabs.getTabAt(4).select();
        RecyclerView finished = pagerPage(orders, R.id.myleaseorder_viewpager, 4).findViewById(R.id.leaseorderfragment_rcv);
        assertEquals(Arrays.asList("1", "70001"), listed(finished, RentOutOrderBean::getId));
        row(finished, 1).performClick();
        RentOutOrderDetailActivity detail = openStarted(orders, RentOutOrderDetailActivity.class);
        TextView review = detail.findViewById(R.id.tv_order_pj);
        waitUntil(() -> review.getText().toString().contains("号不错，就是皮肤少了几个"));
        detail.findViewById(R.id.btn_reply_evaluate).performClick();
        Intent toReply = started(detail, ReplyEvaluateActivity.class);

        ReplyEvaluateActivity reply = Robolectric.buildActivity(ReplyEvaluateActivity.class, toReply).setup().get();
        ((EditText) reply.findViewById(R.id.et_id_reply)).setText("感谢反馈，皮肤正在补充中");
        reply.findViewById(R.id.btn_reply_now).performClick();
        waitUntil(reply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        assertEquals("感谢反馈，皮肤正在补充中", server.store().find("appraises", "order", 70001).get("explain").getAsString());

        // Back on the detail, the reply shows in place of the reply button.
        shadowOf(detail).receiveResult(toReply, Activity.RESULT_OK, new Intent());
        TextView answer = detail.findViewById(R.id.tv_order_hzjs);
        waitUntil(() -> answer.getText().toString().contains("感谢反馈，皮肤正在补充中"));
        assertTrue(review.getText().toString().contains("号不错"));

        // From the same detail the owner complains about the renter (ComplaintAppealActivity), once.
        View complain = detail.findViewById(R.id.btn_huser_ts);
        complain.performClick();
        Intent toComplain = started(detail, ComplaintAppealActivity.class);
        ComplaintAppealActivity form = Robolectric.buildActivity(ComplaintAppealActivity.class, toComplain).setup().get();
        ((EditText) form.findViewById(R.id.bug_content)).setText("租客修改了账号密码");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        JsonObject filed = server.store().find("ownerComplaints", "order", 70001);
        assertEquals("租客修改密码", filed.get("kind").getAsString());
        shadowOf(detail).receiveResult(toComplain, Activity.RESULT_OK, new Intent());
        waitUntil(() -> complain.getVisibility() == View.GONE);
    }
}
