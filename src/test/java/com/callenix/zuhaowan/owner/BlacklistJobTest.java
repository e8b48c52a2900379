package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 34: the owner's blacklist lists the blocked renters; one is taken off it. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistJobTest {

    @Test
    public void job34_blacklistIsListedAndARenterIsRemoved() throws Exception {
        StubServer server = signedIn("13800000002");

        BlackNameManageActivity page = Robolectric.buildActivity(BlackNameManageActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<BlackListBean> rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("多次恶意撤单", rows.get(0).getRemark());
        assertEquals("zh***i", rows.get(0).getBuserid_str());

        row(list, 0).findViewById(R.id.tv_dounblack).performClick();
        waitUntil(() -> "已将该用户移出黑名单".equals(latestToast()));
        assertEquals(0, rows.size());
        assertEquals(0, server.store().where("blacklist", "owner", 10002).size());
    }
}
