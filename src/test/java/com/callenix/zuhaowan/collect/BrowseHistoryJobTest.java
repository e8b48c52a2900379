package com.callenix.zuhaowan.collect;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.ui.collect.fragment.MyBrowseFragment;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Job 27, browse history: accounts a signed-in user opens (NewRentDescActivity reports each visit)
 * are listed on the Collect tab's 浏览 page (MyBrowseFragment), each once, the latest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryJobTest {

    private static void view(String accountId) {
        NewRentDescActivity page = Robolectric.buildActivity(NewRentDescActivity.class,
                new Intent().putExtra("id", accountId)).setup().get();
        TextView title = page.findViewById(R.id.tv_account);
        waitUntil(() -> title.getText().length() > 0);
    }

    @Test
    public void viewedAccountsAreListedLatestFirst() throws Exception {
        StubServer server = server();
        com.callenix.zuhaowan.rent.RentTestSupportAccess.baiduStatWithoutDeviceServices();
        signIn(server, "13800000001");
        view("50003");
        view("50001");
        view("50003");
        waitUntil(() -> server.store().table("visits").size() >= 3);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyBrowseFragment browse = MyBrowseFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browse).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = browse.getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> !adapter.getData().isEmpty());
        List<String> ids = new ArrayList<>();
        for (Object row : adapter.getData()) {
            ids.add(((BrowseServiceBean.ListEntity) row).id);
        }
        assertEquals(List.of("50003", "50001"), ids);
    }
}
