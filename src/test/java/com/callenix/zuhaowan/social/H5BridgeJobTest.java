package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.fetch;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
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

import stubserver.StubServer;

/**
 * A Home banner opens its campaign page in WebViewUrlActivity, loaded with the user's
 * token, and the page's JS bridge ("android", NoProgressWebView) opens native screens. Robolectric's
 * WebView fetches nothing: the page it was given is fetched from the stand-in, and the calls its
 * links make are made on the bridge object as the page's script would.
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
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("android.gotoSpecialOffer('1')") && page.contains("android.guiZe()"));

        NoProgressWebView bridge = (NoProgressWebView) shadowOf(web).getJavascriptInterface("android");
        Application app = RuntimeEnvironment.getApplication();
        bridge.guiZe();
        assertTrue(fetch(shadowOf(app).getNextStartedActivity().getStringExtra("url")).contains("<h3>活动规则</h3>"));
        bridge.toRentDesc("50001");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NewRentDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50001", detail.getStringExtra("id"));
        bridge.setPayPwd();
        assertEquals(SetPayPswActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A link on the campaign page stays in the view while it is on the app's own site; a link to
     * another site opens in the system browser, so that site's script never finds the bridge.
     */
    @Test
    public void campaignPageOpensOtherSitesInTheBrowser() throws Exception {
        WebView web = campaignPage();
        Application app = RuntimeEnvironment.getApplication();
        Intent view = handledBy("https://www.example.org/news.html", "com.android.browser", "BrowserActivity");

        // false: the view itself loads the link.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Api.SERVER_URL + "Appv3/Activity/rule.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/news.html"));
        assertEquals(view.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    /** A standard phone link (tel: without //) on the campaign page is handed to the dialer. */
    @Test
    public void campaignPagePhoneLinkOpensTheDialer() throws Exception {
        WebView web = campaignPage();
        Intent dial = handledBy("tel:4001234567", "com.android.dialer", "DialtactsActivity");

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        assertEquals(dial.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    /** Signs in, taps the first Home banner and returns the WebView of the campaign page it opens. */
    private static WebView campaignPage() throws Exception {
        signIn(server(), "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XBanner banner = main.findViewById(R.id.xbanner);
        waitUntil(() -> banner.getRealCount() > 0 && banner.getViewPager().getChildCount() > 0);
        pastDoubleTapWindow();
        banner.getViewPager().getChildAt(0).performClick();
        return openStarted(main, WebViewUrlActivity.class).findViewById(R.id.web_view);
    }

    /** Makes the given app handle a view of uri, and returns that view intent. */
    private static Intent handledBy(String uri, String packageName, String activityName) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = packageName;
        handler.activityInfo.name = activityName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, handler);
        return view;
    }

    /** The Mine ad and Mine → 至尊VIP专区 open the ShareCard page of the signed-in user's membership. */
    @Test
    public void vipZoneShowsTheUsersMembership() throws Exception {
        StubServer server = signedIn("13800000001");
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.iv_mine_ad).performClick();
        WebViewUrlActivity ad = openStarted(mine.getActivity(), WebViewUrlActivity.class);
        assertTrue(fetch(shadowOf((WebView) ad.findViewById(R.id.web_view)).getLastLoadedUrl()).contains("至尊VIP专区"));
        pastDoubleTapWindow();
        mine.getView().findViewById(R.id.ll_now_open_cxk).performClick();
        WebViewUrlActivity activity = openStarted(mine.getActivity(), WebViewUrlActivity.class);
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("您是至尊VIP会员，有效期至2030-12-31"));
        synchronized (server.store()) {
            server.store().find("users", "phone", "13800000001").addProperty("vip_expire", "2021-01-31");
        }
        assertTrue(fetch(url).contains("您的至尊VIP会员已于2021-01-31到期"));
    }
}
