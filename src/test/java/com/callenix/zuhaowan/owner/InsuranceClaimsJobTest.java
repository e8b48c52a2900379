package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.JobTestSupport;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.ui.leasemine.view.MyInsuranceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Mine → 保障补偿: the owner sees his own insurance claims with their state. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceClaimsJobTest {

    @Test
    public void ownerSeesHisInsuranceClaims() throws Exception {
        signedIn("13800000002");

        MyInsuranceActivity page = fromMine(R.id.rv_mine_funs_l2, "保障补偿", MyInsuranceActivity.class);
        List<InsuranceBean> rows = rows(page.findViewById(R.id.recyclerView));
        assertEquals(1, rows.size());
        assertEquals("已补偿", rows.get(0).statusMap);
        assertEquals(5.0, rows.get(0).payMoney, 0.001);
        assertEquals("ZH2021060110000101", rows.get(0).orderId);
        assertEquals("星耀 80皮肤 可排位", rows.get(0).pn);
    }

    @Test
    public void aClaimRowShowsTheRoleNameOfTheAccountsLoginRecord() throws Exception {
        signedIn("13800000001");

        MyInsuranceActivity page = fromMine(R.id.rv_mine_funs_l2, "保障补偿", MyInsuranceActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals("50004", JobTestSupport.<InsuranceBean>rows(list).get(0).hid);
        assertEquals("角色名：艾欧尼亚钻石", ((TextView) row(list, 0).findViewById(R.id.tv_home_deal)).getText().toString());
    }
}
