package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.OrderBean;
import com.callenix.zuhaowan.buyno.detail.BugNoOrderActivity;
import com.callenix.zuhaowan.buyno.detail.OfficialPlaceBuyAcrivity;
import com.callenix.zuhaowan.buyno.detail.OfficialSellActivity;
import com.callenix.zuhaowan.buyno.detail.OrderSuccessActivity;
import com.callenix.zuhaowan.buyno.detail.SaleNoCheckDetailActivity;
import com.callenix.zuhaowan.ui.buy.view.BuyActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The official outlet (官方直销): on a game's accounts for sale (BuyActivity) with a zone
 * and server chosen, 官方直销 lists the platform's offers (OfficialSellActivity); 去购买 opens one
 * (SaleNoCheckDetailActivity) with its pay ways, and OfficialPlaceBuyAcrivity orders it with a
 * trade agent and the pay password, paid from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class SellToPlatformJobTest {

    @Test
    public void buysAnOfficialOfferForTheChosenServer() throws Exception {
        StubServer server = signedIn("13800000002");
        SpUtil.putPrivateValue("spnameuser", "spnameusermoney", "2360.00");
        baiduStatWithoutDeviceServices();
        BuyActivity buy = BuyAccountJobTest.saleList("王者荣耀");
        // 游戏服务器, once the game's filters are in: 安卓, 安卓QQ区 (after 全部), then its first server.
        waitUntil(() -> ReflectionHelpers.getField(buy.getSupportFragmentManager().findFragmentById(R.id.frag_screen), "filterArrBean") != null);
        buy.findViewById(R.id.tab_screen_gameinfo).performClick();
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        for (int position : new int[]{0, 1, 0}) {
            waitUntil(() -> choices.getAdapter().getCount() > position);
            choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        }
        View official = buy.findViewById(R.id.buypick_officialsellinglin);
        waitUntil(() -> official.getVisibility() == View.VISIBLE);
        official.performClick();

        OfficialSellActivity offers = openStarted(buy, OfficialSellActivity.class);
        RecyclerView list = offers.findViewById(R.id.offsell_rcv);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        row(list, 0).findViewById(R.id.officalsale_item_btngo).performClick();
        Intent next = started(offers, SaleNoCheckDetailActivity.class);
        assertEquals("安卓QQ区/安卓QQ1区", next.getStringExtra("qufu"));
        SaleNoCheckDetailActivity offer = Robolectric.buildActivity(SaleNoCheckDetailActivity.class, next).setup().get();
        filled(offer, R.id.tv_pay_style);
        ((EditText) offer.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) offer.findViewById(R.id.et_qq)).setText("22334455");
        offer.findViewById(R.id.btn_sure).performClick();

        OfficialPlaceBuyAcrivity place = openStarted(offer, OfficialPlaceBuyAcrivity.class);
        place.findViewById(R.id.tv_buy_no_xieyi).performClick();
        assertTrue(webPage(openStarted(place, WebViewUrlActivity.class), R.id.web_view).contains("<h3>购买协议</h3>"));
        RecyclerView agents = place.findViewById(R.id.recyclerview_kfs);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData().size() == 2);
        row(agents, 0).performClick();
        place.findViewById(R.id.cb_checkbox).performClick();
        place.findViewById(R.id.btn_buy_no).performClick();
        waitUntil(() -> shownDialog(place) != null);
        View password = shownDialog(place).getView();
        ((EditText) password.findViewById(R.id.et_keyword)).setText("246800");
        password.findViewById(R.id.btn_dialog_ok).performClick();

        waitUntil(place::isFinishing);
        Intent success = started(place, OrderSuccessActivity.class);
        synchronized (server.store()) {
            JsonObject order = server.store().find("buyOrders", "id", success.getStringExtra("orderid"));
            assertEquals(2, Store.i(order, "type", 0));
            assertEquals("270.00", Store.s(order, "money"));
            assertEquals("2090.00", Store.s(server.store().userById(10002), "money"));
        }
        // 我购买的订单 shows it of the outlet's game, with no role until an account is handed over.
        TenantFragment mine = mineTab(false);
        mineEntry(mine, "购买订单");
        BugNoOrderActivity orders = openStarted(mine.getActivity(), BugNoOrderActivity.class);
        RecyclerView bought = pagerItem(orders.findViewById(R.id.viewpager), 0).findViewById(R.id.recyclerView);
        assertEquals(List.of("王者荣耀"), listed(bought, (OrderBean o) -> o.game_name));
        assertEquals("角色名：", ((TextView) row(bought, 0).findViewById(R.id.tv_jsm)).getText().toString());
    }

    /** An outlet picked on one row is not what 去购买 on another row orders. */
    @Test
    public void buyOnAnotherRowOrdersThatRowsOffer() throws Exception {
        StubServer server = signedIn("13800000002");
        synchronized (server.store()) {
            server.store().insert("buybackTypes", JsonParser.parseString("{\"id\": \"3\", \"gameid\": \"1\", \"type_title\": \"皮肤\", \"img_url\": \"\","
                    + " \"outlets\": [{\"id\": \"31\", \"title\": \"皮肤200以上\", \"money\": \"300.00\", \"quota\": 2}]}").getAsJsonObject());
        }
        OfficialSellActivity offers = Robolectric.buildActivity(OfficialSellActivity.class,
                new Intent().putExtra("gameid", "1").putExtra("gamequ", "11").putExtra("gamefu", "111")).setup().get();
        RecyclerView list = offers.findViewById(R.id.offsell_rcv);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        row(list, 0).findViewById(R.id.officalsale_item_select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "260.00".equals(((TextView) row(list, 0).findViewById(R.id.tv_price)).getText().toString()));
        row(list, 1).findViewById(R.id.officalsale_item_btngo).performClick();
        assertEquals("31", started(offers, SaleNoCheckDetailActivity.class).getStringExtra("id"));
    }
}
