package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.touch;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentHotGameBean;
import com.callenix.zuhaowan.buyno.bean.OrderBean;
import com.callenix.zuhaowan.buyno.bean.SaleBean;
import com.callenix.zuhaowan.buyno.detail.BugNoOrderActivity;
import com.callenix.zuhaowan.buyno.detail.BuyOrderDetailActivity;
import com.callenix.zuhaowan.buyno.detail.OrderSuccessActivity;
import com.callenix.zuhaowan.buyno.detail.PlaceBuyNoOrderActivity;
import com.callenix.zuhaowan.buyno.detail.SaleNoDetailActivity;
import com.callenix.zuhaowan.ui.buy.fragment.BuyHotGameFragment;
import com.callenix.zuhaowan.ui.buy.view.BuyActivity;
import com.callenix.zuhaowan.ui.buy.view.BuyGamenChooseActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Mine → 购买订单 (BugNoOrderActivity); with no order yet its 去买号 leads to the games
 * (BuyGamenChooseActivity), a game's accounts for sale (BuyActivity) and one's detail
 * (SaleNoDetailActivity); PlaceBuyNoOrderActivity loads the trade agents, the buyer picks one,
 * confirms with the pay password and the order is paid from the balance; the order then opens,
 * and once finished shows the sale's account (账号信息) and safety check (安全信息).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyAccountJobTest {

    /** Mine → 购买订单; with no order yet, 去买号 → the game → its accounts for sale (BuyActivity). */
    public static BuyActivity saleList(String game) throws Exception {
        BuyGamenChooseActivity games = gameChoice();
        // Search results and history show only once asked for.
        assertEquals(View.GONE, games.findViewById(R.id.ll_search_view).getVisibility());
        RecyclerView hot = games.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BuyHotGameFragment).findFirst().get().getView().findViewById(R.id.rcv);
        row(hot, listed(hot, RentHotGameBean::getTitle).indexOf(game)).performClick();
        return openStarted(games, BuyActivity.class);
    }

    /** Mine → 购买订单; with no order yet, 去买号 → the games (BuyGamenChooseActivity). */
    private static BuyGamenChooseActivity gameChoice() throws Exception {
        TenantFragment mine = mineTab(false);
        mineEntry(mine, "购买订单");
        BugNoOrderActivity orders = openStarted(mine.getActivity(), BugNoOrderActivity.class);
        waitUntil(() -> orders.findViewById(R.id.btn_go) != null);
        orders.findViewById(R.id.btn_go).performClick();
        return openStarted(orders, BuyGamenChooseActivity.class);
    }

    /** A typed name lists the game; tapped, it opens the game's sales and stays in 历史. */
    @Test
    public void searchedGameOpensItsSalesAndStaysInHistory() throws Exception {
        signedIn("13800000002");
        BuyGamenChooseActivity games = gameChoice();
        ((EditText) games.findViewById(R.id.title_name)).setText("王者");
        ListView found = games.findViewById(R.id.lv_game);
        waitUntil(() -> found.getCount() == 1);
        // The results lie over the games' pager, not below it.
        assertEquals(topOnScreen(games.findViewById(R.id.rent_search_viewpage)), topOnScreen(found));
        found.performItemClick(null, 0, 0);
        BuyActivity buy = openStarted(games, BuyActivity.class);
        assertEquals(List.of("王者荣耀 V8 全英雄 200皮肤"), listed(buy.findViewById(R.id.recyclerView), (SaleBean s) -> s.pn));
        games.findViewById(R.id.ll_search_view).performClick();
        games.findViewById(R.id.ic_history).performClick();
        assertEquals("王者荣耀", ((TextView) found.getAdapter().getView(0, null, found).findViewById(R.id.t2)).getText().toString());
    }

    /** A name typed on over its shown results: a tap on the old row before the answer is no crash; the game then lists again. */
    @Test
    public void nameTypedOnOverShownResultsListsTheGameAgain() throws Exception {
        signedIn("13800000002");
        BuyGamenChooseActivity games = gameChoice();
        EditText name = games.findViewById(R.id.title_name);
        ListView found = games.findViewById(R.id.lv_game);
        name.setText("王者");
        waitUntil(() -> found.getCount() == 1);
        name.append("荣");
        touch(found, found.getChildAt(0));
        waitUntil(() -> found.getCount() == 1);
        found.performItemClick(null, 0, 0);
        BuyActivity buy = openStarted(games, BuyActivity.class);
        assertEquals(List.of("王者荣耀 V8 全英雄 200皮肤"), listed(buy.findViewById(R.id.recyclerView), (SaleBean s) -> s.pn));
    }

    /** Two entries tapped one after the other in the same 历史 panel: every game stays in the history. */
    @Test
    public void historyKeepsEveryGameWhenTwoEntriesAreTappedInTurn() throws Exception {
        signedIn("13800000002");
        BuyGamenChooseActivity games = gameChoice();
        EditText name = games.findViewById(R.id.title_name);
        ListView found = games.findViewById(R.id.lv_game);
        for (String game : List.of("王者荣耀", "和平精英", "英雄联盟")) {
            name.setText(game);
            waitUntil(() -> history(found).equals(List.of(game)));
            found.performItemClick(null, 0, 0);
            openStarted(games, BuyActivity.class);
        }
        name.setText("");
        games.findViewById(R.id.ic_history).performClick();
        assertEquals(List.of("王者荣耀", "和平精英", "英雄联盟"), history(found));
        found.performItemClick(null, 0, 0);
        openStarted(games, BuyActivity.class);
        found.performItemClick(null, 1, 1);
        openStarted(games, BuyActivity.class);
        games.findViewById(R.id.ic_history).performClick();
        games.findViewById(R.id.ic_history).performClick();
        List<String> kept = history(found);
        assertEquals(3, kept.size());
        assertTrue(kept.containsAll(List.of("王者荣耀", "和平精英", "英雄联盟")));
        // The entry tapped last is the most recent, the last of the history.
        assertEquals("和平精英", kept.get(2));
    }

    private static List<String> history(ListView list) {
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.t2)).getText().toString());
        }
        return titles;
    }

    @Test
    public void buyerFindsAnAccountFromMineAndPaysFromTheBalance() throws Exception {
        StubServer server = signedIn("13800000002");
        SpUtil.putPrivateValue("spnameuser", "spnameusermoney", "2360.00");
        baiduStatWithoutDeviceServices();
        BuyActivity buy = saleList("王者荣耀");
        RecyclerView sales = buy.findViewById(R.id.recyclerView);
        assertEquals(List.of("王者荣耀 V8 全英雄 200皮肤"), listed(sales, (SaleBean s) -> s.pn));
        row(sales, 0).performClick();
        SaleNoDetailActivity detail = openStarted(buy, SaleNoDetailActivity.class);
        assertEquals("¥ 300.00", filled(detail, R.id.tv_price).getText().toString());
        assertEquals("角色： 夜色温柔", ((TextView) detail.findViewById(R.id.tv_js)).getText().toString());
        detail.findViewById(R.id.tv_wxts).performClick();
        assertTrue(webPage(openStarted(detail, WebViewUrlActivity.class), R.id.web_view).contains("<h3>购买须知</h3>"));
        // 身份证信息 follows the sale's safety check (idcards).
        assertEquals("身份证信息： 已设置", ((TextView) detail.findViewById(R.id.tv_sfzxx)).getText().toString());
        synchronized (server.store()) {
            server.store().find("saleAccounts", "id", 60001).getAsJsonObject("saleSafety").addProperty("idcards", 0);
        }
        row(sales, 0).performClick();
        SaleNoDetailActivity unset = openStarted(buy, SaleNoDetailActivity.class);
        filled(unset, R.id.tv_price);
        assertEquals("身份证信息： 未设置", ((TextView) unset.findViewById(R.id.tv_sfzxx)).getText().toString());
        detail.findViewById(R.id.btn_buy).performClick();

        PlaceBuyNoOrderActivity activity = openStarted(detail, PlaceBuyNoOrderActivity.class);
        activity.findViewById(R.id.tv_buy_no_xieyi).performClick();
        assertTrue(webPage(openStarted(activity, WebViewUrlActivity.class), R.id.web_view).contains("<h3>购买协议</h3>"));
        RecyclerView agents = activity.findViewById(R.id.recyclerview_kfs);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData().size() == 2);
        row(agents, 0).performClick();
        assertEquals("310.0", ((TextView) activity.findViewById(R.id.tv_buy_no_account)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.edit_qq)).setText("22334455");
        activity.findViewById(R.id.rb_ksjy).performClick();
        activity.findViewById(R.id.cb_checkbox).performClick();
        activity.findViewById(R.id.btn_buy_no).performClick();
        // The pay password dialog (PayDialogActivity) answers with the password.
        started(activity, PayDialogActivity.class);
        activity.onActivityResult(1001, 1001, new Intent().putExtra("payPwd", "246800"));
        waitUntil(activity::isFinishing);

        OrderSuccessActivity success = openStarted(activity, OrderSuccessActivity.class);
        synchronized (server.store()) {
            assertEquals("2050.00", Store.s(server.store().userById(10002), "money"));
            assertEquals("sold", Store.s(server.store().find("saleAccounts", "id", 60001), "state"));
        }
        success.findViewById(R.id.btn_next).performClick();
        BuyOrderDetailActivity order = openStarted(success, BuyOrderDetailActivity.class);
        waitUntil(() -> order.findViewById(R.id.tv_order_zhbh) != null);
        assertEquals("60001", filled(order, R.id.tv_order_zhbh).getText().toString());
        assertEquals("310.00元", ((TextView) order.findViewById(R.id.tv_order_account)).getText().toString());
        // The three steps share one row.
        assertEquals(topOnScreen(order.findViewById(R.id.tab0)), topOnScreen(order.findViewById(R.id.tab2)));
        // The paid order's first step shows the sale's safety check and its seller's real name.
        assertEquals("36级", ((TextView) order.findViewById(R.id.tv_base_qq)).getText().toString());
        assertEquals("未认证", ((TextView) order.findViewById(R.id.tv_base_smrz)).getText().toString());

        // Finished, the order opens on 账号信息 (the sale's account) and 安全信息 shows its safety check.
        synchronized (server.store()) {
            server.store().find("buyOrders", "id", success.getIntent().getStringExtra("orderid")).addProperty("state", "done");
        }
        TenantFragment mine = mineTab(false);
        mineEntry(mine, "购买订单");
        BugNoOrderActivity orders = openStarted(mine.getActivity(), BugNoOrderActivity.class);
        RecyclerView bought = pagerItem(orders.findViewById(R.id.viewpager), 0).findViewById(R.id.recyclerView);
        assertEquals(List.of("已完成"), listed(bought, (OrderBean o) -> o.zt_str));
        row(bought, 0).performClick();
        BuyOrderDetailActivity done = openStarted(orders, BuyOrderDetailActivity.class);
        waitUntil(() -> done.findViewById(R.id.tv_game_num) != null);
        assertEquals("2876543210", ((TextView) done.findViewById(R.id.tv_game_num)).getText().toString());
        assertEquals("Ys#60001wz", ((TextView) done.findViewById(R.id.tv_game_pwd)).getText().toString());
        // 账号信息 shows the sale's heroes, rank, rank frame and skins too.
        assertEquals("108", ((TextView) done.findViewById(R.id.tv_game_yx)).getText().toString());
        assertEquals("荣耀王者", ((TextView) done.findViewById(R.id.tv_game_dw)).getText().toString());
        assertEquals("荣耀王者框", ((TextView) done.findViewById(R.id.tv_game_dwk)).getText().toString());
        assertEquals("200", ((TextView) done.findViewById(R.id.tv_game_pf)).getText().toString());
        done.findViewById(R.id.tab1).performClick();
        waitUntil(() -> done.findViewById(R.id.tv_base_pwd) != null);
        assertEquals("128个", ((TextView) done.findViewById(R.id.tv_base_hysl)).getText().toString());
        assertEquals("正确", ((TextView) done.findViewById(R.id.tv_base_pwd)).getText().toString());
    }

    /** Back from the pay password, the buyer switches 快速交易 to 收齐付款: the order is placed with 收齐付款. */
    @Test
    public void orderIsPlacedWithThePaymentWayChosenLast() throws Exception {
        StubServer server = signedIn("13800000002");
        SpUtil.putPrivateValue("spnameuser", "spnameusermoney", "2360.00");
        PlaceBuyNoOrderActivity activity = Robolectric.buildActivity(PlaceBuyNoOrderActivity.class,
                new Intent().putExtra("id", 60001).putExtra("price", "300.00")).setup().get();
        RecyclerView agents = activity.findViewById(R.id.recyclerview_kfs);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData().size() == 2);
        row(agents, 0).performClick();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.edit_qq)).setText("22334455");
        activity.findViewById(R.id.cb_checkbox).performClick();
        activity.findViewById(R.id.rb_ksjy).performClick();
        activity.findViewById(R.id.btn_buy_no).performClick();
        started(activity, PayDialogActivity.class);
        activity.findViewById(R.id.rb_sqfk).performClick();
        activity.findViewById(R.id.btn_buy_no).performClick();
        started(activity, PayDialogActivity.class);
        activity.onActivityResult(1001, 1001, new Intent().putExtra("payPwd", "246800"));
        waitUntil(activity::isFinishing);
        synchronized (server.store()) {
            assertEquals("3", Store.s(server.store().find("buyOrders", "sale_id", "60001"), "fkway"));
        }
    }
}
