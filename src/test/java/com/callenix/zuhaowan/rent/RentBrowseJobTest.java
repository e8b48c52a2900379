package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentListAdapter;
import com.callenix.zuhaowan.adapter.ScreenTagAdapter;
import com.callenix.zuhaowan.bean.RentBean;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Job 13: browse a game's rentable accounts on RentActivity. The screening fragment loads the
 * game's filter options, the screen then lists the listed accounts of that game, the 待租 filter
 * of the drawer narrows the list to free accounts, and a row opens the account's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RentBrowseJobTest {

    @Test
    public void listsTheGamesAccountsFiltersByStateAndOpensOne() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        Intent intent = new Intent().putExtra("gameId", "1").putExtra("gameName", "王者荣耀");
        RentActivity activity = Robolectric.buildActivity(RentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv);
        RentListAdapter adapter = (RentListAdapter) list.getAdapter();
        waitUntil(() -> !adapter.getData().isEmpty());
        // Game 1 has 50001 (free) and 50002 (rented out): free ones first.
        assertEquals(List.of("50001", "50002"), ids(adapter));

        DrawerLayout drawer = activity.findViewById(R.id.dl_screen_one);
        layOut(activity.getWindow().getDecorView());
        drawer.openDrawer(Gravity.RIGHT, false);
        ScreenTagAdapter stateTags = (ScreenTagAdapter) ((RecyclerView) activity.findViewById(R.id.rv_zt)).getAdapter();
        assertEquals("待租", stateTags.getData().get(1).getName());
        stateTags.getOnItemChildClickListener().onItemChildClick(stateTags, null, 1);
        drawer.closeDrawer(Gravity.RIGHT, false);
        waitUntil(() -> ids(adapter).size() == 1);
        assertEquals(List.of("50001"), ids(adapter));

        pastDoubleTapWindow();
        row(list, 0).performClick();
        assertEquals("50001", started(activity, NewRentDescActivity.class).getStringExtra("id"));
    }

    private static List<String> ids(RentListAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (RentBean row : adapter.getData()) {
            if (row.getRentListBean() != null) {
                ids.add(row.getRentListBean().getId());
            }
        }
        return ids;
    }
}
