package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.help.fragment.CustomerServiceFragment;
import com.callenix.zuhaowan.ui.help.view.BugSubmissionActivity;
import com.callenix.zuhaowan.ui.help.view.ComplaintActivity;
import com.callenix.zuhaowan.ui.help.view.HelpCenterActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Mine → 帮助与投诉 (the help page) → 投诉与建议 sends a suggestion; → 问题反馈 sends a bug
 * report of a problem type the stand-in lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSuggestionJobTest {

    private static void fill(ComplaintActivity a, String text, String phone, String qq) {
        a.findViewById(R.id.rb_app).performClick();
        ((EditText) a.findViewById(R.id.et_title)).setText("闪退");
        ((EditText) a.findViewById(R.id.et_ly)).setText(text);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_qq)).setText(qq);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void suggestionAndBugReportAreSent() throws Exception {
        StubServer server = signedIn("13800000001");
        HelpCenterActivity help = mineEntry(mineTab(false), "帮助与投诉", HelpCenterActivity.class);

        help.findViewById(R.id.ll_complaint).performClick();
        ComplaintActivity complaint = openStarted(help, ComplaintActivity.class);
        fill(complaint, "租号时偶尔闪退", "13800000001", "12345678");
        waitUntil(complaint::isFinishing);
        synchronized (server.store()) {
            JsonObject row = server.store().table("proposals").get(0);
            assertEquals(5, Store.i(row, "type", 0));
            assertEquals("租号时偶尔闪退", Store.s(row, "content"));
        }

        help.findViewById(R.id.ll_bug).performClick();
        BugSubmissionActivity bug = openStarted(help, BugSubmissionActivity.class);
        bug.findViewById(R.id.rb_software).performClick();
        TextView secondType = bug.findViewById(R.id.tv_type1);
        // The types arrive after the screen opens: the chooser is tapped until it lists them.
        TextView chooser = bug.findViewById(R.id.tv_bug_type);
        waitUntil(() -> {
            chooser.performClick();
            return "上号器闪退".contentEquals(secondType.getText());
        });
        secondType.performClick();
        ((EditText) bug.findViewById(R.id.bug_content)).setText("打开上号器就退出");
        ((EditText) bug.findViewById(R.id.edit_phone)).setText("13800000001");
        ((EditText) bug.findViewById(R.id.edit_qq)).setText("12345678");
        bug.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(List.of(pictureInMediaStore(bug)))));
        bug.findViewById(R.id.btn_submit).performClick();
        waitUntil(bug::isFinishing);
        synchronized (server.store()) {
            JsonObject report = server.store().table("bugReports").get(0);
            assertEquals("2", Store.s(report, "bugClass"));
            assertEquals("22", Store.s(report, "bugType"));
            assertEquals("打开上号器就退出", Store.s(report, "bugRemark"));
            assertTrue(Store.s(report, "bugImgurl").contains("/uploadpic/"));
        }
    }

    /** A picture deleted from the 投诉客服 grid before sending is not uploaded with the complaint. */
    @Test
    public void deletedPictureIsNotSentWithAStaffComplaint() throws Exception {
        StubServer server = signedIn("13800000001");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        CustomerServiceFragment staff = null;
        for (Fragment f : complaint.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerServiceFragment) {
                staff = (CustomerServiceFragment) f;
            }
        }
        View page = staff.getView();
        EditText search = page.findViewById(R.id.et_search);
        search.setText("客服小雅");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView name = page.findViewById(R.id.tv_csname);
        waitUntil(() -> "客服小雅".contentEquals(name.getText()));
        staff.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(List.of(pictureInMediaStore(complaint), pictureInMediaStore(complaint)))));
        GridView grid = page.findViewById(R.id.gv_images);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();
        page.findViewById(R.id.rb_bsl).performClick();
        ((EditText) page.findViewById(R.id.et_ly)).setText("客服态度差");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) page.findViewById(R.id.et_qq)).setText("12345678");
        ((EditText) page.findViewById(R.id.et_order_id)).setText("1001");
        page.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> server.store().table("kfComplaints").size() > 0);
        synchronized (server.store()) {
            String urls = Store.s(server.store().table("kfComplaints").get(0), "imgurls");
            assertEquals(urls, 1, urls.split("\\|").length);
        }
    }

    /** A phone number that is not 11 digits is stopped on the screen; nothing is sent. */
    @Test
    public void shortPhoneIsRefusedBeforeSending() throws Exception {
        StubServer server = signedIn("13800000001");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        fill(complaint, "租号时偶尔闪退", "1380000", "12345678");
        assertEquals("请输入完整手机号（11位）！", latestToast());
        assertFalse(complaint.isFinishing());
        synchronized (server.store()) {
            assertEquals(0, server.store().table("proposals").size());
        }
    }
}
