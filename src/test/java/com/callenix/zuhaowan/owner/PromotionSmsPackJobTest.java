package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.ui.adserve.AdServeActivity;
import com.callenix.zuhaowan.ui.adserve.view.HornBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.MessageBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesLimitTimeBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesLimittimeManageActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesTopBuyActivity;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Mine → 广告服务: a shelf is put on top for an hour, a shelf bought, then an SMS pack, all
 * from the balance without the pay password (the owner has it off); the overview counts what he holds.
 * A time-limited shelf bought then shows its plan under 管理限时货架.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionSmsPackJobTest {

    @Test
    public void buyPromotionServicesFromTheBalance() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonObject user = server.store().userById(10002);

        AdServeActivity services = fromMine(R.id.rv_mine_funs_l2, "广告服务", AdServeActivity.class);
        TextView tops = filled(services, R.id.tv_num_top);
        assertEquals("置顶剩余：0次", tops.getText().toString());

        services.findViewById(R.id.rl_buy_top).performClick();
        ShelvesTopBuyActivity top = openStarted(services, ShelvesTopBuyActivity.class);
        ((EditText) top.findViewById(R.id.et_shelves_id)).setText("50001");
        top.findViewById(R.id.tv_verify).performClick();
        TextView plan = top.findViewById(R.id.td_time);
        waitUntil(() -> plan.getText().toString().equals("置顶1小时"));
        // The owner pays without the pay password (rent_verify 0, as the user index tells the app).
        top.findViewById(R.id.tv_pay).performClick();
        waitUntil(top::isFinishing);
        assertEquals("购买成功", latestToast());
        assertEquals("2358.00", user.get("money").getAsString());
        assertEquals("50001", server.store().find("haoTops", "user", 10002).get("hao_id").getAsString());

        services.findViewById(R.id.rl_buy_shelves).performClick();
        ShelvesBuyActivity shelves = openStarted(services, ShelvesBuyActivity.class);
        waitUntil(() -> ((TextView) shelves.findViewById(R.id.tv_price)).getText().toString().equals("1.0"));
        pastDoubleTapWindow();
        shelves.findViewById(R.id.tv_pay).performClick();
        waitUntil(shelves::isFinishing);
        assertEquals(1, user.get("shelf_num").getAsInt());

        services.findViewById(R.id.rl_buy_message).performClick();
        MessageBuyActivity sms = openStarted(services, MessageBuyActivity.class);
        TextView balance = sms.findViewById(R.id.tv_canmoney);
        waitUntil(() -> balance.getText().toString().equals("2357.00"));
        EditText amount = sms.findViewById(R.id.et_price);
        assertEquals("10", amount.getText().toString());
        amount.setText("20");
        pastDoubleTapWindow();
        sms.findViewById(R.id.tv_pay).performClick();
        waitUntil(sms::isFinishing);
        assertEquals("购买成功，获得短信400条", latestToast());
        assertEquals("2337.00", user.get("money").getAsString());

        // Back on the overview (it reloads on resume): one shelf on top, 400 SMS.
        services.onResume();
        waitUntil(() -> tops.getText().toString().equals("置顶剩余：1次"));
        assertEquals("短信剩余：400条", ((TextView) services.findViewById(R.id.tv_num_message)).getText().toString());

        // 限时货架: the first plan (1 rent of 24 hours, for a day) for 50001; 管理限时货架 lists it with that plan.
        services.findViewById(R.id.rl_buy_limit_shelf).performClick();
        ShelvesLimitTimeBuyActivity limit = openStarted(services, ShelvesLimitTimeBuyActivity.class);
        TextView what = limit.findViewById(R.id.tv_recommend);
        ((Spanned) what.getText()).getSpans(0, what.length(), ClickableSpan.class)[0].onClick(what);
        assertTrue(webPage(openStarted(limit, WebViewUrlActivity.class), R.id.web_view).contains("<h3>限时货架</h3>"));
        ((EditText) limit.findViewById(R.id.et_shelves_id)).setText("50001");
        limit.findViewById(R.id.tv_verify).performClick();
        waitUntil(() -> ((TextView) limit.findViewById(R.id.td_time)).getText().length() > 0);
        pastDoubleTapWindow();
        limit.findViewById(R.id.tv_pay).performClick();
        waitUntil(limit::isFinishing);
        services.findViewById(R.id.rl_manage_limit_shelf).performClick();
        RecyclerView limits = openStarted(services, ShelvesLimittimeManageActivity.class).findViewById(R.id.recyclerView);
        assertEquals(List.of("50001"), listed(limits, (TimeLimitShelfBean t) -> t.haoId));
        assertEquals("1次-24小时/1天", ((TextView) row(limits, 0).findViewById(R.id.tv_top_time)).getText().toString());
    }

    /** 买喇叭: a count too long for a number is passed over, and the next count is priced (0.50 a horn). */
    @Test
    public void aHornCountTooLongForANumberLeavesTheScreenWorking() throws Exception {
        signedIn("13800000002");
        AdServeActivity services = fromMine(R.id.rv_mine_funs_l2, "广告服务", AdServeActivity.class);
        services.findViewById(R.id.rl_buy_loud).performClick();
        HornBuyActivity horn = openStarted(services, HornBuyActivity.class);
        TextView total = filled(horn, R.id.tv_price);
        EditText count = horn.findViewById(R.id.et_num_buy);
        count.setText("12345678901");
        count.setText("3");
        assertEquals("合计：￥1.5", total.getText().toString());
    }

    /** 限时货架 with the 11-day plan (13.00) listed before the 1-day plan (3.00) of the same type: the plan shown is the one bought. */
    @Test
    public void theTimeLimitedShelfBuysThePlanShown() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonArray plans = server.store().block("promotion").getAsJsonArray("timeLimitPlans");
        JsonObject eleven = plans.get(1).getAsJsonObject();
        eleven.addProperty("days", "11");
        eleven.addProperty("price", "13.00");
        plans.set(1, plans.get(0));
        plans.set(0, eleven);

        AdServeActivity services = fromMine(R.id.rv_mine_funs_l2, "广告服务", AdServeActivity.class);
        services.findViewById(R.id.rl_buy_limit_shelf).performClick();
        ShelvesLimitTimeBuyActivity limit = openStarted(services, ShelvesLimitTimeBuyActivity.class);
        ((EditText) limit.findViewById(R.id.et_shelves_id)).setText("50001");
        limit.findViewById(R.id.tv_verify).performClick();
        assertEquals("11天 （13.00元）", filled(limit, R.id.td_time).getText().toString());
        pastDoubleTapWindow();
        limit.findViewById(R.id.tv_pay).performClick();
        waitUntil(limit::isFinishing);
        JsonObject bought = server.store().find("timeLimits", "user", 10002);
        assertEquals("11", bought.get("days").getAsString());
        assertEquals("13.00", bought.get("price").getAsString());
    }
}
