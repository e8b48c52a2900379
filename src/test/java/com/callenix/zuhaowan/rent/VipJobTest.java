package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MineVipBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.splash.view.SplashPicActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MineVipActivity;
import com.callenix.zuhaowan.utils.UserComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Buy VIP from Mine → Tenant header (MineVipActivity). The combos come from the stand-in;
 * with too little balance the buy sends the user to recharge, and once the balance covers the
 * first combo it is bought from the balance (membership starts, the cost is taken).
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {

    @Test
    public void buysAComboFromTheBalanceOrIsSentToRecharge() throws Exception {
        // 10003's membership ran out (the page offers it again); the month combo costs 10.00.
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        server.store().userById(10003).addProperty("money", "5.00");
        server.store().userById(10003).addProperty("vip_expire", "2021-01-01");
        TenantFragment tenant = mineTab(false);
        tenant.getView().findViewById(R.id.tv_vip).performClick();
        MineVipActivity page = openStarted(tenant.getActivity(), MineVipActivity.class);
        assertEquals("月卡会员", listed(page.findViewById(R.id.rv_vip), MineVipBean::getCombo_name).get(0));
        // The chosen card's words (white) sit on the card art the adapter paints rl_vip with.
        assertNotNull(row(page.findViewById(R.id.rv_vip), 0).findViewById(R.id.rl_vip).findViewById(R.id.tv_card_title));
        assertEquals("再次购买", ((TextView) page.findViewById(R.id.tv_buy)).getText().toString());
        assertEquals("2021-01-01", ((TextView) page.findViewById(R.id.tv_vip)).getText().toString().substring(0, 10));
        page.findViewById(R.id.tv_rule).performClick();
        assertTrue(webPage(openStarted(page, SplashPicActivity.class), R.id.webview).contains("<h3>租号玩VIP会员服务协议</h3>"));

        ((CheckBox) page.findViewById(R.id.cb_rule)).setChecked(true);
        page.findViewById(R.id.tv_buy).performClick();
        assertEquals(NewRechargeActivity.class.getName(), nextScreen(page).getComponent().getClassName());
        assertEquals("5.00", Store.s(server.store().userById(10003), "money"));

        // Recharged to 15.00, the same buy goes through.
        server.store().userById(10003).addProperty("money", "15.00");
        pastDoubleTapWindow();
        page.findViewById(R.id.tv_buy).performClick();
        waitUntil(page::isFinishing);
        assertEquals("5.00", Store.s(server.store().userById(10003), "money"));
        String expire = Store.s(server.store().userById(10003), "vip_expire");
        assertEquals(Store.timeText(System.currentTimeMillis() + 29 * 86400_000L).substring(0, 10), expire);

        // With the user index reloaded, Mine shows the 至尊VIP card, and the page (a member reaches it
        // from the buy page, not Mine) the membership's end.
        ((MainActivity) tenant.getActivity()).getUserIndex();
        waitUntil(() -> "29".equals(UserComm.getUserInfo().getVipExpireDay()));
        TenantFragment member = mineTab(false);
        assertEquals("至尊VIP", ((TextView) member.getView().findViewById(R.id.tv_whether_cxk)).getText().toString());
        page = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        assertEquals("会员到期时间：" + expire + "（剩余29天）", ((TextView) page.findViewById(R.id.tv_vip)).getText().toString());
    }

    @Test
    public void aRenewalEndsItsDaysAfterTheOldEndDay() throws Exception {
        // 10003 is a member for 29 more days and renews 季卡 (90 days) on the buy page: it ends 90 days after that end.
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        String end = Store.timeText(System.currentTimeMillis() + 29 * 86400_000L).substring(0, 10);
        server.store().userById(10003).addProperty("money", "30.00");
        server.store().userById(10003).addProperty("vip_expire", end);
        MineVipActivity page = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        assertEquals("季卡会员", listed(page.findViewById(R.id.rv_vip), MineVipBean::getCombo_name).get(1));
        RecyclerView combos = page.findViewById(R.id.rv_vip);
        combos.scrollToPosition(1);
        row(combos, 1).performClick();
        ((CheckBox) page.findViewById(R.id.cb_rule)).setChecked(true);
        pastDoubleTapWindow();
        page.findViewById(R.id.tv_buy).performClick();
        waitUntil(page::isFinishing);
        assertEquals("3.00", Store.s(server.store().userById(10003), "money"));
        assertEquals(Store.timeText(Store.parseTime(end) + 90 * 86400_000L).substring(0, 10),
                Store.s(server.store().userById(10003), "vip_expire"));
    }
}
