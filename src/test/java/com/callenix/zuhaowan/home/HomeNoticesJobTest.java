package com.callenix.zuhaowan.home;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeDetailActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeListActivity;
import com.callenix.zuhaowan.widget.MarqueeView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 10, beyond the home tab itself: the home notices. The Home tab's marquee opens the notice it
 * shows (NoticeDetailActivity loads it by id); its "more" (NoticeListActivity) lists the
 * stand-in's notices newest first, and a notice opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticesJobTest {

    @Test
    public void marqueeAndNoticeListOpenTheirNotices() throws Exception {
        StubServer server = server();
        JsonObject latest = new JsonObject();
        latest.addProperty("title", "系统维护通知");
        latest.addProperty("content", "今晚02:00-04:00系统维护，期间暂停下单。");
        latest.addProperty("time", "2030-01-01 09:00:00");
        String latestId = Store.s(server.store().insert("notices", latest), "id");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MarqueeView marquee = main.findViewById(R.id.home_marquee);
        waitUntil(() -> marquee.getChildCount() > 0);
        pastDoubleTapWindow();
        marquee.performClick();
        assertEquals(latestId, detailTitle(nextScreen(main), "系统维护通知"));

        pastDoubleTapWindow();
        main.findViewById(R.id.tv_notice).performClick();
        NoticeListActivity list = openStarted(main, NoticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(List.of("系统维护通知", "端午节租号活动开启，全场特价低至8折", "防沉迷系统升级公告",
                "谨防诈骗：平台不会以任何理由索要验证码"), listed(rows, NoticeBean::getPn));
        row(rows, 2).performClick();
        assertEquals("2", detailTitle(started(list, NoticeDetailActivity.class), "防沉迷系统升级公告"));
    }

    /** Opens the notice's detail, checks it shows the title, and gives the id it was opened with. */
    private static String detailTitle(Intent open, String title) {
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        assertEquals(title, filled(detail, R.id.tv_notice_title).getText().toString());
        return open.getStringExtra("id");
    }
}
