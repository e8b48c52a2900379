package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.widget.NoProgressWebView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 71: a Home banner opens its campaign page in WebViewUrlActivity, loaded with the user's
 * token, and the page's JS bridge ("android", NoProgressWebView) opens native screens. No page is fetched under test:
 * the calls are made on the bridge object as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeJobTest {

    @Test
    public void campaignPageBridgeOpensNativeScreens() throws Exception {
        String token = signIn(server(), "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XBanner banner = main.findViewById(R.id.xbanner);
        waitUntil(() -> banner.getRealCount() > 0 && banner.getViewPager().getChildCount() > 0);
        pastDoubleTapWindow();
        banner.getViewPager().getChildAt(0).performClick();
        WebViewUrlActivity activity = openStarted(main, WebViewUrlActivity.class);
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals(Api.SERVER_URL + "Appv3/Activity/dragonboat.html?token=" + token + "&isapp=android",
                shadowOf(web).getLastLoadedUrl());

        NoProgressWebView bridge = (NoProgressWebView) shadowOf(web).getJavascriptInterface("android");
        Application app = RuntimeEnvironment.getApplication();
        bridge.toRentDesc("50001");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NewRentDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50001", detail.getStringExtra("id"));
        bridge.setPayPwd();
        assertEquals(SetPayPswActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
