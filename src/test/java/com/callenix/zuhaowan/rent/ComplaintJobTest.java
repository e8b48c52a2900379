package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.fill;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.LoadingDialog;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.owner.OwnerTestSupport;
import com.callenix.zuhaowan.ui.chat.ChatActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyComplaintDealActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.order.view.TsComplaintActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateCustomerServiceActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MoreProcessInfoActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MyComplaintOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.ScreenShotActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantComplaintDealDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The renter complains about an order from its page (menu → 投诉 → TsComplaintActivity),
 * with a screenshot where the type asks for one, follows it in Mine → 租号投诉 and its detail
 * (查看截图 shows the screenshot), answers the owner's proposal, and rates the customer service
 * that closed a complaint (order page → 更多处理信息 → 评价客服).
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobTest {

    @Test
    public void complainWithAScreenshotAndFollowIt() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject order = RentTestSupport.runningRental(server, "9.00");
        // On 50002, logged into through the launcher (auto_login 1): the page first asks AppFace/IndexV2 whether it may complain.
        order.addProperty("account_id", 50002);
        // 账号被封禁 first offers customer service (needShowKF).
        server.store().block("campaign").getAsJsonObject("complaint").getAsJsonArray("types").get(1).getAsJsonObject().addProperty("needShowKF", 1);
        String id = Store.s(order, "id");

        NewOrderDetailActivity page = RentTestSupport.orderPage(id);
        // 号主小王's chat is closed (the seed's owner settings): no 联系号主, and 投诉 goes straight to the form.
        assertEquals(View.GONE, page.findViewById(R.id.ll_call_master).getVisibility());
        page.getTitleBar().getRightView().performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View complain = menu.getContentView().findViewById(R.id.pop_complaint);
        assertEquals(View.VISIBLE, complain.getVisibility());
        complain.performClick();

        TsComplaintActivity ts = openStarted(page, TsComplaintActivity.class);
        TagFlowLayout types = ts.findViewById(R.id.flowlayout_type);
        waitUntil(() -> types.getChildCount() == 4);
        // 账号被封禁 asks for a screenshot; the album hands one back as a phone's picker does.
        types.getChildAt(1).performClick();
        // The chosen type's white word reads on its fill (contrast at least 3:1).
        assertTrue(Color.luminance(fill(((ViewGroup) types.getChildAt(1)).getChildAt(0))) < 0.3f);
        ((EditText) ts.findViewById(R.id.ts_content)).setText("上号提示账号被封禁");
        ArrayList<String> picked = new ArrayList<>(List.of(pictureInMediaStore(ts)));
        ts.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        ts.findViewById(R.id.ts_btnok).performClick();
        waitUntil(() -> shownDialog(ts) != null);
        View ask = shownDialog(ts).getView();
        assertEquals("联系客服", ((TextView) ask.findViewById(R.id.btn_dialog_kf)).getText().toString());
        assertEquals("继续投诉", ((TextView) ask.findViewById(R.id.btn_dialog_ts)).getText().toString());
        ask.findViewById(R.id.btn_dialog_ts).performClick();
        waitUntil(ts::isFinishing);
        assertEquals("投诉成功", latestToast());
        JsonObject complaint;
        synchronized (server.store()) {
            complaint = server.store().find("complaints", "order", id);
            assertEquals("账号被封禁", Store.s(complaint, "kind"));
            assertEquals("complaint", Store.s(order, "state"));
        }
        // The app joins the uploaded pictures' addresses with "|".
        String shot = Store.s(complaint, "imgs").split("\\|")[0];
        assertTrue(shot, shot.contains("/uploadpic/"));

        // Mine → 租号投诉: the new complaint heads the list and opens its detail and screenshot.
        MyComplaintOrderActivity mineList = complaintsFromMine();
        // 清除 waits for a typed search.
        assertEquals(View.GONE, mineList.findViewById(R.id.rl_delete).getVisibility());
        RecyclerView list = firstTab(mineList);
        assertEquals(id, listed(list, ComplainBean::getDid).get(0));
        // A search from this first tab also asks on the tab built beside it, not yet shown, as the same signed-in user.
        search(mineList, id);
        RecyclerView pending = RentTestSupport.pagerPage(mineList, R.id.complaint_viewpager, 1).findViewById(R.id.rcv_list);
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().isEmpty() || "".equals(SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "")));
        assertNotEquals("", SpUtil.getPrivateValue("spnameuser", "spnameusertoken", ""));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        waitUntil(() -> listed(list, ComplainBean::getDid).equals(List.of(id)));
        // The open complaint's row shows no platform outcome (its box is hidden, word and all).
        assertFalse(row(list, 0).findViewById(R.id.tv_platform_deal).isShown());
        row(list, 0).performClick();
        TenantComplaintDealDetailActivity detail = openStarted(mineList, TenantComplaintDealDetailActivity.class);
        assertEquals("上号提示账号被封禁", filled(detail, R.id.tv_ts_re).getText().toString());
        assertEquals("未处理", ((TextView) detail.findViewById(R.id.tv_seller_deal)).getText().toString());
        // No proposal yet: nothing to agree to, so no 确定 (it would send a proposal that does not exist).
        assertFalse(detail.findViewById(R.id.tv_sure_disagree).isShown());
        detail.findViewById(R.id.tv_view_screenshot).performClick();
        ScreenShotActivity shots = openStarted(detail, ScreenShotActivity.class);
        assertEquals(List.of(shot), listed(shots.findViewById(R.id.rcv_screen_shot), (String url) -> url));
    }

    /**
     * Once 号主小王 has opened IM chat, the renter's page of an order on his account offers
     * 联系号主, which opens the order's chat, and 投诉 first points the renter to him.
     */
    @Test
    public void anOwnerWithChatOpenIsOfferedBeforeTheComplaint() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        synchronized (server.store()) {
            server.store().find("ownerSettings", "user", 10002).addProperty("imStatus", "open");
        }
        String id = Store.s(RentTestSupport.runningRental(server, "9.00"), "id");

        NewOrderDetailActivity page = RentTestSupport.orderPage(id);
        View callOwner = page.findViewById(R.id.ll_call_master);
        assertEquals(View.VISIBLE, callOwner.getVisibility());
        callOwner.performClick();
        assertEquals(id, started(page, ChatActivity.class).getStringExtra("did"));
        page.getTitleBar().getRightView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_complaint).performClick();
        waitUntil(() -> shownDialog(page) != null);
        View offer = shownDialog(page).getView();
        assertEquals("如果遇到上号相关问题，可以联系号主处理哦", ((TextView) offer.findViewById(R.id.tv_dialog_msg)).getText().toString());
        offer.findViewById(R.id.btn_dialog_ok).performClick();
        started(page, TsComplaintActivity.class);
    }

    @Test
    public void agreeingToTheOwnersProposalRefundsIt() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        // Complaint 2401 on order 70001 (8.40): the owner proposed to return 3.00.
        MyComplaintOrderActivity mineList = complaintsFromMine();
        RecyclerView list = firstTab(mineList);
        row(list, listed(list, ComplainBean::getDid).indexOf("70001")).performClick();
        TenantComplaintDealDetailActivity page = openStarted(mineList, TenantComplaintDealDetailActivity.class);
        assertEquals("3元", filled(page, R.id.tv_money_renturn).getText().toString());
        // The seller's number is 号主小王's, not the renter's own.
        assertEquals("10002", ((TextView) page.findViewById(R.id.tv_huserid)).getText().toString());
        assertEquals("5.4元", ((TextView) page.findViewById(R.id.tv_cost_money)).getText().toString());
        assertEquals("返还金额：", ((TextView) ((ViewGroup) page.findViewById(R.id.ll_money_renturn)).getChildAt(0)).getText().toString());
        assertEquals("实际花费：", ((TextView) ((ViewGroup) page.findViewById(R.id.ll_cost_money)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_buyer_deal).getVisibility());

        // 同意 is chosen by default, and looks chosen.
        assertNotEquals(fill(page.findViewById(R.id.tv_ruser_disagree)), fill(page.findViewById(R.id.tv_ruser_agree)));
        page.findViewById(R.id.tv_sure_disagree).performClick();
        waitUntil(page::isFinishing);
        assertEquals("已同意处理方案，3.00元已退回余额", latestToast());
        synchronized (server.store()) {
            assertEquals("131.50", Store.s(server.store().userById(10001), "money"));
            JsonObject complaint = server.store().find("complaints", "id", 2401);
            assertEquals(1, Store.i(complaint, "buyer_deal_status", 0));
            assertEquals(4, Store.i(complaint, "zt", 0));
        }
    }

    @Test
    public void aTabBuiltAfterASearchListsOnlyThatOrder() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        synchronized (server.store()) {
            // Two closed complaints: 2401 on order 70001 and one on order 70002.
            server.store().find("complaints", "id", 2401).addProperty("zt", 2);
            closedOn70002(server.store());
        }
        MyComplaintOrderActivity mineList = complaintsFromMine();
        RecyclerView all = firstTab(mineList);
        waitUntil(() -> listed(all, ComplainBean::getDid).size() == 2);
        search(mineList, "70001");
        waitUntil(() -> listed(all, ComplainBean::getDid).equals(List.of("70001")));
        // 已完成 is built only now, and loads with the number in the box.
        ((ViewPager) mineList.findViewById(R.id.complaint_viewpager)).setCurrentItem(2);
        RecyclerView completed = RentTestSupport.pagerPage(mineList, R.id.complaint_viewpager, 2).findViewById(R.id.rcv_list);
        waitUntil(() -> !listed(completed, ComplainBean::getDid).isEmpty());
        assertEquals(List.of("70001"), listed(completed, ComplainBean::getDid));
    }

    @Test
    public void aSearchBeforeTheFirstPageArrivesStillEndsItsLoading() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        MyComplaintOrderActivity mineList = complaintsFromMine();
        firstTab(mineList);
        // The first page is still on its way, its loading shown, when the order number is searched.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        search(mineList, "70001");
        waitUntil(() -> !loading.isShowing());
    }

    @Test
    public void aRowReusedAfterASearchShowsTheRentersAnswer() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        synchronized (server.store()) {
            // Beside 2401 on order 70001, which the owner handles, one on order 70002 the platform closed.
            closedOn70002(server.store());
        }
        MyComplaintOrderActivity mineList = complaintsFromMine();
        RecyclerView all = firstTab(mineList);
        waitUntil(() -> listed(all, ComplainBean::getDid).size() == 2);
        // Search the platform-closed one (its row has no 租客 box), then the owner-handled one in the same row.
        for (String order : new String[]{"70002", "70001"}) {
            search(mineList, order);
            waitUntil(() -> listed(all, ComplainBean::getDid).equals(List.of(order)));
            assertEquals(order.equals("70001"), row(all, 0).findViewById(R.id.ll_buyer_deal_status).isShown());
        }
        assertEquals("未回应", ((TextView) row(all, 0).findViewById(R.id.tv_buyer_deal_status)).getText().toString());
    }

    /**
     * 取消投诉 on the order's page withdraws the renter's open complaint: the row goes and the
     * owner's list says so; a page opened before, still offering it, is told it is settled (-4).
     */
    @Test
    public void withdrawingAnOpenComplaintFromTheOrderPage() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        // Complaint 2401 on order 70001 is open.
        NewOrderDetailActivity before = RentTestSupport.orderPage("70001");
        TenantLeaseOrderActivity orders = RentTestSupport.myOrders();
        RecyclerView all = RentTestSupport.leaseOrderList(orders, 0);
        pastDoubleTapWindow();
        row(all, listed(all, (OrderDetailBean o) -> o.id).indexOf("70001")).performClick();
        NewOrderDetailActivity page = openStarted(orders, NewOrderDetailActivity.class);
        filled(page, R.id.tv_order_status);
        View cancel = page.findViewById(R.id.ll_complaint_cancel);
        for (NewOrderDetailActivity p : List.of(page, before)) {
            assertTrue(p.findViewById(R.id.ll_complaint_cancel).isShown());
            p.findViewById(R.id.ll_complaint_cancel).performClick();
            waitUntil(() -> shownDialog(p) != null);
            shownDialog(p).getView().findViewById(R.id.btn_dialog_cacle).performClick();
            if (p == page) {
                waitUntil(() -> cancel.getVisibility() == View.GONE);
                assertEquals("已取消投诉", latestToast());
            }
        }
        waitUntil(() -> shownDialog(before) != null && "该订单已处理，请重新查看".equals(
                ((TextView) shownDialog(before).getView().findViewById(R.id.tv_dialog_msg)).getText().toString()));
        synchronized (server.store()) {
            assertEquals(5, Store.i(server.store().find("complaints", "id", 2401), "zt", 0));
        }
        // Mine → 租号投诉 → 已完成: the withdrawn complaint reads the app's own word for zt 5.
        MyComplaintOrderActivity mineList = complaintsFromMine();
        ((ViewPager) mineList.findViewById(R.id.complaint_viewpager)).setCurrentItem(2);
        RecyclerView completed = RentTestSupport.pagerPage(mineList, R.id.complaint_viewpager, 2).findViewById(R.id.rcv_list);
        waitUntil(() -> listed(completed, ComplainBean::getId).contains("2401"));
        View withdrawn = row(completed, listed(completed, ComplainBean::getId).indexOf("2401"));
        assertEquals("租客取消投诉", ((TextView) withdrawn.findViewById(R.id.leaseorder_item_ordertype)).getText().toString());

        signIn(server, "13800000002");
        MyComplaintDealActivity complaints = OwnerTestSupport.fromMine(R.id.rv_mine_funs_l2, "投诉处理", MyComplaintDealActivity.class);
        RecyclerView against = OwnerTestSupport.pagerPage(complaints, R.id.complaint_viewpager, 0).findViewById(R.id.rcv_list);
        View row = row(against, listed(against, ComplainBean::getId).indexOf("2401"));
        assertEquals("租客已取消投诉", ((TextView) row.findViewById(R.id.leaseorder_item_ordertype)).getText().toString());
    }

    /** Mine → 租号投诉. */
    private static MyComplaintOrderActivity complaintsFromMine() throws InterruptedException {
        TenantFragment mine = mineTab(false);
        mineEntry(mine, "租号投诉");
        return openStarted(mine.getActivity(), MyComplaintOrderActivity.class);
    }

    /** The list of the first tab, 全部. */
    private static RecyclerView firstTab(MyComplaintOrderActivity mineList) {
        return RentTestSupport.pagerPage(mineList, R.id.complaint_viewpager, 0).findViewById(R.id.rcv_list);
    }

    /** The order number typed in the search box, and 搜索 tapped. */
    private static void search(MyComplaintOrderActivity mineList, String order) {
        ((EditText) mineList.findViewById(R.id.mycomplaint_title_search)).setText(order);
        mineList.findViewById(R.id.mycomplaint_title_searchimg).performClick();
    }

    /** A copy of complaint 2401, closed (zt 2), on order 70002. */
    private static void closedOn70002(Store store) {
        JsonObject other = store.find("complaints", "id", 2401).deepCopy();
        other.remove("id");
        other.addProperty("order", 70002);
        other.addProperty("zt", 2);
        store.insert("complaints", other);
    }

    @Test
    public void ratesTheCustomerServiceThatClosedTheComplaint() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        synchronized (server.store()) {
            // The platform's customer service closed complaint 2401 on order 70001.
            JsonObject complaint = server.store().find("complaints", "id", 2401);
            complaint.addProperty("zt", 2);
            complaint.addProperty("plat_involve", 1);
            complaint.addProperty("deal_msg", "经核实皮肤数量不符，已退还部分租金");
            complaint.addProperty("kf_name", "客服小雅");
        }
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_tv_zuorder).performClick();
        TenantLeaseOrderActivity orders = openStarted(mine.getActivity(), TenantLeaseOrderActivity.class);
        RecyclerView all = RentTestSupport.leaseOrderList(orders, 0);
        int at = listed(all, (OrderDetailBean o) -> o.id).indexOf("70001");
        pastDoubleTapWindow();
        row(all, at).performClick();
        NewOrderDetailActivity page = openStarted(orders, NewOrderDetailActivity.class);
        filled(page, R.id.tv_order_status);
        View more = page.findViewById(R.id.ll_ts_more);
        waitUntil(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();

        MoreProcessInfoActivity process = openStarted(page, MoreProcessInfoActivity.class);
        process.findViewById(R.id.btn_pj_kf).performClick();
        EvaluateCustomerServiceActivity rate = openStarted(process, EvaluateCustomerServiceActivity.class);
        assertEquals("客服小雅", ((TextView) rate.findViewById(R.id.tv_kfName)).getText().toString());
        rate.findViewById(R.id.rb_cp).performClick();
        ((EditText) rate.findViewById(R.id.et_pj_context)).setText("处理太慢");
        rate.findViewById(R.id.btn_submit).performClick();
        waitUntil(rate::isFinishing);
        synchronized (server.store()) {
            JsonObject rating = server.store().find("kfRatings", "complaint", 2401);
            assertEquals(2, Store.i(rating, "type", 0));
            assertEquals("处理太慢", Store.s(rating, "reason"));
        }
    }
}
