package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pagerPage;
import static com.callenix.zuhaowan.rent.RentTestSupport.runningRental;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.chat.ChatActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyLeaseOrderActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutOrderDetailActivity;
import com.callenix.zuhaowan.ui.search.view.RentOutOrderSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * Mine → 预约 lists the owner's booked order; its detail (no complaint button): the owner cancels a booked order
 * (the renter is refunded) and puts the renter on the blacklist, then takes him off it; a running order with no review offers neither 取消 nor 回复.
 * From the order page: its chat entry opens chat for a merchant (开启即时聊天功能 first) and is refused to a non-merchant.
 */
@RunWith(RobolectricTestRunner.class)
public class RentOutOrderJobTest {

    @Test
    public void ownerCancelsABookedOrderAndBlacklistsTheRenter() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonObject renter = server.store().userById(10001);

        // Mine → the order grid's 预约: the booked orders, where the renter's booking is listed.
        MyLeaseOrderActivity orders = fromMine(R.id.rv_mine_funs_l1, "预约", MyLeaseOrderActivity.class);
        RecyclerView booked = pagerPage(orders, R.id.myleaseorder_viewpager, 2).findViewById(R.id.leaseorderfragment_rcv);
        assertEquals(Arrays.asList("70004"), listed(booked, RentOutOrderBean::getId));
        row(booked, 0).performClick();
        RentOutOrderDetailActivity page = openStarted(orders, RentOutOrderDetailActivity.class);
        TextView state = page.findViewById(R.id.rentoutorder_item_ordertype);
        waitUntil(() -> state.getText().toString().equals("预约中"));
        assertEquals("角色名：海岛战神", ((TextView) page.findViewById(R.id.tv_home_deal)).getText().toString());
        View cancel = page.findViewById(R.id.btn_cancel_order);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // A future booking can be neither complained about nor appealed: no blank 投诉/申诉 button.
        assertEquals(View.GONE, page.findViewById(R.id.btn_huser_ts).getVisibility());

        cancel.performClick();
        waitUntil(() -> shownDialog(page) != null);
        shownDialog(page).getView().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> state.getText().toString().equals("已撤单"));
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals("cancelled", server.store().find("orders", "id", 70004).get("state").getAsString());
        assertEquals("133.30", renter.get("money").getAsString());

        TextView black = page.findViewById(R.id.tv_add_black_name);
        assertEquals("加入黑名单", black.getText().toString());
        page.findViewById(R.id.ll_add_black_name).performClick();
        waitUntil(() -> shownDialog(page) != null);
        ((EditText) shownDialog(page).getView().findViewById(R.id.add_content)).setText("修改了账号密码");
        shownDialog(page).getView().findViewById(R.id.tv_ensure).performClick();
        waitUntil(() -> black.getText().toString().equals("移除黑名单"));
        assertNotNull(blacklisted(server, 10002, 10001));

        page.findViewById(R.id.ll_add_black_name).performClick();
        waitUntil(() -> black.getText().toString().equals("加入黑名单"));
        assertNull(blacklisted(server, 10002, 10001));
    }

    @Test
    public void aRunningOrderOffersNeitherCancelNorReplyAndChatOpensForAMerchantOnly() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonObject order = runningRental(server, "7.20");
        String running = order.get("id").getAsString();
        // On an account listed through the app: its role name is on the account, with no login record.
        order.addProperty("account_id", 50005);
        server.store().find("accounts", "id", 50005).addProperty("role", "绝版大师");

        // Mine → 正常: the running order is listed among the normal ones; its detail.
        MyLeaseOrderActivity orders = fromMine(R.id.rv_mine_funs_l1, "正常", MyLeaseOrderActivity.class);
        RecyclerView normal = pagerPage(orders, R.id.myleaseorder_viewpager, 1).findViewById(R.id.leaseorderfragment_rcv);
        row(normal, listed(normal, RentOutOrderBean::getId).indexOf(running)).performClick();
        RentOutOrderDetailActivity page = openStarted(orders, RentOutOrderDetailActivity.class);
        TextView state = page.findViewById(R.id.rentoutorder_item_ordertype);
        waitUntil(() -> state.getText().toString().equals("租用中"));
        assertEquals("角色名：绝版大师", ((TextView) page.findViewById(R.id.tv_home_deal)).getText().toString());
        // 取消 is for a booking not yet started, 回复 for a review: neither is offered here.
        assertEquals(View.GONE, page.findViewById(R.id.btn_cancel_order).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_reply_evaluate).getVisibility());

        // Chat closed in his settings: the entry shows and offers 开启; once stored open the page reloads and it opens the order's chat.
        View chat = page.findViewById(R.id.td_chat);
        assertEquals(View.VISIBLE, chat.getVisibility());
        state.setText("");
        openChat(page);
        waitUntil(() -> state.getText().toString().equals("租用中"));
        assertEquals("open", server.store().find("ownerSettings", "user", 10002).get("imStatus").getAsString());
        chat.performClick();
        assertEquals(running, started(page, ChatActivity.class).getStringExtra("did"));

        // 李华 (sale_level 0) on his finished order 70003: the entry shows, but 开启 is refused and his page stays as it was.
        signIn(server, "13800000001");
        MyLeaseOrderActivity his = fromMine(R.id.rv_mine_funs_l1, "正常", MyLeaseOrderActivity.class);
        ((TabLayout) his.findViewById(R.id.myleaseorder_tablayout)).getTabAt(4).select();
        RecyclerView finished = pagerPage(his, R.id.myleaseorder_viewpager, 4).findViewById(R.id.leaseorderfragment_rcv);
        row(finished, listed(finished, RentOutOrderBean::getId).indexOf("70003")).performClick();
        RentOutOrderDetailActivity hisPage = openStarted(his, RentOutOrderDetailActivity.class);
        waitUntil(() -> ((TextView) hisPage.findViewById(R.id.rentoutorder_item_ordertype)).getText().toString().equals("已完成"));
        assertEquals(View.VISIBLE, hisPage.findViewById(R.id.td_chat).getVisibility());
        openChat(hisPage);
        waitUntil(() -> latestToast().equals("仅商户可开启IM聊天"));
        assertNull(server.store().find("ownerSettings", "user", 10001));
        assertEquals(View.VISIBLE, hisPage.findViewById(R.id.td_chat).getVisibility());
        assertNull(shadowOf(hisPage).peekNextStartedActivity());
    }

    /** Taps the order page's chat entry, its 开启即时聊天功能, then the notice's 开启. */
    private static void openChat(RentOutOrderDetailActivity page) {
        page.findViewById(R.id.td_chat).performClick();
        waitUntil(() -> shownDialog(page) != null);
        TextView offer = shownDialog(page).getView().findViewById(R.id.btn_dialog_ok);
        assertEquals("开启即时聊天功能", offer.getText().toString());
        offer.performClick();
        waitUntil(() -> shownDialog(page) != null && shownDialog(page).getView().findViewById(R.id.btn_dialog_kf) != null);
        shownDialog(page).getView().findViewById(R.id.btn_dialog_kf).performClick();
    }

    @Test
    public void twoSearchesAndTheClearControlEmptiesTheHistory() throws Exception {
        signedIn("13800000002");

        // Mine → 预约 → 搜索, twice: the search page lists both words, and its 清空 empties the history.
        MyLeaseOrderActivity orders = fromMine(R.id.rv_mine_funs_l1, "预约", MyLeaseOrderActivity.class);
        RentOutOrderSearch search = null;
        for (String word : new String[]{"70004", "海岛战神", null}) {
            orders.findViewById(R.id.myleaseorder_title_search).performClick();
            search = openStarted(orders, RentOutOrderSearch.class);
            if (word == null) break;
            ((EditText) search.findViewById(R.id.et_search)).setText(word);
            search.findViewById(R.id.iv_search).performClick();
            orders = openStarted(search, MyLeaseOrderActivity.class);
        }
        // 搜索 shows its placeholder image, as the page's other image buttons do.
        assertNotNull(((ImageView) search.findViewById(R.id.iv_search)).getDrawable());
        TagFlowLayout history = search.findViewById(R.id.history_flowlayout);
        assertEquals(2, history.getChildCount());
        search.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void searchesByRoleNameAndByAWordOfTheTitle() throws Exception {
        signedIn("13800000002");

        // Mine → 预约 → 搜索 by 角色名, then by a word of the 标题: each lists the booked order whose row shows them.
        MyLeaseOrderActivity orders = searched(fromMine(R.id.rv_mine_funs_l1, "预约", MyLeaseOrderActivity.class), 2, "海岛战神");
        assertEquals(Arrays.asList("70004"), listed(booked(orders), RentOutOrderBean::getId));
        orders = searched(orders, 3, "满级");
        assertEquals(Arrays.asList("70004"), listed(booked(orders), RentOutOrderBean::getId));
        // A word that fits none lists nothing.
        orders = searched(orders, 3, "无此号");
        BaseQuickAdapter<?, ?> none = (BaseQuickAdapter<?, ?>) booked(orders).getAdapter();
        waitUntil(() -> none.getEmptyView() != null);
        assertEquals(0, none.getData().size());

        // The search history lives as long as the app (here the class's other tests): 清空 it.
        orders.findViewById(R.id.myleaseorder_title_search).performClick();
        openStarted(orders, RentOutOrderSearch.class).findViewById(R.id.tv_clear).performClick();
    }

    /** The result page of a search from the order list's 搜索, by the key type of that popup row. */
    private static MyLeaseOrderActivity searched(MyLeaseOrderActivity orders, int keyRow, String word) {
        orders.findViewById(R.id.myleaseorder_title_search).performClick();
        RentOutOrderSearch search = openStarted(orders, RentOutOrderSearch.class);
        search.findViewById(R.id.tv_keyType).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(keyRow);
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        search.findViewById(R.id.iv_search).performClick();
        return openStarted(search, MyLeaseOrderActivity.class);
    }

    private static RecyclerView booked(MyLeaseOrderActivity orders) {
        return pagerPage(orders, R.id.myleaseorder_viewpager, 2).findViewById(R.id.leaseorderfragment_rcv);
    }

    private static JsonObject blacklisted(StubServer server, long owner, long user) {
        for (JsonObject row : server.store().where("blacklist", "owner", owner)) {
            if (row.get("user").getAsLong() == user) {
                return row;
            }
        }
        return null;
    }
}
