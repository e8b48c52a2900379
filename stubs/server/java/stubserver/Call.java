package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: its parameters (query string, then form, multipart or JSON body; a body value wins)
 * and the reply. Replies are the app's envelope {"status":..,"message":..,"data":..}, which
 * com.callenix.library.net.BaseResponse parses; status 1 is success, 0 a refusal, -1 logged out.
 */
public class Call {

    /** Thrown by requireUser when the request has no valid token; answered with status -1. */
    static class LoggedOut extends RuntimeException {
        LoggedOut() {
            super(null, null, false, false);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpExchange exchange;
    private final Store store;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private String outcome = "no reply";

    Call(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type);
            } else if (type.startsWith("application/json")) {
                JsonElement el = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (el.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1));
            }
        }
    }

    public Store store() {
        return store;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The request's path, as it is routed. */
    public String path() {
        return StubServer.normalize(StubServer.rawPath(exchange.getRequestURI()));
    }

    /** The caller's IP address (127.0.0.1 here: the server binds only the loopback). */
    public String address() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    public Map<String, String> params() {
        return params;
    }

    public Map<String, byte[]> files() {
        return files;
    }

    /** The parameter, trimmed; null when absent or blank. */
    public String param(String name) {
        String v = params.get(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The rows of the page asked for by page (from 1) and pageSize (defaultSize when absent). */
    public <T> List<T> page(List<T> all, int defaultSize) {
        return page(all, intParam("page", 1), intParam("pageSize", defaultSize));
    }

    /** Rows of page number page (from 1), size rows a page; both count as at least 1. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        size = Math.max(size, 1);
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The user whose token the request carries, or null. */
    public JsonObject user() {
        return store.userByToken(param("token"));
    }

    /** The token's user; without one the call is answered with the app's logged-out status -1. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new LoggedOut();
        }
        return user;
    }

    public void ok(String message, Object data) {
        json(1, message, data);
    }

    public void fail(String message) {
        json(0, message, null);
    }

    public void json(int status, String message, Object data) {
        json(200, status, message, data);
    }

    public void json(int httpCode, int status, String message, Object data) {
        json(httpCode, status, message, data, new JsonObject());
    }

    /** The envelope with the fields of extra beside status, message and data (the sale list's is_outlet). */
    public void json(int httpCode, int status, String message, Object data, JsonObject extra) {
        JsonObject body = extra.deepCopy();
        body.addProperty("status", status);
        body.addProperty("message", message == null ? "" : message);
        if (data != null) {
            body.add("data", GSON.toJsonTree(data));
        }
        outcome = "status " + status + (status == 1 ? "" : " " + message);
        send(httpCode, "application/json; charset=utf-8", GSON.toJson(body));
    }

    public void html(String page) {
        outcome = "html";
        send(200, "text/html; charset=utf-8", page);
    }

    /** A reply of raw bytes: a stored file, or an answer not in the app's envelope. */
    public void bytes(int code, String type, byte[] body) {
        outcome = "HTTP " + code + " " + type;
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            StubServer.log("reply not sent: " + e);
        }
    }

    String outcome() {
        return outcome;
    }

    private void send(int code, String type, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            StubServer.log("reply not sent: " + e);
        }
    }

    private void parseUrlEncoded(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Text parts become parameters, file parts go to files() under their field name. */
    private void parseMultipart(byte[] body, String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
