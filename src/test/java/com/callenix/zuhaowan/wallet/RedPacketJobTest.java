package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.JobTestSupport;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 45, Mine → 红包: the platform tab counts and lists the usable packets (not expired, not
 * used), each with 去使用; 去激活 on one that needs activating asks WeChat to pay 0.01 for it. Once it
 * is activated, a pull-to-refresh shows 去使用 on its row; the 已使用 tab stamps a used packet 已使用.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    @Test
    public void job45_redPacketsShowUsableCountSumAndActivate() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_my_honb).performClick();
        NewRedPacketManageActivity page = openStarted(mine.getActivity(), NewRedPacketManageActivity.class);

        // Of the user's three platform packets one has expired.
        assertEquals("2", filled(page, R.id.tv_count).getText().toString());
        assertEquals("12.00", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(List.of("周末红包", "新人激活红包"), listed(list, (RedPacketBean hb) -> hb.remark));

        assertEquals("去使用", ((TextView) row(list, 0).findViewById(R.id.bt_to_use)).getText().toString());
        TextView activate = row(list, 1).findViewById(R.id.bt_to_use);
        assertEquals("去激活", activate.getText().toString());
        activate.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> server.store().find("payOrders", "activates", 201) != null);
        JsonObject pay = server.store().find("payOrders", "activates", 201);
        assertEquals("0.01", Store.s(pay, "money"));
        assertEquals("unpaid", Store.s(pay, "state"));

        // Paid, the packet is activated; the list pulled down anew rebinds the row that read 去激活.
        server.store().find("redPackets", "id", 201).addProperty("activated", 1);
        pullToRefresh(page.findViewById(R.id.qmui_refresh));
        waitUntil(() -> JobTestSupport.<RedPacketBean>rows(list).get(1).isActivation == 1);
        assertEquals("去使用", ((TextView) row(list, 1).findViewById(R.id.bt_to_use)).getText().toString());

        server.store().find("redPackets", "id", 1).addProperty("used", 1);
        ((SlidingTabLayout) page.findViewById(R.id.tablayout)).getTitleView(2).performClick();
        RecyclerView used = pagerItem(page.findViewById(R.id.viewpager), 2).findViewById(R.id.recyclerView);
        assertEquals(List.of("周末红包"), listed(used, (RedPacketBean hb) -> hb.remark));
        assertEquals("已使用", ((TextView) row(used, 0).findViewById(R.id.tv_used)).getText().toString());
    }

    /** A finger drawn down the refresh layout, past its refresh offset, and lifted. */
    private static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 10, m[1], 0));
        }
    }
}
