package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.s;

/**
 * Complaints and campaign jobs: the renter complains about an order
 * (types from the config block "complaint"), follows the complaint and answers the owner's
 * proposal (agreeing refunds the proposed sum to the balance; refusing calls the platform in).
 * Merchant upgrade and renewal, distributor upgrade, paid from the balance with the pay
 * password (status 1055 / -1006 / -2003: balance too low), and the merchant's site (网站信息填写).
 * The cash promotion per issue
 * (finished orders of my accounts in the issue, times the reward per order) and the holiday invite
 * campaign (an invitee counts once he has finished a rental). The split red packet: a leader
 * starts one, friends join by its id, and when it is full every member gets his share as a red
 * packet; the history lists the members of his packets and his shares of others'. Split statuses as the app reads them: 200 ok, 101 none started, 102 refused, 105
 * expired, 110 one already running, 111 no starts left, 113 campaign over. The campaign pages
 * and the ShareCard rule page (static files of data/activity, their links calling the app's JS
 * bridge "android"), and the 至尊VIP page (ShareCard/user) of the token's user.
 */
final class CampaignEndpoints {

    private CampaignEndpoints() {
    }

    static void register(StubServer server) {
        // 24. complaints (renter)
        server.route("/Appv2/Rent/complainOrder", CampaignEndpoints::complain);
        server.route("/Appv2/User/rentComplaintList", CampaignEndpoints::complaintList);
        server.route("/Appv2/User/complainDetail", CampaignEndpoints::complaintDetail);
        server.route("/Appv2/User/agreeTsDeal", c -> answerDeal(c, true));
        server.route("/Appv2/User/disagreeTsDeal", c -> answerDeal(c, false));
        server.route("/Appv2/User/cancelComplaint", CampaignEndpoints::cancelComplaint);
        server.route("/Appv2/User/viewScreenShot", CampaignEndpoints::screenshots);
        server.route("/Appv2/Rent/tsKefu", CampaignEndpoints::rateCustomerService);
        server.route("/AppFace/IndexV2", CampaignEndpoints::canComplain);
        // 37. merchant / distributor
        server.route("/Appv3/Shanghu/upgradeshang", CampaignEndpoints::merchantInfo);
        server.route("/Appv3/Shanghu/upgradeShangDo", CampaignEndpoints::merchantPay);
        server.route("/Appv3/Shanghu/taobaoProAdd", CampaignEndpoints::websiteInfo);
        server.route("/Appv3/Shanghu/taobaoAddDo", CampaignEndpoints::saveWebsite);
        server.route("/Appv3/Shanghu/upgradeFenxiao", CampaignEndpoints::distributorInfo);
        server.route("/Appv3/Shanghu/checkUserFxData", CampaignEndpoints::checkDomain);
        server.route("/Appv3/Shanghu/upgradeFenxiaoDo", CampaignEndpoints::distributorPay);
        // 39. promotion earnings, holiday invites
        server.route("/appv2/hdmillion/benefitlist", CampaignEndpoints::promoBenefits);
        server.route("/appv2/hdmillion/dingdanlist", CampaignEndpoints::promoOrders);
        server.route("/Appv2/WinterHoliday2018Config/index", CampaignEndpoints::holidayConfig);
        server.route("/m/apprec/rule.html", c -> StartEndpoints.page(c, "holidayRule"));
        server.route("/Appv2/WinterHoliday2018/myRecommendLink", CampaignEndpoints::holidayLink);
        server.route("/Appv2/WinterHoliday2018/recommendList", CampaignEndpoints::holidayInvites);
        // 46. split red packet
        server.route("/m/xcx/fissions/getFrpInfo", CampaignEndpoints::myRedPacket);
        server.route("/m/xcx/fissions/getFrpInfoApp", CampaignEndpoints::joinRedPacket);
        server.route("/m/xcx/fissions/split", CampaignEndpoints::startRedPacket);
        server.route("/m/xcx/fissions/splitList", CampaignEndpoints::splitWinners);
        server.route("/m/xcx/fissions/participationRows", CampaignEndpoints::splitHistory);
        server.route("/appv2/user/bindWechat", CampaignEndpoints::bindWechat);
        // 71. campaign pages, 至尊VIP
        server.route("/Appv3/Activity/*", CampaignEndpoints::activityPage);
        server.route("/Appv3/ShareCard/rule", CampaignEndpoints::activityPage);
        server.route("/Appv3/ShareCard/user", CampaignEndpoints::vipCardPage);
    }

    private static JsonObject block(Store store, String name) {
        return store.block("campaign").has(name) ? store.block("campaign").getAsJsonObject(name) : new JsonObject();
    }

    private static void addMoney(Store store, JsonObject user, BigDecimal delta, String type, String remark) {
        BigDecimal left = money(user, "money").add(delta);
        user.addProperty("money", left.toPlainString());
        store.moneyRecord(user, type, delta.abs(), left, remark);
    }

    private static JsonObject orderPlace(Store store, JsonObject order) {
        JsonObject account = store.find("accounts", "id", s(order, "account_id"));
        return account == null ? new JsonObject() : StartEndpoints.specialRent(store, account);
    }

    // ---- 24. complaints -------------------------------------------------------------------------

    /**
     * What an order's detail (OrderDetailBean) says about complaining: the types
     * (TsTypeListBean) and ts, 1 while the order can be complained about; showCancelComplain 1
     * and complainId while the renter's own complaint on it is open.
     */
    static void complaintInfo(Store store, JsonObject order, JsonObject bean) {
        bean.add("tsTypeList", Store.array(block(store, "complaint"), "types"));
        bean.addProperty("ts", complaintRefusal(store, order) == null ? 1 : 0);
        JsonArray list = new JsonArray();
        JsonObject rating = new JsonObject();
        rating.addProperty("status", 0);
        for (JsonObject t : store.where("complaints", "order", l(order, "id"))) {
            JsonObject row = complaintBase(store, t);
            JsonObject plat = new JsonObject();
            plat.addProperty("did", s(t, "order"));
            plat.addProperty("jkx_sm", i(t, "zt", 0) == 2 ? s(t, "deal_msg", "") : "");
            plat.addProperty("jkx_saler_sm", "");
            row.add("plat_deal_info", plat);
            list.add(row);
            if (i(t, "zt", 0) == 0 && l(t, "user") == l(order, "renter")) {
                bean.addProperty("showCancelComplain", 1);
                bean.addProperty("complainId", s(t, "id"));
            }
            // A complaint the platform closed (zt 2) may have its customer service rated once.
            if (i(t, "zt", 0) == 2) {
                JsonObject done = store.find("kfRatings", "complaint", l(t, "id"));
                rating.addProperty("status", done == null ? 2 : 1);
                rating.addProperty("kf_name", s(t, "kf_name", "平台客服"));
                rating.add("data", done);
            }
        }
        bean.add("tsList", list);
        bean.add("kf_pingjia", rating);
    }

    /** The screenshots of the complaints on the account of unlockCode that the user made or received, as URLs. */
    private static void screenshots(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject login = store.find("accountLogins", "unlock_code", c.param("unlockCode"));
        JsonArray out = new JsonArray();
        for (JsonObject t : store.table("complaints")) {
            JsonObject o = store.find("orders", "id", s(t, "order"));
            boolean mine = l(t, "user") == l(user, "id") || l(t, "owner") == l(user, "id");
            if (login != null && mine && Store.same(o, "account_id", s(login, "account_id"))) {
                for (String url : s(t, "imgs", "").split("\\|")) {
                    if (!url.isEmpty()) {
                        out.add(url);
                    }
                }
            }
        }
        c.ok("", out);
    }

    /**
     * The renter or owner of orderId rates the customer service that closed its complaint (zt 2):
     * tstype 1 good, 2 bad, reason; once per complaint.
     */
    private static void rateCustomerService(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = store.find("orders", "id", c.param("orderId"));
        JsonObject t = null;
        for (JsonObject x : store.where("complaints", "order", c.param("orderId", ""))) {
            t = i(x, "zt", 0) == 2 ? x : t;
        }
        if (o == null || !Store.same(o, "renter", s(user, "id")) && !Store.same(o, "owner", s(user, "id")) || t == null) {
            c.fail("该订单没有可评价的客服处理");
            return;
        }
        if (store.find("kfRatings", "complaint", l(t, "id")) != null) {
            c.fail("您已评价过了");
            return;
        }
        int type = c.intParam("tstype", 0);
        if (type != 1 && type != 2 || c.param("reason") == null) {
            c.fail("请选择评价并填写评价内容");
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("complaint", l(t, "id"));
        r.addProperty("tsid", s(t, "id"));
        r.addProperty("did", s(o, "id"));
        r.addProperty("type", type);
        r.addProperty("d_type", type == 1 ? "好评" : "差评");
        r.addProperty("reason", c.param("reason"));
        r.addProperty("kf_name", s(t, "kf_name", "平台客服"));
        r.addProperty("addtime", Store.timeText(Store.now()));
        store.insert("kfRatings", r);
        c.ok("评价成功", "");
    }

    /**
     * Null when the order can be complained about: it runs, or ended less than afterEndHours
     * ago, and has no open complaint; else why not.
     */
    private static String complaintRefusal(Store store, JsonObject o) {
        for (JsonObject t : store.where("complaints", "order", l(o, "id"))) {
            if (i(t, "zt", 0) == 0) {
                return "该订单已在投诉中，请耐心等待处理";
            }
        }
        long end = Store.parseTime(s(o, "end"));
        String state = s(o, "state", "");
        boolean ended = "finished".equals(state);
        long window = i(block(store, "complaint"), "afterEndHours", 24) * 3600_000L;
        if (!"renting".equals(state) && !ended || ended && Store.now() - end > window) {
            return "该订单当前不能投诉";
        }
        return null;
    }

    private static JsonObject complaintType(Store store, String value) {
        for (JsonElement e : Store.array(block(store, "complaint"), "types")) {
            if (Store.same(e.getAsJsonObject(), "item_value", value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * AppFace/IndexV2/?(hex RC4 of "User_Can_Complain?dh=unlock code&sys=device"), asked before
     * complaining about an auto-login order: CanComplainBean (status 1 or 0, msg) of the latest
     * started order on the account of that unlock code, answered as hex RC4 under config.rc4Key.
     */
    private static void canComplain(Call c) {
        Store store = c.store();
        String key = s(store.config(), "rc4Key");
        String text = c.params().isEmpty() ? null : Rc4.decryptHex(c.params().keySet().iterator().next(), key);
        java.util.regex.Matcher dh = java.util.regex.Pattern.compile("^User_Can_Complain\\?dh=([^&]*)").matcher(text == null ? "" : text);
        JsonObject login = dh.find() ? store.find("accountLogins", "unlock_code", dh.group(1)) : null;
        JsonObject order = null;
        for (JsonObject o : login == null ? new ArrayList<JsonObject>() : store.where("orders", "account_id", s(login, "account_id"))) {
            long start = Store.parseTime(s(o, "start"));
            if (start <= Store.now() && (order == null || start > Store.parseTime(s(order, "start")))) {
                order = o;
            }
        }
        String refusal = order == null ? "该订单当前不能投诉" : complaintRefusal(store, order);
        JsonObject bean = new JsonObject();
        bean.addProperty("status", refusal == null ? 1 : 0);
        bean.addProperty("msg", refusal == null ? "" : refusal);
        c.bytes(200, "text/plain; charset=utf-8", Rc4.encryptHex(bean.toString(), key).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * A complaint on a running order, or one that ended less than afterEndHours ago; one open
     * complaint per order. A type with needShowImg asks for a screenshot (imgUrls).
     */
    private static void complain(Call c) {
        if ("2".equals(c.param("lb"))) {
            // The owner's complaint about the renter of his order (ComplaintAppealActivity).
            OwnerWalletEndpoints.complainAboutRenter(c);
            return;
        }
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = RentEndpoints.orderOf(c, user, "renter");
        if (o == null) {
            return;
        }
        String refusal = complaintRefusal(store, o);
        if (refusal != null) {
            c.fail(refusal);
            return;
        }
        JsonObject type = complaintType(store, c.param("complainType"));
        if (type == null) {
            c.fail("请选择投诉类型");
            return;
        }
        String content = c.param("complainContent");
        if (content == null) {
            c.fail("请输入投诉内容");
            return;
        }
        if (i(type, "needShowImg", 0) == 1 && c.param("imgUrls") == null) {
            c.fail("请上传您出现此问题的有效截图");
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("order", l(o, "id"));
        t.addProperty("user", l(user, "id"));
        t.addProperty("owner", l(o, "owner"));
        t.addProperty("kind", s(type, "item_name"));
        t.addProperty("reason", content);
        t.addProperty("imgs", c.param("imgUrls", ""));
        t.addProperty("time", Store.timeText(Store.now()));
        t.addProperty("seller_deal_status", 0);
        t.addProperty("plat_involve", 0);
        t.addProperty("zt", 0);
        store.insert("complaints", t);
        o.addProperty("state", "complaint");
        c.ok("投诉已提交", "");
    }

    private static String statusText(JsonObject t) {
        if (i(t, "zt", 0) == 4) {
            return "已完成";
        }
        if (i(t, "zt", 0) == 5) {
            return "租客取消投诉";
        }
        if (i(t, "plat_involve", 0) == 1) {
            return "客服介入中";
        }
        if (i(t, "seller_deal_status", 0) == 2) {
            return "号主已处理，待您确认";
        }
        return "等待处理";
    }

    private static JsonObject complaintBase(Store store, JsonObject t) {
        JsonObject o = store.find("orders", "id", s(t, "order"));
        JsonObject place = orderPlace(store, o);
        JsonObject renter = store.userById(l(t, "user"));
        JsonObject e = new JsonObject();
        e.addProperty("id", s(t, "id"));
        e.addProperty("did", s(t, "order"));
        e.addProperty("ruserid", s(renter, "userid", ""));
        e.addProperty("huserid", s(o, "owner"));
        e.addProperty("t", s(t, "time"));
        e.addProperty("lx", s(t, "kind", ""));
        e.addProperty("re", s(t, "reason", ""));
        e.addProperty("imgurls", s(t, "imgs", ""));
        e.addProperty("zt", i(t, "zt", 0));
        // The owner handles it (2) until the platform is called in or closes it (1).
        e.addProperty("ts_deal_type", i(t, "zt", 0) == 2 ? 1 : 2);
        dealState(t, o, e);
        e.addProperty("ly", s(t, "deal_msg", ""));
        e.addProperty("pn", s(place, "pn", ""));
        e.addProperty("jsm", OwnerWalletEndpoints.roleName(store, s(o, "account_id")));
        e.addProperty("imgurl", s(place, "game_img_url", ""));
        e.addProperty("game_name", s(place, "game_name", ""));
        e.addProperty("game_zone_name", s(place, "zone_name", ""));
        e.addProperty("game_server_name", s(place, "server_name", ""));
        e.addProperty("status_txt", statusText(t));
        return e;
    }

    /** complaintType all / pending (open) / completed, optionally one order's. */
    private static void complaintList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String kind = c.param("complaintType", "all");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.where("complaints", "user", l(user, "id"))) {
            boolean open = i(t, "zt", 0) == 0;
            if ("pending".equals(kind) && !open || "completed".equals(kind) && open
                    || c.param("orderId") != null && !c.param("orderId").equals(s(t, "order"))) {
                continue;
            }
            rows.add(t);
        }
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray out = new JsonArray();
        for (JsonObject t : c.page(rows, 10)) {
            out.add(complaintBase(store, t));
        }
        c.ok("", out);
    }

    private static JsonObject myComplaint(Call c, JsonObject user, String param) {
        JsonObject t = c.store().find("complaints", "id", c.param(param));
        if (t == null || l(t, "user") != l(user, "id")) {
            c.fail("投诉不存在");
            return null;
        }
        return t;
    }

    /**
     * The renter withdraws his open complaint (complainId, 0 when not his): zt 5, and a complained
     * order runs on (settled as any other); -4 once the complaint is closed or withdrawn.
     */
    private static void cancelComplaint(Call c) {
        JsonObject user = c.requireUser();
        JsonObject t = myComplaint(c, user, "complainId");
        if (t == null) {
            return;
        }
        if (i(t, "zt", 0) != 0) {
            c.json(-4, "该投诉已处理", null);
            return;
        }
        t.addProperty("zt", 5);
        JsonObject o = c.store().find("orders", "id", s(t, "order"));
        if ("complaint".equals(s(o, "state"))) {
            o.addProperty("state", "renting");
        }
        c.ok("已取消投诉", null);
    }

    private static void complaintDetail(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject t = myComplaint(c, user, "id");
        if (t == null) {
            return;
        }
        JsonObject o = store.find("orders", "id", s(t, "order"));
        JsonObject place = orderPlace(store, o);
        JsonObject login = store.find("accountLogins", "account_id", s(o, "account_id"));
        JsonObject d = complaintBase(store, t);
        d.addProperty("ts_userqq", s(user, "qq", ""));
        d.addProperty("curTime", Store.timeText(Store.now()));
        JsonObject info = new JsonObject();
        info.addProperty("id", s(o, "id"));
        info.addProperty("pn", s(place, "pn", ""));
        info.addProperty("imgurl", s(place, "game_img_url", ""));
        info.addProperty("game_name", s(place, "game_name", ""));
        info.addProperty("game_zone_name", s(place, "zone_name", ""));
        info.addProperty("game_server_name", s(place, "server_name", ""));
        info.addProperty("jsm", OwnerWalletEndpoints.roleName(store, s(o, "account_id")));
        info.addProperty("unlock_code", s(login, "unlock_code", ""));
        info.addProperty("pm", money(o, "money").doubleValue());
        info.addProperty("bzmoney", money(o, "deposit").doubleValue());
        info.addProperty("rent_hours", s(o, "hours", ""));
        info.addProperty("rent_type", 1);
        info.addProperty("stimer", s(o, "start", ""));
        info.addProperty("etimer", s(o, "end", ""));
        d.add("orderInfo", info);
        c.ok("", d);
    }

    /**
     * Where complaint t of order o stands, for the renter's and the owner's pages alike: the owner's
     * handling and his proposal (seller_deal_info, once made), the renter's answer, the platform's note.
     */
    static void dealState(JsonObject t, JsonObject o, JsonObject d) {
        d.addProperty("seller_deal_status", i(t, "seller_deal_status", 0));
        d.addProperty("buyer_deal_status", i(t, "buyer_deal_status", 0));
        d.addProperty("plat_involve", i(t, "plat_involve", 0));
        d.addProperty("plat_involve_remark", s(t, "plat_involve_remark", ""));
        if (i(t, "seller_deal_status", 0) >= 2) {
            JsonObject deal = new JsonObject();
            deal.addProperty("id", s(t, "id"));
            deal.addProperty("ts_id", s(t, "id"));
            deal.addProperty("did", s(t, "order"));
            deal.addProperty("total_money", money(o, "money").doubleValue());
            deal.addProperty("money_return", money(t, "money_return").doubleValue());
            deal.addProperty("bzmoney_seize", i(t, "deposit_kept", 0) == 1 ? "1" : "0");
            deal.addProperty("ms", s(t, "deal_msg", ""));
            deal.addProperty("add_time", s(t, "deal_time", ""));
            deal.addProperty("ru_msg", s(t, "ru_msg", ""));
            d.add("seller_deal_info", deal);
        }
    }

    /**
     * The renter answers the owner's proposal (tsId). Agreeing closes the complaint and puts the
     * proposed sum back on the balance; refusing (with a reason, ms) calls the platform in.
     */
    private static void answerDeal(Call c, boolean agree) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject t = myComplaint(c, user, "tsId");
        if (t == null) {
            return;
        }
        if (i(t, "seller_deal_status", 0) != 2 || i(t, "buyer_deal_status", 0) != 0 || i(t, "zt", 0) != 0) {
            c.fail("该处理方案已不能回应");
            return;
        }
        JsonObject o = store.find("orders", "id", s(t, "order"));
        if (agree) {
            BigDecimal back = money(t, "money_return");
            if (back.signum() > 0) {
                addMoney(store, user, back, "refund", "投诉处理退款 " + s(o, "orderno", s(t, "order")));
            }
            t.addProperty("buyer_deal_status", 1);
            t.addProperty("seller_deal_status", 3);
            t.addProperty("zt", 4);
            o.addProperty("state", "finished");
            c.ok("已同意处理方案，" + back.toPlainString() + "元已退回余额", "");
        } else {
            String why = c.param("ms");
            if (why == null) {
                c.fail("请填写不同意的原因");
                return;
            }
            t.addProperty("buyer_deal_status", 2);
            t.addProperty("ru_msg", why);
            t.addProperty("plat_involve", 1);
            t.addProperty("plat_involve_time", Store.timeText(Store.now()));
            t.addProperty("plat_involve_remark", "租客不同意号主的处理方案，平台客服已介入");
            c.ok("已提交，平台客服将介入处理", "");
        }
    }

    // ---- 37. merchant / distributor -------------------------------------------------------------

    static long merchantEnd(JsonObject user) {
        return Store.parseTime(s(user, "shang_etime"));
    }

    private static void merchantInfo(Call c) {
        JsonObject user = c.requireUser();
        long end = merchantEnd(user);
        long left = end > Store.now() ? (end - Store.now() + 86_399_999L) / 86_400_000L : 0;
        JsonObject b = new JsonObject();
        b.addProperty("id", s(user, "id"));
        b.addProperty("jkx_userid", s(user, "userid"));
        b.addProperty("jkx_username", s(user, "nickname"));
        b.addProperty("jkx_usermoney", money(user, "money").toPlainString());
        b.addProperty("jkx_userjymm", s(user, "pay_password") != null ? "1" : "0");
        // 1 an ordinary user, 2 a merchant whose time has not run out.
        b.addProperty("user_type", left > 0 ? 2 : 1);
        b.addProperty("shang_etime", end > 0 ? Store.timeText(end) : "");
        b.addProperty("sh_left_days", (int) left);
        b.addProperty("shang_left_month", (int) (left / 30));
        c.ok("", b);
    }

    /**
     * Opens or renews the merchant status for month months (a price of config
     * campaign.merchant.prices): the time runs on from the current end when it is still running.
     * data "1" when a year was bought.
     */
    private static void merchantPay(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        int month = c.intParam("month", 0);
        JsonObject prices = block(store, "merchant").getAsJsonObject("prices");
        if (prices == null || !prices.has(String.valueOf(month))) {
            c.fail("请选择开通时长");
            return;
        }
        if (OwnerWalletEndpoints.payRefused(c, user)) {
            return;
        }
        BigDecimal price = money(prices, String.valueOf(month));
        if (money(user, "money").compareTo(price) < 0) {
            c.json(1055, "余额不足，请先充值", null);
            return;
        }
        boolean renew = merchantEnd(user) > Store.now();
        long from = Math.max(merchantEnd(user), Store.now());
        addMoney(store, user, price.negate(), "merchant", (renew ? "商户续费" : "开通商户") + month + "个月");
        user.addProperty("shang_etime", Store.timeText(from + month * 30L * 86_400_000L));
        c.ok(renew ? "续费成功" : "开通成功", month >= 12 ? "1" : "0");
    }

    /** 网站信息填写 (QQDataBean): the merchants' customer-service QQs (config campaign.merchant.kf_qq), for a merchant only. */
    private static void websiteInfo(Call c) {
        if (merchantEnd(c.requireUser()) <= Store.now()) {
            c.fail("请先开通商户");
            return;
        }
        JsonObject d = new JsonObject();
        d.add("kf_qq", Store.array(block(c.store(), "merchant"), "kf_qq"));
        c.ok("", d);
    }

    /** Keeps the merchant's site: its title (tbTitle, required) and second-level domain (tbDomain, may be empty). */
    private static void saveWebsite(Call c) {
        JsonObject user = c.requireUser();
        if (merchantEnd(user) <= Store.now()) {
            c.fail("请先开通商户");
            return;
        }
        if (c.param("tbTitle") == null) {
            c.fail("请您输入网站标题");
            return;
        }
        user.addProperty("tb_title", c.param("tbTitle"));
        user.addProperty("tb_domain", c.param("tbDomain", ""));
        c.ok("提交成功", "");
    }

    private static JsonObject distributorFees(Store store, String only) {
        JsonObject fees = block(store, "distributor").getAsJsonObject("fees");
        JsonObject out = new JsonObject();
        if (fees != null) {
            for (String grade : fees.keySet()) {
                if (only == null || only.equals(grade)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("fee", s(fees, grade));
                    out.add(grade, f);
                }
            }
        }
        return out;
    }

    /** The grades' yearly fees (buytype 2: only the renewed grade's) and the balance. */
    private static void distributorInfo(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject b = new JsonObject();
        b.addProperty("discount", i(block(store, "distributor"), "discount", 0));
        JsonObject info = new JsonObject();
        info.addProperty("jkx_usermoney", money(user, "money").toPlainString());
        b.add("userInfo", info);
        b.add("feeList", distributorFees(store, "2".equals(c.param("buytype")) ? c.param("grade", s(user, "fx_grade")) : null));
        c.ok("", b);
    }

    private static BigDecimal distributorFee(Store store, String grade) {
        JsonObject fees = block(store, "distributor").getAsJsonObject("fees");
        if (fees == null || grade == null || !fees.has(grade)) {
            return null;
        }
        BigDecimal fee = money(fees, grade);
        int discount = i(block(store, "distributor"), "discount", 0);
        return discount == 0 ? fee : fee.multiply(BigDecimal.valueOf(discount)).divide(BigDecimal.TEN, 0, java.math.RoundingMode.DOWN);
    }

    /** The second-level domain (3-20 lower-case letters or digits, not taken) and the balance. */
    private static void checkDomain(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String domain = c.param("domain", "");
        if (!domain.matches("[a-z0-9]{3,20}")) {
            c.fail("二级域名只能是3-20位小写字母或数字");
            return;
        }
        JsonObject owner = store.find("users", "fx_domain", domain);
        if (owner != null && l(owner, "id") != l(user, "id")) {
            c.fail("该二级域名已被使用");
            return;
        }
        BigDecimal fee = distributorFee(store, c.param("type"));
        if (fee == null) {
            c.fail("请选择开通类型");
            return;
        }
        if (money(user, "money").compareTo(fee) < 0) {
            c.json(1006, "余额不足，请先充值", null);
            return;
        }
        c.ok("", "");
    }

    /** Opens (type + domain) or renews (buytype 2 + grade) a distributor for a year. */
    private static void distributorPay(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        boolean renew = "2".equals(c.param("buytype"));
        String grade = renew ? c.param("grade") : c.param("type");
        BigDecimal fee = distributorFee(store, grade);
        if (fee == null || renew && !grade.equals(s(user, "fx_grade"))) {
            c.fail("请选择开通类型");
            return;
        }
        if (!renew && !String.valueOf(c.param("domain", "")).matches("[a-z0-9]{3,20}")) {
            c.fail("二级域名只能是3-20位小写字母或数字");
            return;
        }
        if (OwnerWalletEndpoints.payRefused(c, user)) {
            return;
        }
        if (money(user, "money").compareTo(fee) < 0) {
            c.json(renew ? -2003 : -1006, "余额不足，请先充值", null);
            return;
        }
        long from = Math.max(Store.parseTime(s(user, "fx_etime")), Store.now());
        addMoney(store, user, fee.negate(), "distributor", (renew ? "分销商续费" : "开通分销商") + grade);
        user.addProperty("fx_grade", grade);
        user.addProperty("fx_etime", Store.timeText(from + 365L * 86_400_000L));
        if (!renew) {
            user.addProperty("fx_domain", c.param("domain"));
        }
        c.ok(renew ? "续费成功" : "开通成功", "");
    }

    // ---- 39. promotion earnings and holiday invites ---------------------------------------------

    private static List<JsonObject> issues(Store store) {
        List<JsonObject> out = new ArrayList<>(store.table("promoIssues"));
        out.sort((a, b) -> s(b, "start", "").compareTo(s(a, "start", "")));
        return out;
    }

    private static JsonObject issue(Call c) {
        List<JsonObject> all = issues(c.store());
        if (c.param("issue") != null) {
            return c.store().find("promoIssues", "id", c.param("issue"));
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** Finished orders of the account that started within the issue: the ones that earn. */
    private static List<JsonObject> earningOrders(Store store, JsonObject issue, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        long from = Store.parseTime(s(issue, "start"));
        long to = Store.parseTime(s(issue, "end"));
        for (JsonObject o : store.where("orders", "account_id", accountId)) {
            long start = Store.parseTime(s(o, "start"));
            if ("finished".equals(s(o, "state")) && start >= from && start <= to) {
                out.add(o);
            }
        }
        return out;
    }

    /** MyPromoBean: per account of mine, the earning orders of the issue and their reward. */
    private static void promoBenefits(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject issue = issue(c);
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        if (issue != null) {
            BigDecimal each = money(block(store, "promotion"), "rewardPerOrder");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.where("accounts", "owner", l(user, "id"))) {
                int n = earningOrders(store, issue, s(a, "id")).size();
                if (n > 0) {
                    JsonObject e = new JsonObject();
                    e.addProperty("haoId", s(a, "id"));
                    e.addProperty("pn", s(a, "title", ""));
                    e.addProperty("issueDescr", s(issue, "descr"));
                    e.addProperty("totalC", String.valueOf(n));
                    e.addProperty("totalCashGet", each.multiply(BigDecimal.valueOf(n)).toPlainString());
                    rows.add(e);
                }
            }
            for (JsonObject e : c.page(rows, 10)) {
                list.add(e);
            }
        }
        data.add("list", list);
        JsonArray issueList = new JsonArray();
        for (JsonObject is : issues(store)) {
            JsonObject e = new JsonObject();
            e.addProperty("id", s(is, "id"));
            e.addProperty("issueDescr", s(is, "descr"));
            issueList.add(e);
        }
        data.add("issueList", issueList);
        c.ok("", data);
    }

    /** MyPromoDetailBean rows: the earning orders of one of my accounts in the issue. */
    private static void promoOrders(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject a = store.find("accounts", "id", c.param("haoId"));
        JsonObject issue = issue(c);
        if (a == null || l(a, "owner") != l(user, "id") || issue == null) {
            c.fail("账号不存在");
            return;
        }
        JsonObject place = StartEndpoints.specialRent(store, a);
        List<JsonObject> rows = earningOrders(store, issue, s(a, "id"));
        JsonArray out = new JsonArray();
        for (JsonObject o : c.page(rows, 10)) {
            JsonObject renter = store.userById(l(o, "renter"));
            JsonObject e = new JsonObject();
            e.addProperty("id", s(o, "id"));
            e.addProperty("dingdan_id", s(o, "id"));
            e.addProperty("hao_id", s(a, "id"));
            e.addProperty("pn", s(a, "title", ""));
            e.addProperty("jsm", OwnerWalletEndpoints.roleName(store, s(a, "id")));
            e.addProperty("game_id", s(a, "game_id"));
            e.addProperty("game_name", s(place, "game_name", ""));
            e.addProperty("zone_name", s(place, "zone_name", ""));
            e.addProperty("server_name", s(place, "server_name", ""));
            e.addProperty("game_img_url", s(place, "game_img_url", ""));
            e.addProperty("pmoney", money(a, "pmoney").toPlainString());
            e.addProperty("bzmoney", money(a, "deposit").toPlainString());
            e.addProperty("dingdan_pm", money(o, "money").toPlainString());
            e.addProperty("dingdan_zq", s(o, "hours", ""));
            e.addProperty("zuke_userid", s(renter, "userid", ""));
            e.addProperty("issue_id", s(issue, "id"));
            e.addProperty("issue_descr", s(issue, "descr"));
            e.addProperty("is_valid", "1");
            out.add(e);
        }
        c.ok("", out);
    }

    private static void holidayConfig(Call c) {
        JsonObject h = block(c.store(), "holiday");
        JsonObject b = new JsonObject();
        b.addProperty("recommentGetCash", money(h, "cashPerInvite").toPlainString());
        b.addProperty("recommentGetRedPacket", money(h, "redPacketPerInvite").toPlainString());
        c.ok("", b);
    }

    /** An invitee counts (earns the inviter the cash) once he has finished a rental. */
    private static BigDecimal inviteCash(Store store, JsonObject invite) {
        for (JsonObject o : store.where("orders", "renter", s(invite, "invitee"))) {
            if ("finished".equals(s(o, "state"))) {
                return money(block(store, "holiday"), "cashPerInvite");
            }
        }
        return BigDecimal.ZERO.setScale(2);
    }

    private static void holidayLink(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonObject inv : store.where("holidayInvites", "inviter", l(user, "id"))) {
            sum = sum.add(inviteCash(store, inv));
        }
        JsonObject b = new JsonObject();
        b.addProperty("recommentLink", s(block(store, "holiday"), "linkBase", "") + s(user, "id"));
        b.addProperty("myAwardCash", sum.toPlainString());
        c.ok("", b);
    }

    private static void holidayInvites(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> rows = new ArrayList<>(store.where("holidayInvites", "inviter", l(user, "id")));
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject inv : Call.page(rows, c.intParam("page", 1), 10)) {
            JsonObject invitee = store.userById(l(inv, "invitee"));
            BigDecimal cash = inviteCash(store, inv);
            JsonObject e = new JsonObject();
            e.addProperty("id", s(inv, "id"));
            e.addProperty("uid", s(user, "id"));
            e.addProperty("userid", s(invitee, "userid", ""));
            e.addProperty("anli_uid", s(inv, "invitee"));
            e.addProperty("cash_anli", cash.toPlainString());
            e.addProperty("is_valid", cash.signum() > 0 ? "1" : "0");
            e.addProperty("addtime", s(inv, "time", ""));
            e.addProperty("add_time", s(inv, "time", ""));
            list.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("limit_message", "");
        c.ok("", data);
    }

    // ---- 46. split red packet -------------------------------------------------------------------

    private static JsonObject splitConfig(Store store) {
        return block(store, "splitRed");
    }

    private static JsonArray members(JsonObject packet) {
        if (!packet.has("members")) {
            packet.add("members", new JsonArray());
        }
        return packet.getAsJsonArray("members");
    }

    private static long remainingSeconds(Store store, JsonObject packet) {
        long end = Store.parseTime(s(packet, "created")) + i(splitConfig(store), "hours", 24) * 3600_000L;
        return Math.max(0, (end - Store.now()) / 1000);
    }

    /** The share of the n-th member (0 the leader): the leader's part, the rest split evenly. */
    private static int share(Store store, int n) {
        JsonObject cfg = splitConfig(store);
        int amount = i(cfg, "amount", 0);
        int leader = i(cfg, "leaderShare", 0);
        int size = i(cfg, "members", 4);
        return n == 0 ? leader : (amount - leader) / (size - 1);
    }

    private static int startsLeft(Store store, JsonObject user) {
        return Math.max(0, i(splitConfig(store), "startsPerUser", 1) - store.where("splitReds", "leader", l(user, "id")).size());
    }

    private static JsonObject packetBean(Store store, JsonObject packet, JsonObject user) {
        JsonObject cfg = splitConfig(store);
        JsonObject leader = store.userById(l(packet, "leader"));
        JsonObject b = new JsonObject();
        b.addProperty("frp_id", s(packet, "id"));
        b.addProperty("initiator_nickname", s(leader, "nickname", ""));
        b.addProperty("amount", String.valueOf(i(cfg, "amount", 0)));
        b.addProperty("status", i(packet, "status", 0));
        b.addProperty("remaining_time", i(packet, "status", 0) == 0 ? remainingSeconds(store, packet) : 0);
        b.addProperty("start_date", s(cfg, "start", ""));
        b.addProperty("end_date", s(cfg, "end", ""));
        b.addProperty("cur_user_is_leader", l(packet, "leader") == l(user, "id"));
        b.addProperty("cur_user_allow_send_num", startsLeft(store, user));
        JsonArray info = new JsonArray();
        String mine = "0";
        for (JsonElement e : members(packet)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject u = store.userById(l(m, "uid"));
            JsonObject row = new JsonObject();
            row.addProperty("participant_uid", s(m, "uid"));
            row.addProperty("split_get_amount", s(m, "amount"));
            row.addProperty("is_leader", l(m, "uid") == l(packet, "leader"));
            row.addProperty("participant_avatar", s(u, "head_img", ""));
            info.add(row);
            if (l(m, "uid") == l(user, "id")) {
                mine = s(m, "amount");
            }
        }
        b.addProperty("cur_user_get_amount", mine);
        b.add("splitInfo", info);
        return b;
    }

    /** A running packet whose time is over turns expired (2); true after answering 105 for an expired one. */
    private static boolean expired(Call c, JsonObject packet, JsonObject user) {
        if (i(packet, "status", 0) == 0 && remainingSeconds(c.store(), packet) == 0) {
            packet.addProperty("status", 2);
        }
        if (i(packet, "status", 0) == 2) {
            c.json(105, "红包已过期", packetBean(c.store(), packet, user));
            return true;
        }
        return false;
    }

    /** The user joins the packet with the next member's share. */
    private static void join(Store store, JsonObject packet, JsonObject user) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", l(user, "id"));
        m.addProperty("amount", String.valueOf(share(store, members(packet).size())));
        m.addProperty("time", Store.timeText(Store.now()));
        members(packet).add(m);
    }

    private static boolean campaignOver(Call c) {
        JsonObject cfg = splitConfig(c.store());
        long end = Store.parseTime(s(cfg, "end"));
        if (end > 0 && Store.now() > end + 86_399_999L) {
            c.json(113, "本期拆红包活动已结束", null);
            return true;
        }
        return false;
    }

    static JsonObject userByAppKey(Call c) {
        JsonObject user = c.store().userByToken(c.param("appukey"));
        if (user == null) {
            throw new Call.LoggedOut();
        }
        return user;
    }

    /** The user's latest packet as leader: 101 when he has none yet, 105 when it ran out unfilled. */
    private static void myRedPacket(Call c) {
        Store store = c.store();
        JsonObject user = userByAppKey(c);
        if (campaignOver(c)) {
            return;
        }
        List<JsonObject> mine = store.where("splitReds", "leader", l(user, "id"));
        if (mine.isEmpty()) {
            c.json(101, "您还没有发起拆红包", null);
            return;
        }
        JsonObject packet = mine.get(mine.size() - 1);
        if (expired(c, packet, user)) {
            return;
        }
        c.json(200, "", packetBean(store, packet, user));
    }

    /**
     * A friend opens the packet frpId: he joins it with the next share; the member that fills it
     * completes it, and every member then gets his share as a red packet.
     */
    private static void joinRedPacket(Call c) {
        Store store = c.store();
        JsonObject user = userByAppKey(c);
        if (campaignOver(c)) {
            return;
        }
        JsonObject packet = store.find("splitReds", "id", c.param("frpId"));
        if (packet == null) {
            c.json(102, "红包不存在", null);
            return;
        }
        JsonArray members = members(packet);
        for (JsonElement e : members) {
            if (l(e.getAsJsonObject(), "uid") == l(user, "id")) {
                c.json(200, "", packetBean(store, packet, user));
                return;
            }
        }
        if (expired(c, packet, user)) {
            return;
        }
        int size = i(splitConfig(store), "members", 4);
        if (i(packet, "status", 0) != 0 || members.size() >= size) {
            c.json(102, "红包已被拆完", null);
            return;
        }
        join(store, packet, user);
        if (members.size() >= size) {
            packet.addProperty("status", 1);
            JsonObject cfg = splitConfig(store);
            for (JsonElement e : members) {
                store.giveRedPacket(l(e.getAsJsonObject(), "uid"), "拆红包", money(e.getAsJsonObject(), "amount").toPlainString(),
                        money(cfg, "minUse").toPlainString(), Store.now() + i(cfg, "redPacketDays", 7) * 86_400_000L);
            }
        }
        c.json(200, "", packetBean(store, packet, user));
    }

    /** Starts a packet with the user as leader: 110 while one runs, 111 when no starts are left. */
    private static void startRedPacket(Call c) {
        Store store = c.store();
        JsonObject user = userByAppKey(c);
        if (campaignOver(c)) {
            return;
        }
        for (JsonObject p : store.where("splitReds", "leader", l(user, "id"))) {
            if (i(p, "status", 0) == 0 && remainingSeconds(store, p) > 0) {
                c.json(110, "您已有进行中的红包，邀请好友来拆吧", null);
                return;
            }
        }
        if (startsLeft(store, user) < 1) {
            c.json(111, "本期活动您的参与次数已用完", null);
            return;
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("leader", l(user, "id"));
        packet.addProperty("created", Store.timeText(Store.now()));
        packet.addProperty("status", 0);
        join(store, packet, user);
        store.insert("splitReds", packet);
        c.json(200, "", packetBean(store, packet, user));
    }

    /** The latest shares of completed packets, for the scrolling banner. */
    private static void splitWinners(Call c) {
        Store store = c.store();
        userByAppKey(c);
        JsonArray out = new JsonArray();
        List<JsonObject> packets = store.table("splitReds");
        for (int k = packets.size() - 1; k >= 0 && out.size() < 20; k--) {
            if (i(packets.get(k), "status", 0) != 1) {
                continue;
            }
            for (JsonElement e : members(packets.get(k))) {
                JsonObject u = store.userById(l(e.getAsJsonObject(), "uid"));
                JsonObject row = new JsonObject();
                row.addProperty("money", s(e.getAsJsonObject(), "amount"));
                row.addProperty("img", s(u, "head_img", ""));
                out.add(row);
            }
        }
        c.json(200, "", out);
    }

    /**
     * SplitHitoryBean rows, newest packet first: type 1 the members of packets the user started,
     * type 2 his share of others' packets; the type asked for, or both.
     */
    private static void splitHistory(Call c) {
        Store store = c.store();
        JsonObject user = userByAppKey(c);
        String type = c.param("type", "");
        JsonArray out = new JsonArray();
        List<JsonObject> packets = store.table("splitReds");
        for (int k = packets.size() - 1; k >= 0; k--) {
            JsonObject p = packets.get(k);
            boolean lead = l(p, "leader") == l(user, "id");
            String status = i(p, "status", 0) == 1 ? "success" : remainingSeconds(store, p) == 0 ? "fail" : "running";
            for (JsonElement e : members(p)) {
                JsonObject m = e.getAsJsonObject();
                int rowType = lead ? 1 : l(m, "uid") == l(user, "id") ? 2 : 0;
                if (rowType == 0 || !type.isEmpty() && !type.equals(String.valueOf(rowType))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("frp_id", s(p, "id"));
                row.addProperty("type", rowType);
                row.addProperty("nickName", s(store.userById(rowType == 1 ? l(m, "uid") : l(p, "leader")), "nickname", ""));
                row.addProperty("hb_amount", s(m, "amount"));
                row.addProperty("hb_receive_time", s(m, "time"));
                row.addProperty("status", status);
                row.addProperty("failReason", "红包未在" + i(splitConfig(store), "hours", 24) + "小时内拆完");
                out.add(row);
            }
        }
        c.json(200, "", out);
    }

    private static void bindWechat(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String unionid = c.param("unionid");
        if (unionid == null) {
            c.fail("微信授权失败");
            return;
        }
        JsonObject other = store.find("users", "wx_unionid", unionid);
        if (other != null && l(other, "id") != l(user, "id")) {
            c.fail("该微信已绑定其他账号");
            return;
        }
        user.addProperty("wx_unionid", unionid);
        c.ok("绑定成功", "");
    }

    // ---- 71. campaign pages, 至尊VIP --------------------------------------------------------------

    /** The page of data/activity named by the path's last part (".html" added when it has none). */
    private static void activityPage(Call c) throws IOException {
        String name = c.path().substring(c.path().lastIndexOf('/') + 1);
        File page = new File(c.store().source().getAbsoluteFile().getParentFile(), "activity/" + (name.endsWith(".html") ? name : name + ".html"));
        if (!page.isFile()) {
            c.json(404, 0, "页面不存在", null);
            return;
        }
        c.html(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * 至尊VIP专区 of the token's user: member until when, or not. Its link opens the app's pay
     * dialog (toPay), which hands the page payPwd; the page then buys the first VIP combo with that
     * password (showing a refusal's message) and tells the app the card is open (cxkOpenSuccess).
     */
    private static void vipCardPage(Call c) {
        JsonObject user = c.requireUser();
        String end = s(user, "vip_expire");
        boolean member = AccountEndpoints.vipEnd(user) > Store.now();
        JsonObject combo = Store.array(c.store().block("rent"), "vipCombos").get(0).getAsJsonObject();
        c.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>至尊VIP专区</title></head><body><h3>至尊VIP专区</h3><p>"
                + (member ? "您是至尊VIP会员，有效期至" + end : end == null ? "您还不是至尊VIP会员" : "您的至尊VIP会员已于" + end + "到期")
                + "</p><p><a href=\"javascript:android.toPay()\">" + (member ? "续费" : "开通") + s(combo, "combo_name") + "（" + s(combo, "cost") + "元）</a></p>"
                + "<p><a href=\"javascript:android.guiZe()\">活动规则</a></p><script>function payPwd(p){var x=new XMLHttpRequest();"
                + "x.open('POST','/appv3/vipUser/vipBuy');x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);if(r.status==1){android.cxkOpenSuccess('success');location.reload();}else{alert(r.message);}};"
                + "x.send('token=" + c.param("token") + "&combo_id=" + s(combo, "combo_id") + "&password='+encodeURIComponent(p));}</script></body></html>");
    }
}
