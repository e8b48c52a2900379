package com.callenix.zuhaowan.shop;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.collectPage;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.shop.fragment.ShopScreeningFragment;
import com.callenix.zuhaowan.ui.shop.view.ShopDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Visit a dealer's shop: the Collect tab's 店铺收藏 lists the shops the user collected, a
 * shop's row opens ShopDetailActivity with the shop and the dealer's listed accounts, and 已收藏
 * there takes the shop out of the collection; 编辑 on 店铺收藏 removes several at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

    @Test
    public void collectedShopOpensWithItsAccountsAndIsUncollected() throws Exception {
        StubServer server = signedIn("13800000001");
        ShopDetailActivity page = collectedShop(server);
        assertEquals("小王租号铺", filled(page, R.id.tv_shopName).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_black_back)).getDrawable());
        assertEquals(List.of("50001", "50002", "50003"), listed(page.findViewById(R.id.rcv), RentListBean::getId));

        TextView collectButton = page.findViewById(R.id.tv_collect);
        waitUntil(() -> "已收藏".contentEquals(collectButton.getText()));
        collectButton.performClick();
        waitUntil(() -> "收藏".contentEquals(collectButton.getText()));
        assertEquals(0, server.store().table("shopCollects").size());

        // With a second shop collected too, both are chosen on 店铺收藏 (编辑) and removed at once.
        server.store().insert("shops", JsonParser.parseString("{\"id\": 7002, \"user\": 10003, \"name\": \"小李租号铺\"}").getAsJsonObject());
        for (int shop : new int[]{7001, 7002}) {
            server.store().insert("shopCollects", JsonParser.parseString("{\"user\": 10001, \"shop_id\": " + shop + "}").getAsJsonObject());
        }
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView both = collectPage(again, 1).findViewById(R.id.rcv_shop_collect);
        assertEquals(List.of("小李租号铺", "小王租号铺"), listed(both, ShopHallBean.ListBean::getName));
        again.findViewById(R.id.tv_edit).performClick();
        row(both, 0).findViewById(R.id.cb_choose).performClick();
        row(both, 1).findViewById(R.id.cb_choose).performClick();
        pastDoubleTapWindow();
        again.findViewById(R.id.collect_delok).performClick();
        waitUntil(() -> "已取消收藏".equals(latestToast()));
        assertEquals(0, server.store().table("shopCollects").size());
    }

    @Test
    public void shopFilterTabOpensTheFilterPanel() throws Exception {
        ShopDetailActivity page = collectedShop(signedIn("13800000001"));
        assertEquals(List.of("50001", "50002", "50003"), listed(page.findViewById(R.id.rcv), RentListBean::getId));

        // The app bar here has nothing to collapse, so the 筛选 tab's panel opens at once.
        ShopScreeningFragment screening = (ShopScreeningFragment) page.getSupportFragmentManager().findFragmentById(R.id.frag_screen);
        screening.getView().findViewById(R.id.tab_screen_type).performClick();
        assertTrue(screening.isPopShowing());
    }

    /** The user's collected shop 7001, opened from the Collect tab's 店铺收藏 row (进店). */
    private static ShopDetailActivity collectedShop(StubServer server) throws Exception {
        baiduStatWithoutDeviceServices();
        JsonObject collected = new JsonObject();
        collected.addProperty("user", 10001);
        collected.addProperty("shop_id", 7001);
        server.store().insert("shopCollects", collected);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView shops = collectPage(main, 1).findViewById(R.id.rcv_shop_collect);
        assertEquals(List.of("小王租号铺"), listed(shops, ShopHallBean.ListBean::getName));

        pastDoubleTapWindow();
        row(shops, 0).findViewById(R.id.tv_go_shop).performClick();
        return openStarted(main, ShopDetailActivity.class);
    }
}
