package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyVavationAdapter;
import com.callenix.zuhaowan.adapter.MypromoAdapter;
import com.callenix.zuhaowan.adapter.MypromodetailAdapter;
import com.callenix.zuhaowan.rent.RentTestSupportAccess;
import com.callenix.zuhaowan.ui.activitys.view.MyPopularizeActivity;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.mine.view.MyMoneryPromotionActivity;
import com.callenix.zuhaowan.ui.mine.view.MyPromotionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 39: the cash promotion (我的现金推广 → 推广详情) pays per finished order of my accounts in the
 * issue; the holiday invite campaign (大撒币 → 我的推广) pays per invitee who has finished a rental.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {

    @Test
    public void job39_promotionEarningsCountFinishedOrdersOfTheIssue() throws Exception {
        StubServer server = server();
        signIn(server, "13800000002");
        MyMoneryPromotionActivity page = Robolectric.buildActivity(MyMoneryPromotionActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        MypromoAdapter rows = (MypromoAdapter) list.getAdapter();
        waitUntil(() -> !rows.getData().isEmpty());
        // June 2021: 50002 finished 70001; 50001's order was cancelled and 50003's is under complaint.
        assertEquals(1, rows.getData().size());
        assertEquals("50002", rows.getData().get(0).getHaoId());
        assertEquals("1", rows.getData().get(0).getTotalC());
        assertEquals("2.00", rows.getData().get(0).getTotalCashGet());

        RentTestSupportAccess.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        MyPromotionDetailActivity detail = Robolectric.buildActivity(MyPromotionDetailActivity.class, open).setup().get();
        assertEquals("奖励金:2.00", ((TextView) detail.findViewById(R.id.mypromo_detail_jlmonery)).getText().toString());
        MypromodetailAdapter orders = (MypromodetailAdapter) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> !orders.getData().isEmpty());
        assertEquals("70001", orders.getData().get(0).getDingdanId());
        assertEquals("lihua01", orders.getData().get(0).getZukeUserid());
    }

    @Test
    public void job39_holidayInvitesPayForInviteesWhoRented() throws Exception {
        StubServer server = server();
        signIn(server, "13800000001");
        VavationActivity page = Robolectric.buildActivity(VavationActivity.class).setup().get();
        TextView award = page.findViewById(R.id.activitys_myamount);
        waitUntil(() -> award.getText().length() > 0);
        assertEquals("5.00", ((TextView) page.findViewById(R.id.activitys_tjamount)).getText().toString());
        // Of 10001's two invitees only zhaolei has finished a rental.
        assertEquals("已获得的奖励：5.00元", award.getText().toString());

        page.findViewById(R.id.activitys_gotomytuiguan).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("https://www.rentapp.example/m/apprec/reg.html?uid=10001", open.getStringExtra("url"));
        MyPopularizeActivity mine = Robolectric.buildActivity(MyPopularizeActivity.class, open).setup().get();
        MyVavationAdapter rows = (MyVavationAdapter) ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> rows.getData().size() == 2);
        assertEquals("wx_8f3a21", rows.getData().get(0).getUserid());
        assertEquals("0.00", rows.getData().get(0).getCashAnli());
        assertEquals("zhaolei", rows.getData().get(1).getUserid());
        assertEquals("5.00", rows.getData().get(1).getCashAnli());
    }
}
