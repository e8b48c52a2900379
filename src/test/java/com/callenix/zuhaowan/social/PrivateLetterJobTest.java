package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.PersonLetterBean;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;
import stubserver.UpyunEndpoints;

/**
 * SendLetterActivity shows the letters with another user and sends a text letter, or a
 * picture from the album, which goes to UPYUN (stand-in: stubserver.UpyunEndpoints) and is sent
 * as its address.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateLetterJobTest {

    private static SendLetterActivity open(String uid, String name) {
        return Robolectric.buildActivity(SendLetterActivity.class,
                new Intent().putExtra("uid", uid).putExtra("uname", name)).setup().get();
    }

    @Test
    public void letterIsSentIntoTheConversation() throws Exception {
        StubServer server = signedIn("13800000001");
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

    /** Letters are ordered by id as a number: 10 comes before 9. */
    @Test
    public void tenthLetterIsOrderedAsTheNewest() throws Exception {
        StubServer server = signedIn("13800000001");
        synchronized (server.store()) {
            for (int k = 2; k <= 10; k++) {
                JsonObject letter = new JsonObject();
                letter.addProperty("from", 10002);
                letter.addProperty("to", 10001);
                letter.addProperty("content", "第" + k + "封");
                letter.addProperty("time", "2021-06-05 20:" + (k + 10) + ":00");
                server.store().insert("letters", letter);
            }
        }
        SendLetterActivity activity = open("10002", "号主小王");
        assertEquals(List.of("10", "9", "8", "7", "6", "5", "4", "3", "2", "1"),
                listed(activity.findViewById(R.id.rec_letter), (PersonLetterBean.ListsBean l) -> l.pmId));
    }

    /** The album hands back a picture: it is uploaded to UPYUN and its address is sent as a letter. */
    @Test
    public void pictureIsUploadedAndSentAsALetter() throws Exception {
        StubServer server = signedIn("13800000001");
        SendLetterActivity activity = open("10002", "号主小王");
        pickPicture(activity);
        waitUntil(() -> letterCount(server) == 2);
        String content;
        synchronized (server.store()) {
            content = Store.s(server.store().table("letters").get(1), "content");
        }
        String path = content.substring("http://images.example".length());
        assertTrue(content, content.startsWith("http://images.example/image/gameQuanVideo/") && content.endsWith(".png"));
        byte[] sent = Files.readAllBytes(new File(activity.getCacheDir(), "avatartemp.png").toPath());
        try (InputStream in = new URL("https://v0.api.upyun.com/zhwpic" + path).openStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }
    }

    /** An upload signed with another password than the operator's is refused; no letter is sent. */
    @Test
    public void pictureSignedWithAWrongPasswordIsRefused() throws Exception {
        StubServer server = signedIn("13800000001");
        SendLetterActivity activity = open("10002", "号主小王");
        UpyunEndpoints.setOperatorPassword(server.store(), "zhwpic", "another-password");
        pickPicture(activity);
        waitUntil(() -> "视频上传失败，请重试".equals(latestToast()));
        assertEquals(1, letterCount(server));
    }

    /** Hands the screen the album's result for a picture that MediaStore holds, as the picker would. */
    private static void pickPicture(SendLetterActivity activity) throws Exception {
        String path = pictureInMediaStore(activity);
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(Collections.singletonList(path))));
    }

    private static int letterCount(StubServer server) {
        synchronized (server.store()) {
            return server.store().table("letters").size();
        }
    }
}
