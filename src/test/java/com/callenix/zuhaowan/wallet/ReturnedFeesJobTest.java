package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pagerPage;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.view.BackFreeActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Mine → 免手续费 lists the owner's fee refunds (明细) and the shelves in the campaign (参与货架). */
@RunWith(RobolectricTestRunner.class)
public class ReturnedFeesJobTest {

    @Test
    public void returnedFeesAreListed() throws Exception {
        StubServer server = signedIn("13800000002");
        // The campaign is on: the home tab's switchers say so, and leave the flag the owner page reads.
        server.store().config().getAsJsonObject("switchers").addProperty("backfee_switch", "1");
        SharedPreferencesUtils.setParam("spnameapp", "appbackfeeswitch", 1);

        BackFreeActivity page = fromMine(R.id.rv_mine_funs_l2, "免手续费", BackFreeActivity.class);
        List<MoneyDetailBean> fees = rows(pagerPage(page, R.id.backfree_viewpager, 0).findViewById(R.id.rcv_list));
        assertEquals(1, fees.size());
        assertEquals("0.84", fees.get(0).jkx_money);
        assertEquals("订单ZH2021060110000101手续费返还", fees.get(0).jkx_bz);

        ((com.flyco.tablayout.SlidingTabLayout) page.findViewById(R.id.backfree_tablayout)).setCurrentTab(1);
        List<BackFreeOrderListBean> shelves = rows(pagerPage(page, R.id.backfree_viewpager, 1).findViewById(R.id.rcv_list));
        assertEquals("50001", shelves.get(0).hid);
        assertEquals("全英雄 荣耀王者 120皮肤", shelves.get(0).hname);
        assertEquals("4", shelves.get(0).is_over_num);
    }
}
