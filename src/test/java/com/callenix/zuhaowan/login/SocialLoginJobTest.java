package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.mine.view.ThirdNewBindPhoneActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Job 5: WeChat/QQ login, then binding a phone. Neither client app is on the device (the tsy
 * social stand-in says so), so the login screen tells the user and stays logged out; the phone
 * binding that follows a third-party login runs on ThirdNewBindPhoneActivity with the temporary
 * token of a WeChat account.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginJobTest {

    @Test
    public void withoutWeChatOrQqTheUserIsToldAndStaysLoggedOut() throws Exception {
        server();
        PhoneQuickActivity activity = Robolectric.buildActivity(PhoneQuickActivity.class).setup().get();
        activity.findViewById(R.id.btn_login_wx).performClick();
        assertEquals("未检测到微信，请确认是否已安装", latestToast());
        activity.findViewById(R.id.btn_login_qq).performClick();
        assertEquals("登录失败QQ未安装", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
    }

    @Test
    public void thirdPartyAccountBindsAFreePhoneBySmsCode() throws Exception {
        StubServer server = server();
        String token = server.store().issueToken(server.store().userById(10101));
        ThirdNewBindPhoneActivity activity = Robolectric.buildActivity(ThirdNewBindPhoneActivity.class,
                new Intent().putExtra("token_temporary", token)).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);

        phone.setText("13800000002"); // another account's phone
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> latestToast().contains("已绑定其他账号"));

        phone.setText("13900000101");
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode("13900000101", "bindphone") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode("13900000101", "bindphone"));
        activity.findViewById(R.id.btn_register).performClick();
        waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13900000101", Store.s(server.store().userById(10101), "phone"));
    }
}
