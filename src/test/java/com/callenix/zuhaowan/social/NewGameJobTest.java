package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.JobTestSupport;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameCommentsBean;
import com.callenix.zuhaowan.bean.NewGameNoteBean;
import com.callenix.zuhaowan.ui.circle.fragment.CirMsgFragment;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.newgame.fragment.GameContentsFragment;
import com.callenix.zuhaowan.ui.newgame.fragment.GameNewCircleFragment;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.ui.newgame.view.TagsForGameActivity;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.NiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * New-game pages: a circle message about a game (msg_type 2) opens
 * NewGameDetailNewActivity, which shows the game and its reviews (GameContentsFragment); 预约 books
 * the unreleased game with a phone number (so does 预 约 in the list of games under a tag,
 * TagsForGameActivity), 收藏 collects it and its 圈子 tab lists the posts about it. The reviews'
 * praise toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGameJobTest {

    @Test
    public void circleMessageOpensTheGameWhichIsBooked() throws Exception {
        StubServer server = signedIn("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("fragment_type", 1)).setup().get();
        RecyclerView list = rows(messages, CirMsgFragment.class, R.id.rcv);
        // Newest first: the praise of the user's review of 幻境之旅 links to the game.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        NewGameDetailNewActivity game = openStarted(messages, NewGameDetailNewActivity.class);
        TextView name = game.findViewById(R.id.newgamedetail_gamename);
        waitUntil(() -> "幻境之旅".contentEquals(name.getText()));
        RecyclerView reviews = rows(game, GameContentsFragment.class, R.id.rcvcomment);
        assertEquals(List.of("2", "1"), reviewIds(reviews));

        TextView book = game.findViewById(R.id.td_updatedown);
        assertEquals("预约", book.getText().toString());
        book.performClick();
        View dialog = dialogView(game);
        ((EditText) dialog.findViewById(R.id.tv_dialog_phone)).setText("13912345678");
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> "已预约".contentEquals(book.getText()));
        JsonObject booking = server.store().find("newGameSubscribes", "user", 10001);
        assertEquals("801", Store.s(booking, "game_id"));
        assertEquals("13912345678", Store.s(booking, "phone"));

        TextView collect = game.findViewById(R.id.td_collect);
        collect.performClick();
        waitUntil(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("10001", Store.s(server.store().find("collects", "new_game_id", 801), "user"));
        ((ViewPager) game.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView posts = rows(game, GameNewCircleFragment.class, R.id.rcvnote);
        assertEquals(List.of("3"), listed(posts, NewGameNoteBean.ListsEntity::getId));
    }

    @Test
    public void aGameBookedUnderATagStaysBookedWhenTheNextPageLoads() throws Exception {
        StubServer server = signedIn("13800000001");
        // Ten games tagged 冒险 join 幻境之旅 and 星海纪元: twelve, ten to a page, 幻境之旅 first.
        for (int k = 0; k < 10; k++) {
            JsonObject game = new JsonObject();
            game.addProperty("name", "新游" + k);
            game.addProperty("isyue", 0);
            JsonObject vote = new JsonObject();
            vote.addProperty("game_id", Long.parseLong(Store.s(server.store().insert("newGames", game), "id")));
            vote.addProperty("mark_id", 2);
            vote.addProperty("user", 10002);
            server.store().insert("newGameMarkVotes", vote);
        }
        // As GameDetailFragment opens it from the game's 冒险 tag.
        TagsForGameActivity tagged = Robolectric.buildActivity(TagsForGameActivity.class,
                new Intent().putExtra("markId", "2")).setup().get();
        RecyclerView games = tagged.findViewById(R.id.rcv);
        assertEquals(10, JobTestSupport.rows(games).size());
        TextView book = row(games, 0).findViewById(R.id.newgame_list_updown);
        assertEquals("预 约", book.getText().toString());
        pastDoubleTapWindow();
        book.performClick();
        View dialog = dialogView(tagged);
        ((EditText) dialog.findViewById(R.id.tv_dialog_phone)).setText("13912345678");
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> "已预约".contentEquals(book.getText()));

        games.scrollToPosition(games.getAdapter().getItemCount() - 1);
        layOut(games);
        waitUntil(() -> JobTestSupport.rows(games).size() == 12);
        TextView booked = row(games, 0).findViewById(R.id.newgame_list_updown);
        assertEquals("已预约", booked.getText().toString());
    }

    @Test
    public void praisingAReviewAgainTakesThePraiseBack() throws Exception {
        StubServer server = signedIn("13800000001");
        // As CirMsgFragment opens it.
        NewGameDetailNewActivity game = Robolectric.buildActivity(NewGameDetailNewActivity.class,
                new Intent().putExtra("gameid", "801").putExtra("gamename", "")).setup().get();
        RecyclerView reviews = rows(game, GameContentsFragment.class, R.id.rcvcomment);
        // Review 1 (another user's, no praise yet) is the second row, after the header.
        TextView praise = praiseOf(reviews, 2);
        assertEquals("0", praise.getText().toString());

        praise.performClick();
        waitUntil(() -> "点赞成功".equals(latestToast()));
        assertEquals("1", praiseOf(reviews, 2).getText().toString());
        assertEquals(1, server.store().where("newGameAppraisePraises", "appraise_id", 1).size());

        praiseOf(reviews, 2).performClick();
        waitUntil(() -> "已取消点赞".equals(latestToast()));
        assertEquals("0", praiseOf(reviews, 2).getText().toString());
        assertEquals(0, server.store().where("newGameAppraisePraises", "appraise_id", 1).size());
    }

    @Test
    public void scrollingToTheEndOfTheReviewsLoadsTheNextPage() throws Exception {
        StubServer server = signedIn("13800000001");
        // Ten older reviews (ids 3 to 12) join the two of 幻境之旅: twelve, ten to a page.
        for (int day = 1; day <= 10; day++) {
            JsonObject review = new JsonObject();
            review.addProperty("game_id", 801);
            review.addProperty("user", 10003);
            review.addProperty("score", 8);
            review.addProperty("content", "试玩第" + day + "天");
            review.addProperty("time", String.format("2021-05-%02d 20:00:00", day));
            server.store().insert("newGameAppraises", review);
        }
        NewGameDetailNewActivity game = Robolectric.buildActivity(NewGameDetailNewActivity.class,
                new Intent().putExtra("gameid", "801").putExtra("gamename", "")).setup().get();
        RecyclerView reviews = rows(game, GameContentsFragment.class, R.id.rcvcomment);
        assertEquals(10, reviewIds(reviews).size());

        reviews.scrollToPosition(reviews.getAdapter().getItemCount() - 1);
        layOut(reviews);
        waitUntil(() -> reviewIds(reviews).size() == 12);
        assertEquals(List.of("4", "3"), reviewIds(reviews).subList(10, 12));
    }

    @Test
    public void sharingAGameWhoseDetailFailedOpensNothing() throws Exception {
        signedIn("13800000001");
        // A game no longer served, as an old circle message may still link it.
        NewGameDetailNewActivity game = Robolectric.buildActivity(NewGameDetailNewActivity.class,
                new Intent().putExtra("gameid", "999").putExtra("gamename", "")).setup().get();
        waitUntil(() -> "游戏不存在".equals(latestToast()));

        game.findViewById(R.id.mainfragment_rel_sharerel).performClick();
        assertFalse(game.isPopShowing());
    }

    @Test
    public void afterSigningInTheCircleTabStillLoadsTheNextPageOfPosts() throws Exception {
        StubServer server = server();
        // Nine newer posts about 幻境之旅 and post 3 fill the first page.
        for (int k = 0; k < 9; k++) {
            newPost(server, k);
        }
        ActivityController<NewGameDetailNewActivity> opened = Robolectric.buildActivity(NewGameDetailNewActivity.class,
                new Intent().putExtra("gameid", "801").putExtra("gamename", "")).setup();
        NewGameDetailNewActivity game = opened.get();
        ((ViewPager) game.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView posts = rows(game, GameNewCircleFragment.class, R.id.rcvnote);
        assertEquals("3", listed(posts, NewGameNoteBean.ListsEntity::getId).get(9));

        // One more post comes in, the user signs in elsewhere and comes back: the tab reloads,
        // and post 3 moves to the second page.
        String newest = newPost(server, 9);
        signIn(server, "13800000001");
        opened.pause().resume();
        waitUntil(() -> newest.equals(listed(posts, NewGameNoteBean.ListsEntity::getId).get(0)));

        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        layOut(posts);
        waitUntil(() -> listed(posts, NewGameNoteBean.ListsEntity::getId).size() == 11);
        assertEquals("3", listed(posts, NewGameNoteBean.ListsEntity::getId).get(10));
    }

    /** A post about 幻境之旅 by user 10002, newer than the seeded ones; its id. */
    private static String newPost(StubServer server, int k) {
        JsonObject post = new JsonObject();
        post.addProperty("user", 10002);
        post.addProperty("new_game_id", 801);
        post.addProperty("content", "幻境之旅 第" + k + "帖");
        post.addProperty("time", "2021-06-07 1" + k + ":00:00");
        return Store.s(server.store().insert("posts", post), "id");
    }

    /** The list (by id) of the shown fragment of that class, once rows have arrived, laid out. */
    private static RecyclerView rows(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        RecyclerView list = CircleTestSupport.list(activity, type, id);
        layOut(list);
        return list;
    }

    private static List<String> reviewIds(RecyclerView reviews) {
        return listed(reviews, NewGameCommentsBean.ListsEntity::getId);
    }

    private static TextView praiseOf(RecyclerView reviews, int position) {
        return row(reviews, position).findViewById(R.id.detail_dznum);
    }

    private static View dialogView(FragmentActivity activity) {
        View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof NiceDialog && f.getView() != null && f.getView().findViewById(R.id.btn_dialog_ok) != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }
}
