package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.loginFromMineTab;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.login.PasswordLoginJobTest.okOverTheOpenScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Log in with phone + SMS code on PhoneQuickActivity. The code request carries the RC4
 * payload the screen builds; the stand-in decrypts it and issues a code, the login is answered
 * from that code, and the token the app stores is the stand-in's session for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSmsLoginJobTest {

    /** The SMS login from the Mine tab: a code asked for this phone and typed, the agreement ticked, and 登录 tapped. */
    private static PhoneQuickActivity loggingIn(StubServer server, String phone) {
        PhoneQuickActivity activity = loginFromMineTab();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode(phone, "login") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode(phone, "login"));
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void phoneAndSmsCodeLogsInThroughTheStandIn() throws Exception {
        StubServer server = server();
        String phone = "13800000001";
        ActivityController<PhoneQuickActivity> ctl = Robolectric.buildActivity(PhoneQuickActivity.class).setup();
        PhoneQuickActivity activity = ctl.get();
        EditText etPhone = activity.findViewById(R.id.et_phone);
        etPhone.setText(phone);
        assertEquals("138 0000 0001", etPhone.getText().toString());

        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode(phone, "login") != null);
        String code = server.store().pendingSmsCode(phone, "login");

        // A wrong code is refused by the stand-in and the app stays logged out.
        ((EditText) activity.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> latestToast().contains("验证码"));
        assertEquals("", SpUtil.getPrivateValue("spnameuser", "spnameusertoken", ""));

        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(activity::isFinishing);

        // The login went out over HTTPS to the app's own host and was answered by the stand-in.
        assertTrue(com.callenix.zuhaowan.Api.POST_LOGINREG.startsWith("https://www.rentapp.example/"));
        String token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
        JsonObject user = server.store().userByToken(token);
        assertNotNull("the stored token is a session of the stand-in", user);
        assertEquals(10001L, Store.l(user, "id"));
        assertEquals("10001", SpUtil.getPrivateValue("spnameuser", "spnameuserid", ""));
        assertTrue((Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false));
    }

    /** A login answered 400 (an owner's blacklist entry not yet told of) keeps the screen under its notice; 查看详情 opens the kicked list. */
    @Test
    public void blacklistNoticeStaysUpUntilAnswered() throws Exception {
        StubServer server = server();
        PhoneQuickActivity activity = loggingIn(server, "13800000003");
        assertEquals(2, okOverTheOpenScreen(activity, BlackNameManageActivity.class).getIntExtra("type", 0));
    }

    /** A new phone signs up with no real name (authname 0): the real-name prompt stays up over the open screen; 去实名 opens BindIDcardActivity. */
    @Test
    public void realNamePromptStaysUpUntilAnswered() throws Exception {
        StubServer server = server();
        okOverTheOpenScreen(loggingIn(server, "13800000009"), BindIDcardActivity.class);
    }
}
