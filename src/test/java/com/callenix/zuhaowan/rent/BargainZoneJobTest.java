package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.view.SpecialZoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The bargain zone (SpecialZoneActivity, Home's 更多特价) lists the special-price accounts
 * on the shelf, cheapest first, without the user's own, each with its least hours; a game picked
 * in its game popup narrows the list to that game, and a zone of its 区服 popup lists that zone's
 * servers.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainZoneJobTest {

    @Test
    public void listsBargainsCheapestFirstByGameAndAZonesServers() throws Exception {
        signedIn("13800000001").store().find("accounts", "id", 50006).addProperty("min_hours", 3);
        baiduStatWithoutDeviceServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pastDoubleTapWindow();
        main.findViewById(R.id.tv_more_tj).performClick();
        SpecialZoneActivity page = openStarted(main, SpecialZoneActivity.class);
        RecyclerView list = page.findViewById(R.id.rcv);
        // 50006 at 1.20, 50003 at 2.40, 50001 at 3.60; 50004 (1.50) is 10001's own.
        assertEquals(List.of("50006", "50003", "50001"), listed(list, SpecialRentBean::getId));
        // The filter bar wraps its tabs above the list, which takes the rest of the screen.
        layOut(page.getWindow().getDecorView());
        View bar = page.findViewById(R.id.frag_screen);
        View refresh = page.findViewById(R.id.pull_refresh_layout);
        assertTrue(bar.getBottom() <= refresh.getTop() && refresh.getHeight() > 2 * bar.getHeight());
        // A row tells its account's least hours, and one on the shelf of a game not under maintenance has no status tag.
        assertEquals("3小时起租", ((TextView) row(list, 0).findViewById(R.id.rent_item_zutime)).getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_rentout_status).getVisibility());

        // The games with bargains, in the games' order: 王者荣耀 first.
        waitUntil(() -> !screening(page, "listGames").isEmpty());
        page.findViewById(R.id.tab_type).performClick();
        row(popup().findViewById(R.id.gameRecyclerView), 0).performClick();
        waitUntil(() -> List.of("50001").equals(listed(list, SpecialRentBean::getId)));
        waitUntil(() -> !screening(page, "listzone").isEmpty());

        page.findViewById(R.id.tab_screen_gameinfo).performClick();
        ListView places = popup().findViewById(R.id.listview);
        // 安卓微信区 has one server.
        places.performItemClick(null, 1, 1);
        waitUntil(() -> places.getAdapter().getCount() == 1);
        assertEquals("安卓微信1区", ((TextView) places.getAdapter().getView(0, null, places).findViewById(R.id.tv_bxyx)).getText().toString());
    }

    /** A list of the page's screening fragment, as its filter answer fills it. */
    private static List<?> screening(SpecialZoneActivity page, String list) {
        return ReflectionHelpers.getField(page.getSupportFragmentManager().findFragmentById(R.id.frag_screen), list);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
