package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.tabPage;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentListAdapter;
import com.callenix.zuhaowan.adapter.ScreenTagAdapter;
import com.callenix.zuhaowan.bean.RentBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.RentFragment;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The Rent tab lists the hot games by category (热门) and each category's games by
 * initial (手游); a game opens RentActivity, which lists that game's listed accounts, the 待租
 * filter of the drawer narrows the list to free accounts, and a row opens the account's detail;
 * an equipment item picked in 筛选 (through 全部 >) keeps the accounts holding it, and 到时不下线
 * the accounts whose owner lets the renter play on at the end.
 */
@RunWith(RobolectricTestRunner.class)
/*
 * A window tall enough for the Rent tab's pages to get a height of their own (in the default
 * 320x470dp window the tab's layout leaves its pager none). A real screen lays its lists out at the
 * size their page gets; with no height, each frame of the window would lay the 手游 list out again
 * with no rows, after row() had laid it out with rows, and the list's scroll listener would see no
 * first visible row while it holds games.
 */
@Config(qualifiers = "w320dp-h1400dp")
public class RentBrowseJobTest {

    @Test
    public void rentTabListsGamesThenAGamesAccountsFilteredByState() throws Exception {
        StubServer server = signedIn("13800000001");
        // 50001's owner lets the renter play on at the end (2), 50002's not (1).
        server.store().find("accounts", "id", 50001).addProperty("offline", 2);
        server.store().find("accounts", "id", 50002).addProperty("offline", 1);
        baiduStatWithoutDeviceServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View rent = tabPage(main, 1, RentFragment.class).getView();
        ViewPager pager = rent.findViewById(R.id.rent_search_viewpage);
        RecyclerView hot = pagerItem(pager, 0).findViewById(R.id.rcv);
        waitUntil(() -> hot.getAdapter().getItemCount() > 1);
        assertEquals(List.of("手游", "王者荣耀", "和平精英", "端游", "英雄联盟"), texts(hot, 5));

        CommonTabLayout tabs = rent.findViewById(R.id.rent_search_tablayout);
        ((View) tabs.getTitleView(1).getParent().getParent()).performClick();
        RecyclerView mobile = pagerItem(pager, 1).findViewById(R.id.recyclerView);
        // The hot block, then 和平精英 (H) before 王者荣耀 (W).
        waitUntil(() -> mobile.getAdapter().getItemCount() == 3);
        assertEquals("和平精英", ((TextView) row(mobile, 1).findViewById(R.id.t2)).getText().toString());

        RentActivity activity = gameList(main, hot, 1);
        RecyclerView list = activity.findViewById(R.id.rcv);
        RentListAdapter adapter = (RentListAdapter) list.getAdapter();
        waitUntil(() -> !adapter.getData().isEmpty());
        // Game 1 has 50001 (free), 50002 and 50007-50009 (rented out): free ones first, then the cheaper.
        assertEquals(List.of("50001", "50002", "50007", "50008", "50009"), ids(adapter));

        DrawerLayout drawer = activity.findViewById(R.id.dl_screen_one);
        layOut(activity.getWindow().getDecorView());
        // On the 1080 px wide page the title shows, the list takes the height, and both drawers'
        // panels (筛选, then its second-level list) wait beside the screen until opened.
        assertTrue(activity.findViewById(R.id.tv_title_bar_title).getWidth() > 0);
        assertTrue(activity.findViewById(R.id.refresh_layout).getHeight() > 1920 / 2);
        assertTrue(x(activity, R.id.ll_zt) >= 1080 && x(activity, R.id.listview) >= 1080);
        // The filter bar's 排序, 服务器 and 筛选 share one row.
        int tabsTop = topOnScreen(activity.findViewById(R.id.tab_screen_sort));
        assertTrue(tabsTop == topOnScreen(activity.findViewById(R.id.tab_screen_gameinfo)) && tabsTop == topOnScreen(activity.findViewById(R.id.tab_screen_type)));
        drawer.openDrawer(Gravity.RIGHT, false);
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.rv_zt)).getAdapter() != null);
        ScreenTagAdapter stateTags = (ScreenTagAdapter) ((RecyclerView) activity.findViewById(R.id.rv_zt)).getAdapter();
        assertEquals("待租", stateTags.getData().get(1).getName());
        stateTags.getOnItemChildClickListener().onItemChildClick(stateTags, null, 1);
        drawer.closeDrawer(Gravity.RIGHT, false);
        waitUntil(() -> ids(adapter).size() == 1);
        assertEquals(List.of("50001"), ids(adapter));

        // The first row under the one-step card, which heads this game's list once it arrives.
        waitUntil(() -> adapter.getHeaderLayoutCount() > 0);
        pastDoubleTapWindow();
        row(list, 1).performClick();
        assertEquals("50001", started(activity, NewRentDescActivity.class).getStringExtra("id"));

        // 筛选 again, reset: the 英雄 group's sixth tag, 全部 >, opens the A-Z list of its seven
        // heroes; 安琪拉 (A, first) is held by 50002 alone, which is all 进入 and closing leave.
        drawer.openDrawer(Gravity.RIGHT, false);
        activity.findViewById(R.id.tabgame_btreset).performClick();
        waitUntil(() -> ids(adapter).size() == 5);
        ViewGroup groups = activity.findViewById(R.id.ll_advanced_filter);
        RecyclerView heroes = groups.getChildAt(0).findViewById(R.id.rv_filter);
        row(heroes, 5).findViewById(R.id.tv_text).performClick();
        // The groups stack (英雄, then 铭文), and the A-Z bar stands beside the list.
        layOut(activity.getWindow().getDecorView());
        assertTrue(groups.getChildAt(1).getTop() > 0 && activity.findViewById(R.id.sc_game).getLeft() > 0);
        ListView names = activity.findViewById(R.id.listview);
        names.performItemClick(null, 0, 0);
        // The chosen name is ticked.
        assertNotNull(((ImageView) names.getAdapter().getView(0, null, names).findViewById(R.id.iv_selected)).getDrawable());
        activity.findViewById(R.id.tv_enter_filtertwo).performClick();
        drawer.closeDrawer(Gravity.RIGHT, false);
        waitUntil(() -> List.of("50002").equals(ids(adapter)));

        // 筛选 again, reset, then the 服务 group's 到时不下线 and 完成: 50001 alone plays on at the end.
        drawer.openDrawer(Gravity.RIGHT, false);
        activity.findViewById(R.id.tabgame_btreset).performClick();
        waitUntil(() -> ids(adapter).size() == 5);
        ScreenTagAdapter services = (ScreenTagAdapter) ((RecyclerView) activity.findViewById(R.id.rv_tsfw)).getAdapter();
        assertEquals("到时不下线", services.getData().get(2).getName());
        services.getOnItemChildClickListener().onItemChildClick(services, null, 2);
        activity.findViewById(R.id.tabgame_btnok).performClick();
        drawer.closeDrawer(Gravity.RIGHT, false);
        waitUntil(() -> ids(adapter).size() == 1);
        assertEquals(List.of("50001"), ids(adapter));
    }

    /**
     * The list of the game the stand-in marks for one-step renting (王者荣耀) heads its rows with the
     * 一键租号 card, whose tap opens the order page of the account keytoRent names (50001, the free
     * one); 和平精英's list, opened before it, has no card. A second and a third visit show the card
     * too, keytoRent naming 50001 again as the game's only free account.
     */
    @Test
    public void theMarkedGamesListOffersTheOneStepCard() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = pagerItem(tabPage(main, 1, RentFragment.class).getView().findViewById(R.id.rent_search_viewpage), 0)
                .findViewById(R.id.rcv);
        waitUntil(() -> hot.getAdapter().getItemCount() > 2);
        RentListAdapter other = accountsOf(gameList(main, hot, 2));
        waitUntil(() -> !other.getData().isEmpty());
        RentActivity marked = gameList(main, hot, 1);
        RentListAdapter adapter = accountsOf(marked);
        waitUntil(() -> adapter.getHeaderLayoutCount() > 0);
        assertEquals(0, other.getHeaderLayoutCount());
        TextView card = adapter.getHeaderLayout().findViewById(R.id.tv_one_step_place_order);
        assertEquals("一键租号", card.getText().toString());
        card.performClick();
        assertEquals("50001", started(marked, PlaceOrderActivity.class).getStringExtra("goodId"));
        for (int visit = 2; visit <= 3; visit++) {
            RentListAdapter again = accountsOf(gameList(main, hot, 1));
            waitUntil(() -> again.getHeaderLayoutCount() > 0);
        }
    }

    /** The account list a tap on that row of the Rent tab's hot grid opens. */
    private static RentActivity gameList(MainActivity main, RecyclerView hot, int position) throws InterruptedException {
        pastDoubleTapWindow();
        row(hot, position).performClick();
        return openStarted(main, RentActivity.class);
    }

    private static RentListAdapter accountsOf(RentActivity list) {
        return (RentListAdapter) ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter();
    }

    /** The texts of the first rows of the hot grid: section titles and game names. */
    private static List<String> texts(RecyclerView grid, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View item = row(grid, i);
            TextView text = item.findViewById(R.id.tv) != null ? item.findViewById(R.id.tv) : item.findViewById(R.id.tv_circle_name);
            out.add(text.getText().toString());
        }
        return out;
    }

    private static int x(RentActivity activity, int id) {
        int[] at = new int[2];
        activity.findViewById(id).getLocationInWindow(at);
        return at[0];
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
