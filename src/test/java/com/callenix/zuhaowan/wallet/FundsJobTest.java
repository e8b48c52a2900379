package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.bean.RefundListBean;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.MyBalanceActivity;
import com.callenix.zuhaowan.ui.money.view.FundManagementActivity;
import com.callenix.zuhaowan.ui.money.view.MoneyDetailActivity;
import com.callenix.zuhaowan.ui.money.view.RefundListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * From Mine: 余额 reads the monthly withdrawals and its 退款查询 lists the refunds; 资金管理
 * shows the balance and the totals of the statement, and its 充值记录 row opens the recharges.
 */
@RunWith(RobolectricTestRunner.class)
public class FundsJobTest {

    @Test
    public void balanceRefundsAndStatement() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        TenantFragment mine = mineTab(false);

        mine.getView().findViewById(R.id.ll_yuE).performClick();
        MyBalanceActivity balance = openStarted(mine.getActivity(), MyBalanceActivity.class);
        // The seed lets this user withdraw three times a month.
        assertEquals("每月可提现3次", ((TextView) balance.findViewById(R.id.tv_time)).getText().toString());
        balance.findViewById(R.id.tv_title_bar_right).performClick();
        RefundListActivity refunds = openStarted(balance, RefundListActivity.class);
        List<RefundListBean.ListBean> refunded = rows(refunds.findViewById(R.id.recyclerView));
        assertEquals(1, refunded.size());
        assertEquals("TK2021060220050102", refunded.get(0).getTrade_no());
        assertEquals("退款中", refunded.get(0).getStatus_desc());

        pastDoubleTapWindow();
        row(mine.getView().findViewById(R.id.rv_mine_funs_t2), 1).performClick();
        FundManagementActivity page = openStarted(mine.getActivity(), FundManagementActivity.class);
        assertEquals("128.50", filled(page, R.id.tv_kyye).getText().toString());
        assertEquals("0.00", ((TextView) page.findViewById(R.id.tv_djje)).getText().toString());
        // The seed has one recharge of 150.00 for this user.
        String recharges = ((TextView) page.findViewById(R.id.tv_czjl)).getText().toString();
        assertTrue(recharges, recharges.contains("150.00") && recharges.contains("1"));

        page.findViewById(R.id.tv_czjl).performClick();
        MoneyDetailActivity statement = openStarted(page, MoneyDetailActivity.class);
        List<MoneyDetailBean> records = rows(statement.findViewById(R.id.recyclerView));
        assertEquals(1, records.size());
        assertEquals("150.00", records.get(0).jkx_money);
    }
}
