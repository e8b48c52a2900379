package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 70: the app's version check at start, and the hot patch it then fetches for this version. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    /** No newer release: MainActivity asks for a patch of version 127 and downloads the one there is. */
    @Test
    public void startFetchesThePatchOfThisVersion() throws Exception {
        StubServer server = server();
        JsonObject patch = new JsonObject();
        patch.addProperty("version_code", 127);
        patch.addProperty("name", "fix-rent-list");
        patch.addProperty("app_hash", "p127a");
        patch.addProperty("data", Base64.getEncoder().encodeToString("patch".getBytes()));
        synchronized (server.store()) {
            server.store().insert("patches", patch);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version check runs on the connectivity broadcast the system sends a new receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> "p127a".equals(SharedPreferencesUtils.getParam("spnameapp", "apk_download_patch_number", "")));
    }

    /** Mine → settings → 检查新版本 with no newer release: the user is told the app is current. */
    @Test
    public void settingsCheckSaysCurrentWhenNothingNewer() throws Exception {
        signedIn("13800000001");
        Fragment mine = mineTab(false);
        SettingActivity settings = mineSettings(mine);
        settings.findViewById(R.id.rl_checknew).performClick();
        waitUntil(() -> "当前已是最新版本".equals(latestToast()));
    }
}
