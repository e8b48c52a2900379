package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.view.BackFreeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 38: the returned-fee page lists only the owner's fee refunds from the statement. */
@RunWith(RobolectricTestRunner.class)
public class ReturnedFeesJobTest {

    @SuppressWarnings("unchecked")
    @Test
    public void job38_returnedFeesAreListed() throws Exception {
        StubServer server = server();
        signIn(server, "13800000002");

        BackFreeActivity page = Robolectric.buildActivity(BackFreeActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rcv_list);
        BaseQuickAdapter<MoneyDetailBean, ?> adapter = (BaseQuickAdapter<MoneyDetailBean, ?>) list.getAdapter();
        // The page replaces the adapter's list with the answer.
        waitUntil(() -> adapter.getData().size() > 0);
        List<MoneyDetailBean> rows = adapter.getData();
        assertEquals(1, rows.size());
        assertEquals("0.84", rows.get(0).jkx_money);
        assertEquals("订单ZH2021060110000101手续费返还", rows.get(0).jkx_bz);
    }
}
