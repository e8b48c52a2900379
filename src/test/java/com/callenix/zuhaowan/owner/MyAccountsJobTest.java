package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.leasemine.fragment.RentAccountListFragment;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountSettingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 30: manage my listed accounts: counts per state, the list, and the owner settings. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountsJobTest {

    @SuppressWarnings("unchecked")
    @Test
    public void job30_myAccountsAreCountedByStateAndListed() throws Exception {
        signedIn("13800000002");

        MyRentAccountActivity page = Robolectric.buildActivity(MyRentAccountActivity.class).setup().get();
        TabLayout tabs = page.findViewById(R.id.myrentaccount_tablayout);
        waitUntil(() -> tabs.getTabCount() == 7);
        // The seed lists four accounts of this owner: two for rent, one rented out, one off the shelf.
        assertEquals("全部4", tabs.getTabAt(0).getText().toString());
        assertEquals("出租中1", tabs.getTabAt(1).getText().toString());
        assertEquals("待租2", tabs.getTabAt(2).getText().toString());
        assertEquals("下架1", tabs.getTabAt(4).getText().toString());

        BaseQuickAdapter<RentGoodsDetailbean, ?> rows = (BaseQuickAdapter<RentGoodsDetailbean, ?>) adapterOf(page);
        waitUntil(() -> rows.getData().size() == 4);
        assertEquals("全英雄 荣耀王者 120皮肤", rows.getData().get(0).pn);
        assertEquals("王者荣耀", rows.getData().get(0).gameName);
    }

    @Test
    public void job30_selfHandlingOfComplaintsIsSavedFromTheSettings() throws Exception {
        StubServer server = signedIn("13800000002");

        RentOutAccountSettingActivity page = Robolectric.buildActivity(RentOutAccountSettingActivity.class).setup().get();
        android.widget.TextView percent = page.findViewById(R.id.tv_rent_cancle_percent);
        waitUntil(() -> percent.getText().toString().equals("0%"));
        CompoundButton self = page.findViewById(R.id.sw_do_self);
        assertFalse(self.isChecked());
        self.performClick();
        waitUntil(() -> "1".equals(server.store().find("ownerSettings", "user", 10002).get("tsDealType").getAsString()));
    }

    /** The list of the first tab ("全部"): the pager's first RentAccountListFragment. */
    private static RecyclerView.Adapter<?> adapterOf(MyRentAccountActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof RentAccountListFragment && f.getView() != null) {
                PullToRefreshRecyclerView v = f.getView().findViewById(R.id.leaseorderfragment_rcv);
                return v.getRefreshableView().getAdapter();
            }
        }
        throw new AssertionError("no first tab");
    }
}
