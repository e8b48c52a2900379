package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.s;

/**
 * Login jobs: SMS codes, SMS login/registration, password registration and login, WeChat/QQ login,
 * the QQ login SMS safety check, the captcha switch, the user index (UserEntrty), the "killed"
 * (blacklisted) alert, the visit report after login and the unread counts (IM, system messages).
 * Statuses the app reads: 1 success, 0 refused (message shown), -1 logged out, 400 logged in but
 * blacklisted by owners (loginKilled), 1007 phone on several accounts (SMS login sends the user
 * to password login), 1008 too many wrong passwords (a prompt; locked for
 * config.passwordLockMinutes or until a login by SMS).
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/Appv2/Login/sendSmsCodeReg", c -> smsCode(c, "login"));
        server.route("/Appv2/Register/getRegSmsCodeNew", c -> smsCode(c, "register"));
        server.route("/Appv2/Login/loginReg", AccountEndpoints::loginReg);
        server.route("/Appv2/Register/registerNew", AccountEndpoints::registerNew);
        server.route("/Appv2/Login/loginNew", AccountEndpoints::loginNew);
        server.route("/Appv2/Login/needLoginSafeCheck", AccountEndpoints::needLoginSafeCheck);
        server.route("/Appv2/Login/sendSmsCodeLoginSafeCheck", AccountEndpoints::loginSafeSmsCode);
        server.route("/Appv2/Login/checkLoginSafeSmsCode", AccountEndpoints::checkLoginSafeSmsCode);
        server.route("/Appv2/Login/wxLoginV2", c -> socialLogin(c, "wx_openid", c.param("wx_code")));
        server.route("/Appv2/Login/qqLoginNew", c -> socialLogin(c, "qq_token", c.param("access_token")));
        server.route("/Appv2/Login/getTencentCaptchaSwitch", AccountEndpoints::captchaSwitch);
        server.route("/Appv2/User/index", AccountEndpoints::userIndex);
        server.route("/Appv2/UserKill/beKilledAlert", AccountEndpoints::beKilledAlert);
        server.route("/Appv2/user/actVisit", AccountEndpoints::actVisit);
        server.route("/im/message/getNum", AccountEndpoints::imUnreadCount);
    }

    // ---- SMS ----------------------------------------------------------------------------------

    /** value = hex RC4 of {"phone":..,"timestamp":..} under config.rc4Key, as the app sends it. */
    private static void smsCode(Call c, String purpose) {
        Store store = storeOf(c);
        String phone = payloadPhone(c);
        if (phone == null) {
            return;
        }
        List<JsonObject> owners = store.where("users", "phone", phone);
        if ("register".equals(purpose) && !owners.isEmpty()) {
            c.fail("该手机号已注册，请直接登录");
            return;
        }
        sendCode(c, phone, purpose);
    }

    /** The decrypted payload of value, or null after answering the refusal. */
    static JsonObject smsPayload(Call c) {
        String text = Rc4.decryptHex(c.param("value"), s(c.store().config(), "rc4Key"));
        JsonObject payload = null;
        try {
            JsonElement el = text == null ? null : JsonParser.parseString(text);
            payload = el != null && el.isJsonObject() ? el.getAsJsonObject() : null;
        } catch (RuntimeException ignored) {
            // not the app's payload
        }
        if (payload == null) {
            c.fail("参数错误");
        }
        return payload;
    }

    /** The payload's timestamp against the clock; true after answering the refusal when it is off. */
    static boolean payloadExpired(Call c, JsonObject payload) {
        if (Math.abs(Store.now() / 1000 - l(payload, "timestamp")) > i(c.store().config(), "smsTimestampSkewSeconds", 600)) {
            c.fail("请求已过期，请检查手机时间");
            return true;
        }
        return false;
    }

    /** The phone in the RC4 payload, or null after answering the refusal. */
    static String payloadPhone(Call c) {
        JsonObject payload = smsPayload(c);
        if (payload == null) {
            return null;
        }
        String phone = s(payload, "phone", "").replace(" ", "");
        if (!isPhone(phone)) {
            c.fail("请输入正确的手机号");
            return null;
        }
        return payloadExpired(c, payload) ? null : phone;
    }

    /** The SMS code check: false when right (it is then used up), else true with the refusal answered. */
    static boolean smsCodeRefused(Call c, String phone, String purpose, String code) {
        String refused = code == null ? "请输入验证码" : c.store().useSmsCode(phone, purpose, code);
        if (refused != null) {
            c.fail(refused);
            return true;
        }
        return false;
    }

    static void sendCode(Call c, String phone, String purpose) {
        sendCode(c, phone, purpose, null);
    }

    static void sendCode(Call c, String phone, String purpose, Object data) {
        if (c.store().issueSmsCode(phone, purpose) == null) {
            c.fail("验证码发送过于频繁，请稍后再试");
            return;
        }
        c.ok("验证码已发送至" + maskPhone(phone), data);
    }

    // ---- login and registration ---------------------------------------------------------------

    /** SMS login; an unknown phone is registered on the spot (is_new 1). */
    private static void loginReg(Call c) {
        Store store = storeOf(c);
        String phone = c.param("phone", "").replace(" ", "");
        String code = c.param("code");
        if (!isPhone(phone)) {
            c.fail("请输入正确的手机号");
            return;
        }
        if (smsCodeRefused(c, phone, "login", code)) {
            return;
        }
        List<JsonObject> users = store.where("users", "phone", phone);
        if (users.size() > 1) {
            c.json(1007, "该手机号绑定了多个账号，请使用账号密码登录", null);
            return;
        }
        boolean isNew = users.isEmpty();
        JsonObject user = isNew ? newUser(store, phone, null) : users.get(0);
        if (i(user, "status", 1) == 0) {
            c.fail("账号已被冻结，请联系客服");
            return;
        }
        loggedIn(c, user, isNew);
    }

    private static void registerNew(Call c) {
        Store store = storeOf(c);
        String phone = c.param("mobile", "").replace(" ", "");
        String password = c.param("password", "");
        String code = c.param("smsCode");
        if (!isPhone(phone)) {
            c.fail("请输入正确的手机号");
            return;
        }
        if (password.length() < 6 || password.length() > 15) {
            c.fail("密码长度为6-15位");
            return;
        }
        if (!store.where("users", "phone", phone).isEmpty()) {
            c.fail("该手机号已注册，请直接登录");
            return;
        }
        if (smsCodeRefused(c, phone, "register", code)) {
            return;
        }
        JsonObject user = newUser(store, phone, password);
        recordDevice(user, c);
        String token = store.issueToken(user);
        c.ok("注册成功", userBean(store, user, token, true));
    }

    /** Password login with username (account name or phone) and password. */
    private static void loginNew(Call c) {
        Store store = storeOf(c);
        String username = c.param("username");
        String password = c.params().get("password");
        if (username == null || password == null || password.isEmpty()) {
            c.fail("请输入账号和密码");
            return;
        }
        String sign = c.param("sign");
        if (sign != null && !sign.equalsIgnoreCase(md5("app_login" + username + password + c.param("timestamp", "")))) {
            c.fail("签名错误");
            return;
        }
        if (i(store.config(), "captchaSwitch", 0) == 1 && c.param("ticket") == null) {
            c.fail("请先完成安全验证");
            return;
        }
        JsonObject user = store.find("users", "userid", username);
        if (user == null) {
            List<JsonObject> byPhone = store.where("users", "phone", username);
            user = byPhone.size() == 1 ? byPhone.get(0) : null;
        }
        if (user == null) {
            c.fail("账号或密码错误");
            return;
        }
        if (i(user, "status", 1) == 0) {
            c.fail("账号已被冻结，请联系客服");
            return;
        }
        int limit = i(store.config(), "passwordErrorLimit", 5);
        int errors = i(user, "pwd_err_num", 0);
        if (errors >= limit && Store.now() - l(user, "pwd_err_at") > i(store.config(), "passwordLockMinutes", 30) * 60000L) {
            errors = 0;
        }
        if (errors >= limit) {
            c.json(1008, "密码错误次数过多，请使用手机验证码登录", null);
            return;
        }
        if (!password.equals(s(user, "password"))) {
            user.addProperty("pwd_err_num", ++errors);
            user.addProperty("pwd_err_at", Store.now());
            if (errors >= limit) {
                c.json(1008, "密码错误次数过多，请使用手机验证码登录", null);
            } else {
                c.fail("账号或密码错误，还可尝试" + (limit - errors) + "次");
            }
            return;
        }
        loggedIn(c, user, false);
    }

    /**
     * Gives a token and answers with the UserBean. Owners' blacklist entries the user has not been
     * told of turn the status into 400 (logged in, shown a notice) and count as told.
     */
    private static void loggedIn(Call c, JsonObject user, boolean isNew) {
        Store store = storeOf(c);
        user.addProperty("pwd_err_num", 0);
        recordDevice(user, c);
        String token = store.issueToken(user);
        JsonObject bean = userBean(store, user, token, isNew);
        String notice = takeKillNotice(store, user);
        if (notice != null) {
            c.json(400, notice, bean);
        } else {
            c.ok("登录成功", bean);
        }
    }

    /** A new user row of the phone, not stored yet. */
    static JsonObject userRow(String phone, String password) {
        JsonObject user = userRow("zhw" + phone, "用户" + phone.substring(phone.length() - 4), password);
        user.addProperty("phone", phone);
        return user;
    }

    private static JsonObject userRow(String userid, String nickname, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", userid);
        user.addProperty("nickname", nickname);
        user.addProperty("password", password);
        user.addProperty("money", "0.00");
        user.addProperty("frozen", "0.00");
        user.addProperty("points", 0);
        user.addProperty("status", 1);
        user.addProperty("reg_time", Store.timeText(Store.now()));
        return user;
    }

    private static JsonObject newUser(Store store, String phone, String password) {
        // SMS sign-up (no password): the account gets one the user is shown until it is changed.
        JsonObject user = userRow(phone, password == null ? Store.randomHex(4) : password);
        if (password == null) {
            user.addProperty("default_password", s(user, "password"));
        }
        store.insert("users", user);
        // The new-user gift: red packets from config.newUserRedPackets.
        long now = Store.now();
        for (JsonElement e : Store.array(store.config(), "newUserRedPackets")) {
            JsonObject gift = e.getAsJsonObject();
            store.giveRedPacket(l(user, "id"), s(gift, "title", "新人红包"), s(gift, "money", "0"), s(gift, "min_use", "0"),
                    now + i(gift, "days", 7) * 86400000L);
        }
        user.addProperty("new_gift_pending", 1);
        StubServer.log("new user " + l(user, "id") + " for " + phone);
        return user;
    }

    private static void recordDevice(JsonObject user, Call c) {
        JsonObject device = user.has("device") && user.get("device").isJsonObject() ? user.getAsJsonObject("device") : new JsonObject();
        for (String k : new String[]{"imei", "androidid", "uniqueId", "device_type", "channel", "phone_firm", "phone_model", "android_version"}) {
            if (c.param(k) != null) {
                device.addProperty(k, c.param(k));
            }
        }
        device.addProperty("last_seen", Store.timeText(Store.now()));
        user.add("device", device);
    }

    /**
     * WeChat (wx_code; no WeChat server here to trade it for an openid, so the code stands for it)
     * or QQ (access_token) login by the account's wx_openid or qq_token. An unknown key gets a new
     * account that must bind a phone first (must_bind_phone 1); a QQ account that asks for the
     * safety check needs a check passed with that access_token.
     */
    private static void socialLogin(Call c, String field, String key) {
        Store store = c.store();
        if (key == null) {
            c.fail("授权失败，请重新登录");
            return;
        }
        JsonObject user = store.find("users", field, key);
        boolean isNew = user == null;
        if (isNew) {
            String tail = Store.randomHex(3);
            boolean qq = "qq_token".equals(field);
            user = userRow((qq ? "qq_" : "wx_") + tail, (qq ? "QQ用户" : "微信用户") + tail, Store.randomHex(4));
            user.addProperty(field, key);
            user.addProperty("must_bind_phone", 1);
            store.insert("users", user);
        }
        if (i(user, "status", 1) == 0) {
            c.fail("账号已被冻结，请联系客服");
            return;
        }
        if ("qq_token".equals(field) && i(user, "login_safe_check", 0) == 1) {
            JsonObject passed = null;
            for (JsonObject check : store.where("loginSafeChecks", "access_token", key)) {
                passed = i(check, "passed", 0) == 1 ? check : passed;
            }
            if (passed == null) {
                c.fail("请先完成短信安全验证");
                return;
            }
            store.table("loginSafeChecks").remove(passed);
        }
        loggedIn(c, user, isNew);
    }

    /** QQ login safety check: status 1 with the bound phone, to which a code is sent, when the account asks for it. */
    private static void needLoginSafeCheck(Call c) {
        Store store = storeOf(c);
        String accessToken = c.param("access_token");
        JsonObject user = accessToken == null ? null : store.find("users", "qq_token", accessToken);
        if (user == null || i(user, "login_safe_check", 0) != 1 || s(user, "phone") == null) {
            c.fail("无需验证");
            return;
        }
        JsonObject check = new JsonObject();
        check.addProperty("qlsuid", Store.randomHex(8));
        check.addProperty("user", l(user, "id"));
        check.addProperty("phone", s(user, "phone"));
        check.addProperty("access_token", accessToken);
        check.addProperty("time", Store.timeText(Store.now()));
        store.insert("loginSafeChecks", check);
        store.issueSmsCode(s(user, "phone"), "loginsafe");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", s(user, "phone"));
        data.put("qlsuid", s(check, "qlsuid"));
        c.ok("需要短信验证", data);
    }

    /** A new safety-check code, for a phone with a check under way. */
    private static void loginSafeSmsCode(Call c) {
        String phone = payloadPhone(c);
        if (phone == null) {
            return;
        }
        if (c.store().find("loginSafeChecks", "phone", phone) == null) {
            c.fail("验证已失效，请重新登录");
            return;
        }
        sendCode(c, phone, "loginsafe");
    }

    /** The check of qlsuid passes once the code sent to its phone is right. */
    private static void checkLoginSafeSmsCode(Call c) {
        String phone = c.param("phone", "");
        JsonObject check = c.store().find("loginSafeChecks", "qlsuid", c.param("qlsuid"));
        if (check == null || !phone.equals(s(check, "phone"))) {
            c.fail("验证已失效，请重新登录");
            return;
        }
        if (smsCodeRefused(c, phone, "loginsafe", c.param("sms_code"))) {
            return;
        }
        check.addProperty("passed", 1);
        c.ok("验证成功", null);
    }

    private static void captchaSwitch(Call c) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captcha_switch", i(storeOf(c).config(), "captchaSwitch", 0));
        c.ok("", data);
    }

    // ---- after login --------------------------------------------------------------------------

    /** The user index (UserEntrty). Device fields sent with it are kept on the user. */
    private static void userIndex(Call c) {
        JsonObject user = c.requireUser();
        recordDevice(user, c);
        c.ok("", userEntry(storeOf(c), user, c.param("token")));
    }

    /** Status 1 with the notice when owners blacklisted the user since the last notice. */
    private static void beKilledAlert(Call c) {
        JsonObject user = c.requireUser();
        String notice = takeKillNotice(storeOf(c), user);
        if (notice == null) {
            c.fail("暂无提醒");
        } else {
            c.ok(notice, null);
        }
    }

    /** Records the accounts (actids, comma separated) browsed before logging in. */
    private static void actVisit(Call c) {
        Store store = storeOf(c);
        JsonObject user = c.requireUser();
        int added = 0;
        for (String id : c.param("actids", "").split(",")) {
            id = id.trim();
            if (id.isEmpty() || store.find("accounts", "id", id) == null) {
                continue;
            }
            JsonObject visit = new JsonObject();
            visit.addProperty("user", l(user, "id"));
            visit.addProperty("account_id", Long.parseLong(id));
            visit.addProperty("time", Store.timeText(Store.now()));
            store.insert("visits", visit);
            added++;
        }
        c.ok("已记录" + added + "条浏览", null);
    }

    /** Unread chat messages of the user whose IM token is sent. */
    private static void imUnreadCount(Call c) {
        Store store = storeOf(c);
        String imToken = c.param("im_token");
        JsonObject user = imToken == null ? null : store.find("users", "im_token", imToken);
        if (user == null) {
            c.json(-1, "IM登录已失效", null);
            return;
        }
        int unread = 0;
        for (JsonObject m : store.where("messages", "user", l(user, "id"))) {
            if ("chat".equals(s(m, "kind")) && i(m, "read", 0) == 0) {
                unread++;
            }
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("num", String.valueOf(unread));
        c.ok("", data);
    }

    // ---- the user as the app's beans see it ---------------------------------------------------

    /** Counts about a user that several beans show. */
    static final class Counts {
        int accounts;
        int leases;
        int rents;
        int rentsToday;
        int bespeaks;
        int cancelled;
        int redPackets;
        int collects;
        int visits;
        int blacklisted;
        int unreadSystem;

        Counts(Store store, JsonObject user) {
            long id = l(user, "id");
            String today = Store.today();
            accounts = store.where("accounts", "owner", id).size();
            leases = store.where("orders", "owner", id).size();
            for (JsonObject o : store.where("orders", "renter", id)) {
                rents++;
                if (s(o, "start", "").startsWith(today)) {
                    rentsToday++;
                }
                if ("bespeak".equals(s(o, "state"))) {
                    bespeaks++;
                }
                if ("cancelled".equals(s(o, "state"))) {
                    cancelled++;
                }
            }
            for (JsonObject hb : store.where("redPackets", "user", id)) {
                if (i(hb, "used", 0) == 0 && Store.parseTime(s(hb, "expire")) > Store.now()) {
                    redPackets++;
                }
            }
            collects = store.where("collects", "user", id).size();
            visits = store.where("visits", "user", id).size();
            blacklisted = store.where("blacklist", "user", id).size();
            for (JsonObject m : store.where("messages", "user", id)) {
                if (!"chat".equals(s(m, "kind")) && i(m, "read", 0) == 0) {
                    unreadSystem++;
                }
            }
        }

        String cancelRate() {
            return rents == 0 ? "0" : BigDecimal.valueOf(cancelled * 100L).divide(BigDecimal.valueOf(rents), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
    }

    /** rent_verify: 0 pays from the balance without the pay password (as the app reads it), 1 asks for it; 0 when never set. */
    static int rentVerify(JsonObject user) {
        return i(user, "rent_verify", 0);
    }

    /** The login reply, com.callenix.zuhaowan.bean.UserBean. */
    static JsonObject userBean(Store store, JsonObject user, String token, boolean isNew) {
        Counts n = new Counts(store, user);
        Store.Session session = store.session(token);
        JsonObject b = new JsonObject();
        b.addProperty("id", s(user, "id"));
        b.addProperty("userid", s(user, "userid"));
        b.addProperty("usermoney", money(user, "money").toPlainString());
        b.addProperty("userdjmoney", money(user, "frozen").toPlainString());
        b.addProperty("token", token);
        b.addProperty("token_end_time", session.expiresAt / 1000);
        b.addProperty("cookie_secure_stamp", session.secureStamp);
        b.addProperty("is_new", isNew ? 1 : 0);
        b.addProperty("must_bind_phone", i(user, "must_bind_phone", 0));
        b.addProperty("close", i(user, "close", 0));
        if (i(user, "new_gift_pending", 0) == 1) {
            // 新手大礼包 2 = red packets handed out; told once.
            b.addProperty("new_hongbao_status", 2);
            b.addProperty("new_hongbao_message", "新人红包已发放到您的账户，共" + n.redPackets + "个");
            user.remove("new_gift_pending");
        } else {
            b.addProperty("new_hongbao_status", 3);
        }
        b.addProperty("authname", realNamed(user) ? 1 : 0);
        b.addProperty("rent_verify", rentVerify(user));
        b.addProperty("jkx_username", s(user, "nickname"));
        b.addProperty("jkx_userqq", s(user, "qq", ""));
        b.addProperty("jkx_userphone", s(user, "phone", ""));
        b.addProperty("rent_sms", i(user, "rent_sms", 1));
        b.addProperty("complaint_sms", i(user, "complaint_sms", 1));
        b.addProperty("forsale_sms", i(user, "forsale_sms", 1));
        b.addProperty("hide_pass", i(user, "hide_pass", 0));
        b.addProperty("jkx_userjymm", s(user, "pay_password") != null);
        b.addProperty("jkx_rz", realNamed(user) ? "已认证" : "未认证");
        b.addProperty("safelevel", safeLevel(user));
        b.addProperty("jkx_userdj", CampaignEndpoints.merchantEnd(user) > System.currentTimeMillis() ? 1 : 0);
        b.addProperty("saleLevel", s(user, "sale_level", "0"));
        b.addProperty("buyLevel", s(user, "buy_level", "0"));
        b.addProperty("alipayNum", s(user, "alipay", ""));
        b.addProperty("head_img", s(user, "head_img", ""));
        b.addProperty("rentinfo_lease", String.valueOf(n.leases));
        b.addProperty("rentinfo_rent", String.valueOf(n.rents));
        b.addProperty("rentinfo_account", String.valueOf(n.accounts));
        b.addProperty("killInfo", killInfo(n));
        b.addProperty("black", n.blacklisted > 0 ? 1 : 0);
        b.addProperty("zhcancel", n.cancelled);
        b.addProperty("zcjs", 0);
        b.addProperty("cancen_rate", n.cancelRate());
        b.add("antiIndulge", antiIndulge(user));
        return b;
    }

    /** The user index, com.callenix.zuhaowan.bean.UserEntrty. */
    static JsonObject userEntry(Store store, JsonObject user, String token) {
        Counts n = new Counts(store, user);
        JsonObject e = new JsonObject();
        e.addProperty("id", s(user, "id"));
        e.addProperty("jkx_userid", s(user, "userid"));
        e.addProperty("jkx_username", s(user, "nickname"));
        e.addProperty("jkx_usernc", s(user, "nickname"));
        e.addProperty("jkx_userphone", s(user, "phone", ""));
        e.addProperty("jkx_userqq", s(user, "qq", ""));
        e.addProperty("jkx_rname", s(user, "realname", ""));
        e.addProperty("jkx_usercard", maskIdCard(s(user, "idcard")));
        e.addProperty("jkx_rz", realNamed(user) ? "已认证" : "未认证");
        e.addProperty("card_status", vipEnd(user) > Store.now() ? 1 : 0);
        e.addProperty("sex", s(user, "sex", ""));
        e.addProperty("birthday", s(user, "birthday", ""));
        e.addProperty("head_img", s(user, "head_img", ""));
        e.addProperty("jkx_ll", s(user, "head_img", ""));
        e.addProperty("jkx_usermoney", money(user, "money").toPlainString());
        e.addProperty("jkx_userdjmoney", money(user, "frozen").toPlainString());
        e.addProperty("jkx_money", money(user, "money").floatValue());
        e.addProperty("withdrawal_num", String.valueOf(i(user, "withdrawal_num", 0)));
        e.addProperty("jkx_userjymm", s(user, "pay_password") != null ? "1" : "");
        e.addProperty("alipayNum", s(user, "alipay", ""));
        e.addProperty("wx_openid", s(user, "wx_openid", ""));
        e.addProperty("rent_sms", i(user, "rent_sms", 1));
        e.addProperty("complaint_sms", i(user, "complaint_sms", 1));
        e.addProperty("forsale_sms", i(user, "forsale_sms", 1));
        e.addProperty("hide_pass", i(user, "hide_pass", 0));
        e.addProperty("rent_verify", rentVerify(user));
        e.addProperty("close", i(user, "close", 0));
        for (String list : new String[]{"sms", "web", "wx"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement sw : SocialEndpoints.msgSwitches(store, list)) {
                JsonObject row = sw.getAsJsonObject().deepCopy();
                row.addProperty("val", String.valueOf(i(user, s(row, "field"), 1)));
                row.remove("field");
                rows.add(row);
            }
            e.add(list + "_msg", rows);
        }
        e.addProperty("safelevel", safeLevel(user));
        e.addProperty("jkx_userdj", CampaignEndpoints.merchantEnd(user) > System.currentTimeMillis() ? 1 : 0);
        // A distributor (is_fx 1) until fx_etime; merchants see the days left of their status.
        long fxLeft = Store.parseTime(s(user, "fx_etime")) - Store.now();
        e.addProperty("is_fx", fxLeft > 0 ? "1" : "0");
        if (fxLeft > 0) {
            JsonObject fx = new JsonObject();
            fx.addProperty("left_day", (int) (fxLeft / 86_400_000L));
            e.add("fenxiao", fx);
        }
        e.addProperty("shRemainDays", String.valueOf(Math.max(0, (CampaignEndpoints.merchantEnd(user) - Store.now()) / 86_400_000L)));
        e.addProperty("buyLevel", s(user, "buy_level", "0"));
        e.addProperty("saleLevel", s(user, "sale_level", "0"));
        e.addProperty("buyLevelMath", s(user, "buy_level", "0"));
        e.addProperty("saleLevelMath", s(user, "sale_level", "0"));
        e.addProperty("killInfo", killInfo(n));
        e.addProperty("read_num", n.unreadSystem);
        e.addProperty("pwd_err_num", String.valueOf(i(user, "pwd_err_num", 0)));
        if (s(user, "default_password") != null) {
            e.addProperty("default_password", s(user, "default_password"));
        }
        e.addProperty("can_say", i(user, "ban_say", 0) == 1 ? 0 : 1);
        e.addProperty("ban_say", String.valueOf(i(user, "ban_say", 0)));
        e.addProperty("can_say_msg", i(user, "ban_say", 0) == 1 ? "您已被禁言" : "");
        // Days of membership left (0 on its last day), -1 once it has run out, "" for no membership.
        long vipDays = (Store.parseTime(s(user, "vip_expire")) - Store.parseTime(Store.today())) / 86_400_000L;
        e.addProperty("vipExpireDay", s(user, "vip_expire") == null ? "" : vipDays < 0 ? "-1" : String.valueOf(vipDays));
        e.addProperty("jkx_cfd", vipEnd(user) < 0 ? "" : String.valueOf(vipEnd(user) / 1000));
        e.addProperty("modify_authname", 0);
        e.addProperty("zhima_score", 0);
        e.addProperty("zhima_is_auth", 0);
        e.addProperty("zhima_is_pass", 0);

        JsonObject zuhao = new JsonObject();
        zuhao.addProperty("black", n.blacklisted);
        zuhao.addProperty("cancel", n.cancelled);
        zuhao.addProperty("cancen_rate", Double.parseDouble(n.cancelRate()));
        zuhao.addProperty("zcjs", 0);
        zuhao.addProperty("lolRun", i(user, "lol_run", 0));
        zuhao.addProperty("clearLolPrice", i(store.config(), "clearLolPrice", 0));
        e.add("zuhaoCount", zuhao);

        JsonObject rentInfo = new JsonObject();
        rentInfo.addProperty("account", String.valueOf(n.accounts));
        rentInfo.addProperty("lease", String.valueOf(n.leases));
        rentInfo.addProperty("rent", String.valueOf(n.rents));
        e.add("rentInfo", rentInfo);

        JsonObject numCount = new JsonObject();
        numCount.addProperty("hbNum", String.valueOf(n.redPackets));
        numCount.addProperty("collectNum", String.valueOf(n.collects));
        numCount.addProperty("todayRentOrderNum", String.valueOf(n.rentsToday));
        numCount.addProperty("subscribeOrderNum", String.valueOf(n.bespeaks));
        numCount.addProperty("visitNum", String.valueOf(n.visits));
        numCount.addProperty("actNum", String.valueOf(n.accounts));
        e.add("numCount", numCount);

        e.add("vipinfo", vipInfo(user));

        e.add("antiIndulge", antiIndulge(user));
        e.add("im", im(store, user));
        JsonObject mineAd = activeAd(store, "mine");
        if (mineAd != null) {
            e.add("adResult", adOf(mineAd));
        }
        JsonObject orderAd = activeAd(store, "order");
        if (orderAd != null) {
            e.add("adOrder", adOf(orderAd));
        }
        return e;
    }

    /** UserEntrty.vipinfo, also the points mall's VipInfoBean: VIP or not, points, signed in today. */
    static JsonObject vipInfo(JsonObject user) {
        JsonObject vipInfo = new JsonObject();
        vipInfo.addProperty("vip", Store.parseTime(s(user, "vip_expire")) > Store.now() ? 1 : 0);
        vipInfo.addProperty("score", i(user, "points", 0));
        vipInfo.addProperty("is_sign", Store.today().equals(s(user, "last_sign")) ? 1 : 0);
        return vipInfo;
    }

    /** UserEntrty.ImBean: the IM service addresses and this user's IM token. */
    static JsonObject im(Store store, JsonObject user) {
        JsonObject conf = store.config().has("im") ? store.config().getAsJsonObject("im") : new JsonObject();
        if (s(user, "im_token") == null) {
            user.addProperty("im_token", Store.randomHex(12));
        }
        JsonObject im = new JsonObject();
        im.addProperty("im_api", s(conf, "api", ""));
        im.addProperty("getNumHost", s(conf, "api", "") + "/message/getNum");
        im.addProperty("chatUrl", s(conf, "chatUrl", ""));
        im.addProperty("web_domain", s(conf, "web_domain", ""));
        im.addProperty("ws_url", s(conf, "ws_url", ""));
        im.addProperty("token", s(user, "im_token"));
        im.addProperty("imTokent", s(user, "im_token"));
        im.addProperty("uid", s(user, "id"));
        im.addProperty("terminal", 2);
        im.addProperty("type", "user");
        return im;
    }

    /** The first ad of a position whose start/end window holds now. */
    static JsonObject activeAd(Store store, String position) {
        long now = Store.now();
        for (JsonObject ad : store.where("ads", "position", position)) {
            long start = Store.parseTime(s(ad, "start"));
            long end = Store.parseTime(s(ad, "end"));
            if ((start < 0 || start <= now) && (end < 0 || now <= end)) {
                return ad;
            }
        }
        return null;
    }

    static JsonObject adOf(JsonObject ad) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(ad, "id"));
        o.addProperty("title", s(ad, "title", ""));
        o.addProperty("img_path", s(ad, "img_path", ""));
        o.addProperty("url", s(ad, "url", ""));
        o.addProperty("type", s(ad, "type", "1"));
        return o;
    }

    /**
     * The notice about blacklist entries the user has not been told of, which are then marked
     * told; null when there are none.
     */
    static String takeKillNotice(Store store, JsonObject user) {
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject b : store.where("blacklist", "user", l(user, "id"))) {
            if (i(b, "alerted", 0) == 0) {
                fresh.add(b);
            }
        }
        if (fresh.isEmpty()) {
            return null;
        }
        for (JsonObject b : fresh) {
            b.addProperty("alerted", 1);
        }
        JsonObject first = fresh.get(0);
        return "您已被" + fresh.size() + "位号主加入黑名单" + (s(first, "reason") == null ? "" : "（" + s(first, "reason") + "）")
                + "，将无法租用其账号";
    }

    private static String killInfo(Counts n) {
        return n.blacklisted == 0 ? null : "您已被" + n.blacklisted + "位号主加入黑名单";
    }

    /** The end of the stored membership, the last second of its vip_expire day, in millis; -1 for none. */
    static long vipEnd(JsonObject user) {
        return s(user, "vip_expire") == null ? -1 : Store.parseTime(s(user, "vip_expire")) + 86_400_000L - 1000;
    }

    static boolean realNamed(JsonObject user) {
        return s(user, "realname") != null && s(user, "idcard") != null;
    }

    /** One step each for phone, real name, pay password and Alipay. */
    private static int safeLevel(JsonObject user) {
        int level = 0;
        for (String k : new String[]{"phone", "idcard", "pay_password", "alipay"}) {
            if (s(user, k) != null) {
                level++;
            }
        }
        return level;
    }

    /** Anti-addiction: status 1 for a real name whose ID card says under 18. */
    private static JsonObject antiIndulge(JsonObject user) {
        JsonObject o = new JsonObject();
        String card = s(user, "idcard");
        int status = 0;
        if (card != null && card.length() == 18) {
            long born = Store.parseTime(card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14));
            if (born > 0 && Store.now() - born < 18L * 365 * 86400000L + 4L * 86400000L) {
                status = 1;
            }
        }
        o.addProperty("status", status);
        o.addProperty("message", status == 1 ? "根据防沉迷规定，未成年用户每日游戏时间受限" : "");
        return o;
    }

    // ---- helpers ------------------------------------------------------------------------------

    static Store storeOf(Call c) {
        return c.store();
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    static String maskPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String maskIdCard(String card) {
        if (card == null || card.length() < 8) {
            return "";
        }
        return card.substring(0, 4) + "**********" + card.substring(card.length() - 4);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
