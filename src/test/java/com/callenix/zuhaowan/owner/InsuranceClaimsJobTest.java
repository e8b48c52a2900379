package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.ui.leasemine.view.MyInsuranceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 35: the owner sees his own insurance claims with their state. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceClaimsJobTest {

    @SuppressWarnings("unchecked")
    @Test
    public void job35_ownerSeesHisInsuranceClaims() throws Exception {
        StubServer server = server();
        signIn(server, "13800000002");

        MyInsuranceActivity page = Robolectric.buildActivity(MyInsuranceActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<InsuranceBean> rows = ((BaseQuickAdapter<InsuranceBean, ?>) list.getAdapter()).getData();
        waitUntil(() -> rows.size() > 0);
        assertEquals(1, rows.size());
        assertEquals("已补偿", rows.get(0).statusMap);
        assertEquals(5.0, rows.get(0).payMoney, 0.001);
        assertEquals("ZH2021060110000101", rows.get(0).orderId);
        assertEquals("星耀 80皮肤 可排位", rows.get(0).pn);
    }
}
