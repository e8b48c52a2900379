package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.fileInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.returnResult;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.view.CameraActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleReleaseActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleReleaseChooseActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The release screen picks the user's last circle (or one from the chooser), and 发布
 * posts the moment to it: a text with pictures from the album, which first go to the app's own
 * upload API, or a video from the album, which first goes to UPYUN (stand-in: stubserver.UpyunEndpoints).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleReleaseJobTest {

    /**
     * A user who has never posted opens 发布 on a circle page (the Home menu's), picks a circle in
     * the chooser (it has no last-used one) and posts a text moment with three album pictures there,
     * stored in the order picked.
     */
    @Test
    public void textMomentIsPostedToAChosenCircle() throws Exception {
        StubServer server = signedIn("13800000003");
        CircleGameDetailActivity page = CircleTestSupport.circleFromHomeMenu();
        pastDoubleTapWindow();
        page.mIvCircleRelease.performClick();
        CircleReleaseActivity activity = openStarted(page, CircleReleaseActivity.class);
        TextView circle = activity.findViewById(R.id.tv_circlename);
        waitUntil(circle::hasOnClickListeners);
        circle.performClick();
        CircleReleaseChooseActivity chooser = openStarted(activity, CircleReleaseChooseActivity.class);
        GridView hot = chooser.findViewById(R.id.hot_game);
        waitUntil(() -> hot.getAdapter().getCount() == 3);
        hot.performItemClick(null, 0, 0);
        activity.onActivityResult(110, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("王者荣耀", circle.getText().toString());

        ((EditText) activity.findViewById(R.id.et_circle)).setText("今晚八点海岛四排，来人！");
        List<String> picked = List.of(pictureInMediaStore(activity), pictureInMediaStore(activity), pictureInMediaStore(activity));
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(picked)));
        activity.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> "发布成功".equals(latestToast()));
        JsonObject post;
        synchronized (server.store()) {
            post = server.store().where("posts", "user", 10003).get(0);
            assertEquals("今晚八点海岛四排，来人！", Store.s(post, "content"));
            assertEquals(1, Store.i(post, "game_id", 0));
            assertEquals(3, Store.array(post, "pics").size());
        }
        assertStoredPictures(post, picked);
    }

    /** Each stored picture of the post, in order, is the picked one in that place (told apart by width). */
    private static void assertStoredPictures(JsonObject post, List<String> picked) throws Exception {
        for (int i = 0; i < picked.size(); i++) {
            try (InputStream in = new URL(Store.array(post, "pics").get(i).getAsString()).openStream()) {
                assertEquals(BitmapFactory.decodeFile(picked.get(i)).getWidth(), BitmapFactory.decodeStream(in).getWidth());
            }
        }
    }

    /** 10002's release screen, once it shows the circle of his latest post (王者荣耀). */
    private static CircleReleaseActivity releaseScreen() {
        CircleReleaseActivity activity = Robolectric.buildActivity(CircleReleaseActivity.class).setup().get();
        waitUntil(() -> "王者荣耀".contentEquals(((TextView) activity.findViewById(R.id.tv_circlename)).getText()));
        return activity;
    }

    /** Switches the screen to 讨论 and types a title. */
    private static void writesDiscussionTitle(CircleReleaseActivity activity) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tl_2)).getChildAt(0)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_discuss_title)).setText("海岛四排上分心得分享");
    }

    /** Leaves the screen by the back arrow and saves what it holds as a draft. */
    private static void savesDraft(CircleReleaseActivity activity) {
        activity.findViewById(R.id.img_title_bar_left).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
    }

    /** Posts the moment of 10002's screen and checks that it is stored with just the pictures given, in order. */
    private static void postsPictures(CircleReleaseActivity activity, StubServer server, List<String> picked) throws Exception {
        activity.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> "发布成功".equals(latestToast()));
        JsonObject post;
        synchronized (server.store()) {
            List<JsonObject> posts = server.store().where("posts", "user", 10002);
            post = posts.get(posts.size() - 1);
            assertEquals(picked.size(), Store.array(post, "pics").size());
        }
        assertStoredPictures(post, picked);
    }

    /**
     * Pictures a, b, c from the album, b removed on the grid (long press, then its delete mark) and
     * d added from the album: the moment is stored with a, c, d, each its own picture, in that order.
     */
    @Test
    public void removedPictureLeavesTheOthersIntact() throws Exception {
        StubServer server = signedIn("13800000002");
        CircleReleaseActivity activity = releaseScreen();
        ((EditText) activity.findViewById(R.id.et_circle)).setText("开黑缺一，速来");
        List<String> picked = new ArrayList<>(List.of(pictureInMediaStore(activity), pictureInMediaStore(activity), pictureInMediaStore(activity)));
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(picked)));
        GridView grid = activity.findViewById(R.id.gv_pic);
        waitUntil(() -> grid.getChildCount() == 4);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        waitUntil(() -> grid.getChildAt(1).findViewById(R.id.iv_delete).isShown());
        grid.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        picked.remove(1);
        picked.add(pictureInMediaStore(activity));
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(picked.subList(2, 3))));

        postsPictures(activity, server, picked);
    }

    /**
     * Nine pictures, the second removed and a tenth added, the moment left by the back arrow and
     * saved as a draft: the screen opened again posts the nine shown, in the order shown.
     */
    @Test
    public void draftReopensInTheOrderShown() throws Exception {
        StubServer server = signedIn("13800000002");
        CircleReleaseActivity activity = releaseScreen();
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            picked.add(pictureInMediaStore(activity));
        }
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(picked)));
        GridView grid = activity.findViewById(R.id.gv_pic);
        waitUntil(() -> grid.getChildCount() == 9);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        grid.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        picked.remove(1);
        picked.add(pictureInMediaStore(activity));
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(picked.subList(8, 9))));
        savesDraft(activity);

        CircleReleaseActivity again = releaseScreen();
        postsPictures(again, server, picked);
    }

    /** A 讨论 draft of a title only, reopened: a picture then picked shows in the grid. */
    @Test
    public void discussionDraftShowsPicturesAddedOnReopening() throws Exception {
        signedIn("13800000002");
        CircleReleaseActivity activity = Robolectric.buildActivity(CircleReleaseActivity.class).setup().get();
        writesDiscussionTitle(activity);
        savesDraft(activity);

        CircleReleaseActivity again = Robolectric.buildActivity(CircleReleaseActivity.class).setup().get();
        again.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(List.of(pictureInMediaStore(again)))));
        GridView grid = again.findViewById(R.id.gv_pic);
        waitUntil(() -> grid.getChildCount() == 2);
    }

    /**
     * A GIF over 3 MiB picked between two pictures is refused and not kept; deleting the last
     * picture then leaves the first, which is posted.
     */
    @Test
    public void refusedGifIsNotKept() throws Exception {
        StubServer server = signedIn("13800000002");
        CircleReleaseActivity activity = releaseScreen();
        File gif = fileInMediaStore(activity, "big.gif", "image/gif");
        Files.write(gif.toPath(), new byte[3 * 1024 * 1024 + 1]);
        List<String> picked = new ArrayList<>(List.of(pictureInMediaStore(activity), gif.getPath(), pictureInMediaStore(activity)));
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(picked)));
        assertEquals("您选择的图片过大，请重新选择。", latestToast());
        GridView grid = activity.findViewById(R.id.gv_pic);
        waitUntil(() -> grid.getChildCount() == 3);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        grid.getChildAt(1).findViewById(R.id.iv_delete).performClick();

        postsPictures(activity, server, picked.subList(0, 1));
    }

    /**
     * 号主小王's release screen shows the circle of his latest post that has one (a later post of his,
     * on a new game, has none).
     * A video handed back by the album (8 s long, as MediaMetadataRetriever reports it) is uploaded
     * to UPYUN on 发布, and the moment is posted with the stored video's address.
     */
    @Test
    public void videoMomentIsUploadedAndPosted() throws Exception {
        StubServer server = signedIn("13800000002");
        CircleReleaseActivity activity = releaseScreen();
        postsVideo(activity, server, pickedVideo(activity));
    }

    /** A video handed back by the album to the screen (8 s long, as MediaMetadataRetriever reports it). */
    private static File pickedVideo(CircleReleaseActivity activity) throws Exception {
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), "ftypmp42 eight seconds of video".getBytes(StandardCharsets.UTF_8));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("type", 1)
                .putStringArrayListExtra("chooser_result", new ArrayList<>(Collections.singletonList(clip.getPath()))));
        return clip;
    }

    /** Posts the moment of 10002's screen and checks that it is stored with the address of the clip uploaded to UPYUN. */
    private static void postsVideo(CircleReleaseActivity activity, StubServer server, File clip) throws Exception {
        activity.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> "发布成功".equals(latestToast()));
        String video;
        synchronized (server.store()) {
            List<JsonObject> posts = server.store().where("posts", "user", 10002);
            video = Store.s(posts.get(posts.size() - 1), "video");
        }
        assertTrue(video, video.startsWith("http://media.example/video/gameQuanVideo/") && video.endsWith(".mp4"));
        String path = video.substring("http://media.example".length());
        try (InputStream in = new URL("https://v0.api.upyun.com/your-upyun-bucket" + path).openStream()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), in.readAllBytes());
        }
    }

    /**
     * A clip recorded through 拍摄 → 录像 (the system camera writes it where it is asked to) is
     * uploaded to UPYUN on 发布, and the moment is posted with the stored video's address.
     */
    @Test
    public void recordedVideoIsUploadedAndPosted() throws Exception {
        StubServer server = signedIn("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CircleReleaseActivity activity = releaseScreen();
        GridView grid = activity.findViewById(R.id.gv_pic);
        waitUntil(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent asked = started(activity, CameraActivity.class);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File clip = new File(camera.getExternalCacheDir(), output.getLastPathSegment());
        Files.write(clip.toPath(), "ftypmp42 a recorded clip".getBytes(StandardCharsets.UTF_8));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        returnResult(activity, asked, camera);

        postsVideo(activity, server, clip);
    }

    /** A video moment left by the back arrow and saved as a draft: the screen opened again uploads and posts the video. */
    @Test
    public void videoDraftIsPostedWithItsVideo() throws Exception {
        StubServer server = signedIn("13800000002");
        CircleReleaseActivity activity = releaseScreen();
        File clip = pickedVideo(activity);
        savesDraft(activity);

        postsVideo(releaseScreen(), server, clip);
    }

    /** A 讨论 draft of text only, reopened and posted: the next 发布 opens empty. */
    @Test
    public void postedDiscussionDraftIsNotOfferedAgain() throws Exception {
        signedIn("13800000002");
        CircleReleaseActivity activity = releaseScreen();
        writesDiscussionTitle(activity);
        ((EditText) activity.findViewById(R.id.et_discuss)).setText("跳伞先落野区，稳住发育再进圈");
        savesDraft(activity);

        releaseScreen().getTitleBar().getRightTextView().performClick();
        waitUntil(() -> "发布成功".equals(latestToast()));
        assertEquals("", ((EditText) releaseScreen().findViewById(R.id.et_discuss_title)).getText().toString());
    }
}
