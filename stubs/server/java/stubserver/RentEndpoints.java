package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.s;

/**
 * Home and renting jobs: the filter options of a game (FilterArrBean), the
 * rentable-account search (RentListBean), an account's detail (RentGoodsDetailbean), the checks
 * before an order (real name, anti-addiction time, balance), placing an order paid from the
 * balance (OrderSuccessBean) and the 激励红包 its account gives, the payment channels (which answer
 * unpaid: no payment can be taken here), the renter's order list, search and order detail
 * (OrderDetailBean), getting into the game
 * (auto-login info, login help, the status polling and its reminder push, scan login), cancelling
 * an order, the home notice list and detail, and a game's short videos (the game page's
 * video cards, the player's rows, its 赞 and its counts).
 * Order states in the store: "bespeak" (booked, not started), "renting", "complaint", "finished",
 * "cancelled" (撤单) and "unbooked" (booking cancelled, refunded); the app's order_status codes are
 * 0 (bespeak or renting), 1, 2, 3 and 4.
 */
final class RentEndpoints {

    private RentEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/appv3/Game/filterArr", RentEndpoints::filterArr);
        server.route("/Appv2/Search/searchRent", RentEndpoints::searchRent);
        server.route("/Appv2/Search/keytoRent", RentEndpoints::keyToRent);
        server.route("/Appv2/Search/searchItemList", RentEndpoints::quickFilters);
        server.route("/appv3/Game/hotList", RentEndpoints::hotGames);
        server.route("/Appv3/search/gameSearch", RentEndpoints::gameSearch);
        server.route("/Appv3/Tejia/gameList", RentEndpoints::specialList);
        server.route("/Appv3/Tejia/gameZone", RentEndpoints::specialFilter);
        server.route("/Appv3/search/hotGame", RentEndpoints::hotGames);
        server.route("/Appv2/Index/hotSearchList", RentEndpoints::hotSearchWords);
        server.route("/appv3/Game/allList", RentEndpoints::allGames);
        server.route("/appv3/Game/search", RentEndpoints::searchGames);
        server.route("/appv3/Game/serverArr", c -> servers(c, c.param("game_id"), c.param("zone_id")));
        server.route("/Appv3/Tejia/serverArr", c -> servers(c, c.param("gameId"), c.param("zoneId")));
        server.route("/Appv2/Search/actRentDetailNew", RentEndpoints::rentDetail);
        server.route("/Huodong/Inspire/sendInspireData", RentEndpoints::inspireRedPacket);
        server.route("/appv2/search/actRentDetailDataNew", RentEndpoints::accountPictures);
        server.route("/Appv2/Search/equipDetail", RentEndpoints::equipDetail);
        server.route("/Appv2/Search/actRentDetailViewNew", RentEndpoints::accountView);
        server.route("/Appv2/Search/getAppraiseListNew", RentEndpoints::appraiseList);
        server.route("/Appv2/search/recommendList", RentEndpoints::seriesAccounts);
        server.route("/Appv3/User/checkAntiIndulge", RentEndpoints::checkRealName);
        server.route("/Appv2/Rent/getHealthTimeOrder", RentEndpoints::healthTime);
        server.route("/Appv2/rent/checkUserMoney", RentEndpoints::checkUserMoney);
        server.route("/Appv2/Rent/rentOrderAdd", RentEndpoints::orderAdd);
        server.route("/Appv2/Pay/pay", RentEndpoints::payUnavailable);
        server.route("/Appv2/Pay/lakaPayResult", RentEndpoints::payResult);
        server.route("/Appv2/Hongbao/getCountUseHongBaoNew", RentEndpoints::usableRedPackets);
        server.route("/Appv2/User/rentOrder", c -> rentOrders(c, false));
        server.route("/Appv2/User/todayRentOrder", c -> rentOrders(c, true));
        server.route("/Appv2/User/orderDetail", RentEndpoints::orderDetail);
        server.route("/Appv3/search/frequentlyLeaseAccount", RentEndpoints::frequentlyRented);
        server.route("/Appv3/search/youMayLike", RentEndpoints::mayLike);
        server.route("/Appv2/Index/autoLoginGamesNew", RentEndpoints::autoLoginGame);
        server.route("/Appv2/Help/getWordShsm", RentEndpoints::loginHelp);
        server.route("/Appv2/Help/getPicShsm", RentEndpoints::loginHelpPics);
        server.route("/appv3/Main/getNewList", RentEndpoints::loginFaqs);
        server.route("/help/*", RentEndpoints::loginFaqPage);
        server.route("/Appv2/Dingdan/getDingdanStatus", RentEndpoints::orderStatus);
        server.route("/Appv2/Dingdan/sendPushMsg", RentEndpoints::sendPushMsg);
        server.route("/Appv2/Login/codeLoginCheck", RentEndpoints::scanLogin);
        server.route("/Appv2/help/cancellatRule", c -> StartEndpoints.page(c, "cancellatRule"));
        server.route("/news/1271/t/2", c -> StartEndpoints.page(c, "realNameGuide"));
        server.route("/Appv2/Rent/cancelOrder", RentEndpoints::cancelOrder);
        server.route("/Appv2/Rent/rentOrderRelet", RentEndpoints::reletInfo);
        server.route("/Appv2/Rent/rentOrderReletDo", RentEndpoints::reletDo);
        server.route("/Appv2/User/appraise", RentEndpoints::appraise);
        server.route("/Appv2/User/getGameTagByOrderId", RentEndpoints::gameTags);
        server.route("/Appv2/user/visitList", RentEndpoints::visitList);
        server.route("/Appv2/user/delVisit", RentEndpoints::delVisit);
        server.route("/appv3/vipUser/combolist", RentEndpoints::vipCombos);
        server.route("/appv3/vipUser/vipBuy", RentEndpoints::vipBuy);
        server.route("/appv3/vipUser/agreement", c -> StartEndpoints.page(c, "vipAgreement"));
        server.route("/Appv2/Index/getNoticeList", RentEndpoints::noticeList);
        server.route("/Appv3/Video/getVideoZoneList", RentEndpoints::videoZoneList);
        server.route("/Appv3/Video/getVideoDetailList", RentEndpoints::videoDetailList);
        server.route("/Appv3/Video/supportVideo", RentEndpoints::supportVideo);
        server.route("/Appv3/Video/countVideo", RentEndpoints::countVideo);
        server.route("/Appv2/Index/getNoticeDetail", RentEndpoints::noticeDetail);
    }

    // ---- browsing ------------------------------------------------------------------------------

    /** FilterArrBean of a game: its zones, and the option lists of the rent block. */
    private static void filterArr(Call c) {
        Store store = c.store();
        JsonObject game = store.find("games", "id", c.param("game_id"));
        if (game == null) {
            c.fail("游戏不存在");
            return;
        }
        JsonObject rent = store.block("rent");
        JsonObject out = new JsonObject();
        JsonArray zones = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", "");
        all.addProperty("name", "全部");
        zones.add(all);
        out.add("zone", zones(game, zones));
        for (String list : new String[]{"zhzt", "tsfw", "price", "pws", "shfs", "zhpt"}) {
            out.add(list, rent.has(list) ? rent.get(list).deepCopy() : new JsonArray());
        }
        out.addProperty("offlineSwitch", i(rent, "offlineSwitch", 0));
        out.add("advanced_filter", advancedFilter(store, c.param("game_id")));
        // The user's last choices are not kept: nothing is preset (deposit/hao_status 0 select
        // the first entry of tsfw/zhzt, which the rent block makes "all"-like entries).
        JsonObject preset = new JsonObject();
        preset.addProperty("deposit", -1);
        preset.addProperty("free_play", 0);
        preset.addProperty("hao_status", -1);
        preset.addProperty("pmin", 0);
        preset.addProperty("pmax", 0);
        out.add("new_filter", preset);
        c.ok("", out);
    }

    /**
     * AdvancedFilterBean rows: the game's equipment groups (装备设定's), each item by its data_id and
     * name, with the first letter the seed gives it (else #) for the second-level A-Z list.
     */
    private static JsonArray advancedFilter(Store store, String gameId) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.where("equipment", "game_id", gameId)) {
            JsonObject f = new JsonObject();
            f.addProperty("id", s(g, "id"));
            f.addProperty("dt_name", s(g, "dt_name"));
            f.addProperty("multi_choose", s(g, "multi_choose"));
            JsonArray items = new JsonArray();
            for (JsonElement e : Store.array(g, "list")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", s(e.getAsJsonObject(), "data_id"));
                item.addProperty("data_name", s(e.getAsJsonObject(), "data_name"));
                item.addProperty("first_letter", s(e.getAsJsonObject(), "first_letter", "#"));
                items.add(item);
            }
            f.add("dataList", items);
            out.add(f);
        }
        return out;
    }

    /** SelectionBean chips: the quick filters of the rent block, each a search key and value. */
    private static void quickFilters(Call c) {
        JsonArray out = new JsonArray();
        int k = 0;
        for (JsonElement f : Store.array(c.store().block("rent"), "quickFilters")) {
            JsonObject o = f.getAsJsonObject().deepCopy();
            o.addProperty("positon", k++);
            out.add(o);
        }
        c.ok("", out);
    }

    /**
     * The search box: searchType "game" gives the games whose name holds keyWord
     * (GameSearchGameBean), "actTitle" the listed accounts whose title holds it, of game gid when
     * given (GameSearchAcountBean: count and a page of list); a logged-in user does not see own
     * accounts or those of owners who blacklisted them.
     */
    private static void gameSearch(Call c) {
        Store store = c.store();
        String keyWord = c.param("keyWord");
        if (keyWord == null) {
            c.fail("请输入搜索内容");
            return;
        }
        if ("game".equals(c.param("searchType"))) {
            JsonArray games = new JsonArray();
            for (JsonObject g : store.table("games")) {
                if (s(g, "title", "").contains(keyWord)) {
                    games.add(gameRow(g));
                }
            }
            c.ok("", games);
            return;
        }
        Set<String> hidden = hiddenOwners(store, c.user());
        String gid = c.param("gid");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            String st = s(a, "state", "");
            if (("on".equals(st) || "renting".equals(st)) && !hidden.contains(s(a, "owner"))
                    && (gid == null || gid.equals(s(a, "game_id"))) && s(a, "title", "").contains(keyWord)) {
                hits.add(a);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : c.page(hits, 20)) {
            JsonObject row = listBean(store, a);
            row.addProperty("gid", s(a, "game_id"));
            row.addProperty("yx", "android");
            row.addProperty("zt", String.valueOf(i(row, "zt", 0)));
            row.addProperty("pmoney", s(row, "pmoney"));
            row.addProperty("szq", s(row, "szq"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(hits.size()));
        out.add("list", list);
        c.ok("", out);
    }

    /** The accounts on the shelf with a special (特价) price that the user may rent. */
    private static List<JsonObject> specials(Store store, JsonObject user) {
        Set<String> hidden = hiddenOwners(store, user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if ("on".equals(s(a, "state")) && money(a, "tejia_pmoney").signum() > 0 && !hidden.contains(s(a, "owner"))) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * The bargain zone (SpecialListBean): special-price accounts of gameId/zoneId/serverId when
     * given, in the price band area (a filter's val, "low-high" yuan an hour), the cheapest first,
     * paged.
     */
    private static void specialList(Call c) {
        Store store = c.store();
        String gameId = c.param("gameId");
        String zoneId = c.param("zoneId");
        String serverId = c.param("serverId");
        String area = c.param("area");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : specials(store, c.user())) {
            if ((gameId == null || gameId.equals(s(a, "game_id"))) && (zoneId == null || zoneId.equals(s(a, "zone_id")))
                    && (serverId == null || serverId.equals(s(a, "server_id")))
                    && (area == null || area.equals(band(money(a, "tejia_pmoney").intValue())))) {
                hits.add(a);
            }
        }
        hits.sort(Comparator.comparing((JsonObject a) -> money(a, "tejia_pmoney")));
        JsonArray list = new JsonArray();
        for (JsonObject a : c.page(hits, 10)) {
            list.add(rentTerms(store, a, StartEndpoints.specialRent(store, a)));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        c.ok("", out);
    }

    /** Adds to row the account's szq (its least hours) and game_xdzt (0 while its game is under maintenance: no renting then). */
    static JsonObject rentTerms(Store store, JsonObject a, JsonObject row) {
        row.addProperty("szq", String.valueOf(i(a, "min_hours", 1)));
        row.addProperty("game_xdzt", gameOpen(store, a));
        return row;
    }

    /**
     * Adds to row the account's hours: oms1..oms2 the hours of the day it may be rented (the end
     * hour excluded; an end below the start runs past midnight), hzq its most hours, and
     * notInRentTime 1 while the current hour is outside oms1..oms2 (no renting now), else 0.
     */
    static JsonObject rentHours(JsonObject a, JsonObject row) {
        row.addProperty("oms1", s(a, "rent_time_start", "0"));
        row.addProperty("oms2", s(a, "rent_time_end", "24"));
        row.addProperty("hzq", s(a, "max_hours", ""));
        row.addProperty("notInRentTime", inRentTime(a) ? 0 : 1);
        return row;
    }

    /** Whether the current hour (Asia/Shanghai) is inside the account's hours oms1..oms2, as rentHours gives them. */
    static boolean inRentTime(JsonObject a) {
        int start = i(a, "rent_time_start", 0);
        int end = i(a, "rent_time_end", 24);
        int hour = Integer.parseInt(Store.timeText(Store.now()).substring(11, 13));
        return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
    }

    /** Whether the account can't be rented now (outside its hours), after answering so if it can't. */
    static boolean outOfRentTime(Call c, JsonObject a) {
        if (inRentTime(a)) {
            return false;
        }
        c.fail("抱歉！当前时间不在可租时间段内");
        return true;
    }

    /** 0 while the account's game is under maintenance, else 1. */
    static int gameOpen(Store store, JsonObject a) {
        return i(store.find("games", "id", s(a, "game_id")), "maintenance", 0) == 1 ? 0 : 1;
    }

    /** The whole-yuan price band ("low-high") from low yuan an hour. */
    private static String band(int low) {
        return low + "-" + (low + 1);
    }

    /**
     * SpecialFilterBean: the games that have bargains, the zones of gameId, and as filters the
     * price bands of the bargains of gameId (of all games without one), the cheapest first.
     */
    private static void specialFilter(Call c) {
        Store store = c.store();
        Set<String> withSpecials = new HashSet<>();
        Set<Integer> lows = new TreeSet<>();
        String gameId = c.param("gameId");
        for (JsonObject a : specials(store, c.user())) {
            withSpecials.add(s(a, "game_id"));
            if (gameId == null || gameId.equals(s(a, "game_id"))) {
                lows.add(money(a, "tejia_pmoney").intValue());
            }
        }
        JsonArray filters = new JsonArray();
        for (int low : lows) {
            JsonObject f = new JsonObject();
            f.addProperty("name", band(low) + "元/时");
            f.addProperty("val", band(low));
            filters.add(f);
        }
        JsonArray games = new JsonArray();
        for (JsonObject g : store.table("games")) {
            if (withSpecials.contains(s(g, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("game_id", s(g, "id"));
                o.addProperty("game_name", s(g, "title", ""));
                o.addProperty("logo", s(g, "app_logo", ""));
                games.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("gameList", games);
        out.add("zones", zones(store.find("games", "id", gameId), new JsonArray()));
        out.add("dw_list", new JsonArray());
        out.add("filters", filters);
        c.ok("", out);
    }

    /** A game as the search lists send it (GameSearchGameBean, GameSxBean). */
    private static JsonObject gameRow(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(g, "id"));
        o.addProperty("title", s(g, "title", ""));
        o.addProperty("imgurl", s(g, "app_logo", ""));
        return o;
    }

    /** The game's zones (id, name) added to out. */
    private static JsonArray zones(JsonObject game, JsonArray out) {
        return named(game, "zones", out);
    }

    /** The (id, name) of each entry of the parent's list added to out. */
    private static JsonArray named(JsonObject parent, String list, JsonArray out) {
        for (JsonElement z : Store.array(parent, list)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(z.getAsJsonObject(), "id"));
            o.addProperty("name", s(z.getAsJsonObject(), "name", ""));
            out.add(o);
        }
        return out;
    }

    /**
     * GameSxBean (MainSearchHotGameBean on the search page) of the hot games, in their order; type 2
     * (the Rent tab's 热门) gives RentHotGameListsBean, the hot games by category (cate 1 手游, 2 端游, 3 其他).
     */
    private static void hotGames(Call c) {
        JsonArray out = new JsonArray();
        JsonObject cates = new JsonObject();
        for (JsonObject g : sortedGames(c.store())) {
            if (i(g, "hot", 0) == 1) {
                out.add(gameRow(g));
                String cate = "cate" + i(g, "cate", 3);
                if (!cates.has(cate)) {
                    cates.add(cate, new JsonArray());
                }
                cates.getAsJsonArray(cate).add(gameRow(g));
            }
        }
        c.ok("", c.intParam("type", 0) == 2 ? cates : out);
    }

    /** The hot search words of SearchActivity: the hot games' titles by game id, in their order. */
    private static void hotSearchWords(Call c) {
        JsonObject out = new JsonObject();
        for (JsonObject g : sortedGames(c.store())) {
            if (i(g, "hot", 0) == 1) {
                out.addProperty(s(g, "id"), s(g, "title", ""));
            }
        }
        c.ok("", out);
    }

    private static List<JsonObject> sortedGames(Store store) {
        List<JsonObject> games = new ArrayList<>(store.table("games"));
        games.sort(Comparator.comparingInt((JsonObject g) -> i(g, "sort", 0)));
        return games;
    }

    /**
     * The games of category type (RentTypeGameBean, GameSxBean rows); with version (the Rent tab's
     * 手游/端游 pages) DataRentTypeGamesBean: the hot ones apart and all of them.
     */
    private static void allGames(Call c) {
        JsonArray hot = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject g : sortedGames(c.store())) {
            if (i(g, "cate", 3) == c.intParam("type", 1)) {
                JsonObject row = gameRow(g);
                row.addProperty("app_logo", s(g, "app_logo", ""));
                row.addProperty("game_id", s(g, "id"));
                row.addProperty("ind", s(g, "pinyincode", "#"));
                list.add(row);
                if (i(g, "hot", 0) == 1) {
                    hot.add(row);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("hot", hot);
        out.add("list", list);
        c.ok("", c.param("version") == null ? list : out);
    }

    /** RentTypeGameBean of the games whose name holds keyword (选择游戏's search box), in their order. */
    private static void searchGames(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject g : sortedGames(c.store())) {
            if (s(g, "title", "").contains(c.param("keyword", ""))) {
                JsonObject row = gameRow(g);
                row.addProperty("app_logo", s(g, "app_logo", ""));
                out.add(row);
            }
        }
        c.ok("", out);
    }

    /** VideoZoneListBean rows of the videos table of game gid, 10 a page. */
    private static void videoZoneList(Call c) {
        JsonArray out = new JsonArray();
        videoPage(c).forEach(out::add);
        c.ok("", out);
    }

    /** The page asked for of game gid's videos, 10 a page, each copied with its page and page_index (the player pages by them). */
    private static List<JsonObject> videoPage(Call c) {
        int page = Math.max(1, c.intParam("page", 1));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : c.page(c.store().where("videos", "gid", c.param("gid")), 10)) {
            JsonObject row = v.deepCopy();
            row.addProperty("page", page);
            row.addProperty("page_index", (page - 1) * 10 + out.size());
            out.add(row);
        }
        return out;
    }

    /**
     * VideoPlayerItemBean rows of that page: each video with its key (its id), the user's 赞
     * (support) and 收藏 of its account hid (collect, in the collects the Collect tab lists), that
     * account (main_info) and the others it shows (list), its shop, whether the shop has red
     * packets, and its share link.
     */
    private static void videoDetailList(Call c) {
        Store store = c.store();
        JsonObject user = c.user();
        JsonArray out = new JsonArray();
        for (JsonObject v : videoPage(c)) {
            JsonObject account = store.find("accounts", "id", s(v, "hid"));
            v.addProperty("key", s(v, "id"));
            v.addProperty("support", supported(store, user, v) ? 1 : 0);
            v.addProperty("collect", account != null && isCollected(store, user, account) ? 1 : 0);
            v.addProperty("collect_num", String.valueOf(store.where("collects", "account_id", s(v, "hid")).size()));
            v.addProperty("collect_show", account == null ? 0 : 1);
            if (account != null) {
                v.add("main_info", videoAccount(store, user, account));
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : Store.array(v, "accounts")) {
                JsonObject a = store.find("accounts", "id", id.getAsString());
                if (a != null && !"off".equals(s(a, "state"))) {
                    list.add(videoAccount(store, user, a));
                }
            }
            v.add("list", list);
            v.addProperty("hao_num", list.size());
            JsonObject shop = store.find("shops", "id", s(v, "shop_id"));
            if (shop != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(shop, "id"));
                o.addProperty("logo", s(shop, "logo", ""));
                o.addProperty("name", s(shop, "name", ""));
                o.addProperty("main_game", s(v, "game_name", ""));
                v.add("shop", o);
            }
            v.addProperty("is_have_hb", shop == null || store.where("shopHbs", "shop_id", l(shop, "id")).isEmpty() ? "0" : "1");
            v.addProperty("share", "https://www.rentapp.example/video/" + s(v, "id") + ".html");
            out.add(v);
        }
        c.ok("", out);
    }

    /** An account a video shows (MainInfoBean, ListBean): its list row, with its owner and the user's collect. */
    private static JsonObject videoAccount(Store store, JsonObject user, JsonObject a) {
        JsonObject o = listBean(store, a);
        o.addProperty("gid", s(a, "game_id"));
        o.addProperty("userid", s(a, "owner"));
        o.addProperty("collect", isCollected(store, user, a) ? 1 : 0);
        return o;
    }

    private static boolean supported(Store store, JsonObject user, JsonObject video) {
        return user != null && store.where("videoSupports", "video_id", s(video, "id")).stream().anyMatch(r -> l(r, "user") == l(user, "id"));
    }

    /** 赞 of the video of key: type 1 likes it, 2 takes the like back, and support_num follows; a repeat is refused. */
    private static void supportVideo(Call c) {
        JsonObject user = c.requireUser();
        Store store = c.store();
        JsonObject v = store.find("videos", "id", c.param("key"));
        if (v == null) {
            c.fail("视频不存在");
            return;
        }
        boolean on = "1".equals(c.param("type"));
        if (on == supported(store, user, v)) {
            c.fail(on ? "您已经赞过了" : "您还没有赞过");
            return;
        }
        if (on) {
            JsonObject r = new JsonObject();
            r.addProperty("user", l(user, "id"));
            r.addProperty("video_id", l(v, "id"));
            store.insert("videoSupports", r);
        } else {
            store.table("videoSupports").removeIf(r -> l(r, "user") == l(user, "id") && l(r, "video_id") == l(v, "id"));
        }
        v.addProperty("support_num", String.valueOf(Math.max(0, i(v, "support_num", 0) + (on ? 1 : -1))));
        c.ok(on ? "点赞成功" : "取消成功", null);
    }

    /**
     * A count of the video of key, stored in videoCounts: type 1 a play (with its seconds, time),
     * 2 and 3 a tap through to an account, 4 a share; a play adds to play_num.
     */
    private static void countVideo(Call c) {
        Store store = c.store();
        JsonObject v = store.find("videos", "id", c.param("key"));
        if (v == null) {
            c.fail("视频不存在");
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("video_id", l(v, "id"));
        r.addProperty("type", c.param("type", ""));
        r.addProperty("seconds", c.intParam("time", 0));
        r.addProperty("time", Store.timeText(Store.now()));
        store.insert("videoCounts", r);
        if ("1".equals(c.param("type"))) {
            v.addProperty("play_num", String.valueOf(i(v, "play_num", 0) + 1));
        }
        c.ok("", null);
    }

    /** GameServiceBean (id, name) of the servers of a game's zone. */
    private static void servers(Call c, String gameId, String zoneId) {
        JsonArray out = new JsonArray();
        for (JsonElement z : Store.array(c.store().find("games", "id", gameId), "zones")) {
            if (Store.same(z.getAsJsonObject(), "id", zoneId)) {
                named(z.getAsJsonObject(), "servers", out);
            }
        }
        c.ok("", out);
    }

    /**
     * List of RentListBean: listed accounts ("on" or "renting"; "off" ones are not shown) of the
     * game that fit the list filters (fits) and have the keywords in the title; orderType offline
     * keeps those that stay online at the end; a logged-in user does not see own accounts or those
     * of owners who blacklisted them. Sorted as orderType/orderWay choose (sortBy), else free
     * accounts first, then the cheaper. Paged by page/pageSize. show_key_rent 1 on the list of a
     * game the seed marks for one-step renting (one_step 1), which then asks keytoRent.
     */
    private static void searchRent(Call c) {
        Store store = c.store();
        JsonObject user = c.user();
        Set<String> hidden = hiddenOwners(store, user);
        String gameId = c.param("gameId");
        String keyWords = c.param("keyWords");
        boolean trial = "1".equals(c.param("tiyan_biaoshi"));
        boolean offline = "offline".equals(c.param("orderType"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            String st = s(a, "state", "");
            if (!"on".equals(st) && !"renting".equals(st)) {
                continue;
            }
            if (hidden.contains(s(a, "owner"))
                    || gameId != null && !gameId.equals(s(a, "game_id"))
                    || !fits(c, a)
                    || offline && i(a, "offline", 0) != 2
                    || trial && store.find("trialAccounts", "account_id", s(a, "id")) == null
                    || keyWords != null && !s(a, "title", "").contains(keyWords)) {
                continue;
            }
            hits.add(a);
        }
        Comparator<JsonObject> order = sortBy(store, c.param("orderType"), c.param("orderWay"));
        hits.sort(order != null ? order : Comparator.comparing((JsonObject a) -> "on".equals(s(a, "state")) ? 0 : 1)
                .thenComparing(StartEndpoints::price));
        JsonArray out = new JsonArray();
        for (JsonObject a : c.page(hits, 10)) {
            out.add(listBean(store, a));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("show_key_rent", i(store.find("games", "id", gameId), "one_step", 0));
        c.json(200, 1, "", out, extra);
    }

    /**
     * OneStepBean of the one-step rent (一键租号, 一键换号): a free account (listed "on") of the game
     * marked one_step, the cheaper first, another than the one last named to the asking device
     * (the request carries only android_imei) where one is free, else that one again while free;
     * status 0 when the game has none free.
     */
    private static void keyToRent(Call c) {
        Store store = c.store();
        String device = c.param("android_imei", "");
        JsonObject named = store.find("oneStepNamed", "device", device);
        String last = named == null ? null : s(named, "account_id");
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject g : store.where("games", "one_step", 1)) {
            for (JsonObject a : store.where("accounts", "game_id", l(g, "id"))) {
                if ("on".equals(s(a, "state"))) {
                    free.add(a);
                }
            }
        }
        if (free.isEmpty()) {
            c.fail("暂无可租账号");
            return;
        }
        free.sort(Comparator.comparing((JsonObject a) -> s(a, "id").equals(last)).thenComparing(StartEndpoints::price));
        JsonObject a = free.get(0);
        if (named == null) {
            named = store.insert("oneStepNamed", new JsonObject());
            named.addProperty("device", device);
        }
        named.addProperty("account_id", l(a, "id"));
        JsonObject place = StartEndpoints.specialRent(store, a);
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        o.addProperty("pmoney", StartEndpoints.price(a).toPlainString());
        o.addProperty("szq", s(place, "zone_name") + "/" + s(place, "server_name"));
        o.addProperty("zt", "0");
        c.ok("", o);
    }

    /**
     * Whether account a fits the list filters of c: zoneId, serverId, the state (actZt 0 free, 1
     * renting), no deposit (dpstAmt 1), staying online at the end (offline 1) and an hourly price
     * range (pmin/pmax), and holding every equipment item of gameDataChoose (ids, in its gd_id_num list).
     */
    static boolean fits(Call c, JsonObject a) {
        for (String id : c.param("gameDataChoose", "").split(",")) {
            if (!id.isEmpty() && !("," + s(a, "equipment", "")).contains(",gd_" + id + "_")) {
                return false;
            }
        }
        String zoneId = c.param("zoneId");
        String serverId = c.param("serverId");
        String state = c.param("actZt");
        BigDecimal pmin = decimal(c.param("pmin"));
        BigDecimal pmax = decimal(c.param("pmax"));
        BigDecimal price = StartEndpoints.price(a);
        return (zoneId == null || zoneId.equals(s(a, "zone_id")))
                && (serverId == null || serverId.equals(s(a, "server_id")))
                && !("0".equals(state) && !"on".equals(s(a, "state")))
                && !("1".equals(state) && !"renting".equals(s(a, "state")))
                && !("1".equals(c.param("dpstAmt")) && money(a, "deposit").signum() > 0)
                && !("1".equals(c.param("offline")) && i(a, "offline", 0) != 2)
                && (pmin == null || price.compareTo(pmin) >= 0) && (pmax == null || price.compareTo(pmax) <= 0);
    }

    /**
     * The rent lists' sort choices: type p (hourly price), s (orders), t (newest listed) or c
     * (collects), ascending when way is ASC, else descending; null for any other type (综合).
     */
    static Comparator<JsonObject> sortBy(Store store, String type, String way) {
        Comparator<JsonObject> by;
        if ("p".equals(type)) {
            by = Comparator.comparing(StartEndpoints::price);
        } else if ("s".equals(type)) {
            by = Comparator.comparingInt(a -> store.where("orders", "account_id", l(a, "id")).size());
        } else if ("t".equals(type)) {
            by = Comparator.comparingLong(a -> l(a, "id"));
        } else if ("c".equals(type)) {
            by = Comparator.comparingInt(a -> store.where("collects", "account_id", l(a, "id")).size());
        } else {
            return null;
        }
        return "ASC".equalsIgnoreCase(way) ? by : by.reversed();
    }

    /** A RentListBean row, as the rent lists send it. */
    static JsonObject listBean(Store store, JsonObject a) {
        JsonObject place = StartEndpoints.specialRent(store, a);
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        o.addProperty("pn", s(a, "title", ""));
        o.addProperty("pmoney", StartEndpoints.price(a).doubleValue());
        o.addProperty("bzmoney", money(a, "deposit").toPlainString());
        o.addProperty("zt", "on".equals(s(a, "state")) ? 0 : 1);
        o.addProperty("szq", i(a, "min_hours", 1));
        o.addProperty("game_name", s(place, "game_name"));
        o.addProperty("game_zone_name", s(place, "zone_name"));
        o.addProperty("game_server_name", s(place, "server_name"));
        o.addProperty("imgurl", s(place, "game_img_url"));
        o.addProperty("c_rank", String.valueOf(store.where("orders", "account_id", l(a, "id")).size()));
        o.addProperty("maintenance_status", gameOpen(store, a));
        o.addProperty("offline", s(a, "offline", "0"));
        return o;
    }

    /** RentGoodsDetailbean of an account; its login name and password are never sent here. */
    private static void rentDetail(Call c) {
        Store store = c.store();
        JsonObject a = store.find("accounts", "id", c.param("id"));
        if (a == null || List.of("off", "deleted").contains(s(a, "state", ""))) {
            c.json(2001, "该账号已下架", null);
            return;
        }
        JsonObject o = detailBean(store, a, c.user());
        // The detail page's own parts: pictures, share link, time left of the running rental, latest review.
        o.add("accountImgArr", Store.array(a, "pics").deepCopy());
        o.addProperty("share_url", "https://www.rentapp.example/zuhao/" + s(a, "id") + ".html");
        // The order form's 店铺红包 row shows while the user holds a usable packet of the owner's shop.
        o.addProperty("have_shop_hb", c.user() == null || OwnerWalletEndpoints.orderRedPackets(c, c.user(), a, true).isEmpty() ? "0" : "1");
        long left = 0;
        for (JsonObject order : store.where("orders", "account_id", l(a, "id"))) {
            if ("renting".equals(s(order, "state"))) {
                left = Math.max(0, Store.parseTime(s(order, "end")) - Store.now()) / 60_000;
            }
        }
        o.addProperty("dingdanLeftTime", left == 0 ? "" : left / 60 + "小时" + left % 60 + "分");
        List<JsonObject> reviews = appraises(store, a, "0");
        o.addProperty("markCount", String.valueOf(reviews.size()));
        if (!reviews.isEmpty()) {
            JsonObject r = appraiseBean(store, reviews.get(0));
            JsonObject mark = new JsonObject();
            mark.addProperty("f", i(r, "buyer_r_f", 5));
            mark.addProperty("n", s(r, "buyer_r_n"));
            mark.addProperty("t", s(r, "buyer_r_t"));
            mark.addProperty("userid", s(r, "buyer_userid"));
            mark.addProperty("headImg", s(r, "buyer_head_img"));
            o.add("markInfo", mark);
        }
        // The owner's 激励红包 on the account (inspireHbs): the order page shows it; sendInspireData gives it.
        JsonObject inspire = store.find("inspireHbs", "account_id", l(a, "id"));
        if (inspire != null) {
            JsonObject data = new JsonObject();
            data.addProperty("hb_money", s(inspire, "money"));
            JsonObject hb = new JsonObject();
            hb.addProperty("status", 1);
            hb.add("data", data);
            o.add("inspire_hb", hb);
        }
        c.ok("", o);
    }

    /**
     * InspireHbBean: the 激励红包 of the ordered account (did, the renter's order) given to the renter,
     * once per order, for its days.
     */
    private static void inspireRedPacket(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject order = store.find("orders", "id", c.param("did"));
        if (order == null || !Store.same(order, "renter", l(user, "id"))) {
            c.fail("订单不存在");
            return;
        }
        JsonObject inspire = store.find("inspireHbs", "account_id", s(order, "account_id"));
        if (inspire == null || store.find("redPackets", "inspire_order", s(order, "id")) != null) {
            c.fail("暂无激励红包");
            return;
        }
        store.giveRedPacket(l(user, "id"), "激励红包", s(inspire, "money"), s(inspire, "min_use"), Store.now() + i(inspire, "days", 7) * 86_400_000L)
                .addProperty("inspire_order", l(order, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("hb_money", s(inspire, "money"));
        out.addProperty("use_limit_msg", "满" + s(inspire, "min_use") + "元可用");
        out.addProperty("expire", String.valueOf(i(inspire, "days", 7)));
        c.ok("", out);
    }

    /** AccountDetailNewBean: the owner's description and pictures of the account, and the equipment its listing chose. */
    private static void accountPictures(Call c) {
        JsonObject a = c.store().find("accounts", "id", c.param("id"));
        if (a == null) {
            c.fail("账号不存在");
            return;
        }
        JsonArray pics = new JsonArray();
        for (JsonElement url : Store.array(a, "pics")) {
            JsonObject p = new JsonObject();
            p.addProperty("id", pics.size() + 1);
            p.addProperty("jkx_hid", s(a, "id"));
            p.addProperty("jkx_pic", url.getAsString());
            p.addProperty("jkx_userid", s(a, "owner"));
            pics.add(p);
        }
        JsonObject out = new JsonObject();
        out.addProperty("haoDesc", s(a, "desc", ""));
        out.add("picList", pics);
        out.add("equip", OwnerWalletEndpoints.equipRows(c.store(), a, new JsonArray()));
        c.ok("", out);
    }

    /** AccountEquiaInfoBean (装备描述): the account's equipment groups that have a detail, each with its pictured items. */
    private static void equipDetail(Call c) {
        JsonObject a = c.store().find("accounts", "id", c.param("id"));
        if (a == null) {
            c.fail("账号不存在");
            return;
        }
        JsonArray groups = new JsonArray();
        OwnerWalletEndpoints.equipRows(c.store(), a, groups);
        JsonObject out = new JsonObject();
        out.add("equipList", groups);
        c.ok("", out);
    }

    /** The account's web page (id): its title, game, zone and server, role. */
    private static void accountView(Call c) {
        JsonObject a = c.store().find("accounts", "id", c.param("id"));
        if (a == null) {
            c.json(404, 0, "页面不存在", null);
            return;
        }
        JsonObject place = StartEndpoints.specialRent(c.store(), a);
        StartEndpoints.html(c, s(a, "title", ""), List.of("游戏：" + s(place, "game_name"),
                "区服：" + s(place, "zone_name") + " | " + s(place, "server_name"),
                "角色：" + OwnerWalletEndpoints.roleName(c.store(), s(a, "id"))), Store.today());
    }

    /** The reviews of the account's orders: order_type 1 (最热) best rated first, else newest first. */
    private static List<JsonObject> appraises(Store store, JsonObject a, String orderType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table("appraises")) {
            JsonObject order = store.find("orders", "id", s(r, "order"));
            if (order != null && Store.same(order, "account_id", s(a, "id"))) {
                out.add(r);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject r) -> s(r, "time", "")).reversed();
        out.sort("1".equals(orderType) ? Comparator.comparingInt((JsonObject r) -> -i(r, "star", 5)).thenComparing(newest) : newest);
        return out;
    }

    /** RentAppraiseBean of a review: the renter's stars, words and time, and the owner's reply. */
    private static JsonObject appraiseBean(Store store, JsonObject r) {
        JsonObject renter = store.userById(l(r, "user"));
        JsonObject o = new JsonObject();
        o.addProperty("buyer_r_id", s(r, "id"));
        o.addProperty("buyer_r_f", i(r, "star", 5));
        o.addProperty("buyer_r_n", s(r, "content", ""));
        o.addProperty("buyer_r_t", s(r, "time", ""));
        o.addProperty("saler_r_n", s(r, "explain", ""));
        o.addProperty("buyer_userid", s(renter, "nickname", ""));
        o.addProperty("buyer_head_img", s(renter, "avatar", ""));
        return o;
    }

    /** AccountCommentActivity's list: the reviews of actId, paged. */
    private static void appraiseList(Call c) {
        Store store = c.store();
        JsonObject a = store.find("accounts", "id", c.param("actId"));
        JsonArray out = new JsonArray();
        for (JsonObject r : c.page(a == null ? new ArrayList<>() : appraises(store, a, c.param("order_type")), 10)) {
            out.add(appraiseBean(store, r));
        }
        c.ok("", out);
    }

    /** AccountRecommBean (系列账号): the owner's other listed accounts that the user may rent, paged. */
    private static void seriesAccounts(Call c) {
        Store store = c.store();
        JsonObject a = store.find("accounts", "id", c.param("hid"));
        Set<String> hidden = hiddenOwners(store, c.user());
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : store.table("accounts")) {
            if (a != null && Store.same(o, "owner", s(a, "owner")) && !Store.same(o, "id", s(a, "id"))
                    && !"off".equals(s(o, "state")) && !hidden.contains(s(o, "owner"))) {
                others.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : c.page(others, 15)) {
            JsonObject row = listBean(store, o);
            row.addProperty("gid", s(o, "game_id"));
            row.addProperty("yx", "android");
            row.addProperty("bespeak_allow", "0");
            row.addProperty("c_recent_rank", s(row, "c_rank"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        c.ok("", out);
    }

    private static JsonObject detailBean(Store store, JsonObject a, JsonObject user) {
        JsonObject place = StartEndpoints.specialRent(store, a);
        BigDecimal price = StartEndpoints.price(a);
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        o.addProperty("pn", s(a, "title", ""));
        o.addProperty("gid", i(a, "game_id", 0));
        o.addProperty("yx", "android");
        rentHours(a, o);
        o.addProperty("youxi", s(place, "game_name"));
        o.addProperty("game_name", s(place, "game_name"));
        o.addProperty("game_zone_name", s(place, "zone_name"));
        o.addProperty("game_server_name", s(place, "server_name"));
        o.addProperty("yxqu", s(place, "zone_name") + "/" + s(place, "server_name"));
        o.addProperty("game_imgurl", s(place, "game_img_url"));
        o.addProperty("imgurl", s(place, "game_img_url"));
        o.addProperty("pmoney", price.floatValue());
        o.addProperty("bzmoney", money(a, "deposit").floatValue());
        o.addProperty("zt", "on".equals(s(a, "state")) ? 0 : 1);
        o.addProperty("bespeakAllow", i(a, "bespeak", 0));
        o.addProperty("offline", i(a, "offline", 0));
        o.addProperty("bespeak_allow", i(a, "bespeak", 0));
        o.addProperty("bespeak_min", String.valueOf(i(a, "min_hours", 1)));
        o.addProperty("bespeakLatest", Store.timeText(Store.now()));
        o.addProperty("bespeakMax", Store.timeText(Store.now() + 7 * 86_400_000L));
        // The owner's cancel percentage (出租账号 → 设置); "" hides the line where he has set none.
        String cancel = s(store.find("ownerSettings", "user", l(a, "owner")), "rentCancelPercent", "");
        o.addProperty("revoke", cancel.isEmpty() ? "" : cancel + "%");
        rentTerms(store, a, o);
        o.addProperty("c_rank", String.valueOf(store.where("orders", "account_id", l(a, "id")).size()));
        o.addProperty("sc", "0");
        o.addProperty("shfs", String.valueOf(i(store.find("accountLogins", "account_id", s(a, "id")), "shfs", 0)));
        o.addProperty("isTejia", money(a, "tejia_pmoney").signum() > 0 ? 1 : 0);
        o.addProperty("isCollect", isCollected(store, user, a) ? 1 : 0);
        JsonArray prices = new JsonArray();
        prices.add(priceOption(1, "时租", 1, price));
        int dayHours = i(store.block("rent"), "dayPackageHours", 0);
        if (dayHours > 0) {
            prices.add(priceOption(24, "日租", 24, price.multiply(BigDecimal.valueOf(dayHours))));
        }
        o.add("priceMap", prices);
        o.add("haoRentGiveList", OwnerWalletEndpoints.haoRentGiveList(store, a));
        JsonArray inRent = new JsonArray();
        JsonArray split = new JsonArray();
        // Earliest first, as the pages' slot merging (mergeTim, mergeAdjacentSlots) reads them.
        List<JsonObject> orders = store.where("orders", "account_id", l(a, "id"));
        orders.sort(Comparator.comparing((JsonObject order) -> Store.parseTime(s(order, "start"))));
        for (JsonObject order : orders) {
            if ("renting".equals(s(order, "state")) || "bespeak".equals(s(order, "state"))) {
                JsonObject d = new JsonObject();
                d.addProperty("id", s(order, "id"));
                d.addProperty("stimer", s(order, "start"));
                d.addProperty("etimer", s(order, "end"));
                inRent.add(d);
                // The same slot cut at each midnight, so that every piece lies within one day.
                long end = Store.parseTime(s(order, "end"));
                for (long from = Store.parseTime(s(order, "start")); from < end; ) {
                    long midnight = Store.parseTime(Store.timeText(from).substring(0, 10)) + 86_400_000L;
                    JsonObject piece = new JsonObject();
                    piece.addProperty("stimer", Store.timeText(from));
                    piece.addProperty("etimer", Store.timeText(Math.min(end, midnight - 1000)));
                    split.add(piece);
                    from = midnight;
                }
            }
        }
        if (inRent.size() > 0) {
            o.add("dingdanInRent", inRent);
            o.add("splitInRent", split);
        }
        return o;
    }

    private static JsonObject priceOption(int type, String name, int hours, BigDecimal money) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("name", name);
        p.addProperty("time", hours);
        p.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).floatValue());
        p.addProperty("id", type);
        return p;
    }

    // ---- ordering ------------------------------------------------------------------------------

    /**
     * Real name: status 1 when the user has a real name and ID card of an adult; 20181220 without
     * one (the app offers to bind it), 20181222 for a minor (modify_authname 1: may correct it).
     */
    private static void checkRealName(Call c) {
        JsonObject user = c.requireUser();
        String refusal = realNameRefusal(user);
        if (refusal == null) {
            c.ok("", null);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", refusal.startsWith("未") ? "20181220" : "20181222");
        data.addProperty("message", refusal);
        data.addProperty("modify_authname", "1");
        c.json(Integer.parseInt(s(data, "status")), refusal, data);
    }

    /** Null for an adult with a real name, else why renting is refused. */
    static String realNameRefusal(JsonObject user) {
        String idcard = s(user, "idcard", "");
        if (s(user, "realname") == null || idcard.length() != 18) {
            return "未实名认证，根据防沉迷规定请先完成实名认证";
        }
        return adult(idcard) ? null : "根据防沉迷规定，未成年人不能租用游戏账号";
    }

    /** Whether the holder of the 18-character ID card has turned 18. */
    static boolean adult(String idcard) {
        long born = Store.parseTime(idcard.substring(6, 10) + "-" + idcard.substring(10, 12) + "-" + idcard.substring(12, 14));
        return born != -1 && born + (long) (18 * 365.25 * 86400000L) <= Store.now();
    }

    /** Anti-addiction: status 0 lets the order go on, 1 is a warning to confirm first. */
    private static void healthTime(Call c) {
        JsonObject user = c.requireUser();
        String refusal = realNameRefusal(user);
        if (refusal != null) {
            c.json(1, refusal, null);
            return;
        }
        c.json(0, "", null);
    }

    /** The order as priced from the request, or null after answering with the refusal. */
    private static JsonObject priceOrder(Call c, JsonObject user) {
        Store store = c.store();
        JsonObject a = store.find("accounts", "id", c.param("actId"));
        if (a == null || List.of("off", "deleted").contains(s(a, "state", ""))) {
            c.fail("该账号已下架");
            return null;
        }
        if (s(a, "owner", "").equals(s(user, "id"))) {
            c.fail("不能租用自己的账号");
            return null;
        }
        if (hiddenOwners(store, user).contains(s(a, "owner"))) {
            c.fail("号主已将您拉黑，无法租用该账号");
            return null;
        }
        boolean booking = "2".equals(c.param("rentWay"));
        if (!booking && !"on".equals(s(a, "state"))) {
            c.json(2011, "该账号正在出租中，请选择其他账号或预约", rentedBean(store, user, a));
            return null;
        }
        int count = c.intParam("rentHours", 0);
        int minHours = i(a, "min_hours", 1);
        int rentType = c.intParam("rentType", 1);
        BigDecimal unit = StartEndpoints.price(a);
        int hours = count;
        if (rentType == 24) {
            int dayHours = i(store.block("rent"), "dayPackageHours", 0);
            if (dayHours <= 0) {
                c.fail("该账号不支持日租");
                return null;
            }
            unit = unit.multiply(BigDecimal.valueOf(dayHours));
            count = hours / 24;
            hours = count * 24;
        } else if (rentType != 1) {
            c.fail("不支持的租赁方式");
            return null;
        }
        if (count < 1 || hours < minHours) {
            c.fail("该账号" + minHours + "小时起租");
            return null;
        }
        // An hourly rental of exactly an offer's rent hours gets its give hours free.
        int give = 0;
        for (JsonObject g : store.where("rentGives", "account_id", s(a, "id"))) {
            if (rentType == 1 && i(g, "rent", 0) == count) {
                give = i(g, "give", 0);
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("account_id", l(a, "id"));
        order.addProperty("owner", l(a, "owner"));
        order.addProperty("game_id", l(a, "game_id"));
        order.addProperty("hours", hours + give);
        order.addProperty("give", give);
        order.addProperty("rent", unit.multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("deposit", money(a, "deposit").toPlainString());
        order.addProperty("money", money(order, "rent").add(money(a, "deposit")).toPlainString());
        order.addProperty("booking", booking);
        return takeRedPackets(c, user, a, order) ? order : null;
    }

    /**
     * Takes the packets the form chose (hongbao / shop_hongbao 1, with their ids) off the order's
     * rent: each must be one of the user's for the account (OwnerWalletEndpoints.orderRedPackets),
     * activated, and reached by the rent, else false after answering why. The order keeps their
     * ids and their value (hongbao_money), and its money drops by it.
     */
    private static boolean takeRedPackets(Call c, JsonObject user, JsonObject account, JsonObject order) {
        BigDecimal rent = money(order, "rent");
        BigDecimal off = BigDecimal.ZERO.setScale(2);
        for (String kind : new String[]{"hongbao", "shop_hongbao"}) {
            if (!"1".equals(c.param(kind))) {
                continue;
            }
            JsonObject hb = null;
            for (JsonObject r : OwnerWalletEndpoints.orderRedPackets(c, user, account, kind.startsWith("shop"))) {
                hb = Store.same(r, "id", c.param(kind + "_id")) && OwnerWalletEndpoints.activated(r) ? r : hb;
            }
            if (hb == null) {
                c.fail("该红包不可用");
                return false;
            }
            if (money(hb, "min_use").compareTo(rent) > 0) {
                c.fail("租金满" + money(hb, "min_use").toPlainString() + "元才能使用该红包");
                return false;
            }
            off = off.add(money(hb, "money").min(rent.subtract(off)));
            order.addProperty(kind + "_id", l(hb, "id"));
        }
        if (off.signum() > 0) {
            order.addProperty("hongbao_money", off.toPlainString());
            order.addProperty("money", money(order, "money").subtract(off).toPlainString());
        }
        return true;
    }

    /** Marks the packets the placed order took (takeRedPackets) used. */
    private static void useRedPackets(Store store, JsonObject order) {
        for (String k : new String[]{"hongbao_id", "shop_hongbao_id"}) {
            if (order.has(k)) {
                store.find("redPackets", "id", s(order, k)).addProperty("used", 1);
            }
        }
    }

    /** Status 1 when the balance covers rent and deposit, less the chosen packets; 2029 with the sum still to pay. */
    private static void checkUserMoney(Call c) {
        JsonObject user = c.requireUser();
        JsonObject order = priceOrder(c, user);
        if (order == null) {
            return;
        }
        if (!balanceShort(c, money(user, "money"), money(order, "money"))) {
            c.ok("", null);
        }
    }

    /**
     * Places the order, paid from the balance with the pay password (none when the user pays
     * without it, as OwnerWalletEndpoints.payRefused has it): the account is then rented
     * (or booked from apntTimeStart), the rent and deposit, less the chosen packets (used then),
     * are taken from the balance and recorded.
     */
    private static void orderAdd(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        if (OwnerWalletEndpoints.payRefused(c, user)) {
            return;
        }
        String refusal = realNameRefusal(user);
        if (refusal != null) {
            c.json(20181221, refusal, null);
            return;
        }
        JsonObject order = priceOrder(c, user);
        if (order == null) {
            return;
        }
        JsonObject account = store.find("accounts", "id", s(order, "account_id"));
        if (!order.get("booking").getAsBoolean() && outOfRentTime(c, account)) {
            return;
        }
        BigDecimal balance = money(user, "money");
        BigDecimal total = money(order, "money");
        if (balanceShort(c, balance, total)) {
            return;
        }
        long start = Store.now();
        if (order.get("booking").getAsBoolean()) {
            long at = Store.parseTime(c.param("apntTimeStart") + ":00");
            if (at < start) {
                c.fail("请选择预约开始时间");
                return;
            }
            start = at;
        }
        // Neither a booking nor a rent-now (from now to its end) may overlap another order of the account.
        long end = start + l(order, "hours") * 3600_000L;
        if (booked(c, account, start, end)) {
            return;
        }
        order.remove("booking");
        order.addProperty("renter", l(user, "id"));
        order.addProperty("orderno", "ZH" + new java.text.SimpleDateFormat("yyyyMMddHHmm").format(new java.util.Date(start))
                + String.format("%04d", store.table("orders").size() + 1));
        order.addProperty("start", Store.timeText(start));
        order.addProperty("end", Store.timeText(end));
        order.addProperty("state", start > Store.now() ? "bespeak" : "renting");
        store.insert("orders", order);
        useRedPackets(store, order);
        if ("renting".equals(s(order, "state"))) {
            account.addProperty("state", "renting");
        }
        BigDecimal left = balance.subtract(total);
        user.addProperty("money", left.toPlainString());
        store.moneyRecord(user, "rent", total.negate(), left, "租号 " + s(order, "orderno"));

        JsonObject out = successBean(store, order);
        out.addProperty("pmoney", total.doubleValue());
        out.addProperty("is_first", store.where("orders", "renter", l(user, "id")).size() == 1 ? 1 : 0);
        out.addProperty("message", "下单成功");
        c.ok("下单成功", out);
    }

    /** Whether a running or booked order of the account overlaps start..end, after answering 该时段已被预约 if so. */
    static boolean booked(Call c, JsonObject account, long start, long end) {
        for (JsonObject other : c.store().where("orders", "account_id", s(account, "id"))) {
            String st = s(other, "state");
            if (("renting".equals(st) || "bespeak".equals(st))
                    && Store.parseTime(s(other, "start")) < end && Store.parseTime(s(other, "end")) > start) {
                c.fail("该时段已被预约");
                return true;
            }
        }
        return false;
    }

    /**
     * OrderSuccessBean of the order form's 账号已被租 dialog (status 2011): the account taken
     * meanwhile, its hourly price, whether the user collects it; paid from the balance, nothing is
     * taken and there is nothing to refund.
     */
    private static JsonObject rentedBean(Store store, JsonObject user, JsonObject a) {
        JsonObject place = StartEndpoints.specialRent(store, a);
        JsonObject out = new JsonObject();
        out.addProperty("id", s(a, "id"));
        out.addProperty("pn", s(a, "title", ""));
        out.addProperty("game_name", s(place, "game_name"));
        out.addProperty("zone_name", s(place, "zone_name"));
        out.addProperty("server_name", s(place, "server_name"));
        out.addProperty("pmoney", StartEndpoints.price(a).doubleValue());
        out.addProperty("img_url", s(place, "game_img_url"));
        out.addProperty("yx", "android");
        out.addProperty("isCollect", isCollected(store, user, a) ? 1 : 0);
        out.addProperty("allowRefund", 0);
        return out;
    }

    /** OrderSuccessBean of a placed order (a rental, booking or trial) but its price and message: times, the account's place and login. */
    static JsonObject successBean(Store store, JsonObject order) {
        JsonObject account = store.find("accounts", "id", s(order, "account_id"));
        JsonObject login = store.find("accountLogins", "account_id", s(account, "id"));
        JsonObject place = StartEndpoints.specialRent(store, account);
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("orderId", s(order, "id"));
        out.addProperty("id", s(order, "id"));
        out.addProperty("zh", s(login, "zh", ""));
        out.addProperty("mm", s(login, "mm", ""));
        out.addProperty("yx", "android");
        out.addProperty("stimer", s(order, "start"));
        out.addProperty("etimer", s(order, "end"));
        out.addProperty("pn", s(account, "title", ""));
        out.addProperty("game_name", s(place, "game_name"));
        out.addProperty("zone_name", s(place, "zone_name"));
        out.addProperty("server_name", s(place, "server_name"));
        out.addProperty("gid", s(account, "game_id"));
        // 1: a mobile game (one the app can start), else a PC game.
        out.addProperty("categoryid", store.find("gamePackages", "game_id", s(account, "game_id")) == null ? "2" : "1");
        out.addProperty("shfs", i(login, "shfs", 0));
        out.addProperty("unlockCode", s(login, "unlock_code", ""));
        out.addProperty("rentHours", l(order, "hours"));
        out.addProperty("rent_way", "bespeak".equals(s(order, "state")) ? 2 : 1);
        out.addProperty("dingdanRentGive", i(order, "give", 0) > 0 ? "赠送" + i(order, "give", 0) + "小时" : "");
        return out;
    }

    /** The pay password check: false when right, else true with 2019021102 (none set) or 2019021101 (wrong) answered. */
    static boolean payPasswordRefused(Call c, JsonObject user) {
        if (s(user, "pay_password") == null) {
            c.json(2019021102, "请先设置支付密码", null);
            return true;
        }
        if (!s(user, "pay_password").equals(c.param("password"))) {
            c.json(2019021101, "支付密码错误", null);
            return true;
        }
        return false;
    }

    /** False when the balance covers cost, else true with 2029, the sum still to pay and the pay channels answered. */
    private static boolean balanceShort(Call c, BigDecimal balance, BigDecimal cost) {
        if (balance.compareTo(cost) >= 0) {
            return false;
        }
        JsonObject data = OwnerWalletEndpoints.payTypes(c.store());
        data.addProperty("need_pay_money", cost.subtract(balance).toPlainString());
        data.addProperty("pmoney", cost.doubleValue());
        data.addProperty("min_money", cost.subtract(balance).doubleValue());
        data.addProperty("pay_source", "rent");
        c.json(2029, "余额不足，请先充值", data);
        return true;
    }

    /** The payment channels: no payment can be taken here, so every request answers unpaid. */
    static void payUnavailable(Call c) {
        c.requireUser();
        c.fail("支付通道暂不可用，请使用余额支付");
    }

    static void payResult(Call c) {
        c.requireUser();
        c.json(2030, "未支付", null);
    }

    /**
     * DefaultRedPacketBean of the order form: how many of the user's usable platform packets the
     * order's rent (amount) reaches, and the one of them worth most (info), chosen by default.
     */
    private static void usableRedPackets(Call c) {
        JsonObject user = c.requireUser();
        BigDecimal amount = decimal(c.param("amount"));
        int n = 0;
        JsonObject best = null;
        for (JsonObject r : OwnerWalletEndpoints.orderRedPackets(c, user, null, false)) {
            if (OwnerWalletEndpoints.activated(r) && (amount == null || money(r, "min_use").compareTo(amount) <= 0)) {
                n++;
                best = best == null || money(r, "money").compareTo(money(best, "money")) > 0 ? r : best;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", n);
        if (best != null) {
            data.add("info", OwnerWalletEndpoints.redPacketRow(best));
        }
        c.ok("", data);
    }

    // ---- my orders -------------------------------------------------------------------------------

    /**
     * The renter's orders, newest first; orderStatus ("" all, 0 running, 1 complaint, 2 finished,
     * 3 cancelled), rentWay 2 for bookings, keyWords as keyType says (orderMatches).
     */
    private static void rentOrders(Call c, boolean todayOnly) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String status = c.param("orderStatus");
        String keyWords = c.param("keyWords");
        boolean bookings = "2".equals(c.param("rentWay"));
        List<JsonObject> mine = new ArrayList<>(store.where("orders", "renter", l(user, "id")));
        mine.sort(Comparator.comparing((JsonObject o) -> s(o, "start", "")).reversed());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : mine) {
            JsonObject a = store.find("accounts", "id", s(o, "account_id"));
            if (status != null && !status.equals(String.valueOf(statusCode(o)))
                    || bookings && !"bespeak".equals(s(o, "state"))
                    || todayOnly && !s(o, "start", "").startsWith(Store.today())
                    || keyWords != null && !orderMatches(store, o, a, c.param("keyType", ""), keyWords)) {
                continue;
            }
            hits.add(o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : c.page(hits, 10)) {
            out.add(orderBean(store, o));
        }
        c.ok("", out);
    }

    /** keyType 1: in the order number (orderno or the id the app shows as 订单号), 2: the shelf number (account id), 3: in the role name, 4: in the title; else number, shelf number or title. */
    static boolean orderMatches(Store store, JsonObject o, JsonObject a, String keyType, String key) {
        switch (keyType) {
            case "1":
                return s(o, "orderno", "").contains(key) || s(o, "id", "").contains(key);
            case "2":
                return key.equals(s(o, "account_id"));
            case "3":
                return OwnerWalletEndpoints.roleName(store, s(o, "account_id")).contains(key);
            case "4":
                return s(a, "title", "").contains(key);
            default:
                return orderMatches(store, o, a, "1", key) || orderMatches(store, o, a, "2", key) || s(a, "title", "").contains(key);
        }
    }

    /** OrderDetailBean of one of the user's orders (as renter). */
    private static void orderDetail(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = renterOrder(c, user);
        if (o == null) {
            return;
        }
        JsonObject bean = orderBean(store, o);
        CampaignEndpoints.complaintInfo(store, o, bean);
        c.ok("", bean);
    }

    /** FrequentlyLeaseBean of the listed accounts the user rented (cancelled orders aside), the most rented first. */
    private static void frequentlyRented(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        java.util.Map<String, Integer> count = new java.util.LinkedHashMap<>();
        for (JsonObject o : store.where("orders", "renter", l(user, "id"))) {
            if (statusCode(o) != 3 && statusCode(o) != 4) {
                count.merge(s(o, "account_id"), 1, Integer::sum);
            }
        }
        List<String> ids = new ArrayList<>(count.keySet());
        ids.sort(Comparator.comparing(count::get).reversed());
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject a = store.find("accounts", "id", id);
            if (a != null && !"off".equals(s(a, "state"))) {
                JsonObject row = listBean(store, a);
                row.addProperty("yx", "android");
                row.addProperty("jsm", s(store.find("accountLogins", "account_id", id), "jsm", ""));
                out.add(row);
            }
        }
        c.ok("", out);
    }

    /** MayLikeBean: listed accounts the user may rent, of the games the user rented first, paged. */
    private static void mayLike(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        Set<String> games = new HashSet<>();
        for (JsonObject o : store.where("orders", "renter", l(user, "id"))) {
            games.add(s(o, "game_id"));
        }
        Set<String> hidden = hiddenOwners(store, user);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if (!"off".equals(s(a, "state")) && !hidden.contains(s(a, "owner"))) {
                hits.add(a);
            }
        }
        hits.sort(Comparator.comparing((JsonObject a) -> games.contains(s(a, "game_id")) ? 0 : 1).thenComparing(StartEndpoints::price));
        JsonArray out = new JsonArray();
        for (JsonObject a : c.page(hits, 10)) {
            JsonObject row = listBean(store, a);
            row.addProperty("gid", s(a, "game_id"));
            row.addProperty("yx", "android");
            row.addProperty("bespeak_allow", "0");
            out.add(row);
        }
        c.ok("", out);
    }

    // ---- getting into the game -----------------------------------------------------------------

    /** GameInfo of gameid: the package the app starts and logs into, and no cheat tools to look for. */
    private static void autoLoginGame(Call c) {
        JsonObject pkg = c.store().find("gamePackages", "game_id", c.param("gameid"));
        if (pkg == null) {
            c.fail("该游戏暂不支持自动上号");
            return;
        }
        JsonObject info = pkg.deepCopy();
        info.addProperty("game_img", s(c.store().find("games", "id", s(pkg, "game_id")), "app_logo", ""));
        info.add("game_package_info", info.deepCopy());
        info.add("tool", new JsonArray());
        c.ok("", info);
    }

    /** The login help of game_id (AutoLoginHelpBean); an empty one when the game has none. */
    private static void loginHelp(Call c) {
        JsonObject help = c.store().find("loginHelps", "game_id", c.param("game_id"));
        JsonObject out = help == null ? new JsonObject() : help.deepCopy();
        out.remove("pics");
        out.addProperty("game_id", c.param("game_id", ""));
        out.addProperty("content", s(out, "content", ""));
        out.addProperty("game_name", s(c.store().find("games", "id", c.param("game_id")), "title", ""));
        c.ok("", out);
    }

    /** The pictures of game_id's login help. */
    private static void loginHelpPics(Call c) {
        c.ok("", Store.array(c.store().find("loginHelps", "game_id", c.param("game_id")), "pics"));
    }

    /** 上号常见问题 (OrderHelpBean rows): each of the loginFaqs, its title and its page's address. */
    private static void loginFaqs(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject faq : c.store().table("loginFaqs")) {
            JsonObject row = new JsonObject();
            row.addProperty("pn", s(faq, "title", ""));
            row.addProperty("h5url", "https://www.game-rental.example/help/" + s(faq, "id") + ".html");
            out.add(row);
        }
        c.ok("", out);
    }

    /** The page of one of the loginFaqs (/help/<id>.html): its title, paragraphs and date. */
    private static void loginFaqPage(Call c) {
        String name = c.path().substring(c.path().lastIndexOf('/') + 1);
        StartEndpoints.page(c, c.store().find("loginFaqs", "id", name.replaceFirst("\\.html$", "")));
    }

    /**
     * OrderStatusBean of the renter's order id, polled while its game runs: zt as order_status
     * (0 running; 2 over, when the app ends the game unless offline, the account's 到时不下线
     * code, is 2), the end and the server's time.
     */
    private static void orderStatus(Call c) {
        JsonObject user = c.requireUser();
        JsonObject o = orderOf(c, user, "renter", "id");
        if (o == null) {
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("zt", statusCode(o));
        out.addProperty("etimer", s(o, "end"));
        out.addProperty("systime", Store.timeText(Store.now()));
        out.addProperty("offline", i(c.store().find("accounts", "id", s(o, "account_id")), "offline", 0));
        c.ok("", out);
    }

    /**
     * The reminder pushed to the renter of a running order (order_id) near its end: a row of
     * "pushes" with the order, the user and the text, naming the game, the account and the minutes left.
     */
    private static void sendPushMsg(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = orderOf(c, user, "renter", "order_id");
        if (o == null) {
            return;
        }
        if (!"renting".equals(s(o, "state"))) {
            c.fail("订单不在租赁中");
            return;
        }
        JsonObject place = StartEndpoints.specialRent(store, store.find("accounts", "id", s(o, "account_id")));
        long minutes = (Store.parseTime(s(o, "end")) - Store.now()) / 60_000;
        JsonObject row = new JsonObject();
        row.addProperty("order", l(o, "id"));
        row.addProperty("user", l(user, "id"));
        row.addProperty("text", "您租用的" + s(place, "game_name", "") + "账号「" + s(place, "pn", "") + "」还剩" + minutes + "分钟到期，请尽快打完最后一局");
        row.addProperty("time", Store.timeText(Store.now()));
        store.insert("pushes", row);
        c.ok("推送成功", null);
    }

    /**
     * Confirms the login that a PC client's QR code (code) asks for: into orderId's account while
     * that rental runs; each code once.
     */
    private static void scanLogin(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String code = c.param("code");
        if (code == null || store.find("scanLogins", "code", code) != null) {
            c.fail("二维码已失效，请刷新后重新扫码");
            return;
        }
        JsonObject row = new JsonObject();
        if (c.param("orderId") != null) {
            JsonObject o = renterOrder(c, user);
            if (o == null) {
                return;
            }
            if (!"renting".equals(s(o, "state"))) {
                c.fail("订单不在租赁中，不能扫码上号");
                return;
            }
            row.addProperty("order", l(o, "id"));
        }
        row.addProperty("code", code);
        row.addProperty("user", l(user, "id"));
        row.addProperty("time", Store.timeText(Store.now()));
        store.insert("scanLogins", row);
        c.ok("登录成功", null);
    }

    /**
     * Cancels a booking that has not started: the full sum goes back to the balance and the order
     * becomes "unbooked". A started rental cannot be cancelled here (that goes by complaint).
     */
    private static void cancelOrder(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = renterOrder(c, user);
        if (o == null) {
            return;
        }
        if (!"bespeak".equals(s(o, "state"))) {
            c.fail("订单已开始或已结束，不能取消，如有问题请投诉");
            return;
        }
        BigDecimal back = money(o, "money");
        BigDecimal left = money(user, "money").add(back);
        user.addProperty("money", left.toPlainString());
        o.addProperty("state", "unbooked");
        o.addProperty("revert_money", back.toPlainString());
        store.moneyRecord(user, "refund", back, left, "取消预约退款 " + s(o, "orderno"));
        c.ok("取消预约成功，" + back.toPlainString() + "元已退回余额", null);
    }

    /** The user's order (side "renter" or "owner") named by orderId, or null after answering there is none. */
    static JsonObject orderOf(Call c, JsonObject user, String side) {
        return orderOf(c, user, side, "orderId");
    }

    /** The same, with the order's id in the parameter named param. */
    static JsonObject orderOf(Call c, JsonObject user, String side, String param) {
        JsonObject o = c.store().find("orders", "id", c.param(param));
        if (o == null || !s(o, side, "").equals(s(user, "id"))) {
            c.fail("订单不存在");
            return null;
        }
        return o;
    }

    /** The user's order as renter, or null after answering there is none. */
    private static JsonObject renterOrder(Call c, JsonObject user) {
        return orderOf(c, user, "renter");
    }

    /** The renter's running order, or null after answering with the refusal. */
    private static JsonObject runningOrder(Call c, JsonObject user) {
        JsonObject o = renterOrder(c, user);
        if (o == null) {
            return null;
        }
        if (!"renting".equals(s(o, "state"))) {
            c.fail("订单不在租赁中，不能续租");
            return null;
        }
        return o;
    }

    /** RentGoodsDetailbean of a running order's account, for the renew page. */
    private static void reletInfo(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = runningOrder(c, user);
        if (o == null) {
            return;
        }
        c.ok("", detailBean(store, store.find("accounts", "id", s(o, "account_id")), user));
    }

    /**
     * Renews a running order by rentHours (hourly price; rentType 24 the day package), paid from
     * the balance: the end moves on unless a booking of the account starts before the new end.
     */
    private static void reletDo(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = runningOrder(c, user);
        if (o == null) {
            return;
        }
        JsonObject a = store.find("accounts", "id", s(o, "account_id"));
        int count = c.intParam("rentHours", 0);
        int rentType = c.intParam("rentType", 1);
        BigDecimal unit = StartEndpoints.price(a);
        int hours = count;
        if (rentType == 24 && i(store.block("rent"), "dayPackageHours", 0) > 0) {
            unit = unit.multiply(BigDecimal.valueOf(i(store.block("rent"), "dayPackageHours", 0)));
            count = hours / 24;
            hours = count * 24;
        } else if (rentType != 1) {
            c.fail("不支持的租赁方式");
            return;
        }
        if (count < 1) {
            c.fail("请选择续租时长");
            return;
        }
        long end = Store.parseTime(s(o, "end"));
        long newEnd = end + hours * 3600_000L;
        for (JsonObject other : store.where("orders", "account_id", s(a, "id"))) {
            long start = Store.parseTime(s(other, "start"));
            if ("bespeak".equals(s(other, "state")) && start < newEnd) {
                c.fail("该账号" + s(other, "start") + "已被预约，最多可续租至预约开始前");
                return;
            }
        }
        BigDecimal cost = unit.multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal balance = money(user, "money");
        if (balanceShort(c, balance, cost)) {
            return;
        }
        BigDecimal left = balance.subtract(cost);
        user.addProperty("money", left.toPlainString());
        o.addProperty("end", Store.timeText(newEnd));
        o.addProperty("hours", l(o, "hours") + hours);
        o.addProperty("money", money(o, "money").add(cost).toPlainString());
        if (o.has("rent")) {
            o.addProperty("rent", money(o, "rent").add(cost).toPlainString());
        }
        store.moneyRecord(user, "rent", cost.negate(), left, "续租 " + s(o, "orderno", s(o, "id")));
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("orderId", s(o, "id"));
        out.addProperty("stimer", s(o, "start"));
        out.addProperty("etimer", s(o, "end"));
        out.addProperty("pmoney", cost.doubleValue());
        c.ok("续租成功", out);
    }

    /** Bookings whose time has come start, rentals whose time is over finish and free their account. */
    static void settle(Store store) {
        long now = Store.now();
        for (JsonObject o : store.table("orders")) {
            String st = s(o, "state", "");
            if ("bespeak".equals(st) && Store.parseTime(s(o, "start")) <= now) {
                o.addProperty("state", "renting");
                st = "renting";
                JsonObject a = store.find("accounts", "id", s(o, "account_id"));
                if (a != null && "on".equals(s(a, "state"))) {
                    a.addProperty("state", "renting");
                }
            }
            if ("renting".equals(st) && Store.parseTime(s(o, "end")) <= now) {
                o.addProperty("state", "finished");
                JsonObject a = store.find("accounts", "id", s(o, "account_id"));
                if (a != null && "renting".equals(s(a, "state"))) {
                    a.addProperty("state", "on");
                }
            }
        }
    }

    /** order_status (dingdan_zt in chat): 0 booked or renting, 1 complaint, 2 finished, 3 cancelled, 4 unbooked. */
    static int statusCode(JsonObject o) {
        switch (s(o, "state", "")) {
            case "complaint":
                return 1;
            case "finished":
                return 2;
            case "cancelled":
                return 3;
            case "unbooked":
                return 4;
            default:
                return 0;
        }
    }

    private static String statusText(JsonObject o) {
        switch (s(o, "state", "")) {
            case "bespeak":
                return "预约中";
            case "renting":
                return "租赁中";
            case "complaint":
                return "投诉中";
            case "finished":
                return "已完成";
            case "cancelled":
                return "已撤单";
            case "unbooked":
                return "已取消预约";
            default:
                return "";
        }
    }

    static JsonObject orderBean(Store store, JsonObject o) {
        JsonObject a = store.find("accounts", "id", s(o, "account_id"));
        JsonObject place = a == null ? new JsonObject() : StartEndpoints.specialRent(store, a);
        long start = Store.parseTime(s(o, "start"));
        long end = Store.parseTime(s(o, "end"));
        boolean running = "renting".equals(s(o, "state"));
        JsonObject b = new JsonObject();
        b.addProperty("id", s(o, "id"));
        b.addProperty("act_id", s(o, "account_id"));
        b.addProperty("pn", a == null ? "" : s(a, "title", ""));
        b.addProperty("gameid", s(o, "game_id"));
        b.addProperty("game_id", s(o, "game_id"));
        b.addProperty("game_name", s(place, "game_name", ""));
        b.addProperty("game_zone_name", s(place, "zone_name", ""));
        b.addProperty("game_server_name", s(place, "server_name", ""));
        b.addProperty("zone_name", s(place, "zone_name", ""));
        b.addProperty("server_name", s(place, "server_name", ""));
        b.addProperty("imgurl", s(place, "game_img_url", ""));
        b.addProperty("userid", s(o, "renter"));
        b.addProperty("huserid", s(o, "owner"));
        b.addProperty("pmoney", a == null ? "0.00" : StartEndpoints.price(a).toPlainString());
        rentTerms(store, a, b);
        // pm is the rent; the deposit is apart (older rows only hold the sum).
        BigDecimal deposit = o.has("deposit") ? money(o, "deposit") : a == null ? BigDecimal.ZERO : money(a, "deposit");
        b.addProperty("pm", (o.has("rent") ? money(o, "rent") : money(o, "money").subtract(deposit).max(BigDecimal.ZERO)).toPlainString());
        b.addProperty("bzmoney", deposit.toPlainString());
        b.addProperty("hongbao_use_money", money(o, "hongbao_money").toPlainString());
        b.addProperty("vip_discount_money", "0.00");
        b.addProperty("offline", s(a, "offline", "0"));
        b.addProperty("add_from", s(o, "add_from", "0"));
        b.addProperty("rent_hours", s(o, "hours"));
        b.addProperty("rent_way", start > Store.now() || "unbooked".equals(s(o, "state")) ? 2 : 1);
        b.addProperty("stimer", s(o, "start", "").length() >= 16 ? s(o, "start").substring(0, 16) : s(o, "start", ""));
        b.addProperty("etimer", s(o, "end", "").length() >= 16 ? s(o, "end").substring(0, 16) : s(o, "end", ""));
        b.addProperty("order_time", (int) ((end - start) / 1000));
        b.addProperty("order_start", start <= Store.now() ? 1 : 0);
        // Seconds left of a running rental, or until a booking starts; 0 for any other order.
        long until = running ? end : "bespeak".equals(s(o, "state")) ? start : Store.now();
        b.addProperty("remain_time", (int) Math.max(0, (until - Store.now() + 999) / 1000));
        b.addProperty("order_status", statusCode(o));
        b.addProperty("statusMap", statusText(o));
        b.addProperty("revert_money", money(o, "revert_money").doubleValue());
        b.addProperty("curTime", Store.timeText(Store.now()));
        OwnerWalletEndpoints.appraisal(store, o, b);
        // The login is shown only while the rental runs.
        JsonObject login = store.find("accountLogins", "account_id", s(o, "account_id"));
        b.addProperty("zh", running ? s(login, "zh", "") : "");
        b.addProperty("mm", running ? s(login, "mm", "") : "");
        b.addProperty("unlock_code", running ? s(login, "unlock_code", "") : "");
        b.addProperty("jsm", s(login, "jsm", ""));
        // How the renter logs in: 0 through the launcher with the unlock code, 1 account and password.
        b.addProperty("shfs", i(login, "shfs", 0));
        // A mobile game (4, Android; else 2, PC) starts from the page while it runs, unless its login is given plainly (1) or by staff (2).
        boolean mobile = store.find("gamePackages", "game_id", s(o, "game_id")) != null;
        b.addProperty("client_flag", mobile ? 4 : 2);
        b.addProperty("auto_login", mobile && running && i(login, "shfs", 0) % 3 == 0 ? 1 : 0);
        // A guarded login (顶盾) may be frozen by its platform: its renter unfreezes it from the page (解除冻结).
        b.addProperty("is_guard", i(login, "is_guard", 0));
        b.addProperty("yx", "android");
        b.add("rent_rows", new JsonArray());
        b.add("relet_rows", new JsonArray());
        JsonArray gives = new JsonArray();
        if (i(o, "give", 0) > 0) {
            gives.add("赠送" + i(o, "give", 0) + "小时");
        }
        b.add("rent_give_list", gives);
        // The owner's IM chat opened: a link, which shows 联系号主; else none.
        b.addProperty("im_link", OwnerWalletEndpoints.imLink(store, o));
        return b;
    }

    /**
     * The renter rates a finished order once: aprScore (1-5) for the account, experNum (1-5) for
     * the service, aprContent and tags. EvaluateOrderBean: user_zhs, how many orders the user has
     * rated (the app asks for a store review from the third on).
     */
    private static void appraise(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject o = renterOrder(c, user);
        if (o == null) {
            return;
        }
        if (!"finished".equals(s(o, "state"))) {
            c.fail("订单完成后才能评价");
            return;
        }
        if (store.find("appraises", "order", l(o, "id")) != null) {
            c.fail("该订单已评价");
            return;
        }
        int score = c.intParam("aprScore", 0);
        int service = c.intParam("experNum", 0);
        if (score < 1 || score > 5 || service < 1 || service > 5) {
            c.fail("请为租号和服务打分");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("order", l(o, "id"));
        row.addProperty("account_id", l(o, "account_id"));
        row.addProperty("user", l(user, "id"));
        row.addProperty("star", score);
        row.addProperty("service", service);
        row.addProperty("content", c.param("aprContent", ""));
        row.addProperty("tags", c.param("tags", ""));
        row.addProperty("time", Store.timeText(Store.now()));
        store.insert("appraises", row);
        JsonObject out = new JsonObject();
        out.addProperty("user_zhs", store.where("appraises", "user", l(user, "id")).size());
        c.ok("评价成功", out);
    }

    /** LabelImpressionsBean: the tags a rating of the renter's order may carry, those of its game (gameTags). */
    private static void gameTags(Call c) {
        JsonObject o = renterOrder(c, c.requireUser());
        if (o == null) {
            return;
        }
        JsonArray tags = new JsonArray();
        for (JsonObject t : c.store().where("gameTags", "game_id", s(o, "game_id"))) {
            JsonObject tag = new JsonObject();
            tag.addProperty("label", s(t, "label"));
            tags.add(tag);
        }
        JsonObject out = new JsonObject();
        out.add("tag_list", tags);
        c.ok("", out);
    }

    // ---- browse history ------------------------------------------------------------------------

    /**
     * BrowseServiceBean: the accounts the user viewed (the visits table that actVisit fills), each
     * once at its latest visit, newest first, paged; visitDay groups them by day.
     */
    private static void visitList(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        List<JsonObject> visits = new ArrayList<>(store.where("visits", "user", l(user, "id")));
        visits.sort(Comparator.comparing((JsonObject v) -> s(v, "time", "")).thenComparing(v -> l(v, "id")).reversed());
        List<JsonObject> latest = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject v : visits) {
            JsonObject a = store.find("accounts", "id", s(v, "account_id"));
            if (a != null && seen.add(s(v, "account_id"))) {
                latest.add(v);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : c.page(latest, 10)) {
            JsonObject a = store.find("accounts", "id", s(v, "account_id"));
            JsonObject row = listBean(store, a);
            row.addProperty("gid", s(a, "game_id"));
            row.addProperty("yx", "android");
            row.addProperty("date", s(v, "time"));
            row.addProperty("visit_day", s(v, "time", "").length() >= 10 ? s(v, "time").substring(0, 10) : "");
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(latest.size()));
        out.add("list", list);
        c.ok("", out);
    }

    /** Removes the user's visits of the accounts in actids (comma separated). */
    private static void delVisit(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        Set<String> ids = new HashSet<>();
        for (String id : c.param("actids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            c.fail("请选择要删除的浏览记录");
            return;
        }
        store.table("visits").removeIf(v -> l(v, "user") == l(user, "id") && ids.contains(s(v, "account_id")));
        c.ok("删除成功", null);
    }

    // ---- VIP ---------------------------------------------------------------------------------

    /** MineVipBean of every combo of the rent block. */
    private static void vipCombos(Call c) {
        c.requireUser();
        JsonArray out = new JsonArray();
        for (JsonElement combo : Store.array(c.store().block("rent"), "vipCombos")) {
            out.add(combo.deepCopy());
        }
        c.ok("", out);
    }

    /**
     * Buys a VIP combo from the balance: the membership runs days longer (from its current end day
     * while it lasts, else with today as day 1). A password sent (the 至尊VIP page's) must be the
     * pay password. Status 2 when the balance is short (the app opens recharge).
     */
    private static void vipBuy(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        JsonObject combo = null;
        for (JsonElement e : Store.array(store.block("rent"), "vipCombos")) {
            if (Store.same(e.getAsJsonObject(), "combo_id", c.param("combo_id"))) {
                combo = e.getAsJsonObject();
            }
        }
        if (combo == null) {
            c.fail("套餐不存在");
            return;
        }
        if (c.param("password") != null && payPasswordRefused(c, user)) {
            return;
        }
        BigDecimal cost = money(combo, "cost");
        BigDecimal balance = money(user, "money");
        if (balance.compareTo(cost) < 0) {
            c.json(2, "余额不足，请先充值", null);
            return;
        }
        long from = Math.max(Store.now() - 86400_000L, AccountEndpoints.vipEnd(user));
        String expire = Store.timeText(from + i(combo, "days", 0) * 86400_000L).substring(0, 10);
        BigDecimal left = balance.subtract(cost);
        user.addProperty("money", left.toPlainString());
        user.addProperty("vip_expire", expire);
        store.moneyRecord(user, "vip", cost.negate(), left, "购买" + s(combo, "combo_name", "VIP"));
        c.ok("开通成功，会员有效期至" + expire, expire);
    }

    // ---- home notices --------------------------------------------------------------------------

    /** Notices, newest first, paged. */
    private static void noticeList(Call c) {
        List<JsonObject> notices = new ArrayList<>(c.store().table("notices"));
        notices.sort(Comparator.comparing((JsonObject n) -> s(n, "time", "")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : c.page(notices, 10)) {
            out.add(notice(n));
        }
        c.ok("", out);
    }

    private static void noticeDetail(Call c) {
        JsonObject n = c.store().find("notices", "id", c.param("id"));
        if (n == null) {
            c.fail("公告不存在");
            return;
        }
        c.ok("", notice(n));
    }

    private static JsonObject notice(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(n, "id"));
        o.addProperty("title", s(n, "title", ""));
        o.addProperty("pn", s(n, "title", ""));
        o.addProperty("content", s(n, "content", ""));
        o.addProperty("contnet", s(n, "content", ""));
        o.addProperty("time", s(n, "time", ""));
        o.addProperty("t", s(n, "time", ""));
        return o;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The user's own id and the owners who blacklisted the user. */
    static Set<String> hiddenOwners(Store store, JsonObject user) {
        Set<String> hidden = new HashSet<>();
        if (user != null) {
            hidden.add(s(user, "id"));
            for (JsonObject b : store.where("blacklist", "user", l(user, "id"))) {
                hidden.add(s(b, "owner"));
            }
        }
        return hidden;
    }

    /** Whether the user (null: nobody) collected the account. */
    static boolean isCollected(Store store, JsonObject user, JsonObject account) {
        if (user == null) {
            return false;
        }
        for (JsonObject f : store.where("collects", "user", l(user, "id"))) {
            if (Store.same(f, "account_id", s(account, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal decimal(String v) {
        try {
            return v == null ? null : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
