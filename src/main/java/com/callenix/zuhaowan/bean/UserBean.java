/*
 * Holds one user's account data, with a get/set pair for each private field, plus four public
 * fields (cookie_secure_stamp, token_end_time, hb_info, antiIndulge) that are read and written
 * directly. Four constructors fill different subsets: a 30-argument form, a 20-argument form that
 * takes the same leading parameters, a 4-argument form for ids and money, and an 8-argument form
 * that alone sets token and the new_hongbao fields. No no-argument constructor is declared, so
 * code creating one with new must pick one of these. Any field a constructor skips keeps its Java
 * default of null, 0 or false until a setter assigns it.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class UserBean extends BaseBean {
    /**
     * Static field of the Robust library's ChangeQuickRedirect type; no method here reads or
     * writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;

    private String userid;

    /**
     * Money values such as usermoney and userdjmoney are strings that are never parsed here,
     * whereas clearLolPrice below is a double; callers convert as needed.
     */
    private String usermoney;

    private String userdjmoney;

    /**
     * Only the 8-argument constructor and setToken assign this; the 30-, 20- and 4-argument
     * constructors leave it null.
     */
    private String token;
    /**
     * 新手大礼包的状态(0不显示，1直接购买，2领取红包,3什么都不显示)
     */
    private int new_hongbao_status;
    /**
     * 新手大礼包根据不同状态的显示数据
     */
    private String new_hongbao_message;

    /**
     * No constructor sets authname, is_new, modify_authname or must_bind_phone, so they stay 0
     * until their setters run.
     */
    private int authname;

    /**
     * 是否为新用户
     */
    private int is_new;

    /**
     * 判断微信登陆是否要修改密码 0.否1.是
     */
    private int modify_authname;
    /**
     * Apart from the two ids and two money fields, rent_verify is the one field that both the
     * 8-argument and the 20- and 30-argument constructors set.
     */
    private int rent_verify;
    private int must_bind_phone;
    private String jkx_username;
    private String jkx_userqq;
    private String jkx_userphone;
    private int rent_sms;
    private int complaint_sms;
    private int forsale_sms;
    private int hide_pass;
    /**
     * A boolean among int flags, read through getJkx_userjymm rather than an is-prefixed getter;
     * it defaults to false.
     */
    private boolean jkx_userjymm;
    /**
     * 芝麻认证
     */
    private String jkx_rz;
    /**
     * 账号安全认证
     */
    private int safelevel;
    /**
     * 用户段位
     */
    private int jkx_userdj;
    private String saleLevel;
    private String buyLevel;
    private String alipayNum;
    /**
     * 用户头像
     */
    private String head_img;

    /**
     * The rentinfo fields, killInfo, black, zhcancel, zcjs, cancen_rate, lolRun and clearLolPrice
     * are filled only by the 30-argument constructor or by their setters; the 20-argument form
     * leaves them at null or 0.
     */
    private String rentinfo_lease;

    private String rentinfo_rent;

    private String rentinfo_account;

    private String killInfo;

    /**
     * 是否被屏蔽
     */
    private int black;
    /**
     * 账号是否被禁止
     */
    private int zhcancel;

    /**
     * 是否在账号被拒绝 0.正常 1.已拒绝
     */
    private int zcjs;
    /**
     * 拒绝率
     */
    private String cancen_rate;
    /**
     * LOL巅峰破价中，0=未开启，1=开启中）
     */
    private int lolRun;
    /**
     * LOL巅峰破价中，限制的价格
     */
    private double clearLolPrice;

    /**
     * No constructor sets the public fields from here down and they have no accessors;
     * cookie_secure_stamp and hb_info start null, and token_end_time starts at 0.
     */
    public String cookie_secure_stamp;

    /**
     * Stored as a long with no unit fixed by this class; nothing here relates it to token or to
     * the clock.
     */
    public long token_end_time;

    /**
     * HbInfo itself has a field also named hb_info, of type HbInfoBean, so the inner data is
     * reached in two steps, user.hb_info.hb_info, and either step may be null.
     */
    public HbInfo hb_info;

    /**
     * Null unless assigned; in it, status is an int defaulting to 0 and message is a string.
     */
    public AntiIndulgeBean antiIndulge;

    /**
     * Widest constructor: its first 20 parameters match the 20-argument form in the same order,
     * and the last 10 add rentinfo_lease through clearLolPrice. It leaves token, the new_hongbao
     * fields, authname, is_new, modify_authname, must_bind_phone and the public fields at their
     * defaults.
     */
    public UserBean(String id, String userid, String usermoney, String userdjmoney, String jkx_username, String jkx_userqq, String jkx_userphone, int rent_sms, int complaint_sms, int forsale_sms, int hide_pass, boolean jkx_userjymm, int rent_verify, String jkx_rz, int safelevel, int jkx_userdj, String saleLevel, String buyLevel, String alipayNum, String head_img, String rentinfo_lease, String rentinfo_rent, String rentinfo_account, String killInfo, int black, int zhcancel, int zcjs, String cancen_rate, int lolRun, double clearLolPrice) {
        this.id = id;
        this.userid = userid;
        this.usermoney = usermoney;
        this.userdjmoney = userdjmoney;
        this.jkx_username = jkx_username;
        this.jkx_userqq = jkx_userqq;
        this.jkx_userphone = jkx_userphone;
        this.rent_sms = rent_sms;
        this.complaint_sms = complaint_sms;
        this.forsale_sms = forsale_sms;
        this.hide_pass = hide_pass;
        this.jkx_userjymm = jkx_userjymm;
        this.rent_verify = rent_verify;
        this.jkx_rz = jkx_rz;
        this.safelevel = safelevel;
        this.jkx_userdj = jkx_userdj;
        this.saleLevel = saleLevel;
        this.buyLevel = buyLevel;
        this.alipayNum = alipayNum;
        this.head_img = head_img;
        this.rentinfo_lease = rentinfo_lease;
        this.rentinfo_rent = rentinfo_rent;
        this.rentinfo_account = rentinfo_account;
        this.killInfo = killInfo;
        this.black = black;
        this.zhcancel = zhcancel;
        this.zcjs = zcjs;
        this.cancen_rate = cancen_rate;
        this.lolRun = lolRun;
        this.clearLolPrice = clearLolPrice;
    }

    public int getAuthname() {
        return authname;
    }

    public void setAuthname(int authname) {
        this.authname = authname;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getAlipayNum() {
        return alipayNum;
    }

    public void setAlipayNum(String alipayNum) {
        this.alipayNum = alipayNum;
    }

    public String getSaleLevel() {
        return saleLevel;
    }

    public void setSaleLevel(String saleLevel) {
        this.saleLevel = saleLevel;
    }

    public String getBuyLevel() {
        return buyLevel;
    }

    public void setBuyLevel(String buyLevel) {
        this.buyLevel = buyLevel;
    }

    public int getComplaint_sms() {
        return complaint_sms;
    }

    public void setComplaint_sms(int complaint_sms) {
        this.complaint_sms = complaint_sms;
    }

    public int getForsale_sms() {
        return forsale_sms;
    }

    public void setForsale_sms(int forsale_sms) {
        this.forsale_sms = forsale_sms;
    }

    public int getHide_pass() {
        return hide_pass;
    }

    public void setHide_pass(int hide_pass) {
        this.hide_pass = hide_pass;
    }

    public boolean getJkx_userjymm() {
        return jkx_userjymm;
    }

    public void setJkx_userjymm(boolean jkx_userjymm) {
        this.jkx_userjymm = jkx_userjymm;
    }

    public String getJkx_rz() {
        return jkx_rz;
    }

    public void setJkx_rz(String jkx_rz) {
        this.jkx_rz = jkx_rz;
    }

    public int getSafelevel() {
        return safelevel;
    }

    public void setSafelevel(int safelevel) {
        this.safelevel = safelevel;
    }

    public int getModify_authname() {
        return modify_authname;
    }

    public void setModify_authname(int modify_authname) {
        this.modify_authname = modify_authname;
    }

    public int getZcjs() {
        return zcjs;
    }

    public void setZcjs(int zcjs) {
        this.zcjs = zcjs;
    }

    public int getLolRun() {
        return lolRun;
    }

    public void setLolRun(int lolRun) {
        this.lolRun = lolRun;
    }

    public double getClearLolPrice() {
        return clearLolPrice;
    }

    public void setClearLolPrice(double clearLolPrice) {
        this.clearLolPrice = clearLolPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public void setUsermoney(String usermoney) {
        this.usermoney = usermoney;
    }

    public String getUserdjmoney() {
        return userdjmoney;
    }

    public void setUserdjmoney(String userdjmoney) {
        this.userdjmoney = userdjmoney;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getJkx_username() {
        return jkx_username;
    }

    public void setJkx_username(String jkx_username) {
        this.jkx_username = jkx_username;
    }

    public String getJkx_userqq() {
        return jkx_userqq;
    }

    public void setJkx_userqq(String jkx_userqq) {
        this.jkx_userqq = jkx_userqq;
    }

    public String getJkx_userphone() {
        return jkx_userphone;
    }

    public void setJkx_userphone(String jkx_userphone) {
        this.jkx_userphone = jkx_userphone;
    }

    public int getRent_verify() {
        return rent_verify;
    }

    public void setRent_verify(int rent_verify) {
        this.rent_verify = rent_verify;
    }


    public int getNew_hongbao_status() {
        return new_hongbao_status;
    }

    /**
     * No check limits the value to the states listed in the field comment; any int passed in is
     * stored.
     */
    public void setNew_hongbao_status(int new_hongbao_status) {
        this.new_hongbao_status = new_hongbao_status;
    }

    public String getNew_hongbao_message() {
        return new_hongbao_message;
    }

    public void setNew_hongbao_message(String new_hongbao_message) {
        this.new_hongbao_message = new_hongbao_message;
    }

    public int getMust_bind_phone() {
        return must_bind_phone;
    }

    public void setMust_bind_phone(int must_bind_phone) {
        this.must_bind_phone = must_bind_phone;
    }

    public int getRent_sms() {
        return rent_sms;
    }

    public void setRent_sms(int rent_sms) {
        this.rent_sms = rent_sms;
    }

    public String getRentinfo_lease() {
        return rentinfo_lease;
    }

    public void setRentinfo_lease(String rentinfo_lease) {
        this.rentinfo_lease = rentinfo_lease;
    }

    public String getRentinfo_rent() {
        return rentinfo_rent;
    }

    public void setRentinfo_rent(String rentinfo_rent) {
        this.rentinfo_rent = rentinfo_rent;
    }

    public String getRentinfo_account() {
        return rentinfo_account;
    }

    public void setRentinfo_account(String rentinfo_account) {
        this.rentinfo_account = rentinfo_account;
    }

    public String getKillInfo() {
        return killInfo;
    }

    public void setKillInfo(String killInfo) {
        this.killInfo = killInfo;
    }

    public int getBlack() {
        return black;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    /**
     * These accessors spell ZhCancel in camel case although the field is zhcancel, so search for
     * both spellings when renaming.
     */
    public int getZhCancel() {
        return zhcancel;
    }

    public void setZhCancel(int zhcancel) {
        this.zhcancel = zhcancel;
    }

    public String getCancen_rate() {
        return cancen_rate;
    }

    public void setCancen_rate(String cancen_rate) {
        this.cancen_rate = cancen_rate;
    }

    /**
     * Takes the same first 20 parameters as the 30-argument constructor; the ten later fields stay
     * null, 0 or 0.0.
     */
    public UserBean(String id, String userid, String usermoney, String userdjmoney, String jkx_username, String jkx_userqq, String jkx_userphone, int rent_sms, int complaint_sms, int forsale_sms, int hide_pass, boolean jkx_userjymm, int rent_verify, String jkx_rz, int safelevel, int jkx_userdj, String saleLevel, String buyLevel, String alipayNum, String head_img) {
        this.id = id;
        this.userid = userid;
        this.usermoney = usermoney;
        this.userdjmoney = userdjmoney;
        this.jkx_username = jkx_username;
        this.jkx_userqq = jkx_userqq;
        this.jkx_userphone = jkx_userphone;
        this.rent_sms = rent_sms;
        this.complaint_sms = complaint_sms;
        this.forsale_sms = forsale_sms;
        this.hide_pass = hide_pass;
        this.jkx_userjymm = jkx_userjymm;
        this.rent_verify = rent_verify;
        this.jkx_rz = jkx_rz;
        this.safelevel = safelevel;
        this.jkx_userdj = jkx_userdj;
        this.saleLevel = saleLevel;
        this.buyLevel = buyLevel;
        this.alipayNum = alipayNum;
        this.head_img = head_img;
    }

    /**
     * Sets only the two ids and the two money strings; every other field keeps its default.
     */
    public UserBean(String id, String userid, String usermoney, String userdjmoney) {
        this.id = id;
        this.userid = userid;
        this.usermoney = usermoney;
        this.userdjmoney = userdjmoney;
    }

    /**
     * The only constructor that sets token, new_hongbao_status and new_hongbao_message; the jkx_
     * profile fields stay at their defaults.
     */
    public UserBean(String id, String userid, String usermoney, String userdjmoney, String token, int new_hongbao_status, String new_hongbao_message, int rent_verify) {
        this.id = id;
        this.userid = userid;
        this.usermoney = usermoney;
        this.userdjmoney = userdjmoney;
        this.token = token;
        this.new_hongbao_status = new_hongbao_status;
        this.new_hongbao_message = new_hongbao_message;
        this.rent_verify = rent_verify;
    }

    public int getJkx_userdj() {
        return jkx_userdj;
    }

    public void setJkx_userdj(int jkx_userdj) {
        this.jkx_userdj = jkx_userdj;
    }

    /**
     * HbInfo extends BaseBean and keeps status as a string, unlike AntiIndulgeBean whose status is
     * an int, so the two need different checks.
     */
    public static class HbInfo extends BaseBean {
        public String status;

        public HbInfoBean hb_info;

        /**
         * HbInfoBean does not extend BaseBean; its three values are public strings with no
         * parsing.
         */
        public static class HbInfoBean {
            public String offer_money;
            public String hb_money;
            public String hb_rule;
        }
    }

    public static class AntiIndulgeBean extends BaseBean {
        public int status;
        public String message;
    }
}
