package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.callenix.zuhaowan.ui.rent.view.SpecialZoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 14: the bargain zone (SpecialZoneActivity) lists the special-price accounts on the shelf,
 * cheapest first, without the user's own; opened for a game it lists only that game's.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainZoneJobTest {

    private static List<String> bargains(Intent intent) {
        SpecialZoneActivity page = Robolectric.buildActivity(SpecialZoneActivity.class, intent).setup().get();
        return listed(page.findViewById(R.id.rcv), SpecialRentBean::getId);
    }

    @Test
    public void listsBargainsCheapestFirstAndByGame() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        // 50006 at 1.20, 50003 at 2.40, 50001 at 3.60; 50004 (1.50) is 10001's own.
        assertEquals(List.of("50006", "50003", "50001"), bargains(new Intent()));
        assertEquals(List.of("50001"), bargains(new Intent().putExtra("gameId", "1")));
    }
}
