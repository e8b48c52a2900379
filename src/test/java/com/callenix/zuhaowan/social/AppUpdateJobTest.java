package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.ui.main.contract.MainContract;
import com.callenix.zuhaowan.ui.main.presenter.MainPresenter;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 70: MainPresenter's version check reads the newest release from the stand-in's checkUpdate. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    @Test
    public void versionCheckReportsTheNewerRelease() throws Exception {
        StubServer server = server();
        JsonObject release = new JsonObject();
        release.addProperty("channel", "*");
        release.addProperty("version_code", 128);
        release.addProperty("version_name", "5.3.0");
        release.addProperty("min_version_code", 100);
        release.addProperty("url", "https://www.rentapp.example/download/zuhaowan-5.3.0.apk");
        synchronized (server.store()) {
            server.store().insert("appVersions", release);
        }
        // MainActivity is the view: only the version answer is recorded here.
        AtomicReference<AppVersionBean> answer = new AtomicReference<>();
        MainContract.View view = (MainContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MainContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("doAppVersionResult")) {
                        answer.set((AppVersionBean) args[0]);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        new MainPresenter(view).doAppVersion();
        waitUntil(() -> answer.get() != null);
        assertEquals(128, answer.get().version_code);
        assertEquals(0, answer.get().ismust);
        assertEquals("https://www.rentapp.example/download/zuhaowan-5.3.0.apk", answer.get().url);
    }

    /** Settings → 检查新版本 with no newer release: the user is told the app is current. */
    @Test
    public void settingsCheckSaysCurrentWhenNothingNewer() throws Exception {
        server();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_checknew).performClick();
        waitUntil(() -> "当前已是最新版本".equals(latestToast()));
    }
}
