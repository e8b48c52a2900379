package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineSettings;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MineFunBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.PushSwichActivity;
import com.callenix.zuhaowan.ui.mine.view.ReminderMsgActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Mine → settings → 消息提醒 turns a circle reminder off; → 提示信息设置 lists the SMS, site
 * and WeChat reminders the user index sends and turns one off on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesJobTest {

    @Test
    public void reminderSwitchesAreTurnedOffOnTheServer() throws Exception {
        StubServer server = signedIn("13800000001");
        SettingActivity settings = mineSettings();
        settings.findViewById(R.id.rl_msg).performClick();
        PushSwichActivity push = openStarted(settings, PushSwichActivity.class);
        Switch praise = push.findViewById(R.id.sw_fabulous);
        praise.performClick();
        waitUntil(() -> "2".equals(SpUtil.getPrivateValue("spnameuser", "spnameuser_praise_msg", "")));
        assertFalse(praise.isChecked());
        assertEquals(0, Store.i(server.store().userById(10001), "praise_msg", -1));

        // The reminder screen gets the user index that settings loaded (answered by now).
        settings.findViewById(R.id.rl_reminder).performClick();
        ReminderMsgActivity reminders = openStarted(settings, ReminderMsgActivity.class);
        RecyclerView wx = reminders.findViewById(R.id.rcy_wxmsg);
        List<String> names = listed(wx, (UserEntrty.WxMsgEntity m) -> m.getName());
        assertEquals(List.of("出租成功微信提醒", "投诉微信提醒"), names);
        Switch complaints = row(wx, 1).findViewById(R.id.sw_rent_msg);
        assertEquals(true, complaints.isChecked());
        complaints.performClick();
        waitUntil(() -> Store.i(server.store().userById(10001), "wx_complaint_msg", -1) == 0);
    }

    /** A closed account (close 1 in the user data) finds 申诉 on Mine, and settings offers the appeal with 申诉 and 取消. */
    @Test
    public void closedAccountIsOfferedTheAppeal() throws Exception {
        signedIn("13800000069");
        TenantFragment mine = mineTab(false);
        assertTrue(listed(mine.getView().findViewById(R.id.rv_mine_funs_t2), (MineFunBean f) -> f.name).contains("申诉"));
        SettingActivity settings = mineSettings(mine);
        waitUntil(() -> shownDialog(settings) != null);
        assertEquals("申诉", ((TextView) shownDialog(settings).getView().findViewById(R.id.btn_dialog_ok)).getText().toString());
    }

    /** Renting without the pay password: a wrong pay password is refused, the right one switches it. */
    @Test
    public void rentWithoutPasswordNeedsTheRightPayPassword() throws Exception {
        StubServer server = signedIn("13800000001");
        SettingActivity settings = mineSettings();
        waitUntil(() -> SpUtil.getPrivateValue("spnameuser", "spnameuserrentverify", "").equals("0"));

        settings.onActivityResult(1001, 1001, new Intent().putExtra("payPwd", "000000"));
        waitUntil(() -> settings.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.shehuan.nicedialog.BaseNiceDialog));
        assertEquals(0, Store.i(server.store().userById(10001), "rent_verify", 0));

        settings.onActivityResult(1001, 1001, new Intent().putExtra("payPwd", "135790"));
        waitUntil(() -> Store.i(server.store().userById(10001), "rent_verify", -1) == 1
                && "关闭成功".equals(latestToast()));
    }
}
