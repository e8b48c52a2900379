package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.leasemine.view.LeaseComplaintDealDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 33: the owner handles a complaint against his account himself: part of the rent goes back. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintSelfDealJobTest {

    @Test
    public void job33_ownerProposesHowAComplaintIsSettled() throws Exception {
        StubServer server = signedIn("13800000002");

        Intent intent = new Intent().putExtra("orderid", "70105").putExtra("tsid", "301");
        LeaseComplaintDealDetailActivity page = Robolectric.buildActivity(LeaseComplaintDealDetailActivity.class, intent).setup().get();
        TextView reason = page.findViewById(R.id.tv_ts_re);
        waitUntil(() -> reason.getText().toString().equals("上号提示密码错误，无法登录"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_hao_deal).getVisibility());

        ((EditText) page.findViewById(R.id.et_retrun_money)).setText("4");
        ((EditText) page.findViewById(R.id.et_hao_ms)).setText("密码已改回，返还部分租金");
        page.findViewById(R.id.tv_hao_suredeal).performClick();
        waitUntil(page::isFinishing);
        assertEquals("处理方案已提交，等待租客确认", latestToast());
        JsonObject complaint = server.store().find("complaints", "id", 301);
        assertEquals(2, complaint.get("seller_deal_status").getAsInt());
        assertEquals("4.00", complaint.get("money_return").getAsString());
    }
}
