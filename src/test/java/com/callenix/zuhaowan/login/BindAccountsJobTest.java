package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.view.AgainUserBindActivity;
import com.callenix.zuhaowan.ui.login.view.BindActivity;
import com.callenix.zuhaowan.ui.login.view.SelectUserBindActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;
import stubserver.Store;

/**
 * A QQ login that no account holds yet (login_type 21) is tied to the account on a phone:
 * BindActivity verifies the phone by SMS and lists its accounts, SelectUserBindActivity binds the
 * one account; an account already bound to another QQ is re-bound with its password
 * (AgainUserBindActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountsJobTest {

    private static final String QQ_TOKEN = "qq-access-token-new-device";

    @Test
    public void qqLoginIsBoundToTheAccountOfAVerifiedPhone() throws Exception {
        StubServer server = server();
        Intent bindNext = verifyPhone(server, "13800000001");
        assertEquals(SelectUserBindActivity.class.getName(), bindNext.getComponent().getClassName());
        assertEquals("lihua01", bindNext.getStringExtra("username"));

        SelectUserBindActivity select = Robolectric.buildActivity(SelectUserBindActivity.class, bindNext).setup().get();
        select.findViewById(R.id.btn_submit).performClick();
        waitUntil(select::isFinishing);

        assertEquals(QQ_TOKEN, Store.s(server.store().userById(10001), "qq_token"));
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        assertEquals(10001L, Store.l(server.store().userByToken(token), "id"));
    }

    /** The account holds another QQ: the server answers -3 and the re-bind asks for the account's password. */
    @Test
    public void anAccountBoundToAnotherQqIsReboundWithItsPassword() throws Exception {
        StubServer server = server();
        Intent bindNext = verifyPhone(server, "13800000003");
        SelectUserBindActivity select = Robolectric.buildActivity(SelectUserBindActivity.class, bindNext).setup().get();
        select.findViewById(R.id.btn_submit).performClick();
        waitUntil(select::isFinishing);
        AgainUserBindActivity rebind = openStarted(select, AgainUserBindActivity.class);
        assertEquals("qq-access-token-zhaolei", Store.s(server.store().userById(10003), "qq_token"));
        ((EditText) rebind.findViewById(R.id.et_password)).setText("zhao2020");
        rebind.findViewById(R.id.btn_submit).performClick();
        waitUntil(rebind::isFinishing);
        assertEquals(QQ_TOKEN, Store.s(server.store().userById(10003), "qq_token"));
    }

    /** Back from the phone's one account, a new code and a second 下一步 open that one account again. */
    @Test
    public void aSecondNextOpensTheOneAccountAgain() throws Exception {
        StubServer server = server();
        server.store().config().addProperty("smsResendSeconds", 0);
        String phone = "13800000001";
        Intent intent = new Intent().putExtra("login_key", QQ_TOKEN).putExtra("login_type", "21");
        Activity bind = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_phone)).setText(phone);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the resend countdown runs out
            bind.findViewById(R.id.tv_get_code).performClick();
            waitUntil(() -> server.store().pendingSmsCode(phone, "bindlogin") != null);
            ((EditText) bind.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode(phone, "bindlogin"));
            bind.findViewById(R.id.btn_next).performClick();
            waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
            Intent next = shadowOf(bind).getNextStartedActivity();
            assertEquals(SelectUserBindActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("lihua01", next.getStringExtra("username"));
        }
    }

    /** BindActivity as a QQ login without an account opens it: SMS code, then the phone's accounts. */
    private static Intent verifyPhone(StubServer server, String phone) {
        Intent intent = new Intent().putExtra("login_key", QQ_TOKEN).putExtra("login_type", "21");
        Activity bind = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_phone)).setText(phone);
        bind.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode(phone, "bindlogin") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode(phone, "bindlogin"));
        bind.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        return shadowOf(bind).getNextStartedActivity();
    }
}
