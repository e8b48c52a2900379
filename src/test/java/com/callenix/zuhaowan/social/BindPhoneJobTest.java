package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Job 67: an account without a phone binds one on BindPhoneActivity with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneJobTest {

    @Test
    public void phoneIsBoundWithTheSmsCode() throws Exception {
        StubServer server = server();
        String phone = "13900000009";
        synchronized (server.store()) {
            // 赵磊 signed up through QQ: his account has no phone yet.
            signIn(server, "13800000003");
            server.store().userById(10003).remove("phone");
        }
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> {
            synchronized (server.store()) {
                return server.store().pendingSmsCode(phone, "bindphone") != null;
            }
        });
        String code;
        synchronized (server.store()) {
            code = server.store().pendingSmsCode(phone, "bindphone");
        }
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.btn_register).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(phone, SpUtil.getPrivateValue("spnameuser", "spnameuserphone", ""));
        synchronized (server.store()) {
            assertEquals(phone, Store.s(server.store().userById(10003), "phone"));
        }
    }
}
