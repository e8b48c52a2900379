package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutOrderDetailActivity;
import com.callenix.zuhaowan.ui.leasemine.view.ReplyEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 32: the owner replies to the renter's review from the order detail; the detail then shows it. */
@RunWith(RobolectricTestRunner.class)
public class ReplyReviewJobTest {

    @Test
    public void job32_ownerRepliesToAReview() throws Exception {
        StubServer server = signedIn("13800000002");

        Intent open = new Intent().putExtra("orderId", "70001");
        RentOutOrderDetailActivity detail = Robolectric.buildActivity(RentOutOrderDetailActivity.class, open).setup().get();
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
    }
}
