package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SplitHitoryBean;
import com.callenix.zuhaowan.ui.activitys.view.SplitRedActivity;
import com.callenix.zuhaowan.ui.activitys.view.SplitRedHistoryActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The split red packet. A user with a phone and WeChat bound starts one on 分享红包; friends
 * join it by its id, and the friend who fills it makes every member's share a red packet, which
 * his 参与记录 shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitRedPacketJobTest {

    /** The SP a login leaves for a user with this phone and WeChat bound. */
    private static void phoneAndWechatBound(String phone) {
        SpUtil.putPrivateValue("spnameuser", "spnameuserphone", phone);
        SpUtil.putPrivateValue("spnameuser", "spnameuserhaswxbind", true);
    }

    @Test
    public void startASplitRedPacket() throws Exception {
        StubServer server = signedIn("13800000001");
        phoneAndWechatBound("13800000001");
        SplitRedActivity page = Robolectric.buildActivity(SplitRedActivity.class).setup().get();
        assertEquals("还差3人即可分享20元红包", filled(page, R.id.tv_last_people).getText().toString());
        assertEquals("您可随机获得8元", ((TextView) page.findViewById(R.id.tv_start_money)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_share_start).getVisibility());
        List<JsonObject> mine = server.store().where("splitReds", "leader", 10001);
        assertEquals(1, mine.size());
        assertEquals(0, Store.i(mine.get(0), "status", -1));
    }

    @Test
    public void theFriendWhoFillsThePacketPaysEveryMember() throws Exception {
        StubServer server = server();
        // 号主小王's packet 4601 started an hour ago; 10101 has joined, two places are left.
        JsonObject packet = server.store().find("splitReds", "id", 4601);
        packet.addProperty("created", Store.timeText(System.currentTimeMillis() - 3600_000L));

        signIn(server, "13800000001");
        phoneAndWechatBound("13800000001");
        SplitRedActivity first = Robolectric.buildActivity(SplitRedActivity.class, new Intent().putExtra("frpId", "4601")).setup().get();
        assertEquals("4", filled(first, R.id.tv_notleader_price).getText().toString());
        assertEquals(0, Store.i(packet, "status", -1));

        signIn(server, "13800000003");
        phoneAndWechatBound("13800000003");
        SplitRedActivity last = Robolectric.buildActivity(SplitRedActivity.class, new Intent().putExtra("frpId", "4601")).setup().get();
        assertEquals("4", filled(last, R.id.tv_notleader_price).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_not_learder).getVisibility());
        assertEquals(1, Store.i(packet, "status", -1));
        // Each of the four now holds his share as a red packet: 8 for the leader, 4 for the others.
        assertEquals("8.00", splitPacket(server, 10002));
        assertEquals("4.00", splitPacket(server, 10101));
        assertEquals("4.00", splitPacket(server, 10001));
        assertEquals("4.00", splitPacket(server, 10003));

        // 参与记录: the last friend's share of 号主小王's packet.
        last.findViewById(R.id.tv_history).performClick();
        SplitRedHistoryActivity history = openStarted(last, SplitRedHistoryActivity.class);
        List<SplitHitoryBean> rows = rows(history.findViewById(R.id.rv_list));
        assertEquals(1, rows.size());
        assertEquals("号主小王", rows.get(0).nickName);
        assertEquals("4", rows.get(0).hb_amount);
        assertEquals("success", rows.get(0).status);
    }

    private static String splitPacket(StubServer server, long user) {
        for (JsonObject hb : server.store().where("redPackets", "user", user)) {
            if ("拆红包".equals(Store.s(hb, "title"))) {
                return Store.s(hb, "money");
            }
        }
        return null;
    }
}
