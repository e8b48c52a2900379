package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.loginFromMineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.returnResult;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.login.view.LoginActivity;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.login.view.VerifyCodeActivity;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.StubServer;
import stubserver.Store;

/** Log in with account name and password on LoginActivity, its QQ SMS safety check and its captcha switch. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginJobTest {

    /** Mine tab, signed out: the login screen, then its password login. */
    private static LoginActivity passwordLogin() {
        PhoneQuickActivity quick = loginFromMineTab();
        quick.findViewById(R.id.tv_phonefast).performClick();
        return openStarted(quick, LoginActivity.class);
    }

    /** The password login from the Mine tab, filled in with the agreement ticked, and 登录 tapped. */
    private static LoginActivity loggingIn(String username, String password) {
        LoginActivity activity = passwordLogin();
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** Waits for the dialog a login answers with, checks that the screen stays open under it, and taps its OK: the screen of type that it starts. */
    static Intent okOverTheOpenScreen(FragmentActivity activity, Class<? extends Activity> type) {
        waitUntil(() -> shownDialog(activity) != null);
        assertFalse(activity.isFinishing());
        shownDialog(activity).getView().findViewById(R.id.btn_dialog_ok).performClick();
        return started(activity, type);
    }

    @Test
    public void accountAndPasswordLogIn() throws Exception {
        StubServer server = server();
        LoginActivity activity = passwordLogin();
        // The password starts masked; one eye tap shows it.
        EditText password = activity.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertNotNull(((ImageView) activity.findViewById(R.id.img_lookpwd)).getDrawable());
        activity.findViewById(R.id.rel_lookpwd).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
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

    /** A QQ account with the safety check on logs in once the code sent to its phone is typed. */
    @Test
    public void qqLoginPassesTheSmsSafetyCheck() throws Exception {
        StubServer server = server();
        LoginActivity activity = passwordLogin();
        SocialApi.grantNextSignIn(PlatformType.QQ, Map.of("access_token", "qq-access-token-zhaolei"));
        activity.findViewById(R.id.btn_login_qq).performClick();
        Intent asked = started(activity, VerifyCodeActivity.class);
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, asked).setup().get();
        ViewGroup boxes = verify.findViewById(R.id.verify_code_view);
        EditText typed = null;
        for (int i = 0; i < boxes.getChildCount(); i++) {
            typed = boxes.getChildAt(i) instanceof EditText ? (EditText) boxes.getChildAt(i) : typed;
        }
        typed.setText(server.store().pendingSmsCode("13800000003", "loginsafe"));
        returnResult(activity, asked, verify);
        // zhaolei has an owner's blacklist entry not yet told of: the notice's 取消 goes on.
        waitUntil(() -> shownDialog(activity) != null);
        shownDialog(activity).getView().findViewById(R.id.btn_dialog_cacle).performClick();
        waitUntil(activity::isFinishing);
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        assertEquals(10003L, Store.l(server.store().userByToken(token), "id"));
    }

    /** A login answered 400 (an owner's blacklist entry not yet told of) keeps the screen under its notice; 查看详情 opens the kicked list. */
    @Test
    public void blacklistNoticeStaysUpUntilAnswered() throws Exception {
        server();
        LoginActivity activity = loggingIn("zhaolei", "zhao2020");
        assertEquals(2, okOverTheOpenScreen(activity, BlackNameManageActivity.class).getIntExtra("type", 0));
    }

    /** A user with no real name (authname 0) is shown the real-name prompt over a screen that stays open; 去实名 opens BindIDcardActivity. */
    @Test
    public void realNamePromptStaysUpUntilAnswered() throws Exception {
        StubServer server = server();
        server.store().userById(10002).remove("idcard");
        okOverTheOpenScreen(loggingIn("wangfang", "wang8888"), BindIDcardActivity.class);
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
