package com.callenix.zuhaowan.rent;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.nextScreen;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.QuickSelectAdapter;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * With quick rent switched on, the Home tab (HomeFragment in MainActivity) offers the
 * games that have a free account, the picked game's cheapest account in the one-step order
 * dialog, and that dialog's button places the order (PlaceOrderUtil: real name, anti-addiction
 * time, balance, pay password) paid from the balance, which ends the quick-rent countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRentJobTest {

    @Test
    public void homeOffersAGameThenOrdersItsAccountInOneStep() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        MainActivity main = quickRentHome(server);

        // The user's own 英雄联盟 account is the only free one of that game: it is not offered.
        assertEquals(List.of("王者荣耀", "和平精英", "穿越火线"), pickGame(main, 1));
        BaseNiceDialog order = dialogWith(main, R.id.bt_quick_place_order);
        assertEquals("战神 满级枪皮 载具全", text(order, R.id.tv_account_title));
        assertEquals("特惠价:  2.40元/1小时", text(order, R.id.tv_discount_price));
        List<JsonObject> orders = server.store().table("orders");
        int before = orders.size();
        pastDoubleTapWindow();
        order.getView().findViewById(R.id.bt_quick_place_order).performClick();

        Intent asked = nextScreen(main);
        assertEquals(PayDialogActivity.class.getName(), asked.getComponent().getClassName());
        RentTestSupport.enterPayPassword(main, asked, "135790");

        waitUntil(() -> orders.size() == before + 1);
        JsonObject placed = orders.get(before);
        assertEquals(50003L, Store.l(placed, "account_id"));
        assertEquals(10001L, Store.l(placed, "renter"));
        assertEquals("2.40", Store.s(placed, "money"));
        assertEquals(NewOrderSuccessActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        assertEquals("126.10", Store.s(server.store().userById(10001), "money"));
        // PlaceOrderUtil hands the success back to the Home tab before it opens the success page:
        // the quick-rent countdown is over (not left to run out its ten minutes).
        assertEquals(View.GONE, main.findViewById(R.id.rl_quick_count_down).getVisibility());
    }

    /**
     * PlaceOrderUtil's balance branch: when the balance does not cover the order, the recharge
     * dialog is offered and nothing is ordered.
     */
    @Test
    public void aShortBalanceOffersARechargeInsteadOfOrdering() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        server.store().userById(10001).addProperty("money", "1.00");
        MainActivity main = quickRentHome(server);
        pickGame(main, 1);
        int before = server.store().table("orders").size();
        pastDoubleTapWindow();
        dialogWith(main, R.id.bt_quick_place_order).getView().findViewById(R.id.bt_quick_place_order).performClick();

        dialogWith(main, R.id.tv_recharge);
        assertEquals(before, server.store().table("orders").size());
        assertEquals("1.00", Store.s(server.store().userById(10001), "money"));
    }

    /**
     * The Home tab with quick rent switched on, for a signed-in user with a pay password (as the
     * Mine page leaves it) who has let the app read the phone state.
     */
    private static MainActivity quickRentHome(StubServer server) {
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaspasswordpay", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server.store().config().getAsJsonObject("switchers").addProperty("quick_rent_switch", 1);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits for the quick-rent game dialog, taps the game at position and returns the games offered. */
    private static List<String> pickGame(MainActivity main, int position) {
        BaseNiceDialog select = dialogWith(main, R.id.rcv_quick_select);
        RecyclerView games = select.getView().findViewById(R.id.rcv_quick_select);
        List<String> names = new ArrayList<>();
        for (QuickRentIndexBean.GameListBean g : ((QuickSelectAdapter) games.getAdapter()).getData()) {
            names.add(g.getGname());
        }
        row(games, position).performClick();
        return names;
    }

    /** The shown BaseNiceDialog whose view holds the id, once the answers behind it have arrived. */
    static BaseNiceDialog dialogWith(FragmentActivity activity, int id) {
        BaseNiceDialog[] found = new BaseNiceDialog[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseNiceDialog && f.getView() != null && f.getView().findViewById(id) != null) {
                    found[0] = (BaseNiceDialog) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(BaseNiceDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
