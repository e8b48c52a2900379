package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.accountPage;
import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.returnResult;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.touch;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static com.callenix.zuhaowan.JobTestSupport.webPage;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.fromMine;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.levelAndTags;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.pickFirst;
import static com.callenix.zuhaowan.owner.OwnerTestSupport.tagDialog;
import static com.callenix.zuhaowan.owner.RentOutAccountPageJobTest.authRowLabelled;
import static com.callenix.zuhaowan.owner.RentOutAccountPageJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.assist.GetRealAuthActivity;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountDescActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.release.ReleaseActivity;
import com.callenix.zuhaowan.ui.release.view.AddRoleActivity;
import com.callenix.zuhaowan.ui.release.view.DetailMessageActivity;
import com.callenix.zuhaowan.ui.release.view.EditDetailMessageActivity;
import com.callenix.zuhaowan.ui.release.view.EditWriteMessageActivity;
import com.callenix.zuhaowan.ui.release.view.EquipmentSetActivity;
import com.callenix.zuhaowan.ui.release.view.LeasingActActivity;
import com.callenix.zuhaowan.ui.release.view.RoleListActivity;
import com.callenix.zuhaowan.ui.release.view.WriteMessageActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.search.view.ReleaseSearchActivity;
import com.callenix.zuhaowan.widget.writemessage.EditTagView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Release an account from Mine → 发布账号: the game is searched, zone and server picked,
 * equipment picked (装备设定), the form checked (下一步), the listing submitted for audit with
 * its equipment and kept as the game's template; the same game account cannot be listed twice; the
 * template's card releases a second account of the game with the listing's prices, hours and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseAccountJobTest {

    private static void fill(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void releaseSubmitsTheListingForAudit() throws Exception {
        StubServer server = signedIn("13800000002");
        int before = server.store().where("accounts", "owner", 10002).size();

        ReleaseActivity release = fromMine(R.id.rv_mine_funs_l2, "发布账号", ReleaseActivity.class);
        ListView games = release.findViewById(R.id.lv_game);
        waitUntil(() -> games.getAdapter() != null && games.getAdapter().getCount() == 5);
        release.findViewById(R.id.ll_rent_search).performClick();
        ReleaseSearchActivity search = openStarted(release, ReleaseSearchActivity.class);
        fill(search, R.id.et_search, "王者");
        search.findViewById(R.id.tv_search).performClick();
        TagFlowLayout found = search.findViewById(R.id.history_flowlayout);
        assertEquals(1, found.getChildCount());
        found.getChildAt(0).performClick();

        WriteMessageActivity write = openStarted(search, WriteMessageActivity.class);
        TextView pics = write.findViewById(R.id.tv_up_pic_num);
        waitUntil(() -> pics.getText().toString().startsWith("最少0张"));
        write.findViewById(R.id.tv_pic_standard).performClick();
        assertTrue(webPage(openStarted(write, WebViewUrlActivity.class), R.id.web_view).contains("<h3>上传图片标准</h3>"));
        write.findViewById(R.id.td_zhanwang_emailcode).performClick();
        assertTrue(webPage(openStarted(write, WebViewUrlActivity.class), R.id.web_view).contains("<h3>邮箱授权码</h3>"));
        write.findViewById(R.id.ll_zone_name).performClick();
        pickFirst("选择大区");
        write.findViewById(R.id.ll_server_name).performClick();
        pickFirst("选择服务器");
        // The server picker showed several of its 44dp rows, not one.
        View servers = ShadowDialog.getLatestDialog().findViewById(R.id.picker_choose);
        layOut(servers.getRootView());
        assertTrue(servers.getHeight() >= 3 * 44 * write.getResources().getDisplayMetrics().density);
        fill(write, R.id.et_game_id, "3344556677");
        fill(write, R.id.et_game_psw, "pw-3344");
        fill(write, R.id.et_ommodity_title, "国服李白 全皮肤");
        fill(write, R.id.et_id_details, "全英雄全皮肤，可排位");
        fill(write, R.id.et_role_name, "长安李白");
        fill(write, R.id.et_role_level, "30");
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_chose_phone).getVisibility());
        assertEquals("苹果", ((TextView) write.findViewById(R.id.tv_iphone)).getText().toString());
        // 装备设定: one item of each level (英雄 → 李白 → 凤求凰) goes with the listing.
        write.findViewById(R.id.tv_equip).performClick();
        Intent askEquip = started(write, EquipmentSetActivity.class);
        EquipmentSetActivity equip = Robolectric.buildActivity(EquipmentSetActivity.class, askEquip).setup().get();
        RecyclerView groups = equip.findViewById(R.id.rcv_equipment1);
        waitUntil(() -> groups.getAdapter().getItemCount() == 2);
        // Two panes: the items list sits right of the groups.
        RecyclerView items = equip.findViewById(R.id.rcv_equipment2);
        layOut(equip.getWindow().getDecorView());
        assertTrue(items.getLeft() >= groups.getRight() && items.getHeight() > 0);
        row(groups, 0).performClick();
        row(items, 0).performClick();
        row(equip.findViewById(R.id.rcv_equipment3), 0).performClick();
        equip.findViewById(R.id.tv_equipment3_sure).performClick();
        equip.findViewById(R.id.tv_sure).performClick();
        returnResult(write, askEquip, equip);
        // The listing's own tag: 添加 opens a dialog whose field and 添加 are on the phone's screen.
        EditTagView tags = write.findViewById(R.id.view_edit_tag);
        View tagDialog = tagDialog(write);
        layOut(tagDialog);
        View add = tagDialog.findViewById(R.id.tv_dialog_add);
        assertTrue(tagDialog.findViewById(R.id.et_dialog_tag).getGlobalVisibleRect(new Rect()) && add.getGlobalVisibleRect(new Rect()));
        ((EditText) tagDialog.findViewById(R.id.et_dialog_tag)).setText("国服");
        add.performClick();
        waitUntil(() -> shownDialog(write) == null);
        assertEquals("国服", tags.getDataStr());
        // What the form shows when the server answers 1002 (the QQ password check): 确定 closes it.
        write.showVerifyDialog(2);
        waitUntil(() -> shownDialog(write) != null);
        shownDialog(write).getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shownDialog(write) == null);
        write.findViewById(R.id.tv_next).performClick();

        ActivityController<DetailMessageActivity> detailScreen = Robolectric.buildActivity(DetailMessageActivity.class,
                started(write, DetailMessageActivity.class)).setup();
        DetailMessageActivity detail = detailScreen.get();
        detail.findViewById(R.id.iv_open_bao).performClick();
        assertTrue(webPage(openStarted(detail, WebViewUrlActivity.class), R.id.web_view).contains("<h3>保障</h3>"));
        detail.findViewById(R.id.iv_time_limit).performClick();
        assertTrue(webPage(openStarted(detail, WebViewUrlActivity.class), R.id.web_view).contains("<h3>限时货架</h3>"));
        fill(detail, R.id.et_rental, "3.5");
        // 计算 fills the package prices from the hourly price: 10 hours at 3.5, less 20%.
        detail.findViewById(R.id.iv_calculate).performClick();
        TextView tenHours = detail.findViewById(R.id.et_ten_hour);
        waitUntil(() -> "28.0".equals(tenHours.getText().toString()));
        assertEquals("470.4", ((TextView) detail.findViewById(R.id.et_overweek)).getText().toString());
        fill(detail, R.id.et_cash_pledge, "10");
        fill(detail, R.id.et_min_time, "2");
        fill(detail, R.id.et_max_time, "48");
        fill(detail, R.id.et_rent_baseline, "3");
        // The time window: 08:00 to 22:00.
        detail.findViewById(R.id.tv_start_time).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(8);
        detail.findViewById(R.id.tv_end_time).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(22);
        // 到时不下线: its picker drawn up two rows, from 和平台一致 to 继续让租客玩, which the game allows.
        detail.findViewById(R.id.ll_offline).performClick();
        View offline = ShadowDialog.getLatestDialog().findViewById(R.id.picker_choose);
        int row = (int) (44 * offline.getResources().getDisplayMetrics().density);
        offline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, row * 3, 0));
        offline.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 0, row, 0));
        offline.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, row, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("继续让租客玩", text(detail, R.id.td_offline));
        detail.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "发布成功，请等待审核".equals(latestToast()));
        List<JsonObject> mine = server.store().where("accounts", "owner", 10002);
        assertEquals(before + 1, mine.size());
        JsonObject listed = mine.get(mine.size() - 1);
        assertEquals("国服李白 全皮肤", listed.get("title").getAsString());
        assertEquals("111", listed.get("server_id").getAsString());
        assertEquals("3.50", listed.get("pmoney").getAsString());
        assertEquals("audit", listed.get("state").getAsString());
        assertEquals("gd_101_0,gd_1011_0", listed.get("equipment").getAsString());
        assertEquals(2, listed.get("offline").getAsInt());

        // 设为模板: the listing becomes the game's release template.
        waitUntil(() -> shownDialog(detail) != null);
        shownDialog(detail).getView().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> "模板保存成功".equals(latestToast()));
        // The release page closes (its receivers with it), as on the phone.
        waitUntil(detail::isFinishing);
        detailScreen.pause().stop().destroy();
        assertEquals("国服李白 全皮肤", server.store().find("releaseTemplates", "user", 10002).get("title").getAsString());

        // The same game account again: 下一步 is refused.
        write.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> "该游戏账号已发布，请勿重复发布".equals(latestToast()));

        // Its page reads 到时不下线 已开启, with the 到时不下线 mark. The listing's edit form shows the role level
        // and the tag it was released with, and its price page the 限制租号次数 and 到时不下线 chosen.
        RentOutAccountDescActivity page = RentOutAccountPageJobTest.accountPage(listed.get("id").getAsString());
        assertEquals("已开启", text(page, R.id.tv_off_line));
        assertTrue(page.findViewById(R.id.rent_item_tv_notoffline).isShown());
        assertEquals("到时不下线", text(page, R.id.rent_item_tv_notoffline));
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity edit = openStarted(page, EditWriteMessageActivity.class);
        assertEquals("30 国服", levelAndTags(edit));
        edit.findViewById(R.id.tv_next).performClick();
        ActivityController<EditDetailMessageActivity> pricesScreen = Robolectric.buildActivity(EditDetailMessageActivity.class,
                started(edit, EditDetailMessageActivity.class)).setup();
        EditDetailMessageActivity prices = pricesScreen.get();
        assertEquals("3 继续让租客玩", text(prices, R.id.et_rent_baseline) + " " + text(prices, R.id.td_offline));
        // Back from it closes the edit's price page (its receivers with it).
        pricesScreen.pause().stop().destroy();

        // The template's card fills a second account of the game: the form its level and tag, the price page the
        // package prices, hours and 限制租号次数; 确定 as it stands lists it with them, the time window and 继续让租客玩.
        ReleaseActivity again = fromMine(R.id.rv_mine_funs_l2, "发布账号", ReleaseActivity.class);
        RecyclerView cards = again.findViewById(R.id.rcv_model);
        waitUntil(() -> cards.getAdapter().getItemCount() == 1);
        row(cards, 0).performClick();
        WriteMessageActivity second = openStarted(again, WriteMessageActivity.class);
        waitUntil(() -> "国服李白 全皮肤".equals(text(second, R.id.et_ommodity_title)));
        EditTagView secondTags = second.findViewById(R.id.view_edit_tag);
        assertEquals("30 国服 ", text(second, R.id.et_role_level) + " " + secondTags.getDataStr() + " " + text(second, R.id.et_id_tag));
        fill(second, R.id.et_game_id, "3344556688");
        fill(second, R.id.et_game_psw, "pw-5566");
        second.findViewById(R.id.tv_next).performClick();
        DetailMessageActivity secondPrices = openStarted(second, DetailMessageActivity.class);
        assertEquals("3.5 28.0 470.4 2 48 3", text(secondPrices, R.id.et_rental) + " " + text(secondPrices, R.id.et_ten_hour) + " "
                + text(secondPrices, R.id.et_overweek) + " " + text(secondPrices, R.id.et_min_time) + " "
                + text(secondPrices, R.id.et_max_time) + " " + text(secondPrices, R.id.et_rent_baseline));
        secondPrices.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> server.store().where("accounts", "owner", 10002).size() == before + 2);
        JsonObject copy = server.store().where("accounts", "owner", 10002).get(before + 1);
        assertEquals("3344556688 28.00 2 48 3 8 22 2", Stream.of("zh", "p10", "min_hours", "max_hours", "rent_baseline",
                "rent_time_start", "rent_time_end", "offline").map(k -> Store.s(copy, k)).collect(Collectors.joining(" ")));
    }

    /**
     * Three templates, the strip in delete mode (long press): 删除 on the third card, then on the first, before
     * either reply arrives. Each reply takes its own card off the strip; the second template stays.
     */
    @Test
    public void twoDeletesInFlightTakeOffTheirOwnCards() throws Exception {
        StubServer server = signedIn("13800000002");
        for (int game : new int[] {1, 3, 4}) {
            JsonObject template = new JsonObject();
            template.addProperty("user", 10002);
            template.addProperty("game_id", game);
            template.addProperty("pmoney", "2");
            synchronized (server.store()) {
                server.store().insert("releaseTemplates", template);
            }
        }
        ReleaseActivity release = fromMine(R.id.rv_mine_funs_l2, "发布账号", ReleaseActivity.class);
        RecyclerView cards = release.findViewById(R.id.rcv_model);
        waitUntil(() -> cards.getAdapter().getItemCount() == 3);
        row(cards, 0).performLongClick();
        row(cards, 2).findViewById(R.id.iv_del).performClick();
        row(cards, 0).findViewById(R.id.iv_del).performClick();
        waitUntil(() -> server.store().where("releaseTemplates", "user", 10002).size() == 1);
        waitUntil(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("英雄联盟", ((TextView) row(cards, 0).findViewById(R.id.tv_hot)).getText().toString());
    }

    // ---- 所属地 and 角色信息 ----

    /** Mine → 发布账号 → the game the word finds: its release form. */
    private static WriteMessageActivity releaseForm(String word) throws Exception {
        ReleaseActivity release = fromMine(R.id.rv_mine_funs_l2, "发布账号", ReleaseActivity.class);
        ListView games = release.findViewById(R.id.lv_game);
        waitUntil(() -> games.getAdapter() != null && games.getAdapter().getCount() == 5);
        release.findViewById(R.id.ll_rent_search).performClick();
        ReleaseSearchActivity search = openStarted(release, ReleaseSearchActivity.class);
        fill(search, R.id.et_search, word);
        search.findViewById(R.id.tv_search).performClick();
        ((TagFlowLayout) search.findViewById(R.id.history_flowlayout)).getChildAt(0).performClick();
        return openStarted(search, WriteMessageActivity.class);
    }

    /** Picks the form's first zone and server, and fills the game account, the listing's title and description, and the role. */
    private static void fillAccount(WriteMessageActivity write, String id, String password, String title, String details, String role) {
        write.findViewById(R.id.ll_zone_name).performClick();
        pickFirst("选择大区");
        write.findViewById(R.id.ll_server_name).performClick();
        pickFirst("选择服务器");
        fill(write, R.id.et_game_id, id);
        fill(write, R.id.et_game_psw, password);
        fill(write, R.id.et_ommodity_title, title);
        fill(write, R.id.et_id_details, details);
        fill(write, R.id.et_role_name, role);
    }

    /** 下一步, then the price page at the hourly rental, 1-24 h and no deposit: 确定 lists the account. */
    private static DetailMessageActivity listAt(WriteMessageActivity write, String rental) {
        write.findViewById(R.id.tv_next).performClick();
        return listAt(openStarted(write, DetailMessageActivity.class), rental);
    }

    /** The price page at the hourly rental, 1-24 h and no deposit: 确定 lists the account. */
    private static DetailMessageActivity listAt(DetailMessageActivity detail, String rental) {
        fill(detail, R.id.et_rental, rental);
        detail.findViewById(R.id.iv_calculate).performClick();
        waitUntil(() -> !text(detail, R.id.et_ten_hour).isEmpty());
        fill(detail, R.id.et_cash_pledge, "0");
        fill(detail, R.id.et_min_time, "1");
        fill(detail, R.id.et_max_time, "24");
        fill(detail, R.id.et_rent_baseline, "0");
        detail.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "发布成功，请等待审核".equals(latestToast()));
        return detail;
    }

    /**
     * Releases a 地下城与勇士 account, a game that asks for the account's region and has DNF roles: 自动填写 fills
     * 所属地 with the city of the caller's address, 角色信息 gets one role; answers the listing as stored.
     */
    static JsonObject releaseDnfAccount(StubServer server) throws Exception {
        int before = server.store().where("accounts", "owner", 10002).size();
        WriteMessageActivity write = releaseForm("地下城");
        // The form's answer hides the rows of what the game does not have (二级密码 here); 所属地 and 角色信息 stay.
        waitUntil(() -> write.findViewById(R.id.ll_second_pwd).getVisibility() == View.GONE);
        assertTrue("所属地 and 角色信息 shown", write.findViewById(R.id.ll_qcellcore).isShown() && write.findViewById(R.id.ll_role_list).isShown());
        write.findViewById(R.id.tv_auto_qcellcore).performClick();
        waitUntil(() -> "广东省 深圳市".equals(text(write, R.id.tv_qcellcore)));
        write.findViewById(R.id.ll_role).performClick();
        Intent askRoles = started(write, RoleListActivity.class);
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class, askRoles).setup().get();
        roles.findViewById(R.id.tv_add_role).performClick();
        Intent askRole = started(roles, AddRoleActivity.class);
        AddRoleActivity role = Robolectric.buildActivity(AddRoleActivity.class, askRole).setup().get();
        fill(role, R.id.et_role_name, "狂战小明");
        fill(role, R.id.et_role_level, "100");
        role.findViewById(R.id.ll_role_profession).performClick();
        pickFirst("选择职业");
        role.findViewById(R.id.tv_save).performClick();
        returnResult(roles, askRole, role);
        roles.getTitleBar().getRightTextView().performClick();
        returnResult(write, askRoles, roles);
        assertEquals("共1个角色", text(write, R.id.tv_role));
        fillAccount(write, "dnf-5566", "pw-5566", "百级狂战 深渊装备", "百级狂战士，史诗装备", "狂战小明");
        listAt(write, "2");
        return server.store().where("accounts", "owner", 10002).get(before);
    }

    @Test
    public void aDnfListingKeepsItsRegionAndRoles() throws Exception {
        StubServer server = signedIn("13800000002");
        JsonObject listed = releaseDnfAccount(server);
        assertEquals("440000 440300", Store.s(listed, "city_pid") + " " + Store.s(listed, "city_cid"));
        JsonObject role = Store.array(listed, "dnf_roles").get(0).getAsJsonObject();
        assertEquals("1 狂战小明 100 1", Stream.of("id", "dnf_role_name", "dnf_role_level", "dnf_role_occupation")
                .map(k -> Store.s(role, k)).collect(Collectors.joining(" ")));
    }

    /**
     * 添加角色 with a picture: a picked file that is no picture ends the wait with 上传图片失败 and the screen stays;
     * a large photo of fine grain, still over 200 KB at the lowest quality, goes up as the role's picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRolePictureThatCannotBeMadeSmallEnoughStillGoesUp() throws Exception {
        signedIn("13800000002");
        WriteMessageActivity write = releaseForm("地下城");
        waitUntil(() -> write.findViewById(R.id.ll_second_pwd).getVisibility() == View.GONE);
        write.findViewById(R.id.ll_role).performClick();
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class, started(write, RoleListActivity.class)).setup().get();
        roles.findViewById(R.id.tv_add_role).performClick();
        AddRoleActivity role = Robolectric.buildActivity(AddRoleActivity.class, started(roles, AddRoleActivity.class)).setup().get();
        fill(role, R.id.et_role_name, "狂战小明");
        fill(role, R.id.et_role_level, "100");
        File notes = new File(role.getCacheDir(), "notes.jpg");
        Files.writeString(notes.toPath(), "狂战小明的装备清单");
        pickRolePicture(role, notes);
        role.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "上传图片失败".equals(latestToast()));
        assertFalse(role.isFinishing());

        int width = 1600, height = 1200;
        int[] grain = new int[width * height];
        Random random = new Random(7);
        for (int i = 0; i < grain.length; i++) {
            grain[i] = random.nextBoolean() ? Color.WHITE : Color.BLACK;
        }
        File photo = new File(role.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(grain, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickRolePicture(role, photo);
        role.findViewById(R.id.tv_save).performClick();
        waitUntil(role::isFinishing);
        assertTrue(shadowOf(role).getResultIntent().getStringExtra("role").contains("/uploadpic/"));
    }

    /** Hands 添加角色 the album's result for the file, as the picker would. */
    private static void pickRolePicture(AddRoleActivity role, File file) {
        role.onActivityResult(1001, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("chooser_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /**
     * 租送活动 of 穿越火线 (the seed gives it rent 1-2 h, give 1-2 h): a touch on a pair's 选择 box chooses the pair as
     * a touch on its row does, the box of another pair of the same rent is refused, and 确定 hands the choice back.
     * Two pairs go with the listing; once listed, the renter's page shows them in its 租送活动 row and a 时租 order
     * of one pair's rent hours gets its give hours.
     */
    @Test
    public void aTouchOnARentGiveBoxChoosesThePair() throws Exception {
        StubServer server = signedIn("13800000002");
        WriteMessageActivity write = releaseForm("穿越");
        TextView pics = write.findViewById(R.id.tv_up_pic_num);
        waitUntil(() -> pics.getText().toString().startsWith("最少0张"));
        fillAccount(write, "cf-5566", "pw-5566", "雷神火麒麟 全角色", "英雄级武器两把", "灵狐小明");
        write.findViewById(R.id.tv_next).performClick();
        DetailMessageActivity detail = openStarted(write, DetailMessageActivity.class);
        detail.findViewById(R.id.rl_act_rentsend).performClick();
        Intent ask = started(detail, LeasingActActivity.class);
        LeasingActActivity act = Robolectric.buildActivity(LeasingActActivity.class, ask).setup().get();
        RecyclerView pairs = act.findViewById(R.id.rv_activities);
        List<HaoRentGiveListBean> items = rows(pairs);
        View first = row(pairs, 0);
        touch(first, first.findViewById(R.id.iv_selected));
        assertTrue(items.get(0).isChecked && ((CheckBox) row(pairs, 0).findViewById(R.id.iv_selected)).isChecked());
        // 租1送2: the same rent as 租1送1.
        View second = row(pairs, 1);
        touch(second, second.findViewById(R.id.iv_selected));
        assertEquals("相同租赁时间只能送一种配置", latestToast());
        assertEquals("确定 已选择1/2项活动", text(act, R.id.tv_enter) + " " + text(act, R.id.tv_actamount));
        act.findViewById(R.id.tv_enter).performClick();
        returnResult(detail, ask, act);
        // 参与了N项活动 reads on the 租送活动 row.
        assertTrue("参与了 in rl_act_rentsend", detail.findViewById(R.id.rl_act_rentsend).findViewById(R.id.tv_rentgive_act_amount) != null);
        assertEquals("参与了1项活动", text(detail, R.id.tv_rentgive_act_amount));
        // 租2送1 as well: two pairs go with the listing, each kept with its remark.
        detail.findViewById(R.id.rl_act_rentsend).performClick();
        Intent again = started(detail, LeasingActActivity.class);
        LeasingActActivity more = Robolectric.buildActivity(LeasingActActivity.class, again).setup().get();
        View third = row(more.findViewById(R.id.rv_activities), 2);
        touch(third, third.findViewById(R.id.iv_selected));
        more.findViewById(R.id.tv_enter).performClick();
        returnResult(detail, again, more);
        assertEquals("参与了2项活动", text(detail, R.id.tv_rentgive_act_amount));
        listAt(detail, "3");
        List<JsonObject> mine = server.store().where("accounts", "owner", 10002);
        JsonObject listed = mine.get(mine.size() - 1);
        assertEquals("cf-5566 租1小时送1小时 租2小时送1小时", Store.s(listed, "zh") + server.store().where("rentGives", "account_id", Store.s(listed, "id"))
                .stream().map(g -> " " + Store.s(g, "remark")).collect(Collectors.joining()));

        // Once listed, the renter's page shows both in its 租送活动 row, and a 2-hour 时租 order gets 1 hour free.
        listed.addProperty("state", "on");
        signIn(server, "13800000001");
        baiduStatWithoutDeviceServices();
        NewRentDescActivity page = accountPage(Store.s(listed, "id"));
        View gives = page.findViewById(R.id.ll_rent_give);
        for (int id : new int[] {R.id.tv_rent_give1, R.id.tv_rent_give2}) {
            assertTrue("租送 label shown in the 租送活动 row", page.findViewById(id).isShown() && page.findViewById(id).getParent() == gives);
        }
        assertEquals("租1小时送1小时 租2小时送1小时", text(page, R.id.tv_rent_give1) + " " + text(page, R.id.tv_rent_give2));
        page.findViewById(R.id.ll_rentbtn).performClick();
        PlaceOrderActivity place = openStarted(page, PlaceOrderActivity.class);
        filled(place, R.id.tv_time_num);
        ((CheckBox) place.findViewById(R.id.cb_agreement)).setChecked(true);
        place.findViewById(R.id.tv_add).performClick();
        pastDoubleTapWindow();
        // MainActivity's start (the owner's pages) stored pay settings, payment verified among them: the order goes with no pay password.
        place.findViewById(R.id.tv_submit_order).performClick();
        NewOrderSuccessActivity success = openStarted(place, NewOrderSuccessActivity.class);
        assertEquals("3小时 赠送1小时", text(success, R.id.tv_order_length) + " " + text(success, R.id.tv_rent_give_act));
    }

    /**
     * Back on the form, 下一步 again: the price page still open keeps the hourly rental entered above the game's
     * lowest price, and the package prices computed from it.
     */
    @Test
    public void aSecondNextKeepsThePricesEntered() throws Exception {
        signedIn("13800000002");
        WriteMessageActivity write = releaseForm("穿越");
        TextView pics = write.findViewById(R.id.tv_up_pic_num);
        waitUntil(() -> pics.getText().toString().startsWith("最少0张"));
        fillAccount(write, "cf-7788", "pw-7788", "雷神火麒麟 全角色", "英雄级武器两把", "灵狐小明");
        write.findViewById(R.id.tv_next).performClick();
        DetailMessageActivity detail = openStarted(write, DetailMessageActivity.class);
        fill(detail, R.id.et_rental, "3.5");
        detail.findViewById(R.id.iv_calculate).performClick();
        waitUntil(() -> !text(detail, R.id.et_ten_hour).isEmpty());
        String tenHours = text(detail, R.id.et_ten_hour);
        write.findViewById(R.id.tv_next).performClick();
        started(write, DetailMessageActivity.class);
        assertEquals("3.5 " + tenHours, text(detail, R.id.et_rental) + " " + text(detail, R.id.et_ten_hour));
    }

    /**
     * 游戏认证 of 和平精英 (the seed marks its health-time check): 一键获取 of a game account not listed yet
     * opens the QQ check; the answer it hands back goes with the listing, the game's template keeps the row,
     * and the listing's edit form reads the check back.
     */
    @Test
    public void theGameCheckGoesWithTheListing() throws Exception {
        StubServer server = signedIn("13800000002");
        WriteMessageActivity write = releaseForm("和平");
        TextView pics = write.findViewById(R.id.tv_up_pic_num);
        waitUntil(() -> pics.getText().toString().startsWith("最少0张"));
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_authdesc).getVisibility());
        authRowLabelled(write);
        fillAccount(write, "hp_new_5566", "pw-5566", "海岛战神 全枪皮", "满级枪皮，载具全", "海岛新兵");
        fill(write, R.id.et_role_level, "60");
        write.findViewById(R.id.tv_get_account_auth).performClick();
        Intent check = started(write, GetRealAuthActivity.class);
        // The QQ pages' answer: 成年人实名 (1).
        shadowOf(write).receiveResult(check, 103, new Intent().putExtra("data", 1));
        assertEquals("成年人实名", text(write, R.id.tv_authentication));
        DetailMessageActivity detail = listAt(write, "3");
        List<JsonObject> mine = server.store().where("accounts", "owner", 10002);
        JsonObject listed = mine.get(mine.size() - 1);
        assertEquals("hp_new_5566 1", Store.s(listed, "zh") + " " + Store.s(listed, "game_auth"));
        // 设为模板: the game's template card fills a form that keeps the 游戏认证 row.
        waitUntil(() -> shownDialog(detail) != null);
        shownDialog(detail).getView().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> "模板保存成功".equals(latestToast()));
        ReleaseActivity again = fromMine(R.id.rv_mine_funs_l2, "发布账号", ReleaseActivity.class);
        RecyclerView cards = again.findViewById(R.id.rcv_model);
        waitUntil(() -> cards.getAdapter().getItemCount() == 1);
        row(cards, 0).performClick();
        WriteMessageActivity fromTemplate = openStarted(again, WriteMessageActivity.class);
        waitUntil(() -> "海岛战神 全枪皮".equals(text(fromTemplate, R.id.et_ommodity_title)));
        assertEquals(View.VISIBLE, fromTemplate.findViewById(R.id.ll_authdesc).getVisibility());

        RentOutAccountDescActivity page = RentOutAccountPageJobTest.accountPage(listed.get("id").getAsString());
        page.findViewById(R.id.btn_editaccount).performClick();
        EditWriteMessageActivity edit = openStarted(page, EditWriteMessageActivity.class);
        filled(edit, R.id.et_ommodity_title);
        assertEquals("成年人实名", text(edit, R.id.tv_authentication));
        authRowLabelled(edit);
    }
}
