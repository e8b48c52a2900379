package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.EditPasswordActivity;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Reset a forgotten login password (type 1) or pay password (type 2) by SMS code, from Mine's settings. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    @Test
    public void loginPasswordIsResetBySmsCode() throws Exception {
        StubServer server = signedIn("13800000002");
        ForgetPswActivity activity = resetFromSettings(R.id.td_login_password);
        // The new password starts masked.
        assertTrue(((EditText) activity.findViewById(R.id.et_psw)).getTransformationMethod() instanceof PasswordTransformationMethod);
        reset(server, activity, "13800000002", "loginpwd", "654321");
        waitUntil(activity::isFinishing);
        assertEquals("654321", Store.s(server.store().userById(10002), "password"));
    }

    /** The pay password is reset only for the signed-in account's own phone. */
    @Test
    public void payPasswordIsResetForTheOwnPhoneOnly() throws Exception {
        StubServer server = signedIn("13800000001");
        ForgetPswActivity activity = resetFromSettings(R.id.ll_pay_password);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> latestToast().contains("本账号绑定的手机号"));

        // One back arrow: the title bar's; the form below it has none of its own.
        assertNull(((View) activity.findViewById(R.id.et_phone).getParent()).findViewById(R.id.img_title_bar_left));
        reset(server, activity, "13800000001", "paypwd", "112233");
        waitUntil(activity::isFinishing);
        assertEquals("112233", Store.s(server.store().userById(10001), "pay_password"));
    }

    /** Mine, 设置, the password's row, 忘记密码: the reset screen. */
    private static ForgetPswActivity resetFromSettings(int passwordRow) {
        TenantFragment mine = mineTab(false);
        SettingActivity settings = mineSettings(mine);
        settings.findViewById(passwordRow).performClick();
        EditPasswordActivity edit = openStarted(settings, EditPasswordActivity.class);
        edit.findViewById(R.id.tv_forget).performClick();
        return openStarted(edit, ForgetPswActivity.class);
    }

    private static void reset(StubServer server, ForgetPswActivity activity, String phone, String purpose, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode(phone, purpose) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode(phone, purpose));
        ((EditText) activity.findViewById(R.id.et_psw)).setText(password);
        activity.findViewById(R.id.tv_sure).performClick();
    }
}
