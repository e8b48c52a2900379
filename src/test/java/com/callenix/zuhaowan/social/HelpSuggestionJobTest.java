package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.help.view.ComplaintActivity;
import com.callenix.zuhaowan.ui.help.view.HelpCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** Job 65: help centre → 投诉与建议 → 提出建议 sends a suggestion to the stand-in and closes. */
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
    public void suggestionIsSentAndTheScreenCloses() throws Exception {
        StubServer server = signedIn("13800000001");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        help.findViewById(R.id.ll_complaint).performClick();
        ComplaintActivity complaint = openStarted(help, ComplaintActivity.class);
        fill(complaint, "租号时偶尔闪退", "13800000001", "12345678");
        waitUntil(complaint::isFinishing);
        synchronized (server.store()) {
            JsonObject row = server.store().table("proposals").get(0);
            assertEquals(5, Store.i(row, "type", 0));
            assertEquals("租号时偶尔闪退", Store.s(row, "content"));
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
