package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.money.view.FundManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 42: the fund page shows the balance, the frozen money and the totals of the statement. */
@RunWith(RobolectricTestRunner.class)
public class FundsJobTest {

    @Test
    public void job42_fundPageShowsBalanceAndStatementTotals() throws Exception {
        StubServer server = server();
        signIn(server, "13800000001");

        FundManagementActivity page = Robolectric.buildActivity(FundManagementActivity.class).setup().get();
        TextView balance = page.findViewById(R.id.tv_kyye);
        waitUntil(() -> balance.getText().length() > 0);
        assertEquals("128.50", balance.getText().toString());
        assertEquals("0.00", ((TextView) page.findViewById(R.id.tv_djje)).getText().toString());
        // The seed has one recharge of 150.00 for this user.
        String recharges = ((TextView) page.findViewById(R.id.tv_czjl)).getText().toString();
        assertTrue(recharges, recharges.contains("150.00") && recharges.contains("1"));
    }
}
