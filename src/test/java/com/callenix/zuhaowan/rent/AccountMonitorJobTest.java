package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.accountPage;
import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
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

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Once the user has looked at accounts of a game the monitor watches (their detail pages
 * record the browsing), the Home tab (HomeFragment, on resume) asks for a recommendation
 * (accountVisitRecommend) and shows it in a dialog; tapping it opens that account's detail and
 * reports the tap (accountVisitRecord).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMonitorJobTest {

    @Test
    public void browsingTwoAccountsOfAGameBringsARecommendationOnHome() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        BrowseAccountUtil.getInstance().clearHashMapData();
        // The monitor recommends after two browsed accounts of a watched game (the seed says five).
        server.store().config().getAsJsonObject("switchers").getAsJsonObject("visitMonitorBean")
                .addProperty("continue_visit_num", "2");
        // A third 王者荣耀 account, which the user has not looked at.
        JsonObject third = new JsonObject();
        third.addProperty("owner", 10003);
        third.addProperty("game_id", 1);
        third.addProperty("zone_id", 11);
        third.addProperty("server_id", 111);
        third.addProperty("title", "钻石 60皮肤");
        third.addProperty("pmoney", "2.00");
        third.addProperty("state", "on");
        String thirdId = Store.s(server.store().insert("accounts", third), "id");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home switches carry the monitor's settings.
        waitUntil(() -> (int) SharedPreferencesUtils.getParam("spnameuser", "continue_visit_num", 0) == 2);

        // The user looks at 王者荣耀's accounts 50001 and 50002 and comes back to Home.
        controller.pause();
        accountPage("50001");
        accountPage("50002");
        controller.resume();

        BaseNiceDialog dialog = QuickRentJobTest.dialogWith(main, R.id.rl_recommed_one);
        assertEquals("钻石 60皮肤", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥ 2.0/时", ((TextView) dialog.getView().findViewById(R.id.tv_price)).getText().toString());
        dialog.getView().findViewById(R.id.rl_recommed_one).performClick();
        Intent open = nextScreen(main);
        assertEquals(NewRentDescActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(thirdId, open.getStringExtra("id"));
        List<JsonObject> clicks = server.store().table("monitorClicks");
        waitUntil(() -> clicks.size() == 1);
        assertEquals(Long.parseLong(thirdId), Store.l(clicks.get(0), "account_id"));
        assertEquals(10001L, Store.l(clicks.get(0), "user"));
    }
}
