package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.s;

/**
 * Start job: the new-game switch read at the splash, the agreement and privacy pages, the start
 * picture, the app version check and the release's file, the home index (NewHomeDataBean), the
 * home switches (SwitchersSetBean), the new-user offer's page (luckIndex) and the pictures
 * (/static/...) the seed data names.
 */
final class StartEndpoints {

    private static final Pattern PICTURE = Pattern.compile("https?://[^/]+(/static/.+\\.(png|jpe?g|gif))");

    private StartEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/appv3/Main/getSwitch", StartEndpoints::newGameSwitch);
        server.route("/Appv2/help/protocol", c -> page(c, "protocol"));
        server.route("/Appv2/help/privacy", c -> page(c, "privacy"));
        server.route("/Appv2/Index/luckIndex", c -> page(c, "luckIndex"));
        server.route("/Appv2/Index/getStartPic", StartEndpoints::startPic);
        server.route("/Appv2/Index/checkUpdate", StartEndpoints::checkUpdate);
        server.route("/Appv2/Index/checkHotUpdate", StartEndpoints::checkHotUpdate);
        server.route("/Appv2/Index/hotPatchFile", StartEndpoints::hotPatchFile);
        server.route("/download/*", StartEndpoints::releaseFile);
        server.route("/appv2/SwitchersSet/get", StartEndpoints::switchers);
        server.route("/Appv3/main/index413", StartEndpoints::homeIndex);
        for (String table : server.store().tableNames()) {
            for (JsonObject row : server.store().table(table)) {
                routePictures(server, row);
            }
        }
    }

    private static void routePictures(StubServer server, JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                routePictures(server, kv.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                routePictures(server, child);
            }
        } else if (e.isJsonPrimitive() && PICTURE.matcher(e.getAsString()).matches()) {
            String path = PICTURE.matcher(e.getAsString()).replaceFirst("$1");
            server.route(path, c -> c.bytes(200, "image/png", placeholder(path)));
        }
    }

    /** A plain placeholder: one disc on white, its colour from the path. */
    static byte[] placeholder(String path) throws java.io.IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillOval(16, 16, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** ?switch=<channel>: data 1 turns the app's new-game tab on for that channel. */
    private static void newGameSwitch(Call c) {
        JsonObject switches = c.store().config().has("newGameSwitch") ? c.store().config().getAsJsonObject("newGameSwitch") : new JsonObject();
        String channel = c.param("switch", "zhw");
        c.ok("", switches.has(channel) ? i(switches, channel, 0) : i(switches, "default", 0));
    }

    /** A web page of the seed's pages block, shown in the app's WebView. */
    static void page(Call c, String name) {
        page(c, c.store().block("pages").has(name) ? c.store().block("pages").getAsJsonObject(name) : null);
    }

    /** A page of the seed (its title, paragraphs and date) shown in the app's WebView; 404 when there is none. */
    static void page(Call c, JsonObject page) {
        if (page == null) {
            c.json(404, 0, "页面不存在", null);
            return;
        }
        List<String> paragraphs = new ArrayList<>();
        for (JsonElement p : Store.array(page, "paragraphs")) {
            paragraphs.add(p.getAsString());
        }
        html(c, s(page, "title", ""), paragraphs, s(page, "updated", ""));
    }

    /** A plain page: the title, one paragraph a line, the date. */
    static void html(Call c, String title, List<String> paragraphs, String updated) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(escape(title)).append("</title></head><body><h3>")
                .append(escape(title)).append("</h3>");
        for (String p : paragraphs) {
            html.append("<p>").append(escape(p)).append("</p>");
        }
        html.append("<p>更新日期：").append(escape(updated)).append("</p></body></html>");
        c.html(html.toString());
    }

    /** IndexPicBean of the start ad running now. */
    private static void startPic(Call c) {
        JsonObject ad = AccountEndpoints.activeAd(c.store(), "start");
        if (ad == null) {
            c.fail("暂无启动图");
            return;
        }
        JsonObject pic = new JsonObject();
        pic.addProperty("id", i(ad, "id", 0));
        pic.addProperty("title", s(ad, "title", ""));
        pic.addProperty("img_path", s(ad, "img_path", ""));
        pic.addProperty("start_up_path", s(ad, "start_up_path", ""));
        pic.addProperty("url", s(ad, "url", ""));
        c.ok("", pic);
    }

    /**
     * AppVersionBean: the newest release for the channel (or "*"); isupdate when it is newer than
     * versioncode, ismust when versioncode is below its min_version_code.
     */
    private static void checkUpdate(Call c) {
        int current = c.intParam("versioncode", -1);
        if (current < 0) {
            c.fail("缺少版本号");
            return;
        }
        String channel = c.param("channel", "");
        JsonObject best = null;
        for (JsonObject v : c.store().table("appVersions")) {
            String ch = s(v, "channel", "*");
            if ((ch.equals("*") || ch.equals(channel)) && (best == null || i(v, "version_code", 0) > i(best, "version_code", 0))) {
                best = v;
            }
        }
        if (best == null) {
            c.fail("暂无版本信息");
            return;
        }
        boolean update = i(best, "version_code", 0) > current;
        JsonObject out = new JsonObject();
        out.addProperty("id", i(best, "id", 0));
        out.addProperty("version_code", i(best, "version_code", 0));
        out.addProperty("version_name", s(best, "version_name", ""));
        out.addProperty("version_mini", s(best, "version_name", ""));
        out.addProperty("desc", s(best, "desc", ""));
        out.addProperty("url", s(best, "url", ""));
        out.addProperty("updatetime", s(best, "updatetime", ""));
        out.addProperty("device", channel);
        out.addProperty("state", 1);
        out.addProperty("isupdate", update ? 1 : 0);
        out.addProperty("ismust", update && current < i(best, "min_version_code", 0) ? 1 : 0);
        c.ok(update ? "发现新版本" : "已是最新版本", out);
    }

    /** The file (its data, base64) of the release whose url has this path. */
    private static void releaseFile(Call c) {
        for (JsonObject v : c.store().table("appVersions")) {
            if (v.has("data") && StubServer.normalize(java.net.URI.create(s(v, "url", "")).getRawPath()).equals(c.path())) {
                c.bytes(200, "application/vnd.android.package-archive", java.util.Base64.getDecoder().decode(s(v, "data")));
                return;
            }
        }
        c.json(404, 0, "文件不存在", null);
    }

    /** Robust's Patch (name, url, appHash): the newest row of table patches for the app's versioncode. */
    private static void checkHotUpdate(Call c) {
        JsonObject best = null;
        for (JsonObject p : c.store().where("patches", "version_code", c.intParam("versioncode", -1))) {
            if (best == null || l(p, "id") > l(best, "id")) {
                best = p;
            }
        }
        if (best == null) {
            c.fail("暂无可用补丁");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", s(best, "name", ""));
        out.addProperty("appHash", s(best, "app_hash"));
        out.addProperty("url", "https://www.rentapp.example/Appv2/Index/hotPatchFile?hash=" + s(best, "app_hash"));
        c.ok("", out);
    }

    /** The patch file of that hash (its data, base64). */
    private static void hotPatchFile(Call c) {
        JsonObject p = c.store().find("patches", "app_hash", c.param("hash", ""));
        if (p == null) {
            c.json(404, 0, "补丁不存在", null);
            return;
        }
        c.bytes(200, "application/java-archive", java.util.Base64.getDecoder().decode(s(p, "data", "")));
    }

    /**
     * SwitchersSetBean: config.switchers as set, the IM addresses (with the user's IM token when
     * logged in) and the pop-up ad.
     */
    private static void switchers(Call c) {
        Store store = c.store();
        JsonObject out = store.config().has("switchers") ? store.config().getAsJsonObject("switchers").deepCopy() : new JsonObject();
        JsonObject user = c.user();
        JsonObject im = new JsonObject();
        if (user != null) {
            JsonObject userIm = AccountEndpoints.im(store, user);
            im.addProperty("getNumHost", s(userIm, "getNumHost"));
            im.addProperty("imTokent", s(userIm, "imTokent"));
            im.addProperty("chatUrl", s(userIm, "chatUrl"));
        } else {
            JsonObject conf = store.config().has("im") ? store.config().getAsJsonObject("im") : new JsonObject();
            im.addProperty("getNumHost", s(conf, "api", "") + "/message/getNum");
            im.addProperty("imTokent", "");
            im.addProperty("chatUrl", s(conf, "chatUrl", ""));
        }
        out.add("im", im);
        JsonObject popup = AccountEndpoints.activeAd(store, "popup");
        if (popup != null) {
            out.add("adRes", AccountEndpoints.adOf(popup));
        }
        c.ok("", out);
    }

    /** NewHomeDataBean. A logged-in user does not see own accounts or those of owners who blacklisted them. */
    private static void homeIndex(Call c) {
        Store store = c.store();
        JsonObject user = c.user();
        Set<String> hiddenOwners = RentEndpoints.hiddenOwners(store, user);
        JsonObject out = new JsonObject();

        JsonArray banners = new JsonArray();
        for (JsonObject b : sorted(store.where("banners", "position", "home"))) {
            JsonObject o = new JsonObject();
            o.addProperty("img_path", s(b, "img_path", ""));
            o.addProperty("url", s(b, "url", ""));
            o.addProperty("title", s(b, "title", ""));
            banners.add(o);
        }
        out.add("banner", banners);
        JsonObject one = AccountEndpoints.activeAd(store, "home_one");
        if (one != null) {
            out.add("ads_one", AccountEndpoints.adOf(one));
        }
        JsonObject two = AccountEndpoints.activeAd(store, "home_two");
        if (two != null) {
            out.add("ads_two", AccountEndpoints.adOf(two));
        }

        List<JsonObject> notices = new ArrayList<>(store.table("notices"));
        notices.sort(Comparator.comparing((JsonObject n) -> s(n, "time", "")).reversed());
        JsonArray noticeOut = new JsonArray();
        for (JsonObject n : notices) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(n, "id", 0));
            o.addProperty("pn", s(n, "title", ""));
            o.addProperty("contnet", s(n, "content", ""));
            o.addProperty("t", s(n, "time", ""));
            noticeOut.add(o);
        }
        out.add("notice", noticeOut);

        JsonArray menus = new JsonArray();
        for (JsonObject m : sorted(store.table("menus"))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", s(m, "title", ""));
            o.addProperty("img_path", s(m, "img_path", ""));
            o.addProperty("url", s(m, "url", ""));
            menus.add(o);
        }
        out.add("menu", menus);

        JsonArray special = new JsonArray();
        for (JsonObject a : store.table("accounts")) {
            if (special.size() >= 6) {
                break;
            }
            if (!"on".equals(s(a, "state")) || money(a, "tejia_pmoney").signum() <= 0 || hiddenOwners.contains(s(a, "owner"))) {
                continue;
            }
            special.add(specialRent(store, a));
        }
        out.add("thList", special);

        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject g : sorted(store.table("games"))) {
            if (i(g, "hot", 0) == 1) {
                hot.add(g);
            }
        }
        JsonArray hotgame = new JsonArray();
        JsonArray hotGames = new JsonArray();
        JsonArray flash = new JsonArray();
        for (JsonObject g : hot) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(g, "id"));
            o.addProperty("title", s(g, "title", ""));
            o.addProperty("app_logo", s(g, "app_logo", ""));
            hotgame.add(o);
            JsonObject h = new JsonObject();
            h.addProperty("id", s(g, "id"));
            h.addProperty("title", s(g, "title", ""));
            h.addProperty("tip", s(g, "tip", ""));
            hotGames.add(h);
            int total = 0;
            int free = 0;
            BigDecimal min = null;
            for (JsonObject a : store.where("accounts", "game_id", l(g, "id"))) {
                total++;
                if ("on".equals(s(a, "state"))) {
                    free++;
                    BigDecimal price = price(a);
                    min = min == null || price.compareTo(min) < 0 ? price : min;
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("gid", s(g, "id"));
            f.addProperty("title", s(g, "title", ""));
            f.addProperty("min_money", min == null ? "0.00" : min.toPlainString());
            f.addProperty("hao_num", free);
            f.addProperty("total_hao_num", total);
            flash.add(f);
        }
        out.add("hotgame", hotgame);
        out.add("hot_games", hotGames);
        JsonObject flashSale = new JsonObject();
        int grabbed = 0;
        for (JsonObject o : store.table("orders")) {
            if (s(o, "start", "").startsWith(Store.today())) {
                grabbed++;
            }
        }
        flashSale.addProperty("grab_num", grabbed);
        flashSale.addProperty("timestamp", (Store.parseTime(Store.today()) + 86400000L) / 1000);
        flashSale.add("list", flash);
        out.add("flash_sale", flashSale);
        c.ok("", out);
    }

    /** SpecialRentBean of an account. */
    static JsonObject specialRent(Store store, JsonObject a) {
        JsonObject game = store.find("games", "id", s(a, "game_id"));
        JsonObject zone = null;
        JsonObject server = null;
        if (game != null) {
            for (JsonElement z : Store.array(game, "zones")) {
                if (Store.same(z.getAsJsonObject(), "id", s(a, "zone_id"))) {
                    zone = z.getAsJsonObject();
                    for (JsonElement sv : Store.array(zone, "servers")) {
                        if (Store.same(sv.getAsJsonObject(), "id", s(a, "server_id"))) {
                            server = sv.getAsJsonObject();
                        }
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        o.addProperty("gid", s(a, "game_id"));
        o.addProperty("pn", s(a, "title", ""));
        o.addProperty("game_name", game == null ? "" : s(game, "title", ""));
        o.addProperty("game_img_url", s(a, "img", game == null ? "" : s(game, "app_logo", "")));
        o.addProperty("zone_name", zone == null ? "" : s(zone, "name", ""));
        o.addProperty("server_name", server == null ? "" : s(server, "name", ""));
        o.addProperty("userid", s(a, "owner"));
        o.addProperty("pmoney", money(a, "pmoney").doubleValue());
        o.addProperty("tejia_pmoney", money(a, "tejia_pmoney").doubleValue());
        o.addProperty("bzmoney", money(a, "deposit").doubleValue());
        o.addProperty("zt", "on".equals(s(a, "state")) ? 0 : 1);
        o.addProperty("zt_str", "on".equals(s(a, "state")) ? "待租" : "出租中");
        return o;
    }

    /** The hourly price a renter pays: the special price when there is one. */
    static BigDecimal price(JsonObject account) {
        BigDecimal special = money(account, "tejia_pmoney");
        return special.signum() > 0 ? special : money(account, "pmoney");
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt((JsonObject r) -> i(r, "sort", 0)));
        return out;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
