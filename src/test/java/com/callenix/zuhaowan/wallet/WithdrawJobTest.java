package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.MyBalanceActivity;
import com.callenix.zuhaowan.ui.money.view.WithdrawalsActivity;
import com.callenix.zuhaowan.ui.money.view.WithdrawalsSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Mine → 余额 → 提现: withdraw to the bound Alipay account, through the pay-password screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

    @Test
    public void withdrawGoesThroughThePayPasswordAndMovesTheMoney() throws Exception {
        StubServer server = signedIn("13800000002");
        baiduStatWithoutDeviceServices();
        JsonObject user = server.store().userById(10002);
        WithdrawalsActivity page = withdrawPage();
        assertEquals("wan****@example.com", filled(page, R.id.tv_bank_number).getText().toString());
        assertEquals("2360.0元", ((TextView) page.findViewById(R.id.tv_can_withdrawals)).getText().toString());

        // A quick withdrawal under 50 is refused and nothing moves.
        CompoundButton quick = page.findViewById(R.id.sw_ks_tx);
        quick.setChecked(true);
        ((EditText) page.findViewById(R.id.et_money_to_withdrawals)).setText("18");
        page.findViewById(R.id.tv_withdrawals).performClick();
        shadowOf(page).receiveResult(started(page, PayDialogActivity.class), 1001, new Intent().putExtra("payPwd", "246800"));
        waitUntil(() -> "快速提现需满50元可使用".equals(latestToast()));
        assertEquals("2360.00", user.get("money").getAsString());
        quick.setChecked(false);

        ((EditText) page.findViewById(R.id.et_money_to_withdrawals)).setText("100");
        page.findViewById(R.id.tv_withdrawals).performClick();
        Intent askPassword = started(page, PayDialogActivity.class);

        // A wrong pay password is refused and nothing moves.
        shadowOf(page).receiveResult(askPassword, 1001, new Intent().putExtra("payPwd", "111111"));
        waitUntil(() -> "支付密码错误".equals(latestToast()));
        assertEquals("2360.00", user.get("money").getAsString());

        shadowOf(page).receiveResult(askPassword, 1001, new Intent().putExtra("payPwd", "246800"));
        Intent done = started(page, WithdrawalsSuccessActivity.class);
        assertEquals("100.00", done.getStringExtra("txsqje"));
        assertEquals("1.00", done.getStringExtra("sxf"));
        assertEquals("1.00", done.getStringExtra("withDrawFee"));
        assertEquals("2260.00", user.get("money").getAsString());
        assertEquals("220.00", user.get("frozen").getAsString());
    }

    @Test
    public void aLonePointAsksForTheAmount() throws Exception {
        StubServer server = signedIn("13800000002");
        baiduStatWithoutDeviceServices();
        JsonObject user = server.store().userById(10002);
        WithdrawalsActivity page = withdrawPage();
        filled(page, R.id.tv_bank_number);
        ((EditText) page.findViewById(R.id.et_money_to_withdrawals)).setText(".");
        page.findViewById(R.id.tv_withdrawals).performClick();
        assertEquals("请输入提现金额", latestToast());
        assertEquals("2360.00", user.get("money").getAsString());
    }

    /** Mine → 余额 → 提现. */
    private static WithdrawalsActivity withdrawPage() throws Exception {
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.ll_yuE).performClick();
        MyBalanceActivity balance = openStarted(mine.getActivity(), MyBalanceActivity.class);
        balance.findViewById(R.id.tv_txbtn).performClick();
        return openStarted(balance, WithdrawalsActivity.class);
    }
}
