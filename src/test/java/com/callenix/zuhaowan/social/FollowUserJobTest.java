package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FansBean;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.MyCirFansActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Following the author of a post who already follows the reader turns the button into
 * "following each other"; the author's profile then counts the reader as its fan and lists it, and
 * the reader's own circle page, opened from that list, saves the signature the reader writes.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUserJobTest {

    @Test
    public void followingAnAuthorWhoFollowsBackShowsMutualOnTheProfile() throws Exception {
        // Post 2 is by 李华 (10001), whom the reader 号主小王 (10002) does not follow yet; 李华 follows the reader.
        StubServer server = signedIn("13800000002");
        CircleGameDetailActivity page = CircleTestSupport.circleFromHomeMenu();
        row(CircleTestSupport.allPosts(page, 2), 1).performClick();
        CirPostDetailActivity post = openStarted(page, CirPostDetailActivity.class);
        waitUntil(() -> post.findViewById(R.id.btn_add_followed) != null
                && post.findViewById(R.id.btn_add_followed).getVisibility() == View.VISIBLE);

        post.findViewById(R.id.btn_add_followed).performClick();
        waitUntil(() -> post.findViewById(R.id.btn_eachother_followed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, post.findViewById(R.id.btn_add_followed).getVisibility());
        synchronized (server.store()) {
            assertEquals(1, server.store().where("follows", "user", 10002).size());
        }

        post.findViewById(R.id.postdetail_lldetail).findViewById(R.id.iv_head).performClick();
        CircleUserCenterActivity profile = openStarted(post, CircleUserCenterActivity.class);
        assertEquals("李华", filled(profile, R.id.circleuser_name).getText().toString());
        assertEquals("1", ((TextView) profile.findViewById(R.id.circleuser_fengnum)).getText().toString());
        profile.findViewById(R.id.circleuser_llfans).performClick();
        MyCirFansActivity fans = openStarted(profile, MyCirFansActivity.class);
        assertEquals(List.of("号主小王"), listed(fans.findViewById(R.id.fans_rcv), FansBean.ListsEntity::getNickName));

        // The reader's own row opens its own circle page, where it writes its signature.
        pastDoubleTapWindow();
        row(fans.findViewById(R.id.fans_rcv), 0).performClick();
        CircleMineCenterActivity mine = openStarted(fans, CircleMineCenterActivity.class);
        TextView sign = filled(mine, R.id.mine_circleuser_destray);
        sign.performClick();
        waitUntil(() -> shownDialog(mine) != null);
        ((EditText) shownDialog(mine).getView().findViewById(R.id.tv_dialog_phone)).setText("haidao");
        shownDialog(mine).getView().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> "haidao".contentEquals(sign.getText()));
    }
}
