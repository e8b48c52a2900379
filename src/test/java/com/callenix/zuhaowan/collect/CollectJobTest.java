package com.callenix.zuhaowan.collect;

import static com.callenix.zuhaowan.JobTestSupport.accountPage;
import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.MainCollectFragment;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Collect an account: 收藏 on an account's detail page (NewRentDescActivity) collects it,
 * and the Collect tab's list (MyCollectFragment) then shows it first, before the seeded ones;
 * 编辑 there removes the chosen collects at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectJobTest {

    /** MainActivity's Collect tab tapped, then the page of its pager at position (0 accounts, 2 browsed), once shown. */
    static View collectPage(MainActivity main, int position) {
        main.tabLayout.getTabAt(2).view.performClick();
        Fragment[] page = new Fragment[1];
        waitUntil(() -> (page[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainCollectFragment && f.getView() != null).findFirst().orElse(null)) != null);
        ((SlidingTabLayout) page[0].getView().findViewById(R.id.mycollect_tablayout)).getTitleView(position).performClick();
        Fragment tabs = page[0];
        waitUntil(() -> (page[0] = tabs.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mycollect_viewpager + ":" + position)) != null && page[0].getView() != null);
        return page[0].getView();
    }

    @Test
    public void collectedAccountIsListedOnTheCollectTab() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        NewRentDescActivity page = accountPage("50002");
        TextView collect = page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        pastDoubleTapWindow();
        page.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "取消收藏".contentEquals(collect.getText()));

        // The Collect tab lists it first; two collects are removed at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = collectPage(main, 0).findViewById(R.id.rcv);
        assertEquals(List.of("50002", "50003", "50001"), listed(list, CollectBean::getHid));
        main.findViewById(R.id.tv_edit).performClick();
        row(list, 0).findViewById(R.id.cb_choose).performClick();
        row(list, 2).findViewById(R.id.cb_choose).performClick();
        pastDoubleTapWindow();
        main.findViewById(R.id.collect_delok).performClick();
        waitUntil(() -> "已取消收藏".equals(latestToast()));
        assertEquals(List.of("50003"), accountCollects(server));
    }

    @Test
    public void collectsAreRemovedAfterTheScreenIsRecreated() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        collectPage(controller.get(), 0);

        // As after a turn of the screen: the pages come back from the saved state.
        MainActivity main = controller.recreate().get();
        RecyclerView list = collectPage(main, 0).findViewById(R.id.rcv);
        assertEquals(List.of("50003", "50001"), listed(list, CollectBean::getHid));
        main.findViewById(R.id.tv_edit).performClick();
        row(list, 0).findViewById(R.id.cb_choose).performClick();
        pastDoubleTapWindow();
        main.findViewById(R.id.collect_delok).performClick();
        waitUntil(() -> "已取消收藏".equals(latestToast()));
        assertEquals(List.of("50001"), accountCollects(server));
    }

    /** The accounts that user 10001 has collected, as the stand-in stores them. */
    private static List<String> accountCollects(StubServer server) {
        synchronized (server.store()) {
            return server.store().where("collects", "user", 10001).stream()
                    .filter(r -> r.has("account_id")).map(r -> Store.s(r, "account_id")).collect(Collectors.toList());
        }
    }
}
