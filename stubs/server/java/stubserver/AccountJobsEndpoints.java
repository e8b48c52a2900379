package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.s;

/**
 * Account jobs after the login screens: binding a phone to a third-party account
 * (ThirdNewBindPhoneActivity), completing the profile after registration (PrefectUserActivity),
 * resetting a forgotten login or pay password (ForgetPswActivity), and tying a QQ/WeChat login that
 * no account holds yet to an account on a phone (BindActivity, SelectUser(Bind)Activity,
 * AgainUserBindActivity, RegisterBindActivity). SMS codes are asked for
 * with the app's RC4 payload {"phone":..,"timestamp":..} in "value", as in AccountEndpoints.
 */
final class AccountJobsEndpoints {

    private AccountJobsEndpoints() {
    }

    static void register(StubServer server) {
        server.route("/Appv2/User/getBindPhoneSmsCode", AccountJobsEndpoints::bindPhoneSmsCode);
        server.route("/Appv2/User/setBindPhone", AccountJobsEndpoints::setBindPhone);
        server.route("/Appv2/User/editBindPhone", AccountJobsEndpoints::editBindPhone);
        server.route("/Appv2/User/mpSendSms", AccountJobsEndpoints::changePhoneSmsCode);
        server.route("/Appv2/User/modifyPhoneStep1", AccountJobsEndpoints::changePhoneStep1);
        server.route("/Appv2/User/modifyPhoneStep2", AccountJobsEndpoints::changePhoneStep2);
        server.route("/Appv2/User/perfectUsrInfo", AccountJobsEndpoints::perfectUserInfo);
        server.route("/Appv2/Login/sendSMSCode", AccountJobsEndpoints::loginPasswordSmsCode);
        server.route("/Appv2/Login/getLoginPwd", AccountJobsEndpoints::resetLoginPassword);
        server.route("/Appv2/User/sendPayPwdSmsCode", AccountJobsEndpoints::payPasswordSmsCode);
        server.route("/Appv2/User/findPayMentPaw", AccountJobsEndpoints::resetPayPassword);
        server.route("/Appv2/Login/sendBandPhoneSmsCode", AccountJobsEndpoints::bindLoginSmsCode);
        server.route("/Appv2/Login/quickLoginGetUserInfo", AccountJobsEndpoints::bindLoginAccounts);
        server.route("/Appv2/Login/quickLoginBindNew", c -> bindLogin(c, false));
        server.route("/Appv2/Login/quickLoginReBand", c -> bindLogin(c, true));
        server.route("/Appv2/Register/quickLoginRegNew", AccountJobsEndpoints::registerAndBindLogin);
        server.route("/Appv2/User/identityAuth", AccountJobsEndpoints::identityAuth);
        server.route("/appv2/switchersSet/authGuidTip", c -> c.ok("", c.store().config().get("authGuidTip")));
    }

    // ---- real name ----------------------------------------------------------------------------

    /**
     * Binds the real name IDName and ID card IDCardNo to the user, unless the user is verified as
     * an adult already or another account holds the card. A minor's card answers status 2 while
     * checkAge is 1 (the app asks to confirm, then sends 0).
     */
    private static void identityAuth(Call c) {
        JsonObject user = c.requireUser();
        String name = c.param("IDName");
        String card = c.param("IDCardNo", "").toUpperCase();
        if (name == null || !card.matches("\\d{17}[\\dX]") || Store.parseTime(card.substring(6, 14).replaceAll("(....)(..)(..)", "$1-$2-$3")) == -1) {
            c.fail("请输入正确的姓名和身份证号");
            return;
        }
        if (RentEndpoints.realNameRefusal(user) == null) {
            c.fail("您已完成实名认证");
            return;
        }
        JsonObject holder = c.store().find("users", "idcard", card);
        if (holder != null && holder != user) {
            c.fail("该身份证已绑定其他账号");
            return;
        }
        if (!RentEndpoints.adult(card) && c.intParam("checkAge", 1) == 1) {
            c.json(2, "该身份证持有人未满18周岁，根据防沉迷规定不能租号，是否仍要提交？", null);
            return;
        }
        user.addProperty("realname", name);
        user.addProperty("idcard", card);
        c.ok("实名认证成功", null);
    }

    // ---- bind a phone -------------------------------------------------------------------------

    /** Code for binding a phone that no other account holds to the token's account. */
    private static void bindPhoneSmsCode(Call c) {
        JsonObject user = c.requireUser();
        String phone = AccountEndpoints.payloadPhone(c);
        if (phone == null) {
            return;
        }
        if (heldByOther(c.store(), phone, user)) {
            c.fail("该手机号已绑定其他账号");
            return;
        }
        AccountEndpoints.sendCode(c, phone, "bindphone");
    }

    private static void setBindPhone(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String phone = c.param("phone", "").replace(" ", "");
        String code = c.param("code");
        if (!AccountEndpoints.isPhone(phone)) {
            c.fail("请输入正确的手机号");
            return;
        }
        if (heldByOther(store, phone, user)) {
            c.fail("该手机号已绑定其他账号");
            return;
        }
        if (AccountEndpoints.smsCodeRefused(c, phone, "bindphone", code)) {
            return;
        }
        user.addProperty("phone", phone);
        user.remove("must_bind_phone");
        c.ok("绑定成功", null);
    }

    /** Another phone for the account: the bindphone code sent to it and the login password (loginPass). */
    private static void editBindPhone(Call c) {
        JsonObject user = c.requireUser();
        String phone = c.param("phone", "").replace(" ", "");
        if (!AccountEndpoints.isPhone(phone) || heldByOther(c.store(), phone, user)) {
            c.fail(AccountEndpoints.isPhone(phone) ? "该手机号已绑定其他账号" : "请输入正确的手机号");
            return;
        }
        if (!c.param("loginPass", "").equals(s(user, "password"))) {
            c.fail("登录密码错误");
            return;
        }
        if (!AccountEndpoints.smsCodeRefused(c, phone, "bindphone", c.param("code"))) {
            user.addProperty("phone", phone);
            c.ok("修改成功", null);
        }
    }

    // ---- change the bound phone: a code to the old phone, then one to the new -------------------

    /** type 1: a code to the bound phone; type 2 (with step 1's mpToken): a code to newPhone, data the mpToken. */
    private static void changePhoneSmsCode(Call c) {
        JsonObject user = c.requireUser();
        if (c.intParam("type", 0) == 1) {
            if (s(user, "phone") == null) {
                c.fail("您还未绑定手机号");
            } else {
                AccountEndpoints.sendCode(c, s(user, "phone"), "oldphone");
            }
            return;
        }
        String phone = c.param("newPhone", "").replace(" ", "");
        if (mpTokenRefused(c, user)) {
            return;
        }
        if (!AccountEndpoints.isPhone(phone) || heldByOther(c.store(), phone, user) || phone.equals(s(user, "phone"))) {
            c.fail(AccountEndpoints.isPhone(phone) ? "该手机号已绑定账号" : "请输入正确的手机号");
            return;
        }
        user.addProperty("mp_phone", phone);
        AccountEndpoints.sendCode(c, phone, "newphone", s(user, "mp_token"));
    }

    /** vcode of the bound phone: data is the mpToken that step 2 carries. */
    private static void changePhoneStep1(Call c) {
        JsonObject user = c.requireUser();
        if (s(user, "phone") == null) {
            c.fail("您还未绑定手机号");
            return;
        }
        if (AccountEndpoints.smsCodeRefused(c, s(user, "phone"), "oldphone", c.param("vcode"))) {
            return;
        }
        user.addProperty("mp_token", Store.randomHex(16));
        c.ok("验证成功", s(user, "mp_token"));
    }

    /** mpToken and vcode of the new phone: it becomes the bound phone. */
    private static void changePhoneStep2(Call c) {
        JsonObject user = c.requireUser();
        if (mpTokenRefused(c, user)) {
            return;
        }
        if (s(user, "mp_phone") == null) {
            c.fail("请先获取新手机号的验证码");
            return;
        }
        if (AccountEndpoints.smsCodeRefused(c, s(user, "mp_phone"), "newphone", c.param("vcode"))) {
            return;
        }
        user.addProperty("phone", s(user, "mp_phone"));
        user.remove("mp_phone");
        user.remove("mp_token");
        c.ok("手机号更换成功", null);
    }

    private static boolean mpTokenRefused(Call c, JsonObject user) {
        if (s(user, "mp_token") == null || !s(user, "mp_token").equals(c.param("mpToken"))) {
            c.fail("请先验证原手机号");
            return true;
        }
        return false;
    }

    private static boolean heldByOther(Store store, String phone, JsonObject user) {
        for (JsonObject other : store.where("users", "phone", phone)) {
            if (l(other, "id") != l(user, "id")) {
                return true;
            }
        }
        return false;
    }

    // ---- complete the profile -----------------------------------------------------------------

    /**
     * The account name (username, once: it replaces the generated one), QQ, nickname, sex and
     * birthday; answers the PrefectBean the app stores (jkx_userid, token).
     */
    private static void perfectUserInfo(Call c) {
        Store store = c.store();
        JsonObject user = c.requireUser();
        String username = c.param("username");
        String qq = c.param("qq");
        if (username == null) {
            c.fail("请输入用户名");
            return;
        }
        if (!username.matches("[A-Za-z][A-Za-z0-9_]{3,19}")) {
            c.fail("用户名须以字母开头，4-20位字母、数字或下划线");
            return;
        }
        if (qq == null || !qq.matches("[1-9]\\d{4,11}")) {
            c.fail("请输入正确的QQ号");
            return;
        }
        if (!username.equals(s(user, "userid"))) {
            if (i(user, "userid_set", 0) == 1) {
                c.fail("用户名只能修改一次");
                return;
            }
            if (store.find("users", "userid", username) != null) {
                c.fail("该用户名已被使用");
                return;
            }
            user.addProperty("userid", username);
            user.addProperty("userid_set", 1);
        }
        user.addProperty("qq", qq);
        if (c.param("nickname") != null) {
            user.addProperty("nickname", c.param("nickname"));
        }
        if (c.param("sex") != null) {
            user.addProperty("sex", c.param("sex"));
        }
        if (c.param("birthday") != null) {
            user.addProperty("birthday", c.param("birthday"));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", s(user, "id"));
        bean.addProperty("jkx_userid", s(user, "userid"));
        bean.addProperty("jkx_username", s(user, "nickname"));
        bean.addProperty("jkx_zhs", s(user, "nickname"));
        bean.addProperty("rent_verify", String.valueOf(AccountEndpoints.rentVerify(user)));
        bean.addProperty("token", c.param("token"));
        c.ok("完善成功", bean);
    }

    // ---- forgotten passwords ------------------------------------------------------------------

    /** Code for resetting the login password of the one account on that phone. */
    private static void loginPasswordSmsCode(Call c) {
        String phone = AccountEndpoints.payloadPhone(c);
        if (phone == null) {
            return;
        }
        List<JsonObject> owners = c.store().where("users", "phone", phone);
        if (owners.isEmpty()) {
            c.fail("该手机号未注册");
            return;
        }
        AccountEndpoints.sendCode(c, phone, "loginpwd");
    }

    private static void resetLoginPassword(Call c) {
        Store store = c.store();
        String phone = c.param("phone", "").replace(" ", "");
        List<JsonObject> owners = store.where("users", "phone", phone);
        if (owners.isEmpty()) {
            c.fail("该手机号未注册");
            return;
        }
        String password = newPassword(c);
        if (password == null) {
            return;
        }
        if (AccountEndpoints.smsCodeRefused(c, phone, "loginpwd", c.param("code"))) {
            return;
        }
        for (JsonObject user : owners) {
            user.addProperty("password", password);
            user.remove("default_password");
            // A reset by SMS lifts the wrong-password lock.
            user.addProperty("pwd_err_num", 0);
        }
        c.ok("密码重置成功，请使用新密码登录", null);
    }

    /** Code to the token's own phone for resetting the pay password. */
    private static void payPasswordSmsCode(Call c) {
        JsonObject user = c.requireUser();
        String phone = AccountEndpoints.payloadPhone(c);
        if (phone == null) {
            return;
        }
        if (!phone.equals(s(user, "phone"))) {
            c.fail("请输入本账号绑定的手机号");
            return;
        }
        AccountEndpoints.sendCode(c, phone, "paypwd");
    }

    private static void resetPayPassword(Call c) {
        JsonObject user = c.requireUser();
        String phone = c.param("phone", "").replace(" ", "");
        if (!phone.equals(s(user, "phone"))) {
            c.fail("请输入本账号绑定的手机号");
            return;
        }
        String password = newPassword(c);
        if (password == null) {
            return;
        }
        if (!password.matches("\\d{6}")) {
            c.fail("支付密码为6位数字");
            return;
        }
        if (AccountEndpoints.smsCodeRefused(c, phone, "paypwd", c.param("code"))) {
            return;
        }
        user.addProperty("pay_password", password);
        c.ok("支付密码设置成功", null);
    }

    /** newpaw, which checkpwd must repeat; null after answering the refusal. */
    private static String newPassword(Call c) {
        String password = c.param("newpaw");
        if (password == null) {
            c.fail("新密码不能为空");
            return null;
        }
        if (!password.equals(c.param("checkpwd"))) {
            c.fail("两次输入的密码不一致");
            return null;
        }
        if (password.length() < 6 || password.length() > 15) {
            c.fail("密码长度为6-15位");
            return null;
        }
        return password;
    }

    // ---- bind a third-party login to an account -----------------------------------------------

    /** login_type 21 is QQ (the key comes as access_token); any other is WeChat (login_key). */
    private static String keyField(Call c) {
        return "21".equals(c.param("login_type")) ? "qq_token" : "wx_openid";
    }

    private static String thirdKey(Call c) {
        return "21".equals(c.param("login_type")) ? c.param("access_token") : c.param("login_key");
    }

    /** Status -2 when no account has the phone (the app goes on to register and bind). */
    private static void bindLoginSmsCode(Call c) {
        String phone = AccountEndpoints.payloadPhone(c);
        if (phone == null) {
            return;
        }
        if (c.store().where("users", "phone", phone).isEmpty()) {
            c.json(-2, "该手机号未注册", null);
            return;
        }
        AccountEndpoints.sendCode(c, phone, "bindlogin");
    }

    /** The accounts on the phone (BindInfoBean list) once its code is right; the phone then counts as verified for binding. */
    private static void bindLoginAccounts(Call c) {
        Store store = c.store();
        String phone = c.param("mobile", "").replace(" ", "");
        if (AccountEndpoints.smsCodeRefused(c, phone, "bindlogin", c.param("smsCode"))) {
            return;
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject user : store.where("users", "phone", phone)) {
            JsonObject info = new JsonObject();
            info.addProperty("id", s(user, "id"));
            info.addProperty("jkx_userid", s(user, "userid"));
            list.add(info);
        }
        JsonObject check = new JsonObject();
        check.addProperty("phone", phone);
        check.addProperty("time", Store.now());
        store.insert("bindLoginChecks", check);
        c.ok("", list);
    }

    /**
     * Binds the third-party key to the chosen account of a phone verified in the last
     * config.smsCodeTtlSeconds. An account already holding another key of that kind answers -3,
     * unless this is the re-bind, which needs the account's password and replaces the key.
     */
    private static void bindLogin(Call c, boolean rebind) {
        Store store = c.store();
        String phone = c.param("mobile", "").replace(" ", "");
        String key = thirdKey(c);
        String field = keyField(c);
        if (key == null) {
            c.fail("授权信息已失效，请重新登录");
            return;
        }
        if (!phoneVerified(store, phone)) {
            c.fail("请先验证手机号");
            return;
        }
        JsonObject user = store.find("users", "userid", c.param("username"));
        if (user == null || !phone.equals(s(user, "phone"))) {
            c.fail("账号不存在");
            return;
        }
        if (rebind) {
            if (!c.params().getOrDefault("password", "").equals(s(user, "password"))) {
                c.fail("密码错误");
                return;
            }
        } else if (s(user, field) != null && !key.equals(s(user, field))) {
            c.json(-3, "该账号已绑定其他" + ("qq_token".equals(field) ? "QQ" : "微信"), null);
            return;
        }
        for (JsonObject other : store.where("users", field, key)) {
            other.remove(field);
        }
        user.addProperty(field, key);
        String token = store.issueToken(user);
        c.ok("绑定成功", AccountEndpoints.userBean(store, user, token, false));
    }

    private static boolean phoneVerified(Store store, String phone) {
        long ttl = i(store.config(), "smsCodeTtlSeconds", 300) * 1000L;
        for (JsonObject check : store.where("bindLoginChecks", "phone", phone)) {
            if (Store.now() - l(check, "time") <= ttl) {
                return true;
            }
        }
        return false;
    }

    /** Registers the phone (code from the register SMS) with a password and the third-party key. */
    private static void registerAndBindLogin(Call c) {
        Store store = c.store();
        String phone = c.param("mobile", "").replace(" ", "");
        String password = c.param("password", "");
        String key = thirdKey(c);
        if (!AccountEndpoints.isPhone(phone)) {
            c.fail("请输入正确的手机号");
            return;
        }
        if (key == null) {
            c.fail("授权信息已失效，请重新登录");
            return;
        }
        if (password.length() < 6 || password.length() > 15) {
            c.fail("密码长度为6-15位");
            return;
        }
        if (!store.where("users", "phone", phone).isEmpty()) {
            c.fail("该手机号已注册，请直接绑定");
            return;
        }
        if (AccountEndpoints.smsCodeRefused(c, phone, "register", c.param("smsCode"))) {
            return;
        }
        JsonObject user = AccountEndpoints.userRow(phone, password);
        user.addProperty(keyField(c), key);
        store.insert("users", user);
        String token = store.issueToken(user);
        c.ok("注册成功", AccountEndpoints.userBean(store, user, token, true));
    }
}
