package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.s;

/**
 * Quick rent from Home (the games with a free account the user may rent, then
 * the cheapest such account of the picked game, as QuickRentIndexBean / QuickRentSearchBean; the
 * order itself goes through the renting endpoints), the account monitor (a recommendation after
 * the user has browsed accounts of a game, as RentListBean, and the record of a recommendation
 * tapped), and the free trial: experience points exchanged for tickets (MineFreeBean), the
 * accounts open to trial (trialAccounts), their detail (RentGoodsDetailbean), the user's ticket
 * count, and a trial order paid with tickets, one ticket an hour (OrderSuccessBean), kept in
 * orders (add_from 110, the app's mark of a trial order) so that the order routes show and end it;
 * a trial account's share (trialShares) gives its link, or, where its 助力 activity is on (help_act
 * 1), its share id for the mini-program card.
 * Seed: stubs/server/data/trial.json (trialRules, trialAccounts, trialWallets, the trial orders).
 */
final class TrialEndpoints {

    private TrialEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/Appv3/QuickRent/index", TrialEndpoints::quickRentIndex);
        server.route("/Appv3/QuickRent/search", TrialEndpoints::quickRentSearch);
        server.route("/Appv2/Account/accountVisitRecommend", TrialEndpoints::monitorRecommend);
        server.route("/Appv2/Account/accountVisitRecord", TrialEndpoints::monitorRecord);
        server.route("/Appv2/Experience/couponInfo", TrialEndpoints::couponInfo);
        server.route("/Appv2/Experience/exchangeCoupon", TrialEndpoints::exchangeCoupon);
        server.route("/Appv2/Experience/experienceHaoList", TrialEndpoints::triedAccounts);
        server.route("/Appv2/Search/actDetailRentFree", TrialEndpoints::trialDetail);
        server.route("/Appv2/Rent/getUserTasteNum", TrialEndpoints::ticketCount);
        server.route("/Appv2/Rent/tasteOrderAdd", TrialEndpoints::trialOrderAdd);
        server.route("/Appv3/game/gameList", TrialEndpoints::trialGames);
        server.route("/appv3/user/freeTrialCoupon", TrialEndpoints::ticketList);
        server.route("/Appv2/Experience/experienceDingdanList", TrialEndpoints::trialOrderList);
        server.route("/Appv2/Rent/getExshareUrl", TrialEndpoints::shareUrl);
        server.route("/Appv2/Experience/exshareHaoList", TrialEndpoints::sharedAccounts);
        server.route("/m/xcx/Helpact/getShareId", TrialEndpoints::helpShareId);
        // The mini-program's assets host: the 助力 card's thumbnail, which the trial detail fetches, and the split packet's product pictures.
        for (String dir : new String[] {"help1", "products"}) {
            server.route("/v1/xcx_assets/" + dir + "/*", c -> c.bytes(200, "image/png", StartEndpoints.placeholder(c.path())));
        }
    }

    // ---- quick rent ----------------------------------------------------------------------------

    /** The free accounts the user may rent now: inside their hours, not the user's own, not of an owner who blacklisted them. */
    private static List<JsonObject> rentable(Store store, JsonObject user, String gameId) {
        Set<String> hidden = RentEndpoints.hiddenOwners(store, user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if ("on".equals(s(a, "state")) && RentEndpoints.inRentTime(a) && !hidden.contains(s(a, "owner"))
                    && (gameId == null || gameId.equals(s(a, "game_id")))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing(StartEndpoints::price).thenComparing(a -> l(a, "id")));
        return out;
    }

    /** The games with a rentable account, in the games' order; gid "0" asks the user to pick one. */
    private static void quickRentIndex(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        Set<String> withAccount = new HashSet<>();
        for (JsonObject a : rentable(store, user, null)) {
            withAccount.add(s(a, "game_id"));
        }
        List<JsonObject> games = new ArrayList<>(store.table("games"));
        games.sort(Comparator.comparingInt(g -> i(g, "sort", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject g : games) {
            if (withAccount.contains(s(g, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("gid", s(g, "id"));
                row.addProperty("gname", s(g, "title", ""));
                row.addProperty("imgurl", s(g, "app_logo", ""));
                list.add(row);
            }
        }
        if (list.size() == 0) {
            c.fail("暂无可快租的账号");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("gid", list.size() == 1 ? s(list.get(0).getAsJsonObject(), "gid") : "0");
        out.add("game_list", list);
        c.ok("", out);
    }

    /**
     * The cheapest rentable account of game gid. model 0 (free order) when the account is open to
     * trial and the user holds the tickets its minimum hours take, else 1 (paid from the balance,
     * with the pay password: pay_pwd 1).
     */
    private static void quickRentSearch(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> hits = rentable(store, user, c.param("gid"));
        if (hits.isEmpty()) {
            c.fail("该游戏暂无可快租的账号");
            return;
        }
        JsonObject a = hits.get(0);
        boolean free = trialAccount(store, a) != null && tickets(store, user) >= i(a, "min_hours", 1);
        JsonObject out = new JsonObject();
        out.addProperty("model", free ? 0 : 1);
        out.addProperty("pay_pwd", 1);
        out.add("detail", detail(store, a, user));
        c.ok("", out);
    }

    /** RentGoodsDetailbean of an account (never its login). */
    private static JsonObject detail(Store store, JsonObject a, JsonObject user) {
        JsonObject place = StartEndpoints.specialRent(store, a);
        boolean on = "on".equals(s(a, "state"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        o.addProperty("pn", s(a, "title", ""));
        o.addProperty("gid", i(a, "game_id", 0));
        o.addProperty("yx", "android");
        o.addProperty("youxi", s(place, "game_name"));
        o.addProperty("game_name", s(place, "game_name"));
        o.addProperty("game_zone_name", s(place, "zone_name"));
        o.addProperty("game_server_name", s(place, "server_name"));
        o.addProperty("game_imgurl", s(place, "game_img_url"));
        o.addProperty("game_img", s(place, "game_img_url"));
        o.addProperty("pmoney", StartEndpoints.price(a).floatValue());
        o.addProperty("bzmoney", money(a, "deposit").floatValue());
        RentEndpoints.rentTerms(store, a, o);
        RentEndpoints.rentHours(a, o);
        o.addProperty("zt", on ? 0 : 1);
        o.addProperty("haoZtMap", on ? "可租" : "出租中");
        o.addProperty("c_rank", String.valueOf(store.where("orders", "account_id", l(a, "id")).size()));
        o.addProperty("shfs", String.valueOf(i(store.find("accountLogins", "account_id", s(a, "id")), "shfs", 0)));
        o.addProperty("isCollect", RentEndpoints.isCollected(store, user, a) ? 1 : 0);
        return o;
    }

    // ---- account monitor ---------------------------------------------------------------------

    /**
     * After the user has browsed accounts of a game the monitor watches (config switchers
     * visitMonitorBean: visit_switch 1, game_id_str), the cheapest rentable account of that game
     * the user has not browsed yet (act_ids), as RentListBean.
     */
    private static void monitorRecommend(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String gameId = c.param("game_id");
        JsonObject monitor = store.config().has("switchers") && store.config().getAsJsonObject("switchers").has("visitMonitorBean")
                ? store.config().getAsJsonObject("switchers").getAsJsonObject("visitMonitorBean") : new JsonObject();
        List<String> watched = Arrays.asList(s(monitor, "game_id_str", "").split(","));
        if (i(monitor, "visit_switch", 0) != 1 || gameId == null || !watched.contains(gameId)) {
            c.fail("暂无推荐");
            return;
        }
        Set<String> browsed = new HashSet<>(Arrays.asList(c.param("act_ids", "").split(",")));
        for (JsonObject a : rentable(store, user, gameId)) {
            if (browsed.contains(s(a, "id"))) {
                continue;
            }
            JsonObject place = StartEndpoints.specialRent(store, a);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(a, "id"));
            o.addProperty("pn", s(a, "title", ""));
            o.addProperty("pmoney", StartEndpoints.price(a).doubleValue());
            o.addProperty("yx", "android");
            o.addProperty("imgurl", s(place, "game_img_url"));
            o.addProperty("game_name", s(place, "game_name"));
            o.addProperty("game_zone_name", s(place, "zone_name"));
            o.addProperty("game_server_name", s(place, "server_name"));
            o.addProperty("szq", String.valueOf(i(a, "min_hours", 1)));
            o.addProperty("zt", 0);
            c.ok("", o);
            return;
        }
        c.fail("暂无推荐");
    }

    /** The user tapped the monitor's recommendation of account id: recorded in monitorClicks. */
    private static void monitorRecord(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject a = store.find("accounts", "id", c.param("id"));
        if (a == null) {
            c.fail("账号不存在");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("user", l(user, "id"));
        row.addProperty("account_id", l(a, "id"));
        row.addProperty("time", Store.timeText(Store.now()));
        store.insert("monitorClicks", row);
        c.ok("", null);
    }

    // ---- free trial ----------------------------------------------------------------------------

    private static JsonObject rules(Store store) {
        return store.block("trialRules");
    }

    private static JsonObject trialAccount(Store store, JsonObject a) {
        return a == null ? null : store.find("trialAccounts", "account_id", s(a, "id"));
    }

    /** The user's experience points and tickets, made empty on first use. */
    private static JsonObject wallet(Store store, JsonObject user) {
        JsonObject w = store.find("trialWallets", "user", l(user, "id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("user", l(user, "id"));
            w.addProperty("exp_points", 0);
            w.addProperty("exp_coupon", 0);
            store.insert("trialWallets", w);
        }
        return w;
    }

    private static int tickets(Store store, JsonObject user) {
        JsonObject w = store.find("trialWallets", "user", l(user, "id"));
        return w == null ? 0 : i(w, "exp_coupon", 0);
    }

    /** MineFreeBean: the rules (points a ticket costs, exchanges a day) and the user's wallet. */
    private static void couponInfo(Call c) {
        Store store = c.store();
        JsonObject w = wallet(store, c.requireUser());
        JsonObject rule = new JsonObject();
        rule.addProperty("rate", String.valueOf(i(rules(store), "pointsPerTicket", 100)));
        rule.addProperty("mostchangenum", String.valueOf(i(rules(store), "exchangesPerDay", 1)));
        rule.addProperty("dayputnum", String.valueOf(i(rules(store), "ticketsPerOrder", 2)));
        JsonObject exp = new JsonObject();
        exp.addProperty("exp_points", i(w, "exp_points", 0));
        exp.addProperty("exp_coupon", i(w, "exp_coupon", 0));
        JsonObject out = new JsonObject();
        out.add("ruleInfo", rule);
        out.add("expInfo", exp);
        out.addProperty("ruleDescribe", s(rules(store), "describe", ""));
        c.ok("", out);
    }

    /** One ticket for pointsPerTicket experience points, at most exchangesPerDay a day. */
    private static void exchangeCoupon(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject w = wallet(store, user);
        int cost = i(rules(store), "pointsPerTicket", 100);
        int points = i(w, "exp_points", 0);
        if (points < cost) {
            c.fail("体验值不足，还差" + (cost - points) + "点");
            return;
        }
        String today = Store.today();
        int done = 0;
        for (JsonObject x : store.where("trialExchanges", "user", l(user, "id"))) {
            if (s(x, "time", "").startsWith(today)) {
                done++;
            }
        }
        if (done >= i(rules(store), "exchangesPerDay", 1)) {
            c.fail("今日兑换次数已用完，明天再来吧");
            return;
        }
        w.addProperty("exp_points", points - cost);
        w.addProperty("exp_coupon", i(w, "exp_coupon", 0) + 1);
        JsonObject x = new JsonObject();
        x.addProperty("user", l(user, "id"));
        x.addProperty("points", cost);
        x.addProperty("time", Store.timeText(Store.now()));
        store.insert("trialExchanges", x);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("user", l(user, "id"));
        ticket.addProperty("got", Store.timeText(Store.now()));
        ticket.addProperty("expire", Store.timeText(Store.now() + i(rules(store), "ticketDays", 7) * 86_400_000L));
        ticket.addProperty("order", 0);
        store.insert("trialTickets", ticket);
        c.ok("兑换成功，获得1张体验券", null);
    }

    /** The user's trial orders, latest first. */
    private static List<JsonObject> trialOrders(Store store, JsonObject user) {
        List<JsonObject> orders = new ArrayList<>(store.where("orders", "renter", l(user, "id")));
        orders.removeIf(o -> !"110".equals(s(o, "add_from")));
        orders.sort(Comparator.comparing((JsonObject o) -> s(o, "start", "")).reversed());
        return orders;
    }

    /** The accounts the user has tried (ShareGoodsBean), latest trial first, each once; paged by 10. */
    private static void triedAccounts(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> orders = trialOrders(store, user);
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            JsonObject a = store.find("accounts", "id", s(o, "account_id"));
            if (a != null) {
                latest.putIfAbsent(s(a, "id"), o);
            }
        }
        List<JsonObject> rows = new ArrayList<>(latest.values());
        JsonArray list = new JsonArray();
        for (JsonObject o : Call.page(rows, c.intParam("page", 1), 10)) {
            list.add(shareGoods(store, user, store.find("accounts", "id", s(o, "account_id")), s(o, "id"), s(o, "start")));
        }
        c.ok("", list);
    }

    /** A ShareGoodsBean row of account a (row id and time those of the trial or share). */
    private static JsonObject shareGoods(Store store, JsonObject user, JsonObject a, String id, String time) {
        JsonObject place = StartEndpoints.specialRent(store, a);
        boolean open = trialAccount(store, a) != null && "on".equals(s(a, "state"));
        JsonObject hao = new JsonObject();
        hao.addProperty("id", s(a, "id"));
        hao.addProperty("pn", s(a, "title", ""));
        hao.addProperty("game_id", s(a, "game_id"));
        hao.addProperty("game_name", s(place, "game_name"));
        hao.addProperty("zone_name", s(place, "zone_name"));
        hao.addProperty("server_name", s(place, "server_name"));
        hao.addProperty("imgurl", s(place, "game_img_url"));
        hao.addProperty("yx", "android");
        hao.addProperty("szq", String.valueOf(i(a, "min_hours", 1)));
        hao.addProperty("zt", open ? "0" : "1");
        hao.addProperty("ztStr", open ? "可体验" : "暂不可体验");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("hao_id", s(a, "id"));
        row.addProperty("user_id", s(user, "id"));
        row.addProperty("add_time", time);
        row.add("haoInfo", hao);
        return row;
    }

    /** The detail of an account open to trial; 2001 when it is not (any more). */
    private static void trialDetail(Call c) {
        Store store = c.store();
        JsonObject a = store.find("accounts", "id", c.param("id"));
        if (a == null || "off".equals(s(a, "state")) || trialAccount(store, a) == null) {
            c.json(2001, "该账号已不在免费体验中", null);
            return;
        }
        JsonObject o = detail(store, a, c.user());
        o.addProperty("hzq", String.valueOf(i(rules(store), "ticketsPerOrder", 2)));
        o.addProperty("haoZtMap", "on".equals(s(a, "state")) ? "可体验" : "体验中");
        o.addProperty("helpActStatus", i(trialAccount(store, a), "help_act", 0));
        c.ok("", o);
    }

    /** The user's ticket count (a string), which the trial order page shows. */
    private static void ticketCount(Call c) {
        int n = tickets(c.store(), c.requireUser());
        c.ok("您有" + n + "张体验券", String.valueOf(n));
    }

    /**
     * A trial order of actId for rentHours hours, one ticket an hour, at most ticketsPerOrder
     * tickets: the tickets are used up and the account is in use for that time. Refused without a
     * real name (20181221, as a paid order), for an account not open to trial or not free, outside
     * its hours, booked within the trial's time (as a paid order), or without the tickets.
     */
    private static void trialOrderAdd(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        if (s(user, "realname") == null || s(user, "idcard", "").length() != 18) {
            c.json(20181221, "未实名认证，根据防沉迷规定请先完成实名认证", null);
            return;
        }
        JsonObject a = store.find("accounts", "id", c.param("actId"));
        if (a == null || trialAccount(store, a) == null || "off".equals(s(a, "state"))) {
            c.fail("该账号已不在免费体验中");
            return;
        }
        if (RentEndpoints.hiddenOwners(store, user).contains(s(a, "owner"))) {
            c.fail("该账号不能体验");
            return;
        }
        if (!"on".equals(s(a, "state"))) {
            c.fail("该账号正在被体验，请稍后再试");
            return;
        }
        if (RentEndpoints.outOfRentTime(c, a)) {
            return;
        }
        int hours = c.intParam("rentHours", 0);
        int most = i(rules(store), "ticketsPerOrder", 2);
        int least = Math.max(1, i(a, "min_hours", 1));
        if (hours < least) {
            c.fail("该账号" + least + "小时起租");
            return;
        }
        if (hours > most) {
            c.fail("每单可使用1至" + most + "张体验券");
            return;
        }
        JsonObject w = wallet(store, user);
        int have = i(w, "exp_coupon", 0);
        if (have < hours) {
            c.fail("体验券不足，当前仅有" + have + "张");
            return;
        }
        long start = Store.now();
        long end = start + hours * 3600_000L;
        if (RentEndpoints.booked(c, a, start, end)) {
            return;
        }
        w.addProperty("exp_coupon", have - hours);
        JsonObject order = new JsonObject();
        order.addProperty("renter", l(user, "id"));
        order.addProperty("owner", l(a, "owner"));
        order.addProperty("account_id", l(a, "id"));
        order.addProperty("game_id", l(a, "game_id"));
        order.addProperty("add_from", "110");
        order.addProperty("hours", hours);
        order.addProperty("tickets", hours);
        order.addProperty("money", "0.00");
        order.addProperty("start", Store.timeText(start));
        order.addProperty("end", Store.timeText(end));
        order.addProperty("state", "renting");
        store.insert("orders", order);
        a.addProperty("state", "renting");
        List<JsonObject> usable = tickets(store, user, "useable");
        for (JsonObject t : usable.subList(0, Math.min(hours, usable.size()))) {
            t.addProperty("order", l(order, "id"));
        }

        JsonObject out = RentEndpoints.successBean(store, order);
        out.addProperty("pmoney", 0);
        out.addProperty("message", "体验下单成功");
        c.ok("下单成功", out);
    }

    /** The user's tickets (trialTickets) of a kind: useable (unused, in date), used or expire, soonest expiry first. */
    private static List<JsonObject> tickets(Store store, JsonObject user, String kind) {
        String now = Store.timeText(Store.now());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("trialTickets", "user", l(user, "id"))) {
            boolean used = l(t, "order") != 0;
            boolean expired = !used && s(t, "expire", "").compareTo(now) <= 0;
            if (kind.equals(used ? "used" : expired ? "expire" : "useable")) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> s(t, "expire", "")));
        return out;
    }

    /** ExperienceTicketBean: the tickets of a type (useable, used, expire), paged. */
    private static void ticketList(Call c) {
        List<JsonObject> all = tickets(c.store(), c.requireUser(), c.param("type", "useable"));
        JsonArray list = new JsonArray();
        for (JsonObject t : c.page(all, 10)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s(t, "id"));
            row.addProperty("recetime", s(t, "got", ""));
            row.addProperty("outtime", s(t, "expire", ""));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(all.size()));
        out.add("list", list);
        c.ok("", out);
    }

    /** FreeGameBean: the games with an account open to trial (free_taste 1), the hot ones apart. */
    private static void trialGames(Call c) {
        Store store = c.store();
        Set<String> withTrial = new HashSet<>();
        for (JsonObject t : store.table("trialAccounts")) {
            JsonObject a = store.find("accounts", "id", s(t, "account_id"));
            if (a != null && !"off".equals(s(a, "state"))) {
                withTrial.add(s(a, "game_id"));
            }
        }
        List<JsonObject> games = new ArrayList<>(store.table("games"));
        games.sort(Comparator.comparingInt(g -> i(g, "sort", 0)));
        JsonArray hot = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject g : games) {
            if (!"1".equals(c.param("free_taste")) || withTrial.contains(s(g, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s(g, "id"));
                row.addProperty("title", s(g, "title", ""));
                row.addProperty("app_logo", s(g, "app_logo", ""));
                row.addProperty("ind", s(g, "pinyincode", ""));
                all.add(row);
                if (i(g, "hot", 0) == 1) {
                    hot.add(row);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("hot", hot);
        out.add("all", all);
        c.ok("", out);
    }

    /** The user's trial orders as OrderDetailBean rows, latest first, paged by 10. */
    private static void trialOrderList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> orders = trialOrders(store, user);
        JsonArray list = new JsonArray();
        for (JsonObject t : c.page(orders, 10)) {
            list.add(RentEndpoints.orderBean(store, t));
        }
        c.ok("", list);
    }

    /** The link that shares an account open to trial (actId); the share is kept in trialShares. */
    private static void shareUrl(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject a = store.find("accounts", "id", c.param("actId"));
        if (trialAccount(store, a) == null) {
            c.fail("该账号已不在免费体验中");
            return;
        }
        c.ok("", "https://www.rentapp.example/m/exshare?id=" + s(share(store, user, a), "id"));
    }

    /** The user's share of account a, one for the user and the account in trialShares, made on first use. */
    private static JsonObject share(Store store, JsonObject user, JsonObject a) {
        JsonObject share = store.find("trialShares", "code", l(user, "id") + "-" + s(a, "id"));
        if (share == null) {
            share = new JsonObject();
            share.addProperty("code", l(user, "id") + "-" + s(a, "id"));
            share.addProperty("user", l(user, "id"));
            share.addProperty("account_id", l(a, "id"));
            share.addProperty("time", Store.timeText(Store.now()));
            store.insert("trialShares", share);
        }
        return share;
    }

    /** 助力: the user's (appukey) share id of an account open to trial whose 助力 activity is on (haoId), status 200. */
    private static void helpShareId(Call c) {
        Store store = c.store();
        JsonObject user = CampaignEndpoints.userByAppKey(c);
        JsonObject a = store.find("accounts", "id", c.param("haoId"));
        if (i(trialAccount(store, a), "help_act", 0) != 1) {
            c.fail("该账号暂无助力活动");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("shareId", s(share(store, user, a), "id"));
        c.json(200, "", out);
    }

    /** The accounts the user has shared (ShareGoodsBean), latest first, paged by 6. */
    private static void sharedAccounts(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> shares = new ArrayList<>(store.where("trialShares", "user", l(user, "id")));
        shares.sort(Comparator.comparing((JsonObject x) -> s(x, "time", "")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject x : c.page(shares, 6)) {
            list.add(shareGoods(store, user, store.find("accounts", "id", s(x, "account_id")), s(x, "id"), s(x, "time")));
        }
        c.ok("", list);
    }
}
