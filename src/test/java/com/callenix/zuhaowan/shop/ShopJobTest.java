package com.callenix.zuhaowan.shop;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.shop.view.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shopId", "7001")).setup().get();
        assertEquals("小王租号铺", filled(page, R.id.tv_shopName).getText().toString());
        assertEquals(List.of("50001", "50002", "50003"), listed(page.findViewById(R.id.rcv), RentListBean::getId));

        TextView collect = page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        waitUntil(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals(1, server.store().table("shopCollects").size());
    }
}
