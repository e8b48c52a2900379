package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.commercial.view.AccountUpgradeActivity;
import com.callenix.zuhaowan.ui.commercial.view.MerchantRenewActivity;
import com.callenix.zuhaowan.ui.commercial.view.PayDialogForUpgradeActivity;
import com.callenix.zuhaowan.ui.commercial.view.WebsiteInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Store;
import stubserver.StubServer;

/**
 * From Mine an ordinary user becomes a merchant (账号升级 → 升级为商户 → pay password), and
 * a merchant renews (商户续费), paid from the balance; a renewal runs on from the current end. A
 * year's upgrade goes on to 网站信息填写, which shows the customer-service QQs and keeps the site's title.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantUpgradeJobTest {

    /** The upgrade fragment hosted by page, once it shows the user's identity. */
    private static View merchantPage(FragmentActivity page, String identity) {
        View[] root = new View[1];
        waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.tv_current_identity) != null
                        && identity.equals(((TextView) f.getView().findViewById(R.id.tv_current_identity)).getText().toString())) {
                    root[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return root[0];
    }

    /** Pays on PayDialogForUpgradeActivity with the pay password and hands its result back. */
    private static void pay(Activity page, Intent payIntent, String password) {
        PayDialogForUpgradeActivity dialog = Robolectric.buildActivity(PayDialogForUpgradeActivity.class, payIntent).setup().get();
        ((EditText) dialog.findViewById(R.id.et_pay_psw)).setText(password);
        dialog.findViewById(R.id.tv_ok).performClick();
        waitUntil(dialog::isFinishing);
        shadowOf(page).receiveResult(payIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void upgradeToMerchantForThreeMonths() throws Exception {
        StubServer server = signedIn("13800000301");
        AccountUpgradeActivity page = fromMine(R.id.rv_mine_funs_l2, "账号升级", AccountUpgradeActivity.class);
        View merchant = merchantPage(page, "普通用户");
        row(merchant.findViewById(R.id.rcv_price), 1).performClick();
        merchant.findViewById(R.id.tv_confirm).performClick();
        Intent payIntent = started(page, PayDialogForUpgradeActivity.class);
        assertEquals(3, payIntent.getIntExtra("month", 0));

        pay(page, payIntent, "301301");
        waitUntil(page::isFinishing);
        assertEquals("开通商户成功", latestToast());
        JsonObject user = server.store().userById(10301);
        assertEquals("120.00", Store.s(user, "money"));
        long days = (Store.parseTime(Store.s(user, "shang_etime")) - System.currentTimeMillis()) / 86_400_000L;
        assertEquals(89, days);
    }

    @Test
    public void aYearsUpgradeFillsInTheSite() throws Exception {
        StubServer server = signedIn("13800000301");
        JsonObject user = server.store().userById(10301);
        user.addProperty("money", "1500.00");
        AccountUpgradeActivity page = fromMine(R.id.rv_mine_funs_l2, "账号升级", AccountUpgradeActivity.class);
        View merchant = merchantPage(page, "普通用户");
        row(merchant.findViewById(R.id.rcv_price), 2).performClick();
        merchant.findViewById(R.id.tv_confirm).performClick();
        Intent payIntent = started(page, PayDialogForUpgradeActivity.class);
        assertEquals(12, payIntent.getIntExtra("month", 0));
        pay(page, payIntent, "301301");
        // A year's upgrade leads on to 网站信息填写 after its toast's two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WebsiteInfoActivity site = openStarted(page, WebsiteInfoActivity.class);
        TextView qq = filled(site, R.id.tv_qq);
        assertEquals("联系客服：800301或800302", qq.getText().toString());
        assertEquals(View.VISIBLE, site.findViewById(R.id.l2_kfQQ).getVisibility());

        // An empty title is refused; a title and domain are kept on the merchant.
        site.findViewById(R.id.btn_submit).performClick();
        assertEquals("请您输入网站标题", latestToast());
        assertFalse(user.has("tb_title"));
        ((EditText) site.findViewById(R.id.et_webTitle)).setText("多多租号");
        ((EditText) site.findViewById(R.id.et_ym)).setText("duoduo.zuhao");
        site.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> shownDialog(site) != null);
        assertEquals("多多租号 duoduo.zuhao", Store.s(user, "tb_title") + " " + Store.s(user, "tb_domain"));
    }

    @Test
    public void renewalRunsOnFromTheCurrentEnd() throws Exception {
        StubServer server = signedIn("13800000302");
        JsonObject user = server.store().userById(10302);
        long end = Store.parseTime(Store.s(user, "shang_etime"));
        MerchantRenewActivity page = fromMine(R.id.rv_mine_funs_l2, "商户续费", MerchantRenewActivity.class);
        View renew = merchantPage(page, "商户");
        TextView remain = renew.findViewById(R.id.tv_remain_day);
        waitUntil(() -> remain.getText().toString().endsWith("天"));
        assertEquals("续费", ((TextView) renew.findViewById(R.id.tv_confirm)).getText().toString());
        // One month (150) is chosen by default.
        renew.findViewById(R.id.tv_confirm).performClick();
        Intent payIntent = shadowOf(page).getNextStartedActivity();

        // A wrong pay password takes nothing.
        PayDialogForUpgradeActivity wrong = Robolectric.buildActivity(PayDialogForUpgradeActivity.class, payIntent).setup().get();
        ((EditText) wrong.findViewById(R.id.et_pay_psw)).setText("000000");
        wrong.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "支付密码错误".equals(latestToast()));
        assertEquals("300.00", Store.s(user, "money"));

        pay(page, payIntent, "302302");
        waitUntil(page::isFinishing);
        assertEquals("续费成功", latestToast());
        assertEquals("150.00", Store.s(user, "money"));
        assertEquals(end + 30 * 86_400_000L, Store.parseTime(Store.s(user, "shang_etime")));
    }
}
