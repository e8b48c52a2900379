package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.info.view.InfoListFragment;
import com.callenix.zuhaowan.ui.info.view.InfoWebViewUrlActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The circle's 资讯 tab (InfoListFragment) lists published news; an article opens in
 * InfoWebViewUrlActivity, where the reader comments on it and collects it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

    @Test
    public void newsTabListsArticlesWhichTheReaderCommentsAndCollects() throws Exception {
        StubServer server = signedIn("13800000003");
        CricleActivity activity = CircleTestSupport.circleFromMessage();
        ((ViewPager) activity.findViewById(R.id.citrcle_viewpage)).setCurrentItem(3);
        RecyclerView rv = CircleTestSupport.list(activity, InfoListFragment.class, R.id.recyclerView);
        assertEquals(List.of("和平精英海岛地图更新", "王者荣耀新赛季段位继承规则公布"), listed(rv, (InfoBean.ListsBean n) -> n.informationTitle));

        row(rv, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !InfoWebViewUrlActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("https://www.rentapp.example/Appv3/Information/detail/2.html", next.getStringExtra("url"));
        ActivityController<InfoWebViewUrlActivity> shown = Robolectric.buildActivity(InfoWebViewUrlActivity.class, next).setup();
        InfoWebViewUrlActivity article = shown.get();
        // The page is that article: its title and words.
        String page = webPage(article, R.id.web_view);
        assertTrue(page, page.contains("<h3>和平精英海岛地图更新</h3>") && page.contains("<p>海岛2.0上线，新增载具与物资点。</p>"));
        // 发送 shows beside the input, and the bar sits at the bottom under the page.
        View bar = article.findViewById(R.id.ll_bottom);
        assertEquals(topOnScreen(bar.getRootView()) + bar.getRootView().getHeight(), topOnScreen(bar) + bar.getHeight());
        assertTrue(article.findViewById(R.id.btn_send).getWidth() > 0);

        ((EditText) article.findViewById(R.id.et_message)).setText("新载具不错");
        pastDoubleTapWindow();
        article.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "评论成功".equals(latestToast()));
        article.getTitleBar().getRightView().performClick();
        waitUntil(() -> "收藏成功".equals(latestToast()));
        synchronized (server.store()) {
            assertEquals("新载具不错", Store.s(server.store().find("comments", "info_id", 2), "content"));
            assertEquals(1, server.store().where("comments", "post_id", 2).size());
            assertEquals("10003", Store.s(server.store().find("collects", "info_id", 2), "user"));
        }
        // Back on the article (pause, resume), it is loaded again with one token, not one more each time.
        shown.pause().resume();
        String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(url, 1, url.split("token=", -1).length - 1);
    }
}
