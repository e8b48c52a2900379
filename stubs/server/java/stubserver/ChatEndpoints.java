package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.s;

/**
 * The IM chat between the renter and the owner of an order (ui.chat.ChatSocketClient /
 * DFWsManager). The app opens a WebSocket to config.im.ws_url + "/chat?v=2&im_token=" (the user
 * index hands it ws_url and the user's IM token) and trades JSON actions on it: it sends
 * heartbeat, session_list, session, chat, read, history, delete, delete_all, dingdan_info,
 * report_type and report; the server answers linked, session_list, session, chat, history,
 * dingdan_info, report_types, report, ban, ban_self and error (BaseActionBean and its beans).
 * <p>
 * The JDK server cannot upgrade a connection, so the socket is served by MockWebServer's WebSocket
 * upgrade on the host and port that ws_url names (data/chat.json points it at a port of its own).
 * Chat lines are rows of the messages table (kind "chat", user = the receiver, from = the sender,
 * did = the order), so the unread count of AccountEndpoints counts them; sessions (one per order,
 * with each side's delete mark and the platform's ban) are rows of chatSessions; reports go to
 * chatReports, their types come from chatReportTypes. A user is kept from chatting by chat_ban 1.
 */
final class ChatEndpoints {

    private static final ObjectName MBEAN = StubServer.objectName("stubserver:type=ChatServer");
    /** The page size of history answers; the app pages on while a page is full. */
    private static final int PAGE = 10;

    private final Store store;
    /** The open sockets of each user id. */
    private final Map<Long, Set<WebSocket>> online = new ConcurrentHashMap<>();

    private ChatEndpoints(Store store) {
        this.store = store;
    }

    /** Starts the chat socket at the stand-in's ws_url; without one (or on a port clash) chat is not served. */
    static void register(StubServer server) {
        try {
            new ChatEndpoints(server.store()).listen();
        } catch (Exception e) {
            StubServer.log("chat socket not served: " + e);
        }
    }

    private void listen() throws Exception {
        JsonObject im = store.config().has("im") ? store.config().getAsJsonObject("im") : new JsonObject();
        URI ws = new URI(s(im, "ws_url", ""));
        if (ws.getPort() <= 0) {
            StubServer.log("chat socket not served: config.im.ws_url names no port of its own: " + ws);
            return;
        }
        String base = ws.getPath() == null ? "" : ws.getPath().replaceAll("/+$", "");
        // A copy from another class loader (a Robolectric sandbox) may hold the port: it is closed first.
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        if (mbeans.isRegistered(MBEAN)) {
            mbeans.invoke(MBEAN, "close", null, null);
            mbeans.unregisterMBean(MBEAN);
        }
        MockWebServer web = new MockWebServer();
        if ("wss".equalsIgnoreCase(ws.getScheme())) {
            web.useHttps(StubServer.sslContext().getSocketFactory(), false);
        }
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if (url == null || !url.encodedPath().equalsIgnoreCase(base + "/chat")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().withWebSocketUpgrade(new Connection(url.queryParameter("im_token")));
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), ws.getPort());
        mbeans.registerMBean(new StandardMBean(web, Closeable.class), MBEAN);
        StubServer.log("chat socket on 127.0.0.1:" + ws.getPort() + base + "/chat");
    }

    /** One app socket; its user is the one whose IM token it opened with. */
    private final class Connection extends WebSocketListener {
        private final String imToken;
        private long userId;

        Connection(String imToken) {
            this.imToken = imToken;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            JsonObject user;
            synchronized (store) {
                user = imToken == null ? null : store.find("users", "im_token", imToken);
                if (user != null && i(user, "status", 1) == 0) {
                    user = null;
                }
            }
            if (user == null) {
                socket.send(error("IM登录已失效，请重新登录").toString());
                socket.close(1008, "bad im_token");
                return;
            }
            userId = l(user, "id");
            online.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(socket);
            socket.send(action("linked").toString());
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (userId == 0) {
                return;
            }
            JsonObject in;
            try {
                JsonElement el = JsonParser.parseString(text);
                in = el.isJsonObject() ? el.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                in = null;
            }
            if (in == null) {
                socket.send(error("消息格式错误").toString());
                return;
            }
            synchronized (store) {
                JsonObject user = store.userById(userId);
                if (user == null || i(user, "status", 1) == 0) {
                    socket.send(error("IM登录已失效，请重新登录").toString());
                    return;
                }
                JsonObject reply = handle(user, in);
                if (reply != null) {
                    socket.send(reply.toString());
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            drop(socket);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            drop(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            drop(socket);
        }

        private void drop(WebSocket socket) {
            Set<WebSocket> sockets = online.get(userId);
            if (sockets != null) {
                sockets.remove(socket);
            }
        }
    }

    // ---- actions ------------------------------------------------------------------------------

    /** The answer to the socket that sent the action, or null when it gets none. */
    private JsonObject handle(JsonObject user, JsonObject in) {
        String action = s(in, "action", "");
        switch (action) {
            case "heartbeat":
                return null;
            case "session_list":
                return sessionList(user);
            case "delete_all":
                for (JsonObject o : ownOrders(user)) {
                    JsonObject session = store.find("chatSessions", "did", l(o, "id"));
                    if (session != null) {
                        session.addProperty(isRenter(o, user) ? "u_del" : "h_del", 1);
                    }
                }
                return null;
            case "report_type":
                JsonArray types = new JsonArray();
                for (JsonObject t : store.table("chatReportTypes")) {
                    JsonObject type = new JsonObject();
                    type.addProperty("id", s(t, "id"));
                    type.addProperty("content", s(t, "content", ""));
                    types.add(type);
                }
                JsonObject out = action("report_types");
                out.add("data", types);
                return out;
            default:
                break;
        }
        JsonObject order = store.find("orders", "id", s(in, "did"));
        if (order == null || !isRenter(order, user) && l(order, "owner") != l(user, "id")) {
            return error("订单不存在或不是您的订单");
        }
        switch (action) {
            case "session":
                session(order);
                return sessionAnswer(order, user);
            case "chat":
                return chat(order, user, s(in, "message", ""));
            case "read":
                long upTo = l(in, "msg_id");
                for (JsonObject m : chatLines(order)) {
                    if (l(m, "user") == l(user, "id") && (upTo == 0 || l(m, "id") <= upTo)) {
                        m.addProperty("read", 1);
                    }
                }
                return null;
            case "history":
                return history(order, user, l(in, "msg_id"));
            case "delete":
                session(order).addProperty(isRenter(order, user) ? "u_del" : "h_del", 1);
                return null;
            case "dingdan_info":
                return orderInfo(order);
            case "report":
                return report(order, user, s(in, "types", ""));
            default:
                return error("不支持的操作: " + action);
        }
    }

    private JsonObject sessionList(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ownOrders(user)) {
            JsonObject session = store.find("chatSessions", "did", l(o, "id"));
            if (session == null && chatLines(o).isEmpty()) {
                continue;
            }
            if (session != null && i(session, isRenter(o, user) ? "u_del" : "h_del", 0) == 1) {
                continue;
            }
            rows.add(sessionBean(o, user));
        }
        // The latest chat first.
        rows.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject out = action("session_list");
        out.add("session_list", list);
        out.addProperty("ban_self", i(user, "chat_ban", 0));
        return out;
    }

    private JsonObject sessionAnswer(JsonObject order, JsonObject user) {
        JsonObject out = action("session");
        out.add("session", sessionBean(order, user));
        return out;
    }

    /**
     * Stores a chat line and delivers it to every open socket of both sides (the sender's screen
     * shows its own line from this echo). A banned user, a closed session or an order no longer
     * open for chat is refused and nothing is stored; a blank line is ignored.
     */
    private JsonObject chat(JsonObject order, JsonObject user, String message) {
        if (i(user, "chat_ban", 0) == 1) {
            return action("ban_self");
        }
        JsonObject session = session(order);
        if (i(session, "is_ban", 0) == 1) {
            JsonObject out = action("ban");
            out.addProperty("did", s(order, "id"));
            return out;
        }
        if (!canChat(order)) {
            return error("该订单已结束，聊天功能已关闭");
        }
        message = message.trim();
        // A blank line is dropped: "error" is the app's sign to close its socket.
        if (message.isEmpty()) {
            return null;
        }
        if (message.length() > 255) {
            return error("字数超出限制，请调整");
        }
        JsonObject to = store.userById(isRenter(order, user) ? l(order, "owner") : l(order, "renter"));
        JsonObject m = new JsonObject();
        m.addProperty("user", l(to, "id"));
        m.addProperty("kind", "chat");
        m.addProperty("from", l(user, "id"));
        m.addProperty("did", l(order, "id"));
        m.addProperty("title", s(user, "nickname", ""));
        m.addProperty("content", message);
        m.addProperty("read", 0);
        m.addProperty("time", Store.timeText(Store.now()));
        store.insert("messages", m);
        // A new line brings a deleted session back on both sides.
        session.addProperty("u_del", 0);
        session.addProperty("h_del", 0);
        String line = lineBean(order, m).toString();
        for (long id : new long[]{l(user, "id"), l(to, "id")}) {
            for (WebSocket socket : online.getOrDefault(id, Set.of())) {
                socket.send(line);
            }
        }
        return null;
    }

    /** The page of lines older than msg_id (all when 0), newest first. */
    private JsonObject history(JsonObject order, JsonObject user, long before) {
        JsonArray list = new JsonArray();
        List<JsonObject> lines = chatLines(order);
        for (int k = lines.size() - 1; k >= 0 && list.size() < PAGE; k--) {
            if (before == 0 || l(lines.get(k), "id") < before) {
                list.add(lineBean(order, lines.get(k)));
            }
        }
        JsonObject out = action("history");
        out.addProperty("did", s(order, "id"));
        out.add("msg_list", list);
        return out;
    }

    /** ChatOrderBean. */
    private JsonObject orderInfo(JsonObject order) {
        JsonObject account = store.find("accounts", "id", s(order, "account_id"));
        JsonObject game = store.find("games", "id", s(account == null ? order : account, "game_id"));
        String zone = "";
        String server = "";
        for (JsonElement z : Store.array(game, "zones")) {
            if (s(z.getAsJsonObject(), "id", "").equals(s(account, "zone_id"))) {
                zone = s(z.getAsJsonObject(), "name", "");
                for (JsonElement sv : Store.array(z.getAsJsonObject(), "servers")) {
                    if (s(sv.getAsJsonObject(), "id", "").equals(s(account, "server_id"))) {
                        server = s(sv.getAsJsonObject(), "name", "");
                    }
                }
            }
        }
        JsonObject out = action("dingdan_info");
        out.addProperty("did", s(order, "id"));
        out.addProperty("hid", s(order, "account_id"));
        out.addProperty("jsm", s(account, "title", ""));
        out.addProperty("pm", Store.money(order, "money").toPlainString());
        out.addProperty("game_img", s(game, "app_logo", ""));
        out.addProperty("stimer", seconds(s(order, "start")));
        out.addProperty("etimer", seconds(s(order, "end")));
        out.addProperty("hb_pay", Store.money(order, "hb_money").toPlainString());
        out.addProperty("real_pay", Store.money(order, "money").subtract(Store.money(order, "hb_money")).toPlainString());
        out.addProperty("game_name", s(game, "title", ""));
        out.addProperty("bzmoney", Store.money(account, "deposit").toPlainString());
        out.addProperty("game_zone_name", zone);
        out.addProperty("game_server_name", server);
        JsonObject complaint = complaint(order);
        out.addProperty("complain_id", complaint == null ? "" : s(complaint, "id"));
        return out;
    }

    /** Records a report of the other side for the chosen type ids (comma separated). */
    private JsonObject report(JsonObject order, JsonObject user, String types) {
        List<String> ids = new ArrayList<>();
        for (String id : types.split(",")) {
            if (store.find("chatReportTypes", "id", id.trim()) != null) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return error("请选择举报类型");
        }
        JsonObject r = new JsonObject();
        r.addProperty("did", l(order, "id"));
        r.addProperty("user", l(user, "id"));
        r.addProperty("target", isRenter(order, user) ? l(order, "owner") : l(order, "renter"));
        r.addProperty("types", String.join(",", ids));
        r.addProperty("time", Store.timeText(Store.now()));
        store.insert("chatReports", r);
        JsonObject out = action("report");
        out.addProperty("message", "举报已提交，平台将尽快核实处理");
        return out;
    }

    // ---- beans --------------------------------------------------------------------------------

    /** SessionBean as the user sees it: uid is the renter, the h_ fields the owner. */
    private JsonObject sessionBean(JsonObject order, JsonObject user) {
        JsonObject session = store.find("chatSessions", "did", l(order, "id"));
        JsonObject renter = store.userById(l(order, "renter"));
        JsonObject owner = store.userById(l(order, "owner"));
        List<JsonObject> lines = chatLines(order);
        int unread = 0;
        for (JsonObject m : lines) {
            if (l(m, "user") == l(user, "id") && i(m, "read", 0) == 0) {
                unread++;
            }
        }
        JsonObject complaint = complaint(order);
        boolean tenantComplaint = complaint != null && l(complaint, "user") == l(order, "renter");
        JsonObject b = new JsonObject();
        b.addProperty("id", session == null ? "" : s(session, "id"));
        b.addProperty("did", s(order, "id"));
        b.addProperty("uid", s(order, "renter"));
        b.addProperty("unickname", s(renter, "nickname", ""));
        b.addProperty("uicon", s(renter, "head_img", ""));
        b.addProperty("h_unickname", s(owner, "nickname", ""));
        b.addProperty("h_uicon", s(owner, "head_img", ""));
        b.addProperty("first_message_time", lines.isEmpty() ? "" : s(lines.get(0), "time", ""));
        b.addProperty("stimer", seconds(s(order, "start")));
        b.addProperty("etimer", seconds(s(order, "end")));
        b.addProperty("add_time", session != null ? l(session, "add_time") : lines.isEmpty() ? 0 : seconds(s(lines.get(0), "time")));
        b.addProperty("un_read_num", unread);
        b.addProperty("is_ban", i(session, "is_ban", 0));
        b.addProperty("dingdan_zt", RentEndpoints.statusCode(order));
        b.addProperty("u_del", s(session, "u_del", "0"));
        b.addProperty("h_del", s(session, "h_del", "0"));
        b.addProperty("complain_id", complaint == null ? "" : s(complaint, "id"));
        b.addProperty("complain_cancel", complaint != null && l(complaint, "user") == l(user, "id") ? 1 : 0);
        b.addProperty("is_tenant_complain", tenantComplaint ? 1 : 0);
        b.addProperty("ban_self", i(user, "chat_ban", 0));
        JsonArray last = new JsonArray();
        if (!lines.isEmpty()) {
            last.add(lineBean(order, lines.get(lines.size() - 1)));
        }
        b.add("msg_list", last);
        return b;
    }

    /** ChatActionBean of a stored line. */
    private JsonObject lineBean(JsonObject order, JsonObject m) {
        JsonObject from = store.userById(l(m, "from"));
        JsonObject to = store.userById(l(m, "user"));
        JsonObject b = action("chat");
        b.addProperty("did", s(order, "id"));
        b.addProperty("msg_id", s(m, "id"));
        b.addProperty("from_id", s(m, "from"));
        b.addProperty("from_nickname", s(from, "nickname", ""));
        b.addProperty("from_icon", s(from, "head_img", ""));
        b.addProperty("to_id", s(m, "user"));
        b.addProperty("to_nickname", s(to, "nickname", ""));
        b.addProperty("to_icon", s(to, "head_img", ""));
        b.addProperty("message", s(m, "content", ""));
        b.addProperty("add_time", seconds(s(m, "time")));
        b.addProperty("etimer", seconds(s(order, "end")));
        b.addProperty("h_uid", s(order, "owner"));
        b.addProperty("filter", 0);
        return b;
    }

    // ---- state --------------------------------------------------------------------------------

    /** The order's session row, made when first asked for. */
    private JsonObject session(JsonObject order) {
        JsonObject session = store.find("chatSessions", "did", l(order, "id"));
        if (session == null) {
            session = new JsonObject();
            session.addProperty("did", l(order, "id"));
            session.addProperty("add_time", Store.now() / 1000);
            session.addProperty("u_del", 0);
            session.addProperty("h_del", 0);
            session.addProperty("is_ban", 0);
            store.insert("chatSessions", session);
        }
        return session;
    }

    /** The order's chat lines, oldest first. */
    private List<JsonObject> chatLines(JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject m : store.where("messages", "did", l(order, "id"))) {
            if ("chat".equals(s(m, "kind"))) {
                lines.add(m);
            }
        }
        lines.sort((a, b) -> Long.compare(l(a, "id"), l(b, "id")));
        return lines;
    }

    private List<JsonObject> ownOrders(JsonObject user) {
        List<JsonObject> out = new ArrayList<>(store.where("orders", "renter", l(user, "id")));
        out.addAll(store.where("orders", "owner", l(user, "id")));
        return out;
    }

    private static boolean isRenter(JsonObject order, JsonObject user) {
        return l(order, "renter") == l(user, "id");
    }

    /** The order's open complaint (zt 0), or null. */
    private JsonObject complaint(JsonObject order) {
        for (JsonObject t : store.where("complaints", "order", l(order, "id"))) {
            if (i(t, "zt", 0) == 0) {
                return t;
            }
        }
        return null;
    }

    /**
     * The rule of SessionBean.isCanSession: a booked or running order, or one under the renter's
     * complaint, until its end time.
     */
    private boolean canChat(JsonObject order) {
        int state = RentEndpoints.statusCode(order);
        JsonObject complaint = complaint(order);
        boolean open = state == 0 || state == 1 && complaint != null && l(complaint, "user") == l(order, "renter");
        return open && Store.parseTime(s(order, "end")) > Store.now();
    }

    private static long lastTime(JsonObject sessionBean) {
        JsonArray last = Store.array(sessionBean, "msg_list");
        return last.size() > 0 ? l(last.get(0).getAsJsonObject(), "add_time") : l(sessionBean, "add_time");
    }

    private static long seconds(String time) {
        long millis = Store.parseTime(time);
        return millis < 0 ? 0 : millis / 1000;
    }

    private static JsonObject action(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("action", name);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = action("error");
        o.addProperty("message", message);
        return o;
    }
}
