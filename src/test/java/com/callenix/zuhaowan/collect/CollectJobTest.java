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
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.ui.collect.fragment.MyCollectFragment;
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
 * Job 27, collect an account: 收藏 on an account's detail page (NewRentDescActivity) collects it,
 * and the Collect tab's list (MyCollectFragment) then shows it first, before the seeded ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectJobTest {

    @Test
    public void collectedAccountIsListedOnTheCollectTab() throws Exception {
        StubServer server = server();
        com.callenix.zuhaowan.rent.RentTestSupportAccess.baiduStatWithoutDeviceServices();
        signIn(server, "13800000001");
        NewRentDescActivity page = Robolectric.buildActivity(NewRentDescActivity.class,
                new Intent().putExtra("id", "50002")).setup().get();
        TextView title = page.findViewById(R.id.tv_account);
        waitUntil(() -> title.getText().length() > 0);
        TextView collect = page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        Thread.sleep(1100);   // past ViewClickUtils' double-tap window of an earlier test's tap
        page.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "取消收藏".contentEquals(collect.getText()));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCollectFragment collected = MyCollectFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collected).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = collected.getView().findViewById(R.id.rcv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> !adapter.getData().isEmpty());
        List<String> ids = new ArrayList<>();
        for (Object row : adapter.getData()) {
            ids.add(((CollectBean) row).getHid());
        }
        assertEquals(List.of("50002", "50003", "50001"), ids);
    }
}
