package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.mine.view.ChangePhoneActivity;
import com.callenix.zuhaowan.ui.mine.view.ModityPhoneActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Mine → settings → 绑定手机号: an account binds a phone, or changes its bound one, with SMS codes. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneJobTest {

    /** Taps the screen's get-code view, then types the code the stand-in sent to phone. */
    private static void typeCode(Activity screen, StubServer server, String phone, String purpose) {
        screen.findViewById(R.id.tv_get_code).performClick();
        String[] code = new String[1];
        waitUntil(() -> {
            synchronized (server.store()) {
                code[0] = server.store().pendingSmsCode(phone, purpose);
            }
            return code[0] != null;
        });
        ((EditText) screen.findViewById(R.id.et_code)).setText(code[0]);
    }

    @Test
    public void phoneIsBoundWithTheSmsCode() throws Exception {
        StubServer server = server();
        String phone = "13900000009";
        synchronized (server.store()) {
            // 赵磊 signed up through QQ: his account has no phone yet.
            signIn(server, "13800000003");
            server.store().userById(10003).remove("phone");
        }
        SettingActivity settings = mineSettings();
        settings.findViewById(R.id.td_bind_phone).performClick();
        BindPhoneActivity activity = openStarted(settings, BindPhoneActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        typeCode(activity, server, phone, "bindphone");
        activity.findViewById(R.id.btn_register).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(phone, SpUtil.getPrivateValue("spnameuser", "spnameuserphone", ""));
        synchronized (server.store()) {
            assertEquals(phone, Store.s(server.store().userById(10003), "phone"));
        }
    }

    /** A bound phone is changed: a code to the old phone, then one to the new. */
    @Test
    public void boundPhoneIsChangedWithCodesToBothPhones() throws Exception {
        StubServer server = signedIn("13800000001");
        SettingActivity settings = mineSettings();
        settings.findViewById(R.id.td_bind_phone).performClick();
        ModityPhoneActivity verify = openStarted(openStarted(settings, BindPhoneActivity.class), ModityPhoneActivity.class);
        typeCode(verify, server, "13800000001", "oldphone");
        verify.findViewById(R.id.btn_modity).performClick();

        ChangePhoneActivity change = openStarted(verify, ChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000011");
        typeCode(change, server, "13900000011", "newphone");
        change.findViewById(R.id.btn_change).performClick();
        waitUntil(change::isFinishing);
        assertEquals("13900000011", SpUtil.getPrivateValue("spnameuser", "spnameuserphone", ""));
        synchronized (server.store()) {
            assertEquals("13900000011", Store.s(server.store().userById(10001), "phone"));
        }
    }
}
