package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.s;

/**
 * Jobs 50-71 (buying accounts, the game circle, messages, push, help, profile and settings):
 * system and circle messages, ...
 * Statuses the app reads: 1 success, 0 refused (message shown), -1 logged out.
 */
final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/Appv3/SysMsg/msgList", SocialEndpoints::sysMsgList);
        server.route("/Appv3/SysMsg/msgInfo", SocialEndpoints::sysMsgInfo);
        server.route("/Appv3/SysMsg/msgRead", SocialEndpoints::sysMsgRead);
        server.route("/Appv3/SysMsg/msgDel", SocialEndpoints::sysMsgDel);
        server.route("/appv3/User/getMessage", SocialEndpoints::circleMessages);
        server.route("/appv3/User/clearMessage", SocialEndpoints::clearCircleMessages);
        server.route("/Appv2/User/editBaseInfo", SocialEndpoints::editBaseInfo);
        server.route("/Appv2/User/editXyUserInfo", SocialEndpoints::editXyUserInfo);
    }

    // ---- system messages (job 63) --------------------------------------------------------------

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

    /** SystemMsgBean: one page (page, pagesize) newest first; read_num = the unread count. */
    private static void sysMsgList(Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> all = systemMessages(c, user);
        int unread = 0;
        for (JsonObject m : all) {
            unread += i(m, "read", 0) == 0 ? 1 : 0;
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : page(all, c.intParam("page", 1), c.intParam("pagesize", 10))) {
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
        data.addProperty("read_num", unread);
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
        JsonObject user = c.requireUser();
        if ("2".equals(c.param("read_type"))) {
            for (JsonObject m : systemMessages(c, user)) {
                m.addProperty("read", 1);
            }
            c.ok("已全部标记为已读", null);
            return;
        }
        JsonObject m = ownSystemMessage(c, user, c.param("msg_id"));
        if (m == null) {
            c.fail("消息不存在或已删除");
            return;
        }
        m.addProperty("read", 1);
        c.ok("已读", null);
    }

    /** del_type 2 deletes all the user's system messages, otherwise msg_id only. */
    private static void sysMsgDel(Call c) {
        JsonObject user = c.requireUser();
        if ("2".equals(c.param("del_type"))) {
            for (JsonObject m : systemMessages(c, user)) {
                m.addProperty("deleted", 1);
            }
            c.ok("已清空", null);
            return;
        }
        JsonObject m = ownSystemMessage(c, user, c.param("msg_id"));
        if (m == null) {
            c.fail("消息不存在或已删除");
            return;
        }
        m.addProperty("deleted", 1);
        c.ok("删除成功", null);
    }

    // ---- circle messages (job 63) --------------------------------------------------------------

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
            int unread = 0;
            for (JsonObject m : all) {
                unread += i(m, "read", 0) == 0 ? 1 : 0;
            }
            c.ok("", String.valueOf(unread));
            return;
        }
        int page = c.intParam("page", 1);
        int size = c.intParam("pageSize", 10);
        JsonArray list = new JsonArray();
        for (JsonObject m : page(all, page, size)) {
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

    // ---- profile (job 66) ----------------------------------------------------------------------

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

    // ---- helpers -------------------------------------------------------------------------------

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(size, 1));
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(size, 1)));
    }
}
