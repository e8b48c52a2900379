package com.callenix.zuhaowan.home;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.view.NoticeDetailActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 10, beyond the home tab itself: the home notices. NoticeListActivity (the home marquee's
 * "more") lists the stand-in's notices newest first, and a notice opens NoticeDetailActivity,
 * which loads that notice by id.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticesJobTest {

    @Test
    public void noticeListNewestFirstAndANoticesDetail() throws Exception {
        StubServer server = server();
        JsonObject latest = new JsonObject();
        latest.addProperty("title", "系统维护通知");
        latest.addProperty("content", "今晚02:00-04:00系统维护，期间暂停下单。");
        latest.addProperty("time", "2030-01-01 09:00:00");
        server.store().insert("notices", latest);

        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(List.of("系统维护通知", "端午节租号活动开启，全场特价低至8折", "防沉迷系统升级公告",
                "谨防诈骗：平台不会以任何理由索要验证码"), listed(rows, NoticeBean::getPn));

        row(rows, 2).performClick();
        Intent open = started(list, NoticeDetailActivity.class);
        assertEquals("2", open.getStringExtra("id"));

        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        assertEquals("防沉迷系统升级公告", filled(detail, R.id.tv_notice_title).getText().toString());
    }
}
