package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.view.LoginActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Job 4: log in with account name and password on LoginActivity, and its captcha switch. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginJobTest {

    @Test
    public void accountAndPasswordLogIn() throws Exception {
        StubServer server = server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_username)).setText("wangfang");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong-pass");
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> latestToast().contains("还可尝试4次"));

        ((EditText) activity.findViewById(R.id.et_password)).setText("wang8888");
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(activity::isFinishing);
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        assertEquals(10002L, Store.l(server.store().userByToken(token), "id"));
        assertEquals("wangfang", SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", ""));
    }

    /** The server's captcha switch is stored; while on, a tap opens the captcha, which cannot load here, so no login is sent. */
    @Test
    public void captchaSwitchOnHoldsTheLoginUntilVerified() throws Exception {
        StubServer server = server();
        server.store().config().addProperty("captchaSwitch", 1);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> (int) SharedPreferencesUtils.getParam("spnameapp", "tencent_captcha_switch", 0) == 1);

        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_username)).setText("wangfang");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wang8888");
        activity.findViewById(R.id.btn_login).performClick();
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
        assertTrue(!activity.isFinishing());
        assertTrue("no login reached the stand-in", !server.store().userById(10002).has("device"));
        assertEquals("", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
    }
}
