package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleForwadActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.Store;

/**
 * A post opened from its circle page shows its comments; the reader comments on it,
 * likes it and forwards it with a comment (CircleForwadActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePostJobTest {

    private static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void readerCommentsOnLikesAndForwardsAPost() throws Exception {
        StubServer server = signedIn("13800000003");
        CircleGameDetailActivity page = CircleTestSupport.circleFromHomeMenu();
        row(CircleTestSupport.allPosts(page, 2), 1).performClick();
        CirPostDetailActivity activity = openStarted(page, CirPostDetailActivity.class);
        RecyclerView comments = activity.findViewById(R.id.rv_commlist);
        waitUntil(() -> activity.findViewById(R.id.tv_content) != null && data(comments) == 1);
        assertEquals("晚上八点海岛四排，有人吗？", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The post and its comments scroll together; the comment box sits right below them.
        View scroll = activity.findViewById(R.id.scroll);
        assertSame(scroll, comments.getParent().getParent());
        assertSame(scroll, activity.findViewById(R.id.postdetail_lldetail).getParent().getParent());
        assertEquals(topOnScreen(scroll) + scroll.getHeight(), topOnScreen(activity.findViewById(R.id.et_message)));
        // The post itself takes the page's width.
        assertEquals(scroll.getWidth(), ((View) activity.findViewById(R.id.tv_content).getParent()).getWidth());

        ((EditText) activity.findViewById(R.id.et_message)).setText("算我一个");
        pastDoubleTapWindow();
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> data(comments) == 2);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comment)).getText().toString());

        // The screen ignores a second tap within a second (ViewClickUtils, on the wall clock).
        pastDoubleTapWindow();
        activity.findViewById(R.id.postdetail_lldetail).findViewById(R.id.td_praise).performClick();
        TextView praised = activity.findViewById(R.id.cirpost_parsenum);
        waitUntil(() -> "4人赞过".contentEquals(praised.getText()));

        activity.findViewById(R.id.postdetail_lldetail).findViewById(R.id.td_transpond).performClick();
        CircleForwadActivity forward = openStarted(activity, CircleForwadActivity.class);
        assertEquals("李华:晚上八点海岛四排，有人吗？", filled(forward, R.id.forwad_firstcontenttv).getText().toString());
        ((EditText) forward.findViewById(R.id.forwad_edit)).setText("走起");
        ((CheckBox) forward.findViewById(R.id.forwad_cb)).setChecked(true);
        forward.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> "转发成功".equals(latestToast()));
        synchronized (server.store()) {
            JsonObject shared = server.store().find("posts", "source_id", 2);
            assertEquals("走起", Store.s(shared, "content"));
            assertEquals(10003, Store.i(shared, "user", 0));
            List<JsonObject> onPost = server.store().where("comments", "post_id", 2);
            assertEquals(List.of("我来一个", "算我一个", "走起"), onPost.stream().map(c -> Store.s(c, "content")).toList());
        }
    }

    /** A post whose text holds a per cent sign opens whole on the forward screen. */
    @Test
    public void postWithPercentSignOpensForForwarding() throws Exception {
        StubServer server = signedIn("13800000003");
        synchronized (server.store()) {
            server.store().find("posts", "id", 2).addProperty("content", "胜率100%的车队，来人");
        }
        CircleForwadActivity forward = Robolectric.buildActivity(CircleForwadActivity.class,
                new Intent().putExtra("noteid", "2").putExtra("notetype", 1)).setup().get();
        assertEquals("李华:胜率100%的车队，来人", filled(forward, R.id.forwad_firstcontenttv).getText().toString());
    }

    /**
     * Signed out while a post is open, its second comment page read: back on it, the reloaded post
     * shows once, its praise avatars once, and scrolling to the end reads the second page again.
     */
    @Test
    public void postReloadedAfterSignOutShowsOnce() throws Exception {
        StubServer server = signedIn("13800000003");
        synchronized (server.store()) {
            JsonArray pics = new JsonArray();
            pics.add("https://www.rentapp.example/static/game/2.png");
            server.store().find("posts", "id", 2).add("pics", pics);
            JsonObject praise = new JsonObject();
            praise.addProperty("user", 10003);
            praise.addProperty("type", "note");
            praise.addProperty("target", "2");
            server.store().insert("praises", praise);
            for (int k = 1; k <= 6; k++) {
                JsonObject comment = new JsonObject();
                comment.addProperty("post_id", 2);
                comment.addProperty("user", 10003);
                comment.addProperty("content", "第" + k + "个");
                comment.addProperty("time", "2021-06-05 1" + k + ":00:00");
                server.store().insert("comments", comment);
            }
        }
        ActivityController<CirPostDetailActivity> screen = Robolectric.buildActivity(CirPostDetailActivity.class,
                new Intent().putExtra("noteId", "2")).setup();
        LinearLayout post = screen.get().findViewById(R.id.postdetail_lldetail);
        RecyclerView praisers = screen.get().findViewById(R.id.rv_list);
        RecyclerView comments = screen.get().findViewById(R.id.rv_commlist);
        waitUntil(() -> post.getChildCount() == 1 && data(praisers) == 1 && data(comments) == 5);
        toTheEnd(screen.get().findViewById(R.id.scroll));
        waitUntil(() -> data(comments) == 7);
        View first = post.getChildAt(0);
        // Signing out (Settings' 退出登录) clears the user's stored details.
        SharedPreferencesUtils.clearParam("spnameuser");
        screen.pause().resume();
        waitUntil(() -> post.getChildAt(post.getChildCount() - 1) != first);
        assertEquals(1, post.getChildCount());
        assertEquals(1, data(praisers));
        assertEquals(1, praisers.getItemDecorationCount());
        waitUntil(() -> data(comments) == 5);
        toTheEnd(screen.get().findViewById(R.id.scroll));
        waitUntil(() -> data(comments) == 7);
    }

    /**
     * A reply to a comment goes to that comment; the next comment, and one after 回复 on the post's
     * menu, go to the post.
     */
    @Test
    public void commentAfterAReplyGoesToThePost() throws Exception {
        StubServer server = signedIn("13800000003");
        CirPostDetailActivity activity = Robolectric.buildActivity(CirPostDetailActivity.class,
                new Intent().putExtra("noteId", "2")).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_commlist);
        waitUntil(() -> activity.findViewById(R.id.iv_more) != null && data(comments) == 1);
        EditText box = activity.findViewById(R.id.et_message);
        pastDoubleTapWindow();
        row(comments, 0).performClick();
        box.setText("收到");
        pastDoubleTapWindow();
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> data(comments) == 2);
        box.setText("顶");
        pastDoubleTapWindow();
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> data(comments) == 3);
        pastDoubleTapWindow();
        row(comments, 0).performClick();
        activity.findViewById(R.id.iv_more).performClick();
        pastDoubleTapWindow();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cirpopu_huif).performClick();
        box.setText("好");
        pastDoubleTapWindow();
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> data(comments) == 4);
        synchronized (server.store()) {
            List<JsonObject> onPost = server.store().where("comments", "post_id", 2);
            assertEquals(List.of("我来一个", "收到", "顶", "好"), onPost.stream().map(c -> Store.s(c, "content")).toList());
            assertEquals(Arrays.asList(null, Store.s(onPost.get(0), "id"), null, null),
                    onPost.stream().map(c -> Store.s(c, "parent_id")).toList());
        }
    }

    /** From the top, the page scrolled to its end (where the next comment page is asked for). */
    private static void toTheEnd(ViewGroup scroll) {
        layOut(scroll.getRootView());
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** A single picture whose name holds the size marker but no size after it shows at the default size. */
    @Test
    public void singlePictureWithEmptySizeMarkShowsAtDefaultSize() throws Exception {
        StubServer server = signedIn("13800000003");
        synchronized (server.store()) {
            JsonArray pics = new JsonArray();
            pics.add("https://www.rentapp.example/static/circle/2__.png");
            server.store().find("posts", "id", 2).add("pics", pics);
        }
        CirPostDetailActivity activity = Robolectric.buildActivity(CirPostDetailActivity.class,
                new Intent().putExtra("noteId", "2")).setup().get();
        waitUntil(() -> activity.findViewById(R.id.gv_image) != null);
        GridView grid = activity.findViewById(R.id.gv_image);
        layOut(activity.getWindow().getDecorView());
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.dp_249),
                grid.getChildAt(0).findViewById(R.id.ic_pic).getLayoutParams().width);
    }
}
