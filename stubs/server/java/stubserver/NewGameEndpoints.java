package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.s;

/**
 * New-game pages, reached from circle messages: a new game's detail
 * (NewGameDetailNewActivity with GameDetailFragment / GameContentsFragment), booking it
 * (setSubscribe), its reviews (appraiseList, praise toggle, delete, write one), a review's detail
 * and replies (NGCommentDetailActivity), its tags (gameMarkList, addMark) and the games under a
 * tag (TagsForGameActivity), and its 圈子 tab (the posts with its new_game_id).
 * Tables: newGames, newGameMarks (all tags), newGameMarkVotes (a user put a tag on a game),
 * newGameAppraises (score 2..10, two per star), newGameAppraisePraises, newGameReplies,
 * newGameSubscribes; a game's collect is a collects row with new_game_id.
 */
final class NewGameEndpoints {

    private NewGameEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/appv3/newGame/detail", NewGameEndpoints::detail);
        server.route("/appv3/User/setSubscribe", NewGameEndpoints::subscribe);
        server.route("/appv3/newGame/appraiseList", NewGameEndpoints::appraiseList);
        server.route("/Appv2/UserGame/userPraiseAppraise", NewGameEndpoints::praise);
        server.route("/Appv2/userGame/userDelAppraise", NewGameEndpoints::deleteAppraise);
        server.route("/Appv2/UserGame/userAppraiseGame", NewGameEndpoints::appraiseGame);
        server.route("/appv3/newGame/appraiseDetail", NewGameEndpoints::appraiseDetail);
        server.route("/appv3/newGame/reviewList", NewGameEndpoints::reviewList);
        server.route("/Appv2/UserGame/userReviewAppraise", NewGameEndpoints::addReply);
        server.route("/appv3/newGame/gameMarkList", NewGameEndpoints::markList);
        server.route("/appv3/newGame/addMark", NewGameEndpoints::addMark);
        server.route("/appv3/newGame/gameList", NewGameEndpoints::gamesOfMark);
        server.route("/appv3/newGame/circleNoteList", NewGameEndpoints::circleNotes);
    }

    // ---- state ---------------------------------------------------------------------------------

    private static List<JsonObject> appraisesOf(Store store, Object gameId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("newGameAppraises", "game_id", gameId)) {
            if (i(a, "deleted", 0) == 0) {
                out.add(a);
            }
        }
        out.sort((x, y) -> s(y, "time", "").compareTo(s(x, "time", "")));
        return out;
    }

    private static JsonObject liveAppraise(Store store, String id) {
        JsonObject a = id == null ? null : store.find("newGameAppraises", "id", id);
        return a == null || i(a, "deleted", 0) == 1 ? null : a;
    }

    private static boolean praised(Store store, JsonObject user, JsonObject appraise) {
        if (user == null) {
            return false;
        }
        for (JsonObject p : store.where("newGameAppraisePraises", "appraise_id", l(appraise, "id"))) {
            if (l(p, "user") == l(user, "id")) {
                return true;
            }
        }
        return false;
    }

    private static boolean subscribed(Store store, JsonObject user, JsonObject game) {
        if (user == null) {
            return false;
        }
        for (JsonObject r : store.where("newGameSubscribes", "game_id", l(game, "id"))) {
            if (l(r, "user") == l(user, "id")) {
                return true;
            }
        }
        return false;
    }

    private static boolean follows(Store store, JsonObject user, long other) {
        if (user == null) {
            return false;
        }
        for (JsonObject f : store.where("follows", "user", l(user, "id"))) {
            if (l(f, "follow_user") == other) {
                return true;
            }
        }
        return false;
    }

    /** The average score (out of 10, one decimal) of the game's reviews; "0" without any. */
    private static String average(List<JsonObject> appraises) {
        if (appraises.isEmpty()) {
            return "0";
        }
        int sum = 0;
        for (JsonObject a : appraises) {
            sum += i(a, "score", 0);
        }
        return String.format(Locale.ROOT, "%.1f", (double) sum / appraises.size());
    }

    /** Tag id to the number of users who put it on the game, most used first. */
    private static Map<String, Integer> marksOf(Store store, Object gameId) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject v : store.where("newGameMarkVotes", "game_id", gameId)) {
            count.merge(s(v, "mark_id"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(count.entrySet());
        sorted.sort((x, y) -> y.getValue() - x.getValue());
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : sorted) {
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private static JsonArray hotMarks(Store store, JsonObject game) {
        JsonArray out = new JsonArray();
        for (String markId : marksOf(store, l(game, "id")).keySet()) {
            JsonObject m = store.find("newGameMarks", "id", markId);
            JsonObject o = new JsonObject();
            o.addProperty("mark_id", markId);
            o.addProperty("mark_name", s(m, "name", ""));
            o.addProperty("game_id", s(game, "id"));
            out.add(o);
        }
        return out;
    }

    // ---- rows ----------------------------------------------------------------------------------

    /** A review as the detail's hotAppraise, the review list and the review detail all send it. */
    private static JsonObject appraiseRow(Store store, JsonObject a, JsonObject viewer) {
        JsonObject author = store.userById(l(a, "user"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        o.addProperty("gid", s(a, "game_id"));
        o.addProperty("uid", s(a, "user"));
        o.addProperty("userid", s(author, "userid", ""));
        o.addProperty("username", s(author, "nickname", ""));
        o.addProperty("nickName", s(author, "nickname", ""));
        o.addProperty("head_img", s(author, "head_img", ""));
        o.addProperty("content", s(a, "content", ""));
        o.addProperty("score", String.valueOf(i(a, "score", 0)));
        o.addProperty("uip", "");
        o.addProperty("status", "1");
        o.addProperty("mark_id", "");
        o.addProperty("add_time", s(a, "time", ""));
        o.addProperty("isPraise", praised(store, viewer, a) ? 1 : 0);
        o.addProperty("praise_num", String.valueOf(store.where("newGameAppraisePraises", "appraise_id", l(a, "id")).size()));
        o.addProperty("reply_num", String.valueOf(store.where("newGameReplies", "appraise_id", l(a, "id")).size()));
        o.addProperty("is_follow", follows(store, viewer, l(a, "user")) ? 1 : 0);
        return o;
    }

    /** A game as the related lists and the tag's game list send it. */
    private static JsonObject gameCard(Store store, JsonObject g, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(g, "id"));
        o.addProperty("name", s(g, "name", ""));
        o.addProperty("subhead", s(g, "subhead", ""));
        o.addProperty("logo", s(g, "logo", ""));
        o.addProperty("average_score_all", average(appraisesOf(store, l(g, "id"))));
        o.addProperty("markid", String.join(",", marksOf(store, l(g, "id")).keySet()));
        o.addProperty("down_link", s(g, "down_link", ""));
        o.addProperty("down_link_android", s(g, "down_link_android", ""));
        o.addProperty("game_soft_size", s(g, "size", ""));
        o.addProperty("system", String.valueOf(i(g, "system", 1)));
        o.addProperty("isSubscribe", subscribed(store, viewer, g) ? 1 : 0);
        o.addProperty("isyue", String.valueOf(i(g, "isyue", 0)));
        o.add("hotMark", hotMarks(store, g));
        return o;
    }

    /** The new game named by the parameter, or null after answering there is none. */
    private static JsonObject game(Call c, String param) {
        JsonObject g = c.store().find("newGames", "id", c.param(param));
        if (g == null) {
            c.fail("游戏不存在");
        }
        return g;
    }

    // ---- endpoints -----------------------------------------------------------------------------

    /** NewGameDetailBean; the token is optional (it only fills the viewer's own flags). */
    private static void detail(Call c) {
        Store store = c.store();
        JsonObject g = game(c, "gameId");
        if (g == null) {
            return;
        }
        JsonObject user = c.user();
        List<JsonObject> appraises = appraisesOf(store, l(g, "id"));
        JsonObject d = gameCard(store, g, user);
        d.addProperty("img", s(g, "logo", ""));
        d.addProperty("video", s(g, "video", ""));
        d.addProperty("video_img", s(g, "video_img", ""));
        d.addProperty("pv", String.valueOf(i(g, "pv", 0)));
        d.addProperty("status", "1");
        d.addProperty("banner_type", i(g, "banner_type", 0));
        d.add("bannerArr", Store.array(g, "banners"));
        d.addProperty("synopsis", s(g, "synopsis", ""));
        d.addProperty("game_firm", s(g, "developers", ""));
        d.addProperty("ishot", "0");
        d.addProperty("down_num", String.valueOf(i(g, "down_num", 0)));
        d.addProperty("circle_id", s(g, "circle_id", ""));
        d.addProperty("add_time", s(g, "time", ""));
        d.addProperty("shareLink", "https://www.rentapp.example/newgame/" + s(g, "id") + ".html");
        JsonObject company = new JsonObject();
        company.addProperty("game_id", s(g, "id"));
        company.addProperty("publisher", s(g, "publisher", ""));
        company.addProperty("developers", s(g, "developers", ""));
        d.add("gameCompany", company);
        d.addProperty("appraiseNum", appraises.size());
        d.addProperty("average_score_default", average(appraises));
        d.addProperty("appra_num_all", String.valueOf(appraises.size()));
        d.addProperty("appra_score_all", String.valueOf(appraises.size()));
        d.addProperty("score_type", "1");
        int[] stars = new int[6];
        JsonObject mine = null;
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject a : appraises) {
            stars[Math.max(1, Math.min(5, (i(a, "score", 0) + 1) / 2))]++;
            if (user != null && l(a, "user") == l(user, "id")) {
                mine = a;
            }
            hot.add(appraiseRow(store, a, user));
        }
        JsonObject starNum = new JsonObject();
        for (int k = 1; k <= 5; k++) {
            starNum.addProperty(String.valueOf(k), stars[k]);
        }
        d.addProperty("star_num", starNum.toString());
        hot.sort((x, y) -> Integer.parseInt(s(y, "praise_num")) - Integer.parseInt(s(x, "praise_num")));
        JsonArray hotArr = new JsonArray();
        for (int k = 0; k < hot.size() && k < 3; k++) {
            hotArr.add(hot.get(k));
        }
        d.add("hotAppraise", hotArr);
        d.add("myAppraise", mine == null ? JsonNull.INSTANCE : appraiseRow(store, mine, user));
        boolean collected = false;
        for (JsonObject r : user == null ? new ArrayList<JsonObject>() : store.where("collects", "user", l(user, "id"))) {
            collected |= Store.same(r, "new_game_id", s(g, "id"));
        }
        d.addProperty("isCollect", collected ? 1 : 0);
        // Related: other games sharing a tag; same developer: other games of its developer.
        JsonArray related = new JsonArray();
        JsonArray same = new JsonArray();
        for (JsonObject o : store.table("newGames")) {
            if (l(o, "id") == l(g, "id")) {
                continue;
            }
            boolean shares = false;
            for (String m : marksOf(store, l(o, "id")).keySet()) {
                shares |= marksOf(store, l(g, "id")).containsKey(m);
            }
            if (shares) {
                related.add(gameCard(store, o, user));
            }
            if (s(o, "developers", "").equals(s(g, "developers", "")) && !s(g, "developers", "").isEmpty()) {
                same.add(gameCard(store, o, user));
            }
        }
        d.add("relatedGame", related);
        d.add("sameDeveloperGame", same);
        d.addProperty("circleNoteNum", store.where("posts", "new_game_id", l(g, "id")).size());
        d.addProperty("play_more", "");
        d.addProperty("rec_val", "");
        c.ok("", d);
    }

    /** Booking a game that is not out yet (isyue 1), with the phone to tell on release. */
    private static void subscribe(Call c) {
        JsonObject user = c.requireUser();
        JsonObject g = game(c, "gid");
        if (g == null) {
            return;
        }
        if (i(g, "isyue", 0) != 1) {
            c.fail("该游戏已上线，无需预约");
            return;
        }
        String phone = c.param("phone", "");
        if (!phone.matches("1[3-9]\\d{9}")) {
            c.fail("请输入正确的手机号");
            return;
        }
        if (subscribed(c.store(), user, g)) {
            c.fail("您已预约过该游戏");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("game_id", l(g, "id"));
        row.addProperty("user", l(user, "id"));
        row.addProperty("phone", phone);
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("newGameSubscribes", row);
        c.ok("预约成功，游戏上线时将短信通知您", null);
    }

    /** NewGameCommentsBean: one page of the game's reviews, newest first. */
    private static void appraiseList(Call c) {
        Store store = c.store();
        JsonObject g = game(c, "gameId");
        if (g == null) {
            return;
        }
        JsonObject user = c.user();
        List<JsonObject> all = appraisesOf(store, l(g, "id"));
        JsonArray list = new JsonArray();
        for (JsonObject a : c.page(all, 10)) {
            list.add(appraiseRow(store, a, user));
        }
        JsonObject d = new JsonObject();
        d.addProperty("counts", String.valueOf(all.size()));
        d.add("lists", list);
        c.ok("", d);
    }

    /** Praise toggles: a review the user praised is unpraised. */
    private static void praise(Call c) {
        JsonObject user = c.requireUser();
        JsonObject a = liveAppraise(c.store(), c.param("appraise_id"));
        if (a == null) {
            c.fail("该评价不存在或已删除");
            return;
        }
        if (praised(c.store(), user, a)) {
            c.store().table("newGameAppraisePraises").removeIf(p -> l(p, "user") == l(user, "id") && l(p, "appraise_id") == l(a, "id"));
            c.ok("已取消点赞", null);
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("appraise_id", l(a, "id"));
        row.addProperty("user", l(user, "id"));
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("newGameAppraisePraises", row);
        c.ok("点赞成功", null);
    }

    /** Only the author deletes a review. */
    private static void deleteAppraise(Call c) {
        JsonObject user = c.requireUser();
        JsonObject a = liveAppraise(c.store(), c.param("appraise_id"));
        if (a == null) {
            c.fail("该评价不存在或已删除");
            return;
        }
        if (l(a, "user") != l(user, "id")) {
            c.fail("只能删除自己的评价");
            return;
        }
        a.addProperty("deleted", 1);
        c.ok("删除成功", null);
    }

    /** One review per user and game; score is 2 per star (2..10). */
    private static void appraiseGame(Call c) {
        JsonObject user = c.requireUser();
        JsonObject g = game(c, "gid");
        if (g == null) {
            return;
        }
        int score = c.intParam("score", 0);
        String content = c.param("content");
        if (content == null) {
            c.fail("请输入评价内容");
            return;
        }
        if (score < 2 || score > 10 || score % 2 != 0) {
            c.fail("请给这款游戏打个分吧");
            return;
        }
        for (JsonObject a : appraisesOf(c.store(), l(g, "id"))) {
            if (l(a, "user") == l(user, "id")) {
                c.fail("您已评价过该游戏");
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("game_id", l(g, "id"));
        row.addProperty("user", l(user, "id"));
        row.addProperty("score", score);
        row.addProperty("content", content);
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("newGameAppraises", row);
        c.ok("评价成功", null);
    }

    private static JsonObject repliesPage(Store store, JsonObject a, Call c) {
        List<JsonObject> all = store.where("newGameReplies", "appraise_id", l(a, "id"));
        all.sort((x, y) -> s(x, "time", "").compareTo(s(y, "time", "")));
        JsonArray list = new JsonArray();
        int floor = (Math.max(1, c.intParam("page", 1)) - 1) * Math.max(1, c.intParam("pageSize", 10));
        for (JsonObject r : c.page(all, 10)) {
            JsonObject author = store.userById(l(r, "user"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(r, "id"));
            o.addProperty("appraise_id", s(a, "id"));
            o.addProperty("add_time", s(r, "time", ""));
            o.addProperty("username", s(author, "nickname", ""));
            o.addProperty("content", s(r, "content", ""));
            o.addProperty("uid", s(r, "user"));
            o.addProperty("uip", "");
            o.addProperty("userid", s(author, "userid", ""));
            o.addProperty("head_img", s(author, "head_img", ""));
            o.addProperty("status", "1");
            o.addProperty("floor_num", String.valueOf(++floor));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("counts", String.valueOf(all.size()));
        d.add("lists", list);
        return d;
    }

    /** NGCommentsBean: the review with its first replies. */
    private static void appraiseDetail(Call c) {
        JsonObject a = liveAppraise(c.store(), c.param("appraiseId"));
        if (a == null) {
            c.fail("该评价不存在或已删除");
            return;
        }
        JsonObject d = new JsonObject();
        d.add("appraiseInfo", appraiseRow(c.store(), a, c.user()));
        d.add("review", repliesPage(c.store(), a, c));
        c.ok("", d);
    }

    /** NGReviewBean: one page of a review's replies, oldest first with their floor numbers. */
    private static void reviewList(Call c) {
        JsonObject a = liveAppraise(c.store(), c.param("appraiseId"));
        if (a == null) {
            c.fail("该评价不存在或已删除");
            return;
        }
        c.ok("", repliesPage(c.store(), a, c));
    }

    private static void addReply(Call c) {
        JsonObject user = c.requireUser();
        JsonObject a = liveAppraise(c.store(), c.param("appraise_id"));
        if (a == null) {
            c.fail("该评价不存在或已删除");
            return;
        }
        String content = c.param("content");
        if (content == null) {
            c.fail("请输入要评论的内容");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("appraise_id", l(a, "id"));
        row.addProperty("user", l(user, "id"));
        row.addProperty("content", content);
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("newGameReplies", row);
        c.ok("评论成功", null);
    }

    /** TagsGameBean: the game's tags (most used first) and every tag there is. */
    private static void markList(Call c) {
        Store store = c.store();
        JsonObject g = game(c, "gameId");
        if (g == null) {
            return;
        }
        JsonArray gameMark = new JsonArray();
        for (String id : marksOf(store, l(g, "id")).keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("markId", id);
            o.addProperty("markName", s(store.find("newGameMarks", "id", id), "name", ""));
            gameMark.add(o);
        }
        JsonArray all = new JsonArray();
        for (JsonObject m : store.table("newGameMarks")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(m, "id"));
            o.addProperty("name", s(m, "name", ""));
            all.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("gameMark", gameMark);
        d.add("allMark", all);
        c.ok("", d);
    }

    /** selMark: comma-separated tag ids the user puts on the game; tags already put are skipped. */
    private static void addMark(Call c) {
        JsonObject user = c.requireUser();
        Store store = c.store();
        JsonObject g = game(c, "gameId");
        if (g == null) {
            return;
        }
        String sel = c.param("selMark");
        if (sel == null) {
            c.fail("请选择要添加的标签");
            return;
        }
        List<String> added = new ArrayList<>();
        for (String id : sel.split(",")) {
            String markId = id.trim();
            if (store.find("newGameMarks", "id", markId) == null) {
                c.fail("标签不存在");
                return;
            }
            boolean had = false;
            for (JsonObject v : store.where("newGameMarkVotes", "game_id", l(g, "id"))) {
                had |= l(v, "user") == l(user, "id") && Store.same(v, "mark_id", markId);
            }
            if (!had && !added.contains(markId)) {
                added.add(markId);
            }
        }
        if (added.isEmpty()) {
            c.fail("这些标签您已添加过了");
            return;
        }
        for (String markId : added) {
            JsonObject row = new JsonObject();
            row.addProperty("game_id", l(g, "id"));
            row.addProperty("mark_id", Long.parseLong(markId));
            row.addProperty("user", l(user, "id"));
            store.insert("newGameMarkVotes", row);
        }
        c.ok("添加成功", null);
    }

    /** NewGameNoteBean: a page of the posts about gameId (new_game_id), newest first. */
    private static void circleNotes(Call c) {
        JsonObject g = game(c, "gameId");
        if (g != null) {
            c.ok("", SocialEndpoints.notePage(c, SocialEndpoints.postsWhere(c.store(), p -> Store.same(p, "new_game_id", s(g, "id"))), c.user()));
        }
    }

    /** TagsForGameBean: the games carrying the tag, most tagged first. */
    private static void gamesOfMark(Call c) {
        Store store = c.store();
        String markId = c.param("markId");
        if (markId == null || store.find("newGameMarks", "id", markId) == null) {
            c.fail("标签不存在");
            return;
        }
        JsonObject user = c.user();
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : store.table("newGames")) {
            if (marksOf(store, l(g, "id")).containsKey(markId)) {
                games.add(g);
            }
        }
        games.sort((x, y) -> marksOf(store, l(y, "id")).get(markId) - marksOf(store, l(x, "id")).get(markId));
        JsonArray list = new JsonArray();
        for (JsonObject g : c.page(games, 10)) {
            list.add(gameCard(store, g, user));
        }
        JsonObject d = new JsonObject();
        d.addProperty("counts", String.valueOf(games.size()));
        d.add("lists", list);
        c.ok("", d);
    }
}
