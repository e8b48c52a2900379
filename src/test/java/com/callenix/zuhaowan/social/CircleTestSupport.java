package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.tabPage;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragment;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.message.SysMsgDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;

/** The circle's entries (the Mine grid has none): a system message's link and the Home menu. */
final class CircleTestSupport {

    private CircleTestSupport() {
    }

    /**
     * Mine → 站内信 → the newest system message, whose link calls the page's bridge
     * gotoIdiotProduct (a tap on it, as no script runs here) → CricleActivity.
     */
    static CricleActivity circleFromMessage() throws InterruptedException {
        MessageActivity messages = mineEntry(mineTab(false), "站内信", MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        pastDoubleTapWindow();
        row(list, 0).performClick();
        SysMsgDetailActivity message = openStarted(messages, SysMsgDetailActivity.class);
        assertEquals("游戏圈子上线", filled(message, R.id.tv_newsdetail_title).getText().toString());
        message.gotoIdiotProduct();
        return openStarted(message, CricleActivity.class);
    }

    /** MainActivity's Home tab → its menu item 和平精英圈 → that game's circle page. */
    static CircleGameDetailActivity circleFromHomeMenu() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = tabPage(main, 0, HomeFragment.class).getView().findViewById(R.id.rv_entrance);
        waitUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 5);
        // The menu's tap guard shares its last-tap time with the taps that ended the test before.
        pastDoubleTapWindow();
        row(menu, 4).performClick();
        return openStarted(main, CircleGameDetailActivity.class);
    }

    /** The circle page's 全部 tab, once it holds that many rows (the circle's header, then its posts). */
    static RecyclerView allPosts(CircleGameDetailActivity page, int rows) {
        RecyclerView posts = pagerItem(page.findViewById(R.id.citrcle_viewpage), 0).findViewById(R.id.rv_list);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() == rows);
        return posts;
    }

    /** The list (by id) in the shown fragment of that class, nested or not, once it holds rows. */
    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        RecyclerView[] found = new RecyclerView[1];
        waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type, id)) != null);
        return found[0];
    }

    private static RecyclerView find(Iterable<Fragment> fragments, Class<? extends Fragment> type, int id) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null && f.getView().findViewById(id) != null) {
                RecyclerView rv = f.getView().findViewById(id);
                if (rv.getAdapter() instanceof BaseQuickAdapter && !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty()) {
                    return rv;
                }
            }
            RecyclerView inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type, id) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
