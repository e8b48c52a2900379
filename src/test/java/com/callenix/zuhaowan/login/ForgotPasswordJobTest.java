package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Job 8: reset a forgotten login password (type 1) or pay password (type 2) by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    @Test
    public void loginPasswordIsResetBySmsCode() throws Exception {
        StubServer server = server();
        ForgetPswActivity activity = reset(server, 1, "13800000002", "loginpwd", "654321");
        waitUntil(activity::isFinishing);
        assertEquals("654321", Store.s(server.store().userById(10002), "password"));
    }

    /** The pay password is reset only for the signed-in account's own phone. */
    @Test
    public void payPasswordIsResetForTheOwnPhoneOnly() throws Exception {
        StubServer server = signedIn("13800000001");
        ForgetPswActivity activity = Robolectric.buildActivity(ForgetPswActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> latestToast().contains("本账号绑定的手机号"));

        activity = reset(server, 2, "13800000001", "paypwd", "112233");
        waitUntil(activity::isFinishing);
        assertEquals("112233", Store.s(server.store().userById(10001), "pay_password"));
    }

    private static ForgetPswActivity reset(StubServer server, int type, String phone, String purpose, String password) {
        ForgetPswActivity activity = Robolectric.buildActivity(ForgetPswActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode(phone, purpose) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode(phone, purpose));
        ((EditText) activity.findViewById(R.id.et_psw)).setText(password);
        activity.findViewById(R.id.tv_sure).performClick();
        return activity;
    }
}
