package com.callenix.zuhaowan.collect;

import static com.callenix.zuhaowan.JobTestSupport.accountPage;
import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.ui.collect.fragment.MyCollectFragment;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Job 27, collect an account: 收藏 on an account's detail page (NewRentDescActivity) collects it,
 * and the Collect tab's list (MyCollectFragment) then shows it first, before the seeded ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectJobTest {

    @Test
    public void collectedAccountIsListedOnTheCollectTab() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        NewRentDescActivity page = accountPage("50002");
        TextView collect = page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        pastDoubleTapWindow();
        page.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "取消收藏".contentEquals(collect.getText()));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCollectFragment collected = MyCollectFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collected).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("50002", "50003", "50001"), listed(collected.getView().findViewById(R.id.rcv), CollectBean::getHid));
    }
}
