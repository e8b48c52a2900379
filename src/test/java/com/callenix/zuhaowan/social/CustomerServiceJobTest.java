package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** The Msg tab's customer-service header opens ClientServiceActivity, which asks the stand-in for the user's customer-service page and opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobTest {

    @Test
    public void customerServicePageOfTheUserIsOpened() throws Exception {
        StubServer server = signedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(3).view.performClick();
        RecyclerView sessions = main.findViewById(R.id.rec_chatlist);
        waitUntil(() -> sessions.getAdapter() != null);
        // The list's header (in the adapter's header row) is the customer-service entry.
        ((ViewGroup) row(sessions, 0)).getChildAt(0).performClick();
        ClientServiceActivity activity = openStarted(main, ClientServiceActivity.class);
        WebView web = activity.findViewById(R.id.webview_cs);
        waitUntil(() -> web.getUrl() != null && web.getUrl().startsWith("https://www.rentapp.example/im/cs?im_token="));
        String imToken;
        synchronized (server.store()) {
            imToken = Store.s(server.store().userById(10001), "im_token");
        }
        org.junit.Assert.assertEquals("https://www.rentapp.example/im/cs?im_token=" + imToken + "&system=3&uid=10001", web.getUrl());
    }
}
