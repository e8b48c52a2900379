package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Job 59: SendLetterActivity shows the letters with another user and sends a text letter. */
@RunWith(RobolectricTestRunner.class)
public class PrivateLetterJobTest {

    private static SendLetterActivity open(String uid, String name) {
        return Robolectric.buildActivity(SendLetterActivity.class,
                new Intent().putExtra("uid", uid).putExtra("uname", name)).setup().get();
    }

    @Test
    public void letterIsSentIntoTheConversation() throws Exception {
        StubServer server = server();
        signIn(server, "13800000001");
        SendLetterActivity activity = open("10002", "号主小王");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rec_letter)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);

        ((EditText) activity.findViewById(R.id.et_message)).setText("租的，八点上号");
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> adapter.getData().size() == 2);
        synchronized (server.store()) {
            assertEquals("租的，八点上号", Store.s(server.store().table("letters").get(1), "content"));
        }
    }

    /** A receiver who takes no letters from strangers refuses one from a user they do not follow. */
    @Test
    public void strangerIsRefusedWhenTheReceiverOptedOut() throws Exception {
        StubServer server = server();
        synchronized (server.store()) {
            server.store().userById(10001).addProperty("is_receive_pm", 0);
        }
        signIn(server, "13800000003");
        SendLetterActivity activity = open("10001", "李华");
        ((EditText) activity.findViewById(R.id.et_message)).setText("在吗");
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "对方设置了不接收陌生人私信".equals(latestToast()));
        synchronized (server.store()) {
            assertEquals(1, server.store().table("letters").size());
        }
    }
}
