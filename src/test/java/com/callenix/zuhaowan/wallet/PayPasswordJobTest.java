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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.EditPasswordActivity;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Mine → 设置 → 支付密码: set the first pay password, then change it (the old one must be
 * right).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest {

    @Test
    public void setThenChangeThePayPassword() throws Exception {
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        JsonObject user = server.store().userById(10003);
        TenantFragment mine = mineTab(false);
        SettingActivity settings = mineSettings(mine);
        settings.findViewById(R.id.ll_pay_password).performClick();

        SetPayPswActivity set = openStarted(settings, SetPayPswActivity.class);
        assertNotNull(((ImageView) set.findViewById(R.id.iv_pwd)).getDrawable());
        // The password starts masked; one eye tap shows it.
        assertTrue(masked(set.findViewById(R.id.et_pay_psw)));
        set.findViewById(R.id.iv_pwd).performClick();
        assertFalse(masked(set.findViewById(R.id.et_pay_psw)));
        ((EditText) set.findViewById(R.id.et_pay_psw)).setText("246810");
        set.findViewById(R.id.tv_sure).performClick();
        waitUntil(set::isFinishing);
        assertEquals("支付密码设置成功", latestToast());
        assertEquals("246810", user.get("pay_password").getAsString());

        // 设置 opened again: with a pay password set, the row opens the change.
        SettingActivity again = mineSettings(mine);
        again.findViewById(R.id.ll_pay_password).performClick();
        EditPasswordActivity edit = openStarted(again, EditPasswordActivity.class);
        assertTrue(masked(edit.findViewById(R.id.et_old_psw)) && masked(edit.findViewById(R.id.et_new_psw)));
        edit.findViewById(R.id.iv_pwd).performClick();
        assertFalse(masked(edit.findViewById(R.id.et_new_psw)));
        ((EditText) edit.findViewById(R.id.et_old_psw)).setText("111111");
        ((EditText) edit.findViewById(R.id.et_new_psw)).setText("135724");
        edit.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "原支付密码错误".equals(latestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("246810", user.get("pay_password").getAsString());

        // The right old password: changed, and the app then ends the session (the page closes).
        ((EditText) edit.findViewById(R.id.et_old_psw)).setText("246810");
        edit.findViewById(R.id.tv_sure).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("135724", user.get("pay_password").getAsString());
    }

    @Test
    public void settingThePayPasswordKeepsPayingWithoutIt() throws Exception {
        StubServer server = signedIn("13800000003");
        baiduStatWithoutDeviceServices();
        JsonObject user = server.store().userById(10003);
        SettingActivity settings = mineSettings(mineTab(false));
        // The account pays without the pay password (rent_verify never set, so 0).
        waitUntil(() -> (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false));
        settings.findViewById(R.id.ll_pay_password).performClick();

        SetPayPswActivity set = openStarted(settings, SetPayPswActivity.class);
        assertTrue(((CompoundButton) set.findViewById(R.id.sw_hide_psw)).isChecked());
        ((EditText) set.findViewById(R.id.et_pay_psw)).setText("246810");
        set.findViewById(R.id.tv_sure).performClick();
        waitUntil(set::isFinishing);
        assertEquals(0, user.get("rent_verify").getAsInt());
        assertTrue((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false));
    }

    private static boolean masked(EditText field) {
        return field.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
