package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Job 54: CirPostDetailActivity shows a post with its comments; the reader comments on it and likes it. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostJobTest {

    private static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void readerCommentsOnAndLikesAPost() throws Exception {
        StubServer server = signedIn("13800000003");
        CirPostDetailActivity activity = Robolectric.buildActivity(CirPostDetailActivity.class,
                new Intent().putExtra("noteId", "1")).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_commlist);
        waitUntil(() -> activity.findViewById(R.id.tv_content) != null
                && data(comments) == 1);
        assertEquals("打野位优先拿蓝，节奏跟着中路走。", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_message)).setText("打野思路很清晰");
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> data(comments) == 2);
        synchronized (server.store()) {
            assertEquals("打野思路很清晰", Store.s(server.store().where("comments", "post_id", 1).get(1), "content"));
        }
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comment)).getText().toString());

        // The screen ignores a second tap within a second (ViewClickUtils, on the wall clock).
        pastDoubleTapWindow();
        activity.findViewById(R.id.postdetail_lldetail).findViewById(R.id.td_praise).performClick();
        TextView praised = activity.findViewById(R.id.cirpost_parsenum);
        waitUntil(() -> "13人赞过".contentEquals(praised.getText()));
        assertEquals(13, Store.i(server.store().find("posts", "id", 1), "praise", 0));
    }
}
