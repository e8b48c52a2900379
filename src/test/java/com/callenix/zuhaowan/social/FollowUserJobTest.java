package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 55 (the follow action, from a post's author bar): following the author of a post who
 * already follows the reader turns the button into "following each other".
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUserJobTest {

    @Test
    public void followingAnAuthorWhoFollowsBackShowsMutual() throws Exception {
        // Post 2 is by 李华 (10001), whom the reader 号主小王 (10002) does not follow yet; 李华 follows the reader.
        StubServer server = signedIn("13800000002");
        CirPostDetailActivity activity = Robolectric.buildActivity(CirPostDetailActivity.class,
                new Intent().putExtra("noteId", "2")).setup().get();
        waitUntil(() -> activity.findViewById(R.id.btn_add_followed) != null
                && activity.findViewById(R.id.btn_add_followed).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btn_add_followed).performClick();
        waitUntil(() -> activity.findViewById(R.id.btn_eachother_followed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_followed).getVisibility());
        synchronized (server.store()) {
            assertEquals(1, server.store().where("follows", "user", 10002).size());
        }
    }
}
