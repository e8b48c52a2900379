package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 17: once the user has browsed accounts of a game the monitor watches, the Home tab
 * (HomeFragment, on resume) asks for a recommendation (accountVisitRecommend) and shows it in a
 * dialog; tapping it opens that account's detail and reports the tap (accountVisitRecord).
 * <p>
 * Nothing in the build records the browsing: browse_gid is only read and cleared, and
 * BrowseAccountUtil.isAddData is never set to true (its writer, likely the account detail page,
 * is not in the source). The test leaves that record as such a writer would.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMonitorJobTest {

    @Test
    public void browsingAGameBringsARecommendationOnHome() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        BrowseAccountUtil.getInstance().clearHashMapData();
        // The monitor recommends after one browsed account of a watched game (the seed says five).
        server.store().config().getAsJsonObject("switchers").getAsJsonObject("visitMonitorBean")
                .addProperty("continue_visit_num", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home switches carry the monitor's settings.
        waitUntil(() -> (int) SharedPreferencesUtils.getParam("spnameuser", "continue_visit_num", 0) == 1);

        // The user looked at 王者荣耀's rented-out account 50002 and comes back to Home.
        Map<String, List<String>> browsed = new HashMap<>();
        browsed.put("1", List.of("50002"));
        BrowseAccountUtil.getInstance().putHashMapData(browsed);
        BrowseAccountUtil.isAddData = true;
        controller.pause().resume();

        BaseNiceDialog dialog = QuickRentJobTest.dialogWith(main, R.id.rl_recommed_one);
        assertEquals("全英雄 荣耀王者 120皮肤", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥ 3.6/时", ((TextView) dialog.getView().findViewById(R.id.tv_price)).getText().toString());
        dialog.getView().findViewById(R.id.rl_recommed_one).performClick();
        Intent open = QuickRentJobTest.waitForScreen(main);
        assertEquals(NewRentDescActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("50001", open.getStringExtra("id"));
        List<JsonObject> clicks = server.store().table("monitorClicks");
        waitUntil(() -> clicks.size() == 1);
        assertEquals(50001L, Store.l(clicks.get(0), "account_id"));
        assertEquals(10001L, Store.l(clicks.get(0), "user"));
    }
}
