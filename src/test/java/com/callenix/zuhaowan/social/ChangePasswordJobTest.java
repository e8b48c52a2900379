package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.view.EditPasswordActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

import java.util.List;

/** Mine → settings → 登录密码 → EditPasswordActivity changes the password; the app then logs out. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {

    @Test
    public void passwordIsChangedAfterTheOldOneIsChecked() throws Exception {
        StubServer server = signedIn("13800000001");
        SettingActivity settings = mineSettings();
        settings.findViewById(R.id.td_login_password).performClick();
        EditPasswordActivity edit = openStarted(settings, EditPasswordActivity.class);
        EditText old = edit.findViewById(R.id.et_old_psw);

        old.setText("wrong123");
        ((EditText) edit.findViewById(R.id.et_new_psw)).setText("lihua456");
        edit.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "原始密码错误".equals(latestToast()));

        old.setText("lihua123");
        edit.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "".equals(SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "")));
        // Back to the home screen, with the login screen on top.
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(edit).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(i.getComponent()));
        }
        assertEquals(true, started.contains(new ComponentName(edit, MainActivity.class).toString()));
        assertEquals(true, started.contains(new ComponentName(edit, PhoneQuickActivity.class).toString()));
        synchronized (server.store()) {
            assertEquals("lihua456", Store.s(server.store().userById(10001), "password"));
        }
    }
}
