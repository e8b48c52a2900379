package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The backend's state: every top-level array of the seed file is a table of JSON rows (users,
 * games with zones and servers, accounts, orders, moneyRecords, redPackets, points, posts,
 * comments, follows, notices, messages, ...), every top-level object a settings block (config,
 * pages, ...). Besides that it keeps what only lives while it runs: login tokens and the SMS codes
 * it has issued. Callers hold the store's lock (the server takes it around each request).
 */
public class Store {

    /** An issued SMS code. */
    static class SmsCode {
        final String code;
        final long issuedAt;
        int attempts;

        SmsCode(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    static class Session {
        final long userId;
        final long expiresAt;
        final String secureStamp;

        Session(long userId, long expiresAt, String secureStamp) {
            this.userId = userId;
            this.expiresAt = expiresAt;
            this.secureStamp = secureStamp;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final File source;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> blocks = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();

    private Store(File source) {
        this.source = source;
    }

    /** -Dstubserver.data, else stubs/server/data/seed.json under the working directory. */
    public static File defaultDataFile() {
        return new File(System.getProperty("stubserver.data", "stubs/server/data/seed.json"));
    }

    public static Store load(File file) throws IOException {
        Store store = new Store(file);
        store.reset();
        return store;
    }

    /** Back to the seed file's state; tokens and SMS codes are dropped. */
    public synchronized void reset() throws IOException {
        tables.clear();
        blocks.clear();
        sessions.clear();
        smsCodes.clear();
        // The seed, then every other .json beside it (one per group of jobs), in name order.
        List<File> files = new ArrayList<>();
        files.add(source);
        File[] more = source.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.endsWith(".json"));
        if (more != null) {
            java.util.Arrays.sort(more);
            for (File f : more) {
                if (!f.getName().equals(source.getName())) {
                    files.add(f);
                }
            }
        }
        for (File file : files) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = table(e.getKey());
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                } else if (e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> kv : e.getValue().getAsJsonObject().entrySet()) {
                        block(e.getKey()).add(kv.getKey(), kv.getValue());
                    }
                }
            }
        }
    }

    File source() {
        return source;
    }

    // ---- tables -------------------------------------------------------------------------------

    public java.util.Set<String> tableNames() {
        return tables.keySet();
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A settings block of the seed (config, pages, ...); empty when the seed has none. */
    public JsonObject block(String name) {
        return blocks.computeIfAbsent(name, k -> new JsonObject());
    }

    public JsonObject config() {
        return block("config");
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (same(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (same(row, field, value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds the row, giving it the next numeric id when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                max = Math.max(max, l(r, "id"));
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** A moneyRecords row of the user: the change as given, the balance after it and a remark. */
    public JsonObject moneyRecord(JsonObject user, String type, BigDecimal money, BigDecimal balance, String remark) {
        JsonObject rec = new JsonObject();
        rec.addProperty("user", l(user, "id"));
        rec.addProperty("type", type);
        rec.addProperty("money", money.toPlainString());
        rec.addProperty("balance", balance.toPlainString());
        rec.addProperty("time", timeText(now()));
        rec.addProperty("remark", remark);
        return insert("moneyRecords", rec);
    }

    /** An unused red packet of the user, usable on orders from minUse, until expire (millis). */
    public JsonObject giveRedPacket(long user, String title, String money, String minUse, long expire) {
        JsonObject hb = new JsonObject();
        hb.addProperty("user", user);
        hb.addProperty("title", title);
        hb.addProperty("money", money);
        hb.addProperty("min_use", minUse);
        hb.addProperty("expire", timeText(expire));
        hb.addProperty("used", 0);
        hb.addProperty("time", timeText(now()));
        return insert("redPackets", hb);
    }

    static boolean same(JsonObject row, String field, Object value) {
        String v = s(row, field);
        return v != null && value != null && v.equals(String.valueOf(value));
    }

    // ---- users and tokens ---------------------------------------------------------------------

    public JsonObject userById(long id) {
        return find("users", "id", id);
    }

    public JsonObject userByToken(String token) {
        if (token == null) {
            return null;
        }
        Session s = sessions.get(token);
        if (s == null) {
            return null;
        }
        if (s.expiresAt < now()) {
            sessions.remove(token);
            return null;
        }
        JsonObject user = userById(s.userId);
        // A frozen account's sessions end with it.
        return user == null || i(user, "status", 1) == 0 ? null : user;
    }

    public Session session(String token) {
        return sessions.get(token);
    }

    /** A new login token for the user, valid for config.tokenTtlDays. */
    public String issueToken(JsonObject user) {
        String token = randomHex(16);
        long ttl = i(config(), "tokenTtlDays", 30) * 86400L * 1000L;
        sessions.put(token, new Session(l(user, "id"), now() + ttl, randomHex(8)));
        return token;
    }

    // ---- SMS codes ----------------------------------------------------------------------------

    /** Issues a code for phone and purpose, or returns null when the last one is too recent. */
    public String issueSmsCode(String phone, String purpose) {
        String key = purpose + ":" + phone;
        SmsCode last = smsCodes.get(key);
        if (last != null && now() - last.issuedAt < i(config(), "smsResendSeconds", 60) * 1000L) {
            return null;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(key, new SmsCode(code, now()));
        // No SMS can be sent from here: the code goes to the log instead.
        StubServer.log("SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Null when the code is right (it is then used up), else the reason it is refused. */
    public String useSmsCode(String phone, String purpose, String code) {
        String key = purpose + ":" + phone;
        SmsCode sms = smsCodes.get(key);
        if (sms == null) {
            return "请先获取验证码";
        }
        if (now() - sms.issuedAt > i(config(), "smsCodeTtlSeconds", 300) * 1000L) {
            smsCodes.remove(key);
            return "验证码已过期，请重新获取";
        }
        if (!sms.code.equals(code)) {
            if (++sms.attempts >= 5) {
                smsCodes.remove(key);
                return "验证码错误次数过多，请重新获取";
            }
            return "验证码错误";
        }
        smsCodes.remove(key);
        return null;
    }

    /** The code most recently issued to phone for purpose and not yet used, or null. */
    public String pendingSmsCode(String phone, String purpose) {
        SmsCode sms = smsCodes.get(purpose + ":" + phone);
        return sms == null ? null : sms.code;
    }

    // ---- values -------------------------------------------------------------------------------

    public static long now() {
        return System.currentTimeMillis();
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        f.setLenient(false);
        return f;
    }

    public static String timeText(long millis) {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String today() {
        return format("yyyy-MM-dd").format(new Date(now()));
    }

    /** Millis of a "yyyy-MM-dd[ HH:mm:ss]" text, or -1. */
    public static long parseTime(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return (text.length() <= 10 ? format("yyyy-MM-dd") : format("yyyy-MM-dd HH:mm:ss")).parse(text).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    public static int i(JsonObject o, String k, int def) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? def : new BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long l(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : new BigDecimal(v).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money field as a two-decimal amount (0.00 when absent). */
    public static BigDecimal money(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return (v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    public static JsonArray array(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
