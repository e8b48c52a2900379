package com.callenix.zuhaowan.home;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NoticeListAdapter;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.view.NoticeDetailActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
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
        NoticeListAdapter adapter = (NoticeListAdapter) rows.getAdapter();
        waitUntil(() -> !adapter.getData().isEmpty());
        List<String> titles = new ArrayList<>();
        for (NoticeBean n : adapter.getData()) {
            titles.add(n.getPn());
        }
        assertEquals(List.of("系统维护通知", "端午节租号活动开启，全场特价低至8折", "防沉迷系统升级公告",
                "谨防诈骗：平台不会以任何理由索要验证码"), titles);

        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("id"));

        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_notice_title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("防沉迷系统升级公告", title.getText().toString());
    }
}
