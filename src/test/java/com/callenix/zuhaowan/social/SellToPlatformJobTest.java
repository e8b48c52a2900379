package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.detail.OfficialSellActivity;
import com.callenix.zuhaowan.buyno.detail.SaleNoCheckDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 51: OfficialSellActivity lists the platform's buyback offers for a zone and server; 去购买 opens one. */
@RunWith(RobolectricTestRunner.class)
public class SellToPlatformJobTest {

    @Test
    public void buybackOfferForTheServerIsOpened() throws Exception {
        signedIn("13800000001");
        Intent open = new Intent().putExtra("gameid", "1").putExtra("gamequ", "11").putExtra("gamefu", "111");
        OfficialSellActivity activity = Robolectric.buildActivity(OfficialSellActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.offsell_rcv);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        row(list, 0).findViewById(R.id.officalsale_item_btngo).performClick();

        Intent next = started(activity, SaleNoCheckDetailActivity.class);
        assertEquals("11", next.getStringExtra("id"));
        assertEquals("260.00", next.getStringExtra("price"));
        assertEquals("安卓QQ区/安卓QQ1区", next.getStringExtra("qufu"));
    }
}
