package com.callenix.zuhaowan.points;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.integral.view.IntegralPaySuccessActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralPlaceOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 49: redeem a points-mall product; points, stock and the order follow, short points refuse. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallJobTest {

    private static IntegralPlaceOrderActivity open(String productId) {
        Intent intent = new Intent().putExtra("product_id", productId);
        return Robolectric.buildActivity(IntegralPlaceOrderActivity.class, intent).setup().get();
    }

    @Test
    public void job49_redeemAProductWithPoints() throws Exception {
        StubServer server = signedIn("13800000001");
        JsonObject user = server.store().userById(10001);

        IntegralPlaceOrderActivity page = open("301");
        assertEquals("100积分", filled(page, R.id.tv_total_integral).getText().toString());
        page.findViewById(R.id.tv_confirm).performClick();

        Intent done = started(page, IntegralPaySuccessActivity.class);
        List<JsonObject> orders = server.store().where("scoreOrders", "user", 10001);
        assertEquals(1, orders.size());
        assertEquals(orders.get(0).get("id").getAsString(), done.getStringExtra("order_id"));
        assertEquals(220, user.get("points").getAsInt());
        assertEquals("9", server.store().find("scoreProducts", "id", "301").get("stock").getAsString());
    }

    @Test
    public void job49_tooFewPointsIsRefusedAndNothingIsTaken() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonObject user = server.store().userById(10002);

        // 3000 points needed, 1580 held; the seeded default address is filled in by the detail.
        IntegralPlaceOrderActivity page = open("302");
        TextView address = page.findViewById(R.id.tv_address);
        waitUntil(() -> address.getText().toString().contains("南京东路100号"));
        page.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "积分不足".equals(latestToast()));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(1580, user.get("points").getAsInt());
        assertEquals(0, server.store().where("scoreOrders", "user", 10002).size());
    }
}
