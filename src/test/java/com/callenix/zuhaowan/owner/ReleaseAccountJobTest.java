package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.ui.release.view.DetailMessageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Job 29: release an account. The last step (DetailMessageActivity, with what WriteMessageActivity
 * hands it) submits the listing through DetailMessagePresenter; the account waits for audit, and
 * the same game account cannot be listed twice.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseAccountJobTest {

    private static DetailMessageActivity lastStep() {
        Gson gson = new Gson();
        Intent intent = new Intent()
                .putExtra("gameBean", gson.fromJson("{\"id\":1,\"gid\":1,\"title\":\"王者荣耀\",\"multi_account\":1}", GameBean.class))
                .putExtra("AddAccountBean", gson.fromJson("{\"actLeaseMin\":1.0,\"errorToPmoney\":50,\"rentNightHours\":10}", AddAccountBean.class))
                .putExtra("gameId", "1").putExtra("zoneId", "11").putExtra("serverId", "112")
                .putExtra("gamename", "王者荣耀").putExtra("title", "国服李白 全皮肤")
                .putExtra("gameAccount", "3344556677").putExtra("gamePassword", "pw-3344")
                .putExtra("roleName", "长安李白").putExtra("role_list", "[]")
                .putExtra("imageList", new ArrayList<File>());
        return Robolectric.buildActivity(DetailMessageActivity.class, intent).setup().get();
    }

    private static void fill(DetailMessageActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void fillAndSubmit(DetailMessageActivity page) {
        fill(page, R.id.et_rental, "3.5");
        fill(page, R.id.et_cash_pledge, "10");
        fill(page, R.id.et_ten_hour, "30");
        fill(page, R.id.et_overmorning, "12");
        fill(page, R.id.et_overnight, "20");
        fill(page, R.id.et_overday, "50");
        fill(page, R.id.et_overweek, "300");
        fill(page, R.id.et_min_time, "1");
        fill(page, R.id.et_max_time, "72");
        fill(page, R.id.et_rent_baseline, "0");
        page.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void job29_releaseSubmitsTheListingForAudit() throws Exception {
        StubServer server = signedIn("13800000002");
        int before = server.store().where("accounts", "owner", 10002).size();

        DetailMessageActivity page = lastStep();
        fillAndSubmit(page);
        waitUntil(() -> "发布成功，请等待审核".equals(latestToast()));
        List<JsonObject> mine = server.store().where("accounts", "owner", 10002);
        assertEquals(before + 1, mine.size());
        JsonObject listed = mine.get(mine.size() - 1);
        assertEquals("国服李白 全皮肤", listed.get("title").getAsString());
        assertEquals("112", listed.get("server_id").getAsString());
        assertEquals("3.50", listed.get("pmoney").getAsString());
        assertEquals("10.00", listed.get("deposit").getAsString());
        assertEquals("audit", listed.get("state").getAsString());

        // The same game account again: a safety tip first, then the server refuses the listing.
        DetailMessageActivity again = lastStep();
        fillAndSubmit(again);
        waitUntil(() -> shownDialog(again) != null);
        TextView tip = shownDialog(again).getView().findViewById(R.id.tv_tips);
        assertEquals("该游戏账号已在平台发布过，请确认账号归您本人所有", tip.getText().toString());
        shownDialog(again).getView().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> "该游戏账号已发布，请勿重复发布".equals(latestToast()));
        assertEquals(before + 1, server.store().where("accounts", "owner", 10002).size());
    }
}
