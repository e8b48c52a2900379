package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.placeorder.view.ReletOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 22: renew a running rental on ReletOrderActivity. The page loads the order's account, two
 * hours are picked, the anti-addiction check passes and the confirm popup submits; the stand-in
 * moves the order's end on by two hours and takes the rent from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewOrderJobTest {

    @Test
    public void renewsARunningRentalFromTheBalance() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JsonObject order = RentTestSupport.runningRental(server, "7.20");
        long start = Store.parseTime(Store.s(order, "start"));
        String id = Store.s(order, "id");

        ReletOrderActivity page = Robolectric.buildActivity(ReletOrderActivity.class,
                new Intent().putExtra("orderId", id)).setup().get();
        assertEquals("全英雄 荣耀王者 120皮肤", filled(page, R.id.tv_account_pn).getText().toString());
        TextView hours = page.findViewById(R.id.tv_time_num);
        assertEquals("1", hours.getText().toString());
        page.findViewById(R.id.tv_add).performClick();
        assertEquals("2", hours.getText().toString());

        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        page.findViewById(R.id.tv_submit_order).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("2小时", ((TextView) confirm.getContentView().findViewById(R.id.tv_time)).getText().toString());
        confirm.getContentView().findViewById(R.id.tv_sure).performClick();

        waitUntil(page::isFinishing);
        assertEquals(Store.timeText(start + 4 * 3600_000L), Store.s(order, "end"));
        // 128.50 - 2 × 3.60.
        assertEquals("121.30", Store.s(server.store().userById(10001), "money"));
    }
}
