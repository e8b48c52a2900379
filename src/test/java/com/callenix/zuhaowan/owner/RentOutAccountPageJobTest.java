package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pagerPage;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountDescActivity;
import com.callenix.zuhaowan.ui.release.view.EditDetailMessageActivity;
import com.callenix.zuhaowan.ui.release.view.EditWriteMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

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

    @Test
    public void job72_editLoadsTheAccountAndStoresItsChanges() throws Exception {
        StubServer server = signedIn("13800000002");
        RentOutAccountDescActivity page = accountPage("50001");
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity write = openStarted(page, EditWriteMessageActivity.class);
        TextView title = filled(write, R.id.et_ommodity_title);
        assertEquals("全英雄 荣耀王者 120皮肤 安卓QQ1区 wz_rank_001 荣耀小王", title.getText() + " " + ((TextView) write.findViewById(R.id.tv_server_name)).getText()
                + " " + ((TextView) write.findViewById(R.id.et_game_id)).getText() + " " + ((TextView) write.findViewById(R.id.et_role_name)).getText());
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
        detail.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shownDialog(detail) != null);
        RentOutAccountDescActivity edited = accountPage("50001");
        assertEquals("全英雄 荣耀王者 130皮肤 5.0元/小时", text(edited, R.id.tv_rent_introduce) + " " + text(edited, R.id.rentoutorder_item_paymanery));
    }
}
