package com.callenix.zuhaowan.login;

import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Log out from Settings, or be logged out by the server's -1. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void exitInSettingsClearsTheLogin() throws Exception {
        StubServer server = signedIn("13800000001");
        SettingActivity activity = mineSettings();
        // The settings screen loads the user index with the token; the stand-in records the device.
        waitUntil(() -> server.store().userById(10001).has("device"));

        activity.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right).performClick();

        assertEquals("", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
        assertEquals(false, SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false));
        started(activity, MainActivity.class);
    }


    @Test
    public void aSessionTheServerNoLongerKnowsOpensSmsLogin() throws Exception {
        StubServer server = signedIn("13800000001");
        TenantFragment mine = mineTab(false);
        server.store().reset(); // the server forgets every session
        mineSettings(mine);

        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> "".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "")));
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !PhoneQuickActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(PhoneQuickActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(false, SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false));
    }
}
