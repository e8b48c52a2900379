package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.view.BackFreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 38: the returned-fee page lists only the owner's fee refunds from the statement. */
@RunWith(RobolectricTestRunner.class)
public class ReturnedFeesJobTest {

    @Test
    public void job38_returnedFeesAreListed() throws Exception {
        signedIn("13800000002");

        BackFreeActivity page = Robolectric.buildActivity(BackFreeActivity.class).setup().get();
        List<MoneyDetailBean> rows = rows(page.findViewById(R.id.rcv_list));
        assertEquals(1, rows.size());
        assertEquals("0.84", rows.get(0).jkx_money);
        assertEquals("订单ZH2021060110000101手续费返还", rows.get(0).jkx_bz);
    }
}
