package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.s;

/**
 * Collected accounts: the Collect tab's list of the accounts the user collected
 * (MyCollectFragment, Api.POST_COLLECTLIST), newest first, paged by page/pageSize. Accounts are
 * collected through SocialEndpoints' setCollect (type 4).
 * A dealer's shop (ShopDetailActivity): the shop list (Dianpu/index, the Collect tab's
 * 店铺收藏 with is_collect 1), the shop's header and its listed accounts
 * (Dianpu/detail, filtered and sorted as the page chooses), collecting the shop (Dianpu/collectShop), and
 * claiming the shop's red packets (Dianpu/shopHbList, Dianpu/receiveShopHb: one of each packet per
 * user, while its stock lasts; a claimed packet lands in the user's redPackets). The video player
 * lists the packets of a video's shop (Video/shopHbList) and claims them the same way.
 * Tables: shops (a shop is a dealer user's), shopCollects, shopHbs, shopHbReceives.
 */
final class ShopEndpoints {

    private ShopEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/Appv2/User/getCollectList", ShopEndpoints::collectList);
        server.route("/Appv3/Dianpu/index", ShopEndpoints::shopList);
        server.route("/Appv3/Dianpu/detail", ShopEndpoints::shopDetail);
        server.route("/Appv3/Dianpu/collectShop", ShopEndpoints::collectShop);
        server.route("/Appv3/Dianpu/mainGame", ShopEndpoints::mainGame);
        server.route("/Appv3/Dianpu/shopHbList", c -> shopHbList(c, true));
        server.route("/Appv3/Video/shopHbList", c -> shopHbList(c, false));
        server.route("/Appv3/Dianpu/receiveShopHb", ShopEndpoints::receiveShopHb);
    }

    /** List of CollectBean rows. */
    private static void collectList(Call c) {
        JsonObject user = c.requireUser();
        Store store = c.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.where("collects", "user", l(user, "id"))) {
            JsonObject a = s(f, "account_id") == null ? null : store.find("accounts", "id", s(f, "account_id"));
            if (a != null) {
                rows.add(f);
            }
        }
        rows.sort((x, y) -> Long.compare(l(y, "id"), l(x, "id")));
        JsonArray data = new JsonArray();
        for (JsonObject f : c.page(rows, 10)) {
            data.add(row(store, store.find("accounts", "id", s(f, "account_id"))));
        }
        c.ok("", data);
    }

    private static JsonObject row(Store store, JsonObject a) {
        JsonObject place = StartEndpoints.specialRent(store, a);
        JsonObject o = new JsonObject();
        o.addProperty("hid", s(a, "id"));
        o.addProperty("pn", s(a, "title", ""));
        o.addProperty("pmoney", StartEndpoints.price(a).doubleValue());
        o.addProperty("bzmoney", Store.money(a, "deposit").toPlainString());
        o.addProperty("szq", String.valueOf(i(a, "min_hours", 1)));
        o.addProperty("zt", "on".equals(s(a, "state")) ? "0" : "1");
        o.addProperty("haoZtMap", "on".equals(s(a, "state")) ? "待租" : "出租中");
        o.addProperty("offline", "off".equals(s(a, "state")) ? "1" : "0");
        o.addProperty("game_name", s(place, "game_name"));
        o.addProperty("game_zone_name", s(place, "zone_name"));
        o.addProperty("game_server_name", s(place, "server_name"));
        o.addProperty("imgurl", s(place, "game_img_url"));
        o.addProperty("c_rank", String.valueOf(store.where("orders", "account_id", l(a, "id")).size()));
        return o;
    }

    /** The shop of shop_id, or null after answering there is none. */
    private static JsonObject shop(Call c) {
        JsonObject shop = c.store().find("shops", "id", c.param("shop_id"));
        if (shop == null) {
            c.fail("店铺不存在");
        }
        return shop;
    }

    private static boolean shopCollected(Store store, JsonObject user, JsonObject shop) {
        if (user == null) {
            return false;
        }
        for (JsonObject r : store.where("shopCollects", "user", l(user, "id"))) {
            if (Store.same(r, "shop_id", s(shop, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** The shop's sort choices (order_name) as the rent lists' orderType. */
    private static final Map<String, String> SORTS = Map.of("jiage", "p", "xiaoliang", "s", "shijian", "t", "shoucang", "c");

    /**
     * ShopDataBean (page info) whose data is the shop (ShopDetailBean) with its games and one page
     * of its listed accounts: those of gameId, with the keyword, that fit the list filters
     * (RentEndpoints.fits), sorted as order_name/order_type choose.
     */
    private static void shopDetail(Call c) {
        Store store = c.store();
        JsonObject shop = shop(c);
        if (shop == null) {
            return;
        }
        JsonObject user = store.userByToken(c.param("token"));
        String gameId = c.param("gameId", "");
        String keyword = c.param("keyword", "");
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonObject a : listed(store, shop)) {
            if ((gameId.isEmpty() || gameId.equals(s(a, "game_id"))) && (keyword.isEmpty() || s(a, "title", "").contains(keyword))
                    && RentEndpoints.fits(c, a)) {
                accounts.add(a);
            }
        }
        Comparator<JsonObject> order = RentEndpoints.sortBy(store, SORTS.get(c.param("order_name", "")), c.param("order_type"));
        if (order != null) {
            accounts.sort(order);
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : c.page(accounts, 10)) {
            list.add(RentEndpoints.listBean(store, a));
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", s(shop, "id"));
        d.addProperty("name", s(shop, "name"));
        d.addProperty("logo", s(shop, "logo"));
        d.addProperty("sale_level", i(shop, "sale_level", 0));
        d.addProperty("isrz", i(shop, "isrz", 0));
        d.addProperty("appraise_rate_h", goodRate(store, shop));
        d.addProperty("isCollection", shopCollected(store, user, shop));
        d.addProperty("has_rent_give", 0);
        d.addProperty("isShowShopHb", store.where("shopHbs", "shop_id", l(shop, "id")).isEmpty() ? 0 : 1);
        d.add("game_list", games(store, shop));
        d.add("hao_list", list);
        JsonObject page = pageInfo(c, accounts.size());
        page.add("data", d);
        c.ok("", page);
    }

    /** The shop's accounts that are not taken off the shelf. */
    private static List<JsonObject> listed(Store store, JsonObject shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("accounts", "owner", l(shop, "user"))) {
            if (!"off".equals(s(a, "state"))) {
                out.add(a);
            }
        }
        return out;
    }

    /** The share of the reviews of the shop's accounts with 4 stars or more (1 while unrated). */
    private static double goodRate(Store store, JsonObject shop) {
        int good = 0;
        int rated = 0;
        for (JsonObject a : listed(store, shop)) {
            for (JsonObject o : store.where("orders", "account_id", l(a, "id"))) {
                JsonObject ap = store.find("appraises", "order", l(o, "id"));
                if (ap != null) {
                    rated++;
                    good += i(ap, "star", 5) >= 4 ? 1 : 0;
                }
            }
        }
        return rated == 0 ? 1.0 : (double) good / rated;
    }

    /**
     * ShopHallBean: the shops (the user's collected ones, newest first, with is_collect 1), of
     * gameId and with keyword in the name when given, each with three of its listed accounts; paged.
     */
    private static void shopList(Call c) {
        Store store = c.store();
        List<JsonObject> shops = new ArrayList<>();
        if ("1".equals(c.param("is_collect"))) {
            List<JsonObject> mine = new ArrayList<>(store.where("shopCollects", "user", l(c.requireUser(), "id")));
            mine.sort((x, y) -> Long.compare(l(y, "id"), l(x, "id")));
            for (JsonObject r : mine) {
                shops.add(store.find("shops", "id", s(r, "shop_id")));
            }
        } else {
            shops.addAll(store.table("shops"));
        }
        String gameId = c.param("gameId");
        String keyword = c.param("keyword", "");
        shops.removeIf(shop -> shop == null || !s(shop, "name", "").contains(keyword)
                || gameId != null && listed(store, shop).stream().noneMatch(a -> Store.same(a, "game_id", gameId)));
        JsonArray list = new JsonArray();
        for (JsonObject shop : c.page(shops, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(shop, "id"));
            o.addProperty("uid", s(shop, "user"));
            o.addProperty("userid", s(shop, "user"));
            o.addProperty("name", s(shop, "name", ""));
            o.addProperty("logo", s(shop, "logo", ""));
            o.addProperty("isrz", s(shop, "isrz", "0"));
            o.addProperty("sale_level", s(shop, "sale_level", ""));
            o.addProperty("appraise_rate_h", String.valueOf(goodRate(store, shop)));
            o.addProperty("is_have_hb", !store.where("shopHbs", "shop_id", l(shop, "id")).isEmpty());
            JsonArray accounts = new JsonArray();
            for (JsonObject a : Call.page(listed(store, shop), 1, 3)) {
                JsonObject row = StartEndpoints.specialRent(store, a);
                row.addProperty("game_zone_name", s(row, "zone_name"));
                row.addProperty("game_server_name", s(row, "server_name"));
                row.addProperty("pmoney", StartEndpoints.price(a).doubleValue());
                row.addProperty("zt", "on".equals(s(a, "state")) ? "0" : "1");
                accounts.add(row);
            }
            o.add("hao_info", accounts);
            list.add(o);
        }
        JsonObject out = pageInfo(c, shops.size());
        out.add("list", list);
        c.ok("", out);
    }

    /** The page asked for and the count of all rows. */
    private static JsonObject pageInfo(Call c, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("total", String.valueOf(total));
        page.addProperty("page", Math.max(1, c.intParam("page", 1)));
        page.addProperty("count", total);
        page.addProperty("pageSize", Math.max(1, c.intParam("pageSize", 10)));
        return page;
    }

    /** type 1 collect, 2 remove; answers from state (a repeat is refused). The Collect tab removes several shop_id at once, joined with commas. */
    private static void collectShop(Call c) {
        JsonObject user = c.requireUser();
        JsonPrimitive[] ids = SocialEndpoints.collectIds(c, "shop_id", "shops", "店铺不存在");
        if (ids != null) {
            SocialEndpoints.setCollected(c, user, "1".equals(c.param("type")), "shopCollects", "shop_id", ids);
        }
    }

    /** The games of the shop's listed accounts, each once. */
    private static JsonArray games(Store store, JsonObject shop) {
        JsonArray games = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject a : listed(store, shop)) {
            if (!seen.contains(s(a, "game_id"))) {
                seen.add(s(a, "game_id"));
                JsonObject g = new JsonObject();
                g.addProperty("game_id", s(a, "game_id"));
                g.addProperty("game_name", s(StartEndpoints.specialRent(store, a), "game_name"));
                games.add(g);
            }
        }
        return games;
    }

    /**
     * ShopFilterArrBean for the shop's filter panel: the games of its listed accounts, and the
     * state/service/price terms the rent lists use (the rent block).
     */
    private static void mainGame(Call c) {
        Store store = c.store();
        JsonObject shop = shop(c);
        if (shop == null) {
            return;
        }
        JsonObject rent = store.block("rent");
        JsonObject d = new JsonObject();
        d.add("game_list", games(store, shop));
        for (String list : new String[]{"tsfw", "zhzt", "price"}) {
            d.add(list, rent.has(list) ? rent.get(list).deepCopy() : new JsonArray());
        }
        c.ok("", d);
    }

    private static boolean soldOut(Store store, JsonObject hb) {
        return store.where("shopHbReceives", "item_id", l(hb, "id")).size() >= i(hb, "stock", 0);
    }

    private static boolean hbReceived(Store store, JsonObject user, JsonObject hb) {
        for (JsonObject r : store.where("shopHbReceives", "item_id", l(hb, "id"))) {
            if (l(r, "user") == l(user, "id")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shop's packets still in stock, and those the user holds, with received set: for the shop
     * page as ShopDetailRedPackageBean ({"data": [...]}, wrapped), for the video player
     * (VideoPlayerActivity) as the list itself.
     */
    private static void shopHbList(Call c, boolean wrapped) {
        JsonObject user = c.requireUser();
        Store store = c.store();
        JsonObject shop = shop(c);
        if (shop == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject hb : store.where("shopHbs", "shop_id", l(shop, "id"))) {
            boolean received = hbReceived(store, user, hb);
            if (!received && soldOut(store, hb)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s(hb, "id"));
            o.addProperty("shop_uid", s(shop, "user"));
            o.addProperty("type", i(hb, "type", 1));
            o.addProperty("limit", i(hb, "limit", 0));
            o.addProperty("day", i(hb, "day", 7));
            o.addProperty("money", Store.money(hb, "money").doubleValue());
            o.addProperty("received", received);
            data.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("data", data);
        c.ok("", wrapped ? bean : data);
    }

    /** One of each packet per user, while its stock lasts; it becomes one of the user's red packets. */
    private static void receiveShopHb(Call c) {
        JsonObject user = c.requireUser();
        Store store = c.store();
        JsonObject hb = store.find("shopHbs", "id", c.param("item_id"));
        JsonObject shop = hb == null ? null : store.find("shops", "id", s(hb, "shop_id"));
        if (shop == null || !Store.same(shop, "user", c.param("shop_uid"))) {
            c.fail("红包不存在");
            return;
        }
        if (hbReceived(store, user, hb)) {
            c.fail("您已领取过该红包");
            return;
        }
        if (soldOut(store, hb)) {
            c.fail("红包已被领完");
            return;
        }
        long now = Store.now();
        JsonObject r = new JsonObject();
        r.addProperty("item_id", l(hb, "id"));
        r.addProperty("user", l(user, "id"));
        r.addProperty("time", Store.timeText(now));
        store.insert("shopHbReceives", r);
        store.giveRedPacket(l(user, "id"), s(shop, "name", "") + "店铺红包", Store.money(hb, "money").toPlainString(),
                Store.money(hb, "limit").toPlainString(), now + i(hb, "day", 7) * 86_400_000L).addProperty("shop_id", l(shop, "id"));
        c.ok("领取成功", null);
    }
}
