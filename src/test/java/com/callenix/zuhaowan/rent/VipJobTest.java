package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MineVipAdapter;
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
        StubServer server = server();
        RentTestSupport.baiduStatWithoutDeviceServices();
        // 10003 has 15.00 and no membership.
        signIn(server, "13800000003");
        MineVipActivity page = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        MineVipAdapter combos = (MineVipAdapter) ((RecyclerView) page.findViewById(R.id.rv_vip)).getAdapter();
        waitUntil(() -> !combos.getData().isEmpty());
        assertEquals("月卡会员", combos.getData().get(0).getCombo_name());

        ((CheckBox) page.findViewById(R.id.cb_rule)).setChecked(true);
        page.findViewById(R.id.tv_buy).performClick();
        waitUntil(page::isFinishing);
        assertEquals("5.00", Store.s(server.store().userById(10003), "money"));
        String expire = Store.s(server.store().userById(10003), "vip_expire");
        assertEquals(Store.timeText(System.currentTimeMillis() + 29 * 86400_000L).substring(0, 10), expire);

        MineVipActivity again = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        MineVipAdapter combos2 = (MineVipAdapter) ((RecyclerView) again.findViewById(R.id.rv_vip)).getAdapter();
        waitUntil(() -> !combos2.getData().isEmpty());
        ((CheckBox) again.findViewById(R.id.cb_rule)).setChecked(true);
        again.findViewById(R.id.tv_buy).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(again).getNextStartedActivity()) != null);
        assertEquals(NewRechargeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("5.00", Store.s(server.store().userById(10003), "money"));
    }
}
