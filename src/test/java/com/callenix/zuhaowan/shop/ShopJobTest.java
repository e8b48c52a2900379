package com.callenix.zuhaowan.shop;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.shop.view.ShopDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Job 16, visit a dealer's shop: ShopDetailActivity shows the shop and the dealer's listed
 * accounts, and 收藏 collects the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

    @Test
    public void showsTheShopsAccountsAndCollectsIt() throws Exception {
        StubServer server = server();
        com.callenix.zuhaowan.rent.RentTestSupportAccess.baiduStatWithoutDeviceServices();
        signIn(server, "13800000001");
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shopId", "7001")).setup().get();
        TextView name = page.findViewById(R.id.tv_shopName);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("小王租号铺", name.getText().toString());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rcv)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (Object row : adapter.getData()) {
            ids.add(((RentListBean) row).getId());
        }
        assertEquals(List.of("50001", "50002", "50003"), ids);

        TextView collect = page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        waitUntil(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals(1, server.store().table("shopCollects").size());
    }
}
