package com.callenix.zuhaowan.points;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralGoodsListBean;
import com.callenix.zuhaowan.ui.integral.view.IntegralDetailActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralGoodsDescActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralGoodsListFragment;
import com.callenix.zuhaowan.ui.integral.view.IntegralMallActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralPaySuccessActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralPlaceOrderActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Redeem a points-mall product (Mine, 积分明细, the mall); points, stock and the order follow, short points refuse. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallJobTest {

    /** The product's page, tapped in the mall's list. */
    private static IntegralGoodsDescActivity productPage(String productId) {
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_my_integral).performClick();
        IntegralDetailActivity points = openStarted(mine.getActivity(), IntegralDetailActivity.class);
        points.findViewById(R.id.tv_select_goods).performClick();
        IntegralMallActivity mall = openStarted(points, IntegralMallActivity.class);
        Fragment[] hot = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
                hot[0] = f instanceof IntegralGoodsListFragment && f.getView() != null ? f : hot[0];
            }
            return hot[0] != null;
        });
        RecyclerView list = hot[0].getView().findViewById(R.id.rcv_goods);
        List<String> ids = listed(list, (IntegralGoodsListBean.ListBean p) -> p.getId());
        row(list, ids.indexOf(productId)).performClick();
        IntegralGoodsDescActivity page = openStarted(mall, IntegralGoodsDescActivity.class);
        filled(page, R.id.tv_need_integral_2);
        return page;
    }

    @Test
    public void redeemAProductWithPoints() throws Exception {
        StubServer server = signedIn("13800000001");
        JsonObject user = server.store().userById(10001);

        IntegralGoodsDescActivity product = productPage("301");
        product.findViewById(R.id.tv_confirm).performClick();
        IntegralPlaceOrderActivity page = openStarted(product, IntegralPlaceOrderActivity.class);
        assertEquals("100积分", filled(page, R.id.tv_total_integral).getText().toString());
        page.findViewById(R.id.tv_confirm).performClick();

        Intent done = started(page, IntegralPaySuccessActivity.class);
        List<JsonObject> orders = server.store().where("scoreOrders", "user", 10001);
        assertEquals(1, orders.size());
        assertEquals(orders.get(0).get("id").getAsString(), done.getStringExtra("order_id"));
        assertEquals(220, user.get("points").getAsInt());
        assertEquals("9", server.store().find("scoreProducts", "id", "301").get("stock").getAsString());
    }

    @Test
    public void aDoubleTapOnConfirmRedeemsOnce() throws Exception {
        StubServer server = signedIn("13800000001");
        JsonObject user = server.store().userById(10001);

        IntegralGoodsDescActivity product = productPage("301");
        product.findViewById(R.id.tv_confirm).performClick();
        IntegralPlaceOrderActivity page = openStarted(product, IntegralPlaceOrderActivity.class);
        filled(page, R.id.tv_total_integral);
        page.findViewById(R.id.tv_confirm).performClick();
        page.findViewById(R.id.tv_confirm).performClick();

        started(page, IntegralPaySuccessActivity.class);
        // A second order, had the second tap sent one, has reached the server by now.
        Thread.sleep(500);
        assertEquals(1, server.store().where("scoreOrders", "user", 10001).size());
        assertEquals(220, user.get("points").getAsInt());
    }

    @Test
    public void tooFewPointsIsRefusedAndNothingIsTaken() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonObject user = server.store().userById(10002);

        // 3000 points needed, 1580 held: the product page says so and opens no order.
        IntegralGoodsDescActivity product = productPage("302");
        product.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shownDialog(product) != null);
        assertEquals(1580, user.get("points").getAsInt());
        assertEquals(0, server.store().where("scoreOrders", "user", 10002).size());
    }
}
