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
 * Owner, wallet and points jobs. Owner: releasing an account (game lists,
 * the form's rules, the games' equipment, templates, the package price calculator) and editing a
 * listed one, my listed accounts and their settings, rent-out orders and their
 * detail (cancel a booking, blacklist or complain about the renter), replying to a review,
 * complaints against me and handling them myself, the blacklist, its ranking and my bans,
 * insurance claims, promotion services (top, time-limited shelf, shelves, horns, SMS pack), the
 * returned-fee shelves. Wallet: recharge orders (created unpaid: no payment can be made from here, so
 * every recharge stays unpaid), withdrawal through the pay password, fund statistics, refunds,
 * binding and unbinding Alipay, the pay password, red packets (platform and those claimed from
 * shops, the home page's timed one; activating one makes an unpaid WeChat pay order of 0.01). Points: daily sign-in and its gift draw, the points log,
 * the tasks that earn points and claiming them, the points mall (detail, address, redeem).
 * Statuses the app reads: 1 success, 0 refused (message shown), -1 logged out; the promotion
 * purchases also 2019021101 wrong pay password, 2019021102 none set, 2030 balance too low.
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
        server.route("/Appv2/User/accountRentDetail", OwnerWalletEndpoints::accountDetail);
        server.route("/Appv2/Account/onRent", c -> shelve(c, "off", "on", "上架"));
        server.route("/Appv2/Account/offRent", c -> shelve(c, "on", "off", "下架"));
        server.route("/Appv2/account/delRent", OwnerWalletEndpoints::deleteShelf);
        // 一键改密 of an account (RentOutAccountDescActivity): the task, then the page's poll of it.
        server.route("/appv3/Security/setAutoInsert", OwnerWalletEndpoints::passwordTask);
        server.route("/appv3/Security/chkAutoResult", OwnerWalletEndpoints::passwordTaskResult);
        server.route("/Appv2/User/accountRentSet", OwnerWalletEndpoints::ownerSettings);
        server.route("/Appv2/Account/setTop", c -> markTop(c, "1", "已特别关注"));
        server.route("/Appv2/Account/cancelTop", c -> markTop(c, "0", "已取消关注"));
        server.route("/Appv2/Account/quickLoginReBind", OwnerWalletEndpoints::quickLoginReBind);
        server.route("/Appv2/Account/buyInsurance", c -> insure(c, false));
        server.route("/Appv2/Account/renewInsurance", c -> insure(c, true));
        server.route("/Appv2/Account/insuranceClaimDo", OwnerWalletEndpoints::claimInsurance);
        server.route("/Appv2/User/sellerSelfDeal", OwnerWalletEndpoints::sellerSelfDeal);
        server.route("/Appv2/User/saveRentCancelPercent", OwnerWalletEndpoints::saveCancelPercent);
        server.route("/Appv2/User/offline", OwnerWalletEndpoints::offlineForAll);
        server.route("/Appv2/User/setImStatus", OwnerWalletEndpoints::setImStatus);
        server.route("/Appv2/User/leaseOrderDetail", OwnerWalletEndpoints::leaseOrderDetail);
        server.route("/Appv2/User/leaseOrder", c -> leaseOrders(c, false));
        server.route("/Appv2/User/leaseOrderToday", c -> leaseOrders(c, true));
        server.route("/Appv2/User/lessorSelfDealComplaint", OwnerWalletEndpoints::complaintsAgainstMe);
        server.route("/Appv2/Rent/cancelOrderSaler", OwnerWalletEndpoints::cancelOrderByOwner);
        server.route("/Appv2/Account/addBlackList", OwnerWalletEndpoints::addBlackList);
        server.route("/Appv2/Account/delBlackList", OwnerWalletEndpoints::delBlackList);
        server.route("/Appv2/User/appraiseExplainDo", OwnerWalletEndpoints::replyToReview);
        server.route("/Appv2/User/leaseOrderDetailV2", OwnerWalletEndpoints::complainedOrderDetail);
        server.route("/Appv2/User/complainSelfDeal", OwnerWalletEndpoints::selfDealComplaint);
        server.route("/Appv2/Userhmd/blackList", OwnerWalletEndpoints::myBlacklist);
        server.route("/Appv2/User/claimList", OwnerWalletEndpoints::insuranceClaims);
        server.route("/Appv2/Userhmd/removeBlack", OwnerWalletEndpoints::removeFromBlacklist);
        server.route("/Appv2/Userhmd/blackRankList", OwnerWalletEndpoints::blackRanking);
        server.route("/Appv2/Userhmd/addBlack", OwnerWalletEndpoints::addBlack);
        server.route("/Appv2/UserKill/killList", OwnerWalletEndpoints::myKills);
        server.route("/Appv2/UserKill/killShs", OwnerWalletEndpoints::appealKill);
        server.route("/Appv2/UserKill/killUndo", OwnerWalletEndpoints::undoKill);
        server.route("/Appv2/Funds/orderlist", OwnerWalletEndpoints::backfeeShelves);
        server.route("/Appv2/Account/safeTips", OwnerWalletEndpoints::releaseSafeTips);
        server.route("/Appv2/Account/addAccountdo", OwnerWalletEndpoints::releaseAccount);
        for (String help : new String[]{"help8", "help14", "help28", "help29", "limitshelf", "picStandard"}) {
            server.route("/Appv2/Help/" + help, c -> StartEndpoints.page(c, help));
        }
        server.route("/help/1149.html", c -> StartEndpoints.page(c, "emailAuthCode"));
        server.route("/Appv2/Index/getGameList", c -> releaseGames(c, false));
        server.route("/Appv2/Index/publishAccountHotGame", c -> releaseGames(c, true));
        server.route("/Appv2/Index/getGameZone", c -> places(c, c.store().find("games", "id", c.param("gameId")), "zones"));
        server.route("/Appv2/Index/getGameServer", c -> places(c, child(c.store().find("games", "id", c.param("gameId")), "zones", c.param("zoneId")), "servers"));
        server.route("/Appv2/Account/addAccountNew", OwnerWalletEndpoints::releaseForm);
        server.route("/Task/HaoAutoSh/getHaoAutoSHRule", c -> c.ok("", c.store().block("releaseRule")));
        server.route("/Appv2/Account/checkHaoBaseData", OwnerWalletEndpoints::checkRelease);
        server.route("/Appv2/Account/priceCalculator", OwnerWalletEndpoints::priceCalculator);
        // 编辑 of a listed account: the form, its game account and password, the pay password, saving.
        server.route("/Appv2/Account/editAccountNew", OwnerWalletEndpoints::editForm);
        server.route("/Appv2/Account/editZh", c -> editLogin(c, "zh", "gameAccount", "游戏账号已修改"));
        server.route("/Appv2/Account/editMm", c -> editLogin(c, "mm", "gamePassword", "游戏密码已修改"));
        server.route("/Appv2/Account/checkUserPayMm", OwnerWalletEndpoints::checkPayPassword);
        server.route("/Appv2/Account/editAccountDo", OwnerWalletEndpoints::editAccount);
        // 所属地's 自动填写 on both forms; a swipe-delete in the edit form's 角色信息.
        server.route("/Common/getIpRegionData", OwnerWalletEndpoints::ipRegion);
        server.route("/Appv2/Account/dnfRoleRemove", OwnerWalletEndpoints::removeRole);
        // 游戏认证 of a game with auth_rule: 一键获取 reads the check of the owner's listing of the game account; the QQ check's answer is stored on it.
        server.route("/Appv2/Account/getAuthData", c -> c.ok("", i(gameAuthListing(c, c.requireUser()), "game_auth", 0)));
        server.route("/Appv2/Account/healthTimeHaoAuth", OwnerWalletEndpoints::storeGameAuth);
        // Status 1: the way renters log in may be chosen (a game with auto_login_optional); 0: the launcher is required.
        server.route("/appv2/account/getAutoLoginIsOptional", c -> c.json(i(c.store().find("games", "id", c.param("gameId")), "auto_login_optional", 0),
                "", null));
        server.route("/Appv3/Quick/getHaoSendNum", c -> c.ok("", String.valueOf(c.store().where("accounts", "game_id", c.param("gid")).size())));
        server.route("/Appv2/Account/getTemplateList", OwnerWalletEndpoints::templateList);
        server.route("/Appv2/Account/getTemplateByGameId", OwnerWalletEndpoints::templateOfGame);
        server.route("/Appv2/Account/getEquipmentByGameId", c -> c.ok("", equipmentOf(c.store(), c.param("gameId"))));
        server.route("/Appv2/Account/saveTemplateByGameId", OwnerWalletEndpoints::saveTemplate);
        server.route("/Appv2/Account/delTemplate", c -> removeOwn(c, "releaseTemplates", "user", "id", "模板不存在", "模板已删除"));
        server.route("/Appv2/User/buySms", OwnerWalletEndpoints::smsPackPrice);
        server.route("/Appv2/User/buySmsDo", OwnerWalletEndpoints::buySmsPack);
        server.route("/appv2/user/getUserMoney", OwnerWalletEndpoints::userMoney);
        server.route("/Appv2/User/service", OwnerWalletEndpoints::myServices);
        server.route("/Appv2/HaoTop/confList", c -> c.ok("", promotion(c).get("topPlans")));
        server.route("/Appv2/HaoTop/buy", c -> buyForShelf(c, "haoTops", "topPlans", "haoId", "tcId"));
        server.route("/Appv2/HaoTop/buyList", c -> boughtList(c, "haoTops"));
        server.route("/Appv2/User/buyTimelimitNew", OwnerWalletEndpoints::timeLimitPlans);
        server.route("/Appv2/User/buyTimelimitDo", c -> buyForShelf(c, "timeLimits", "timeLimitPlans", "actId", "priceId"));
        server.route("/Appv2/User/timelimitList", c -> boughtList(c, "timeLimits"));
        server.route("/Appv2/User/buyShelf", c -> c.ok("", s(promotion(c), "shelfPrice")));
        server.route("/Appv2/User/buyShelfDo", c -> buyCount(c, "shelfNum", "shelfPrice", "shelf_num", "下架再售货架"));
        server.route("/Appv2/User/buyTrumpet", c -> c.ok("", s(promotion(c), "trumpetPrice")));
        server.route("/Appv2/User/buyTrumpetDo", OwnerWalletEndpoints::buyTrumpet);
        server.route("/Appv2/User/trumpetList", c -> boughtList(c, "trumpets"));
        server.route("/Appv2/User/deleteTrumpet", c -> removeOwn(c, "trumpets", "user", "id", "喇叭不存在", "删除成功"));
        // F. points
        server.route("/Appv3/VipUserClub/signIn", OwnerWalletEndpoints::signIn);
        server.route("/Appv3/VipUserClub/getSignList", OwnerWalletEndpoints::signList);
        server.route("/Appv3/VipUserClub/lottery", OwnerWalletEndpoints::lottery);
        server.route("/Appv3/VipUserClub/scoreLogList", OwnerWalletEndpoints::scoreLog);
        server.route("/Appv3/VipUserClub/scoreBindList", OwnerWalletEndpoints::scoreTasks);
        server.route("/Appv3/VipUserClub/getScore", OwnerWalletEndpoints::claimScoreTask);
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
        server.route("/Appv2/Pay/checkStatus", OwnerWalletEndpoints::payStatus);
        server.route("/Appv2/RechargeHb/gainRechargeHb", OwnerWalletEndpoints::rechargeRedPackets);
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
        server.route("/Appv2/Hongbao/shopHbList", OwnerWalletEndpoints::shopRedPacketList);
        server.route("/Appv2/Hongbao/getUseHongBaoList", OwnerWalletEndpoints::orderRedPacketList);
        server.route("/Appv2/Hongbao/instructions", c -> StartEndpoints.page(c, "hongbaoInstructions"));
        server.route("/recharge/activateHb", OwnerWalletEndpoints::activateRedPacket);
        server.route("/Appv2/Hongbao/sendRandHb", OwnerWalletEndpoints::randRedPacket);
        server.route("/appv2/user/refundList", OwnerWalletEndpoints::refundList);
        server.route("/Appv2/User/delBindAplipay", OwnerWalletEndpoints::unbindAlipay);
    }

    // ---- my listed accounts -------------------------------------------------------------------

    /** An order's review as OrderDetailBean reads it: pj 0 none, 1 reviewed (the owner may reply), 2 replied. */
    static void appraisal(Store store, JsonObject order, JsonObject d) {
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
    }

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
            if (key == null || s(a, "id", "").equals(key) || s(a, "title", "").contains(key) || roleName(c.store(), s(a, "id")).contains(key)) {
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
        if (c.param("uid") != null) {
            SocialEndpoints.listedAccounts(c);
            return;
        }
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
        // 特别关注 (rank_top 1) heads the list; the sort is stable, so the stored order stays otherwise.
        rows.sort(java.util.Comparator.comparing(a -> !"1".equals(s(a, "rank_top", "0"))));
        JsonArray list = new JsonArray();
        for (JsonObject a : c.page(rows, 10)) {
            JsonObject names = gameNames(store, a);
            JsonObject e = new JsonObject();
            e.addProperty("id", s(a, "id"));
            e.addProperty("pn", s(a, "title"));
            e.addProperty("jsm", roleName(store, s(a, "id")));
            e.addProperty("pmoney", money(a, "pmoney"));
            e.addProperty("bzmoney", money(a, "deposit"));
            e.addProperty("zt", Integer.parseInt(haoStatus(a)));
            e.addProperty("haoZtMap", haoStatusText(haoStatus(a)));
            e.addProperty("game_name", s(names, "game"));
            e.addProperty("game_zone_name", s(names, "zone"));
            e.addProperty("game_server_name", s(names, "server"));
            e.addProperty("rank_top", s(a, "rank_top", "0"));
            e.addProperty("offline", i(a, "offline", 0));
            // 快速上号: on for a login the platform opened it for (quick_login 1); the owner's binding holds while it is at shfs 3.
            e.addProperty("quick_login_switch", String.valueOf(i(login(store, a), "quick_login", 0)));
            e.addProperty("quick_login_switch_by_user", i(login(store, a), "shfs", 0) == 3 ? "1" : "0");
            list.add(e);
        }
        c.ok("", list);
    }

    /** 上架 (off → on) or 下架 (on → off) of the owner's account (id); in any other state (in audit, rented out) refused. */
    private static void shelve(Call c, String from, String to, String word) {
        JsonObject a = ownShelf(c, c.requireUser(), "id");
        if (a == null) {
            return;
        }
        if (!from.equals(s(a, "state"))) {
            c.fail("账号" + haoStatusText(haoStatus(a)) + "，不能" + word);
            return;
        }
        a.addProperty("state", to);
        c.ok(word + "成功", null);
    }

    /** 删除货架 through the pay password: the account (id) leaves the owner's lists and counts; one rented out or complained about is refused. */
    private static void deleteShelf(Call c) {
        JsonObject user = c.requireUser();
        JsonObject a = ownShelf(c, user, "id");
        if (a == null || RentEndpoints.payPasswordRefused(c, user)) {
            return;
        }
        if (java.util.Arrays.asList("1", "2").contains(haoStatus(a))) {
            c.fail("账号" + haoStatusText(haoStatus(a)) + "，不能删除");
            return;
        }
        a.addProperty("state", "deleted");
        c.ok("货架已删除", null);
    }

    /** 我出租的账号详情: the owner's own account (actId) as fillDescData reads it; zt -4 once deleted. */
    private static void accountDetail(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject a = store.find("accounts", "id", c.param("actId"));
        if (a == null || l(a, "owner") != l(user, "id")) {
            c.fail("账号不存在");
            return;
        }
        JsonObject place = StartEndpoints.specialRent(store, a);
        JsonObject game = store.find("games", "id", s(a, "game_id"));
        JsonObject set = settingsOf(store, user);
        String st = haoStatus(a);
        JsonObject d = new JsonObject();
        d.addProperty("id", s(a, "id"));
        d.addProperty("game_imgurl", s(place, "game_img_url"));
        d.addProperty("pn", s(a, "title"));
        d.addProperty("game_name", s(place, "game_name"));
        d.addProperty("game_zone_name", s(place, "zone_name"));
        d.addProperty("game_server_name", s(place, "server_name"));
        d.addProperty("jsm", roleName(store, s(a, "id")));
        d.addProperty("pmoney", money(a, "pmoney"));
        d.addProperty("bzmoney", money(a, "deposit"));
        d.addProperty("zt", "deleted".equals(st) ? -4 : Integer.parseInt(st));
        d.addProperty("haoZtMap", haoStatusText(st));
        d.addProperty("yx", phoneSystem(game, a));
        d.addProperty("is_buy_insure", "1");
        d.addProperty("insure_id", i(a, "insure_id", 0));
        d.addProperty("insure_end_time", s(a, "insure_end", ""));
        d.add("haoRentGiveList", haoRentGiveList(store, a));
        // 到时不下线: the account's own code (2 on, 1 off), else the owner's setting (0 as the platform, 1 off).
        d.addProperty("offline", i(a, "offline", 0) != 0 ? i(a, "offline", 0) : "1".equals(s(set, "offline")) ? 1 : 0);
        d.addProperty("userOffline", Integer.parseInt(s(set, "offline", "0")));
        d.addProperty("ts_deal_type", "1".equals(s(set, "tsDealType")) ? 2 : 0);
        d.addProperty("auto_switch", i(game, "auto_switch", 0));
        c.ok("", d);
    }

    /** 特别关注 on the owner's own account (id): rank_top 1 set, 0 cleared. */
    private static void markTop(Call c, String mark, String done) {
        JsonObject user = c.requireUser();
        JsonObject a = c.store().find("accounts", "id", c.param("id"));
        if (a == null || l(a, "owner") != l(user, "id")) {
            c.fail("账号不存在");
            return;
        }
        a.addProperty("rank_top", mark);
        c.ok(done, null);
    }

    /** 重新绑定: the 快速上号 of the owner's account (id) for rent, whose login has it (quick_login 1), is bound again (shfs 3). */
    private static void quickLoginReBind(Call c) {
        JsonObject a = ownShelf(c, c.requireUser(), "id");
        if (a == null) {
            return;
        }
        if (i(login(c.store(), a), "quick_login", 0) != 1 || !"0".equals(haoStatus(a))) {
            c.fail("该账号当前不能绑定快速上号");
            return;
        }
        login(c.store(), a).addProperty("shfs", 3);
        c.ok("重新绑定成功", null);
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

    /**
     * The order's im_link: while its owner has opened IM chat with his renters (setImStatus; closed when never set),
     * a link to the stand-in's IM for the order; else "".
     */
    static String imLink(Store store, JsonObject order) {
        boolean open = "open".equals(s(store.find("ownerSettings", "user", l(order, "owner")), "imStatus"));
        return open ? s(store.config().getAsJsonObject("im"), "chatUrl", "") + "?did=" + s(order, "id") : "";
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

    /** The share (0-100 %) of the rent a renter who cancels pays the owner. */
    private static void saveCancelPercent(Call c) {
        JsonObject user = c.requireUser();
        int percent = c.intParam("rentCancelPer", -1);
        if (percent < 0 || percent > 100) {
            c.fail("请输入1——100的整数数字");
            return;
        }
        settingsOf(c.store(), user).addProperty("rentCancelPercent", String.valueOf(percent));
        c.ok("设置成功", null);
    }

    /** 到时不下线 for all the owner's accounts: 0 as the platform, 2 on (the renter plays on), 1 off. */
    private static void offlineForAll(Call c) {
        JsonObject user = c.requireUser();
        String value = c.param("value", "");
        if (!value.matches("[012]")) {
            c.fail("参数错误");
            return;
        }
        for (JsonObject a : c.store().where("accounts", "owner", l(user, "id"))) {
            a.addProperty("offline", Integer.parseInt(value));
        }
        settingsOf(c.store(), user).addProperty("offline", value);
        c.ok("设置成功", null);
    }

    /** IM chat with renters, open or close; only merchants may open it. */
    private static void setImStatus(Call c) {
        JsonObject user = c.requireUser();
        String status = c.param("status", "");
        if (!"open".equals(status) && !"close".equals(status)) {
            c.fail("参数错误");
            return;
        }
        if ("open".equals(status) && i(user, "sale_level", 0) < 3) {
            c.fail("仅商户可开启IM聊天");
            return;
        }
        settingsOf(c.store(), user).addProperty("imStatus", status);
        c.ok("open".equals(status) ? "已开启IM聊天" : "已关闭IM聊天", null);
    }

    /**
     * 一键改密 (source 301) of the owner's account hid, at most its game's auto_switch times a day.
     * Changing the game's password is the game platform's work: here the task stores a new one on
     * the account's login at once and sends it to the owner as a system message (站内信). data is
     * the task's id. Sources 303 and 304 are the renter's 解除冻结 (unfreezeTask).
     */
    private static void passwordTask(Call c) {
        JsonObject user = c.requireUser();
        String source = c.param("source", "");
        if ("303".equals(source) || "304".equals(source)) {
            unfreezeTask(c, user);
            return;
        }
        if (!"301".equals(source)) {
            c.fail("参数错误");
            return;
        }
        JsonObject a = ownShelf(c, user, "hid");
        if (a == null) {
            return;
        }
        Store store = c.store();
        long today = store.where("passwordTasks", "account_id", s(a, "id")).stream().filter(t -> s(t, "time", "").startsWith(Store.today())).count();
        if (today >= i(store.find("games", "id", s(a, "game_id")), "auto_switch", 0)) {
            c.fail("今日修改密码次数已用完");
            return;
        }
        String mm = Store.randomHex(4);
        login(store, a).addProperty("mm", mm);
        JsonObject m = new JsonObject();
        m.addProperty("user", l(user, "id"));
        m.addProperty("kind", "system");
        m.addProperty("title", "修改密码成功");
        m.addProperty("content", "货架" + s(a, "id") + "的游戏账号新密码：" + mm);
        m.addProperty("read", 0);
        m.addProperty("time", Store.timeText(Store.now()));
        store.insert("messages", m);
        answerTask(c, user, "account_id", l(a, "id"));
    }

    /**
     * 解除冻结 (source 303, the order page's row; 304, the frozen-account broadcast) of the renter's
     * running order order_id: as 一键改密, the task stores a new password on the order's account
     * login at once, and the reloaded order page shows it. data is the task's id.
     */
    private static void unfreezeTask(Call c, JsonObject user) {
        JsonObject o = RentEndpoints.orderOf(c, user, "renter", "order_id");
        if (o == null) {
            return;
        }
        if (!"renting".equals(s(o, "state"))) {
            c.fail("订单不在租赁中，不能解除冻结");
            return;
        }
        Store store = c.store();
        login(store, store.find("accounts", "id", s(o, "account_id"))).addProperty("mm", Store.randomHex(4));
        answerTask(c, user, "order_id", l(o, "id"));
    }

    /** Records the user's password task on key (account_id for 一键改密, order_id for 解除冻结) and answers its id. */
    private static void answerTask(Call c, JsonObject user, String key, long id) {
        JsonObject task = new JsonObject();
        task.addProperty(key, id);
        task.addProperty("user", l(user, "id"));
        task.addProperty("time", Store.timeText(Store.now()));
        c.ok("", s(c.store().insert("passwordTasks", task), "id"));
    }

    /** The poll of the user's task (auto_id): its password is stored when it is made, so status 1 (3 while an order is marked unfreezing). */
    private static void passwordTaskResult(Call c) {
        JsonObject user = c.requireUser();
        JsonObject task = c.store().find("passwordTasks", "id", c.param("auto_id"));
        if (task == null || l(task, "user") != l(user, "id")) {
            c.fail("任务不存在");
            return;
        }
        // An order marked unfreezing keeps its 解除冻结 in progress (status 3, 维修中); polls counts the asks.
        if (task.has("order_id") && i(c.store().find("orders", "id", l(task, "order_id")), "unfreezing", 0) == 1) {
            task.addProperty("polls", i(task, "polls", 0) + 1);
            c.json(3, "解除冻结中", null);
            return;
        }
        c.ok(task.has("order_id") ? "解除冻结成功" : "修改密码成功", null);
    }

    // ---- complaints against my accounts ---------------------------------------------------------

    private static JsonObject complaintRow(JsonObject t, JsonObject order, Store store) {
        JsonObject renter = store.userById(l(t, "user"));
        JsonObject e = new JsonObject();
        e.addProperty("id", s(t, "id"));
        e.addProperty("did", s(order, "id"));
        e.addProperty("t", s(t, "time"));
        e.addProperty("ruserid", s(renter, "userid", ""));
        e.addProperty("huserid", s(order, "owner"));
        e.addProperty("lx", s(t, "kind", ""));
        e.addProperty("re", s(t, "reason", ""));
        CampaignEndpoints.dealState(t, order, e);
        e.addProperty("zt", i(t, "zt", 0));
        e.addProperty("ts_deal_type", 2);
        e.addProperty("ly", s(t, "deal_msg", ""));
        return e;
    }

    /** The role name of the account: its login record's, else the one its listing stored. */
    static String roleName(Store store, String accountId) {
        return s(store.find("accountLogins", "account_id", accountId), "jsm", s(store.find("accounts", "id", accountId), "role", ""));
    }

    /** A row's status, from the dealState it sends, in LeaseComplaintDealDetailActivity's words. */
    private static String statusWords(JsonObject e) {
        int zt = i(e, "zt", 0);
        if (zt == 2 || zt == 5) {
            return zt == 2 ? "客服处理完成" : "租客已取消投诉";
        }
        if (i(e, "plat_involve", 0) == 1) {
            return "客服介入中";
        }
        if (i(e, "seller_deal_status", 0) < 2) {
            return "等待号主处理";
        }
        return new String[]{"等待租客确认", "同意", "不同意", "超时自动同意"}[i(e, "buyer_deal_status", 0)];
    }

    /**
     * ComplainBean rows of the complaints against the owner's accounts, newest first: complaintType
     * all, pending (not yet settled) or completed; orderId narrows them to one order.
     */
    private static void complaintsAgainstMe(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String type = c.param("complaintType", "all");
        String orderId = c.param("orderId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.where("complaints", "owner", l(user, "id"))) {
            boolean pending = i(t, "zt", 0) == 0 && i(t, "seller_deal_status", 0) < 2;
            if (("all".equals(type) || "pending".equals(type) == pending) && (orderId == null || orderId.equals(s(t, "order")))) {
                rows.add(t);
            }
        }
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject t : c.page(rows, 10)) {
            JsonObject order = store.find("orders", "id", s(t, "order"));
            JsonObject account = store.find("accounts", "id", s(order, "account_id"));
            JsonObject names = gameNames(store, account == null ? order : account);
            JsonObject e = complaintRow(t, order, store);
            e.addProperty("pn", s(account, "title", ""));
            e.addProperty("jsm", roleName(store, s(order, "account_id")));
            e.addProperty("game_name", s(names, "game"));
            e.addProperty("game_zone_name", s(names, "zone"));
            e.addProperty("game_server_name", s(names, "server"));
            e.addProperty("status_txt", statusWords(e));
            list.add(e);
        }
        c.ok("", list);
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
        d.addProperty("unlock_code", s(store.find("accountLogins", "account_id", s(order, "account_id")), "unlock_code", ""));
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

    /**
     * 保 of the owner's account (actId), its insure_id and insure_end: opening (a row of
     * insurances gives the id) buys the block insurance's days from now for its price; renewing
     * (id, that insurance) adds them to its end, or to now once it has run out. Status 2 when the
     * balance is short.
     */
    private static void insure(Call c, boolean renew) {
        JsonObject user = c.requireUser();
        JsonObject account = ownShelf(c, user, "actId");
        if (account == null) {
            return;
        }
        String id = s(account, "insure_id");
        if (renew ? id == null || !id.equals(c.param("id")) : id != null) {
            c.fail(renew ? "该账号未开通保障" : "该账号已开通保障");
            return;
        }
        JsonObject plan = c.store().block("insurance");
        if (!debited(c, user, money(plan, "price"), 2, (renew ? "续保" : "开通保障") + " 货架" + s(account, "id"))) {
            return;
        }
        if (id == null) {
            JsonObject cover = new JsonObject();
            cover.addProperty("hao_id", s(account, "id"));
            account.addProperty("insure_id", l(c.store().insert("insurances", cover), "id"));
        }
        long from = Math.max(Store.now(), Store.parseTime(s(account, "insure_end")));
        account.addProperty("insure_end", Store.timeText(from + l(plan, "days") * DAY));
        c.ok(renew ? "续保成功" : "开通成功", null);
    }

    /**
     * 申请补偿 for an order (orderId, its number) of the owner's account (actId) while its 保 runs:
     * the ban's startTime and endTime, claimDesc and the uploaded pictures (imgUrls, each followed
     * by "|"), stored pending as claimList lists it.
     */
    private static void claimInsurance(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject account = ownShelf(c, user, "actId");
        if (account == null) {
            return;
        }
        JsonObject order = store.find("orders", "orderno", c.param("orderId"));
        long start = Store.parseTime(c.param("startTime"));
        if (Store.parseTime(s(account, "insure_end")) < Store.now()) {
            c.fail("该账号未开通保障或已到期");
        } else if (order == null || !s(order, "account_id", "").equals(s(account, "id"))) {
            c.fail("该订单不是此账号的订单");
        } else if (store.find("claims", "order", s(order, "id")) != null) {
            c.fail("该订单已申请过补偿");
        } else if (start < 0 || Store.parseTime(c.param("endTime")) < start) {
            c.fail("被封结束时间不能早于开始时间");
        } else {
            JsonObject cl = new JsonObject();
            cl.addProperty("owner", l(user, "id"));
            cl.addProperty("order", l(order, "id"));
            cl.addProperty("account_id", l(account, "id"));
            cl.addProperty("state", "pending");
            cl.addProperty("desc", c.param("claimDesc", ""));
            cl.addProperty("imgs", c.param("imgUrls", "").replaceAll("\\|$", ""));
            cl.addProperty("start", c.param("startTime"));
            cl.addProperty("end", c.param("endTime"));
            cl.addProperty("time", Store.timeText(Store.now()));
            store.insert("claims", cl);
            c.ok("申请已提交，请等待审核", null);
        }
    }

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
            e.addProperty("jsm", roleName(store, s(cl, "account_id")));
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
            list.add(blackRow(store, b, l(b, "user"), s(b, "id")));
        }
        c.ok("", list);
    }

    /** A renter's user name as the blacklist shows it: two letters, ***, the last one. */
    private static String maskedName(JsonObject user) {
        String name = s(user, "userid", "");
        return name.length() <= 2 ? name + "***" : name.substring(0, 2) + "***" + name.substring(name.length() - 1);
    }

    private static JsonObject blackRow(Store store, JsonObject b, long renterId, String mine) {
        JsonObject renter = store.userById(renterId);
        JsonObject e = new JsonObject();
        e.addProperty("id", s(b, "id"));
        e.addProperty("buserid", String.valueOf(renterId));
        e.addProperty("buserid_str", maskedName(renter));
        e.addProperty("remark", s(b, "reason", ""));
        e.addProperty("t", s(b, "time"));
        e.addProperty("userdj", i(renter, "level", 1));
        e.addProperty("in_my_black_list", mine == null ? 0 : 1);
        return e;
    }

    /**
     * The renters most blacklisted by owners in the period (type 1 today, 2 this week, 3 this month,
     * 4 all time), with how often (num) and whether this owner has blacklisted them too.
     */
    private static void blackRanking(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        int days = new int[]{1, 1, 7, 30, 36500}[Math.max(0, Math.min(4, c.intParam("type", 4)))];
        long since = Store.parseTime(Store.today()) - (days - 1) * DAY;
        java.util.Map<Long, List<JsonObject>> by = new java.util.LinkedHashMap<>();
        for (JsonObject b : store.table("blacklist")) {
            if (Store.parseTime(s(b, "time")) >= since) {
                by.computeIfAbsent(l(b, "user"), k -> new ArrayList<>()).add(b);
            }
        }
        List<Long> renters = new ArrayList<>(by.keySet());
        renters.sort((a, b) -> by.get(b).size() - by.get(a).size());
        JsonArray list = new JsonArray();
        for (long renter : c.page(renters, 10)) {
            List<JsonObject> rows = by.get(renter);
            String mine = null;
            for (JsonObject b : rows) {
                mine = l(b, "owner") == l(user, "id") ? s(b, "id") : mine;
            }
            JsonObject e = blackRow(store, rows.get(rows.size() - 1), renter, mine);
            e.addProperty("num", String.valueOf(rows.size()));
            list.add(e);
        }
        c.ok("", list);
    }

    /** Puts a renter (userid) from the ranking on this owner's blacklist, with the reason (remark). */
    private static void addBlack(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject renter = store.userById(c.intParam("userid", 0));
        if (renter == null || l(renter, "id") == l(user, "id")) {
            c.fail("用户不存在");
            return;
        }
        addToBlacklist(c, user, l(renter, "id"), null);
    }

    /** The bans (封杀) on this user: ForceOutBean rows, newest first. */
    private static void myKills(Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> rows = new ArrayList<>(c.store().where("kills", "user", l(user, "id")));
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray list = new JsonArray();
        for (JsonObject k : c.page(rows, 10)) {
            boolean on = i(k, "status", 1) == 1 && Store.parseTime(s(k, "expire")) > Store.now();
            JsonObject e = new JsonObject();
            e.addProperty("id", s(k, "id"));
            e.addProperty("status", on ? 1 : 0);
            e.addProperty("status_str", on ? "封杀中" : "已解封");
            e.addProperty("kill_day", s(k, "kill_day"));
            e.addProperty("add_time", s(k, "time"));
            e.addProperty("kill_expire_date", s(k, "expire"));
            e.addProperty("remark", s(k, "remark", ""));
            e.addProperty("self_undo", s(k, "self_undo", "0"));
            e.addProperty("shs", s(k, "appeal") == null ? "0" : "1");
            e.addProperty("price", s(c.store().block("kill"), "undoPrice", "50.00"));
            list.add(e);
        }
        c.ok("", list);
    }

    /** The user's own ban of that id, still in force, or null with the refusal answered. */
    private static JsonObject activeKill(Call c, JsonObject user) {
        JsonObject k = c.store().find("kills", "id", c.param("id"));
        if (k == null || l(k, "user") != l(user, "id") || i(k, "status", 1) != 1 || Store.parseTime(s(k, "expire")) <= Store.now()) {
            c.fail("该封杀已失效");
            return null;
        }
        return k;
    }

    /** One appeal (content) against a ban in force. */
    private static void appealKill(Call c) {
        JsonObject k = activeKill(c, c.requireUser());
        if (k == null) {
            return;
        }
        if (s(k, "appeal") != null) {
            c.fail("该封杀已申诉过");
            return;
        }
        if (c.param("content") == null) {
            c.fail("请填写申诉内容");
            return;
        }
        k.addProperty("appeal", c.param("content"));
        c.ok("申诉已提交，请等待客服处理", null);
    }

    /** Lifts a ban the user may lift himself, for kill.undoPrice from the balance. */
    private static void undoKill(Call c) {
        JsonObject user = c.requireUser();
        JsonObject k = activeKill(c, user);
        if (k == null) {
            return;
        }
        if (!"1".equals(s(k, "self_undo"))) {
            c.fail("本次封杀您无自主解封的权限");
            return;
        }
        BigDecimal price = new BigDecimal(s(c.store().block("kill"), "undoPrice", "50.00"));
        if (!debited(c, user, price, 2030, "自主解封")) {
            return;
        }
        k.addProperty("status", 0);
        c.ok("解封成功", null);
    }

    /** The owner's shelves in the no-fee campaign (参与货架): the fees returned so far and the uses left. */
    private static void backfeeShelves(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject b : c.page(store.where("backfeeShelves", "user", l(user, "id")), 10)) {
            JsonObject e = new JsonObject();
            e.addProperty("id", s(b, "id"));
            e.addProperty("hid", s(b, "account_id"));
            e.addProperty("hname", s(store.find("accounts", "id", s(b, "account_id")), "title", ""));
            e.addProperty("is_fee", money(b, "fee_back").toPlainString());
            e.addProperty("is_over_num", String.valueOf(i(b, "uses_left", 0)));
            list.add(e);
        }
        c.ok("", list);
    }

    private static void removeFromBlacklist(Call c) {
        removeBlack(c, "id", "已将该用户移出黑名单");
    }

    /** Drops one of the owner's blacklist entries, named by the parameter. */
    private static void removeBlack(Call c, String param, String done) {
        removeOwn(c, "blacklist", "owner", param, "黑名单记录不存在", done);
    }

    /** Drops the user's own row of the table (ownerField holds his id), whose id is the parameter. */
    private static void removeOwn(Call c, String table, String ownerField, String param, String missing, String done) {
        JsonObject user = c.requireUser();
        JsonObject r = c.store().find(table, "id", c.param(param));
        if (r == null || l(r, ownerField) != l(user, "id")) {
            c.fail(missing);
            return;
        }
        c.store().table(table).remove(r);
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

    /** Another listing (not the one edited, hid) of the game with this game account, or null. */
    private static JsonObject listedBefore(Store store, String gameId, String gameAccount, String hid) {
        if (gameAccount == null) {
            return null;
        }
        for (JsonObject a : store.where("accounts", "game_id", gameId)) {
            if (gameAccount.equals(s(login(store, a), "zh")) && !s(a, "id").equals(hid)) {
                return a;
            }
        }
        return null;
    }

    /** Where the account's game login (zh, mm) is kept: its accountLogins row, else the listing itself. */
    static JsonObject login(Store store, JsonObject account) {
        JsonObject row = store.find("accountLogins", "account_id", s(account, "id"));
        return row != null ? row : account;
    }

    /** Status 1 with a tip (the app shows it before going on) when the game account was listed before. */
    private static void releaseSafeTips(Call c) {
        c.requireUser();
        if (listedBefore(c.store(), c.param("gid"), c.param("gameAccount"), c.param("hid")) != null) {
            c.ok("该游戏账号已在平台发布过，请确认账号归您本人所有", null);
            return;
        }
        c.json(0, "", null);
    }

    /**
     * A new listing (DetailMessageActivity's submit): the listing's values as {@link #listing}
     * takes them; the account then waits for audit. The answer's data is its shelf id.
     */
    private static void releaseAccount(Call c) {
        JsonObject a = new JsonObject();
        a.addProperty("owner", l(c.requireUser(), "id"));
        if (!listing(c, a)) {
            return;
        }
        a.addProperty("tejia_pmoney", "0.00");
        a.addProperty("state", "audit");
        a.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("accounts", a);
        rentGives(c, a);
        c.ok("发布成功，请等待审核", s(a, "id"));
    }

    /**
     * The second page's values written into the listing a (a release or an edit): the game, zone
     * and server must match, the title, account and password be given, the price reach
     * config.releaseMinPrice and the hours be in order. False, with the reason answered, otherwise.
     */
    private static boolean listing(Call c, JsonObject a) {
        Store store = c.store();
        JsonObject game = store.find("games", "id", c.param("gameId"));
        JsonObject zone = child(game, "zones", c.param("zoneId"));
        JsonObject server = child(zone, "servers", c.param("serverId"));
        if (releaseRefused(c, game, zone, server)) {
            return false;
        }
        BigDecimal price = amount(c, "rentAPH");
        if (price == null) {
            c.fail("请填写正确的租金");
            return false;
        }
        BigDecimal min = new BigDecimal(s(store.config(), "releaseMinPrice", "1.00"));
        if (price.compareTo(min) < 0) {
            c.fail("时租不能低于" + min.toPlainString() + "元");
            return false;
        }
        int minH = c.intParam("minH", 1);
        int maxH = c.intParam("maxH", 0);
        if (minH < 1 || maxH < minH) {
            c.fail("最短租期不能大于最长租期");
            return false;
        }
        if (i(game, "region", 0) == 1 && region(store, c.param("city_pid"), c.param("city_cid")) == null) {
            c.fail("请选择账号归属地");
            return false;
        }
        a.addProperty("game_id", l(game, "id"));
        a.addProperty("zone_id", l(zone, "id"));
        a.addProperty("server_id", l(server, "id"));
        a.addProperty("title", c.param("title"));
        a.addProperty("role", c.param("roleName", ""));
        a.addProperty("equipment", c.param("gameDataChoose", ""));
        login(store, a).addProperty("zh", c.param("gameAccount"));
        login(store, a).addProperty("mm", c.param("gamePassword"));
        a.addProperty("game_auth", c.intParam("game_auth", 0));
        a.addProperty("pmoney", price.toPlainString());
        BigDecimal deposit = amount(c, "depositAmount");
        a.addProperty("deposit", (deposit == null ? BigDecimal.ZERO.setScale(2) : deposit).toPlainString());
        templateValues(c, a);
        keepRegionAndRoles(c, game, a);
        return true;
    }

    /** haoRentGiveList (HaoRentGiveListBean rows): the account's rentGives rows. */
    static JsonArray haoRentGiveList(Store store, JsonObject account) {
        JsonArray gives = new JsonArray();
        for (JsonObject g : store.where("rentGives", "account_id", s(account, "id"))) {
            gives.add(g);
        }
        return gives;
    }

    /**
     * The 租送 pairs sent (rentGiveList: the checked HaoRentGiveListBean rows as JSON) become the
     * account's rentGives rows in place of its old ones, each kept as sent with its remark; without
     * rentGiveList the rows stay as they are.
     */
    private static void rentGives(Call c, JsonObject a) {
        String json = c.param("rentGiveList");
        if (json == null) {
            return;
        }
        c.store().table("rentGives").removeIf(g -> l(g, "account_id") == l(a, "id"));
        for (JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.remove("id");
            g.add("account_id", a.get("id"));
            g.addProperty("remark", "租" + i(g, "rent", 0) + "小时送" + i(g, "give", 0) + "小时");
            c.store().insert("rentGives", g);
        }
    }

    /** The DNF role keys of RoleBean, as the forms send a role and the edit form reads it back. */
    private static final String[] ROLE_KEYS = {"id", "dnf_role_name", "dnf_role_level", "dnf_role_occupation", "dnf_role_title", "dnf_role_capture"};

    /**
     * A game that asks for the account's region (seed: region 1) keeps the city sent (city_pid, city_cid, one of
     * the regions table); a game with DNF roles (seed: occupations) keeps the roles sent (dnfRoleList: RoleBean
     * rows as JSON, RC4 with key "role"), a new one with the next id.
     */
    private static void keepRegionAndRoles(Call c, JsonObject game, JsonObject a) {
        if (i(game, "region", 0) == 1) {
            a.addProperty("city_pid", c.param("city_pid"));
            a.addProperty("city_cid", c.param("city_cid"));
        }
        if (Store.array(game, "occupations").size() > 0) {
            String json = Rc4.decryptHex(c.param("dnfRoleList"), "role");
            JsonElement sent = json == null ? null : com.google.gson.JsonParser.parseString(json);
            JsonArray roles = new JsonArray();
            long next = 1;
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                JsonObject role = new JsonObject();
                for (String k : ROLE_KEYS) {
                    if (s(e.getAsJsonObject(), k) != null) {
                        role.addProperty(k, s(e.getAsJsonObject(), k));
                    }
                }
                next = Math.max(next, l(role, "id") + 1);
                roles.add(role);
            }
            for (JsonElement role : roles) {
                if (!role.getAsJsonObject().has("id")) {
                    role.getAsJsonObject().addProperty("id", String.valueOf(next++));
                }
            }
            a.add("dnf_roles", roles);
        }
    }

    /** IpRegionData (and EditAccountBean's region): the regions table's city cid of the province pid, or null. */
    private static JsonObject region(Store store, String pid, String cid) {
        JsonObject province = store.find("regions", "id", pid);
        JsonObject city = child(province, "city", cid);
        if (city == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("pid", l(province, "id"));
        o.addProperty("pname", s(province, "name"));
        o.addProperty("cid", l(city, "id"));
        o.addProperty("cname", s(city, "name"));
        return o;
    }

    /** 自动填写: the city whose ips (in the regions table, a stand-in for an IP-region service) hold the caller's address. */
    private static void ipRegion(Call c) {
        for (JsonObject province : c.store().table("regions")) {
            for (JsonElement city : Store.array(province, "city")) {
                if (Store.array(city.getAsJsonObject(), "ips").contains(new com.google.gson.JsonPrimitive(c.address()))) {
                    c.ok("", region(c.store(), s(province, "id"), s(city.getAsJsonObject(), "id")));
                    return;
                }
            }
        }
        c.fail("未能获取您所在的地区，请手动选择");
    }

    /** A swipe-delete in the edit form's 角色信息: the role id off the owner's listing hao_id. */
    private static void removeRole(Call c) {
        JsonObject a = editableShelf(c, "hao_id");
        if (a == null) {
            return;
        }
        JsonArray roles = Store.array(a, "dnf_roles");
        for (JsonElement role : roles) {
            if (s(role.getAsJsonObject(), "id", "").equals(c.param("id"))) {
                roles.remove(role);
                c.ok("角色已删除", "");
                return;
            }
        }
        c.fail("角色不存在");
    }

    /**
     * What a template keeps of the listing sent besides its place, title, role, price and deposit
     * (the role level, description, tags, phone system and the price page's values), into the
     * listing or the template a.
     */
    private static void templateValues(Call c, JsonObject a) {
        a.addProperty("role_level", c.param("roleLvl", ""));
        a.addProperty("min_hours", c.intParam("minH", 1));
        a.addProperty("max_hours", c.intParam("maxH", 0));
        a.addProperty("rent_time_start", c.intParam("rentTimeStart", 0));
        a.addProperty("rent_time_end", c.intParam("rentTimeEnd", 24));
        a.addProperty("bespeak", c.intParam("bespeakAllow", 0));
        for (int k = 0; k < SETTINGS.length; k += 2) {
            a.addProperty(SETTINGS[k], c.intParam(SETTINGS[k + 1], i(a, SETTINGS[k], 0)));
        }
        a.addProperty("desc", c.param("accountDesc", ""));
        a.addProperty("account_tag_new", c.param("account_tag_new", ""));
        if (c.param("typephone") != null) {
            a.addProperty("typephone", c.param("typephone"));
        }
        for (int k = 0; k < PACKAGES.length; k += 2) {
            BigDecimal p = amount(c, PACKAGES[k + 1]);
            if (p != null) {
                a.addProperty(PACKAGES[k], p.toPlainString());
            }
        }
    }

    /** The row of parent's array key whose id is id, or null. */
    private static JsonObject child(JsonObject parent, String key, String id) {
        for (JsonElement e : Store.array(parent, key)) {
            if (s(e.getAsJsonObject(), "id", "").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** True, with the reason answered, when the place, title or game account of a listing is not in order. */
    private static boolean releaseRefused(Call c, JsonObject game, JsonObject zone, JsonObject server) {
        String title = c.param("title", "");
        int min = i(c.store().block("releaseRule"), "pn_min", 1);
        String refused = game == null || zone == null || server == null ? "请选择正确的游戏区服"
                : title.length() < min ? "标题不能低于" + min + "个文字"
                : c.param("gameAccount") == null || c.param("gamePassword") == null ? "请填写游戏账号和密码"
                : listedBefore(c.store(), s(game, "id"), c.param("gameAccount"), c.param("hid")) != null ? "该游戏账号已发布，请勿重复发布" : null;
        if (refused != null) {
            c.fail(refused);
        }
        return refused != null;
    }

    /** GameBean rows of the release page: every game, or the hot ones, in their order. */
    private static void releaseGames(Call c, boolean hotOnly) {
        List<JsonObject> games = new ArrayList<>(c.store().table("games"));
        games.sort(java.util.Comparator.comparingInt((JsonObject g) -> i(g, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject g : games) {
            if (!hotOnly || i(g, "hot", 0) == 1) {
                JsonObject o = new JsonObject();
                o.addProperty("id", l(g, "id"));
                o.addProperty("title", s(g, "title"));
                o.addProperty("app_logo", s(g, "app_logo", ""));
                o.addProperty("pinyincode", s(g, "pinyincode", "#"));
                o.addProperty("ishotgame", i(g, "hot", 0));
                o.addProperty("multi_account", 1);
                o.addProperty("categoryid", i(g, "cate", 0));
                out.add(o);
            }
        }
        c.ok("", out);
    }

    /** GameZoneBean rows: the zones of a game or the servers of a zone. */
    private static void places(Call c, JsonObject parent, String key) {
        if (parent == null) {
            c.fail("请先选择游戏大区");
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array(parent, key)) {
            JsonObject o = placeBean(e.getAsJsonObject());
            o.addProperty("gameid", c.param("gameId"));
            out.add(o);
        }
        c.ok("", out);
    }

    /** AddAccountBean: the release form's limits for the game, and whether the owner still has to verify his real name. */
    private static void releaseForm(Call c) {
        JsonObject user = c.requireUser();
        JsonObject game = c.store().find("games", "id", c.param("gid"));
        if (game == null) {
            c.fail("游戏不存在");
            return;
        }
        JsonObject d = gameParts(c.store(), game, null, formLimits(c, user));
        // 租送活动 (the price page's row) for a game the seed gives its rent and give hours.
        if (game.has("rent_give_rule")) {
            d.add("gameRentGiveInfo", game.get("rent_give_rule"));
        }
        c.ok("", d);
    }

    /**
     * The release or edit form's rows that only some games have: 所属地 (is_region 2) for a game that asks for the
     * account's region, 角色信息 (DNFrole 1, with the game's occupations) for a game with DNF roles, and 游戏认证
     * (auth_rule, the check's values of the gameAuth block, each at the index of its val) for a game the seed marks
     * with auth_rule; for the edit of the listing a (null on release) the region, roles and check it keeps. Answers d.
     */
    private static JsonObject gameParts(Store store, JsonObject game, JsonObject a, JsonObject d) {
        if (i(game, "region", 0) == 1) {
            d.addProperty("is_region", 2);
            JsonObject region = a == null ? null : region(store, s(a, "city_pid"), s(a, "city_cid"));
            if (region != null) {
                d.add("region", region);
            }
        }
        if (Store.array(game, "occupations").size() > 0) {
            d.addProperty("DNFrole", 1);
            d.add("DNFoccupationList", Store.array(game, "occupations"));
            if (a != null) {
                d.add("dnfRoleList", Store.array(a, "dnf_roles"));
            }
        }
        if (game.has("auth_rule")) {
            d.add("auth_rule", game.get("auth_rule"));
            d.add("game_auth_list", store.block("gameAuth").get("list"));
            if (a != null) {
                d.addProperty("game_auth_new", i(a, "game_auth", 0));
            }
        }
        return d;
    }

    /** The owner's listing (not deleted) of the game account hao_zh, of game_id when sent, or null. */
    private static JsonObject gameAuthListing(Call c, JsonObject user) {
        for (JsonObject a : c.store().where("accounts", "owner", l(user, "id"))) {
            if (s(login(c.store(), a), "zh", "").equals(c.param("hao_zh")) && !"deleted".equals(haoStatus(a))
                    && (c.param("game_id") == null || s(a, "game_id").equals(c.param("game_id")))) {
                return a;
            }
        }
        return null;
    }

    /** The QQ check's answer (game_auth, a val of the gameAuth block) on the owner's listing of the game account; one not listed yet takes it with its release. */
    private static void storeGameAuth(Call c) {
        JsonObject a = gameAuthListing(c, c.requireUser());
        int val = c.intParam("game_auth", -1);
        if (val < 0 || val >= Store.array(c.store().block("gameAuth"), "list").size()) {
            c.fail("认证结果有误");
            return;
        }
        if (a != null) {
            a.addProperty("game_auth", val);
        }
        c.ok("", val);
    }

    /** The limits the release and edit forms share, and the owner's real-name state (antiIndulge). */
    private static JsonObject formLimits(Call c, JsonObject user) {
        JsonObject rule = c.store().block("releaseRule");
        JsonObject d = new JsonObject();
        d.addProperty("haoPicNumLimit", i(rule, "image_max", 5));
        d.addProperty("actLeaseMin", s(c.store().config(), "releaseMinPrice", "1.00"));
        d.addProperty("rentNightHours", i(c.store().block("packagePrices"), "p8", 10));
        d.addProperty("errorToPmoney", 50);
        d.addProperty("offlineSwitch", i(c.store().block("rent"), "offlineSwitch", 0));
        JsonObject anti = new JsonObject();
        boolean named = s(user, "idcard") != null;
        anti.addProperty("status", named ? 0 : 20181220);
        anti.addProperty("message", named ? "" : "发布账号前请先完成实名认证");
        d.add("antiIndulge", anti);
        return d;
    }

    /** 下一步 of the form: the same checks as the listing itself; data.actLeaseMin is the lowest hourly price. */
    private static void checkRelease(Call c) {
        c.requireUser();
        JsonObject game = c.store().find("games", "id", c.param("gameId"));
        JsonObject zone = child(game, "zones", c.param("zoneId"));
        if (releaseRefused(c, game, zone, child(zone, "servers", c.param("serverId")))) {
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("actLeaseMin", s(c.store().config(), "releaseMinPrice", "1.00"));
        c.ok("", d);
    }

    // ---- edit a listed account (编辑 on the owner's account page) ----------------------------

    /** PriceBean's package prices (p5 包早, p8 包夜, p10, p24 包天, p168 周租), each beside the param the second page sends it in. */
    private static final String[] PACKAGES = {"p5", "discountMorning", "p8", "discount1Night", "p10", "discount10H", "p24", "discount24H", "p168", "discountWeek"};

    /** The price page's settings (限制租号次数, 限制挂机次数, 到时不下线, 排位, 特色交易) as EditAccountBean names them, each beside the param the forms send it in; one not sent keeps its value. */
    private static final String[] SETTINGS = {"rent_baseline", "rent_baseline", "run_num", "lolRunNum", "offline", "offline", "qualifying_allow", "qualifying_allow", "ts_deal_type", "tsDealType"};

    /** PriceBean at the hourly price: each package's hours (the packagePrices block) at that price, times its rate. */
    private static JsonObject packagePrices(Store store, BigDecimal price) {
        JsonObject rule = store.block("packagePrices");
        JsonObject d = new JsonObject();
        d.addProperty("pmoney", price);
        for (int k = 0; k < PACKAGES.length; k += 2) {
            d.addProperty(PACKAGES[k], price.multiply(new BigDecimal(i(rule, PACKAGES[k], 0))).multiply(new BigDecimal(s(rule, "rate", "1")))
                    .setScale(2, RoundingMode.HALF_UP));
        }
        return d;
    }

    /** 计算 on the release and edit forms' second page: the package prices of the hourly price. */
    private static void priceCalculator(Call c) {
        c.requireUser();
        BigDecimal price = amount(c, "price");
        if (price == null || price.signum() <= 0) {
            c.fail("请先填写时租价格");
            return;
        }
        c.ok("", packagePrices(c.store(), price));
    }

    /** A mobile game's listing (or template) is for Android unless it was released for iOS; "" for other games. */
    private static String phoneSystem(JsonObject game, JsonObject listing) {
        return i(game, "cate", 0) != 1 ? "" : "ios".equals(s(listing, "typephone")) ? "ios" : "android";
    }

    /** GameZoneBean of a zone or server. */
    private static JsonObject placeBean(JsonObject place) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l(place, "id"));
        o.addProperty("servername", s(place, "name"));
        return o;
    }

    /** EditAccountBean: the owner's account (actId) as the edit form shows it, with the limits of the release form. */
    private static void editForm(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject a = ownShelf(c, user, "actId");
        if (a == null) {
            return;
        }
        JsonObject game = store.find("games", "id", s(a, "game_id"));
        JsonObject zone = child(game, "zones", s(a, "zone_id"));
        JsonObject d = formLimits(c, user);
        JsonObject g = new JsonObject();
        g.addProperty("id", l(game, "id"));
        g.addProperty("title", s(game, "title"));
        g.addProperty("categoryid", i(game, "cate", 0));
        g.addProperty("multi_account", 1);
        d.add("gameInfo", g);
        d.add("zoneInfo", placeBean(zone));
        d.add("serverInfo", placeBean(child(zone, "servers", s(a, "server_id"))));
        d.addProperty("id", s(a, "id"));
        d.addProperty("zh", s(login(store, a), "zh", ""));
        d.addProperty("mm", s(login(store, a), "mm", ""));
        d.addProperty("can_edit_act", 1);
        d.addProperty("jsm", roleName(store, s(a, "id")));
        d.addProperty("dj", s(a, "role_level", ""));
        d.addProperty("equipment", s(a, "equipment", ""));
        templateFields(store, game, a, d);
        JsonArray pics = new JsonArray();
        for (JsonElement url : Store.array(a, "pics")) {
            JsonObject pic = new JsonObject();
            pic.add("jkx_pic", url);
            pics.add(pic);
        }
        d.add("picList", pics);
        d.add("lolDwk", new JsonArray());
        d.add("lolDwList", new JsonArray());
        d.add("auth_rule", new JsonObject());
        // 租送活动: the game's rule (only a game with one), and the pairs the account keeps.
        if (game.has("rent_give_rule")) {
            d.add("gameRentGive", game.get("rent_give_rule"));
        }
        d.add("haoRentGiveList", haoRentGiveList(store, a));
        c.ok("", gameParts(store, game, a, d));
    }

    /** What EditAccountBean and ReleaseModelBean alike take of the listing or template a of the game, into d. */
    private static void templateFields(Store store, JsonObject game, JsonObject a, JsonObject d) {
        d.addProperty("account_tag", s(a, "account_tag", ""));
        // The tags of the form's 添加 box, kept comma-joined (EditTagView.getDataStr).
        JsonArray tags = new JsonArray();
        for (String tag : s(a, "account_tag_new", "").split(",")) {
            if (!tag.isEmpty()) {
                tags.add(tag);
            }
        }
        d.add("account_tag_new", tags);
        d.addProperty("pn", s(a, "title"));
        d.addProperty("youxi", s(a, "desc", ""));
        d.addProperty("yx", phoneSystem(game, a));
        d.addProperty("bzmoney", money(a, "deposit"));
        // The hourly and package prices a has, else those of its hourly price.
        JsonObject prices = packagePrices(store, money(a, "pmoney"));
        for (String k : prices.keySet()) {
            d.add(k, a.has(k) ? a.get(k) : prices.get(k));
        }
        d.addProperty("szq", i(a, "min_hours", 1));
        d.addProperty("hzq", i(a, "max_hours", 24));
        d.addProperty("oms1", i(a, "rent_time_start", 0));
        d.addProperty("oms2", i(a, "rent_time_end", 24));
        d.addProperty("bespeak_allow", i(a, "bespeak", 0));
        for (int k = 0; k < SETTINGS.length; k += 2) {
            d.addProperty(SETTINGS[k], i(a, SETTINGS[k], 0));
        }
    }

    /** 修改 beside the form's game account (editZh, key zh, param gameAccount) or password (editMm): stored at once. */
    private static void editLogin(Call c, String key, String param, String done) {
        Store store = c.store();
        JsonObject a = ownShelf(c, c.requireUser(), "hid");
        if (a == null) {
            return;
        }
        String value = c.param(param);
        String refused = "1".equals(haoStatus(a)) ? "出租中，不允许修改账号信息"
                : value == null || value.contains(" ") ? "请填写游戏账号和密码"
                : "zh".equals(key) && listedBefore(store, s(a, "game_id"), value, s(a, "id")) != null ? "该游戏账号已发布，请勿重复发布" : null;
        if (refused != null) {
            c.fail(refused);
            return;
        }
        login(store, a).addProperty(key, value);
        c.ok(done, "");
    }

    /** The pay password that unlocks the form's game password field. */
    private static void checkPayPassword(Call c) {
        String pass = s(c.requireUser(), "pay_password");
        if (pass == null) {
            c.fail("请先设置支付密码");
        } else if (!pass.equals(c.param("pay_password"))) {
            c.fail("支付密码错误");
        } else {
            c.ok("验证成功", "");
        }
    }

    /** The owner's account (param key) while it is not rented out; else null, after answering why. */
    private static JsonObject editableShelf(Call c, String key) {
        JsonObject a = ownShelf(c, c.requireUser(), key);
        if (a != null && "1".equals(haoStatus(a))) {
            c.fail("出租中，不允许修改账号信息");
            return null;
        }
        return a;
    }

    /** 确认修改 (EditDetailMessageActivity): the listing's values, as a release takes them, into the owner's account hid. */
    private static void editAccount(Call c) {
        JsonObject a = editableShelf(c, "hid");
        if (a == null) {
            return;
        }
        if (!listing(c, a)) {
            return;
        }
        rentGives(c, a);
        JsonArray pics = new JsonArray();
        for (String url : c.param("imgUrls", "").split("\\|")) {
            if (!url.isEmpty()) {
                pics.add(url);
            }
        }
        a.add("pics", pics);
        c.ok("修改成功", "");
    }

    /** ReleaseModelBean of a stored template. */
    private static JsonObject templateBean(Store store, JsonObject t) {
        JsonObject names = gameNames(store, t);
        JsonObject o = new JsonObject();
        o.addProperty("id", s(t, "id"));
        o.addProperty("game_id", l(t, "game_id"));
        o.addProperty("zone_id", l(t, "zone_id"));
        o.addProperty("server_id", l(t, "server_id"));
        o.addProperty("game_name", s(names, "game"));
        o.addProperty("zone_name", s(names, "zone"));
        o.addProperty("server_name", s(names, "server"));
        JsonObject game = store.find("games", "id", s(t, "game_id"));
        o.addProperty("category_id", i(game, "cate", 0));
        o.addProperty("jsm", s(t, "role", ""));
        o.addProperty("role_lv", s(t, "role_level", ""));
        // A mobile game's template names (yx) the phone system its listing was made for.
        templateFields(store, game, t, o);
        o.addProperty("multi_account", 1);
        if (game.has("auth_rule")) {
            o.add("auth_rule", game.get("auth_rule"));
        }
        return o;
    }

    private static void templateList(Call c) {
        JsonObject user = c.requireUser();
        JsonArray out = new JsonArray();
        for (JsonObject t : c.store().where("releaseTemplates", "user", l(user, "id"))) {
            out.add(templateBean(c.store(), t));
        }
        c.ok("", out);
    }

    private static JsonObject templateOf(Call c, JsonObject user, String gameId) {
        for (JsonObject t : c.store().where("releaseTemplates", "user", l(user, "id"))) {
            if (s(t, "game_id", "").equals(gameId)) {
                return t;
            }
        }
        return null;
    }

    private static void templateOfGame(Call c) {
        JsonObject t = templateOf(c, c.requireUser(), c.param("game_id"));
        if (t == null) {
            c.fail("该游戏暂无发布模板");
        } else {
            c.ok("", templateBean(c.store(), t));
        }
    }

    /** The listing just sent, kept as the owner's one template of its game (replacing the last). */
    private static void saveTemplate(Call c) {
        JsonObject user = c.requireUser();
        JsonObject game = c.store().find("games", "id", c.param("gameId"));
        JsonObject zone = child(game, "zones", c.param("zoneId"));
        if (child(zone, "servers", c.param("serverId")) == null) {
            c.fail("请选择正确的游戏区服");
            return;
        }
        JsonObject t = templateOf(c, user, c.param("gameId"));
        if (t == null) {
            t = new JsonObject();
            t.addProperty("user", l(user, "id"));
            c.store().insert("releaseTemplates", t);
        }
        t.addProperty("game_id", l(game, "id"));
        t.addProperty("zone_id", l(zone, "id"));
        t.addProperty("server_id", c.intParam("serverId", 0));
        t.addProperty("title", c.param("title", ""));
        t.addProperty("role", c.param("roleName", ""));
        t.addProperty("pmoney", c.param("rentAPH", "0"));
        t.addProperty("deposit", c.param("depositAmount", "0"));
        templateValues(c, t);
        c.ok("模板保存成功", null);
    }

    /** EquipmentSetBean groups of the game (装备设定): each with its items (list) and their skins (pifu). */
    private static JsonArray equipmentOf(Store store, String gameId) {
        JsonArray out = new JsonArray();
        store.where("equipment", "game_id", gameId).forEach(out::add);
        return out;
    }

    /**
     * AccountDetailNewBean.equip: per group of the account's game, the items and skins its listing chose (gd_id_num,...).
     * A group whose chosen ones have pictures (data_img) has a detail: its row carries dt_click 1, and detail gets its
     * AccountEquiaInfoBean group (装备描述), those pictured ones.
     */
    static JsonArray equipRows(Store store, JsonObject account, JsonArray detail) {
        java.util.Map<String, String> chosen = new java.util.HashMap<>();
        for (String gd : s(account, "equipment", "").split(",")) {
            String[] p = gd.split("_");
            if (p.length > 1) {
                chosen.put(p[1], p.length > 2 && !"0".equals(p[2]) ? "×" + p[2] : "");
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement g : equipmentOf(store, s(account, "game_id"))) {
            List<String> names = new ArrayList<>();
            JsonArray pictured = new JsonArray();
            for (JsonElement item : Store.array(g.getAsJsonObject(), "list")) {
                JsonArray both = new JsonArray();
                both.add(item);
                both.addAll(Store.array(item.getAsJsonObject(), "pifu"));
                for (JsonElement e : both) {
                    String id = s(e.getAsJsonObject(), "data_id");
                    if (chosen.containsKey(id)) {
                        names.add(s(e.getAsJsonObject(), "data_name") + chosen.get(id));
                        if (e.getAsJsonObject().has("data_img")) {
                            JsonObject p = new JsonObject();
                            p.addProperty("data_name", names.get(names.size() - 1));
                            p.addProperty("data_img", s(e.getAsJsonObject(), "data_img"));
                            p.addProperty("hid", s(account, "id"));
                            pictured.add(p);
                        }
                    }
                }
            }
            if (!names.isEmpty()) {
                JsonObject r = new JsonObject();
                r.addProperty("dt_id", s(g.getAsJsonObject(), "id"));
                r.addProperty("dt_name", s(g.getAsJsonObject(), "dt_name"));
                if (pictured.size() > 0) {
                    JsonObject d = r.deepCopy();
                    d.add("dt_value", pictured);
                    detail.add(d);
                    r.addProperty("dt_click", 1);
                }
                r.addProperty("dt_value", String.join("、", names));
                rows.add(r);
            }
        }
        return rows;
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

    /** The pay password check of a balance payment, skipped when the user pays without it (rent_verify 0) and sent none. */
    static boolean payRefused(Call c, JsonObject user) {
        return (AccountEndpoints.rentVerify(user) != 0 || c.param("password") != null) && RentEndpoints.payPasswordRefused(c, user);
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
        int count = amount.divide(new BigDecimal(s(sms, "price", "0.05")), 0, RoundingMode.DOWN).intValue();
        if (charged(c, user, amount, "购买短信通知" + count + "条")) {
            user.addProperty("sms_count", i(user, "sms_count", 0) + count);
            c.ok("购买成功，获得短信" + count + "条", null);
        }
    }

    /**
     * Takes cost from the balance for a promotion service, through the pay password (or without it
     * when the user turned the check off): 2019021102 no pay password yet, 2019021101 wrong one,
     * 2030 balance too low. False, with the refusal answered, when nothing was taken.
     */
    private static boolean charged(Call c, JsonObject user, BigDecimal cost, String remark) {
        return !payRefused(c, user) && debited(c, user, cost, 2030, remark);
    }

    /** Takes cost for a service from the balance, with its money record; false, answered with shortStatus, when the balance is too low. */
    private static boolean debited(Call c, JsonObject user, BigDecimal cost, int shortStatus, String remark) {
        BigDecimal left = money(user, "money").subtract(cost);
        if (left.signum() < 0) {
            c.json(shortStatus, "余额不足，请先充值", null);
            return false;
        }
        user.addProperty("money", left.toPlainString());
        c.store().moneyRecord(user, "service", cost.negate(), left, remark);
        return true;
    }

    private static JsonObject promotion(Call c) {
        c.requireUser();
        return c.store().block("promotion");
    }

    /** Rows of the user's table that are still running (end in the future). */
    private static List<JsonObject> running(Store store, String table, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where(table, "user", l(user, "id"))) {
            if (Store.parseTime(s(r, "end")) > Store.now()) {
                out.add(r);
            }
        }
        return out;
    }

    /** AdServeBean: what the owner holds of each promotion service. */
    private static void myServices(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject d = new JsonObject();
        d.addProperty("haoTop", String.valueOf(running(store, "haoTops", user).size()));
        d.addProperty("timeLimit", String.valueOf(running(store, "timeLimits", user).size()));
        d.addProperty("trumpet", String.valueOf(running(store, "trumpets", user).size()));
        d.addProperty("shelf", String.valueOf(i(user, "shelf_num", 0)));
        d.addProperty("sms_amt", String.valueOf(i(user, "sms_count", 0)));
        c.ok("", d);
    }

    /** The owner's own account named by the parameter, or null with the refusal answered. */
    private static JsonObject ownShelf(Call c, JsonObject user, String param) {
        JsonObject a = c.store().find("accounts", "id", c.param(param));
        if (a == null || l(a, "owner") != l(user, "id") || "deleted".equals(haoStatus(a))) {
            c.fail("货架不存在或不属于您");
            return null;
        }
        return a;
    }

    /** TimeLimitBean: the plans of a time-limited shelf for the owner's account (haoId) or, when releasing, any game. */
    private static void timeLimitPlans(Call c) {
        JsonObject user = c.requireUser();
        if (c.param("haoId") != null && ownShelf(c, user, "haoId") == null) {
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("discount", 1);
        d.add("data", promotion(c).get("timeLimitPlans"));
        c.ok("", d);
    }

    /**
     * Buys a plan (planParam, from the block promotion.planKey) for one of the owner's shelves
     * (shelfParam): it runs from now for its minutes, or its days.
     */
    private static void buyForShelf(Call c, String table, String planKey, String shelfParam, String planParam) {
        JsonObject user = c.requireUser();
        JsonObject account = ownShelf(c, user, shelfParam);
        if (account == null) {
            return;
        }
        JsonObject plan = null;
        for (JsonElement e : Store.array(promotion(c), planKey)) {
            plan = s(e.getAsJsonObject(), "id", "").equals(c.param(planParam)) ? e.getAsJsonObject() : plan;
        }
        if (plan == null) {
            c.fail("请选择购买的套餐");
            return;
        }
        long minutes = plan.has("minutes") ? l(plan, "minutes") : l(plan, "days") * 1440L;
        if (charged(c, user, money(plan, "price"), s(plan, "title", "限时出租") + " 货架" + s(account, "id"))) {
            JsonObject r = new JsonObject();
            r.addProperty("user", l(user, "id"));
            r.addProperty("hao_id", s(account, "id"));
            r.addProperty("price", money(plan, "price").toPlainString());
            r.addProperty("minutes", String.valueOf(minutes));
            r.addProperty("days", s(plan, "days", ""));
            r.addProperty("rentnum", s(plan, "rentnum", ""));
            r.addProperty("timelong", s(plan, "timelong", ""));
            r.addProperty("start", Store.timeText(Store.now()));
            r.addProperty("end", Store.timeText(Store.now() + minutes * 60_000L));
            c.store().insert(table, r);
            c.ok("购买成功", null);
        }
    }

    /** Buys param's count of a service priced promotion.priceKey each, added to the user's field. */
    private static void buyCount(Call c, String param, String priceKey, String field, String what) {
        JsonObject user = c.requireUser();
        int n = c.intParam(param, 0);
        if (n < 1) {
            c.fail("购买数量不能为空或0");
            return;
        }
        BigDecimal cost = new BigDecimal(s(promotion(c), priceKey)).multiply(BigDecimal.valueOf(n));
        if (charged(c, user, cost, "购买" + what + n + "个")) {
            user.addProperty(field, i(user, field, 0) + n);
            c.ok("购买成功", null);
        }
    }

    /** A horn broadcast of the owner's shelf (actId): frequency times, with its text (qmhmd). */
    private static void buyTrumpet(Call c) {
        JsonObject user = c.requireUser();
        JsonObject account = ownShelf(c, user, "actId");
        int n = c.intParam("frequency", 0);
        if (account == null) {
            return;
        }
        if (n < 1 || c.param("qmhmd") == null) {
            c.fail(n < 1 ? "购买次数不能为空或0" : "喇叭内容为空");
            return;
        }
        BigDecimal cost = new BigDecimal(s(promotion(c), "trumpetPrice")).multiply(BigDecimal.valueOf(n));
        if (charged(c, user, cost, "购买喇叭" + n + "次 货架" + s(account, "id"))) {
            JsonObject r = new JsonObject();
            r.addProperty("user", l(user, "id"));
            r.addProperty("hao_id", s(account, "id"));
            r.addProperty("times", n);
            r.addProperty("price", cost.toPlainString());
            r.addProperty("text", c.param("qmhmd"));
            r.addProperty("start", Store.timeText(Store.now()));
            r.addProperty("end", Store.timeText(Store.now() + n * 3_600_000L));
            c.store().insert("trumpets", r);
            c.ok("购买成功", null);
        }
    }

    /** The user's purchases of one service, newest first, optionally of one shelf (actId): TopShelfBean, TimeLimitShelfBean and HornBean fields. */
    private static void boughtList(Call c, String table) {
        JsonObject user = c.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.store().where(table, "user", l(user, "id"))) {
            if (c.param("actId") == null || c.param("actId").equals(s(r, "hao_id"))) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> s(b, "start", "").compareTo(s(a, "start", "")));
        JsonArray list = new JsonArray();
        for (JsonObject r : c.page(rows, 10)) {
            boolean on = Store.parseTime(s(r, "end")) > Store.now();
            JsonObject e = new JsonObject();
            e.addProperty("id", s(r, "id"));
            e.addProperty("hao_id", s(r, "hao_id"));
            e.addProperty("haoid", s(r, "hao_id"));
            e.addProperty("price", s(r, "price"));
            e.addProperty("money", s(r, "price"));
            e.addProperty("buyprice", s(r, "price"));
            e.addProperty("minutes", s(r, "minutes", ""));
            e.addProperty("days", s(r, "days", ""));
            e.addProperty("c", s(r, "rentnum", ""));
            e.addProperty("sc", s(r, "timelong", ""));
            e.addProperty("buyfre", s(r, "times", ""));
            e.addProperty("keywords", s(r, "text", ""));
            e.addProperty("start_time", s(r, "start"));
            e.addProperty("buytime", s(r, "start"));
            e.addProperty("end_time", s(r, "end"));
            e.addProperty("status", on ? "1" : "2");
            e.addProperty("status_str", on ? "进行中" : "已结束");
            e.addProperty("statusMap", on ? "进行中" : "已结束");
            list.add(e);
        }
        c.ok("", list);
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
        d.addProperty("jsm", roleName(store, s(order, "account_id")));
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
        // IM chat as the owner set it: open, the link (the app then opens ChatActivity); closed, 106 (开启即时聊天功能).
        String link = imLink(store, order);
        d.addProperty("im_link", link);
        d.addProperty("im_link_err", link.isEmpty() ? 106 : 0);
        appraisal(store, order, d);
        d.add("tsList", new JsonArray());
        // tslb 2 with ts 1: the owner may complain about the renter once, while renting or after.
        d.addProperty("tslb", 2);
        d.addProperty("ts", orderStatus(order) != 3 && !booked && store.find("ownerComplaints", "order", l(order, "id")) == null ? 1 : 0);
        d.add("tsTypeList", Store.array(store.block("ownerComplaint"), "types"));
        c.ok("", d);
    }

    /** The owner's one complaint about the renter of his order: a type of ownerComplaint.types and the content. */
    static void complainAboutRenter(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = RentEndpoints.orderOf(c, user, "owner");
        if (order == null) {
            return;
        }
        JsonObject type = null;
        for (JsonElement e : Store.array(store.block("ownerComplaint"), "types")) {
            type = s(e.getAsJsonObject(), "item_value", "").equals(c.param("complainType")) ? e.getAsJsonObject() : type;
        }
        String refused = store.find("ownerComplaints", "order", l(order, "id")) != null ? "该订单已投诉过"
                : orderStatus(order) == 3 || "bespeak".equals(s(order, "state")) ? "该订单当前不能投诉"
                : type == null ? "请选择投诉类型" : c.param("complainContent") == null ? "请输入投诉内容" : null;
        if (refused != null) {
            c.fail(refused);
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("order", l(order, "id"));
        t.addProperty("owner", l(user, "id"));
        t.addProperty("renter", l(order, "renter"));
        t.addProperty("kind", s(type, "item_name"));
        t.addProperty("reason", c.param("complainContent"));
        t.addProperty("time", Store.timeText(Store.now()));
        store.insert("ownerComplaints", t);
        c.ok("投诉已提交，请等待客服处理", "");
    }

    /**
     * RentOutOrderBean rows of the owner's orders, newest first: orderStatus as order_status, rentWay
     * 2 the booked ones, today those that start today, keyWords as keyType says (RentEndpoints.orderMatches).
     */
    private static void leaseOrders(Call c, boolean today) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String status = c.param("orderStatus");
        String key = c.param("keyWords");
        boolean booked = "2".equals(c.param("rentWay"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("orders", "owner", l(user, "id"))) {
            if ((status == null || status.equals(String.valueOf(orderStatus(o))))
                    && (!booked || "bespeak".equals(s(o, "state")))
                    && (!today || s(o, "start", "").startsWith(Store.today()))
                    && (key == null || RentEndpoints.orderMatches(store, o, store.find("accounts", "id", s(o, "account_id")), c.param("keyType", ""), key))) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> s(b, "start", "").compareTo(s(a, "start", "")));
        JsonArray list = new JsonArray();
        for (JsonObject o : c.page(rows, 10)) {
            JsonObject account = store.find("accounts", "id", s(o, "account_id"));
            JsonObject names = gameNames(store, account == null ? o : account);
            JsonObject e = new JsonObject();
            e.addProperty("id", s(o, "id"));
            e.addProperty("act_id", s(o, "account_id"));
            e.addProperty("pn", s(account, "title", ""));
            e.addProperty("jsm", roleName(store, s(o, "account_id")));
            e.addProperty("userid", s(store.userById(l(o, "renter")), "userid", ""));
            e.addProperty("pmoney", money(account, "pmoney").toPlainString());
            e.addProperty("bzmoney", money(account, "deposit").toPlainString());
            e.addProperty("pm", money(o, "money").toPlainString());
            e.addProperty("game_name", s(names, "game"));
            e.addProperty("game_zone_name", s(names, "zone"));
            e.addProperty("game_server_name", s(names, "server"));
            e.addProperty("stimer", s(o, "start"));
            e.addProperty("etimer", s(o, "end"));
            e.addProperty("rent_way", "bespeak".equals(s(o, "state")) ? "2" : "1");
            e.addProperty("dingdanZtMap", "bespeak".equals(s(o, "state")) ? "预约中" : ORDER_STATUS_TEXT[orderStatus(o)]);
            list.add(e);
        }
        c.ok("", list);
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
        addToBlacklist(c, user, l(order, "renter"), s(order, "id"));
    }

    /** Puts the renter on the owner's blacklist with the reason (remark); the answer's data is the entry's id. */
    private static void addToBlacklist(Call c, JsonObject user, long renter, String orderId) {
        Store store = c.store();
        String remark = c.param("remark");
        if (remark == null) {
            c.fail("请填写加入黑名单的原因");
            return;
        }
        for (JsonObject b : store.where("blacklist", "owner", l(user, "id"))) {
            if (l(b, "user") == renter) {
                c.fail("该租客已在黑名单中");
                return;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("owner", l(user, "id"));
        b.addProperty("user", renter);
        if (orderId != null) {
            b.addProperty("order_id", orderId);
        }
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
        long cycleStart = Store.parseTime(Store.today()) - ((dayInStreak - 1) % 7) * DAY;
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

    /**
     * ScoreBindBean of 获取积分: the balance and the tasks of config.scoreTasks, in the order the
     * screen acts on them (avatar, nickname, phone, Alipay); is_bind 1 once the user's profile
     * holds it, is_get_score 1 once its points are claimed.
     */
    private static void scoreTasks(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonArray list = new JsonArray();
        for (JsonElement t : Store.array(store.config(), "scoreTasks")) {
            int type = i(t.getAsJsonObject(), "type", 0);
            JsonObject e = new JsonObject();
            e.addProperty("type", type);
            e.addProperty("type_desc", s(t.getAsJsonObject(), "desc"));
            e.addProperty("score", s(t.getAsJsonObject(), "score"));
            e.addProperty("is_bind", scoreTaskDone(user, type) ? 1 : 0);
            e.addProperty("is_get_score", scoreTaskClaimed(store, user, type) ? 1 : 0);
            list.add(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_score", String.valueOf(i(user, "points", 0)));
        data.add("list", list);
        c.ok("", data);
    }

    /**
     * Type 4 an avatar set, 5 a nickname of the user's own (not the 用户/QQ用户/微信用户 one
     * sign-up gives), 1 a phone bound, 2 an Alipay account bound.
     */
    private static boolean scoreTaskDone(JsonObject user, int type) {
        switch (type) {
            case 4:
                return !s(user, "head_img", "").isEmpty();
            case 5:
                return !s(user, "nickname", "").isEmpty() && !s(user, "nickname").matches("(QQ|微信)?用户[0-9a-f]{4,6}");
            case 1:
                return !s(user, "phone", "").isEmpty();
            case 2:
                return s(user, "alipay") != null;
            default:
                return false;
        }
    }

    private static boolean scoreTaskClaimed(Store store, JsonObject user, int type) {
        for (JsonObject r : store.where("scoreTasksClaimed", "user", l(user, "id"))) {
            if (i(r, "type", 0) == type) {
                return true;
            }
        }
        return false;
    }

    /** 领奖励 of a done task (type): its points once, with a row in the points log. */
    private static void claimScoreTask(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject task = null;
        for (JsonElement t : Store.array(store.config(), "scoreTasks")) {
            task = Store.same(t.getAsJsonObject(), "type", c.param("type")) ? t.getAsJsonObject() : task;
        }
        if (task == null) {
            c.fail("参数错误");
            return;
        }
        int type = i(task, "type", 0);
        if (!scoreTaskDone(user, type)) {
            c.fail("请先完成任务");
            return;
        }
        if (scoreTaskClaimed(store, user, type)) {
            c.fail("该奖励已领取");
            return;
        }
        addPoints(store, user, i(task, "score", 0), s(task, "desc"));
        JsonObject claimed = new JsonObject();
        claimed.addProperty("user", l(user, "id"));
        claimed.addProperty("type", type);
        store.insert("scoreTasksClaimed", claimed);
        c.ok("领取成功，获得" + i(task, "score", 0) + "积分", new JsonObject());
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

    /** The pay block's channels, as payWay2 and a short balance's recharge offer send them. */
    static JsonObject payTypes(Store store) {
        JsonObject pay = store.block("pay");
        JsonObject data = new JsonObject();
        data.addProperty("alipayType", s(pay, "alipayType", "1"));
        data.addProperty("wxpayType", s(pay, "wxpayType", "3"));
        data.addProperty("HuabeiType", "0");
        return data;
    }

    private static void payWays(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject data = payTypes(store);
        data.addProperty("min_money", s(store.block("pay"), "minMoney", "1"));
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

    /** CheckStatusBean of the user's recharge trade_no: pay_status 1 once paid, else 0. */
    private static void payStatus(Call c) {
        JsonObject user = c.requireUser();
        JsonObject order = c.store().find("payOrders", "trade_no", c.param("trade_no"));
        if (order == null || l(order, "user") != l(user, "id")) {
            c.fail("支付订单不存在");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("pay_status", "paid".equals(s(order, "state")) ? 1 : 0);
        c.ok("", data);
    }

    /**
     * The red packets a paid recharge of money earns user uid, once: those of the highest tier of
     * config.rechargeHb it reaches (RechargeRedPackBean).
     */
    private static void rechargeRedPackets(Call c) {
        Store store = c.store();
        JsonObject asked = new JsonObject();
        asked.addProperty("money", c.param("money", "0"));
        JsonObject paid = null;
        for (JsonObject r : store.where("moneyRecords", "user", c.param("uid"))) {
            if ("recharge".equals(s(r, "type")) && !r.has("hb_given") && money(r, "money").compareTo(money(asked, "money")) == 0) {
                paid = r;
            }
        }
        JsonObject tier = null;
        for (JsonElement t : Store.array(store.config(), "rechargeHb")) {
            if (paid != null && money(paid, "money").compareTo(money(t.getAsJsonObject(), "order_money")) >= 0) {
                tier = t.getAsJsonObject();
            }
        }
        if (tier == null) {
            c.fail("暂无可领取的充值红包");
            return;
        }
        paid.addProperty("hb_given", 1);
        long expire = Store.now() + i(tier, "days", 7) * DAY;
        for (int k = 0; k < i(tier, "hb_count", 1); k++) {
            store.giveRedPacket(l(paid, "user"), "充值红包", s(tier, "money"), s(tier, "order_money"), expire);
        }
        JsonObject detail = tier.deepCopy();
        detail.addProperty("end_time", (int) (expire / 1000));
        JsonArray list = new JsonArray();
        list.add(detail);
        JsonObject data = new JsonObject();
        data.addProperty("giveMoney", money(tier, "money").multiply(BigDecimal.valueOf(i(tier, "hb_count", 1))).toPlainString());
        data.add("hbDetail", list);
        c.ok("", data);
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
        if (quick && amount.compareTo(new BigDecimal(50)) < 0) {
            c.fail("快速提现需满50元可使用");
            return;
        }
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
        data.addProperty("withDrawFee", fee.toPlainString());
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

    /** Unbinds the Alipay account the app shows (num). */
    private static void unbindAlipay(Call c) {
        JsonObject user = c.requireUser();
        if (s(user, "alipay") == null || !s(user, "alipay").equals(c.param("num"))) {
            c.fail("未绑定该支付宝账号");
            return;
        }
        user.remove("alipay");
        c.ok("支付宝已解绑", new JsonObject());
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

    /** The user's records of one kind (all kinds for null), newest first. */
    private static List<JsonObject> records(Call c, JsonObject user, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.store().where("moneyRecords", "user", l(user, "id"))) {
            if (type == null || type.equals(s(r, "type"))) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        return rows;
    }

    /** The statement of one kind of record (all kinds for null), newest first, a page at a time. */
    private static void statement(Call c, String type) {
        JsonObject user = c.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject r : c.page(records(c, user, type), 10)) {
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

    /** RefundListBean: the user's refunds (a pending one goes back to where it was paid from). */
    private static void refundList(Call c) {
        JsonObject user = c.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject r : c.page(records(c, user, "refund"), 10)) {
            JsonObject e = new JsonObject();
            e.addProperty("amount", money(r, "money").toPlainString());
            e.addProperty("status_desc", "pending".equals(s(r, "state")) ? "退款中" : "已退款");
            e.addProperty("trade_no", s(r, "trade_no", s(r, "id")));
            e.addProperty("create_time", s(r, "time"));
            list.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        c.ok("", data);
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

    /** The user's packets claimed from shops (shop) or the platform's, in state (-1 any), newest first. */
    private static List<JsonObject> redPackets(Call c, JsonObject user, boolean shop, int state) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject hb : c.store().where("redPackets", "user", l(user, "id"))) {
            if (hb.has("shop_id") == shop && (state < 0 || hbState(hb) == state)) {
                rows.add(hb);
            }
        }
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        return rows;
    }

    /** Count and sum of the usable packets of the tab: type 1 platform, 2 shop. */
    private static void redPacketCount(Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> usable = redPackets(c, user, c.intParam("type", 1) == 2, 0);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject hb : usable) {
            total = total.add(money(hb, "money"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("hbCount", usable.size());
        data.addProperty("money", total);
        c.ok("", data);
    }

    private static void redPacketList(Call c) {
        JsonObject user = c.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject hb : Call.page(redPackets(c, user, false, c.intParam("status", 0)), c.intParam("page", 1), 6)) {
            list.add(redPacketRow(hb));
        }
        c.ok("", list);
    }

    /** The RedPacketBean row of the packet, a platform (type 1) or shop (type 2) one. */
    static JsonObject redPacketRow(JsonObject hb) {
        int state = hbState(hb);
        int need = i(hb, "need_activation", 0);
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
        e.addProperty("status", state);
        e.addProperty("needActivation", need);
        e.addProperty("isActivation", need == 1 ? i(hb, "activated", 0) : 1);
        e.addProperty("issue", i(hb, "issue", 0));
        e.addProperty("type", hb.has("shop_id") ? 2 : 1);
        e.addProperty("type_str", hb.has("shop_id") ? "店铺红包" : "平台红包");
        return e;
    }

    /**
     * The order form's 选择红包 (RedPacketBean rows): the user's usable packets of type 1 (the
     * platform's, six a page) or 2 (those of the shop of account hao_id, all at once).
     */
    private static void orderRedPacketList(Call c) {
        JsonObject user = c.requireUser();
        JsonObject account = c.store().find("accounts", "id", c.param("hao_id"));
        boolean shop = c.intParam("type", 1) == 2;
        List<JsonObject> rows = orderRedPackets(c, user, account, shop);
        JsonArray list = new JsonArray();
        for (JsonObject hb : shop ? rows : Call.page(rows, c.intParam("page", 1), 6)) {
            list.add(redPacketRow(hb));
        }
        c.ok("", list);
    }

    /** The user's unused, unexpired packets for an order of the account: the platform's, or (shop) its owner's shop's. */
    static List<JsonObject> orderRedPackets(Call c, JsonObject user, JsonObject account, boolean shop) {
        List<JsonObject> rows = redPackets(c, user, shop, 0);
        rows.removeIf(hb -> shop && !Store.same(c.store().find("shops", "id", s(hb, "shop_id")), "user", s(account, "owner")));
        return rows;
    }

    /** Whether the packet can be taken off an order: it needs no activation, or is activated. */
    static boolean activated(JsonObject hb) {
        return i(hb, "need_activation", 0) == 0 || i(hb, "activated", 0) == 1;
    }

    /** ShopHbBean rows; 去使用 opens an account of the shop (hid). */
    private static void shopRedPacketList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject hb : Call.page(redPackets(c, user, true, c.intParam("status", 0)), c.intParam("page", 1), 6)) {
            JsonObject shop = store.find("shops", "id", s(hb, "shop_id"));
            String hid = "";
            for (JsonObject a : store.where("accounts", "owner", s(shop, "user"))) {
                hid = hid.isEmpty() && "on".equals(s(a, "state")) ? s(a, "id") : hid;
            }
            int state = hbState(hb);
            BigDecimal min = money(hb, "min_use");
            JsonObject e = new JsonObject();
            e.addProperty("id", s(hb, "id"));
            e.addProperty("name", s(shop, "name", ""));
            e.addProperty("money", money(hb, "money").toPlainString());
            e.addProperty("usemoney", min.toPlainString());
            e.addProperty("memo", min.signum() > 0 ? "满" + min.toPlainString() + "元可用" : "无门槛");
            e.addProperty("outtime", s(hb, "expire"));
            e.addProperty("status", state);
            e.addProperty("status_msg", state == 0 ? "去使用" : state == 1 ? "已使用" : "已过期");
            e.addProperty("hid", hid);
            list.add(e);
        }
        c.ok("", list);
    }

    /**
     * [LimitRedPacketBean] of the home page's timed packet (switchers' rand_hb): one of
     * config.randRedPackets at random, given to the user once a day; it lasts its count_down seconds.
     */
    private static void randRedPacket(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        for (JsonObject hb : store.where("redPackets", "user", l(user, "id"))) {
            if (i(hb, "rand", 0) == 1 && s(hb, "time", "").startsWith(Store.today())) {
                c.fail("今日红包已领取");
                return;
            }
        }
        JsonArray gifts = Store.array(store.config(), "randRedPackets");
        if (gifts.size() == 0) {
            c.fail("暂无红包");
            return;
        }
        JsonObject gift = gifts.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(gifts.size())).getAsJsonObject();
        int countDown = i(gift, "count_down", 300);
        JsonObject hb = store.giveRedPacket(l(user, "id"), s(gift, "title", "限时红包"), s(gift, "money", "0"), s(gift, "min_use", "0"),
                Store.now() + countDown * 1000L);
        hb.addProperty("rand", 1);
        JsonObject packet = new JsonObject();
        packet.addProperty("money", s(hb, "money"));
        packet.addProperty("use_threshold", s(hb, "min_use"));
        packet.addProperty("count_down", countDown);
        JsonArray data = new JsonArray();
        data.add(packet);
        c.ok("", data);
    }

    /**
     * ActivateHbBean: the WeChat pay of 0.01 that activates the user's packet of issue period. The
     * pay order is created unpaid; the packet is activated only once it is paid.
     */
    private static void activateRedPacket(Call c) {
        Store store = c.store();
        JsonObject hb = null;
        for (JsonObject r : store.where("redPackets", "user", c.param("uid"))) {
            if (i(r, "need_activation", 0) == 1 && i(r, "activated", 0) == 0 && hbState(r) == 0 && Store.same(r, "issue", c.param("period"))) {
                hb = r;
            }
        }
        if (hb == null) {
            c.fail("该红包无需激活");
            return;
        }
        JsonObject pay = store.block("pay");
        JsonObject order = new JsonObject();
        order.addProperty("user", l(hb, "user"));
        order.addProperty("money", "0.01");
        order.addProperty("pay_source", c.param("source", ""));
        order.addProperty("activates", l(hb, "id"));
        order.addProperty("trade_no", "HB" + Store.now() + Store.randomHex(2));
        order.addProperty("state", "unpaid");
        order.addProperty("time", Store.timeText(Store.now()));
        store.insert("payOrders", order);
        JsonObject data = new JsonObject();
        data.addProperty("appid", s(pay, "wxAppId", ""));
        data.addProperty("partnerid", s(pay, "wxMchId", ""));
        data.addProperty("prepayid", "wx" + s(order, "trade_no"));
        data.addProperty("noncestr", Store.randomHex(8));
        data.addProperty("timestamp", String.valueOf(Store.now() / 1000));
        data.addProperty("sign", Store.randomHex(16));
        c.ok("", data);
    }
}
