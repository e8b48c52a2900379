package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.message.SysMsgDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Mine → 站内信 → MessageActivity → SystemMsgFragment lists the user's system messages; a tap
 * opens SysMsgDetailActivity, which shows the message and marks it read on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {

    @Test
    public void systemMessageListOpensDetailAndMarksItRead() throws Exception {
        StubServer server = signedIn("13800000001");
        MessageActivity activity = mineEntry(mineTab(false), "站内信", MessageActivity.class);
        // Back, the tabs and ⋯ share the top row, above the pager.
        View tabs = activity.findViewById(R.id.msg_tab);
        for (int id : new int[] {R.id.iv_back, R.id.iv_more}) {
            int top = topOnScreen(activity.findViewById(id));
            assertTrue(top >= topOnScreen(tabs) && top < topOnScreen(tabs) + tabs.getHeight()
                    && top < topOnScreen(activity.findViewById(R.id.message_viewpage)));
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        // Newest first: "红包到账" (read) then "订单已完成" (unread).
        row(list, 1).performClick();
        Intent next = started(activity, SysMsgDetailActivity.class);
        assertEquals("1", next.getStringExtra("Id"));

        SysMsgDetailActivity detail = Robolectric.buildActivity(SysMsgDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tv_newsdetail_title);
        // The app shows the message, and sets its result once the mark-read answer is back (the
        // stand-in marks the message read before it answers).
        waitUntil(() -> "订单已完成".contentEquals(title.getText())
                && shadowOf(detail).getResultCode() == android.app.Activity.RESULT_OK);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
        synchronized (server.store()) {
            assertEquals(1, Store.i(server.store().find("messages", "id", 1), "read", 0));
        }
    }
}
