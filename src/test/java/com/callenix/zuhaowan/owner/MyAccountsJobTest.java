package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.JobTestSupport;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountDescActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountSettingActivity;
import com.callenix.zuhaowan.ui.release.view.EditDetailMessageActivity;
import com.callenix.zuhaowan.ui.release.view.EditWriteMessageActivity;
import com.callenix.zuhaowan.ui.search.view.RentOutAccountSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

/**
 * Mine → 出租账号: the owner's accounts counted by state and listed; its settings save
 * self-handling of complaints, IM chat, the cancel share and 到时不下线; a row's lapsed 快速上号 is bound again.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountsJobTest {

    private static TextView topButton(PullToRefreshRecyclerView list) {
        return row(list.getRefreshableView(), 0).findViewById(R.id.rentaccount_item_caclezd);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void myAccountsAreListedAndTheirSettingsSaved() throws Exception {
        StubServer server = signedIn("13800000002");

        MyRentAccountActivity page = fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class);
        TabLayout tabs = page.findViewById(R.id.myrentaccount_tablayout);
        waitUntil(() -> tabs.getTabCount() == 7);
        // The seed lists four accounts of this owner: two for rent, one rented out, one off the shelf.
        assertEquals("全部4", tabs.getTabAt(0).getText().toString());
        assertEquals("出租中1", tabs.getTabAt(1).getText().toString());
        assertEquals("待租2", tabs.getTabAt(2).getText().toString());
        assertEquals("下架1", tabs.getTabAt(4).getText().toString());
        PullToRefreshRecyclerView list = OwnerTestSupport.pagerPage(page, R.id.myrentaccount_viewpager, 0).findViewById(R.id.leaseorderfragment_rcv);
        BaseQuickAdapter<RentGoodsDetailbean, ?> rows = (BaseQuickAdapter<RentGoodsDetailbean, ?>) list.getRefreshableView().getAdapter();
        waitUntil(() -> rows.getData().size() == 4);
        assertEquals("全英雄 荣耀王者 120皮肤", rows.getData().get(0).pn);
        // 特别关注 marks the account in the store and the reloaded row offers 取消关注, which clears it.
        assertEquals("特别关注", topButton(list).getText().toString());
        topButton(list).performClick();
        waitUntil(() -> "取消关注".equals(topButton(list).getText().toString()));
        assertEquals("1", server.store().find("accounts", "id", 50001).get("rank_top").getAsString());
        topButton(list).performClick();
        waitUntil(() -> "特别关注".equals(topButton(list).getText().toString()));
        assertEquals("0", server.store().find("accounts", "id", 50001).get("rank_top").getAsString());
        // Marked 特别关注, the third account heads the reloaded list.
        row(list.getRefreshableView(), 2).findViewById(R.id.rentaccount_item_caclezd).performClick();
        waitUntil(() -> rows.getData().stream().anyMatch(r -> "1".equals(r.rankTop)));
        assertEquals("50003", rows.getData().get(0).id);
        // 50001's login has 快速上号 (quick_login) but its binding lapsed (shfs 1): its row offers 重新绑定,
        // which binds it again; 50003's login has none, so no bar.
        RecyclerView shown = list.getRefreshableView();
        int quick = listed(shown, (RentGoodsDetailbean r) -> r.id).indexOf("50001");
        assertEquals(View.GONE, row(shown, 0).findViewById(R.id.rel_fastbd).getVisibility());
        assertEquals("上号方式: 明文账密", ((TextView) row(shown, quick).findViewById(R.id.tv_shfs_txt)).getText().toString());
        row(shown, quick).findViewById(R.id.tv_binding).performClick();
        waitUntil(() -> "上号方式: 快速上号".equals(((TextView) row(shown, quick).findViewById(R.id.tv_shfs_txt)).getText().toString()));
        assertEquals("重新绑定成功", latestToast());
        assertEquals(View.GONE, row(shown, quick).findViewById(R.id.tv_binding).getVisibility());
        assertEquals(3, server.store().find("accountLogins", "account_id", 50001).get("shfs").getAsInt());

        page.findViewById(R.id.myrentaccount_title_setting).performClick();
        RentOutAccountSettingActivity settings = openStarted(page, RentOutAccountSettingActivity.class);
        TextView percent = settings.findViewById(R.id.tv_rent_cancle_percent);
        waitUntil(() -> percent.getText().toString().equals("20%"));
        JsonObject saved = server.store().find("ownerSettings", "user", 10002);
        // Self-handling of complaints and IM chat (a merchant may open it) leave the cancel share shown as it is.
        settings.findViewById(R.id.sw_do_self).performClick();
        waitUntil(() -> "已开启自助处理投诉".equals(latestToast()));
        assertEquals("1", saved.get("tsDealType").getAsString());
        assertEquals("20%", percent.getText().toString());
        settings.findViewById(R.id.sw_im_chat).performClick();
        waitUntil(() -> shownDialog(settings) != null);
        shownDialog(settings).getView().findViewById(R.id.btn_dialog_kf).performClick();
        waitUntil(() -> "已开启IM聊天".equals(latestToast()));
        assertEquals("open", saved.get("imStatus").getAsString());
        assertEquals("20%", percent.getText().toString());

        settings.findViewById(R.id.ll_setPercent).performClick();
        waitUntil(() -> shownDialog(settings) != null);
        ((EditText) shownDialog(settings).getView().findViewById(R.id.etv_input)).setText("30");
        shownDialog(settings).getView().findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "30".equals(saved.get("rentCancelPercent").getAsString()) && percent.getText().toString().equals("30%"));

        settings.findViewById(R.id.tv_select_offline).performClick();
        waitUntil(() -> shownDialog(settings) != null);
        shownDialog(settings).getView().findViewById(R.id.tv_off_line_open).performClick();
        waitUntil(() -> "2".equals(saved.get("offline").getAsString()));
        // Each account is then on: the reopened list marks its row 到时不下线, its page reads 已开启
        // and its edit form (the seed gives it no description, which 下一步 asks for) 继续让租客玩.
        MyRentAccountActivity reopened = fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class);
        RecyclerView again = OwnerTestSupport.pagerPage(reopened, R.id.myrentaccount_viewpager, 0).<PullToRefreshRecyclerView>findViewById(R.id.leaseorderfragment_rcv).getRefreshableView();
        TextView mark = row(again, listed(again, (RentGoodsDetailbean r) -> r.id).indexOf("50001")).findViewById(R.id.ll_time_xiax);
        assertEquals(View.VISIBLE + " 到时不下线", mark.getVisibility() + " " + mark.getText());
        RentOutAccountDescActivity account = RentOutAccountPageJobTest.accountPage(reopened, "50001");
        assertEquals("已开启", RentOutAccountPageJobTest.text(account, R.id.tv_off_line));
        account.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity edit = openStarted(account, EditWriteMessageActivity.class);
        filled(edit, R.id.et_ommodity_title);
        ((TextView) edit.findViewById(R.id.et_id_details)).setText("全英雄，可打排位");
        edit.findViewById(R.id.tv_next).performClick();
        assertEquals("继续让租客玩", RentOutAccountPageJobTest.text(openStarted(edit, EditDetailMessageActivity.class), R.id.td_offline));
    }

    @Test
    public void aRowShowsTheRoleNameOfTheAccountsLoginRecord() throws Exception {
        signedIn("13800000001");

        MyRentAccountActivity page = fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class);
        PullToRefreshRecyclerView list = OwnerTestSupport.pagerPage(page, R.id.myrentaccount_viewpager, 0).findViewById(R.id.leaseorderfragment_rcv);
        assertEquals("50004", JobTestSupport.<RentGoodsDetailbean>rows(list.getRefreshableView()).get(0).id);
        TextView role = row(list.getRefreshableView(), 0).findViewById(R.id.tv_home_deal);
        assertEquals("角色名：艾欧尼亚钻石", role.getText().toString());
    }

    @Test
    public void aRoleNameSearchFindsTheAccountThatShowsIt() throws Exception {
        signedIn("13800000002");

        MyRentAccountActivity page = fromMine(R.id.mine_my_chuzaccount, MyRentAccountActivity.class);
        page.findViewById(R.id.myrentaccount_linsearch).performClick();
        RentOutAccountSearch search = openStarted(page, RentOutAccountSearch.class);
        search.findViewById(R.id.tv_keyType).performClick();
        ReflectionHelpers.<ListPopupWindow>getField(search, "lpw").performItemClick(1);
        assertEquals("角色名", ((TextView) search.findViewById(R.id.tv_keyType)).getText().toString());
        // 海岛战神 is the role name of 50003's login record, the one its row shows.
        ((EditText) search.findViewById(R.id.et_search)).setText("海岛战神");
        search.findViewById(R.id.iv_search).performClick();
        MyRentAccountActivity found = openStarted(search, MyRentAccountActivity.class);
        PullToRefreshRecyclerView list = OwnerTestSupport.pagerPage(found, R.id.myrentaccount_viewpager, 0).findViewById(R.id.leaseorderfragment_rcv);
        assertEquals(List.of("50003"), listed(list.getRefreshableView(), (RentGoodsDetailbean r) -> r.id));

        // After a second search the page lists both words, and its 清除 empties the history.
        for (String word : new String[]{"50004", null}) {
            found.findViewById(R.id.myrentaccount_linsearch).performClick();
            search = openStarted(found, RentOutAccountSearch.class);
            if (word == null) break;
            ((EditText) search.findViewById(R.id.et_search)).setText(word);
            search.findViewById(R.id.iv_search).performClick();
            found = openStarted(search, MyRentAccountActivity.class);
        }
        TagFlowLayout history = search.findViewById(R.id.history_flowlayout);
        assertEquals(2, history.getChildCount());
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(0, history.getChildCount());
    }
}
