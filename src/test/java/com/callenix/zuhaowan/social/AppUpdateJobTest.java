package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.callenix.library.utils.MD5Utils;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The app's version check at start, and the hot patch it then fetches for this version. */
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

    /**
     * Mine → settings → 检查新版本 with no newer release: the user is told the app is current. Then
     * with a newer release out: the dialog's buttons are worded, and 立即升级 downloads its file.
     */
    @Test
    public void settingsCheckSaysCurrentWhenNothingNewer() throws Exception {
        StubServer server = signedIn("13800000001");
        Fragment mine = mineTab(false);
        SettingActivity settings = mineSettings(mine);
        settings.findViewById(R.id.rl_checknew).performClick();
        waitUntil(() -> "当前已是最新版本".equals(latestToast()));

        JsonObject release = new JsonObject();
        release.addProperty("version_code", 133);
        release.addProperty("url", "https://www.rentapp.example/download/zuhaowan-5.3.3.apk");
        release.addProperty("data", Base64.getEncoder().encodeToString("zuhaowan 5.3.3".getBytes()));
        synchronized (server.store()) {
            server.store().insert("appVersions", release);
        }
        settings.findViewById(R.id.rl_checknew).performClick();
        waitUntil(() -> shownDialog(settings) != null);
        TextView upgrade = shownDialog(settings).getView().findViewById(R.id.tv_upgrade_app);
        assertEquals("以后再说", ((TextView) shownDialog(settings).getView().findViewById(R.id.tv_later_decide)).getText().toString());
        assertEquals("立即升级", upgrade.getText().toString());
        upgrade.performClick();
        waitUntil(() -> "下载完成，安装".equals(upgrade.getText().toString()));
        assertEquals(MD5Utils.encode("zuhaowan 5.3.3"), SharedPreferencesUtils.getParam("spnameapp", "apk_file_md5", ""));
    }

    /**
     * A release this version is below the minimum of is a must: the dialog offers no 以后再说, and once
     * its file is downloaded the install prompt (no permission to install unknown apps yet) offers
     * only 去设置, no 取消.
     */
    @Test
    public void aMustReleaseInstallPromptOffersNoCancel() throws Exception {
        StubServer server = signedIn("13800000001");
        JsonObject release = new JsonObject();
        release.addProperty("version_code", 133);
        release.addProperty("min_version_code", 133);
        release.addProperty("url", "https://www.rentapp.example/download/zuhaowan-5.3.3.apk");
        release.addProperty("data", Base64.getEncoder().encodeToString("zuhaowan 5.3.3".getBytes()));
        synchronized (server.store()) {
            server.store().insert("appVersions", release);
        }
        SettingActivity settings = mineSettings(mineTab(false));
        settings.findViewById(R.id.rl_checknew).performClick();
        waitUntil(() -> shownDialog(settings) != null);
        assertEquals(View.GONE, shownDialog(settings).getView().findViewById(R.id.tv_later_decide).getVisibility());
        TextView upgrade = shownDialog(settings).getView().findViewById(R.id.tv_upgrade_app);
        upgrade.performClick();
        waitUntil(() -> "下载完成，安装".equals(upgrade.getText().toString()) && ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("去设置", ((TextView) prompt.findViewById(R.id.dialog_tv_right)).getText().toString());
        assertEquals(View.GONE, prompt.findViewById(R.id.dialog_tv_left).getVisibility());
    }

    /**
     * The release's file is not up yet, so 立即升级 fails; tapped again once it is, the dialog shows
     * each of the download's two progress reports (its one read of the file, then the end) once,
     * not a second time for the failed attempt.
     */
    @Test
    public void aRetriedDownloadShowsEachProgressOnce() throws Exception {
        StubServer server = signedIn("13800000001");
        JsonObject release = new JsonObject();
        release.addProperty("version_code", 133);
        release.addProperty("url", "https://www.rentapp.example/download/zuhaowan-5.3.3.apk");
        synchronized (server.store()) {
            server.store().insert("appVersions", release);
        }
        SettingActivity settings = mineSettings(mineTab(false));
        settings.findViewById(R.id.rl_checknew).performClick();
        waitUntil(() -> shownDialog(settings) != null);
        TextView upgrade = shownDialog(settings).getView().findViewById(R.id.tv_upgrade_app);
        upgrade.performClick();
        waitUntil(() -> "APP更新，下载失败".equals(upgrade.getText().toString()));
        synchronized (server.store()) {
            release.addProperty("data", Base64.getEncoder().encodeToString("zuhaowan 5.3.3".getBytes()));
        }
        int[] progress = {0};
        upgrade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                progress[0] += s.toString().startsWith("正在升级") ? 1 : 0;
            }
        });
        upgrade.performClick();
        waitUntil(() -> MD5Utils.encode("zuhaowan 5.3.3").equals(SharedPreferencesUtils.getParam("spnameapp", "apk_file_md5", "")));
        assertEquals(2, progress[0]);
    }
}
