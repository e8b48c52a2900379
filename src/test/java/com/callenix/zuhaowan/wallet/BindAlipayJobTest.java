package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.BindAliPayActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.ui.mine.view.UnBindAliPayActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Mine → 设置 → 支付宝: unbind the bound account, then bind another with an SMS code to
 * the own phone and the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAlipayJobTest {

    @Test
    public void unbindThenBindAlipay() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        JsonObject user = server.store().userById(10001);
        TenantFragment mine = mineTab(false);
        SettingActivity settings = mineSettings(mine);
        TextView realName = settings.findViewById(R.id.td_real_name);
        waitUntil(() -> "已认证".equals(realName.getText().toString()));

        settings.findViewById(R.id.ll_alipay_num).performClick();
        UnBindAliPayActivity unbind = openStarted(settings, UnBindAliPayActivity.class);
        assertEquals("lihua@example.com", ((TextView) unbind.findViewById(R.id.td_alipay_num)).getText().toString());
        unbind.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right).performClick();
        waitUntil(unbind::isFinishing);
        assertFalse(user.has("alipay"));

        // 设置 opened again: with no Alipay bound the row opens the binding.
        SettingActivity again = mineSettings(mine);
        again.findViewById(R.id.ll_alipay_num).performClick();
        BindAliPayActivity page = openStarted(again, BindAliPayActivity.class);
        page.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode("13800000001", "alipay") != null);
        String code = server.store().pendingSmsCode("13800000001", "alipay");

        ((EditText) page.findViewById(R.id.et_ali_num)).setText("13912345678");
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        ((EditText) page.findViewById(R.id.et_pay_psw)).setText("000000");
        page.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "支付密码错误".equals(latestToast()));
        assertFalse(user.has("alipay"));
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_pay_psw)).setText("135790");
        page.findViewById(R.id.tv_sure).performClick();
        waitUntil(page::isFinishing);
        assertEquals("13912345678", user.get("alipay").getAsString());
        assertTrue((Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserhasalipay", false));
    }
}
