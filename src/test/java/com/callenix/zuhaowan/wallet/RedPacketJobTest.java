package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.bean.RedPacketBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 45: the red-packet page counts and lists only the usable packets (not expired, not used). */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    @SuppressWarnings("unchecked")
    @Test
    public void job45_redPacketsShowUsableCountSumAndList() throws Exception {
        StubServer server = server();
        signIn(server, "13800000001");

        NewRedPacketManageActivity page = Robolectric.buildActivity(NewRedPacketManageActivity.class).setup().get();
        TextView count = page.findViewById(R.id.tv_count);
        waitUntil(() -> count.getText().length() > 0);
        // Of the user's two seeded packets one has expired.
        assertEquals("1", count.getText().toString());
        assertEquals("2.00", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        BaseQuickAdapter<RedPacketBean, ?> rows = (BaseQuickAdapter<RedPacketBean, ?>) list.getAdapter();
        waitUntil(() -> rows.getData().size() >= 1);
        assertEquals(1, rows.getData().size());
        assertEquals("周末红包", rows.getData().get(0).remark);
    }
}
