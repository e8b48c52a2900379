/*
 * Copies a user profile into the "spnameuser" preferences store so other screens can read single
 * fields without parsing the whole object. saveUserInfo writes dozens of fields under fixed keys,
 * a few boolean flags derived from them, and the whole object as JSON under "user_info".
 * getUserInfo reads only that JSON key back and returns null until a save has happened. Keys
 * written inside conditional branches are not touched when their condition fails.
 */
package com.callenix.zuhaowan.utils;

import android.text.TextUtils;

import com.callenix.library.DFJson;
import com.callenix.zuhaowan.bean.UserEntrty;

public class UserComm {
    /**
     * Returns false only for a null user. Every other path ends in true after all writes, so the
     * result does not report whether any individual write succeeded.
     */
    public static boolean saveUserInfo(UserEntrty user) {
        if (user == null) {
            return false;
        }
        // The derived flags are computed up front from raw fields. A null or empty pay-password
        // field gives false.
        boolean hasPayPwd = !(TextUtils.isEmpty(user.getJkxUserjymm()));
        boolean hasPhone = !(TextUtils.isEmpty(user.getJkxUserphone()));
        // Putting the constant on the left keeps a null getJkxRz() from throwing. Any value other
        // than this exact literal, null included, gives false.
        boolean hasAuth = "\u5df2\u8ba4\u8bc1".equals(user.getJkxRz());
        boolean hasAlipay = !TextUtils.isEmpty(user.getAlipayNum());
        // The flag is true when the raw value is zero. For example, rentVerify 0 stores true and 1
        // stores false, while the raw number is also saved as text under "spnameuserrentverify".
        boolean hasVerifyPay = user.getRentVerify() == 0;
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", user.getId());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", user.getJkxUserid());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", user.getJkxUsermoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", user.getJkxUserdjmoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnamewithdrawalnum", user.getWithdrawalNum());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserrealname", user.getJkxRname());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserqq", user.getJkxUserqq());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusernickname", user.getJkxUsername());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserphone", user.getJkxUserphone());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusersex", user.getSex());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserbirthday", user.getBirthday());
        // Only whether a WeChat openid is present is kept here, as a boolean, not the openid
        // itself.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaswxbind", !TextUtils.isEmpty(user.getWxOpenid()));
        // Appending "" stores these numeric settings as strings, so readers must fetch them as
        // strings. For example, rentSms 1 is saved as "1".
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentsms", user.getRentSms() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameusercomplaintsms", user.getComplaintSms() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserforsalesms", user.getForsaleSms() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserforzlwx", user.getWeixinzl() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserfortswx", user.getWeixints() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserforxzwx", user.getWeixinxz() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserforxjwx", user.getWeixinxj() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhidepass", user.getHidePass() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentverify", user.getRentVerify() + "");
        // String concatenation turns a null value into the text "null" rather than leaving the key
        // empty.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjkxauthname", user.getJkxRz() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameusersafelevel", user.getSafelevel());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjkxuserdj", user.getJkxUserdj()+"");
        SharedPreferencesUtils.setParam("spnameuser", "spnameusersaleLevel", user.getSaleLevel());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserbuyLevel", user.getBuyLevel());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseralipayNum", user.getAlipayNum());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserheadpicurl", user.getJkxLl());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseridcard", user.getJkxUsercard());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaspasswordpay", hasPayPwd);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasphone", hasPhone);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasidcard", hasAuth);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasalipay", hasAlipay);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", hasVerifyPay);
        String killInfo = user.getKillInfo();
        // The text "null" is mapped to a real null first. The concatenation below then writes
        // "null" again, so both cases end up stored as the same string.
        if ("null".equals(killInfo)) {
            killInfo = null;
        }
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserkillinfo", killInfo + "");
        // getZuhaoCount() is dereferenced on each of these lines without a check, so it must be
        // non-null. Otherwise the method throws partway through, after the earlier keys have
        // already been written.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserblacknum", user.getZuhaoCount().getBlack() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserzhcancel", user.getZuhaoCount().getCancel() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserzcjs", user.getZuhaoCount().getZcjs() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameusercancenrate", user.getZuhaoCount().getCancenRate() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserlolrun", user.getZuhaoCount().getLolRun() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserclearlolprice", user.getZuhaoCount().getClearLolPrice() + "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_review_msg", user.getReview_msg());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_praise_msg", user.getPraise_msg());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_is_receive_pm", user.getIs_receive_pm());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_subscribe_msg", user.getSubscribe_msg());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_friend_msg", user.getFriend_msg());
        SharedPreferencesUtils.setParam("spnameuser", "default_password", user.getDefaultPassword());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_can_say", user.getCanSay());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_ban_say", user.getBanSay());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_can_say_msg", user.getCanSayMsg());

        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_read_num", user.getReadNum());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_jkx_money", user.getJkxMoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_jkx_vip_day", user.getVipExpireDay());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuser_jkx_cfd", user.getJkxCfd());

        SharedPreferencesUtils.setParam("spnameuser", "zhima_is_pass", user.getZhimaIsPass());
        SharedPreferencesUtils.setParam("spnameuser", "zhima_score", user.getZhimaScore());
        SharedPreferencesUtils.setParam("spnameuser", "zhima_is_auth", user.getZhimaIsAuth());
        // This full JSON copy is the only key getUserInfo reads, so fields saved only individually
        // above are not restored through it.
        SharedPreferencesUtils.setParam("spnameuser", "user_info", DFJson.getInstance().toJson(user));
        // The flag is true only when modify_authname is exactly 1.
        SharedPreferencesUtils.setParam("spnameuser", "spchangerealname", user.modify_authname == 1);
        //反沉迷
        SharedPreferencesUtils.setParam("spnameuser", "antiindulge_status", user.antiIndulge.status);
        SharedPreferencesUtils.setParam("spnameuser", "antiindulge_message", user.antiIndulge.message);

        // An empty or null URL skips the write, so any URL from an earlier save stays under this
        // key.
        if (!TextUtils.isEmpty(user.getShanghuUrl())) {
            SharedPreferencesUtils.setParam("spnameuser", "shangHuUrl", user.getShanghuUrl());
        }
        //上户权限剩余天数
        SharedPreferencesUtils.setParam("spnameuser", "shRemainDays", user.getShRemainDays() + "");
        // The two distribution keys are written only when the nested bean exists.
        if (user.getFenxiaoBean() != null) {
            SharedPreferencesUtils.setParam("spnameuser", "left_day", user.getFenxiaoBean().getLeft_day() + "");
            SharedPreferencesUtils.setParam("spnameuser", "fx_type_text", user.getFenxiaoBean().getFx_type_text());

        }
        SharedPreferencesUtils.setParam("spnameuser", "card_status", user.getCardStatus());


        // VIP fields are saved as strings and skipped entirely when vipInfoBean is null.
        if (user.vipInfoBean != null) {
            SharedPreferencesUtils.setParam("spnameuser", "vip", user.vipInfoBean.vip + "");
            SharedPreferencesUtils.setParam("spnameuser", "vip_score", user.vipInfoBean.score + "");
            SharedPreferencesUtils.setParam("spnameuser", "is_sign", user.vipInfoBean.is_sign + "");
        }
        // The customer-service fields are stored only when the object exists and its switch is
        // exactly 1. Any other switch value, for example 2, stores 0 under the switch key and
        // leaves the other five keys untouched.
        if (user.shang_kefu != null && user.shang_kefu.switchX == 1) {
            // Inside this branch switchX is always 1, so 1 is what gets stored.
            SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefus", user.shang_kefu.switchX);
            SharedPreferencesUtils.setParam("spnameuser", "my_rent_account_inlet", user.shang_kefu.my_rent_account_inlet);
            SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuah5", user.shang_kefu.h5_url);
            SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuurl", user.shang_kefu.online_kefu_url);
            SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuacc", user.shang_kefu.online_kefu_access);
            SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuacce", user.shang_kefu.online_kefu_access_error);

        } else {
            SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefus", 0);

        }
        return true;

    }
    /**
     * Rebuilds the user from the "user_info" JSON. An absent key falls back to the default "", and
     * an empty value makes the method return null.
     */
    public static UserEntrty getUserInfo() {
        String json = (String) SharedPreferencesUtils.getParam("spnameuser", "user_info", "");
        if (TextUtils.isEmpty(json)) return null;
        // Fields of the returned object come only from the JSON saved earlier, so they reflect the
        // last saveUserInfo call, not the individually stored keys.
        UserEntrty user = DFJson.getInstance().fromJson(json, UserEntrty.class);

        return user;
    }
}
