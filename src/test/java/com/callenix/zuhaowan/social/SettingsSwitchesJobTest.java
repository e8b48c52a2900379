package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Switch;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.view.PushSwichActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.Store;

/** Job 69: Mine → settings → 消息提醒 → a reminder switch is turned off on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesJobTest {

    @Test
    public void praiseReminderSwitchIsTurnedOffOnTheServer() throws Exception {
        StubServer server = signedIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_msg).performClick();
        PushSwichActivity push = openStarted(settings, PushSwichActivity.class);
        Switch praise = push.findViewById(R.id.sw_fabulous);
        praise.performClick();
        waitUntil(() -> "2".equals(SpUtil.getPrivateValue("spnameuser", "spnameuser_praise_msg", "")));
        assertFalse(praise.isChecked());
        assertEquals(0, Store.i(server.store().userById(10001), "praise_msg", -1));
    }

    /** Renting without the pay password: a wrong pay password is refused, the right one switches it. */
    @Test
    public void rentWithoutPasswordNeedsTheRightPayPassword() throws Exception {
        StubServer server = signedIn("13800000001");
        ActivityController<SettingActivity> ctl = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = ctl.get();
        waitUntil(() -> SpUtil.getPrivateValue("spnameuser", "spnameuserrentverify", "").equals("0"));

        settings.onActivityResult(1001, 1001, new Intent().putExtra("payPwd", "000000"));
        waitUntil(() -> settings.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.shehuan.nicedialog.BaseNiceDialog));
        assertEquals(0, Store.i(server.store().userById(10001), "rent_verify", 0));

        settings.onActivityResult(1001, 1001, new Intent().putExtra("payPwd", "135790"));
        waitUntil(() -> Store.i(server.store().userById(10001), "rent_verify", -1) == 1
                && "关闭成功".equals(latestToast()));
    }
}
