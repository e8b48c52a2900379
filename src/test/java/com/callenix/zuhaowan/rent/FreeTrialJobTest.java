package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShareGoodsBean;
import com.callenix.zuhaowan.ui.free.view.FreeRentDescActivity;
import com.callenix.zuhaowan.ui.free.view.MineFreeExperienceActivity;
import com.callenix.zuhaowan.ui.free.view.MyEcperienceAccountActivity;
import com.callenix.zuhaowan.ui.order.view.OrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.view.EcperiencePlaceOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 26, as far as the build reaches it: the trial list (FreeChooseActivityActivity →
 * FreeRentActivity) is not in the build, so a trial starts from Mine's free-experience side.
 * MyEcperienceAccountActivity lists the accounts the user has tried, FreeRentDescActivity shows
 * one open to trial, and EcperiencePlaceOrderActivity orders it with experience tickets, one an
 * hour; MineFreeExperienceActivity exchanges experience points for tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialJobTest {

    @Test
    public void triesAnAccountAgainWithAnExperienceTicket() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        MyEcperienceAccountActivity tried = Robolectric.buildActivity(MyEcperienceAccountActivity.class).setup().get();
        RecyclerView rows = tried.findViewById(R.id.recyclerView);
        assertEquals(List.of("英雄级武器 10把", "全英雄 荣耀王者 120皮肤"), listed(rows, (ShareGoodsBean g) -> g.haoInfo.pn));
        row(rows, 1).performClick();

        FreeRentDescActivity detail = openStarted(tried, FreeRentDescActivity.class);
        TextView rent = detail.findViewById(R.id.tv_rent);
        waitUntil(() -> "立即体验".contentEquals(rent.getText()));
        pastDoubleTapWindow();
        rent.performClick();

        EcperiencePlaceOrderActivity place = openStarted(detail, EcperiencePlaceOrderActivity.class);
        assertEquals("1张", ((TextView) place.findViewById(R.id.tv_ticket_num)).getText().toString());
        assertEquals("1", ((TextView) place.findViewById(R.id.tv_time_num)).getText().toString());
        ((CheckBox) place.findViewById(R.id.cb_agreement)).setChecked(true);
        List<JsonObject> trials = server.store().table("trialOrders");
        int before = trials.size();
        place.findViewById(R.id.tv_submit_order).performClick();

        waitUntil(() -> trials.size() == before + 1);
        JsonObject trial = trials.get(before);
        assertEquals(50001L, Store.l(trial, "account_id"));
        assertEquals(1, Store.i(trial, "tickets", 0));
        assertEquals(0, Store.i(server.store().find("trialWallets", "user", 10001), "exp_coupon", -1));
        assertEquals("renting", Store.s(server.store().find("accounts", "id", 50001), "state"));
        waitUntil(place::isFinishing);
        started(place, OrderSuccessActivity.class);
    }

    /** Points buy a ticket at the rate the page shows, once a day; a second exchange is refused. */
    @Test
    public void experiencePointsBuyOneTicketADay() throws Exception {
        StubServer server = signedIn("13800000001");
        MineFreeExperienceActivity page = Robolectric.buildActivity(MineFreeExperienceActivity.class).setup().get();
        TextView points = page.findViewById(R.id.tv_exp_points);
        TextView tickets = page.findViewById(R.id.tv_exp_coupon);
        waitUntil(() -> "250".contentEquals(points.getText()));
        assertEquals("1", tickets.getText().toString());

        page.findViewById(R.id.btn_get_ticket).performClick();
        waitUntil(() -> "150".contentEquals(points.getText()));
        assertEquals("2", tickets.getText().toString());

        page.findViewById(R.id.btn_get_ticket).performClick();
        waitUntil(() -> latestToast().equals("今日兑换次数已用完，明天再来吧"));
        JsonObject wallet = server.store().find("trialWallets", "user", 10001);
        assertEquals(150, Store.i(wallet, "exp_points", 0));
        assertEquals(2, Store.i(wallet, "exp_coupon", 0));
    }
}
