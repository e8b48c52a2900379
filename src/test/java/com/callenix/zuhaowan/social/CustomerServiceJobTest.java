package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Job 62: ClientServiceActivity asks the stand-in for the user's customer-service page and opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobTest {

    @Test
    public void customerServicePageOfTheUserIsOpened() throws Exception {
        StubServer server = signedIn("13800000001");
        ClientServiceActivity activity = Robolectric.buildActivity(ClientServiceActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webview_cs);
        waitUntil(() -> web.getUrl() != null && web.getUrl().startsWith("https://www.rentapp.example/im/cs?im_token="));
        String imToken;
        synchronized (server.store()) {
            imToken = Store.s(server.store().userById(10001), "im_token");
        }
        org.junit.Assert.assertEquals("https://www.rentapp.example/im/cs?im_token=" + imToken + "&system=3&uid=10001", web.getUrl());
    }
}
