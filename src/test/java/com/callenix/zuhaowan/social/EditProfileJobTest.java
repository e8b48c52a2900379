package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.topOnScreen;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.view.EditNickNameActivity;
import com.callenix.zuhaowan.ui.mine.view.MyProfileActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Mine → the nickname → MyProfileActivity: EditNickNameActivity saves a new nickname on the
 * stand-in and the profile shows it; a picture from the album becomes the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {

    @Test
    public void nicknameEditIsSavedAndShownOnTheProfile() throws Exception {
        StubServer server = signedIn("13800000001");
        Fragment mine = mineTab(false);
        // The user's avatar, name and level sit in the header.
        View header = mine.getView().findViewById(R.id.rl_person_information);
        for (int id : new int[] {R.id.mine_myhead, R.id.mine_mynicname, R.id.tv_lv}) {
            int top = topOnScreen(mine.getView().findViewById(id));
            assertTrue(top > topOnScreen(header) && top < topOnScreen(header) + header.getHeight());
        }
        mine.getView().findViewById(R.id.mine_mynicname).performClick();
        ActivityController<MyProfileActivity> profileCtl = Robolectric.buildActivity(MyProfileActivity.class,
                started(mine.getActivity(), MyProfileActivity.class)).setup();
        MyProfileActivity profile = profileCtl.get();
        TextView nickname = profile.findViewById(R.id.tv_user_nickname);
        assertEquals("李华", nickname.getText().toString());

        nickname.performClick();
        EditNickNameActivity edit = openStarted(profile, EditNickNameActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("李华同学");
        edit.findViewById(R.id.tv_attention).performClick();
        waitUntil(edit::isFinishing);

        assertEquals("李华同学", Store.s(server.store().userById(10001), "nickname"));
        assertEquals("李华同学", SpUtil.getPrivateValue("spnameuser", "spnameusernickname", ""));
        profileCtl.pause().resume();
        assertEquals("李华同学", nickname.getText().toString());

        // The avatar: the album hands back a picture, which is uploaded and set.
        profile.findViewById(R.id.iv_head).performClick();
        profile.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(List.of(pictureInMediaStore(profile)))));
        waitUntil(() -> String.valueOf(SpUtil.getPrivateValue("spnameuser", "spnameuserheadpicurl", "")).contains("/uploadpic/"));
        assertEquals(Store.s(server.store().userById(10001), "head_img"),
                SpUtil.getPrivateValue("spnameuser", "spnameuserheadpicurl", ""));
    }

    /** A QQ the stand-in refuses keeps the screen open with its reason; nothing is stored. */
    @Test
    public void refusedQqStaysOnTheEditScreen() throws Exception {
        StubServer server = signedIn("13800000001");
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText("qq-abc");
        edit.findViewById(R.id.tv_attention).performClick();
        waitUntil(() -> "请输入正确的QQ号".equals(latestToast()));
        assertEquals(false, edit.isFinishing());
        assertEquals("12345678", Store.s(server.store().userById(10001), "qq"));
    }
}
