package com.callenix.zuhaowan.home;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeDetailActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeListActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.widget.MarqueeView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Beyond the home tab itself: the home notices. The Home tab's marquee opens the notice it
 * shows (NoticeDetailActivity loads it by id); its "more" (NoticeListActivity) lists the
 * stand-in's notices newest first, and a notice opens its detail. Signed out, Home offers the
 * new-user gift, whose button opens its page; signed in, the timed red packet comes after its wait.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticesJobTest {

    @Test
    public void marqueeAndNoticeListOpenTheirNotices() throws Exception {
        StubServer server = server();
        JsonObject latest = new JsonObject();
        latest.addProperty("title", "系统维护通知");
        latest.addProperty("content", "今晚02:00-04:00系统维护，期间暂停下单。");
        latest.addProperty("time", "2030-01-01 09:00:00");
        String latestId = Store.s(server.store().insert("notices", latest), "id");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed out, the new-user offer (luckydraw_switch) shows; its button opens the offer's page.
        DialogFragment[] offer = new DialogFragment[1];
        waitUntil(() -> (offer[0] = shownDialog(main)) != null);
        offer[0].getView().findViewById(R.id.tv_get_red).performClick();
        WebViewUrlActivity gift = openStarted(main, WebViewUrlActivity.class);
        assertTrue(webPage(gift, R.id.web_view).contains("<h3>新人专享福利</h3>"));

        MarqueeView marquee = main.findViewById(R.id.home_marquee);
        waitUntil(() -> marquee.getChildCount() > 0);
        pastDoubleTapWindow();
        marquee.performClick();
        assertEquals(latestId, detailTitle(nextScreen(main), "系统维护通知"));

        pastDoubleTapWindow();
        main.findViewById(R.id.tv_notice).performClick();
        NoticeListActivity list = openStarted(main, NoticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(List.of("系统维护通知", "端午节租号活动开启，全场特价低至8折", "防沉迷系统升级公告",
                "谨防诈骗：平台不会以任何理由索要验证码"), listed(rows, NoticeBean::getPn));
        row(rows, 2).performClick();
        assertEquals("2", detailTitle(started(list, NoticeDetailActivity.class), "防沉迷系统升级公告"));
    }

    /**
     * The timed red packet (rand_hb): its wait_time after Home's switches came, the stand-in gives
     * the signed-in user a packet; the game list a hot game of Home opens shows it, and 红包 lists it.
     */
    @Test
    public void theTimedRedPacketComesAfterItsWait() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.nsgv_hot_game);
        waitUntil(() -> hot.getAdapter().getItemCount() > 0 && (int) SpUtil.getPrivateValue("spnameapp", "jpush_login_switch", -1) >= 0);
        JsonObject randHb = server.store().config().getAsJsonObject("switchers").getAsJsonObject("rand_hb");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Store.i(randHb, "wait_time", 0)));
        waitUntil(() -> main.myLimitRedBean != null);

        pastDoubleTapWindow();
        row(hot, 0).performClick();
        RentActivity games = openStarted(main, RentActivity.class);
        DialogFragment[] packet = new DialogFragment[1];
        waitUntil(() -> (packet[0] = shownDialog(games)) != null);
        String money = ((TextView) packet[0].getView().findViewById(R.id.tv_limit_red_price)).getText().toString();
        assertEquals(main.myLimitRedBean.getMoney(), money);
        packet[0].getView().findViewById(R.id.btn_dialog_ok).performClick();

        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_my_honb).performClick();
        RecyclerView packets = openStarted(mine.getActivity(), NewRedPacketManageActivity.class).findViewById(R.id.recyclerView);
        assertEquals("限时红包 " + money, listed(packets, (RedPacketBean hb) -> hb.remark + " " + String.format("%.2f", hb.money)).get(0));
    }

    /** Opens the notice's detail, checks it shows the title, and gives the id it was opened with. */
    private static String detailTitle(Intent open, String title) {
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        assertEquals(title, filled(detail, R.id.tv_notice_title).getText().toString());
        return open.getStringExtra("id");
    }
}
