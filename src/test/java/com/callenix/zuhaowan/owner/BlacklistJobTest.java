package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.callenix.zuhaowan.bean.ForceOutBean;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * Mine → 黑名单管理: a renter is taken off the owner's blacklist, another put on it from
 * the ranking of blacklisted renters, and the owner's own ban is lifted for its price.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistJobTest {

    /** The title's type menu, then the type of that view. */
    private static void switchTo(BlackNameManageActivity page, int type) {
        page.findViewById(R.id.img_title_bar_right_image1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(type).performClick();
    }

    @Test
    public void blacklistRankingAndBans() throws Exception {
        StubServer server = signedIn("13800000002");

        BlackNameManageActivity page = fromMine(R.id.rv_mine_funs_l2, "黑名单管理", BlackNameManageActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<BlackListBean> mine = rows(list);
        assertEquals(1, mine.size());
        assertEquals("多次恶意撤单", mine.get(0).getRemark());
        assertEquals("zh***i", mine.get(0).getBuserid_str());
        row(list, 0).findViewById(R.id.tv_dounblack).performClick();
        waitUntil(() -> "已将该用户移出黑名单".equals(latestToast()));
        assertEquals(0, server.store().where("blacklist", "owner", 10002).size());

        // 黑名单列表, 总排行: the renter another owner blacklisted goes on this owner's list too.
        switchTo(page, R.id.tv_black_list);
        // Today's ranking (the first tab) is empty, and this week's too (the empty row, already
        // shown, takes its new page); then the all-time one.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyView() != null);
        ViewGroup empty = (ViewGroup) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyView();
        View today = empty.getChildAt(0);
        ((TabLayout) page.findViewById(R.id.tab_black_title)).getTabAt(1).select();
        waitUntil(() -> empty.getChildAt(0) != today);
        assertSame(empty, row(list, 0));
        ((TabLayout) page.findViewById(R.id.tab_black_title)).getTabAt(3).select();
        List<BlackListBean> ranking = rows(list);
        assertEquals("su***i", ranking.get(0).getBuserid_str());
        assertEquals("1", ranking.get(0).getNum());
        row(list, 0).findViewById(R.id.tv_doblack).performClick();
        waitUntil(() -> shownDialog(page) != null);
        ((EditText) shownDialog(page).getView().findViewById(R.id.add_content)).setText("恶意修改密码");
        shownDialog(page).getView().findViewById(R.id.tv_ensure).performClick();
        waitUntil(() -> "已加入黑名单".equals(latestToast()));
        JsonObject added = server.store().find("blacklist", "owner", 10002);
        assertEquals(10026, added.get("user").getAsLong());

        // 我的封杀记录: the owner lifts his own ban for 50.00.
        switchTo(page, R.id.tv_force_out);
        List<ForceOutBean> bans = rows(list);
        assertEquals(1, bans.get(0).getStatus());
        row(list, 0).findViewById(R.id.tv_dounloack).performClick();
        waitUntil(() -> shownDialog(page) != null);
        shownDialog(page).getView().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> bans.get(0).getStatus() == 2);
        assertEquals("2310.00", server.store().userById(10002).get("money").getAsString());
        assertEquals(0, server.store().find("kills", "id", 1).get("status").getAsInt());
    }
}
