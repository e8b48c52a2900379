package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.social.CircleTestSupport.list;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;
import com.callenix.zuhaowan.ui.circle.bean.JoinCircleBean;
import com.callenix.zuhaowan.ui.circle.fragment.CircleAttentionFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleChooseHomeFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleHomeFragment;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleChooseActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * From the circle's entries: a system message opens CricleActivity, whose 推荐 tab lists
 * every post newest first; on 关注 a user who follows no one follows a recommended user and sees
 * that user's posts; on 圈子 the user joins a recommended circle and sees its posts. The Home
 * menu opens a game's circle page with its posts and member count, which the user joins and leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleBrowseJobTest {

    private static String postId(MultiItemEntity row) {
        return row instanceof CircleBean.ListsBean ? ((CircleBean.ListsBean) row).getId() : "-";
    }

    private static String joinedCount(RecyclerView posts) {
        return ((TextView) row(posts, 0).findViewById(R.id.tv_joinnum)).getText().toString();
    }

    @Test
    public void tabsListPostsFollowsAndCircles() throws Exception {
        signedIn("13800000003");
        CricleActivity circle = CircleTestSupport.circleFromMessage();
        RecyclerView recommended = list(circle, CircleHomeFragment.class, R.id.rv_list);
        assertEquals(List.of("3", "2", "1"), listed(recommended, CircleBrowseJobTest::postId));
        // A post of one's own (not a forward) shows no 查看原帖, no 选择 outside the collects' choosing, and no video box without a video.
        assertEquals(View.GONE, row(recommended, 0).findViewById(R.id.ll_transpond_content).getVisibility());
        assertEquals(View.GONE, row(recommended, 0).findViewById(R.id.cb_choose).getVisibility());
        assertEquals(View.GONE, row(recommended, 0).findViewById(R.id.videoplayer).getVisibility());

        ViewPager tabs = circle.findViewById(R.id.citrcle_viewpage);
        tabs.setCurrentItem(2);
        RecyclerView users = list(circle, CircleAttentionFragment.class, R.id.rv_list_recommed);
        assertEquals(List.of("李华", "号主小王"), listed(users, (CircleBean.RecommendBean.CircleWatchUserBean u) -> u.getNickname()));
        // With nothing followed, the recommended cards show at the top of the tab.
        assertEquals(topOnScreen(tabs), topOnScreen((View) users.getParent()));
        row(users, 1).findViewById(R.id.btn_add_followed).performClick();
        RecyclerView watched = list(circle, CircleAttentionFragment.class, R.id.rv_list);
        waitUntil(() -> watched.getVisibility() == View.VISIBLE);
        assertEquals(List.of("3", "1"), listed(watched, CircleBrowseJobTest::postId));

        tabs.setCurrentItem(0);
        RecyclerView joined = list(circle, CircleChooseHomeFragment.class, R.id.rv_list);
        RecyclerView strip = row(joined, 0).findViewById(R.id.rv_cricle);
        row(strip, 1).findViewById(R.id.tv_join).performClick();
        waitUntil(() -> ((JoinCircleBean) ((BaseQuickAdapter<?, ?>) joined.getAdapter()).getData().get(0)).getMyJoinQuan().size() == 1);
        assertEquals(List.of("-", "2"), listed(joined, CircleBrowseJobTest::postId));

        // 更多 opens 更多圈子, whose hot and category grids sit three games a row.
        row(joined, 0).findViewById(R.id.tv_more_game).performClick();
        CircleChooseActivity more = openStarted(circle, CircleChooseActivity.class);
        RecyclerView mobile = more.findViewById(R.id.rv_circle_1);
        assertEquals(2, rows(mobile).size());
        assertEquals(row(mobile, 0).getTop(), row(mobile, 1).getTop());
        GridView hot = more.findViewById(R.id.hot_game);
        layOut(hot);
        assertEquals(0, hot.getChildAt(2).getTop());
    }

    @Test
    public void followingFromTheFeedUnderTheUnreadMessagesRowShowsTheAuthorFollowed() throws Exception {
        StubServer server = signedIn("13800000003");
        // An unread circle message (a comment by 李华) puts the unread-messages row on top of 推荐.
        JsonObject comment = new JsonObject();
        comment.addProperty("user", 10003);
        comment.addProperty("type", 1);
        comment.addProperty("from_uid", 10001);
        comment.addProperty("nid", 2);
        comment.addProperty("content", "一起吧");
        comment.addProperty("read", 0);
        server.store().insert("circleMessages", comment);
        CricleActivity circle = CircleTestSupport.circleFromMessage();
        RecyclerView recommended = list(circle, CircleHomeFragment.class, R.id.rv_list);
        assertEquals(List.of("-", "3", "2", "1"), listed(recommended, CircleBrowseJobTest::postId));

        pastDoubleTapWindow();
        row(recommended, 2).findViewById(R.id.btn_add_followed).performClick();
        waitUntil(() -> row(recommended, 2).findViewById(R.id.btn_followed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(recommended, 2).findViewById(R.id.btn_add_followed).getVisibility());
    }

    @Test
    public void homeMenuOpensTheGameCircleAndAPost() throws Exception {
        signedIn("13800000003");
        CircleGameDetailActivity page = CircleTestSupport.circleFromHomeMenu();
        RecyclerView posts = CircleTestSupport.allPosts(page, 2);
        assertEquals("和平精英", ((CircleGameDetailBean.CircleInfoBean) ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().get(0)).getGname());
        assertEquals("2", ((CircleGameDetailBean.NotesBean.ListsBean) ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().get(1)).getId());

        row(posts, 1).performClick();
        Intent next = nextScreen(page);
        assertEquals(CirPostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("noteId"));

        // 加入 counts the reader in and reloads the page from its first page; the same button (取消加入) leaves.
        assertEquals("已加入1人", joinedCount(posts));
        row(posts, 0).findViewById(R.id.btn_join).performClick();
        waitUntil(() -> "已加入2人".equals(joinedCount(posts)));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size());
        row(posts, 0).findViewById(R.id.btn_join).performClick();
        waitUntil(() -> "已加入1人".equals(joinedCount(posts)));
    }
}
