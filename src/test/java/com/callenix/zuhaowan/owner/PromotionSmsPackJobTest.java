package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.adserve.view.MessageBuyActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 36: buy a promotion service (the SMS pack) from the balance, through the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PromotionSmsPackJobTest {

    @Test
    public void job36_buyAnSmsPackFromTheBalance() throws Exception {
        StubServer server = signedIn("13800000002");
        // The user index leaves this flag after login for a user with a pay password.
        SpUtil.putPrivateValue("spnameuser", "spnameuserhaspasswordpay", true);
        JsonObject user = server.store().userById(10002);

        MessageBuyActivity page = Robolectric.buildActivity(MessageBuyActivity.class).setup().get();
        TextView balance = page.findViewById(R.id.tv_canmoney);
        waitUntil(() -> balance.getText().toString().equals("2360.00"));
        EditText amount = page.findViewById(R.id.et_price);
        assertEquals("10", amount.getText().toString());
        amount.setText("20");
        page.findViewById(R.id.tv_pay).performClick();

        // Real name checked, balance read: the pay password is asked for.
        Intent askPassword = started(page, PayDialogActivity.class);
        shadowOf(page).receiveResult(askPassword, 1001, new Intent().putExtra("payPwd", "246800"));
        waitUntil(page::isFinishing);
        assertEquals("购买成功，获得短信400条", latestToast());
        assertEquals("2340.00", user.get("money").getAsString());
        assertEquals(400, user.get("sms_count").getAsInt());
    }
}
