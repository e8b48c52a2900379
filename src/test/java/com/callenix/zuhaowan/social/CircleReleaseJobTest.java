package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.view.CircleReleaseActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Job 53, text only (media go to UpYun, whose stand-in reports an upload failure): the release
 * screen picks the user's last circle, and 发布 posts the moment to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleReleaseJobTest {

    @Test
    public void textMomentIsPostedToTheLastUsedCircle() throws Exception {
        StubServer server = server();
        signIn(server, "13800000001");
        CircleReleaseActivity activity = Robolectric.buildActivity(CircleReleaseActivity.class).setup().get();
        TextView circle = activity.findViewById(R.id.tv_circlename);
        waitUntil(() -> "和平精英".contentEquals(circle.getText()));

        ((EditText) activity.findViewById(R.id.et_circle)).setText("今晚八点海岛四排，来人！");
        activity.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> "发布成功".equals(latestToast()));
        synchronized (server.store()) {
            List<JsonObject> posts = server.store().where("posts", "user", 10001);
            JsonObject post = posts.get(posts.size() - 1);
            assertEquals("今晚八点海岛四排，来人！", Store.s(post, "content"));
            assertEquals(2, Store.i(post, "game_id", 0));
        }
    }
}
