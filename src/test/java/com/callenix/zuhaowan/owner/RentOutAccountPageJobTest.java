package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.returnResult;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.levelAndTags;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pagerPage;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.tagDialog;
import static com.callenix.zuhaowan.rent.RentTestSupport.enterPayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.assist.GetRealAuthActivity;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.adserve.view.HornBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesLimitTimeBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesTopBuyActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyInsuranceActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyLeaseOrderActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountApplyInsuranceActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountDescActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.release.view.EditDetailMessageActivity;
import com.callenix.zuhaowan.ui.release.view.EditWriteMessageActivity;
import com.callenix.zuhaowan.ui.release.view.LeasingActActivity;
import com.callenix.zuhaowan.ui.release.view.RoleListActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;
import stubserver.Store;

/** The owner's account page 我出租的账号详情, opened from a 出租账号 row. */
@RunWith(RobolectricTestRunner.class)
public class RentOutAccountPageJobTest {

    /** Mine → 切换为号主 → 出租账号 → the account's row: its page, once it shows the account. */
    public static RentOutAccountDescActivity accountPage(String accountId) {
        return accountPage(fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class), accountId);
    }

    /** The page of the account's row in 出租账号 (its 全部 tab), once it shows the account. */
    public static RentOutAccountDescActivity accountPage(MyRentAccountActivity mine, String accountId) {
        PullToRefreshRecyclerView list = pagerPage(mine, R.id.myrentaccount_viewpager, 0).findViewById(R.id.leaseorderfragment_rcv);
        int at = listed(list.getRefreshableView(), (RentGoodsDetailbean r) -> r.id).indexOf(accountId);
        row(list.getRefreshableView(), at).performClick();
        RentOutAccountDescActivity page = openStarted(mine, RentOutAccountDescActivity.class);
        waitUntil(() -> text(page, R.id.rentoutorder_item_hjnum).equals("货架ID：" + accountId));
        return page;
    }

    /** Waits until the 出租账号 tab at position reads that title. */
    private static void tabReads(MyRentAccountActivity mine, int position, String title) {
        TabLayout tabs = mine.findViewById(R.id.myrentaccount_tablayout);
        waitUntil(() -> tabs.getTabCount() == 7 && title.equals(tabs.getTabAt(position).getText().toString()));
    }

    private static String state(StubServer server, int accountId) {
        return server.store().find("accounts", "id", accountId).get("state").getAsString();
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The form's 游戏认证 row shows its label, and tv_auth_ismust holds the required mark. */
    static void authRowLabelled(Activity form) {
        ArrayList<View> label = new ArrayList<>();
        form.findViewById(R.id.ll_authdesc).findViewsWithText(label, "游戏认证", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("游戏认证 label", label.size() == 1 && label.get(0).isShown());
        assertEquals("*", text(form, R.id.tv_auth_ismust));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachAccountOfTheOwnerShowsItsOwnData() throws Exception {
        signedIn("13800000002");

        RentOutAccountDescActivity on = accountPage("50001");
        assertEquals("全英雄 荣耀王者 120皮肤", text(on, R.id.tv_rent_introduce));
        assertEquals("王者荣耀 安卓QQ区 安卓QQ1区", text(on, R.id.rent_item_gamename) + " " + text(on, R.id.rent_item_gamequ) + " " + text(on, R.id.rent_item_gameservice));
        assertEquals("角色名：荣耀小王", text(on, R.id.tv_home_deal));
        assertEquals("4.5元/小时", text(on, R.id.rentoutorder_item_paymanery));
        assertEquals("待租 下架", text(on, R.id.tv_account_zt) + " " + text(on, R.id.btn_account_act_up));
        assertEquals(View.VISIBLE, on.findViewById(R.id.rent_item_gametype).getVisibility());
        assertEquals("租3小时送1小时", text(on, R.id.tv_rent_give_remark1));

        RentOutAccountDescActivity off = accountPage("50005");
        assertEquals("大师 绝版皮肤", text(off, R.id.tv_rent_introduce));
        assertEquals("英雄联盟 电信 祖安", text(off, R.id.rent_item_gamename) + " " + text(off, R.id.rent_item_gamequ) + " " + text(off, R.id.rent_item_gameservice));
        assertEquals("3.5元/小时 押金20.0元", text(off, R.id.rentoutorder_item_paymanery) + " " + text(off, R.id.rentoutorder_item_paysave));
        assertEquals("已下架 上架", text(off, R.id.tv_account_zt) + " " + text(off, R.id.btn_account_act_up));
        assertEquals(View.GONE, off.findViewById(R.id.rent_item_gametype).getVisibility());
        assertEquals(View.GONE, off.findViewById(R.id.ll_rent_give_act).getVisibility());
    }

    @Test
    public void offAndOnTheShelfMoveTheAccountBetweenTheTabs() throws Exception {
        StubServer server = signedIn("13800000002");

        MyRentAccountActivity mine = fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class);
        RentOutAccountDescActivity page = accountPage(mine, "50001");
        page.findViewById(R.id.btn_account_act_up).performClick();
        waitUntil(() -> "上架".equals(text(page, R.id.btn_account_act_up)));
        assertEquals("off", state(server, 50001));
        tabReads(mine, 4, "下架2");
        tabReads(mine, 2, "待租1");
        page.findViewById(R.id.btn_account_act_up).performClick();
        waitUntil(() -> "下架".equals(text(page, R.id.btn_account_act_up)));
        assertEquals("on", state(server, 50001));
        tabReads(mine, 4, "下架1");
        tabReads(mine, 2, "待租2");
        // Rented out meanwhile, the account stays on the shelf.
        server.store().find("accounts", "id", 50001).addProperty("state", "renting");
        page.findViewById(R.id.btn_account_act_up).performClick();
        waitUntil(() -> "账号出租中，不能下架".equals(latestToast()));
        assertEquals("renting", state(server, 50001));
    }

    @Test
    public void deletingTheShelfTakesTheRightPayPassword() throws Exception {
        StubServer server = signedIn("13800000002");

        MyRentAccountActivity mine = fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class);
        RentOutAccountDescActivity page = accountPage(mine, "50003");
        page.getTitleBar().getRightTextView().performClick();
        enterPayPassword(page, started(page, PayDialogActivity.class), "111111");
        // 重新输入 asks again.
        confirm(page);
        assertEquals("on", state(server, 50003));
        enterPayPassword(page, started(page, PayDialogActivity.class), "246800");
        waitUntil(page::isFinishing);
        assertEquals("货架已删除", latestToast());
        assertEquals("deleted", state(server, 50003));
        tabReads(mine, 0, "全部3");
        tabReads(mine, 2, "待租1");
    }

    @Test
    public void changingThePasswordStoresANewOne() throws Exception {
        StubServer server = signedIn("13800000002");

        RentOutAccountDescActivity page = accountPage("50001");
        assertEquals("注：一键改密可一键修改此游戏账号的密码，每日最多修改2次", text(page, R.id.tv_gmts));
        page.findViewById(R.id.btn_changepassword).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right).performClick();
        // The task is done when made, so the page's first poll (its countdown polls at once, then every 10 s) finds it.
        waitUntil(() -> page.findViewById(R.id.td_passdjac).getVisibility() == View.VISIBLE);
        assertEquals("已改密", text(page, R.id.td_passdjac));
        assertEquals("修改密码成功，新密码已通过站内信和微信发送", text(ShadowDialog.getLatestDialog(), R.id.dialog_tv_msg));
        String mm = server.store().find("accountLogins", "account_id", 50001).get("mm").getAsString();
        assertNotEquals("Wz#2021a", mm);
        List<JsonObject> messages = server.store().where("messages", "user", 10002);
        assertEquals("货架50001的游戏账号新密码：" + mm, messages.get(messages.size() - 1).get("content").getAsString());
    }

    @Test
    public void previewOrdersAndPromotionsOpenOnThisAccount() throws Exception {
        signedIn("13800000002");

        RentOutAccountDescActivity page = accountPage("50001");
        page.findViewById(R.id.btn_rent_preview).performClick();
        assertEquals("全英雄 荣耀王者 120皮肤", filled(openStarted(page, NewRentDescActivity.class), R.id.tv_account).getText().toString());
        page.findViewById(R.id.btn_account_order).performClick();
        MyLeaseOrderActivity orders = openStarted(page, MyLeaseOrderActivity.class);
        RecyclerView list = pagerPage(orders, R.id.myleaseorder_viewpager, 0).findViewById(R.id.leaseorderfragment_rcv);
        assertEquals(List.of("1", "70002"), listed(list, RentOutOrderBean::getId));
        page.findViewById(R.id.ll_goto_Shelves).performClick();
        assertEquals("50001", text(openStarted(page, ShelvesLimitTimeBuyActivity.class), R.id.et_shelves_id));
        page.findViewById(R.id.ll_goto_topShelves).performClick();
        assertEquals("50001", text(openStarted(page, ShelvesTopBuyActivity.class), R.id.et_shelves_id));
        page.findViewById(R.id.ll_horn_buy).performClick();
        assertEquals("50001", text(openStarted(page, HornBuyActivity.class), R.id.et_shelves_id));
    }

    /** Taps the page's entry, once a layout pass shows it with a size and its word. */
    private static void tapShown(RentOutAccountDescActivity page, int id, String word) {
        layOut(page.getWindow().getDecorView());
        View entry = page.findViewById(id);
        ArrayList<View> words = new ArrayList<>();
        entry.findViewsWithText(words, word, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(word, entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0 && !words.isEmpty());
        entry.performClick();
    }

    @Test
    public void limitedTimeAndTopAreShownAndOpenOnThisAccount() throws Exception {
        signedIn("13800000002");

        RentOutAccountDescActivity page = accountPage("50001");
        tapShown(page, R.id.ll_goto_Shelves, "限时购");
        assertEquals("50001", text(openStarted(page, ShelvesLimitTimeBuyActivity.class), R.id.et_shelves_id));
        tapShown(page, R.id.ll_goto_topShelves, "置顶");
        assertEquals("50001", text(openStarted(page, ShelvesTopBuyActivity.class), R.id.et_shelves_id));
    }

    /** The page's confirm dialog, once shown, confirmed. */
    static void confirm(RentOutAccountDescActivity page) {
        waitUntil(() -> shownDialog(page) != null);
        shownDialog(page).getView().findViewById(R.id.btn_dialog_ok).performClick();
    }

    /** The message of the dialog the page shows, "" when none. */
    static String dialogMessage(RentOutAccountDescActivity page) {
        DialogFragment d = shownDialog(page);
        return d == null ? "" : ((TextView) d.getView().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    /** Days from now to the end the page shows ("… 到期"). */
    static long daysLeft(RentOutAccountDescActivity page) {
        String end = text(page, R.id.tv_insurance_time).replace("到期", "");
        return Math.round((Store.parseTime(end) - Store.now()) / 86_400_000.0);
    }

    /** The insurance 申请 button on the account page → the claim form, with order ZH2021060220000102 and both times picked. */
    private static RentOutAccountApplyInsuranceActivity claimForm(RentOutAccountDescActivity page) {
        page.findViewById(R.id.btn_insurance_apply).performClick();
        RentOutAccountApplyInsuranceActivity form = openStarted(page, RentOutAccountApplyInsuranceActivity.class);
        ((EditText) form.findViewById(R.id.et_order_id)).setText("ZH2021060220000102");
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            form.findViewById(id).performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv_topbar)).getChildAt(2).performClick();
        }
        return form;
    }

    @Test
    public void insuranceIsOpenedRenewedAndClaimed() throws Exception {
        StubServer server = signedIn("13800000002");
        RentOutAccountDescActivity page = accountPage("50001");

        page.findViewById(R.id.btn_insurance_open).performClick();
        confirm(page);
        waitUntil(() -> page.findViewById(R.id.ll_insurance_true).getVisibility() == View.VISIBLE);
        assertEquals(30, daysLeft(page));
        page.findViewById(R.id.btn_insurance_renew).performClick();
        confirm(page);
        waitUntil(() -> daysLeft(page) == 60);
        synchronized (server.store()) {
            assertEquals("2350.00", Store.s(server.store().find("users", "id", 10002), "money"));
        }

        RentOutAccountApplyInsuranceActivity form = claimForm(page);
        form.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(List.of(pictureInMediaStore(form)))));
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        synchronized (server.store()) {
            assertTrue(Store.s(server.store().find("claims", "order", 70002), "imgs").contains("/uploadpic/"));
        }
        MyInsuranceActivity claims = fromMine(R.id.rv_mine_funs_l2, "保障补偿", MyInsuranceActivity.class);
        List<InsuranceBean> rows = rows(claims.findViewById(R.id.recyclerView));
        InsuranceBean claim = rows.get(0);
        assertEquals("ZH2021060220000102 全英雄 荣耀王者 120皮肤 审核中", claim.orderId + " " + claim.pn + " " + claim.statusMap);
    }

    @Test
    public void aPictureRemovedFromTheClaimIsNotSent() throws Exception {
        StubServer server = signedIn("13800000002");
        synchronized (server.store()) {
            JsonObject account = server.store().find("accounts", "id", 50001);
            account.addProperty("insure_id", 1);
            account.addProperty("insure_end", Store.timeText(Store.now() + 86_400_000L));
        }
        RentOutAccountDescActivity page = accountPage("50001");
        waitUntil(() -> page.findViewById(R.id.ll_insurance_true).getVisibility() == View.VISIBLE);

        RentOutAccountApplyInsuranceActivity form = claimForm(page);
        form.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(List.of(pictureInMediaStore(form), pictureInMediaStore(form)))));
        GridView grid = form.findViewById(R.id.gv_images);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_delete).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        synchronized (server.store()) {
            assertEquals(1, Store.s(server.store().find("claims", "order", 70002), "imgs").split("\\|").length);
        }
    }

    @Test
    public void openingInsuranceOnAShortBalanceOffersRecharge() throws Exception {
        signedIn("13800000026");
        RentOutAccountDescActivity page = accountPage("50007");

        page.findViewById(R.id.btn_insurance_open).performClick();
        confirm(page);
        waitUntil(() -> dialogMessage(page).equals("您的账户余额不足，是否去充值"));
    }

    @Test
    public void editLoadsTheAccountAndStoresItsChanges() throws Exception {
        StubServer server = signedIn("13800000002");
        RentOutAccountDescActivity page = accountPage("50001");
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity write = openStarted(page, EditWriteMessageActivity.class);
        TextView title = filled(write, R.id.et_ommodity_title);
        assertEquals("全英雄 荣耀王者 120皮肤 安卓QQ1区 wz_rank_001 荣耀小王", title.getText() + " " + text(write, R.id.tv_server_name)
                + " " + text(write, R.id.et_game_id) + " " + text(write, R.id.et_role_name));
        // 修改 beside the game password stores it at once.
        ((TextView) write.findViewById(R.id.et_game_psw)).setText("Wz#2022b");
        write.findViewById(R.id.tv_change_psw).performClick();
        waitUntil(() -> shownDialog(write) != null);
        assertEquals("Wz#2022b", server.store().find("accountLogins", "account_id", 50001).get("mm").getAsString());
        shownDialog(write).getView().findViewById(R.id.btn_dialog_cacle).performClick();
        title.setText("全英雄 荣耀王者 130皮肤");
        ((TextView) write.findViewById(R.id.et_id_details)).setText("全英雄，可打排位");
        write.findViewById(R.id.tv_next).performClick();

        EditDetailMessageActivity detail = openStarted(write, EditDetailMessageActivity.class);
        TextView price = detail.findViewById(R.id.et_rental);
        assertEquals("4.5", price.getText().toString());
        price.setText("5");
        assertEquals("0", text(detail, R.id.et_rent_baseline));
        ((TextView) detail.findViewById(R.id.et_rent_baseline)).setText("2");
        detail.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shownDialog(detail) != null);
        RentOutAccountDescActivity edited = accountPage("50001");
        assertEquals("全英雄 荣耀王者 130皮肤 5.0元/小时", text(edited, R.id.tv_rent_introduce) + " " + text(edited, R.id.rentoutorder_item_paymanery));
        // Opened again, the form keeps the 限制租号次数 it saved.
        edited.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity again = openStarted(edited, EditWriteMessageActivity.class);
        filled(again, R.id.et_ommodity_title);
        again.findViewById(R.id.tv_next).performClick();
        assertEquals("2", text(openStarted(again, EditDetailMessageActivity.class), R.id.et_rent_baseline));
    }

    @Test
    public void theEditFormShowsTheRoleLevelAndTagTheAccountWasGiven() throws Exception {
        signedIn("13800000002");
        RentOutAccountDescActivity page = accountPage("50001");
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity write = openStarted(page, EditWriteMessageActivity.class);
        filled(write, R.id.et_ommodity_title);
        // The account holds no level and no tag: empty boxes, never "null".
        assertEquals("[][]", "[" + text(write, R.id.et_role_level) + "][" + text(write, R.id.et_id_tag) + "]");
        ((TextView) write.findViewById(R.id.et_role_level)).setText("30");
        ((TextView) write.findViewById(R.id.et_id_details)).setText("全英雄，可打排位");
        // A tag through the 添加 box's dialog.
        View tagDialog = tagDialog(write);
        ((EditText) tagDialog.findViewById(R.id.et_dialog_tag)).setText("国服");
        tagDialog.findViewById(R.id.tv_dialog_add).performClick();
        write.findViewById(R.id.tv_next).performClick();
        EditDetailMessageActivity detail = openStarted(write, EditDetailMessageActivity.class);
        detail.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shownDialog(detail) != null);
        RentOutAccountDescActivity edited = accountPage("50001");
        edited.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity again = openStarted(edited, EditWriteMessageActivity.class);
        assertEquals("30 国服", levelAndTags(again));
    }

    /** 出租账号 → the account's page → 编辑 → 下一步 (the form completed): the edit's price page. */
    private static EditDetailMessageActivity editPrices(String accountId) {
        RentOutAccountDescActivity page = accountPage(accountId);
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity write = openStarted(page, EditWriteMessageActivity.class);
        filled(write, R.id.et_ommodity_title);
        // The seed's listing has no description and role: the form asks for them.
        ((TextView) write.findViewById(R.id.et_id_details)).setText("英雄级武器十把");
        ((TextView) write.findViewById(R.id.et_role_name)).setText("灵狐小赵");
        write.findViewById(R.id.tv_next).performClick();
        return openStarted(write, EditDetailMessageActivity.class);
    }

    /**
     * 租送活动 on the edit form of a 穿越火线 account (the seed's rule: rent 1-2 h, give 1-2 h) that keeps two pairs:
     * the row reads 参与了2项活动, an edit that never opens it keeps both, its page opens with both ticked, and one
     * unticked leaves the other.
     */
    @Test
    public void theEditFormShowsAndChangesTheRentGivePairs() throws Exception {
        StubServer server = signedIn("13800000003");
        // 赵磊 (the owner of the seed's 穿越火线 account 50006) has named himself, as the edit asks.
        JsonObject owner = server.store().find("users", "id", 10003);
        owner.addProperty("realname", "赵磊");
        owner.addProperty("idcard", "110101199001011234");
        for (int[] pair : new int[][] {{1, 2}, {2, 1}}) {
            JsonObject g = new JsonObject();
            g.addProperty("account_id", 50006);
            g.addProperty("rent", pair[0]);
            g.addProperty("give", pair[1]);
            g.addProperty("remark", "租" + pair[0] + "小时送" + pair[1] + "小时");
            server.store().insert("rentGives", g);
        }
        EditDetailMessageActivity detail = editPrices("50006");
        View rentsend = detail.findViewById(R.id.rl_act_rentsend);
        assertTrue("租送活动 row shown", rentsend.isShown());
        assertEquals("参与了2项活动", text(rentsend, R.id.tv_rentgive_act_amount));
        // Saved as it stands (its description stored), the account keeps both pairs.
        detail.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "英雄级武器十把".equals(Store.s(server.store().find("accounts", "id", 50006), "desc")));
        assertEquals(2, server.store().where("rentGives", "account_id", 50006).size());

        EditDetailMessageActivity again = editPrices("50006");
        again.findViewById(R.id.rl_act_rentsend).performClick();
        Intent ask = started(again, LeasingActActivity.class);
        LeasingActActivity act = Robolectric.buildActivity(LeasingActActivity.class, ask).setup().get();
        RecyclerView pairs = act.findViewById(R.id.rv_activities);
        List<HaoRentGiveListBean> items = rows(pairs);
        // (1,1) (1,2) (2,1) (2,2): 租1送2 and 租2送1 ticked.
        assertEquals("false true true false", items.stream().map(p -> "" + p.isChecked).collect(Collectors.joining(" ")));
        assertEquals("已选择2/2项活动，已达上限", text(act, R.id.tv_actamount));
        row(pairs, 1).performClick();
        act.findViewById(R.id.tv_enter).performClick();
        returnResult(again, ask, act);
        again.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> server.store().where("rentGives", "account_id", 50006).size() == 1);
        assertEquals("租2小时送1小时", Store.s(server.store().find("rentGives", "account_id", 50006), "remark"));
    }

    // ---- 所属地 and 角色信息 ----

    @Test
    public void theEditFormShowsTheRegionAndRolesAndRemovesARole() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonObject listed = ReleaseAccountJobTest.releaseDnfAccount(server);
        RentOutAccountDescActivity page = accountPage(Store.s(listed, "id"));
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity write = openStarted(page, EditWriteMessageActivity.class);
        waitUntil(() -> "广东省 深圳市".equals(text(write, R.id.tv_qcellcore)));
        assertEquals("共1个角色", text(write, R.id.tv_role));
        write.findViewById(R.id.ll_role).performClick();
        RoleListActivity roles = openStarted(write, RoleListActivity.class);
        View role = row(roles.findViewById(R.id.recyclerView), 0);
        assertEquals("狂战小明 100级 职业：鬼剑士", text(role, R.id.name) + " " + text(role, R.id.level) + " " + text(role, R.id.role));
        role.findViewById(R.id.tv_item_delete).performClick();
        waitUntil(() -> "角色已删除".equals(latestToast()));
        assertEquals("添加角色（0/10）", text(roles, R.id.tv_add_role));
        synchronized (server.store()) {
            assertEquals(0, Store.array(listed, "dnf_roles").size());
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * 游戏认证 on the edit form of a 和平精英 account (the seed marks its health-time check): 一键获取 finds no
     * check on the listing and opens the QQ check; the answer it hands back is stored on the listing, and
     * the form opened again, and its 一键获取, read it back.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEditFormsGameCheckIsStoredAndReadBack() throws Exception {
        StubServer server = signedIn("13800000002");
        RentOutAccountDescActivity page = accountPage("50003");
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity write = openStarted(page, EditWriteMessageActivity.class);
        filled(write, R.id.et_ommodity_title);
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_authdesc).getVisibility());
        assertEquals("未获取", text(write, R.id.tv_authentication));
        authRowLabelled(write);
        write.findViewById(R.id.tv_get_account_auth).performClick();
        Intent check = started(write, GetRealAuthActivity.class);
        // The QQ pages' answer: 未成年人实名 (2).
        shadowOf(write).receiveResult(check, 103, new Intent().putExtra("data", 2));
        waitUntil(() -> Store.i(server.store().find("accounts", "id", 50003), "game_auth", 0) == 2);
        String minor = "未成年人实名（受健康系统限时）";
        assertEquals(minor + " 重新获取", text(write, R.id.tv_authentication) + " " + text(write, R.id.tv_get_account_auth));
        // On a 360 dp screen (1080 px at xxhdpi) the long check wraps and 重新获取 keeps one line.
        layOut(write.getWindow().getDecorView());
        assertEquals(1, ((TextView) write.findViewById(R.id.tv_get_account_auth)).getLayout().getLineCount());

        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity again = openStarted(page, EditWriteMessageActivity.class);
        filled(again, R.id.et_ommodity_title);
        assertEquals(minor, text(again, R.id.tv_authentication));
        // The game account typed anew drops the shown check; 一键获取 reads the listing's.
        ((TextView) again.findViewById(R.id.et_game_id)).setText("hp_zs_003");
        assertEquals("未获取", text(again, R.id.tv_authentication));
        again.findViewById(R.id.tv_get_account_auth).performClick();
        waitUntil(() -> minor.equals(text(again, R.id.tv_authentication)));
    }
}
