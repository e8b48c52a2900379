package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.s;

/**
 * Owner, wallet and points jobs (JOBS.md D, E, F). Owner: releasing an account, my listed
 * accounts and their settings, rent-out order detail (cancel a booking, blacklist the renter),
 * replying to a review, handling a complaint myself, the blacklist, insurance claims, the SMS
 * pack promotion. Wallet: recharge orders (created unpaid: no payment can be made from here, so
 * every recharge stays unpaid), withdrawal through the pay password, fund statistics, binding
 * Alipay, the pay password, red packets. Points: daily sign-in and its gift draw, the points log,
 * the points mall (detail, address, redeem).
 * Statuses the app reads: 1 success, 0 refused (message shown), -1 logged out; the promotion
 * purchase also 2019021101 wrong pay password, 2019021102 none set, 2030 balance too low.
 * /Appv2/Pay/pay and /Appv2/Pay/lakaPayResult are shared with RentEndpoints (orders): only
 * recharges (pay_source 201) are handled here, anything else gets RentEndpoints' answer.
 */
final class OwnerWalletEndpoints {

    private OwnerWalletEndpoints() {
    }

    static void register(StubServer server) {
        // D. owner
        server.route("/Appv2/User/accountRentCount", OwnerWalletEndpoints::accountCounts);
        server.route("/Appv2/User/accountRentList", OwnerWalletEndpoints::accountList);
        server.route("/Appv2/User/accountRentSet", OwnerWalletEndpoints::ownerSettings);
        server.route("/Appv2/User/sellerSelfDeal", OwnerWalletEndpoints::sellerSelfDeal);
        server.route("/Appv2/User/leaseOrderDetail", OwnerWalletEndpoints::leaseOrderDetail);
        server.route("/Appv2/Rent/cancelOrderSaler", OwnerWalletEndpoints::cancelOrderByOwner);
        server.route("/Appv2/Account/addBlackList", OwnerWalletEndpoints::addBlackList);
        server.route("/Appv2/Account/delBlackList", OwnerWalletEndpoints::delBlackList);
        server.route("/Appv2/User/appraiseExplainDo", OwnerWalletEndpoints::replyToReview);
        server.route("/Appv2/User/leaseOrderDetailV2", OwnerWalletEndpoints::complainedOrderDetail);
        server.route("/Appv2/User/complainSelfDeal", OwnerWalletEndpoints::selfDealComplaint);
        server.route("/Appv2/Userhmd/blackList", OwnerWalletEndpoints::myBlacklist);
        server.route("/Appv2/User/claimList", OwnerWalletEndpoints::insuranceClaims);
        server.route("/Appv2/Userhmd/removeBlack", OwnerWalletEndpoints::removeFromBlacklist);
        server.route("/Appv2/Account/safeTips", OwnerWalletEndpoints::releaseSafeTips);
        server.route("/Appv2/Account/addAccountdo", OwnerWalletEndpoints::releaseAccount);
        server.route("/Appv2/User/buySms", OwnerWalletEndpoints::smsPackPrice);
        server.route("/Appv2/User/buySmsDo", OwnerWalletEndpoints::buySmsPack);
        server.route("/appv2/user/getUserMoney", OwnerWalletEndpoints::userMoney);
        // F. points
        server.route("/Appv3/VipUserClub/signIn", OwnerWalletEndpoints::signIn);
        server.route("/Appv3/VipUserClub/getSignList", OwnerWalletEndpoints::signList);
        server.route("/Appv3/VipUserClub/lottery", OwnerWalletEndpoints::lottery);
        server.route("/Appv3/VipUserClub/scoreLogList", OwnerWalletEndpoints::scoreLog);
        server.route("/Appv3/VipScoreShop/index", OwnerWalletEndpoints::mallIndex);
        server.route("/Appv3/VipScoreShop/productList", OwnerWalletEndpoints::productList);
        server.route("/Appv3/VipScoreShop/detail", OwnerWalletEndpoints::productDetail);
        server.route("/Appv3/VipScoreShop/addressInfo", OwnerWalletEndpoints::addressInfo);
        server.route("/Appv3/VipScoreShop/doPay", OwnerWalletEndpoints::redeem);
        // E. wallet
        server.route("/Appv2/Funds/getRechargeHbShowNew", OwnerWalletEndpoints::rechargePresets);
        server.route("/Appv2/Pay/payWay2", OwnerWalletEndpoints::payWays);
        server.route("/Appv2/Pay/pay", OwnerWalletEndpoints::createPayOrder);
        server.route("/Appv2/Pay/lakaPayResult", OwnerWalletEndpoints::payResult);
        server.route("/Appv2/Funds/getBankList", OwnerWalletEndpoints::withdrawTypes);
        server.route("/Appv2/Funds/withDraw", OwnerWalletEndpoints::withdraw);
        server.route("/Appv2/Funds/FundsStatistics", OwnerWalletEndpoints::fundStatistics);
        server.route("/Appv2/Funds/financialDetail", c -> statement(c, null));
        server.route("/Appv2/Funds/leaseFinance", c -> statement(c, "income"));
        server.route("/Appv2/Funds/rentFinance", c -> statement(c, "rent"));
        server.route("/Appv2/Funds/rechargeRecord", c -> statement(c, "recharge"));
        server.route("/Appv2/Funds/withDrawRecord", c -> statement(c, "withdraw"));
        server.route("/Appv2/Funds/backfee", c -> statement(c, "backfee"));
        server.route("/Appv2/User/getBindAlipaySmsCode", OwnerWalletEndpoints::alipaySmsCode);
        server.route("/Appv2/User/setBindAlipay", OwnerWalletEndpoints::bindAlipay);
        server.route("/Appv2/User/setPayPass", OwnerWalletEndpoints::setPayPassword);
        server.route("/Appv2/User/editPayPass", OwnerWalletEndpoints::editPayPassword);
        server.route("/Appv2/Hongbao/getCount", OwnerWalletEndpoints::redPacketCount);
        server.route("/Appv2/Hongbao/HongbaoList2", OwnerWalletEndpoints::redPacketList);
    }

    // ---- my listed accounts -------------------------------------------------------------------

    /** The app's haoStatus of an account state: 1 renting, 0 for rent, -2 in audit, -1 off, 2 complained, -3 rejected. */
    private static String haoStatus(JsonObject account) {
        switch (s(account, "state", "")) {
            case "renting":
                return "1";
            case "on":
                return "0";
            case "audit":
                return "-2";
            case "off":
                return "-1";
            case "complaint":
                return "2";
            case "rejected":
                return "-3";
            default:
                return "deleted";
        }
    }

    private static final String[] HAO_STATUS_TEXT = {"-3", "审核不通过", "-2", "待审核", "-1", "已下架", "0", "待租", "1", "出租中", "2", "投诉中"};

    private static String haoStatusText(String code) {
        for (int k = 0; k < HAO_STATUS_TEXT.length; k += 2) {
            if (HAO_STATUS_TEXT[k].equals(code)) {
                return HAO_STATUS_TEXT[k + 1];
            }
        }
        return "已删除";
    }

    private static List<JsonObject> ownAccounts(Call c, JsonObject user) {
        String key = c.param("keyWords");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : c.store().where("accounts", "owner", l(user, "id"))) {
            if (key == null || s(a, "id", "").equals(key) || s(a, "title", "").contains(key) || s(a, "role", "").contains(key)) {
                out.add(a);
            }
        }
        return out;
    }

    private static void accountCounts(Call c) {
        JsonObject user = c.requireUser();
        int all = 0;
        int deleted = 0;
        java.util.Map<String, Integer> n = new java.util.HashMap<>();
        for (JsonObject a : ownAccounts(c, user)) {
            all++;
            String st = haoStatus(a);
            if ("deleted".equals(st)) {
                deleted++;
            }
            n.merge(st, 1, Integer::sum);
        }
        JsonObject data = new JsonObject();
        data.addProperty("allCount", String.valueOf(all));
        data.addProperty("deleteCount", String.valueOf(deleted));
        data.addProperty("onRentCount", String.valueOf(n.getOrDefault("1", 0)));
        data.addProperty("forRentCount", String.valueOf(n.getOrDefault("0", 0)));
        data.addProperty("forAuditCount", String.valueOf(n.getOrDefault("-2", 0)));
        data.addProperty("offRentCount", String.valueOf(n.getOrDefault("-1", 0)));
        data.addProperty("tsCount", String.valueOf(n.getOrDefault("2", 0)));
        data.addProperty("unAuditCount", String.valueOf(n.getOrDefault("-3", 0)));
        c.ok("", data);
    }

    private static JsonObject gameNames(Store store, JsonObject row) {
        JsonObject names = new JsonObject();
        JsonObject game = store.find("games", "id", s(row, "game_id"));
        if (game == null) {
            return names;
        }
        names.addProperty("game", s(game, "title"));
        for (JsonElement z : Store.array(game, "zones")) {
            JsonObject zone = z.getAsJsonObject();
            if (s(zone, "id", "").equals(s(row, "zone_id"))) {
                names.addProperty("zone", s(zone, "name"));
                for (JsonElement sv : Store.array(zone, "servers")) {
                    if (s(sv.getAsJsonObject(), "id", "").equals(s(row, "server_id"))) {
                        names.addProperty("server", s(sv.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return names;
    }

    private static void accountList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String want = c.param("haoStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : ownAccounts(c, user)) {
            String st = haoStatus(a);
            if (!"deleted".equals(st) && (want == null || want.equals(st))) {
                rows.add(a);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : c.page(rows, 10)) {
            JsonObject names = gameNames(store, a);
            JsonObject e = new JsonObject();
            e.addProperty("id", s(a, "id"));
            e.addProperty("pn", s(a, "title"));
            e.addProperty("jsm", s(a, "role", ""));
            e.addProperty("pmoney", money(a, "pmoney"));
            e.addProperty("bzmoney", money(a, "deposit"));
            e.addProperty("zt", Integer.parseInt(haoStatus(a)));
            e.addProperty("haoZtMap", haoStatusText(haoStatus(a)));
            e.addProperty("game_name", s(names, "game"));
            e.addProperty("game_zone_name", s(names, "zone"));
            e.addProperty("game_server_name", s(names, "server"));
            e.addProperty("rankTop", s(a, "rank_top", "0"));
            e.addProperty("offline", i(a, "offline", 0));
            list.add(e);
        }
        c.ok("", list);
    }

    private static JsonObject settingsOf(Store store, JsonObject user) {
        JsonObject set = store.find("ownerSettings", "user", l(user, "id"));
        if (set == null) {
            set = new JsonObject();
            set.addProperty("user", l(user, "id"));
            set.addProperty("tsDealType", "0");
            set.addProperty("offline", "0");
            set.addProperty("rentCancelPercent", "0");
            set.addProperty("imStatus", "close");
            store.insert("ownerSettings", set);
        }
        return set;
    }

    private static void ownerSettings(Call c) {
        JsonObject user = c.requireUser();
        JsonObject set = settingsOf(c.store(), user);
        JsonObject data = new JsonObject();
        data.addProperty("tsDealType", s(set, "tsDealType"));
        data.addProperty("offline", s(set, "offline"));
        data.addProperty("offlineCue", "");
        data.addProperty("rentCancelPercent", s(set, "rentCancelPercent"));
        // Only merchants (sale_level 3 and up) may answer renters over IM.
        data.addProperty("isAllowCurUserSet", i(user, "sale_level", 0) >= 3 ? "1" : "0");
        data.addProperty("curUserSetResult", "open".equals(s(set, "imStatus")) ? "1" : "0");
        c.ok("", data);
    }

    /** type 1: the owner handles complaints against the accounts himself; 0: the platform does. */
    private static void sellerSelfDeal(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            c.fail("参数错误");
            return;
        }
        settingsOf(c.store(), user).addProperty("tsDealType", type);
        c.ok("1".equals(type) ? "已开启自助处理投诉" : "已关闭自助处理投诉", null);
    }

    // ---- complaints against my accounts ---------------------------------------------------------

    private static JsonObject complaintRow(JsonObject t, JsonObject order, Store store) {
        JsonObject renter = store.userById(l(t, "user"));
        JsonObject e = new JsonObject();
        e.addProperty("id", s(t, "id"));
        e.addProperty("did", s(order, "id"));
        e.addProperty("t", s(t, "time"));
        e.addProperty("ruserid", s(renter, "userid", ""));
        e.addProperty("lx", s(t, "kind", ""));
        e.addProperty("re", s(t, "reason", ""));
        e.addProperty("seller_deal_status", i(t, "seller_deal_status", 0));
        e.addProperty("plat_involve", i(t, "plat_involve", 0));
        e.addProperty("zt", i(t, "zt", 0));
        e.addProperty("ts_deal_type", 2);
        e.addProperty("ly", s(t, "deal_msg", ""));
        return e;
    }

    /** A complained order of mine with its complaint (tsid), for handling it myself. */
    private static void complainedOrderDetail(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = RentEndpoints.orderOf(c, user, "owner");
        if (order == null) {
            return;
        }
        JsonObject t = store.find("complaints", "id", c.param("tsid"));
        if (t == null || l(t, "order") != l(order, "id")) {
            c.fail("投诉不存在");
            return;
        }
        JsonObject account = store.find("accounts", "id", s(order, "account_id"));
        JsonObject names = gameNames(store, account == null ? order : account);
        JsonObject d = new JsonObject();
        d.addProperty("id", s(order, "id"));
        d.addProperty("act_id", s(order, "account_id"));
        d.addProperty("pn", s(account, "title", ""));
        d.addProperty("game_name", s(names, "game"));
        d.addProperty("game_zone_name", s(names, "zone"));
        d.addProperty("game_server_name", s(names, "server"));
        d.addProperty("statusMap", "投诉中");
        d.addProperty("pm", money(order, "money"));
        d.addProperty("bzmoney", money(account, "deposit"));
        d.addProperty("rent_hours", i(order, "hours", 0));
        d.addProperty("stimer", s(order, "start"));
        d.addProperty("etimer", s(order, "end"));
        d.addProperty("curTime", Store.timeText(Store.now()));
        d.addProperty("unlock_code", "");
        JsonArray ts = new JsonArray();
        ts.add(complaintRow(t, order, store));
        d.add("tsList", ts);
        d.add("tsTypeList", new JsonArray());
        c.ok("", d);
    }

    /**
     * The owner's own handling of a complaint: how much rent goes back (at most what was paid)
     * and whether the deposit is kept; the renter then accepts or refuses it.
     */
    private static void selfDealComplaint(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject t = store.find("complaints", "id", c.param("id"));
        if (t == null || l(t, "owner") != l(user, "id")) {
            c.fail("投诉不存在");
            return;
        }
        if (i(t, "seller_deal_status", 0) > 1 || i(t, "plat_involve", 0) != 0 || i(t, "zt", 0) != 0) {
            c.fail("该投诉已不能自主处理");
            return;
        }
        JsonObject order = store.find("orders", "id", s(t, "order"));
        BigDecimal back = amount(c, "moneyReturn");
        if (back == null || back.signum() < 0 || back.compareTo(money(order, "money")) > 0) {
            c.fail("本订单最多返还" + money(order, "money").toPlainString() + "元");
            return;
        }
        t.addProperty("seller_deal_status", 2);
        t.addProperty("money_return", back.toPlainString());
        t.addProperty("deposit_kept", "0".equals(c.param("bzmoneySeize")) ? 1 : 0);
        t.addProperty("deal_msg", c.param("dealMsg", ""));
        t.addProperty("deal_time", Store.timeText(Store.now()));
        c.ok("处理方案已提交，等待租客确认", "");
    }

    // ---- insurance claims -----------------------------------------------------------------------

    private static void insuranceClaims(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> rows = new ArrayList<>(store.where("claims", "owner", l(user, "id")));
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject cl : Call.page(rows, c.intParam("page", 1), 10)) {
            JsonObject order = store.find("orders", "id", s(cl, "order"));
            JsonObject account = store.find("accounts", "id", s(cl, "account_id"));
            JsonObject names = gameNames(store, account == null ? new JsonObject() : account);
            boolean paid = "paid".equals(s(cl, "state"));
            JsonObject e = new JsonObject();
            e.addProperty("id", s(cl, "id"));
            e.addProperty("order_id", s(order, "orderno", s(cl, "order")));
            e.addProperty("hid", s(cl, "account_id"));
            e.addProperty("pn", s(account, "title", ""));
            e.addProperty("jsm", s(account, "role", ""));
            e.addProperty("game_name", s(names, "game"));
            e.addProperty("game_zone_name", s(names, "zone"));
            e.addProperty("game_server_name", s(names, "server"));
            e.addProperty("pay_money", money(cl, "pay_money"));
            e.addProperty("status", paid ? "1" : "0");
            e.addProperty("statusMap", paid ? "已补偿" : "审核中");
            e.addProperty("claim_desc", s(cl, "desc", ""));
            e.addProperty("remark", s(cl, "remark", ""));
            e.addProperty("add_time", s(cl, "time"));
            list.add(e);
        }
        c.ok("", list);
    }

    // ---- blacklist management -----------------------------------------------------------------

    /** The renters this owner has blacklisted, newest first, with their masked user names. */
    private static void myBlacklist(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> rows = new ArrayList<>(store.where("blacklist", "owner", l(user, "id")));
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject b : c.page(rows, 10)) {
            JsonObject renter = store.userById(l(b, "user"));
            String name = s(renter, "userid", "");
            JsonObject e = new JsonObject();
            e.addProperty("id", s(b, "id"));
            e.addProperty("buserid", s(b, "user"));
            e.addProperty("buserid_str", name.length() <= 2 ? name + "***" : name.substring(0, 2) + "***" + name.substring(name.length() - 1));
            e.addProperty("remark", s(b, "reason", ""));
            e.addProperty("t", s(b, "time"));
            e.addProperty("userdj", i(renter, "level", 1));
            e.addProperty("in_my_black_list", 1);
            list.add(e);
        }
        c.ok("", list);
    }

    private static void removeFromBlacklist(Call c) {
        removeBlack(c, "id", "已将该用户移出黑名单");
    }

    /** Drops one of the owner's blacklist entries, named by the parameter. */
    private static void removeBlack(Call c, String param, String done) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject b = store.find("blacklist", "id", c.param(param));
        if (b == null || l(b, "owner") != l(user, "id")) {
            c.fail("黑名单记录不存在");
            return;
        }
        store.table("blacklist").remove(b);
        c.ok(done, "");
    }

    /** The owner's one reply to the renter's review of an order (5 to 150 characters). */
    private static void replyToReview(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = RentEndpoints.orderOf(c, user, "owner");
        if (order == null) {
            return;
        }
        JsonObject review = store.find("appraises", "order", l(order, "id"));
        if (review == null) {
            c.fail("该订单暂无评价");
            return;
        }
        if (s(review, "explain") != null) {
            c.fail("您已回复过该评价");
            return;
        }
        String text = c.param("aprContent", "");
        if (text.length() < 5 || text.length() > 150) {
            c.fail("回复内容需在5到150字之间");
            return;
        }
        review.addProperty("explain", text);
        review.addProperty("explain_time", Store.timeText(Store.now()));
        c.ok("回复成功", "");
    }

    // ---- release an account -------------------------------------------------------------------

    private static JsonObject listedBefore(Store store, String gameId, String gameAccount) {
        if (gameAccount == null) {
            return null;
        }
        for (JsonObject a : store.where("accounts", "game_id", gameId)) {
            if (gameAccount.equals(s(a, "zh"))) {
                return a;
            }
        }
        return null;
    }

    /** Status 1 with a tip (the app shows it before going on) when the game account was listed before. */
    private static void releaseSafeTips(Call c) {
        c.requireUser();
        if (listedBefore(c.store(), c.param("gid"), c.param("gameAccount")) != null) {
            c.ok("该游戏账号已在平台发布过，请确认账号归您本人所有", null);
            return;
        }
        c.json(0, "", null);
    }

    /**
     * A new listing (DetailMessageActivity's submit): the game, zone and server must match, the
     * title, account and password be given, the price reach config.releaseMinPrice and the
     * hours be in order; the account then waits for audit. The answer's data is its shelf id.
     */
    private static void releaseAccount(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String gameId = c.param("gameId");
        JsonObject game = store.find("games", "id", gameId);
        JsonObject zone = null;
        JsonObject server = null;
        for (JsonElement z : Store.array(game, "zones")) {
            if (s(z.getAsJsonObject(), "id", "").equals(c.param("zoneId"))) {
                zone = z.getAsJsonObject();
                for (JsonElement sv : Store.array(zone, "servers")) {
                    if (s(sv.getAsJsonObject(), "id", "").equals(c.param("serverId"))) {
                        server = sv.getAsJsonObject();
                    }
                }
            }
        }
        if (game == null || zone == null || server == null) {
            c.fail("请选择正确的游戏区服");
            return;
        }
        if (c.param("title") == null) {
            c.fail("请填写货架标题");
            return;
        }
        if (c.param("gameAccount") == null || c.param("gamePassword") == null) {
            c.fail("请填写游戏账号和密码");
            return;
        }
        if (listedBefore(store, gameId, c.param("gameAccount")) != null) {
            c.fail("该游戏账号已发布，请勿重复发布");
            return;
        }
        BigDecimal price = amount(c, "rentAPH");
        if (price == null) {
            c.fail("请填写正确的租金");
            return;
        }
        BigDecimal min = new BigDecimal(s(store.config(), "releaseMinPrice", "1.00"));
        if (price.compareTo(min) < 0) {
            c.fail("时租不能低于" + min.toPlainString() + "元");
            return;
        }
        int minH = c.intParam("minH", 1);
        int maxH = c.intParam("maxH", 0);
        if (minH < 1 || maxH < minH) {
            c.fail("最短租期不能大于最长租期");
            return;
        }
        JsonObject a = new JsonObject();
        a.addProperty("owner", l(user, "id"));
        a.addProperty("game_id", l(game, "id"));
        a.addProperty("zone_id", l(zone, "id"));
        a.addProperty("server_id", l(server, "id"));
        a.addProperty("title", c.param("title"));
        a.addProperty("role", c.param("roleName", ""));
        a.addProperty("zh", c.param("gameAccount"));
        a.addProperty("mm", c.param("gamePassword"));
        a.addProperty("pmoney", price.toPlainString());
        a.addProperty("tejia_pmoney", "0.00");
        BigDecimal deposit = amount(c, "depositAmount");
        a.addProperty("deposit", (deposit == null ? BigDecimal.ZERO.setScale(2) : deposit).toPlainString());
        a.addProperty("min_hours", minH);
        a.addProperty("max_hours", maxH);
        a.addProperty("bespeak", c.intParam("bespeakAllow", 0));
        a.addProperty("state", "audit");
        a.addProperty("time", Store.timeText(Store.now()));
        store.insert("accounts", a);
        c.ok("发布成功，请等待审核", s(a, "id"));
    }

    /** A money parameter with two decimals, or null when absent or not a number. */
    private static BigDecimal amount(Call c, String param) {
        try {
            return new BigDecimal(c.param(param, "")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- promotion services: SMS pack ------------------------------------------------------------

    private static void smsPackPrice(Call c) {
        JsonObject user = c.requireUser();
        JsonObject sms = c.store().block("smsPack");
        JsonObject data = new JsonObject();
        data.addProperty("sms_amt", s(sms, "price", "0.05"));
        data.addProperty("jkx_usermoney", money(user, "money").toPlainString());
        data.addProperty("buyMin", i(sms, "buyMin", 10));
        c.ok("", data);
    }

    /** The balance as text, as the promotion screens read it before asking for the pay password. */
    private static void userMoney(Call c) {
        JsonObject user = c.requireUser();
        JsonObject data = new JsonObject();
        data.addProperty("userMoney", money(user, "money").toPlainString());
        c.ok("", data);
    }

    /**
     * Buys SMS notices for amount yuan from the balance, through the pay password (or without it
     * when the user turned the check off): 2019021102 no pay password yet, 2019021101 wrong one,
     * 2030 balance too low.
     */
    private static void buySmsPack(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject sms = store.block("smsPack");
        BigDecimal amount = amount(c, "amount");
        if (amount == null || amount.compareTo(new BigDecimal(i(sms, "buyMin", 10))) < 0) {
            c.fail("最少购买" + i(sms, "buyMin", 10) + "元");
            return;
        }
        if ((i(user, "rent_verify", 1) != 0 || c.param("password") != null) && RentEndpoints.payPasswordRefused(c, user)) {
            return;
        }
        BigDecimal balance = money(user, "money");
        if (balance.compareTo(amount) < 0) {
            c.json(2030, "余额不足，请先充值", null);
            return;
        }
        int count = amount.divide(new BigDecimal(s(sms, "price", "0.05")), 0, RoundingMode.DOWN).intValue();
        BigDecimal left = balance.subtract(amount);
        user.addProperty("money", left.toPlainString());
        user.addProperty("sms_count", i(user, "sms_count", 0) + count);
        store.moneyRecord(user, "service", amount.negate(), left, "购买短信通知" + count + "条");
        c.ok("购买成功，获得短信" + count + "条", null);
    }

    // ---- rent-out orders ----------------------------------------------------------------------

    /** order_status of the lease lists: 0 normal (renting or booked), 1 complained, 2 finished, 3 cancelled. */
    private static int orderStatus(JsonObject order) {
        int code = RentEndpoints.statusCode(order);
        // An unbooked order (4) counts as normal here.
        return code == 4 ? 0 : code;
    }

    private static final String[] ORDER_STATUS_TEXT = {"租用中", "投诉中", "已完成", "已撤单"};

    private static void leaseOrderDetail(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = RentEndpoints.orderOf(c, user, "owner");
        if (order == null) {
            return;
        }
        JsonObject account = store.find("accounts", "id", s(order, "account_id"));
        JsonObject renter = store.userById(l(order, "renter"));
        JsonObject names = gameNames(store, account == null ? order : account);
        JsonObject black = null;
        for (JsonObject b : store.where("blacklist", "owner", l(user, "id"))) {
            if (l(b, "user") == l(order, "renter")) {
                black = b;
            }
        }
        boolean booked = "bespeak".equals(s(order, "state"));
        JsonObject d = new JsonObject();
        d.addProperty("id", s(order, "id"));
        d.addProperty("act_id", s(order, "account_id"));
        d.addProperty("userid", s(renter, "userid", ""));
        d.addProperty("huserid", s(user, "userid", ""));
        d.addProperty("pn", s(account, "title", ""));
        d.addProperty("pmoney", money(account, "pmoney").toPlainString());
        d.addProperty("bzmoney", money(account, "deposit"));
        d.addProperty("game_name", s(names, "game"));
        d.addProperty("game_zone_name", s(names, "zone"));
        d.addProperty("game_server_name", s(names, "server"));
        d.addProperty("stimer", s(order, "start"));
        d.addProperty("etimer", s(order, "end"));
        d.addProperty("rent_hours", i(order, "hours", 0));
        d.addProperty("order_status", orderStatus(order));
        d.addProperty("rent_way", booked ? 2 : 1);
        d.addProperty("statusMap", booked ? "预约中" : ORDER_STATUS_TEXT[orderStatus(order)]);
        d.addProperty("is_hmd", black == null ? 0 : 1);
        d.addProperty("hmdid", black == null ? 0 : l(black, "id"));
        d.addProperty("im_link_err", 1);
        JsonObject review = store.find("appraises", "order", l(order, "id"));
        // pj: 0 no review, 1 reviewed (the owner may reply), 2 replied.
        d.addProperty("pj", review == null ? 0 : s(review, "explain") == null ? 1 : 2);
        if (review != null) {
            JsonObject buyer = new JsonObject();
            buyer.addProperty("did", s(order, "id"));
            buyer.addProperty("n", s(review, "content"));
            buyer.addProperty("t", s(review, "time"));
            buyer.addProperty("f", i(review, "star", 5));
            d.add("buyerAppraise", buyer);
            if (s(review, "explain") != null) {
                JsonObject saler = new JsonObject();
                saler.addProperty("n", s(review, "explain"));
                saler.addProperty("t", s(review, "explain_time"));
                d.add("salerAppraise", saler);
            }
        }
        d.add("tsList", new JsonArray());
        d.add("tsTypeList", new JsonArray());
        c.ok("", d);
    }

    /** The owner cancels a booked order before it starts: the renter gets the money back. */
    private static void cancelOrderByOwner(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = RentEndpoints.orderOf(c, user, "owner");
        if (order == null) {
            return;
        }
        if (!"bespeak".equals(s(order, "state")) || Store.parseTime(s(order, "start")) <= Store.now()) {
            c.fail("只有未开始的预约订单可以取消");
            return;
        }
        order.addProperty("state", "cancelled");
        JsonObject renter = store.userById(l(order, "renter"));
        BigDecimal left = money(renter, "money").add(money(order, "money"));
        renter.addProperty("money", left.toPlainString());
        store.moneyRecord(renter, "refund", money(order, "money"), left, "号主取消预约订单 " + s(order, "orderno"));
        c.ok("订单已取消，租金已退还租客", "");
    }

    private static void addBlackList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = RentEndpoints.orderOf(c, user, "owner");
        if (order == null) {
            return;
        }
        String remark = c.param("remark");
        if (remark == null) {
            c.fail("请填写加入黑名单的原因");
            return;
        }
        for (JsonObject b : store.where("blacklist", "owner", l(user, "id"))) {
            if (l(b, "user") == l(order, "renter")) {
                c.fail("该租客已在黑名单中");
                return;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("owner", l(user, "id"));
        b.addProperty("user", l(order, "renter"));
        b.addProperty("order_id", s(order, "id"));
        b.addProperty("reason", remark);
        b.addProperty("time", Store.timeText(Store.now()));
        b.addProperty("alerted", 0);
        store.insert("blacklist", b);
        c.ok("已加入黑名单", s(b, "id"));
    }

    private static void delBlackList(Call c) {
        removeBlack(c, "blId", "已移出黑名单");
    }

    // ---- sign-in ------------------------------------------------------------------------------

    private static final long DAY = 86400L * 1000L;

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    private static int streak(Store store, long userId) {
        List<JsonObject> signs = store.where("signIns", "user", userId);
        long day = Store.parseTime(Store.today());
        if (!signedOn(signs, day)) {
            day -= DAY;
        }
        int n = 0;
        while (signedOn(signs, day)) {
            n++;
            day -= DAY;
        }
        return n;
    }

    private static boolean signedToday(Store store, long userId) {
        return signedOn(store.where("signIns", "user", userId), Store.parseTime(Store.today()));
    }

    private static boolean signedOn(List<JsonObject> signs, long day) {
        for (JsonObject s : signs) {
            if (Store.parseTime(s(s, "date")) == day) {
                return true;
            }
        }
        return false;
    }

    /** Score of the n-th day (1-based) of a 7-day cycle, from config.signScores. */
    private static int dayScore(Store store, int n) {
        JsonArray scores = Store.array(store.config(), "signScores");
        if (scores.size() == 0) {
            return 0;
        }
        return scores.get((n - 1) % scores.size()).getAsInt();
    }

    private static void addPoints(Store store, JsonObject user, int change, String reason) {
        user.addProperty("points", i(user, "points", 0) + change);
        JsonObject row = new JsonObject();
        row.addProperty("user", l(user, "id"));
        row.addProperty("change", change);
        row.addProperty("reason", reason);
        row.addProperty("time", Store.timeText(Store.now()));
        store.insert("points", row);
    }

    private static void signIn(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        long uid = l(user, "id");
        if (signedToday(store, uid)) {
            c.fail("今日已签到");
            return;
        }
        int day = streak(store, uid) + 1;
        int score = dayScore(store, day);
        JsonObject row = new JsonObject();
        row.addProperty("user", uid);
        row.addProperty("date", Store.today());
        store.insert("signIns", row);
        addPoints(store, user, score, "每日签到");
        JsonObject data = new JsonObject();
        data.addProperty("sign_id", signId(uid, day));
        data.addProperty("score", score);
        c.ok("签到成功", data);
    }

    /** The gift of day N of the user's current cycle: "uid-startDate-N". */
    private static String signId(long uid, int dayInStreak) {
        long cycleStart = Store.parseTime(Store.today()) - (long) ((dayInStreak - 1) % 7) * DAY;
        return uid + "-" + Store.timeText(cycleStart).substring(0, 10);
    }

    private static void signList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        long uid = l(user, "id");
        boolean today = signedToday(store, uid);
        int keep = streak(store, uid);
        int inCycle = keep == 0 ? 0 : (keep - 1) % 7 + 1;
        JsonObject data = new JsonObject();
        data.addProperty("today", Store.today());
        data.addProperty("is_sign_today", today ? 1 : 0);
        data.addProperty("keep_day", keep);
        data.addProperty("today_score", dayScore(store, today ? keep : keep + 1));
        JsonArray list = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject e = new JsonObject();
            e.addProperty("sign", d <= inCycle ? 1 : 0);
            e.addProperty("score", dayScore(store, d));
            list.add(e);
        }
        data.add("list", list);
        String cycle = keep == 0 ? signId(uid, 1) : signId(uid, keep + (today ? 0 : 1));
        JsonObject gifts = new JsonObject();
        for (int d : new int[]{2, 4, 7}) {
            JsonObject g = new JsonObject();
            String id = cycle + "-" + d;
            g.addProperty("sign_id", id);
            g.addProperty("status", store.find("signGifts", "sign_id", id) != null ? 1 : inCycle >= d ? 0 : -1);
            gifts.add("day" + d, g);
        }
        data.add("is_get_gift", gifts);
        data.add("gift_list", Store.array(store.config(), "signGifts"));
        c.ok("", data);
    }

    /** Draws the gift of a reached day 2/4/7 once: points, or a red packet. */
    private static void lottery(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        long uid = l(user, "id");
        String id = c.param("sign_id");
        if (id == null || !id.startsWith(uid + "-")) {
            c.fail("参数错误");
            return;
        }
        if (store.find("signGifts", "sign_id", id) != null) {
            c.fail("该礼包已领取");
            return;
        }
        int day = Integer.parseInt(id.substring(id.lastIndexOf('-') + 1));
        int keep = streak(store, uid);
        boolean today = signedToday(store, uid);
        String cycle = id.substring(0, id.lastIndexOf('-'));
        if (keep == 0 || !cycle.equals(signId(uid, keep + (today ? 0 : 1))) || (keep - 1) % 7 + 1 < day) {
            c.fail("连续签到" + day + "天后可领取");
            return;
        }
        JsonArray gifts = Store.array(store.config(), "signGifts");
        JsonObject gift = gifts.get(new java.security.SecureRandom().nextInt(gifts.size())).getAsJsonObject().deepCopy();
        JsonObject rule = gift.getAsJsonObject("rule");
        if (i(gift, "type", 1) == 1) {
            addPoints(store, user, i(rule, "score", 0), "签到礼包");
        } else {
            store.giveRedPacket(uid, "签到红包", money(rule, "money").toPlainString(), "0.00", Store.now() + 7 * DAY);
        }
        JsonObject claimed = new JsonObject();
        claimed.addProperty("sign_id", id);
        claimed.addProperty("user", uid);
        store.insert("signGifts", claimed);
        c.ok("领取成功", gift);
    }

    /**
     * The points log: the balance in the header, and a page of records, type 0 all, 1 gains,
     * 2 spendings (balance_score is the size of the change, is_increases 1 gain / 2 spending).
     */
    private static void scoreLog(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        int type = c.intParam("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("points", "user", l(user, "id"))) {
            int change = i(r, "change", 0);
            if (type == 0 || type == 1 && change > 0 || type == 2 && change < 0) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject r : c.page(rows, 10)) {
            int change = i(r, "change", 0);
            JsonObject e = new JsonObject();
            e.addProperty("id", s(r, "id"));
            e.addProperty("uid", s(r, "user"));
            e.addProperty("type_desc", s(r, "reason"));
            e.addProperty("create_time", s(r, "time"));
            e.addProperty("fdate", s(r, "time", "").length() >= 10 ? s(r, "time").substring(0, 10) : "");
            e.addProperty("balance_score", String.valueOf(Math.abs(change)));
            e.addProperty("is_increases", change >= 0 ? "1" : "2");
            list.add(e);
        }
        String yearEnd = Store.today().substring(0, 4) + "-12-31";
        JsonObject current = new JsonObject();
        current.addProperty("score", String.valueOf(i(user, "points", 0)));
        current.addProperty("expire_time", yearEnd);
        JsonObject data = new JsonObject();
        data.addProperty("total_score", String.valueOf(i(user, "points", 0)));
        data.add("current_score", current);
        data.add("list", list);
        c.ok("", data);
    }

    // ---- points mall --------------------------------------------------------------------------

    private static JsonObject product(Call c) {
        JsonObject p = c.store().find("scoreProducts", "id", c.param("product_id"));
        if (p == null || i(p, "status", 1) != 1) {
            c.fail("商品不存在或已下架");
            return null;
        }
        return p;
    }

    /** IntegralMallBean: the user's points (is_login 0 without one) and the products marked is_top. */
    private static void mallIndex(Call c) {
        JsonObject user = c.user();
        JsonObject vip = user == null ? new JsonObject() : AccountEndpoints.vipInfo(user);
        vip.addProperty("is_login", user == null ? 0 : 1);
        JsonObject data = new JsonObject();
        data.add("vipInfo", vip);
        JsonArray top = new JsonArray();
        for (JsonObject p : c.store().where("scoreProducts", "is_top", "1")) {
            top.add(p);
        }
        data.add("topList", top);
        c.ok("", data);
    }

    /** IntegralGoodsListBean: a page of the products on sale of category_id (0: all). */
    private static void productList(Call c) {
        String category = c.param("category_id", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.store().where("scoreProducts", "status", "1")) {
            if ("0".equals(category) || category.equals(s(p, "category_id"))) {
                rows.add(p);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", (rows.size() + 9) / 10);
        data.add("list", Call.GSON.toJsonTree(c.page(rows, 10)));
        c.ok("", data);
    }

    private static void productDetail(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject p = product(c);
        if (p == null) {
            return;
        }
        JsonObject data = p.deepCopy();
        List<JsonObject> addresses = store.where("scoreAddresses", "user", l(user, "id"));
        data.addProperty("address_num", addresses.size());
        data.addProperty("user_score", i(user, "points", 0));
        data.addProperty("user_vip", i(AccountEndpoints.vipInfo(user), "vip", 0));
        for (JsonObject a : addresses) {
            if ("1".equals(s(a, "is_default"))) {
                data.add("user_address", a);
            }
        }
        c.ok("", data);
    }

    private static void addressInfo(Call c) {
        JsonObject user = c.requireUser();
        JsonObject a = c.store().find("scoreAddresses", "id", c.param("address_id"));
        if (a == null || l(a, "user") != l(user, "id")) {
            c.fail("地址不存在");
            return;
        }
        c.ok("", a);
    }

    /** Redeems one product with points: stock, limit and the user's points are checked. */
    private static void redeem(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject p = product(c);
        if (p == null) {
            return;
        }
        int num = Math.max(1, c.intParam("product_num", 1));
        int stock = i(p, "stock", 0);
        if (stock < num) {
            c.fail("库存不足");
            return;
        }
        int cost = i(p, "score", 0) * num;
        if (i(user, "points", 0) < cost) {
            c.fail("积分不足");
            return;
        }
        JsonObject order = new JsonObject();
        order.addProperty("user", l(user, "id"));
        order.addProperty("product_id", s(p, "id"));
        order.addProperty("product_num", num);
        order.addProperty("score", cost);
        if ("1".equals(s(p, "type"))) {
            JsonObject a = store.find("scoreAddresses", "id", c.param("address_id"));
            if (a == null || l(a, "user") != l(user, "id")) {
                c.fail("请选择收货地址");
                return;
            }
            order.addProperty("address_id", s(a, "id"));
        } else if (!"1".equals(s(p, "cd_key"))) {
            String phone = c.param("phone");
            if (c.param("username") == null || phone == null || !phone.matches("1\\d{10}")) {
                c.fail("请填写正确的收件人信息");
                return;
            }
            order.addProperty("username", c.param("username"));
            order.addProperty("phone", phone);
        }
        order.addProperty("state", "paid");
        order.addProperty("time", Store.timeText(Store.now()));
        store.insert("scoreOrders", order);
        p.addProperty("stock", stock - num);
        addPoints(store, user, -cost, "兑换" + s(p, "product"));
        c.ok("兑换成功", s(order, "id"));
    }

    /** NewRechargeActivity's pay_source; orders pay with the pay_source the order answer gives. */
    private static final String RECHARGE_SOURCE = "201";

    // ---- recharge -----------------------------------------------------------------------------

    private static void rechargePresets(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        boolean first = true;
        for (JsonObject r : store.where("moneyRecords", "user", l(user, "id"))) {
            if ("recharge".equals(s(r, "type"))) {
                first = false;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("first_recharge", first ? 1 : 0);
        data.addProperty("hd_status", 0);
        data.add("default_money", Store.array(store.config(), "rechargePresets"));
        data.add("actRule", new JsonArray());
        c.ok("", data);
    }

    private static void payWays(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject pay = store.block("pay");
        JsonObject data = new JsonObject();
        data.addProperty("min_money", s(pay, "minMoney", "1"));
        data.addProperty("alipayType", s(pay, "alipayType", "1"));
        data.addProperty("wxpayType", s(pay, "wxpayType", "3"));
        data.addProperty("HuabeiType", "0");
        data.addProperty("wxpay_scene", 0);
        JsonObject anti = new JsonObject();
        boolean named = s(user, "idcard") != null;
        anti.addProperty("status", named ? 0 : 20181220);
        anti.addProperty("message", named ? "" : "根据国家规定，充值前请先完成实名认证");
        anti.addProperty("modify_authname", 0);
        data.add("antiIndulge", anti);
        c.ok("", data);
    }

    /**
     * A recharge order, created unpaid. The answer is the cashier page for type 1/3 (H5 cashier)
     * and a QR code for 2/4; nothing is ever paid here, so lakaPayResult reports it unpaid.
     */
    private static void createPayOrder(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        if (!RECHARGE_SOURCE.equals(c.param("pay_source"))) {
            // Not a recharge (an order's pay_source is "rent"): RentEndpoints' answer, which shares this path.
            RentEndpoints.payUnavailable(c);
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.param("money", "0")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            c.fail("充值金额有误");
            return;
        }
        BigDecimal min = new BigDecimal(s(store.block("pay"), "minMoney", "1"));
        if (amount.compareTo(min) < 0) {
            c.fail("最低充值金额" + min.toPlainString() + "元");
            return;
        }
        String type = c.param("type", "");
        if (!type.matches("[1-4]")) {
            c.fail("支付方式错误");
            return;
        }
        JsonObject order = new JsonObject();
        order.addProperty("user", l(user, "id"));
        order.addProperty("money", amount.toPlainString());
        order.addProperty("type", type);
        order.addProperty("pay_source", c.param("pay_source", ""));
        order.addProperty("trade_no", "CZ" + Store.now() + Store.randomHex(2));
        order.addProperty("state", "unpaid");
        order.addProperty("time", Store.timeText(Store.now()));
        store.insert("payOrders", order);
        String cashier = "https://www.rentapp.example/pay/cashier?trade_no=" + s(order, "trade_no");
        JsonObject data = new JsonObject();
        if ("1".equals(type) || "3".equals(type)) {
            data.addProperty("oid", s(order, "id"));
            data.addProperty("qr", cashier);
            data.addProperty("browser", 0);
        } else {
            data.addProperty("type", 101);
            data.addProperty("trade_no", s(order, "trade_no"));
            data.addProperty("data", cashier);
        }
        c.ok("", data);
    }

    private static void payResult(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = store.find("payOrders", "id", c.param("id"));
        if (order == null || l(order, "user") != l(user, "id")) {
            // Not one of this user's recharges: RentEndpoints' answer for an order, which shares this path.
            RentEndpoints.payResult(c);
            return;
        }
        if (!"paid".equals(s(order, "state"))) {
            c.fail("订单未支付，如已付款请稍后刷新余额");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("jkx_usermoney", money(user, "money").toPlainString());
        data.addProperty("jkx_userdjmoney", money(user, "frozen").toPlainString());
        c.ok("充值成功", data);
    }

    // ---- withdrawal ---------------------------------------------------------------------------

    private static void withdrawTypes(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject w = store.block("withdraw");
        String alipay = s(user, "alipay");
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        if (alipay != null) {
            JsonObject a = new JsonObject();
            a.addProperty("type", "alipay");
            a.addProperty("cardNum", maskAccount(alipay));
            list.add(a);
        }
        data.add("list", list);
        data.addProperty("money", money(user, "money"));
        data.addProperty("withdraw_fee", s(w, "fee", "0.01"));
        data.addProperty("zhw_quick_withdraw_fee", s(w, "quickFee", "0.02"));
        data.addProperty("zhw_quick_withdraw_beg_time", s(w, "quickBegin", "09:00"));
        data.addProperty("zhw_quick_withdraw_end_time", s(w, "quickEnd", "18:00"));
        data.addProperty("zhw_quick_withdraw_hours", s(w, "quickHours", "2"));
        data.addProperty("zhw_quick_withdraw_switch", i(w, "quickSwitch", 1));
        data.addProperty("zhw_general_withdraw_hours", i(w, "hours", 24));
        c.ok("", data);
    }

    private static String maskAccount(String account) {
        int at = account.indexOf('@');
        String head = at > 0 ? account.substring(0, at) : account;
        String keep = head.length() <= 3 ? head.substring(0, 1) : head.substring(0, 3);
        return keep + "****" + account.substring(head.length());
    }

    /** Checks the pay password, the bound Alipay and the balance, then moves the money out. */
    private static void withdraw(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject w = store.block("withdraw");
        if (s(user, "alipay") == null) {
            c.fail("请先绑定支付宝");
            return;
        }
        String pass = c.param("payPass");
        if (s(user, "pay_password") == null) {
            c.fail("请先设置支付密码");
            return;
        }
        if (pass == null || !pass.equals(s(user, "pay_password"))) {
            c.fail("支付密码错误");
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.param("money", "0")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            c.fail("请输入提现金额");
            return;
        }
        if (amount.compareTo(new BigDecimal(s(w, "minMoney", "1"))) < 0) {
            c.fail("最低提现" + s(w, "minMoney", "1") + "元");
            return;
        }
        BigDecimal balance = money(user, "money");
        if (amount.compareTo(balance) > 0) {
            c.fail("提现金额超出可用余额");
            return;
        }
        boolean quick = c.intParam("isquick", 0) == 1;
        BigDecimal rate = new BigDecimal(quick ? s(w, "quickFee", "0.02") : s(w, "fee", "0.01"));
        BigDecimal fee = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        BigDecimal left = balance.subtract(amount);
        user.addProperty("money", left.toPlainString());
        BigDecimal frozen = money(user, "frozen").add(amount);
        user.addProperty("frozen", frozen.toPlainString());
        JsonObject rec = store.moneyRecord(user, "withdraw", amount.negate(), left, "提现到支付宝 " + maskAccount(s(user, "alipay")));
        rec.addProperty("fee", fee.toPlainString());
        rec.addProperty("state", "pending");
        JsonObject data = new JsonObject();
        data.addProperty("money", amount.toPlainString());
        data.addProperty("fee", fee.toPlainString());
        data.addProperty("withDrawFee", amount.subtract(fee).toPlainString());
        data.addProperty("cn", "支付宝");
        data.addProperty("jkx_usermoney", left.toPlainString());
        data.addProperty("jkx_userdjmoney", frozen.toPlainString());
        c.ok(quick ? "快速提现预计" + s(w, "quickHours", "2") + "小时内到账" : "提现申请已提交", data);
    }

    // ---- bind Alipay ---------------------------------------------------------------------------

    /** value = hex RC4 of {"phone":..,"timestamp":..}; the code goes to the user's own phone only. */
    private static void alipaySmsCode(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject payload = AccountEndpoints.smsPayload(c);
        if (payload == null) {
            return;
        }
        String phone = s(payload, "phone", "");
        if (!phone.equals(s(user, "phone"))) {
            c.fail("请使用账号绑定的手机号接收验证码");
            return;
        }
        if (AccountEndpoints.payloadExpired(c, payload)) {
            return;
        }
        if (store.issueSmsCode(phone, "alipay") == null) {
            c.fail("验证码发送过于频繁，请稍后再试");
            return;
        }
        c.ok("验证码已发送", "");
    }

    /** Binds the Alipay account for withdrawals: SMS code, pay password, and the real name must match. */
    private static void bindAlipay(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        if (s(user, "pay_password") == null || !s(user, "pay_password").equals(c.param("payPass"))) {
            c.fail("支付密码错误");
            return;
        }
        String refused = store.useSmsCode(s(user, "phone", ""), "alipay", c.param("code"));
        if (refused != null) {
            c.fail(refused);
            return;
        }
        if (s(user, "realname") == null || !s(user, "realname").equals(c.param("alipayName"))) {
            c.fail("支付宝实名须与账号实名一致");
            return;
        }
        String account = c.param("alipayNum");
        if (account == null || !(account.matches("1\\d{10}") || account.matches("[^@\\s]+@[^@\\s]+\\.[a-z]+"))) {
            c.fail("请输入正确的支付宝账号");
            return;
        }
        user.addProperty("alipay", account);
        c.ok("支付宝绑定成功", "");
    }

    // ---- pay password -------------------------------------------------------------------------

    private static boolean payPasswordShape(String p) {
        return p != null && p.matches("\\d{6}");
    }

    /** The first pay password (6 digits, typed twice); rent_verify 0 lets orders go without it. */
    private static void setPayPassword(Call c) {
        JsonObject user = c.requireUser();
        if (s(user, "pay_password") != null) {
            c.fail("您已设置过支付密码，请使用修改支付密码");
            return;
        }
        String pass = c.param("payPass");
        if (!payPasswordShape(pass)) {
            c.fail("支付密码须为6位数字");
            return;
        }
        if (!pass.equals(c.param("rePayPass"))) {
            c.fail("两次输入的支付密码不一致");
            return;
        }
        user.addProperty("pay_password", pass);
        user.addProperty("rent_verify", c.intParam("rent_verify", 1));
        c.ok("支付密码设置成功", new JsonObject());
    }

    private static void editPayPassword(Call c) {
        JsonObject user = c.requireUser();
        if (s(user, "pay_password") == null) {
            c.fail("请先设置支付密码");
            return;
        }
        if (!s(user, "pay_password").equals(c.param("oldPass"))) {
            c.fail("原支付密码错误");
            return;
        }
        String pass = c.param("newPass");
        if (!payPasswordShape(pass) || !pass.equals(c.param("reNewPass"))) {
            c.fail("新支付密码须为6位数字且两次一致");
            return;
        }
        user.addProperty("pay_password", pass);
        c.ok("支付密码修改成功", new JsonObject());
    }

    // ---- fund statistics ----------------------------------------------------------------------

    private static void fundStatistics(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> recs = store.where("moneyRecords", "user", l(user, "id"));
        String month = Store.today().substring(0, 7);
        JsonObject data = new JsonObject();
        data.add("recharge", sum(recs, "recharge", null));
        data.add("withDraw", sum(recs, "withdraw", null));
        data.add("rent", sum(recs, "rent", month));
        data.add("lease", sum(recs, "income", month));
        data.add("sale", sum(recs, "sale", null));
        data.add("buy", sum(recs, "buy", null));
        data.add("duobao", sum(recs, "duobao", null));
        JsonObject funds = new JsonObject();
        funds.addProperty("jkx_usermoney", money(user, "money").toPlainString());
        funds.addProperty("jkx_userdjmoney", money(user, "frozen").toPlainString());
        funds.addProperty("jkx_userjymoney", money(user, "money").add(money(user, "frozen")).toPlainString());
        data.add("funds", funds);
        c.ok("", data);
    }

    private static final String[] RECORD_TYPE_TEXT = {"recharge", "充值", "withdraw", "提现", "rent", "租号消费",
            "income", "出租收入", "refund", "退款", "backfee", "手续费返还", "service", "增值服务"};

    /** The statement of one kind of record (all kinds for null), newest first, a page at a time. */
    private static void statement(Call c, String type) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("moneyRecords", "user", l(user, "id"))) {
            if (type == null || type.equals(s(r, "type"))) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject r : c.page(rows, 10)) {
            String kind = s(r, "type", "");
            for (int k = 0; k < RECORD_TYPE_TEXT.length; k += 2) {
                if (RECORD_TYPE_TEXT[k].equals(kind)) {
                    kind = RECORD_TYPE_TEXT[k + 1];
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", s(r, "id"));
            e.addProperty("jkx_userid", s(r, "user"));
            e.addProperty("jkx_lx", kind);
            e.addProperty("jkx_mc", kind);
            e.addProperty("jkx_money", money(r, "money").toPlainString());
            e.addProperty("jkx_usermoney", money(r, "balance").toPlainString());
            e.addProperty("jkx_tjtimer", s(r, "time"));
            e.addProperty("jkx_bz", s(r, "remark", ""));
            list.add(e);
        }
        c.ok("", list);
    }

    /** Sum (as a positive amount) and count of the records of a type, optionally in one month. */
    private static JsonObject sum(List<JsonObject> recs, String type, String month) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (JsonObject r : recs) {
            if (type.equals(s(r, "type")) && (month == null || s(r, "time", "").startsWith(month))) {
                total = total.add(money(r, "money").abs());
                count++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("sum", total.toPlainString());
        o.addProperty("count", count);
        return o;
    }

    // ---- red packets --------------------------------------------------------------------------

    /** 0 usable, 1 used, 2 expired (the tabs 当前可用 / 已使用 / 已失效). */
    private static int hbState(JsonObject hb) {
        if (i(hb, "used", 0) == 1) {
            return 1;
        }
        long exp = Store.parseTime(s(hb, "expire"));
        return exp >= 0 && exp < Store.now() ? 2 : 0;
    }

    private static void redPacketCount(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        int n = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject hb : store.where("redPackets", "user", l(user, "id"))) {
            if (hbState(hb) == 0) {
                n++;
                total = total.add(money(hb, "money"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("hbCount", n);
        data.addProperty("money", total);
        c.ok("", data);
    }

    private static void redPacketList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        int want = c.intParam("status", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject hb : store.where("redPackets", "user", l(user, "id"))) {
            if (hbState(hb) == want) {
                rows.add(hb);
            }
        }
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject hb : Call.page(rows, c.intParam("page", 1), 6)) {
            int state = hbState(hb);
            JsonObject e = new JsonObject();
            e.addProperty("id", s(hb, "id"));
            e.addProperty("user_id", s(hb, "user"));
            e.addProperty("remark", s(hb, "title"));
            e.addProperty("money", money(hb, "money"));
            e.addProperty("usemoney", money(hb, "min_use"));
            e.addProperty("balance", money(hb, "money"));
            e.addProperty("rent_fee", money(hb, "min_use").toPlainString());
            e.addProperty("memo", "满" + money(hb, "min_use").toPlainString() + "元可用");
            e.addProperty("addtime", s(hb, "time"));
            e.addProperty("recetime", s(hb, "time"));
            e.addProperty("outtime", s(hb, "expire"));
            e.addProperty("is_expire", state == 2 ? 1 : 0);
            e.addProperty("hbout", state == 2 ? "已过期" : state == 1 ? "已使用" : "");
            e.addProperty("status", state == 0 ? 3 : -1);
            e.addProperty("needActivation", 0);
            e.addProperty("isActivation", 1);
            e.addProperty("type", 1);
            e.addProperty("type_str", "平台红包");
            list.add(e);
        }
        c.ok("", list);
    }
}
