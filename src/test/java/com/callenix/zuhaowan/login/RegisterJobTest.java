package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.view.PrefectUserActivity;
import com.callenix.zuhaowan.ui.login.view.RegisterActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.Store;

/** Register with phone, SMS code and password, then complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @Test
    public void registerThenCompleteProfile() throws Exception {
        StubServer server = server();
        String phone = "13900000011";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.store().pendingSmsCode(phone, "register") != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(server.store().pendingSmsCode(phone, "register"));
        assertTrue(((EditText) register.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((EditText) register.findViewById(R.id.et_password)).setText("abc12345");
        register.findViewById(R.id.btn_register).performClick();
        waitUntil(() -> !"".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "")));

        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        JsonObject user = server.store().userByToken(token);
        assertEquals(phone, Store.s(user, "phone"));
        assertEquals("abc12345", Store.s(user, "password"));

        PrefectUserActivity profile = Robolectric.buildActivity(PrefectUserActivity.class).setup().get();
        // One tap on 性别 opens its picker, which shows several of its 44dp rows (男 and 女), not one.
        View sex = profile.findViewById(R.id.et_sex);
        sex.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sex.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.picker_choose);
        assertNotNull(picker);
        layOut(picker.getRootView());
        assertTrue(picker.getHeight() >= 3 * 44 * profile.getResources().getDisplayMetrics().density);
        ((EditText) profile.findViewById(R.id.et_username)).setText("newplayer01");
        ((EditText) profile.findViewById(R.id.et_usernick)).setText("新玩家");
        ((EditText) profile.findViewById(R.id.et_userqq)).setText("123456789");
        profile.findViewById(R.id.btn_register).performClick();
        waitUntil(profile::isFinishing);

        assertEquals("newplayer01", Store.s(user, "userid"));
        assertEquals("123456789", Store.s(user, "qq"));
        assertEquals("newplayer01", SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", ""));
    }
}
