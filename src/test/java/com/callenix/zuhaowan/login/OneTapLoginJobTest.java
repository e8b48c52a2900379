package com.callenix.zuhaowan.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * One-tap carrier login. With the one-tap switch on, a screen asking for login goes through
 * OuatchConfig, which checks the carrier environment; the JVerification stand-in reports one-tap
 * unavailable, so the app falls back to the phone + SMS login page, and does so only once while
 * taps come within 2.5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginJobTest {

    @Test
    public void oneTapUnavailableFallsBackToSmsLogin() {
        OuatchConfig.instance = null; // a fresh app process: no earlier tap remembered
        SharedPreferencesUtils.setParam("spnameapp", "jpush_login_switch", 1);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The system's task list: the asking screen is on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(screen, screen.getClass());
        ActivityManager am = (ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(top));

        OuatchConfig.getInstance().selectOuatch(screen);
        OuatchConfig.getInstance().selectOuatch(screen);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneQuickActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a second tap within 2.5 s opens nothing", null, shadowOf(screen).getNextStartedActivity());
    }
}
