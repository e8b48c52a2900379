package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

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
        StubServer server = server();
        RentTestSupport.baiduStatWithoutDeviceServices();
        signIn(server, "13800000001");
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

        layOut(list);
        RentTestSupport.pastDoubleTapWindow();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRentDescActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50001", next.getStringExtra("id"));
    }

    /** A layout pass, as a frame would make it (the drawer opens and closes from code only once laid out). */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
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
