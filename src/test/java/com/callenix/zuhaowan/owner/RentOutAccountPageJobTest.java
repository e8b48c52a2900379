package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pagerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.leasemine.view.MyInsuranceActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountApplyInsuranceActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/** Job 72: the owner's account page 我出租的账号详情, opened from a 出租账号 row. */
@RunWith(RobolectricTestRunner.class)
public class RentOutAccountPageJobTest {

    /** Mine → 切换为号主 → 出租账号 → the account's row: its page, once it shows the account. */
    public static RentOutAccountDescActivity accountPage(String accountId) {
        MyRentAccountActivity mine = fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class);
        PullToRefreshRecyclerView list = pagerPage(mine, R.id.myrentaccount_viewpager, 0).findViewById(R.id.leaseorderfragment_rcv);
        int at = listed(list.getRefreshableView(), (RentGoodsDetailbean r) -> r.id).indexOf(accountId);
        row(list.getRefreshableView(), at).performClick();
        RentOutAccountDescActivity page = openStarted(mine, RentOutAccountDescActivity.class);
        waitUntil(() -> text(page, R.id.rentoutorder_item_hjnum).equals("货架ID：" + accountId));
        return page;
    }

    static String text(RentOutAccountDescActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void job72_eachAccountOfTheOwnerShowsItsOwnData() throws Exception {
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

    @Test
    public void job72_insuranceIsOpenedRenewedAndClaimed() throws Exception {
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

        page.findViewById(R.id.btn_insurance_apply).performClick();
        RentOutAccountApplyInsuranceActivity form = openStarted(page, RentOutAccountApplyInsuranceActivity.class);
        ((EditText) form.findViewById(R.id.et_order_id)).setText("ZH2021060220000102");
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            form.findViewById(id).performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv_topbar)).getChildAt(2).performClick();
        }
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
    public void job72_openingInsuranceOnAShortBalanceOffersRecharge() throws Exception {
        signedIn("13800000026");
        RentOutAccountDescActivity page = accountPage("50007");

        page.findViewById(R.id.btn_insurance_open).performClick();
        confirm(page);
        waitUntil(() -> dialogMessage(page).equals("您的账户余额不足，是否去充值"));
    }
}
