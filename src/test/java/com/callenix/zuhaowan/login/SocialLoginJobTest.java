package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.loginFromMineTab;
import static com.callenix.zuhaowan.JobTestSupport.returnResult;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.mine.view.ThirdNewBindPhoneActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.StubServer;
import stubserver.Store;

/**
 * WeChat/QQ login, then binding a phone. Without the client apps (the tsy social stand-in
 * says so) the login screen tells the user and stays logged out; with WeChat there and a sign-in
 * granted, a new WeChat account binds a phone on ThirdNewBindPhoneActivity.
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

    /** A WeChat sign-in no account holds yet: the server asks for a phone, which is bound by SMS code, and the user is in. */
    @Test
    public void newWeChatLoginBindsAFreePhoneBySmsCode() throws Exception {
        StubServer server = server();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.tencent.mm");
        PhoneQuickActivity login = loginFromMineTab();
        SocialApi.grantNextSignIn(PlatformType.WEIXIN, Map.of("code", "wx-code-newplayer"));
        login.findViewById(R.id.btn_login_wx).performClick();
        Intent asked = started(login, ThirdNewBindPhoneActivity.class);
        ThirdNewBindPhoneActivity activity = Robolectric.buildActivity(ThirdNewBindPhoneActivity.class, asked).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);

        phone.setText("13800000002"); // another account's phone
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> latestToast().contains("已绑定其他账号"));

        phone.setText("13900000101");
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode("13900000101", "bindphone") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode("13900000101", "bindphone"));
        activity.findViewById(R.id.btn_register).performClick();
        returnResult(login, asked, activity);

        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        JsonObject user = server.store().userByToken(token);
        assertEquals("wx-code-newplayer", Store.s(user, "wx_openid"));
        assertEquals("13900000101", Store.s(user, "phone"));
    }
}
