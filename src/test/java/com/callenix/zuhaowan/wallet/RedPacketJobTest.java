package com.callenix.zuhaowan.wallet;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;

import com.callenix.zuhaowan.bean.RedPacketBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 45: the red-packet page counts and lists only the usable packets (not expired, not used). */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    @Test
    public void job45_redPacketsShowUsableCountSumAndList() throws Exception {
        signedIn("13800000001");

        NewRedPacketManageActivity page = Robolectric.buildActivity(NewRedPacketManageActivity.class).setup().get();
        // Of the user's two seeded packets one has expired.
        assertEquals("1", filled(page, R.id.tv_count).getText().toString());
        assertEquals("2.00", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        List<RedPacketBean> rows = rows(page.findViewById(R.id.recyclerView));
        assertEquals(1, rows.size());
        assertEquals("周末红包", rows.get(0).remark);
    }
}
