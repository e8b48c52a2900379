package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyVavationAdapter;
import com.callenix.zuhaowan.bean.MyPromoBean;
import com.callenix.zuhaowan.bean.MyPromoDetailBean;
import com.callenix.zuhaowan.ui.activitys.view.MyPopularizeActivity;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.mine.view.MyMoneryPromotionActivity;
import com.callenix.zuhaowan.ui.mine.view.MyPromotionDetailActivity;

import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * The cash promotion (Mine → 现金推广 → 推广详情) pays per finished order of my accounts in the
 * issue; the holiday invite campaign (大撒币 → 我的推广) pays per invitee who has finished a rental.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {

    @Test
    public void promotionEarningsCountFinishedOrdersOfTheIssue() throws Exception {
        StubServer server = signedIn("13800000002");
        // The campaign is on: the home tab's switchers say so, and leave the flag the owner page reads.
        server.store().config().getAsJsonObject("switchers").addProperty("hdMillionStatus", "1");
        SharedPreferencesUtils.setParam("spnameuser", "hd_million_status", 1);
        MyMoneryPromotionActivity page = fromMine(R.id.rv_mine_funs_l2, "现金推广", MyMoneryPromotionActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<MyPromoBean.ListEntity> rows = rows(list);
        // June 2021: 50002 finished 70001 and 50001 its trial 1; 50001's order was cancelled and 50003's is under complaint.
        assertEquals(2, rows.size());
        assertEquals("50002", rows.get(1).getHaoId());
        assertEquals("1", rows.get(1).getTotalC());
        assertEquals("2.00", rows.get(1).getTotalCashGet());

        row(list, 1).performClick();
        MyPromotionDetailActivity detail = openStarted(page, MyPromotionDetailActivity.class);
        assertEquals("奖励金:2.00", ((TextView) detail.findViewById(R.id.mypromo_detail_jlmonery)).getText().toString());
        List<MyPromoDetailBean> orders = rows(detail.findViewById(R.id.recyclerView));
        assertEquals("70001", orders.get(0).getDingdanId());
        assertEquals("lihua01", orders.get(0).getZukeUserid());
    }

    @Test
    public void holidayInvitesPayForInviteesWhoRented() throws Exception {
        signedIn("13800000001");
        VavationActivity page = Robolectric.buildActivity(VavationActivity.class).setup().get();
        TextView award = filled(page, R.id.activitys_myamount);
        assertEquals("5.00", ((TextView) page.findViewById(R.id.activitys_tjamount)).getText().toString());
        // Of 10001's two invitees only zhaolei has finished a rental.
        assertEquals("已获得的奖励：5.00元", award.getText().toString());
        page.findViewById(R.id.activitys_rule).performClick();
        assertTrue(webPage(openStarted(page, WebViewUrlActivity.class), R.id.web_view).contains("<h3>活动规则</h3>"));

        page.findViewById(R.id.activitys_gotomytuiguan).performClick();
        Intent open = started(page, MyPopularizeActivity.class);
        assertEquals("https://www.rentapp.example/m/apprec/reg.html?uid=10001", open.getStringExtra("url"));
        MyPopularizeActivity mine = Robolectric.buildActivity(MyPopularizeActivity.class, open).setup().get();
        // The list sits in popu_swiprf, through which the page refreshes it.
        assertSame(mine.findViewById(R.id.popu_swiprf), mine.findViewById(R.id.recyclerView).getParent());
        MyVavationAdapter rows = (MyVavationAdapter) ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> rows.getData().size() == 2);
        assertEquals("wx_8f3a21", rows.getData().get(0).getUserid());
        assertEquals("0.00", rows.getData().get(0).getCashAnli());
        assertEquals("zhaolei", rows.getData().get(1).getUserid());
        assertEquals("5.00", rows.getData().get(1).getCashAnli());
    }
}
