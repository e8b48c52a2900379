package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.s;

/**
 * Buying and selling accounts, the game circle, messages, support,
 * profile and settings: buying an account from the balance and the platform's buyback offers;
 * circle lists, the game circles (joining: circleMembers; categories: the circleConfig block),
 * news with its comments and collects, search, posting, post detail with comments, praise,
 * collect, follow, report, forward, delete and pin; profiles and fans;
 * private letters; system and circle messages; push clicks; customer service; suggestions, help
 * page and bug reports; profile edits, login password, settings and reminder switches, appeals
 * (binding a phone is AccountJobsEndpoints'). Tables: posts, comments, praises,
 * follows, collects, circleMessages, circleMembers, reports, news, letters, messages, proposals, saleAccounts,
 * tradeAgents, buyOrders, buybackTypes, pushClicks, bugClasses, bugReports, appeals (seed:
 * data/seed.json, data/social.json and data/profile.json).
 * Statuses the app reads: 1 success, 0 refused (message shown), -1 logged out; praise answers 2
 * when already in the asked state, the pay-password check 2019021101 on a wrong password.
 */
final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/Appv3/SysMsg/msgList", SocialEndpoints::sysMsgList);
        server.route("/Appv3/SysMsg/msgInfo", SocialEndpoints::sysMsgInfo);
        server.route("/Appv3/SysMsg/msgRead", SocialEndpoints::sysMsgRead);
        server.route("/Appv3/SysMsg/msgDel", SocialEndpoints::sysMsgDel);
        server.route("/Appv3/user/getReadNum", SocialEndpoints::readNum);
        server.route("/appv3/User/getMessage", SocialEndpoints::circleMessages);
        server.route("/appv3/User/clearMessage", SocialEndpoints::clearCircleMessages);
        server.route("/Appv2/User/editBaseInfo", SocialEndpoints::editBaseInfo);
        server.route("/Appv2/User/editXyUserInfo", SocialEndpoints::editXyUserInfo);
        server.route("/appv3/User/setConfig", SocialEndpoints::setConfig);
        server.route("/Appv2/User/editLoginPass", SocialEndpoints::editLoginPass);
        server.route("/appv2/user/editRentVerify", SocialEndpoints::editRentVerify);
        server.route("/Appv2/User/editSmsSwitch", SocialEndpoints::editSmsSwitch);
        server.route("/Appv3/User/setSysMsgSwitch", c -> msgSwitch(c, c.requireUser(), "web"));
        server.route("/Appv3/User/userAppealList.html", SocialEndpoints::appealPage);
        server.route("/Appv2/User/editHeadImg", SocialEndpoints::editHeadImg);
        server.route("/Appv2/User/cardStatus", SocialEndpoints::cardStatus);
        server.route("/Appv2/User/delLolRunNum", SocialEndpoints::delLolRunNum);
        server.route("/Appv2/Jiguang/rfmPushClick", SocialEndpoints::pushClick);
        server.route("/Appv2/Jiguang/getHb", SocialEndpoints::pushRedPackets);
        server.route("/Appv2/help/helpList", c -> StartEndpoints.page(c, "help"));
        server.route("/Appv2/Message/getBugClass", c -> c.ok("", c.store().table("bugClasses")));
        server.route("/Appv2/Message/bugSubmit", SocialEndpoints::bugSubmit);
        server.route("/appv3/gameCircle/index", SocialEndpoints::circleIndex);
        server.route("/appv3/gameCircle/search", SocialEndpoints::circleSearch);
        server.route("/appv3/gameCircle/circleIndex", SocialEndpoints::joinedCircles);
        server.route("/appv3/gameCircle/circleList", SocialEndpoints::circleList);
        server.route("/appv3/gameCircle/addCircle", SocialEndpoints::addCircle);
        server.route("/appv3/gameCircle/circleDetail", SocialEndpoints::circleDetail);
        server.route("/appv3/gameCircle/getLastUseCircle", SocialEndpoints::lastUseCircle);
        server.route("/appv3/gameCircle/addNote", SocialEndpoints::addNote);
        server.route("/appv3/gameCircle/noteDetail", SocialEndpoints::noteDetail);
        server.route("/appv3/gameCircle/noteCommentList", SocialEndpoints::noteCommentList);
        server.route("/appv3/gameCircle/addComment", SocialEndpoints::addComment);
        server.route("/appv3/gameCircle/praise", SocialEndpoints::praise);
        server.route("/appv3/gameCircle/report", SocialEndpoints::report);
        server.route("/appv3/gameCircle/forwardingNote", SocialEndpoints::forwardingNote);
        server.route("/appv3/gameCircle/addForwarding", SocialEndpoints::addForwarding);
        server.route("/appv3/gameCircle/delNote", SocialEndpoints::delNote);
        server.route("/appv3/gameCircle/stickNote", SocialEndpoints::stickNote);
        server.route("/appv3/User/setCollect", SocialEndpoints::setCollect);
        server.route("/Appv2/Account/addCollect", c -> setCollectAccount(c, c.requireUser(), "actId", true));
        server.route("/Appv2/Account/delCollect", c -> setCollectAccount(c, c.requireUser(), "actId", false));
        server.route("/Appv2/Message/leaveMessage", SocialEndpoints::leaveMessage);
        server.route("/Appv2/Message/searchKf", SocialEndpoints::searchKf);
        server.route("/Appv2/Message/tsKfDo", SocialEndpoints::kfComplaint);
        server.route("/Appv2/User/getImtoken", SocialEndpoints::customerServiceUrl);
        server.route("/appv3/privateMsg/pmList", SocialEndpoints::letterList);
        server.route("/appv3/privateMsg/sendPrivateMsg", SocialEndpoints::sendLetter);
        server.route("/appv3/privateMsg/getIsReveicePm", SocialEndpoints::receivesLetters);
        server.route("/appv3/privateMsg/clearPrivateMsg", SocialEndpoints::clearLetters);
        server.route("/Appv2/Sale/saleChooseKf", SocialEndpoints::saleChooseKf);
        server.route("/Appv2/SaleSearch/saleOutletsType", SocialEndpoints::buybackTypes);
        server.route("/Appv2/SaleSearch/getOutlet", SocialEndpoints::buybackOutlet);
        server.route("/Appv2/Sale/saleOrderAdd", SocialEndpoints::saleOrderAdd);
        server.route("/appv3/gameCircle/personalPage", SocialEndpoints::personalPage);
        server.route("/appv3/gameCircle/fansList", SocialEndpoints::fansList);
        server.route("/appv3/User/editInfo", SocialEndpoints::editInfo);
        server.route("/Appv2/SaleSearch/saleSearch", SocialEndpoints::saleSearch);
        server.route("/Appv2/SaleSearch/actDetailBuy", SocialEndpoints::saleDetail);
        server.route("/Appv2/Help/buy-notice.html", c -> StartEndpoints.page(c, "buyNotice"));
        server.route("/help/300.html", c -> StartEndpoints.page(c, "buyAgreement"));
        server.route("/Appv3/Information/detail/*", SocialEndpoints::newsPage);
        server.route("/Appv2/Sale/buyOrderList", SocialEndpoints::buyOrderList);
        server.route("/Appv2/Sale/saleOrderDetail", SocialEndpoints::buyOrderDetail);
        server.route("/appv3/gameCircle/goFollowUser", c -> follow(c, true));
        server.route("/appv3/gameCircle/cancelFollowUser", c -> follow(c, false));
    }

    // ---- system messages --------------------------------------------------------------

    private static List<JsonObject> systemMessages(Call c, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store().where("messages", "user", l(user, "id"))) {
            if ("system".equals(s(m, "kind")) && i(m, "deleted", 0) == 0) {
                out.add(m);
            }
        }
        out.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        return out;
    }

    /** MainMsgBean {read_num}: the user's unread system messages (the dot on the Mine tab). */
    private static void readNum(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("read_num", unread(systemMessages(c, c.requireUser())));
        c.ok("", data);
    }

    private static int unread(List<JsonObject> messages) {
        int n = 0;
        for (JsonObject m : messages) {
            n += i(m, "read", 0) == 0 ? 1 : 0;
        }
        return n;
    }

    /** SystemMsgBean: one page (page, pagesize) newest first; read_num = the unread count. */
    private static void sysMsgList(Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> all = systemMessages(c, user);
        JsonArray list = new JsonArray();
        for (JsonObject m : Call.page(all, c.intParam("page", 1), c.intParam("pagesize", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s(m, "id"));
            row.addProperty("title", s(m, "title", ""));
            String content = s(m, "content", "");
            row.addProperty("intro", content.length() > 30 ? content.substring(0, 30) + "…" : content);
            row.addProperty("receive_time", s(m, "time", ""));
            row.addProperty("is_read", i(m, "read", 0));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("read_num", unread(all));
        c.ok("", data);
    }

    private static JsonObject ownSystemMessage(Call c, JsonObject user, String id) {
        JsonObject m = id == null ? null : c.store().find("messages", "id", id);
        return m != null && l(m, "user") == l(user, "id") && "system".equals(s(m, "kind")) && i(m, "deleted", 0) == 0 ? m : null;
    }

    /** SystemMsgDetailBean {info: {title, content, receive_time}} of msg_id. */
    private static void sysMsgInfo(Call c) {
        JsonObject user = c.requireUser();
        JsonObject m = ownSystemMessage(c, user, c.param("msg_id"));
        if (m == null) {
            c.fail("消息不存在或已删除");
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("title", s(m, "title", ""));
        info.addProperty("content", "<p>" + s(m, "content", "") + "</p>");
        info.addProperty("receive_time", s(m, "time", ""));
        JsonObject data = new JsonObject();
        data.add("info", info);
        c.ok("", data);
    }

    /** read_type 1 marks msg_id read, 2 marks all the user's system messages read. */
    private static void sysMsgRead(Call c) {
        markSystemMessages(c, "read_type", "read", "已全部标记为已读", "已读");
    }

    /** del_type 2 deletes all the user's system messages, otherwise msg_id only. */
    private static void sysMsgDel(Call c) {
        markSystemMessages(c, "del_type", "deleted", "已清空", "删除成功");
    }

    /** Sets field to 1 on msg_id, or on all the user's system messages when typeParam is 2. */
    private static void markSystemMessages(Call c, String typeParam, String field, String allDone, String oneDone) {
        JsonObject user = c.requireUser();
        if ("2".equals(c.param(typeParam))) {
            for (JsonObject m : systemMessages(c, user)) {
                m.addProperty(field, 1);
            }
            c.ok(allDone, null);
            return;
        }
        JsonObject m = ownSystemMessage(c, user, c.param("msg_id"));
        if (m == null) {
            c.fail("消息不存在或已删除");
            return;
        }
        m.addProperty(field, 1);
        c.ok(oneDone, null);
    }

    // ---- circle messages --------------------------------------------------------------

    private static List<JsonObject> circleMessagesOf(Call c, JsonObject user, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store().where("circleMessages", "user", l(user, "id"))) {
            if (type == null || "999".equals(type) || type.equals(s(m, "type"))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        return out;
    }

    /**
     * type 999 all, 1 comments, 2 praises, 3 letters. out_type 2: data = the unread count as text
     * (the tab badge); out_type 1: CirMsgBean page, whose rows are then read.
     */
    private static void circleMessages(Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> all = circleMessagesOf(c, user, c.param("type", "999"));
        if ("2".equals(c.param("out_type"))) {
            c.ok("", String.valueOf(unread(all)));
            return;
        }
        int page = c.intParam("page", 1);
        int size = c.intParam("pageSize", 10);
        JsonArray list = new JsonArray();
        for (JsonObject m : Call.page(all, page, size)) {
            JsonObject from = c.store().userById(l(m, "from_uid"));
            JsonObject row = new JsonObject();
            row.addProperty("msg_id", s(m, "id"));
            row.addProperty("type", s(m, "type"));
            row.addProperty("msg_type", i(m, "type", 1));
            row.addProperty("content_type", 1);
            row.addProperty("is_image", 0);
            row.addProperty("uid", s(user, "id"));
            row.addProperty("username", s(user, "nickname", ""));
            row.addProperty("note_status", 1);
            row.addProperty("reply", s(m, "content", ""));
            row.addProperty("review", s(m, "review", ""));
            row.addProperty("from_uid", s(m, "from_uid"));
            row.addProperty("nickName", s(from, "nickname", ""));
            row.addProperty("from_avatar", s(from, "head_img", ""));
            row.addProperty("add_time", s(m, "time", ""));
            row.addProperty("nid", s(m, "nid", ""));
            row.addProperty("jump_id", s(m, "nid", ""));
            list.add(row);
            m.addProperty("read", 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.addProperty("page", page);
        data.addProperty("pageSize", size);
        data.add("list", list);
        c.ok("", data);
    }

    /** msgId deletes one circle message; without it all of them go. */
    private static void clearCircleMessages(Call c) {
        JsonObject user = c.requireUser();
        String id = c.param("msgId");
        int removed = 0;
        for (Iterator<JsonObject> it = c.store().table("circleMessages").iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (l(m, "user") == l(user, "id") && (id == null || id.equals(s(m, "id")))) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            c.fail(id == null ? "暂无消息" : "消息不存在或已删除");
            return;
        }
        c.ok(id == null ? "已清空" : "删除成功", null);
    }

    // ---- profile ----------------------------------------------------------------------

    /** type 1 nickname (2-12 characters, not another user's), type 2 QQ (5-11 digits); value. */
    private static void editBaseInfo(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        String value = c.param("value");
        if (value == null) {
            c.fail("1".equals(type) ? "昵称不能为空" : "QQ不能为空");
            return;
        }
        JsonObject data = new JsonObject();
        if ("1".equals(type)) {
            if (value.length() < 2 || value.length() > 12) {
                c.fail("昵称长度为2-12个字符");
                return;
            }
            for (JsonObject other : c.store().where("users", "nickname", value)) {
                if (l(other, "id") != l(user, "id")) {
                    c.fail("该昵称已被使用");
                    return;
                }
            }
            user.addProperty("nickname", value);
            data.addProperty("nickname", value);
        } else if ("2".equals(type)) {
            if (!value.matches("[1-9][0-9]{4,10}")) {
                c.fail("请输入正确的QQ号");
                return;
            }
            user.addProperty("qq", value);
            data.addProperty("qq", value);
        } else {
            c.fail("参数错误");
            return;
        }
        c.ok("修改成功", data);
    }

    /**
     * type 3 sex (value 1 男, 2 女); type 4 birthday, taken from the real-name ID card
     * (sync_flag 1): data = the birthday text.
     */
    private static void editXyUserInfo(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        if ("3".equals(type)) {
            String value = c.param("value", "");
            if (!value.equals("1") && !value.equals("2")) {
                c.fail("参数错误");
                return;
            }
            user.addProperty("sex", value.equals("1") ? "男" : "女");
            c.ok("修改成功", s(user, "sex"));
        } else if ("4".equals(type)) {
            String card = s(user, "idcard", "");
            if (card.length() != 18) {
                c.fail("请先完成实名认证");
                return;
            }
            String birthday = card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14);
            user.addProperty("birthday", birthday);
            c.ok("已同步实名生日", birthday);
        } else {
            c.fail("参数错误");
        }
    }

    /** headImgUrl, a picture uploaded by headImgPicNew, becomes the avatar. */
    private static void editHeadImg(Call c) {
        JsonObject user = c.requireUser();
        String url = c.param("headImgUrl");
        if (url == null) {
            c.fail("请先上传头像");
            return;
        }
        user.addProperty("head_img", url);
        c.ok("", "头像修改成功");
    }

    /** May the birthday be taken from the ID card: 1 yes, 102 not real-named, 103 the card holds no date. */
    private static void cardStatus(Call c) {
        JsonObject user = c.requireUser();
        String card = s(user, "idcard", "");
        if (s(user, "realname") == null || card.isEmpty()) {
            c.json(102, "您还未实名认证，实名后生日将与身份证一致", null);
        } else if (card.length() != 18) {
            c.json(103, "您的实名信息有误，请核对身份证号", null);
        } else {
            c.json(1, "生日将同步为实名身份证上的日期，确认修改？", null);
        }
    }

    /** Clears num of the user's LOL run count at config.clearLolPrice each, paid from the balance with paypwd. */
    private static void delLolRunNum(Call c) {
        JsonObject user = c.requireUser();
        int num = c.intParam("num", 0);
        if (num < 1 || num > i(user, "lol_run", 0)) {
            c.fail("清除次数不能大于逃跑次数");
            return;
        }
        if (s(user, "pay_password") == null || !s(user, "pay_password").equals(c.param("paypwd"))) {
            c.fail("支付密码错误");
            return;
        }
        java.math.BigDecimal cost = java.math.BigDecimal.valueOf((long) i(c.store().config(), "clearLolPrice", 0) * num);
        java.math.BigDecimal balance = Store.money(user, "money").subtract(cost);
        if (balance.signum() < 0) {
            c.fail("余额不足，请先充值");
            return;
        }
        user.addProperty("money", balance.toPlainString());
        user.addProperty("lol_run", i(user, "lol_run", 0) - num);
        c.store().moneyRecord(user, "clear_lol_run", cost.negate(), balance, "清除逃跑次数" + num + "次");
        c.ok("清除成功", null);
    }

    // ---- login password ----------------------------------------------------------------

    /** oldPass must be the current password; newPass 6-15 characters, equal to reNewPass, not the old one. */
    private static void editLoginPass(Call c) {
        JsonObject user = c.requireUser();
        String old = c.params().get("oldPass");
        String pass = c.params().get("newPass");
        if (old == null || !old.equals(s(user, "password"))) {
            c.fail("原始密码错误");
            return;
        }
        if (pass == null || pass.length() < 6 || pass.length() > 15) {
            c.fail("新密码长度为6-15位");
            return;
        }
        if (!pass.equals(c.params().get("reNewPass"))) {
            c.fail("新密码与确认新密码不一致!");
            return;
        }
        if (pass.equals(old)) {
            c.fail("新密码不能与原始密码相同");
            return;
        }
        user.addProperty("password", pass);
        user.addProperty("pwd_err_num", 0);
        c.ok("密码修改成功，请重新登录", null);
    }

    // ---- settings switches -------------------------------------------------------------

    /** The user fields behind setConfig's types: 1 letters from strangers, 5-8 circle reminders. */
    static final String[][] SWITCHES = {
            {"1", "is_receive_pm"}, {"5", "praise_msg"}, {"6", "review_msg"}, {"7", "subscribe_msg"}, {"8", "friend_msg"}};

    /** type (see SWITCHES), val 1 receive / 0 not. */
    private static void setConfig(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        String val = c.param("val", "");
        if (!val.equals("0") && !val.equals("1")) {
            c.fail("参数错误");
            return;
        }
        for (String[] sw : SWITCHES) {
            if (sw[0].equals(type)) {
                user.addProperty(sw[1], Integer.parseInt(val));
                c.ok(val.equals("1") ? "已开启" : "已关闭", null);
                return;
            }
        }
        c.fail("未知的设置项");
    }

    /**
     * Renting without the pay password: value 0 turns it on, 1 off; the pay password must match
     * (status 2019021101 when it does not); data.token is a new session the screen reloads with.
     */
    private static void editRentVerify(Call c) {
        JsonObject user = c.requireUser();
        String value = c.param("value", "");
        if (!value.equals("0") && !value.equals("1")) {
            c.fail("参数错误");
            return;
        }
        if (s(user, "pay_password") == null) {
            c.fail("请先设置支付密码");
            return;
        }
        if (!s(user, "pay_password").equals(c.param("password"))) {
            c.json(2019021101, "支付密码错误", null);
            return;
        }
        user.addProperty("rent_verify", Integer.parseInt(value));
        JsonObject data = new JsonObject();
        data.addProperty("token", c.store().issueToken(user));
        c.ok(value.equals("0") ? "开启成功" : "关闭成功", data);
    }

    /**
     * Reminder switches of config.msgSwitches (sms, web, wx: id, name, the user field) with value
     * 1 on / 0 off; editSmsSwitch also takes type 4 (hide account passwords) and 5 (pay
     * verification) with the pay password.
     */
    private static void editSmsSwitch(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        if (!type.equals("4") && !type.equals("5")) {
            msgSwitch(c, user, "sms", "wx");
            return;
        }
        if (s(user, "pay_password") == null || !s(user, "pay_password").equals(c.param("password"))) {
            c.fail("支付密码错误");
            return;
        }
        String value = c.param("value", "");
        if (!value.equals("0") && !value.equals("1")) {
            c.fail("参数错误");
            return;
        }
        user.addProperty(type.equals("4") ? "hide_pass" : "pay_verify", Integer.parseInt(value));
        c.ok(value.equals("1") ? "已开启" : "已关闭", null);
    }

    static JsonArray msgSwitches(Store store, String list) {
        JsonObject all = store.config().has("msgSwitches") ? store.config().getAsJsonObject("msgSwitches") : new JsonObject();
        return Store.array(all, list);
    }

    private static void msgSwitch(Call c, JsonObject user, String... lists) {
        String value = c.param("value", "");
        for (String list : lists) {
            for (JsonElement sw : msgSwitches(c.store(), list)) {
                if (s(sw.getAsJsonObject(), "id", "").equals(c.param("type", "")) && (value.equals("0") || value.equals("1"))) {
                    user.addProperty(s(sw.getAsJsonObject(), "field"), Integer.parseInt(value));
                    c.ok(value.equals("1") ? "已开启" : "已关闭", null);
                    return;
                }
            }
        }
        c.fail("未知的设置项");
    }

    /** The user's appeals (table appeals: user, reason, state, time) as a page. */
    private static void appealPage(Call c) {
        JsonObject user = c.user();
        List<String> lines = new ArrayList<>();
        if (user == null) {
            lines.add("请先登录");
        } else {
            for (JsonObject a : c.store().where("appeals", "user", l(user, "id"))) {
                lines.add(s(a, "time", "") + " " + s(a, "reason", "") + "（" + s(a, "state", "处理中") + "）");
            }
            if (lines.isEmpty()) {
                lines.add("暂无申诉记录，账号被封禁时可联系客服申诉");
            }
        }
        StartEndpoints.html(c, "我的申诉", lines, Store.today());
    }

    // ---- circle posts ---------------------------------------------------------

    static JsonObject livePost(Store store, String id) {
        JsonObject post = id == null ? null : store.find("posts", "id", id);
        return post != null && i(post, "deleted", 0) == 0 ? post : null;
    }

    /** The live post named by the parameter, or null after answering there is none. */
    private static JsonObject livePost(Call c, String param) {
        JsonObject post = livePost(c.store(), c.param(param));
        if (post == null) {
            c.fail("该动态不存在或已被删除");
        }
        return post;
    }

    static List<JsonObject> commentsOf(Store store, JsonObject post) {
        List<JsonObject> out = new ArrayList<>(store.where("comments", "post_id", s(post, "id")));
        out.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        return out;
    }

    static boolean praised(Store store, JsonObject viewer, String type, String target) {
        if (viewer == null) {
            return false;
        }
        for (JsonObject p : store.where("praises", "user", l(viewer, "id"))) {
            if (type.equals(s(p, "type")) && target.equals(s(p, "target"))) {
                return true;
            }
        }
        return false;
    }

    static boolean follows(Store store, long user, long other) {
        for (JsonObject f : store.where("follows", "user", user)) {
            if (l(f, "follow_user") == other) {
                return true;
            }
        }
        return false;
    }

    /** 0 not followed, 1 followed, 2 following each other. */
    static int followState(Store store, JsonObject viewer, long other) {
        if (viewer == null || !follows(store, l(viewer, "id"), other)) {
            return 0;
        }
        return follows(store, other, l(viewer, "id")) ? 2 : 1;
    }

    static boolean collected(Store store, JsonObject viewer, String postId) {
        if (viewer == null) {
            return false;
        }
        for (JsonObject c : store.where("collects", "user", l(viewer, "id"))) {
            if (postId.equals(s(c, "note_id"))) {
                return true;
            }
        }
        return false;
    }

    /** CirPostBean.NoteInfoEntity (also the circle lists' rows) of a post, as the viewer sees it. */
    static JsonObject noteInfo(Store store, JsonObject post, JsonObject viewer) {
        JsonObject author = store.userById(l(post, "user"));
        JsonObject game = store.find("games", "id", s(post, "game_id"));
        String id = s(post, "id");
        JsonArray pics = Store.array(post, "pics");
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("qid", s(post, "game_id", "0"));
        n.addProperty("gid", s(post, "game_id", "0"));
        n.addProperty("uid", s(author, "id", "0"));
        n.addProperty("jkx_userid", s(author, "userid", ""));
        n.addProperty("nickName", s(author, "nickname", ""));
        n.addProperty("avatar", s(author, "head_img", ""));
        n.addProperty("is_top", s(post, "is_top", "0"));
        n.addProperty("is_hot", s(post, "is_hot", "0"));
        n.addProperty("is_jing", s(post, "is_jing", "0"));
        n.addProperty("note_type", s(post, "note_type", "1"));
        n.addProperty("note_title", s(post, "title", ""));
        n.addProperty("content", s(post, "content", ""));
        n.addProperty("addtime", s(post, "time", ""));
        n.addProperty("addtime_txt", s(post, "time", ""));
        n.addProperty("pics", String.join(",", toStrings(pics)));
        n.add("pics_arr", pics);
        n.addProperty("video", s(post, "video", ""));
        n.addProperty("video_img", s(post, "video_img", ""));
        n.addProperty("pv", String.valueOf(i(post, "pv", 0)));
        n.addProperty("comment_num", String.valueOf(commentsOf(store, post).size()));
        n.addProperty("praise_num", String.valueOf(i(post, "praise", 0)));
        n.addProperty("forwarding_num", String.valueOf(i(post, "forward", 0)));
        n.addProperty("gname", s(game, "title", ""));
        n.addProperty("status", i(post, "deleted", 0) == 1 ? "2" : "1");
        n.addProperty("anonymous", "0");
        n.addProperty("is_follow", followState(store, viewer, l(post, "user")));
        n.addProperty("note_content_type", "1");
        n.addProperty("shareLink", "https://www.rentapp.example/circle/note/" + id + ".html");
        n.addProperty("isCollect", collected(store, viewer, id) ? 1 : 0);
        n.addProperty("isPraise", praised(store, viewer, "note", id) ? 1 : 0);
        JsonObject source = s(post, "source_id") == null ? null : store.find("posts", "id", s(post, "source_id"));
        if (source != null) {
            n.add("source_node", noteInfo(store, source, viewer));
        }
        return n;
    }

    static List<String> toStrings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** Whether the post belongs in the list of that type: pic, video, discussion (note_type 2); any other takes all. */
    static boolean ofType(JsonObject p, String type) {
        return "video".equals(type) ? s(p, "video") != null
                : "pic".equals(type) ? Store.array(p, "pics").size() > 0
                : !"discussion".equals(type) || "2".equals(s(p, "note_type", "1"));
    }

    /** The live posts that pass the filter, newest first. */
    static List<JsonObject> postsWhere(Store store, java.util.function.Predicate<JsonObject> in) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.table("posts")) {
            if (i(p, "deleted", 0) == 0 && in.test(p)) {
                posts.add(p);
            }
        }
        posts.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        return posts;
    }

    /** {counts, lists} of one page (page, pageSize) of the posts, as the viewer sees them. */
    static JsonObject notePage(Call c, List<JsonObject> posts, JsonObject viewer) {
        JsonArray lists = new JsonArray();
        for (JsonObject p : c.page(posts, 10)) {
            lists.add(noteInfo(c.store(), p, viewer));
        }
        JsonObject page = new JsonObject();
        page.addProperty("counts", String.valueOf(posts.size()));
        page.add("lists", lists);
        return page;
    }

    /**
     * CircleBean of a circle tab: type new (recommended: every post, newest first), video
     * (posts with a video), discussion (note_type 2): {counts, lists}; watch (logged in): watch
     * {isWatch, counts, lists} holds the posts of the users the viewer follows and recommend
     * {lists, sys_recommend_user} the other users who post and their posts. page, pageSize. read_num is
     * the viewer's unread circle messages; is_sys_recommend_follow is 1 for a viewer who follows no one.
     */
    private static void circleIndex(Call c) {
        JsonObject viewer = c.user();
        String type = c.param("type", "new");
        if ("info".equals(type)) {
            newsIndex(c, viewer);
            return;
        }
        JsonObject data;
        if ("watch".equals(type)) {
            long me = l(c.requireUser(), "id");
            data = new JsonObject();
            JsonObject watch = notePage(c, postsWhere(c.store(), p -> follows(c.store(), me, l(p, "user"))), viewer);
            watch.addProperty("isWatch", c.store().where("follows", "user", me).isEmpty() ? 0 : 1);
            data.add("watch", watch);
            JsonArray users = new JsonArray();
            for (JsonObject u : c.store().table("users")) {
                if (i(u, "status", 1) == 1 && l(u, "id") != me && !follows(c.store(), me, l(u, "id"))
                        && !postsWhere(c.store(), p -> l(p, "user") == l(u, "id")).isEmpty()) {
                    users.add(circleUser(c.store(), u, viewer));
                }
            }
            JsonObject recommend = notePage(c, postsWhere(c.store(), p -> l(p, "user") != me && !follows(c.store(), me, l(p, "user"))), viewer);
            recommend.add("sys_recommend_user", users);
            data.add("recommend", recommend);
        } else {
            data = notePage(c, postsWhere(c.store(), p -> ofType(p, type)), viewer);
        }
        data.addProperty("read_num", viewer == null ? 0 : unread(c.store().where("circleMessages", "user", l(viewer, "id"))));
        data.addProperty("is_sys_recommend_follow", viewer != null && c.store().where("follows", "user", l(viewer, "id")).isEmpty() ? 1 : 0);
        c.ok("", data);
    }

    /** A user as the circle's user rows show one: id, nickname, avatar, signature, the viewer's follow state. */
    static JsonObject circleUser(Store store, JsonObject u, JsonObject viewer) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s(u, "id"));
        row.addProperty("nickname", s(u, "nickname", ""));
        row.addProperty("avatar", s(u, "head_img", ""));
        row.addProperty("personalized_signature", s(u, "signature", ""));
        row.addProperty("is_follow", followState(store, viewer, l(u, "id")));
        return row;
    }

    // ---- circles: a game's circle, joined by circleMembers rows ----------------

    /** CircleChooseBean.ListBean of a game's circle. */
    static JsonObject circleRow(JsonObject game) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s(game, "id"));
        row.addProperty("gname", s(game, "title", ""));
        row.addProperty("pic", s(game, "app_logo", ""));
        return row;
    }

    static boolean joined(Store store, JsonObject user, Object circle) {
        for (JsonObject m : user == null ? new ArrayList<JsonObject>() : store.where("circleMembers", "user", l(user, "id"))) {
            if (Store.same(m, "circle", circle)) {
                return true;
            }
        }
        return false;
    }

    /** The circles the user has joined (joined true) or not, in game order. */
    static JsonArray circles(Store store, JsonObject user, boolean joined) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.table("games")) {
            if (joined(store, user, s(g, "id")) == joined) {
                out.add(circleRow(g));
            }
        }
        return out;
    }

    /** The 圈子 tab, JoinCircleBean: my_join_quan, recommend (the other circles) and a page of the joined circles' posts. */
    private static void joinedCircles(Call c) {
        JsonObject user = c.requireUser();
        JsonObject data = notePage(c, postsWhere(c.store(), p -> joined(c.store(), user, s(p, "game_id", ""))), user);
        data.add("my_join_quan", circles(c.store(), user, true));
        data.add("recommend", circles(c.store(), user, false));
        c.ok("", data);
    }

    /** CircleChooseBean: the circles by category (circleConfig's names of the games' cate), the hot games' circles, joined and recommended. */
    private static void circleList(Call c) {
        JsonObject user = c.user();
        JsonObject data = new JsonObject();
        JsonArray categories = new JsonArray();
        for (com.google.gson.JsonElement e : Store.array(c.store().block("circleConfig"), "categories")) {
            JsonObject cat = new JsonObject();
            cat.addProperty("category_name", s(e.getAsJsonObject(), "category_name"));
            JsonArray list = new JsonArray();
            for (JsonObject g : c.store().where("games", "cate", i(e.getAsJsonObject(), "cate", 0))) {
                list.add(circleRow(g));
            }
            cat.add("list", list);
            categories.add(cat);
        }
        data.add("category", categories);
        JsonArray hot = new JsonArray();
        for (JsonObject g : c.store().where("games", "hot", 1)) {
            hot.add(circleRow(g));
        }
        data.add("hot", hot);
        data.add("joined", circles(c.store(), user, true));
        data.add("recommend", circles(c.store(), user, false));
        c.ok("", data);
    }

    /** circleId: the user joins that game's circle, or leaves it when already in it. */
    private static void addCircle(Call c) {
        JsonObject user = c.requireUser();
        JsonObject game = c.store().find("games", "id", c.param("circleId"));
        if (game == null) {
            c.fail("圈子不存在");
            return;
        }
        if (joined(c.store(), user, s(game, "id"))) {
            c.store().table("circleMembers").removeIf(m -> l(m, "user") == l(user, "id") && Store.same(m, "circle", s(game, "id")));
            c.ok("已取消加入", null);
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("user", l(user, "id"));
        m.addProperty("circle", l(game, "id"));
        m.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("circleMembers", m);
        c.ok("加入成功", null);
    }

    /** CircleGameDetailBean of circleId: circleInfo, isJoin and a page of its posts of type (pic, video, discussion; none: all). */
    private static void circleDetail(Call c) {
        JsonObject viewer = c.user();
        JsonObject game = c.store().find("games", "id", c.param("circleId"));
        if (game == null) {
            c.fail("圈子不存在");
            return;
        }
        String id = s(game, "id");
        String type = c.param("type", "all");
        JsonObject info = circleRow(game);
        info.addProperty("gameid", id);
        info.addProperty("back_pic", s(game, "app_logo", ""));
        info.addProperty("intro", s(game, "tip", ""));
        info.addProperty("follow_num", c.store().where("circleMembers", "circle", id).size());
        info.addProperty("status", "1");
        JsonObject data = new JsonObject();
        data.add("circleInfo", info);
        data.add("notes", notePage(c, postsWhere(c.store(), p -> id.equals(s(p, "game_id")) && ofType(p, type)), viewer));
        data.addProperty("isJoin", joined(c.store(), viewer, id) ? 1 : 0);
        c.ok("", data);
    }

    /** The news tab (type info): InfoBean {lists} of the published articles, newest first; page, pagesize. */
    private static void newsIndex(Call c, JsonObject viewer) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject n : c.store().table("news")) {
            if (i(n, "status", 1) == 1) {
                news.add(n);
            }
        }
        news.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray lists = new JsonArray();
        for (JsonObject n : Call.page(news, c.intParam("page", 1), c.intParam("pagesize", 10))) {
            JsonObject game = c.store().find("games", "id", s(n, "game_id"));
            String id = s(n, "id");
            boolean collected = false;
            if (viewer != null) {
                for (JsonObject col : c.store().where("collects", "user", l(viewer, "id"))) {
                    collected |= id.equals(s(col, "info_id"));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("information_id", id);
            row.addProperty("information_title", s(n, "title", ""));
            row.addProperty("information_content", s(n, "summary", ""));
            row.addProperty("information_imgpath", s(n, "img", ""));
            row.addProperty("information_views", String.valueOf(i(n, "views", 0)));
            row.addProperty("information_time", s(n, "time", ""));
            row.addProperty("information_time_txt", s(n, "time", ""));
            row.addProperty("information_status", "1");
            row.addProperty("information_top", "0");
            row.addProperty("information_hot", "0");
            row.addProperty("circle_id", s(game, "id", "0"));
            row.addProperty("circle_name", s(game, "title", ""));
            row.addProperty("detailLink", "https://www.rentapp.example/Appv3/Information/detail/" + id + ".html");
            row.addProperty("share_content", s(n, "summary", ""));
            row.addProperty("isCollect", collected ? 1 : 0);
            lists.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("lists", lists);
        c.ok("", data);
    }

    /** A published article's web page (detail/<id>.html): its title, words and time. */
    private static void newsPage(Call c) {
        String name = c.path().substring(c.path().lastIndexOf('/') + 1);
        JsonObject n = c.store().find("news", "id", name.replaceFirst("\\.html$", ""));
        if (n == null || i(n, "status", 1) != 1) {
            c.json(404, 0, "页面不存在", null);
            return;
        }
        StartEndpoints.html(c, s(n, "title", ""), List.of(s(n, "summary", "")), s(n, "time", ""));
    }

    /**
     * keyword (not blank) in: type 1 posts (title or text; CircleSearchBean rows, newest first),
     * 2 circles (game titles; CircleSearchGameBean), 3 users (nickname; CircleSearchUserBean with
     * the viewer's follow state).
     */
    private static void circleSearch(Call c) {
        JsonObject viewer = c.user();
        String key = c.param("keyword");
        if (key == null) {
            c.fail("搜索内容不能为空");
            return;
        }
        JsonArray out = new JsonArray();
        String type = c.param("type", "1");
        if ("1".equals(type)) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : c.store().table("posts")) {
                if (i(p, "deleted", 0) == 0 && (s(p, "title", "").contains(key) || s(p, "content", "").contains(key))) {
                    hits.add(p);
                }
            }
            hits.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
            for (JsonObject p : hits) {
                JsonObject u = c.store().userById(l(p, "user"));
                JsonArray pics = Store.array(p, "pics");
                JsonObject row = new JsonObject();
                row.addProperty("id", s(p, "id"));
                row.addProperty("uid", s(u, "id"));
                row.addProperty("avatar", s(u, "head_img", ""));
                row.addProperty("username", s(u, "nickname", ""));
                row.addProperty("time", s(p, "time", ""));
                row.addProperty("content", s(p, "content", ""));
                row.addProperty("is_image", pics.size() > 0 ? 1 : 0);
                row.addProperty("image", pics.size() > 0 ? pics.get(0).getAsString() : "");
                out.add(row);
            }
        } else if ("2".equals(type)) {
            for (JsonObject g : c.store().table("games")) {
                if (s(g, "title", "").contains(key)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(g, "id"));
                    row.addProperty("gname", s(g, "title"));
                    row.addProperty("pic", s(g, "app_logo", ""));
                    out.add(row);
                }
            }
        } else if ("3".equals(type)) {
            for (JsonObject u : c.store().table("users")) {
                if (i(u, "status", 1) == 1 && s(u, "nickname", "").contains(key)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(u, "id"));
                    row.addProperty("username", s(u, "nickname"));
                    row.addProperty("jkx_ll", s(u, "head_img", ""));
                    row.addProperty("is_follow", followState(c.store(), viewer, l(u, "id")) > 0 ? 1 : 0);
                    out.add(row);
                }
            }
        } else {
            c.fail("参数错误");
            return;
        }
        c.ok("", out);
    }

    /**
     * CircleReleaseMessageBean: the circle (game) of the user's latest circle post, the user's listed
     * accounts that a post may advertise, and the praise/comment counts an advert needs.
     */
    private static void lastUseCircle(Call c) {
        JsonObject user = c.requireUser();
        JsonObject last = null;
        for (JsonObject p : c.store().where("posts", "user", l(user, "id"))) {
            if (s(p, "game_id") != null && (last == null || s(p, "time", "").compareTo(s(last, "time", "")) > 0)) {
                last = p;
            }
        }
        JsonObject data = new JsonObject();
        JsonObject level = new JsonObject();
        level.addProperty("is_level", 0);
        data.add("userLevel", level);
        JsonObject game = last == null ? null : c.store().find("games", "id", s(last, "game_id"));
        if (game != null) {
            JsonObject circle = new JsonObject();
            circle.addProperty("id", s(game, "id"));
            circle.addProperty("gname", s(game, "title", ""));
            data.add("lastUseCircle", circle);
        }
        JsonArray ads = new JsonArray();
        for (JsonObject a : c.store().where("accounts", "owner", l(user, "id"))) {
            if ("on".equals(s(a, "state"))) {
                ads.add(s(a, "id"));
            }
        }
        data.add("allowPublishAdAccount", ads);
        JsonObject cond = new JsonObject();
        cond.addProperty("praise", "10");
        cond.addProperty("comment", "5");
        data.add("showAdCondition", cond);
        c.ok("", data);
    }

    /**
     * A new post: circleId (a game), noteType 1 moment (content, or pics) / 2 discussion (title of
     * 8-62 characters and content); haoId, when given, one of the user's own listed accounts.
     * pics are the uploaded addresses joined with "|". data is CircleReleaseBean {imgUrl, shareLink}.
     */
    private static void addNote(Call c) {
        JsonObject user = c.requireUser();
        if (i(user, "ban_say", 0) == 1) {
            c.fail("您已被禁言");
            return;
        }
        JsonObject game = c.store().find("games", "id", c.param("circleId"));
        if (game == null) {
            c.fail("请选择要发布的圈子");
            return;
        }
        String type = c.param("noteType", "1");
        String content = c.param("content", "");
        String title = c.param("title", "");
        String pics = c.param("pics", "");
        if ("2".equals(type) && (title.length() < 8 || title.length() > 62 || content.isEmpty())) {
            c.fail(content.isEmpty() ? "讨论内容不能为空" : "标题长度为8-62个字");
            return;
        }
        String video = c.param("video");
        if ("1".equals(type) && content.isEmpty() && pics.isEmpty() && video == null) {
            c.fail("动态内容不能为空");
            return;
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            c.fail("参数错误");
            return;
        }
        String haoId = c.param("haoId");
        if (haoId != null) {
            JsonObject acc = c.store().find("accounts", "id", haoId);
            if (acc == null || l(acc, "owner") != l(user, "id")) {
                c.fail("只能推广自己出租的账号");
                return;
            }
        }
        JsonObject post = new JsonObject();
        post.addProperty("user", l(user, "id"));
        post.addProperty("game_id", l(game, "id"));
        post.addProperty("note_type", type);
        post.addProperty("title", title);
        post.addProperty("content", content);
        JsonArray picArr = new JsonArray();
        for (String p : pics.isEmpty() ? new String[0] : pics.split("\\|")) {
            picArr.add(p);
        }
        post.add("pics", picArr);
        if (video != null) {
            post.addProperty("video", video);
        }
        if (haoId != null) {
            post.addProperty("hao_id", haoId);
        }
        post.addProperty("praise", 0);
        post.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("posts", post);
        JsonObject data = new JsonObject();
        data.addProperty("imgUrl", picArr.size() > 0 ? picArr.get(0).getAsString() : "");
        data.addProperty("shareLink", "https://www.rentapp.example/circle/note/" + s(post, "id") + ".html");
        c.ok("发布成功", data);
    }

    /** CirPostBean {noteInfo, comment, praiseInfo}; the view counts as one more reading (pv). */
    private static void noteDetail(Call c) {
        JsonObject viewer = c.user();
        JsonObject post = livePost(c, "noteId");
        if (post == null) {
            return;
        }
        post.addProperty("pv", i(post, "pv", 0) + 1);
        JsonObject data = new JsonObject();
        data.add("noteInfo", noteInfo(c.store(), post, viewer));
        JsonObject comment = new JsonObject();
        comment.addProperty("counts", commentsOf(c.store(), post).size());
        comment.add("lists", new JsonArray());
        data.add("comment", comment);
        JsonObject praiseInfo = new JsonObject();
        JsonArray praisers = new JsonArray();
        for (JsonObject p : c.store().where("praises", "target", s(post, "id"))) {
            if ("note".equals(s(p, "type"))) {
                JsonObject u = c.store().userById(l(p, "user"));
                JsonObject row = new JsonObject();
                row.addProperty("id", s(p, "id"));
                row.addProperty("uid", s(u, "id"));
                row.addProperty("jkx_userid", s(u, "userid", ""));
                row.addProperty("avatar", s(u, "head_img", ""));
                row.addProperty("type", "note");
                row.addProperty("add_time", s(p, "time", ""));
                row.addProperty("add_time_txt", s(p, "time", ""));
                praisers.add(row);
            }
        }
        praiseInfo.addProperty("counts", i(post, "praise", 0));
        praiseInfo.add("lists", praisers);
        data.add("praiseInfo", praiseInfo);
        c.ok("", data);
    }

    /** CirCommentsBean {lists}: one page (page, pageSize) of the post's comments, newest first. */
    private static void noteCommentList(Call c) {
        JsonObject viewer = c.user();
        JsonObject post = livePost(c, "noteId");
        if (post == null) {
            return;
        }
        JsonArray lists = new JsonArray();
        for (JsonObject cm : c.page(commentsOf(c.store(), post), 5)) {
            JsonObject u = c.store().userById(l(cm, "user"));
            JsonObject row = new JsonObject();
            row.addProperty("id", s(cm, "id"));
            row.addProperty("uid", s(u, "id"));
            row.addProperty("nickName", s(u, "nickname", ""));
            row.addProperty("avatar", s(u, "head_img", ""));
            row.addProperty("content", s(cm, "content", ""));
            row.addProperty("add_time_txt", s(cm, "time", ""));
            row.addProperty("praise_num", i(cm, "praise", 0));
            row.addProperty("isPraise", praised(c.store(), viewer, "comment", s(cm, "id")) ? 1 : 0);
            JsonObject parent = s(cm, "parent_id") == null ? null : c.store().find("comments", "id", s(cm, "parent_id"));
            if (parent != null) {
                JsonObject pu = c.store().userById(l(parent, "user"));
                JsonObject at = new JsonObject();
                at.addProperty("nickName", s(pu, "nickname", ""));
                at.addProperty("content", s(parent, "content", ""));
                row.add("at", at);
            }
            lists.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("lists", lists);
        c.ok("", data);
    }

    /**
     * infoId: the post, or with type 2 the news article; content (1-500 characters), commentId
     * (the comment replied to, optional).
     */
    private static void addComment(Call c) {
        JsonObject user = c.requireUser();
        if (i(user, "ban_say", 0) == 1) {
            c.fail("您已被禁言");
            return;
        }
        boolean news = "2".equals(c.param("type"));
        JsonObject target = news ? c.store().find("news", "id", c.param("infoId")) : livePost(c.store(), c.param("infoId"));
        if (target == null || i(target, "status", 1) != 1) {
            c.fail(news ? "该资讯不存在" : "该动态不存在或已被删除");
            return;
        }
        String field = news ? "info_id" : "post_id";
        String content = c.param("content");
        if (content == null || content.length() > 500) {
            c.fail(content == null ? "请输入你要评论的内容" : "评论不能超过500字");
            return;
        }
        String parentId = c.param("commentId");
        if (parentId != null && !s(target, "id").equals(s(c.store().find("comments", "id", parentId), field))) {
            c.fail("回复的评论不存在");
            return;
        }
        JsonObject row = comment(c.store(), user, field, target, content);
        if (parentId != null) {
            row.addProperty("parent_id", parentId);
        }
        if (!news && l(target, "user") != l(user, "id")) {
            notifyCircle(c.store(), l(target, "user"), 1, user, target, content);
        }
        c.ok("评论成功", null);
    }

    /** A new comments row of the user on target (a post: field post_id; news: info_id). */
    static JsonObject comment(Store store, JsonObject user, String field, JsonObject target, String content) {
        JsonObject row = new JsonObject();
        row.addProperty(field, l(target, "id"));
        row.addProperty("user", l(user, "id"));
        row.addProperty("content", content);
        row.addProperty("time", Store.timeText(Store.now()));
        return store.insert("comments", row);
    }

    /** A circle message (type 1 comment, 2 praise) for the post's author. */
    static void notifyCircle(Store store, long to, int type, JsonObject from, JsonObject post, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("user", to);
        m.addProperty("type", type);
        m.addProperty("from_uid", l(from, "id"));
        m.addProperty("nid", l(post, "id"));
        m.addProperty("content", text);
        m.addProperty("review", s(post, "title", ""));
        m.addProperty("read", 0);
        m.addProperty("time", Store.timeText(Store.now()));
        store.insert("circleMessages", m);
    }

    /** praiseInfoId, type note/comment, val 1 praise / 2 withdraw; status 2 when already in that state. */
    private static void praise(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        String id = c.param("praiseInfoId");
        JsonObject target = "note".equals(type) ? livePost(c.store(), id)
                : "comment".equals(type) && id != null ? c.store().find("comments", "id", id) : null;
        if (target == null) {
            c.fail("内容不存在或已被删除");
            return;
        }
        boolean on = "1".equals(c.param("val"));
        boolean already = praised(c.store(), user, type, id);
        if (on == already) {
            c.json(2, on ? "您已经赞过了" : "您还没有赞过", null);
            return;
        }
        if (on) {
            JsonObject p = new JsonObject();
            p.addProperty("user", l(user, "id"));
            p.addProperty("type", type);
            p.addProperty("target", id);
            p.addProperty("time", Store.timeText(Store.now()));
            c.store().insert("praises", p);
            if ("note".equals(type) && l(target, "user") != l(user, "id")) {
                notifyCircle(c.store(), l(target, "user"), 2, user, target, "赞了你的动态");
            }
        } else {
            c.store().table("praises").removeIf(p -> l(p, "user") == l(user, "id") && type.equals(s(p, "type")) && id.equals(s(p, "target")));
        }
        target.addProperty("praise", Math.max(0, i(target, "praise", 0) + (on ? 1 : -1)));
        c.ok(on ? "点赞成功" : "已取消点赞", null);
    }

    /** type 1 a new game, 2 a circle post, 3 a news article, 4 a rentable account (gid); val 1 collect / 0 remove. */
    private static void setCollect(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        if ("4".equals(type)) {
            setCollectAccount(c, user, "gid", "1".equals(c.param("val")));
            return;
        }
        String[] table = {"1", "newGames", "new_game_id", "2", "posts", "note_id", "3", "news", "info_id"};
        int k = java.util.Arrays.asList(table).indexOf(type);
        if (k < 0 || k % 3 != 0) {
            c.fail("参数错误");
            return;
        }
        JsonObject target = "2".equals(type) ? livePost(c.store(), c.param("gid")) : c.store().find(table[k + 1], "id", c.param("gid"));
        if (target == null || i(target, "status", 1) != 1) {
            c.fail("内容不存在或已被删除");
            return;
        }
        setCollected(c, user, "1".equals(c.param("val")), "collects", table[k + 2], new JsonPrimitive(l(target, "id")));
    }

    /**
     * An account's collect row carries account_id (as the seed's and RentEndpoints' isCollect read
     * it); the Collect tab removes several at once, their ids joined with commas. The video
     * player's 收藏 (Account/addCollect, delCollect) names its account actId.
     */
    private static void setCollectAccount(Call c, JsonObject user, String param, boolean on) {
        JsonPrimitive[] ids = collectIds(c, param, "accounts", "该账号不存在");
        if (ids != null) {
            setCollected(c, user, on, "collects", "account_id", ids);
        }
    }

    /** The ids of the rows of table that param names, joined with commas; null after the refusal missing when one is not there. */
    static JsonPrimitive[] collectIds(Call c, String param, String table, String missing) {
        List<JsonPrimitive> ids = new ArrayList<>();
        for (String id : c.param(param, "").split(",")) {
            JsonObject row = c.store().find(table, "id", id.trim());
            if (row == null) {
                c.fail(missing);
                return null;
            }
            ids.add(new JsonPrimitive(l(row, "id")));
        }
        return ids.toArray(new JsonPrimitive[0]);
    }

    /**
     * Collects (on: a row of table with the user, field = value and the time) or drops the user's
     * collects of the values; asking for the state one is already in is refused.
     */
    static void setCollected(Call c, JsonObject user, boolean on, String table, String field, JsonPrimitive... values) {
        for (JsonPrimitive value : values) {
            boolean was = false;
            for (JsonObject r : c.store().where(table, "user", l(user, "id"))) {
                was |= Store.same(r, field, value.getAsString());
            }
            if (on == was) {
                c.fail(on ? "您已收藏过了" : "您还没有收藏");
                return;
            }
        }
        for (JsonPrimitive value : values) {
            if (on) {
                JsonObject row = new JsonObject();
                row.addProperty("user", l(user, "id"));
                row.add(field, value);
                row.addProperty("time", Store.timeText(Store.now()));
                c.store().insert(table, row);
            } else {
                c.store().table(table).removeIf(r -> l(r, "user") == l(user, "id") && Store.same(r, field, value.getAsString()));
            }
        }
        c.ok(on ? "收藏成功" : "已取消收藏", null);
    }

    /** reportObjectId of type note (a post) or noteComment; a user reports each once. */
    private static void report(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        String id = c.param("reportObjectId");
        JsonObject target = "note".equals(type) ? livePost(c.store(), id)
                : "noteComment".equals(type) && id != null ? c.store().find("comments", "id", id) : null;
        if (target == null) {
            c.fail("内容不存在或已被删除");
            return;
        }
        for (JsonObject r : c.store().where("reports", "user", l(user, "id"))) {
            if (type.equals(s(r, "type")) && id.equals(s(r, "target"))) {
                c.fail("您已举报过了");
                return;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("user", l(user, "id"));
        r.addProperty("type", type);
        r.addProperty("target", id);
        r.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("reports", r);
        c.ok("举报成功", "举报成功");
    }

    /**
     * CircleForDetailBean of noteId: noteInfo is the post forwarded (a forward's own source), and
     * forwarding {title, uids} the chain of a forward: "//@author：its text" and the authors' ids.
     */
    private static void forwardingNote(Call c) {
        JsonObject viewer = c.requireUser();
        JsonObject post = livePost(c, "noteId");
        if (post == null) {
            return;
        }
        JsonObject source = livePost(c.store(), s(post, "source_id"));
        JsonObject forwarding = new JsonObject();
        forwarding.addProperty("title", source == null ? ""
                : "//@" + s(c.store().userById(l(post, "user")), "nickname", "") + "：" + s(post, "content", ""));
        String uids = s(post, "forward_uids", "");
        forwarding.addProperty("uids", source == null ? "" : s(post, "user") + (uids.isEmpty() ? "" : "," + uids));
        JsonObject data = new JsonObject();
        data.add("noteInfo", noteInfo(c.store(), source == null ? post : source, viewer));
        data.add("forwarding", forwarding);
        c.ok("", data);
    }

    /**
     * Forwards forwarding_note_id as a new post of the user with forwarding_title (up to 120
     * characters) and forwarding_uids; is_comment 1 also comments the title on the post.
     */
    private static void addForwarding(Call c) {
        JsonObject user = c.requireUser();
        JsonObject source = livePost(c, "forwarding_note_id");
        if (source == null) {
            return;
        }
        String title = c.param("forwarding_title", "");
        if (i(user, "ban_say", 0) == 1 || title.length() > 120) {
            c.fail(title.length() > 120 ? "最多输入120字" : "您已被禁言");
            return;
        }
        JsonObject post = new JsonObject();
        post.addProperty("user", l(user, "id"));
        post.add("game_id", source.get("game_id"));
        post.addProperty("note_type", s(source, "note_type", "1"));
        post.addProperty("content", title);
        post.addProperty("source_id", l(source, "id"));
        post.addProperty("forward_uids", c.param("forwarding_uids", ""));
        post.addProperty("praise", 0);
        post.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("posts", post);
        source.addProperty("forward", i(source, "forward", 0) + 1);
        if ("1".equals(c.param("is_comment")) && !title.isEmpty()) {
            comment(c.store(), user, "post_id", source, title);
        }
        c.ok("转发成功", null);
    }

    /** The user's own live post noteId, or null after answering why not. */
    private static JsonObject ownPost(Call c, JsonObject user) {
        JsonObject post = livePost(c, "noteId");
        if (post != null && l(post, "user") != l(user, "id")) {
            c.fail("只能操作自己的帖子");
            return null;
        }
        return post;
    }

    /** Deletes the user's own post noteId. */
    private static void delNote(Call c) {
        JsonObject post = ownPost(c, c.requireUser());
        if (post != null) {
            post.addProperty("deleted", 1);
            c.ok("删除成功", "删除成功");
        }
    }

    /** Pins (val 1) or unpins (val 0) the user's own post noteId on the profile. */
    private static void stickNote(Call c) {
        JsonObject post = ownPost(c, c.requireUser());
        if (post != null) {
            boolean on = "1".equals(c.param("val"));
            post.addProperty("is_top", on ? "1" : "0");
            c.ok(on ? "置顶成功" : "已取消置顶", on ? "置顶成功" : "已取消置顶");
        }
    }

    // ---- profiles -----------------------------------------------------------------------

    /** The user viewUid, or null after answering there is none. */
    private static JsonObject viewed(Call c) {
        JsonObject u = c.store().userById(c.intParam("viewUid", 0));
        if (u == null || i(u, "status", 1) == 0) {
            c.fail("用户不存在");
            return null;
        }
        return u;
    }

    /**
     * CirUserCenterBean of viewUid: info (counts, follow state, age and constellation from the
     * birthday, joined circles) and a page of the user's posts, pinned ones first.
     */
    private static void personalPage(Call c) {
        JsonObject viewer = c.user();
        JsonObject u = viewed(c);
        if (u == null) {
            return;
        }
        long id = l(u, "id");
        List<JsonObject> posts = postsWhere(c.store(), p -> l(p, "user") == id);
        posts.sort((a, b) -> i(b, "is_top", 0) - i(a, "is_top", 0));
        int praise = 0;
        for (JsonObject p : posts) {
            praise += i(p, "praise", 0);
        }
        int rent = 0;
        for (JsonObject a : c.store().where("accounts", "owner", id)) {
            rent += "on".equals(s(a, "state")) ? 1 : 0;
        }
        JsonObject info = circleUser(c.store(), u, viewer);
        info.addProperty("uid", s(u, "id"));
        info.addProperty("nickName", s(u, "nickname", ""));
        info.addProperty("jkx_userid", s(u, "userid", ""));
        info.addProperty("jkx_ll", s(u, "head_img", ""));
        info.addProperty("is_follow", String.valueOf(followState(c.store(), viewer, id)));
        info.addProperty("sex", s(u, "sex", ""));
        info.addProperty("addtime", s(u, "reg_time", ""));
        String birthday = s(u, "birthday", "");
        if (birthday.length() == 10) {
            int month = Integer.parseInt(birthday.substring(5, 7));
            int day = Integer.parseInt(birthday.substring(8));
            int sign = day < new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22}[month - 1] ? month - 1 : month;
            info.addProperty("constellation", "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯".substring(sign * 2, sign * 2 + 2) + "座");
            String today = Store.today();
            info.addProperty("age", Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4))
                    - (today.substring(5).compareTo(birthday.substring(5)) < 0 ? 1 : 0));
        }
        info.addProperty("fans_num", String.valueOf(c.store().where("follows", "follow_user", id).size()));
        info.addProperty("follow_num", String.valueOf(c.store().where("follows", "user", id).size()));
        info.addProperty("note_num", String.valueOf(posts.size()));
        info.addProperty("praise_num", praise);
        info.addProperty("is_rent", rent);
        info.add("joined_circle", circles(c.store(), u, true));
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("notes", notePage(c, posts, viewer));
        c.ok("", data);
    }

    /** FansBean of viewUid: type 1 its fans, 2 the users it follows, newest first, with the viewer's follow state of each. */
    private static void fansList(Call c) {
        JsonObject viewer = c.user();
        JsonObject u = viewed(c);
        if (u == null) {
            return;
        }
        boolean fans = !"2".equals(c.param("type"));
        List<JsonObject> rows = c.store().where("follows", fans ? "follow_user" : "user", l(u, "id"));
        rows.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray lists = new JsonArray();
        for (JsonObject f : c.page(rows, 10)) {
            JsonObject other = c.store().userById(l(f, fans ? "user" : "follow_user"));
            JsonObject row = new JsonObject();
            row.addProperty("uid", s(other, "id"));
            row.addProperty("userid", s(other, "userid", ""));
            row.addProperty("nickName", s(other, "nickname", ""));
            row.addProperty("userAvatar", s(other, "head_img", ""));
            row.addProperty("followRelation", followState(c.store(), viewer, l(other, "id")));
            lists.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("lists", lists);
        c.ok("", data);
    }

    /** A circle profile's 出租 tab (accountRentList with uid): a page of uid's accounts on the shelf, as the rent lists show them. */
    static void listedAccounts(Call c) {
        JsonArray list = new JsonArray();
        List<JsonObject> on = c.store().where("accounts", "owner", c.param("uid"));
        on.removeIf(a -> !"on".equals(s(a, "state")));
        for (JsonObject a : c.page(on, 10)) {
            JsonObject row = RentEndpoints.listBean(c.store(), a);
            row.addProperty("gid", s(a, "game_id"));
            row.addProperty("yx", "android");
            list.add(row);
        }
        c.ok("", list);
    }

    /** The user's signature, personalized_signature (up to 30 characters). */
    private static void editInfo(Call c) {
        JsonObject user = c.requireUser();
        String sign = c.param("personalized_signature");
        if (sign == null || sign.length() > 30) {
            c.fail(sign == null ? "请输入要编辑的个性签名" : "个性签名不能超过30字");
            return;
        }
        user.addProperty("signature", sign);
        c.ok("修改成功", null);
    }

    /** followUid; data is the state the screens read: 1 followed, 2 each other, 0 none. */
    private static void follow(Call c, boolean on) {
        JsonObject user = c.requireUser();
        JsonObject other = c.store().userById(c.intParam("followUid", 0));
        if (other == null || l(other, "id") == l(user, "id")) {
            c.fail(other == null ? "用户不存在" : "不能关注自己");
            return;
        }
        long me = l(user, "id");
        long them = l(other, "id");
        if (on == follows(c.store(), me, them)) {
            c.fail(on ? "您已关注该用户" : "您未关注该用户");
            return;
        }
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("user", me);
            f.addProperty("follow_user", them);
            f.addProperty("time", Store.timeText(Store.now()));
            c.store().insert("follows", f);
        } else {
            c.store().table("follows").removeIf(f -> l(f, "user") == me && l(f, "follow_user") == them);
        }
        c.ok(on ? "关注成功" : "已取消关注", String.valueOf(followState(c.store(), user, them)));
    }

    // ---- buying an account outright ----------------------------------------------------

    static JsonObject saleOnOffer(Store store, String id) {
        JsonObject sale = id == null ? null : store.find("saleAccounts", "id", id);
        return sale != null && "on".equals(s(sale, "state")) ? sale : null;
    }

    /** The official outlet (an offer of buybackTypes) of that id, or null. */
    static JsonObject outlet(Store store, String id) {
        for (JsonObject type : store.table("buybackTypes")) {
            for (com.google.gson.JsonElement e : Store.array(type, "outlets")) {
                if (s(e.getAsJsonObject(), "id", "").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * What is bought (param idParam): type 1 a sale on offer, type 2 an official outlet with quota
     * left; null after the refusal.
     */
    private static JsonObject goods(Call c, String idParam) {
        JsonObject g = "2".equals(c.param("type")) ? outlet(c.store(), c.param(idParam)) : saleOnOffer(c.store(), c.param(idParam));
        if (g == null || "2".equals(c.param("type")) && i(g, "quota", 0) <= 0) {
            c.fail("该账号已下架或已售出");
            return null;
        }
        return g;
    }

    /**
     * KefuBean for the sale id (type 1) or official outlet id (type 2): the trade agents with their
     * fee, the payment ways (fk_way 1 quick deal, 3 pay after delivery) and paypwd 1 when the buyer
     * must enter the pay password (a user with one set), 0 otherwise.
     */
    private static void saleChooseKf(Call c) {
        JsonObject user = c.requireUser();
        JsonObject sale = goods(c, "id");
        if (sale == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", s(sale, "id"));
        data.addProperty("pn", s(sale, "title", ""));
        data.addProperty("paypwd", s(user, "pay_password") != null ? 1 : 0);
        JsonArray ways = new JsonArray();
        for (com.google.gson.JsonElement w : Store.array(c.store().block("saleConfig"), "fkWays")) {
            ways.add(w);
        }
        data.add("fk_way", ways);
        JsonArray kf = new JsonArray();
        for (JsonObject k : c.store().table("tradeAgents")) {
            kf.add(k.deepCopy());
        }
        data.add("kf", kf);
        c.ok("", data);
    }

    /**
     * Places the order: actid (on offer, not the buyer's own; type 2 an outlet, whose quota
     * drops), kfid (an agent), fkway (one of the payment ways), phone (11 digits), qq, password
     * (the pay password, when one is set). The price plus the agent's fee is taken from the
     * balance; data is the new order id.
     */
    private static void saleOrderAdd(Call c) {
        JsonObject user = c.requireUser();
        Store store = c.store();
        JsonObject sale = goods(c, "actid");
        if (sale == null) {
            return;
        }
        boolean official = "2".equals(c.param("type"));
        if (!official && l(sale, "seller") == l(user, "id")) {
            c.fail("不能购买自己出售的账号");
            return;
        }
        JsonObject agent = store.find("tradeAgents", "id", c.param("kfid"));
        if (agent == null) {
            c.fail("请选择您的专属在线客服");
            return;
        }
        boolean wayOk = false;
        for (com.google.gson.JsonElement w : Store.array(store.block("saleConfig"), "fkWays")) {
            wayOk |= s(w.getAsJsonObject(), "id", "").equals(c.param("fkway"));
        }
        if (!wayOk) {
            c.fail("请选择付款方式");
            return;
        }
        if (!AccountEndpoints.isPhone(c.param("phone", "")) || c.param("qq") == null) {
            c.fail("请填写正确的手机号和QQ");
            return;
        }
        if (s(user, "pay_password") != null && !s(user, "pay_password").equals(c.param("password"))) {
            c.fail("支付密码错误");
            return;
        }
        java.math.BigDecimal total = Store.money(sale, official ? "money" : "price").add(Store.money(agent, "tradeserverfee"));
        java.math.BigDecimal balance = Store.money(user, "money");
        if (balance.compareTo(total) < 0) {
            c.fail("您可用余额不足，为" + balance.toPlainString() + "元");
            return;
        }
        java.math.BigDecimal left = balance.subtract(total);
        user.addProperty("money", left.toPlainString());
        if (official) {
            sale.addProperty("quota", i(sale, "quota", 0) - 1);
        } else {
            sale.addProperty("state", "sold");
        }
        JsonObject order = new JsonObject();
        order.addProperty("buyer", l(user, "id"));
        order.addProperty("seller", l(sale, "seller"));
        order.addProperty("type", official ? 2 : 1);
        order.addProperty("sale_id", s(sale, "id"));
        order.addProperty("kfid", s(agent, "id"));
        order.addProperty("fkway", c.intParam("fkway", 1));
        order.addProperty("money", total.toPlainString());
        order.addProperty("phone", c.param("phone"));
        order.addProperty("qq", c.param("qq"));
        order.addProperty("state", "paid");
        order.addProperty("time", Store.timeText(Store.now()));
        store.insert("buyOrders", order);
        store.moneyRecord(user, "buy", total.negate(), left, "买号 " + s(sale, "title", ""));
        c.ok("下单成功", s(order, "id"));
    }

    /** A sale's place (StartEndpoints.specialRent of its game, zone and server) with its own title. */
    private static JsonObject salePlace(Store store, JsonObject sale) {
        JsonObject a = sale.deepCopy();
        a.remove("id");
        return StartEndpoints.specialRent(store, a);
    }

    /**
     * SaleBean rows of the sales on offer: game, zone, serv, keyWords in the title, pmin/pmax;
     * ot tim newest first, prc by price (ov 1 highest first, 2 lowest first); paged by p/listSize.
     */
    private static void saleSearch(Call c) {
        Store store = c.store();
        java.math.BigDecimal min = new java.math.BigDecimal(c.param("pmin", "0"));
        java.math.BigDecimal max = new java.math.BigDecimal(c.param("pmax", String.valueOf(Integer.MAX_VALUE)));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject sale : store.table("saleAccounts")) {
            java.math.BigDecimal price = Store.money(sale, "price");
            if ("on".equals(s(sale, "state")) && matches(c, "game", sale, "game_id") && matches(c, "zone", sale, "zone_id")
                    && matches(c, "serv", sale, "server_id") && s(sale, "title", "").contains(c.param("keyWords", ""))
                    && price.compareTo(min) >= 0 && price.compareTo(max) <= 0) {
                hits.add(sale);
            }
        }
        java.util.Comparator<JsonObject> order = "prc".equals(c.param("ot"))
                ? java.util.Comparator.comparing((JsonObject x) -> Store.money(x, "price"))
                : java.util.Comparator.comparing((JsonObject x) -> s(x, "time", ""));
        hits.sort("prc".equals(c.param("ot")) && c.intParam("ov", 0) == 2 ? order : order.reversed());
        JsonArray out = new JsonArray();
        for (JsonObject sale : Call.page(hits, c.intParam("p", 1), c.intParam("listSize", 10))) {
            JsonObject place = salePlace(store, sale);
            JsonObject row = new JsonObject();
            row.addProperty("id", l(sale, "id"));
            row.addProperty("pn", s(sale, "title", ""));
            row.addProperty("sale_amount", Store.money(sale, "price").toPlainString());
            row.addProperty("game_id", s(sale, "game_id"));
            row.addProperty("zone_id", s(sale, "zone_id"));
            row.addProperty("server_id", s(sale, "server_id"));
            row.addProperty("gameName", s(place, "game_name"));
            row.addProperty("zoneName", s(place, "zone_name"));
            row.addProperty("serverName", s(place, "server_name"));
            row.addProperty("pic_url", s(place, "game_img_url"));
            row.addProperty("sale_add_time", s(sale, "time", ""));
            row.addProperty("yx", "android");
            out.add(row);
        }
        // is_outlet 1: the platform sells accounts of this game itself (official outlets with quota).
        JsonObject extra = new JsonObject();
        extra.addProperty("is_outlet", 0);
        for (JsonObject type : store.where("buybackTypes", "gameid", c.param("game", ""))) {
            for (com.google.gson.JsonElement e : Store.array(type, "outlets")) {
                extra.addProperty("is_outlet", i(e.getAsJsonObject(), "quota", 0) > 0 ? 1 : i(extra, "is_outlet", 0));
            }
        }
        c.json(200, 1, "", out, extra);
    }

    private static boolean matches(Call c, String param, JsonObject row, String field) {
        return c.param(param) == null || c.param(param).equals(s(row, field));
    }

    /** SaleDetail of a sale on offer (actid). */
    private static void saleDetail(Call c) {
        JsonObject sale = saleOnOffer(c.store(), c.param("actid"));
        if (sale == null) {
            c.fail("该账号已下架或已售出");
            return;
        }
        JsonObject place = salePlace(c.store(), sale);
        JsonObject d = new JsonObject();
        d.addProperty("id", s(sale, "id"));
        d.addProperty("gid", s(sale, "game_id"));
        d.addProperty("userid", s(sale, "seller"));
        d.addProperty("pn", s(sale, "title", ""));
        d.addProperty("sale_amount", Store.money(sale, "price").toPlainString());
        d.addProperty("sale_add_time", s(sale, "time", ""));
        d.addProperty("game_name", s(place, "game_name"));
        d.addProperty("game_zone_name", s(place, "zone_name"));
        d.addProperty("game_server_name", s(place, "server_name"));
        d.addProperty("game_imgurl", s(place, "game_img_url"));
        d.addProperty("actDetailView", "");
        d.addProperty("sale_status", s(sale, "state"));
        d.addProperty("jsm", s(sale, "role", ""));
        d.addProperty("level", s(sale, "level", ""));
        d.addProperty("yx", s(sale, "heroes", ""));
        d.addProperty("pf", s(sale, "skins", ""));
        d.addProperty("duanwei", s(sale, "rank", ""));
        d.addProperty("dwk", s(sale, "rank_frame", ""));
        d.addProperty("idcard_status", i(sale.getAsJsonObject("saleSafety"), "idcards", 0));
        JsonArray ways = new JsonArray();
        for (com.google.gson.JsonElement w : Store.array(c.store().block("saleConfig"), "fkWays")) {
            ways.add(s(w.getAsJsonObject(), "title"));
        }
        d.add("sale_fk_way", ways);
        c.ok("", d);
    }

    /** The buyer's orders of a state (orderStatus all, or a zt), what OrderBean and OrderDetail.OrderBean share. */
    private static JsonObject buyOrderRow(Store store, JsonObject o) {
        boolean official = i(o, "type", 1) == 2;
        JsonObject goods = official ? outlet(store, s(o, "sale_id")) : store.find("saleAccounts", "id", s(o, "sale_id"));
        // An outlet's place is its type's game: which account (role, zone) it is shows once handed over.
        JsonObject where = goods;
        if (official) {
            where = new JsonObject();
            for (JsonObject type : store.table("buybackTypes")) {
                if (Store.array(type, "outlets").contains(goods)) {
                    where.addProperty("game_id", s(type, "gameid"));
                }
            }
        }
        JsonObject place = salePlace(store, where);
        int zt = "done".equals(s(o, "state")) ? 2 : "cancelled".equals(s(o, "state")) ? 6 : 1;
        JsonObject row = new JsonObject();
        row.addProperty("id", s(o, "id"));
        row.addProperty("userid", s(o, "buyer"));
        row.addProperty("hid", s(o, "sale_id"));
        row.addProperty("haoid", s(o, "sale_id"));
        row.addProperty("type", official ? "1" : "0");
        row.addProperty("pn", s(goods, "title", ""));
        row.addProperty("jsm", s(goods, "role", ""));
        row.addProperty("dw", s(goods, "rank", ""));
        row.addProperty("dwk", s(goods, "rank_frame", ""));
        row.addProperty("pf", s(goods, "skins", ""));
        row.addProperty("salemoney", s(o, "money"));
        row.addProperty("stime", s(o, "time"));
        row.addProperty("imgurl", s(place, "game_img_url", ""));
        row.addProperty("game_name", s(place, "game_name", ""));
        row.addProperty("yxqu", s(place, "zone_name", ""));
        row.addProperty("game_server_name", s(place, "server_name", ""));
        row.addProperty("yx", s(goods, "heroes", ""));
        row.addProperty("zt", zt);
        row.addProperty("zt_str", zt == 1 ? "已支付" : zt == 2 ? "已完成" : "已取消");
        row.addProperty("kfid", s(o, "kfid"));
        row.addProperty("kfqq", s(store.find("tradeAgents", "id", s(o, "kfid")), "conqq", ""));
        row.addProperty("fkway", s(o, "fkway"));
        row.addProperty("payway_str", "余额支付");
        row.addProperty("phone", s(o, "phone"));
        row.addProperty("qq", s(o, "qq"));
        return row;
    }

    /** OrderBean rows of the user's purchases (type 1), orderStatus all or one zt, newest first, paged. */
    private static void buyOrderList(Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.store().where("buyOrders", "buyer", l(user, "id"))) {
            JsonObject row = buyOrderRow(c.store(), o);
            if ("all".equals(c.param("orderStatus", "all")) || c.param("orderStatus").equals(s(row, "zt"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> s(b, "stime", "").compareTo(s(a, "stime", "")));
        JsonArray out = new JsonArray();
        c.page(rows, 10).forEach(out::add);
        c.ok("", out);
    }

    /**
     * OrderDetail of one of the user's purchases (id): the order, its agent and status (a finished
     * order has passed all three steps, 3); a sale's safety check and account (saleSafety, haoInfo)
     * and whether its seller is real-named (saler).
     */
    private static void buyOrderDetail(Call c) {
        JsonObject user = c.requireUser();
        JsonObject o = c.store().find("buyOrders", "id", c.param("id"));
        if (o == null || l(o, "buyer") != l(user, "id")) {
            c.fail("订单不存在");
            return;
        }
        JsonObject order = buyOrderRow(c.store(), o);
        JsonObject d = new JsonObject();
        d.add("order", order);
        d.add("kfInfo", c.store().find("tradeAgents", "id", s(o, "kfid")));
        int zt = i(order, "zt", 1);
        d.addProperty("status", zt == 2 ? 3 : zt);
        JsonObject sale = i(o, "type", 1) == 2 ? null : c.store().find("saleAccounts", "id", s(o, "sale_id"));
        if (sale != null) {
            d.add("saleSafety", sale.get("saleSafety"));
            d.add("haoInfo", sale.get("haoInfo"));
            JsonObject saler = new JsonObject();
            saler.addProperty("jkx_authname", AccountEndpoints.realNamed(c.store().userById(l(sale, "seller"))) ? 1 : 0);
            d.add("saler", saler);
        }
        c.ok("", d);
    }

    // ---- private letters ---------------------------------------------------------------

    static boolean between(JsonObject letter, long a, long b) {
        return l(letter, "from") == a && l(letter, "to") == b || l(letter, "from") == b && l(letter, "to") == a;
    }

    static JsonObject letterRow(Store store, JsonObject letter) {
        JsonObject from = store.userById(l(letter, "from"));
        JsonObject to = store.userById(l(letter, "to"));
        JsonObject row = new JsonObject();
        row.addProperty("pm_id", s(letter, "id"));
        row.addProperty("send_time", s(letter, "time", ""));
        row.addProperty("from_uid", s(letter, "from"));
        row.addProperty("from_uid_avatar", s(from, "head_img", ""));
        row.addProperty("to_uid", s(letter, "to"));
        row.addProperty("to_uid_avatar", s(to, "head_img", ""));
        row.addProperty("pm_content", s(letter, "content", ""));
        row.addProperty("pm_status", 1);
        return row;
    }

    /** PersonLetterBean: the letters between the user and viewUid that the user has not cleared, newest first. */
    private static void letterList(Call c) {
        JsonObject user = c.requireUser();
        long me = l(user, "id");
        long other = c.intParam("viewUid", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : c.store().table("letters")) {
            if (between(m, me, other) && !Store.array(m, "cleared_by").toString().contains("\"" + me + "\"")) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> s(b, "time", "").compareTo(s(a, "time", "")));
        JsonArray lists = new JsonArray();
        for (JsonObject m : c.page(mine, 10)) {
            lists.add(letterRow(c.store(), m));
            if (l(m, "to") == me) {
                m.addProperty("read", 1);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("counts", mine.size());
        data.add("lists", lists);
        c.ok("", data);
    }

    /**
     * toUid, msgContent (1-300 characters). Refused when the receiver takes no letters from
     * strangers (is_receive_pm 0) and does not follow the sender. data: PersonLetterBean of the new letter.
     */
    private static void sendLetter(Call c) {
        JsonObject user = c.requireUser();
        JsonObject to = c.store().userById(c.intParam("toUid", 0));
        String text = c.param("msgContent");
        if (to == null || l(to, "id") == l(user, "id")) {
            c.fail(to == null ? "该用户不能接受私信" : "不能私信自己");
            return;
        }
        if (i(user, "ban_say", 0) == 1) {
            c.fail("您已被禁言");
            return;
        }
        if (text == null || text.length() > 300) {
            c.fail(text == null ? "请输入私信内容" : "私信不能超过300字");
            return;
        }
        if (i(to, "is_receive_pm", 1) == 0 && !follows(c.store(), l(to, "id"), l(user, "id"))) {
            c.fail("对方设置了不接收陌生人私信");
            return;
        }
        JsonObject letter = new JsonObject();
        letter.addProperty("from", l(user, "id"));
        letter.addProperty("to", l(to, "id"));
        letter.addProperty("content", text);
        letter.addProperty("read", 0);
        letter.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("letters", letter);
        JsonObject data = new JsonObject();
        data.addProperty("counts", 1);
        JsonArray lists = new JsonArray();
        lists.add(letterRow(c.store(), letter));
        data.add("lists", lists);
        c.ok("发送成功", data);
    }

    /** data "1" when the user takes letters from strangers, "0" when not (the screen then offers the setting). */
    private static void receivesLetters(Call c) {
        JsonObject user = c.requireUser();
        c.ok("", String.valueOf(i(user, "is_receive_pm", 1)));
    }

    /** Clears the conversation with viewUid for the user only. */
    private static void clearLetters(Call c) {
        JsonObject user = c.requireUser();
        long me = l(user, "id");
        long other = c.intParam("viewUid", 0);
        int n = 0;
        for (JsonObject m : c.store().table("letters")) {
            if (between(m, me, other)) {
                JsonArray by = Store.array(m, "cleared_by");
                by.add(String.valueOf(me));
                m.add("cleared_by", by);
                n++;
            }
        }
        if (n == 0) {
            c.fail("暂无私信");
            return;
        }
        c.ok("已清空", null);
    }

    // ---- customer service --------------------------------------------------------------

    /**
     * The customer-service page for this user: data {kf: config.im.web_domain with the user's IM
     * token (made on first use), the caller's system (3 the app) and the user id}.
     */
    private static void customerServiceUrl(Call c) {
        JsonObject user = c.requireUser();
        AccountEndpoints.im(c.store(), user);
        JsonObject conf = c.store().config().has("im") ? c.store().config().getAsJsonObject("im") : new JsonObject();
        String base = s(conf, "web_domain", "");
        if (base.isEmpty()) {
            c.fail("客服暂不可用");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("kf", base + "?im_token=" + s(user, "im_token") + "&system=" + c.param("system", "3")
                + "&uid=" + s(user, "id"));
        c.ok("", data);
    }

    // ---- selling an account to the platform --------------------------------------------

    /** Zone and server of a game, or null when they do not belong to it. */
    static JsonObject[] zoneAndServer(Store store, String gameId, String zoneId, String serverId) {
        JsonObject game = store.find("games", "id", gameId);
        for (com.google.gson.JsonElement z : Store.array(game, "zones")) {
            if (s(z.getAsJsonObject(), "id", "").equals(zoneId)) {
                for (com.google.gson.JsonElement sv : Store.array(z.getAsJsonObject(), "servers")) {
                    if (s(sv.getAsJsonObject(), "id", "").equals(serverId)) {
                        return new JsonObject[]{game, z.getAsJsonObject(), sv.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** OfficalSellBean.Outlets1Entity (and OutletBean) of one buyback offer for a zone and server. */
    static JsonObject outletOf(JsonObject type, JsonObject outlet, JsonObject[] where) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(outlet, "id"));
        o.addProperty("typeid", s(type, "id"));
        o.addProperty("gid", s(where[0], "id"));
        o.addProperty("gname", s(where[0], "title"));
        o.addProperty("pid", s(where[1], "id"));
        o.addProperty("pname", s(where[1], "name"));
        o.addProperty("sid", s(where[2], "id"));
        o.addProperty("sname", s(where[2], "name"));
        o.addProperty("money", s(outlet, "money"));
        o.addProperty("isover", i(outlet, "quota", 1) > 0 ? 0 : 1);
        o.addProperty("showtitle", s(outlet, "title"));
        o.addProperty("titlehref", "");
        return o;
    }

    /** The platform's buyback offers for gameid's zone pid and server sid (OfficalSellBean rows). */
    private static void buybackTypes(Call c) {
        JsonObject[] where = zoneAndServer(c.store(), c.param("gameid"), c.param("pid"), c.param("sid"));
        if (where == null) {
            c.fail("请选择正确的区服");
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonObject type : c.store().where("buybackTypes", "gameid", s(where[0], "id"))) {
            JsonArray outlets = Store.array(type, "outlets");
            if (outlets.size() == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s(type, "id"));
            row.addProperty("gameid", s(where[0], "id"));
            row.addProperty("gtitle", s(where[0], "title"));
            row.addProperty("type_title", s(type, "type_title", ""));
            row.addProperty("img_url", s(type, "img_url", ""));
            row.addProperty("outlet_title", s(outlets.get(0).getAsJsonObject(), "title"));
            JsonArray son = new JsonArray();
            for (com.google.gson.JsonElement e : outlets) {
                JsonObject sn = new JsonObject();
                sn.addProperty("id", s(e.getAsJsonObject(), "id"));
                sn.addProperty("pid", s(type, "id"));
                sn.addProperty("outlet_title", s(e.getAsJsonObject(), "title"));
                son.add(sn);
            }
            row.add("son", son);
            row.add("outlets1", outletOf(type, outlets.get(0).getAsJsonObject(), where));
            out.add(row);
        }
        c.ok("", out);
    }

    /** One offer (typeid, outletid) for gameid/zoneid/serverid: OutletBean. */
    private static void buybackOutlet(Call c) {
        JsonObject[] where = zoneAndServer(c.store(), c.param("gameid"), c.param("zoneid"), c.param("serverid"));
        JsonObject type = c.store().find("buybackTypes", "id", c.param("typeid"));
        if (where == null || type == null || !s(type, "gameid", "").equals(s(where[0], "id"))) {
            c.fail("该回收类型不存在");
            return;
        }
        for (com.google.gson.JsonElement e : Store.array(type, "outlets")) {
            if (s(e.getAsJsonObject(), "id", "").equals(c.param("outletid"))) {
                c.ok("", outletOf(type, e.getAsJsonObject(), where));
                return;
            }
        }
        c.fail("该回收类型不存在");
    }

    // ---- push ---------------------------------------------------------------------------

    /** The user tapped the push numbered sendno: one row of pushClicks per tap. */
    private static void pushClick(Call c) {
        JsonObject user = c.requireUser();
        String sendno = c.param("sendno");
        if (sendno == null) {
            c.fail("参数错误");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("user", l(user, "id"));
        row.addProperty("sendno", sendno);
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("pushClicks", row);
        c.ok("", null);
    }

    /**
     * PushRedPacketBean {hb_list}: the red packets that the push numbered sendno grants (its
     * redPackets in sentPushes), given to the user the first time only; later calls list none.
     */
    private static void pushRedPackets(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String sendno = c.param("sendno", "");
        boolean given = false;
        for (JsonObject hb : store.where("redPackets", "user", l(user, "id"))) {
            given |= Store.same(hb, "sendno", sendno);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : given ? new JsonArray() : Store.array(store.find("sentPushes", "sendno", sendno), "redPackets")) {
            JsonObject gift = e.getAsJsonObject();
            JsonObject hb = store.giveRedPacket(l(user, "id"), s(gift, "title", "推送红包"), s(gift, "money", "0"), s(gift, "min_use", "0"),
                    Store.now() + i(gift, "days", 7) * 86400000L);
            hb.addProperty("sendno", sendno);
            JsonObject row = new JsonObject();
            row.addProperty("money", s(hb, "money"));
            row.addProperty("rent_fee", s(hb, "min_use"));
            row.addProperty("memo", "满" + s(hb, "min_use") + "元可用");
            row.addProperty("outtime", s(hb, "expire"));
            row.addProperty("type_str", "平台红包");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("hb_list", list);
        c.ok("", data);
    }

    // ---- help centre -------------------------------------------------------------------

    /**
     * A bug report: bugClass (a cateId of bugClasses) and bugType (one of its typeIds), bugTitle,
     * bugRemark, bugPhone (11 digits), bugQQ, bugImgurl (uploaded pictures, "|"-separated), source.
     */
    private static void bugSubmit(Call c) {
        JsonObject user = c.requireUser();
        JsonObject cate = c.store().find("bugClasses", "cateId", c.param("bugClass", ""));
        boolean typed = false;
        for (JsonElement t : Store.array(cate, "typeList")) {
            typed |= s(t.getAsJsonObject(), "typeId", "").equals(c.param("bugType", ""));
        }
        if (!typed) {
            c.fail("请选择问题类型");
            return;
        }
        if (c.param("bugRemark") == null || !AccountEndpoints.isPhone(c.param("bugPhone", ""))
                || !c.param("bugQQ", "").matches("[1-9][0-9]{4,10}")) {
            c.fail("请填写问题描述、正确的手机号和QQ");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("user", l(user, "id"));
        for (String k : new String[]{"bugClass", "bugType", "bugTitle", "bugRemark", "bugPhone", "bugQQ", "bugImgurl", "source"}) {
            row.addProperty(k, c.param(k, ""));
        }
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("bugReports", row);
        c.ok("提交成功，感谢您的反馈", null);
    }

    /**
     * A suggestion: type (1 renting, 4 merchants, 5 the app, 6 other), bt title, ly text (up to
     * 500 characters), userPhone (11 digits), qq. At most config.proposalsPerDay a day per user.
     */
    private static void leaveMessage(Call c) {
        JsonObject user = c.requireUser();
        String type = c.param("type", "");
        String text = c.param("ly");
        String phone = c.param("userPhone", "");
        String qq = c.param("qq", "");
        if (!java.util.Arrays.asList("1", "4", "5", "6").contains(type)) {
            c.fail("请选择建议类型");
            return;
        }
        if (text == null || text.length() > 500) {
            c.fail(text == null ? "请输入建议内容！" : "建议内容不能超过500字");
            return;
        }
        if (!AccountEndpoints.isPhone(phone)) {
            c.fail("请输入正确的手机号");
            return;
        }
        if (!qq.matches("[1-9][0-9]{4,9}")) {
            c.fail("请输入正确的QQ号");
            return;
        }
        int today = 0;
        for (JsonObject p : c.store().where("proposals", "user", l(user, "id"))) {
            today += s(p, "time", "").startsWith(Store.today()) ? 1 : 0;
        }
        if (today >= i(c.store().config(), "proposalsPerDay", 5)) {
            c.fail("今日提交次数已达上限，请明天再来");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("user", l(user, "id"));
        row.addProperty("type", Integer.parseInt(type));
        row.addProperty("title", c.param("bt", ""));
        row.addProperty("content", text);
        row.addProperty("phone", phone);
        row.addProperty("qq", qq);
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("proposals", row);
        c.ok("提交成功，感谢您的建议", null);
    }

    /** The customer-service staff member (customerServices) named keyWords: {id, name}. */
    private static void searchKf(Call c) {
        c.requireUser();
        JsonObject kf = c.store().find("customerServices", "name", c.param("keyWords", ""));
        if (kf == null) {
            c.fail("未找到该客服");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", s(kf, "id"));
        data.addProperty("name", s(kf, "name"));
        c.ok("", data);
    }

    /**
     * A complaint against the staff member kfId: lx (1, 3, 4 or 5), did (the order), description,
     * tsuser_phone, tsuser_qq and imgurls (uploaded pictures, "|"-separated), stored in kfComplaints.
     */
    private static void kfComplaint(Call c) {
        JsonObject user = c.requireUser();
        JsonObject kf = c.store().find("customerServices", "id", c.param("kfId", ""));
        if (kf == null) {
            c.fail("请先查找客服");
            return;
        }
        if (!java.util.Arrays.asList("1", "3", "4", "5").contains(c.param("lx", ""))) {
            c.fail("请选择问题类型");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("user", l(user, "id"));
        row.addProperty("kf", s(kf, "id"));
        for (String k : new String[]{"did", "lx", "description", "tsuser_phone", "tsuser_qq", "imgurls"}) {
            row.addProperty(k, c.param(k, ""));
        }
        row.addProperty("time", Store.timeText(Store.now()));
        c.store().insert("kfComplaints", row);
        c.ok("提交成功，我们会尽快处理", null);
    }
}
