package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.money.view.FundManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 42: the fund page shows the balance, the frozen money and the totals of the statement. */
@RunWith(RobolectricTestRunner.class)
public class FundsJobTest {

    @Test
    public void job42_fundPageShowsBalanceAndStatementTotals() throws Exception {
        signedIn("13800000001");

        FundManagementActivity page = Robolectric.buildActivity(FundManagementActivity.class).setup().get();
        assertEquals("128.50", filled(page, R.id.tv_kyye).getText().toString());
        assertEquals("0.00", ((TextView) page.findViewById(R.id.tv_djje)).getText().toString());
        // The seed has one recharge of 150.00 for this user.
        String recharges = ((TextView) page.findViewById(R.id.tv_czjl)).getText().toString();
        assertTrue(recharges, recharges.contains("150.00") && recharges.contains("1"));
    }
}
