package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ExperienceTicketBean;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.free.FreeRentActivity;
import com.callenix.zuhaowan.ui.free.view.ExperienceTicketActivity;
import com.callenix.zuhaowan.ui.free.view.FreeRentDescActivity;
import com.callenix.zuhaowan.ui.free.view.MineFreeExperienceActivity;
import com.callenix.zuhaowan.ui.free.view.MyEcperienceOrderActivity;
import com.callenix.zuhaowan.ui.free.view.activity.FreeChooseActivityActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.order.view.OrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.view.EcperiencePlaceOrderActivity;
import com.callenix.zuhaowan.widget.dragdetail.DragScrollDetailsLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Mine → 免费体验 (MineFreeExperienceActivity) → 体验券 lists the user's tickets; 去使用
 * opens the games open to trial (FreeChooseActivityActivity), a game its trial accounts
 * (FreeRentActivity), an account its detail (FreeRentDescActivity), whose share sends WeChat its 助力
 * card, and EcperiencePlaceOrderActivity orders it with experience tickets, one an hour; the success
 * page and 我体验的订单's row show the order. Experience points buy tickets once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialJobTest {

    @Test
    public void triesAnAccountWithAnExperienceTicketFromMine() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        TenantFragment mine = mineTab(false);
        mineEntry(mine, "免费体验");
        MineFreeExperienceActivity free = openStarted(mine.getActivity(), MineFreeExperienceActivity.class);
        free.findViewById(R.id.ll_experience_ticket).performClick();

        ExperienceTicketActivity tickets = openStarted(free, ExperienceTicketActivity.class);
        RecyclerView usable = RentTestSupport.pagerPage(tickets, R.id.ticket_viewpager, 0).findViewById(R.id.rcv_list);
        assertEquals(List.of("2099-12-31 23:59:59"), listed(usable, (ExperienceTicketBean.ListBean t) -> t.outtime));
        row(usable, 0).findViewById(R.id.tv_goto_free_list).performClick();

        FreeChooseActivityActivity games = openStarted(tickets, FreeChooseActivityActivity.class);
        RecyclerView all = games.findViewById(R.id.rcv_all);
        // The 热门游戏/全部游戏 tabs sit above the grids, one grid showing at a time.
        CommonTabLayout tabs = games.findViewById(R.id.rent_search_tablayout);
        assertEquals(View.GONE, all.getVisibility());
        assertTrue(topOnScreen(tabs) < topOnScreen(games.findViewById(R.id.rcv_hot)));
        ((View) tabs.getTitleView(1).getParent().getParent()).performClick();
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(List.of("王者荣耀", "穿越火线"), listed(all, FreeGameBean.AllEntity::getTitle));
        row(all, 0).performClick();
        FreeRentActivity accounts = openStarted(games, FreeRentActivity.class);
        RecyclerView rows = accounts.findViewById(R.id.recyclerView);
        assertEquals(List.of("50001"), listed(rows, RentListBean::getId));
        row(rows, 0).performClick();

        FreeRentDescActivity detail = openStarted(accounts, FreeRentDescActivity.class);
        TextView rent = detail.findViewById(R.id.tv_rent);
        waitUntil(() -> "立即体验".contentEquals(rent.getText()));
        // Slid down, the first tab (详情) is the account's page: title, game, zone | server, role.
        ((DragScrollDetailsLayout) detail.findViewById(R.id.ddl_goods)).scrollToDownstairsView();
        String view = webPage(detail, R.id.webview);
        assertTrue(view, view.contains("<h3>全英雄 荣耀王者 120皮肤</h3><p>游戏：王者荣耀</p><p>区服：安卓QQ区 | 安卓QQ1区</p><p>角色：荣耀小王</p>"));
        // 助力 is on for 50001: the share button gets the user's share id of it, and the WeChat SDK sends WeChat the mini-program card.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        pastDoubleTapWindow();
        detail.findViewById(R.id.iv_share_1).performClick();
        Intent card = nextScreen(detail);
        assertEquals("com.tencent.mm", card.getComponent().getPackageName());
        JsonObject share = server.store().find("trialShares", "code", "10001-50001");
        assertEquals("/pages/activity/activity/index/index?shareId=" + Store.s(share, "id"), card.getStringExtra("_wxminiprogram_path"));
        pastDoubleTapWindow();
        rent.performClick();

        EcperiencePlaceOrderActivity place = openStarted(detail, EcperiencePlaceOrderActivity.class);
        assertEquals("1张", ((TextView) place.findViewById(R.id.tv_ticket_num)).getText().toString());
        assertEquals("1", ((TextView) place.findViewById(R.id.tv_time_num)).getText().toString());
        ((CheckBox) place.findViewById(R.id.cb_agreement)).setChecked(true);
        List<JsonObject> trials = server.store().table("orders");
        int before = trials.size();
        place.findViewById(R.id.tv_submit_order).performClick();

        waitUntil(place::isFinishing);
        JsonObject trial = trials.get(before);
        assertEquals(50001L, Store.l(trial, "account_id"));
        assertEquals(1, Store.i(trial, "tickets", 0));
        assertEquals(0, Store.i(server.store().find("trialWallets", "user", 10001), "exp_coupon", -1));
        assertEquals("renting", Store.s(server.store().find("accounts", "id", 50001), "state"));
        assertEquals(Store.s(trial, "id"), Store.s(server.store().find("trialTickets", "id", 5), "order"));

        // The success page shows the order and the account's login (50001's: account and password).
        OrderSuccessActivity success = openStarted(place, OrderSuccessActivity.class);
        assertEquals("订单编号:" + Store.s(trial, "id"), ((TextView) success.findViewById(R.id.tv_orderid)).getText().toString());
        assertEquals("wz_rank_001", ((TextView) success.findViewById(R.id.tv_order_zh)).getText().toString());
        // 我体验的订单 lists it first; its row opens the order's page, running, with the login.
        free.findViewById(R.id.rl_mine_experience_order).performClick();
        MyEcperienceOrderActivity triedOrders = openStarted(free, MyEcperienceOrderActivity.class);
        RecyclerView tried = triedOrders.findViewById(R.id.recyclerView);
        assertEquals(Store.s(trial, "id"), listed(tried, (OrderDetailBean o) -> o.id).get(0));
        row(tried, 0).performClick();
        NewOrderDetailActivity page = openStarted(triedOrders, NewOrderDetailActivity.class);
        assertEquals("订单进行中...", filled(page, R.id.tv_order_status).getText().toString());
        assertEquals("wz_rank_001", ((TextView) page.findViewById(R.id.tv_order_zh)).getText().toString());
    }

    /** Points buy a ticket at the rate the page shows, once a day; a second exchange is refused. */
    @Test
    public void experiencePointsBuyOneTicketADay() throws Exception {
        StubServer server = signedIn("13800000001");
        TenantFragment mine = mineTab(false);
        mineEntry(mine, "免费体验");
        MineFreeExperienceActivity page = openStarted(mine.getActivity(), MineFreeExperienceActivity.class);
        TextView points = page.findViewById(R.id.tv_exp_points);
        TextView tickets = page.findViewById(R.id.tv_exp_coupon);
        waitUntil(() -> "250".contentEquals(points.getText()));
        assertEquals("1", tickets.getText().toString());

        page.findViewById(R.id.btn_get_ticket).performClick();
        waitUntil(() -> "150".contentEquals(points.getText()));
        assertEquals("2", tickets.getText().toString());

        page.findViewById(R.id.btn_get_ticket).performClick();
        waitUntil(() -> latestToast().equals("今日兑换次数已用完，明天再来吧"));
        JsonObject wallet = server.store().find("trialWallets", "user", 10001);
        assertEquals(150, Store.i(wallet, "exp_points", 0));
        assertEquals(2, Store.i(wallet, "exp_coupon", 0));
    }
}
