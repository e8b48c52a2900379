package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The part that runs over HTTP: MainActivity polls the unread chat count every 30 s from
 * the IM address and token the user index saved, and shows it on the 消息 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUnreadJobTest {

    @Test
    public void unreadChatCountShowsOnTheMsgTab() throws Exception {
        signedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !"".equals(SpUtil.getPrivateValue("spnameuser", "appgetmsgnumurl", "")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TextView badge = main.tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tv_unread_num);
        // The seed holds one unread chat message for 李华 (from 号主小王).
        waitUntil(() -> "1".contentEquals(badge.getText()));
    }
}
