package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.collectPage;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.view.AccountCommentActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescSearchActivity;
import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * An account's detail (NewRentDescActivity, from the Collect tab's list) shows its
 * rentable hours and terms, the owner's description and pictures, opened large in
 * CirclePicActivity, the latest review and the owner's other accounts; 查看全部评论 lists the
 * reviews (AccountCommentActivity), an equipment row with a detail opens its 装备描述
 * (NewRentDescSearchActivity), and the share menu reaches the share SDK (no QQ client here).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailJobTest {

    @Test
    public void detailShowsPicturesReviewsAndSeriesAndShares() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject collect = new JsonObject();
        collect.addProperty("user", 10001);
        collect.addProperty("account_id", 50002);
        server.store().insert("collects", collect);
        JsonObject account = server.store().find("accounts", "id", 50002);
        account.addProperty("rent_time_start", 9);
        account.addProperty("rent_time_end", 23);
        account.addProperty("min_hours", 6);
        account.addProperty("equipment", "1_101_0");
        // The renter plays on past the end (到时不下线) on this account and on 50001, one of the owner's others.
        account.addProperty("offline", 2);
        server.store().find("accounts", "id", 50001).addProperty("offline", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView collected = collectPage(main, 0).findViewById(R.id.rcv);
        rows(collected);
        pastDoubleTapWindow();
        row(collected, 0).performClick();
        Intent open = nextScreen(main);
        assertEquals("50002", open.getStringExtra("id"));
        NewRentDescActivity page = Robolectric.buildActivity(NewRentDescActivity.class, open).setup().get();
        assertEquals("星耀段位，80皮肤，可打排位。", filled(page, R.id.tv_accountdescripe).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_offerlin).getVisibility());
        // The title row (back, title, menu) overlays the page's top, the cover; the 装备 rows follow the account's details.
        View bar = page.findViewById(R.id.rel_title), titleBar = page.findViewById(R.id.title_bar);
        assertEquals(bar, titleBar.getParent());
        assertEquals(titleBar, page.findViewById(R.id.tv_title).getParent());
        assertEquals(titleBar, page.findViewById(R.id.fram_back).getParent());
        assertEquals(topOnScreen(page.findViewById(R.id.item1_imgpic)), topOnScreen(bar));
        assertTrue(topOnScreen(page.findViewById(R.id.ll_equia_des)) > topOnScreen(page.findViewById(R.id.tv_zq_oms)));
        assertEquals("可租时段9:00-23:00，6小时起租，最长可租24小时", filled(page, R.id.tv_zq_oms).getText().toString());
        // The title row fades in over the cover, then turns white with 账号 marked; 账号 scrolls back to the top.
        View scroll = page.findViewById(R.id.judnest_scrollview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.scrollTo(0, 150);
        assertTrue(Color.alpha(((ColorDrawable) bar.getBackground()).getColor()) < 255);
        scroll.scrollTo(0, 300);
        assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) page.findViewById(R.id.title_account)).getCurrentTextColor());
        page.findViewById(R.id.title_account).performClick();
        assertEquals(0, scroll.getScrollY());
        assertEquals("号不错，就是皮肤少了几个", filled(page, R.id.tv_appraise_buyer_r_n).getText().toString());
        // The owner's cancel percentage, as 出租账号 → 设置 stored it.
        assertEquals("撤单扣除租金比例：20%", ((TextView) page.findViewById(R.id.tv_account_rentcancel_percent)).getText().toString());
        // The owner's other listed accounts.
        assertEquals(List.of("50001", "50003"), listed(page.findViewById(R.id.recycle_recomm), AccountRecommBean.ListBean::getId));
        // 50001's row is marked 到时不下线.
        TextView playsOn = row(page.findViewById(R.id.recycle_recomm), 0).findViewById(R.id.ll_time_xiax);
        assertEquals(View.VISIBLE, playsOn.getVisibility());
        assertEquals("到时不下线", playsOn.getText().toString());
        // The 英雄 row (李白, with a picture) has a detail: 装备描述 lists the account's pictured items under 英雄.
        row(page.findViewById(R.id.recycle_equipment), 0).performClick();
        NewRentDescSearchActivity gear = openStarted(page, NewRentDescSearchActivity.class);
        RecyclerView gearItems = gear.findViewById(R.id.recycle_data);
        waitUntil(() -> gearItems.getAdapter().getItemCount() == 2);
        assertEquals("李白", ((TextView) row(gearItems, 1).findViewById(R.id.item_rightinfo_name)).getText().toString());

        XBanner banner = page.findViewById(R.id.xbanner);
        assertEquals("/2", ((TextView) page.findViewById(R.id.tv_shot_num)).getText().toString());
        layOut(banner);
        banner.getViewPager().getChildAt(0).performClick();
        assertEquals(2, ((List<?>) started(page, CirclePicActivity.class).getSerializableExtra("listPic")).size());

        page.findViewById(R.id.ll_comment_detail).performClick();
        AccountCommentActivity comments = Robolectric.buildActivity(AccountCommentActivity.class,
                started(page, AccountCommentActivity.class)).setup().get();
        assertEquals("（1）", ((TextView) comments.findViewById(R.id.tv_account_appraise_count)).getText().toString());
        assertEquals(List.of("号不错，就是皮肤少了几个"), listed(comments.findViewById(R.id.recyclerview), (RentAppraiseBean r) -> r.buyerRN));

        page.findViewById(R.id.fram_menubg).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        waitUntil(() -> "分享失败".equals(latestToast()));
    }
}
