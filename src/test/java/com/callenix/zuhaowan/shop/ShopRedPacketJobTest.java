package com.callenix.zuhaowan.shop;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;
import com.callenix.zuhaowan.bean.ShopHbBean;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.redpacket.fragment.ShopHbManageFragment;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.shop.view.ShopDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.NiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Claim a shop's red packets: on ShopDetailActivity the red-packet button lists the shop's
 * packets in a dialog (Dianpu/shopHbList) and 领取 claims one (Dianpu/receiveShopHb), which then
 * shows as 已领取 and is one of the user's red packets, on the shop tab of Mine → 红包.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRedPacketJobTest {

    @Test
    public void claimsAShopRedPacket() throws Exception {
        StubServer server = server();
        ShopDetailActivity page = openShop(server);
        TenantFragment tenant = mineTab(false);
        RecyclerView packets = openPackets(page);
        // Packet 3 is out of stock (its one packet went to another user), so it is not offered.
        assertEquals(List.of("1", "2"), listed(packets, (ShopDetailRedPackageBean.RedRackageBean row) -> row.id));
        assertEquals(R.id.fl_bg, ((View) packets.getParent()).getId());

        getButton(packets, 0).performClick();
        waitUntil(() -> ((ShopDetailRedPackageBean.RedRackageBean) adapter(packets).getData().get(0)).received);
        assertEquals("已领取", getButton(packets, 0).getText().toString());
        assertEquals("领取", getButton(packets, 1).getText().toString());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject hb : server.store().where("redPackets", "user", 10001)) {
            if ("小王租号铺店铺红包".equals(Store.s(hb, "title"))) {
                mine.add(hb);
            }
        }
        assertEquals(1, mine.size());
        assertEquals("5.00", Store.s(mine.get(0), "money"));
        assertEquals("30.00", Store.s(mine.get(0), "min_use"));

        // Mine → 红包: the shop tab counts and lists it.
        pastDoubleTapWindow();
        tenant.getView().findViewById(R.id.mine_my_honb).performClick();
        NewRedPacketManageActivity hb = openStarted(tenant.getActivity(), NewRedPacketManageActivity.class);
        View[] shopTab = new View[1];
        waitUntil(() -> {
            for (Fragment f : hb.getSupportFragmentManager().getFragments()) {
                shopTab[0] = f instanceof ShopHbManageFragment ? f.getView() : shopTab[0];
            }
            return shopTab[0] != null;
        });
        ImageView back = shopTab[0].findViewById(R.id.img_title_bar_left);
        assertTrue(back.getDrawable() != null && "返回".contentEquals(back.getContentDescription()));
        TextView count = shopTab[0].findViewById(R.id.tv_count);
        waitUntil(() -> count.length() > 0);
        assertEquals("1", count.getText().toString());
        assertEquals("5.00", ((TextView) shopTab[0].findViewById(R.id.tv_money)).getText().toString());
        assertEquals(List.of("小王租号铺"), listed(shopTab[0].findViewById(R.id.recyclerView), (ShopHbBean row) -> row.name));
    }

    @Test
    public void aPacketIsClaimedOnlyOnce() throws Exception {
        StubServer server = server();
        JsonObject earlier = new JsonObject();
        earlier.addProperty("item_id", 2);
        earlier.addProperty("user", 10001);
        server.store().insert("shopHbReceives", earlier);
        ShopDetailActivity page = openShop(server);
        RecyclerView packets = openPackets(page);
        assertEquals("已领取", getButton(packets, 1).getText().toString());

        // The claimed packet's button still sends the claim; the backend refuses it.
        getButton(packets, 1).performClick();
        waitUntil(() -> "您已领取过该红包".equals(latestToast()));
        assertEquals(1, server.store().where("shopHbReceives", "item_id", 2).size());
    }

    private static ShopDetailActivity openShop(StubServer server) {
        baiduStatWithoutDeviceServices();
        signIn(server, "13800000001");
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shopId", "7001")).setup().get();
        View redPacket = page.findViewById(R.id.iv_getRedPackage);
        waitUntil(() -> redPacket.getVisibility() == View.VISIBLE);
        return page;
    }

    /** Taps the red-packet button and waits for the dialog's list. */
    private static RecyclerView openPackets(ShopDetailActivity page) {
        page.findViewById(R.id.iv_getRedPackage).performClick();
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof NiceDialog && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static TextView getButton(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tv_get);
    }
}
