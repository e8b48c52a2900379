package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.view.BindAliPayActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 43: bind an Alipay account with an SMS code to the own phone and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class BindAlipayJobTest {

    @Test
    public void job43_bindAlipayNeedsTheSmsCodeAndThePayPassword() throws Exception {
        StubServer server = signedIn("13800000001");
        SpUtil.putPrivateValue("spnameuser", "spnameuserphone", "13800000001");
        SpUtil.putPrivateValue("spnameuser", "spnameuserrealname", "李华");
        JsonObject user = server.store().userById(10001);

        BindAliPayActivity page = Robolectric.buildActivity(BindAliPayActivity.class).setup().get();
        page.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode("13800000001", "alipay") != null);
        String code = server.store().pendingSmsCode("13800000001", "alipay");

        ((EditText) page.findViewById(R.id.et_ali_num)).setText("13912345678");
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        ((EditText) page.findViewById(R.id.et_pay_psw)).setText("000000");
        page.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "支付密码错误".equals(latestToast()));
        assertEquals("lihua@example.com", user.get("alipay").getAsString());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_pay_psw)).setText("135790");
        page.findViewById(R.id.tv_sure).performClick();
        waitUntil(page::isFinishing);
        assertEquals("13912345678", user.get("alipay").getAsString());
        assertTrue((Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserhasalipay", false));
    }
}
