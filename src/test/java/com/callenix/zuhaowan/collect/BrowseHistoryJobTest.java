package com.callenix.zuhaowan.collect;

import static com.callenix.zuhaowan.JobTestSupport.accountPage;
import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Browse history: accounts a signed-in user opens (NewRentDescActivity reports each visit)
 * are listed on the Collect tab's 浏览 page (MyBrowseFragment), each once, the latest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryJobTest {

    @Test
    public void viewedAccountsAreListedLatestFirst() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        accountPage("50003");
        accountPage("50001");
        accountPage("50003");
        waitUntil(() -> server.store().table("visits").size() >= 3);

        // The Collect tab's 浏览 page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("50003", "50001"),
                listed(CollectJobTest.collectPage(main, 2).findViewById(R.id.recyclerview), (BrowseServiceBean.ListEntity row) -> row.id));
    }
}
