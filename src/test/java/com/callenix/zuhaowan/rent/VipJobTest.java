package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MineVipBean;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MineVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 28: buy VIP on MineVipActivity. The combos come from the stand-in; the first one is bought
 * from the balance (membership starts, the cost is taken), and a second buy with too little
 * balance left sends the user to recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {

    @Test
    public void buysAComboFromTheBalanceOrIsSentToRecharge() throws Exception {
        // 10003 has 15.00 and no membership.
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        MineVipActivity page = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        assertEquals("月卡会员", listed(page.findViewById(R.id.rv_vip), MineVipBean::getCombo_name).get(0));

        ((CheckBox) page.findViewById(R.id.cb_rule)).setChecked(true);
        page.findViewById(R.id.tv_buy).performClick();
        waitUntil(page::isFinishing);
        assertEquals("5.00", Store.s(server.store().userById(10003), "money"));
        String expire = Store.s(server.store().userById(10003), "vip_expire");
        assertEquals(Store.timeText(System.currentTimeMillis() + 29 * 86400_000L).substring(0, 10), expire);

        MineVipActivity again = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        rows(again.findViewById(R.id.rv_vip));
        ((CheckBox) again.findViewById(R.id.cb_rule)).setChecked(true);
        again.findViewById(R.id.tv_buy).performClick();
        started(again, NewRechargeActivity.class);
        assertEquals("5.00", Store.s(server.store().userById(10003), "money"));
    }
}
