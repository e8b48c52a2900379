/*
 * Holds one user's profile as the server returns it. Gson fills each field by matching a JSON key
 * to the field's @SerializedName value or, when there is no annotation, to the field's own name.
 * Most members are plain getters and setters with no checks, so a value stays null (objects,
 * strings, lists) or zero (numbers) whenever its key was absent. The five message-switch getters
 * and two nested methods first ask the Robust PatchProxy whether a patch replaces them, and run
 * their own body only when it does not. The outer class implements Serializable; seven nested
 * types do so directly, and the other seven extend BaseBean and are serializable only if that base
 * is.
 */
package com.callenix.zuhaowan.bean;

import android.text.TextUtils;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a member changes it, and a profile serialized before such a change cannot be read back
 * afterwards.
 */
public class UserEntrty implements Serializable {

    // Robust hot-patch hook; when a patch is loaded, patched getters are redirected through it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A string at this level, unlike the int of the same key inside ZuhaoCountEntity; they are
     * separate keys at different depths of the JSON.
     */
    @SerializedName("cancel")
    private String cancel;
    /**
     * No annotation, so Gson binds the JSON key close to this field by name; renaming the field
     * silently changes the key it reads. It is public and has no accessor.
     */
    public int close;

    /**
     * These six nested records are also bound by field name, underscore included for shang_kefu.
     * Each is null when its key is missing, and callers read the public fields directly.
     */
    public AdOrderBean adOrder;
    public AdResultBean adResult;
    public AntiIndulgeBean antiIndulge;
    public ImBean im;
    public NumCountBean numCount;
    public ShangKefuBean shang_kefu;
    /**
     * The key vipinfo differs from the field name, so the Java field can be renamed freely but the
     * annotation value must stay as the server sends it.
     */
    @SerializedName("vipinfo")
    public VipInfoBean vipInfoBean;
    /** The member badge: icon, icon address and badge name. */
    @SerializedName("vip_user_ico")
    private VipUserIcoEntity vipUserIco;
    @SerializedName("ey")
    private String ey;
    @SerializedName("head_img")
    private String headImg;
    @SerializedName("jkx_cfd")
    private String jkxCfd;
    @SerializedName("jkx_prz")
    private String jkxPrz;
    @SerializedName("jkx_tbsessionkey")
    private String jkxTbsessionkey;
    @SerializedName("jkx_tbsessionkeytimer")
    private String jkxTbsessionkeytimer;
    @SerializedName("jkx_timer")
    private String jkxTimer;
    @SerializedName("next_login_time")
    private String nextLoginTime;
    /**
     * Primitive numeric fields such as this one keep 0 when the key is absent, so a caller cannot
     * tell a missing value from an explicit 0.
     */
    @SerializedName("rent_verify")
    private int rentVerify;
    @SerializedName("shanghu_url")
    private String shanghuUrl;
    @SerializedName("sms_msg")
    private List<SmsMsgEntity> smsMsg;
    @SerializedName("ts_deal_auth")
    private String tsDealAuth;
    @SerializedName("unionid")
    private String unionid;
    @SerializedName("web_msg")
    private List<WebMsgEntity> webMsg;
    @SerializedName("weixinxz")
    private String weixinxz;
    @SerializedName("withdrawal_num")
    private String withdrawalNum;
    @SerializedName("wx_msg")
    private List<WxMsgEntity> wxMsg;
    /**
     * A nested object built by Gson from the zuhaoCount key; null when that key is absent.
     */
    @SerializedName("zuhaoCount")
    private ZuhaoCountEntity zuhaoCount;

    @SerializedName("jkx_userqq")
    private String jkxUserqq;

    @SerializedName("jkx_usernc")
    private String jkxUsernc;


    @SerializedName("pwd_err_num")
    private String pwdErrNum;

    @SerializedName("tjmoney")
    private String tjmoney;


    @SerializedName("jkx_userlasttimer")
    private String jkxUserlasttimer;


    @SerializedName("jkx_sessionkey")
    private String jkxSessionkey;

    @SerializedName("rent_cancel_percent")
    private String rentCancelPercent;

    @SerializedName("jkx_userpassword")
    private String jkxUserpassword;


    /**
     * Parsed as a float, unlike the other fields whose keys contain money, which are strings kept
     * exactly as the server sends them.
     */
    @SerializedName("jkx_money")
    private float jkxMoney;


    @SerializedName("jkx_bz")
    private String jkxBz;


    @SerializedName("jkx_jks")
    private String jkxJks;


    @SerializedName("jkx_hp")
    private String jkxHp;


    @SerializedName("jkx_lb")
    private String jkxLb;


    @SerializedName("jkx_trj")
    private String jkxTrj;


    @SerializedName("alipayNum")
    private String alipayNum;


    @SerializedName("jkx_lx")
    private String jkxLx;


    @SerializedName("jkx_my")
    private String jkxMy;


    @SerializedName("jkx_zhs")
    private String jkxZhs;


    @SerializedName("jkx_snum")
    private String jkxSnum;


    /**
     * Held as an int, while the other counts near it (buy_num, sale_num, withdrawal_num) are
     * strings.
     */
    @SerializedName("read_num")
    private int readNum;

    @SerializedName("jkx_dingdanzt")
    private String jkxDingdanzt;


    @SerializedName("jkx_smszt")
    private String jkxSmszt;


    @SerializedName("jkx_username")
    private String jkxUsername;


    @SerializedName("jkx_userstatus")
    private String jkxUserstatus;


    @SerializedName("jkx_yb")
    private String jkxYb;


    @SerializedName("jkx_sk")
    private String jkxSk;


    @SerializedName("jkx_sessiontimer")
    private String jkxSessiontimer;

    @SerializedName("buy_num")
    private String buyNum;
    @SerializedName("sale_num")
    private String saleNum;
    @SerializedName("buyLevel")
    private String buyLevel;
    @SerializedName("saleLevel")
    private String saleLevel;

    @SerializedName("accesstoken")
    private String accesstoken;
    @SerializedName("alipay_userid")
    private String alipayUserid;

    @SerializedName("id")
    private String id;
    @SerializedName("jkx_tblx")
    private String jkxTblx;
    @SerializedName("jkx_zg")
    private String jkxZg;
    @SerializedName("jkx_xypj")
    private String jkxXypj;
    @SerializedName("jkx_bzmoney")
    private String jkxBzmoney;

    @SerializedName("openid")
    private String openid;

    @SerializedName("account_shelf")
    private String accountShelf;

    @SerializedName("sale_audit")
    private String saleAudit;
    @SerializedName("weixints")
    private String weixints;
    @SerializedName("forsale_sms")
    private int forsaleSms;
    @SerializedName("complaint_sms")
    private int complaintSms;
    @SerializedName("taobao")
    private String taobao;
    @SerializedName("card_status")
    private int cardStatus;
    @SerializedName("jkx_userqm")
    private String jkxUserqm;
    @SerializedName("recharge")
    private String recharge;
    @SerializedName("jkx_dismoney")
    private String jkxDismoney;
    @SerializedName("closetimer")
    private String closetimer;
    @SerializedName("wx_openid")
    private String wxOpenid;
    @SerializedName("jkx_cue")
    private String jkxCue;
    /**
     * Public double with no accessor; read directly, and 0.0 when the key is absent.
     */
    @SerializedName("pay_line")
    public double payLine;
    @SerializedName("sex")
    private String sex;
    @SerializedName("jkx_da")
    private String jkxDa;
    @SerializedName("jkx_jxz")
    private String jkxJxz;
    @SerializedName("jkx_userphone")
    private String jkxUserphone;
    @SerializedName("is_fx")
    private String isFx;

    @SerializedName("jkx_rz")
    private String jkxRz;
    @SerializedName("weixinxj")
    private String weixinxj;
    @SerializedName("jkx_rname")
    private String jkxRname;
    @SerializedName("jkx_hc")
    private String jkxHc;
    @SerializedName("jkx_userxj")
    private String jkxUserxj;
    @SerializedName("jkx_userdjmoney")
    private String jkxUserdjmoney;
    @SerializedName("jkx_hardware")
    private String jkxHardware;
    @SerializedName("jkx_usersj")
    private String jkxUsersj;
    @SerializedName("jkx_usermoney")
    private String jkxUsermoney;

    @SerializedName("weixinzl")
    private String weixinzl;
    @SerializedName("jkx_cuezt")
    private String jkxCuezt;
    @SerializedName("jkx_ghzj")
    private String jkxGhzj;
    @SerializedName("killInfo")
    private String killInfo;

    @SerializedName("ts_alarm_music")
    private String tsAlarmMusic;
    @SerializedName("sale_signed_money")
    private String saleSignedMoney;
    @SerializedName("jkx_userjymm")
    private String jkxUserjymm;
    @SerializedName("jkx_userdj")
    private int jkxUserdj;


    @SerializedName("jkx_userip")
    private String jkxUserip;
    @SerializedName("sale_signed_time")
    private String saleSignedTime;
    @SerializedName("jkx_userjymoney")
    private String jkxUserjymoney;

    @SerializedName("sale_signed")
    private String saleSigned;

    @SerializedName("jkx_hdtatus")
    private String jkxHdtatus;

    @SerializedName("jkx_lstjm")
    private String jkxLstjm;


    @SerializedName("jkx_idcard_hand_img")
    private String jkxIdcardHandImg;

    @SerializedName("jkx_lsczm")
    private String jkxLsczm;

    @SerializedName("jkx_authname_time")
    private String jkxAuthnameTime;

    @SerializedName("jkx_authname_mark")
    private String jkxAuthnameMark;

    @SerializedName("jkx_cjk")
    private String jkxCjk;
    @SerializedName("jkx_sbf")
    private String jkxSbf;
    @SerializedName("jkx_sbs")
    private String jkxSbs;

    @SerializedName("safelevel")
    private int safelevel;
    @SerializedName("pid")
    private String pid;
    @SerializedName("jkx_authname")
    private String jkxAuthname;
    /**
     * Bound from the key fenxiao into a FenxiaoBean; getFenxiaoBean returns this same object.
     */
    @SerializedName("fenxiao")
    private FenxiaoBean fenxiaoBean;
    @SerializedName("jkx_wt")
    private String jkxWt;
    @SerializedName("jkx_mhs")
    private String jkxMhs;
    @SerializedName("jkx_ll")
    private String jkxLl;
    @SerializedName("jkx_mail")
    private String jkxMail;
    @SerializedName("sms_amt")
    private String smsAmt;
    @SerializedName("jkx_fds")
    private String jkxFds;
    @SerializedName("jkx_path")
    private String jkxPath;
    @SerializedName("jkx_kttimer")
    private String jkxKttimer;

    @SerializedName("birthday")
    private String birthday;
    @SerializedName("rent_sms")
    private int rentSms;
    @SerializedName("zhima_score")
    private int zhimaScore;
    /**
     * Built by Gson from the rentInfo key into a RentInfoEntity with three string fields; null
     * when absent.
     */
    @SerializedName("rentInfo")
    private RentInfoEntity rentInfo;
    @SerializedName("jkx_1sc")
    private String jkx1sc;
    @SerializedName("weixin_openid")
    private String weixinOpenid;
    @SerializedName("jkx_1timer")
    private String jkx1timer;


    @SerializedName("zcjs_dingdan_num")
    private String zcjsDingdanNum;


    @SerializedName("zhima_is_pass")
    private int zhimaIsPass;
    @SerializedName("zhima_is_auth")
    private int zhimaIsAuth;
    @SerializedName("is_on_money")
    private String isOnMoney;
    @SerializedName("vipExpireDay")
    private String vipExpireDay;
    @SerializedName("phone_area")
    private String phoneArea;

    /**
     * These two public strings have no getters, whereas buyLevel and saleLevel above are private
     * and read through getters; the pairs are separate keys.
     */
    @SerializedName("buyLevelMath")
    public String buyLevelMath;
    @SerializedName("saleLevelMath")
    public String saleLevelMath;
    @SerializedName("is_on_rent")
    private String isOnRent;
    @SerializedName("shRemainDays")
    private String shRemainDays;

    /**
     * Public int whose field name equals its key; 0 when absent.
     */
    @SerializedName("modify_authname")
    public int modify_authname;

    @SerializedName("default_password")
    private String defaultPassword;

    /**
     * Int flag with getter and setter; like the other ints it reads 0 when the server omits it.
     */
    @SerializedName("hide_pass")
    private int hidePass;

    @SerializedName("jkx_idcard_img")
    private String jkxIdcardImg;

    /**
     * The getters from here on return the stored field as is, with no default or conversion; only
     * the five message-switch getters further down substitute a value.
     */
    public String getJkx1sc() {
        return jkx1sc;
    }

    public String getJkxAuthnameTime() {
        return jkxAuthnameTime;
    }

    public String getJkxAuthnameMark() {
        return jkxAuthnameMark;
    }

    public String getJkxCjk() {
        return jkxCjk;
    }

    public String getJkxSbf() {
        return jkxSbf;
    }

    public String getJkxSbs() {
        return jkxSbs;
    }

    public String getJkxIdcardHandImg() {
        return jkxIdcardHandImg;
    }

    public String getJkxLsczm() {
        return jkxLsczm;
    }

    public int getRentSms() {
        return rentSms;
    }

    public int getZhimaScore() {
        return zhimaScore;
    }

    public String getJkxPrz() {
        return jkxPrz;
    }

    public String getSaleAudit() {
        return saleAudit;
    }

    public String getBuyLevel() {
        return buyLevel;
    }


    public String getSaleLevel() {
        return saleLevel;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getJkxDa() {
        return jkxDa;
    }

    public String getJkxJxz() {
        return jkxJxz;
    }

    public String getJkxUserphone() {
        return jkxUserphone;
    }

    /**
     * Returns the string from the top-level id key, not the id of any nested record.
     */
    public String getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public String getJkxXypj() {
        return jkxXypj;
    }

    public String getJkxTblx() {
        return jkxTblx;
    }

    public String getJkxBz() {
        return jkxBz;
    }

    public String getJkxZg() {
        return jkxZg;
    }

    public String getIsOnRent() {
        return isOnRent;
    }

    public String getJkxBzmoney() {
        return jkxBzmoney;
    }

    public String getIsFx() {
        return isFx;
    }

    public String getJkxRz() {
        return jkxRz;
    }

    public String getWeixinxj() {
        return weixinxj;
    }

    public String getJkxRname() {
        return jkxRname;
    }

    public String getJkxHc() {
        return jkxHc;
    }

    public String getJkxUserxj() {
        return jkxUserxj;
    }

    public String getJkxUserdjmoney() {
        return jkxUserdjmoney;
    }

    public String getJkxHardware() {
        return jkxHardware;
    }


    public String getAccountShelf() {
        return accountShelf;
    }

    public String getJkxUsersj() {
        return jkxUsersj;
    }

    public String getJkxUsermoney() {
        return jkxUsermoney;
    }

    public String getWeixinzl() {
        return weixinzl;
    }

    public String getJkxCuezt() {
        return jkxCuezt;
    }

    public String getJkxGhzj() {
        return jkxGhzj;
    }

    public String getKillInfo() {
        return killInfo;
    }

    public String getTsAlarmMusic() {
        return tsAlarmMusic;
    }

    public String getJkxLstjm() {
        return jkxLstjm;
    }

    public String getSaleSignedMoney() {
        return saleSignedMoney;
    }

    public String getSaleSignedTime() {
        return saleSignedTime;
    }

    public String getSaleSigned() {
        return saleSigned;
    }

    public String getJkxUserjymm() {
        return jkxUserjymm;
    }

    /**
     * Returns the int from jkx_userdj; most jkx_ fields are strings, this one is numeric.
     */
    public int getJkxUserdj() {
        return jkxUserdj;
    }

    public String getJkxUserip() {
        return jkxUserip;
    }

    public String getJkxUserjymoney() {
        return jkxUserjymoney;
    }

    public int getZhimaIsPass() {
        return zhimaIsPass;
    }

    public int getZhimaIsAuth() {
        return zhimaIsAuth;
    }

    public String getJkxHdtatus() {
        return jkxHdtatus;
    }

    public String getJkxUserpassword() {
        return jkxUserpassword;
    }

    public String getJkxMy() {
        return jkxMy;
    }

    public String getJkxZhs() {
        return jkxZhs;
    }

    public String getJkxSnum() {
        return jkxSnum;
    }


    public String getRecharge() {
        return recharge;
    }

    public String getJkxDismoney() {
        return jkxDismoney;
    }


    public String getJkxHp() {
        return jkxHp;
    }

    public String getJkxLb() {
        return jkxLb;
    }


    public String getJkxTrj() {
        return jkxTrj;
    }

    public String getAlipayNum() {
        return alipayNum;
    }

    /**
     * banSay, block, canSayMsg and canSay are declared further down the class; a method body may
     * use fields declared after it.
     */
    public String getBanSay() {
        return banSay;
    }

    public String getJkx1timer() {
        return jkx1timer;
    }


    public String getZcjsDingdanNum() {
        return zcjsDingdanNum;
    }

    public String getJkxSmszt() {
        return jkxSmszt;
    }

    public String getJkxSk() {
        return jkxSk;
    }

    public String getJkxYb() {
        return jkxYb;
    }

    public String getJkxAuthname() {
        return jkxAuthname;
    }


    public String getWithdrawalNum() {
        return withdrawalNum;
    }

    public String getCancel() {
        return cancel;
    }


    public int getRentVerify() {
        return rentVerify;
    }

    public String getJkxMail() {
        return jkxMail;
    }

    public String getJkxDingdanzt() {
        return jkxDingdanzt;
    }

    public String getNextLoginTime() {
        return nextLoginTime;
    }

    public String getTaobao() {
        return taobao;
    }


    public int getForsaleSms() {
        return forsaleSms;
    }

    public int getComplaintSms() {
        return complaintSms;
    }


    public String getJkxKttimer() {
        return jkxKttimer;
    }

    public String getEy() {
        return ey;
    }

    public String getBlock() {
        return block;
    }

    public String getCanSayMsg() {
        return canSayMsg;
    }

    /**
     * An int, so 0 both when the key is absent and when the server sends 0.
     */
    public int getCanSay() {
        return canSay;
    }


    public String getAccesstoken() {
        return accesstoken;
    }

    public String getAlipayUserid() {
        return alipayUserid;
    }

    public int getReadNum() {
        return readNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean; null if the key was absent.
     */
    public List<WebMsgEntity> getWebMsg() {
        return webMsg;
    }

    public List<WxMsgEntity> getWxMsg() {
        return wxMsg;
    }

    public List<SmsMsgEntity> getSmsMsg() {
        return smsMsg;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Setters store the argument as given, null included, with no validation or trimming.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJkxIdcardImg() {
        return jkxIdcardImg;
    }

    public void setJkxIdcardImg(String jkxIdcardImg) {
        this.jkxIdcardImg = jkxIdcardImg;
    }

    /**
     * These five switch fields have no setters; only Gson, Java deserialization or their own
     * getters write them.
     */
    @SerializedName("friend_msg")
    private String friend_msg;
    @SerializedName("review_msg")
    private String review_msg;

    @SerializedName("subscribe_msg")
    private String subscribe_msg;

    @SerializedName("praise_msg")
    private String praise_msg;

    @SerializedName("is_receive_pm")
    private String is_receive_pm;

    @SerializedName("block")
    private String block;

    @SerializedName("can_say_msg")
    private String canSayMsg;

    @SerializedName("ban_say")
    private String banSay;

    @SerializedName("can_say")
    private int canSay;

    public String getPwdErrNum() {
        return pwdErrNum;
    }

    public String getTjmoney() {
        return tjmoney;
    }

    // The message switches below default to "1" when the server sends nothing.
    public String getFriend_msg() {
        // Asks Robust whether a loaded patch replaces this getter, passing this instance, the
        // class hook, the constant 1414, empty argument arrays because the getter takes none, and
        // String.class as the expected return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1414, new Class[0],
                String.class);
        // When a patch handles the call, its result is returned as is and the default below is
        // skipped, so a patched getter can still yield null or an empty string.
        if (result.isSupported) {
            return (String) result.result;
        }
        // isEmpty is true for both null and "", so either becomes "1"; other values such as "0" or
        // a single space are returned unchanged.
        if (TextUtils.isEmpty(friend_msg)) {
            // The default is written back into the field, so after the first call the bean itself
            // holds "1" and any later serialization carries that value.
            friend_msg = "1";
        }
        return friend_msg;
    }

    public String getReview_msg() {
        // Same proxy call with constant 1410; the five switch getters each pass a different
        // constant (1410 to 1414).
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1410, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: JSON review_msg "" leaves the field "" after parsing; this call turns it into
        // "1" and returns "1", while "0" is returned as "0".
        if (TextUtils.isEmpty(review_msg)) {
            review_msg = "1";
        }
        return review_msg;
    }

    public String getPraise_msg() {
        // Proxy constant 1411 for this getter.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1411, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The field is read and written without synchronization, so two threads calling this on a
        // fresh bean may both see it empty and both store "1"; the result is the same either way.
        if (TextUtils.isEmpty(praise_msg)) {
            praise_msg = "1";
        }
        return praise_msg;
    }


    public String getSubscribe_msg() {
        // Proxy constant 1413, although the method sits between those using 1411 and 1412; the
        // constants do not follow source order.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1413, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fills in "1" only on an empty value; a missing key and an explicit "" are treated alike.
        if (TextUtils.isEmpty(subscribe_msg)) {
            subscribe_msg = "1";
        }
        return subscribe_msg;
    }

    public String getIs_receive_pm() {
        // Proxy constant 1412.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1412, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same empty-to-"1" default as the other four switch getters; none of the other getters in
        // this class apply a default.
        if (TextUtils.isEmpty(is_receive_pm)) {
            is_receive_pm = "1";
        }
        return is_receive_pm;
    }


    public String getSmsAmt() {
        return smsAmt;
    }

    /**
     * These three fields are declared here, below many getters; placement in the body does not
     * affect Gson binding, which goes by annotation value.
     */
    @SerializedName("jkx_userid")
    private String jkxUserid;

    @SerializedName("jkx_usercard")
    private String jkxUsercard;

    @SerializedName("jkx_mbyz")
    private String jkxMbyz;

    public String getJkxUserid() {
        return jkxUserid;
    }

    public String getJkxUsercard() {
        return jkxUsercard;
    }

    public String getJkxUsername() {
        return jkxUsername;
    }

    public String getJkxSessiontimer() {
        return jkxSessiontimer;
    }

    public String getJkxMbyz() {
        return jkxMbyz;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getClosetimer() {
        return closetimer;
    }

    public String getDefaultPassword() {
        return defaultPassword;
    }

    public FenxiaoBean getFenxiaoBean() {
        return fenxiaoBean;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getHidePass() {
        return hidePass;
    }

    public String getIsOnMoney() {
        return isOnMoney;
    }

    public String getJkxCfd() {
        return jkxCfd;
    }

    public String getJkxCue() {
        return jkxCue;
    }

    public String getJkxFds() {
        return jkxFds;
    }

    public String getJkxJks() {
        return jkxJks;
    }

    public String getJkxLl() {
        return jkxLl;
    }

    public String getJkxLx() {
        return jkxLx;
    }

    public String getJkxMhs() {
        return jkxMhs;
    }

    /**
     * Returns the float as parsed; 0.0f when jkx_money was absent.
     */
    public float getJkxMoney() {
        return jkxMoney;
    }

    public String getJkxPath() {
        return jkxPath;
    }

    public String getJkxSessionkey() {
        return jkxSessionkey;
    }

    public String getJkxTbsessionkey() {
        return jkxTbsessionkey;
    }

    public String getJkxTbsessionkeytimer() {
        return jkxTbsessionkeytimer;
    }

    public String getJkxTimer() {
        return jkxTimer;
    }

    public String getJkxUserlasttimer() {
        return jkxUserlasttimer;
    }

    public String getJkxUsernc() {
        return jkxUsernc;
    }

    public String getJkxUserqm() {
        return jkxUserqm;
    }

    public String getJkxUserqq() {
        return jkxUserqq;
    }

    public String getJkxUserstatus() {
        return jkxUserstatus;
    }

    public String getJkxWt() {
        return jkxWt;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPid() {
        return pid;
    }

    public String getRentCancelPercent() {
        return rentCancelPercent;
    }

    /**
     * Returns the nested record itself, so setting its fields changes this profile.
     */
    public RentInfoEntity getRentInfo() {
        return rentInfo;
    }

    public int getSafelevel() {
        return safelevel;
    }

    public String getShRemainDays() {
        return shRemainDays;
    }

    public String getShanghuUrl() {
        return shanghuUrl;
    }

    public String getTsDealAuth() {
        return tsDealAuth;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getVipExpireDay() {
        return vipExpireDay;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixints() {
        return weixints;
    }

    public String getWeixinxz() {
        return weixinxz;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public ZuhaoCountEntity getZuhaoCount() {
        return zuhaoCount;
    }

    /**
     * All setters from here to the end of the outer class assign the field directly; none updates
     * any other field or the cached switch values.
     */
    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setAccountShelf(String accountShelf) {
        this.accountShelf = accountShelf;
    }

    public void setAlipayNum(String alipayNum) {
        this.alipayNum = alipayNum;
    }

    public void setAlipayUserid(String alipayUserid) {
        this.alipayUserid = alipayUserid;
    }

    /**
     * banSay, block, canSay and canSayMsg have both setters and getters, unlike the five message
     * switches above.
     */
    public void setBanSay(String banSay) {
        this.banSay = banSay;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBuyLevel(String buyLevel) {
        this.buyLevel = buyLevel;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setCanSay(int canSay) {
        this.canSay = canSay;
    }

    public void setCanSayMsg(String canSayMsg) {
        this.canSayMsg = canSayMsg;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setClosetimer(String closetimer) {
        this.closetimer = closetimer;
    }

    public void setComplaintSms(int complaintSms) {
        this.complaintSms = complaintSms;
    }

    public void setDefaultPassword(String defaultPassword) {
        this.defaultPassword = defaultPassword;
    }

    public void setEy(String ey) {
        this.ey = ey;
    }

    public void setFenxiaoBean(FenxiaoBean fenxiaoBean) {
        this.fenxiaoBean = fenxiaoBean;
    }

    public void setForsaleSms(int forsaleSms) {
        this.forsaleSms = forsaleSms;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHidePass(int hidePass) {
        this.hidePass = hidePass;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFx(String isFx) {
        this.isFx = isFx;
    }

    public void setIsOnMoney(String isOnMoney) {
        this.isOnMoney = isOnMoney;
    }

    public void setIsOnRent(String isOnRent) {
        this.isOnRent = isOnRent;
    }

    public void setJkx1sc(String jkx1sc) {
        this.jkx1sc = jkx1sc;
    }

    public void setJkx1timer(String jkx1timer) {
        this.jkx1timer = jkx1timer;
    }

    public void setJkxAuthname(String jkxAuthname) {
        this.jkxAuthname = jkxAuthname;
    }

    public void setJkxAuthnameMark(String jkxAuthnameMark) {
        this.jkxAuthnameMark = jkxAuthnameMark;
    }

    public void setJkxAuthnameTime(String jkxAuthnameTime) {
        this.jkxAuthnameTime = jkxAuthnameTime;
    }

    public void setJkxBz(String jkxBz) {
        this.jkxBz = jkxBz;
    }

    public void setJkxBzmoney(String jkxBzmoney) {
        this.jkxBzmoney = jkxBzmoney;
    }

    public void setJkxCfd(String jkxCfd) {
        this.jkxCfd = jkxCfd;
    }

    public void setJkxCjk(String jkxCjk) {
        this.jkxCjk = jkxCjk;
    }

    public void setJkxCue(String jkxCue) {
        this.jkxCue = jkxCue;
    }

    public void setJkxCuezt(String jkxCuezt) {
        this.jkxCuezt = jkxCuezt;
    }

    public void setJkxDa(String jkxDa) {
        this.jkxDa = jkxDa;
    }

    public void setJkxDingdanzt(String jkxDingdanzt) {
        this.jkxDingdanzt = jkxDingdanzt;
    }

    public void setJkxDismoney(String jkxDismoney) {
        this.jkxDismoney = jkxDismoney;
    }

    public void setJkxFds(String jkxFds) {
        this.jkxFds = jkxFds;
    }

    public void setJkxGhzj(String jkxGhzj) {
        this.jkxGhzj = jkxGhzj;
    }

    public void setJkxHardware(String jkxHardware) {
        this.jkxHardware = jkxHardware;
    }

    public void setJkxHc(String jkxHc) {
        this.jkxHc = jkxHc;
    }

    public void setJkxHdtatus(String jkxHdtatus) {
        this.jkxHdtatus = jkxHdtatus;
    }

    public void setJkxHp(String jkxHp) {
        this.jkxHp = jkxHp;
    }

    public void setJkxIdcardHandImg(String jkxIdcardHandImg) {
        this.jkxIdcardHandImg = jkxIdcardHandImg;
    }

    public void setJkxJks(String jkxJks) {
        this.jkxJks = jkxJks;
    }

    public void setJkxJxz(String jkxJxz) {
        this.jkxJxz = jkxJxz;
    }

    public void setJkxKttimer(String jkxKttimer) {
        this.jkxKttimer = jkxKttimer;
    }

    public void setJkxLb(String jkxLb) {
        this.jkxLb = jkxLb;
    }

    public void setJkxLl(String jkxLl) {
        this.jkxLl = jkxLl;
    }

    public void setJkxLsczm(String jkxLsczm) {
        this.jkxLsczm = jkxLsczm;
    }

    public void setJkxLstjm(String jkxLstjm) {
        this.jkxLstjm = jkxLstjm;
    }

    public void setJkxLx(String jkxLx) {
        this.jkxLx = jkxLx;
    }

    public void setJkxMail(String jkxMail) {
        this.jkxMail = jkxMail;
    }

    public void setJkxMbyz(String jkxMbyz) {
        this.jkxMbyz = jkxMbyz;
    }

    public void setJkxMhs(String jkxMhs) {
        this.jkxMhs = jkxMhs;
    }

    /**
     * Takes a float; there is no overload accepting the string form of an amount.
     */
    public void setJkxMoney(float jkxMoney) {
        this.jkxMoney = jkxMoney;
    }

    public void setJkxMy(String jkxMy) {
        this.jkxMy = jkxMy;
    }

    public void setJkxPath(String jkxPath) {
        this.jkxPath = jkxPath;
    }

    public void setJkxPrz(String jkxPrz) {
        this.jkxPrz = jkxPrz;
    }

    public void setJkxRname(String jkxRname) {
        this.jkxRname = jkxRname;
    }

    public void setJkxRz(String jkxRz) {
        this.jkxRz = jkxRz;
    }

    public void setJkxSbf(String jkxSbf) {
        this.jkxSbf = jkxSbf;
    }

    public void setJkxSbs(String jkxSbs) {
        this.jkxSbs = jkxSbs;
    }

    public void setJkxSessionkey(String jkxSessionkey) {
        this.jkxSessionkey = jkxSessionkey;
    }

    public void setJkxSessiontimer(String jkxSessiontimer) {
        this.jkxSessiontimer = jkxSessiontimer;
    }

    public void setJkxSk(String jkxSk) {
        this.jkxSk = jkxSk;
    }

    public void setJkxSmszt(String jkxSmszt) {
        this.jkxSmszt = jkxSmszt;
    }

    public void setJkxSnum(String jkxSnum) {
        this.jkxSnum = jkxSnum;
    }

    public void setJkxTblx(String jkxTblx) {
        this.jkxTblx = jkxTblx;
    }

    public void setJkxTbsessionkey(String jkxTbsessionkey) {
        this.jkxTbsessionkey = jkxTbsessionkey;
    }

    public void setJkxTbsessionkeytimer(String jkxTbsessionkeytimer) {
        this.jkxTbsessionkeytimer = jkxTbsessionkeytimer;
    }

    public void setJkxTimer(String jkxTimer) {
        this.jkxTimer = jkxTimer;
    }

    public void setJkxTrj(String jkxTrj) {
        this.jkxTrj = jkxTrj;
    }

    public void setJkxUsercard(String jkxUsercard) {
        this.jkxUsercard = jkxUsercard;
    }

    public void setJkxUserdj(int jkxUserdj) {
        this.jkxUserdj = jkxUserdj;
    }

    public void setJkxUserdjmoney(String jkxUserdjmoney) {
        this.jkxUserdjmoney = jkxUserdjmoney;
    }

    public void setJkxUserid(String jkxUserid) {
        this.jkxUserid = jkxUserid;
    }

    public void setJkxUserip(String jkxUserip) {
        this.jkxUserip = jkxUserip;
    }

    public void setJkxUserjymm(String jkxUserjymm) {
        this.jkxUserjymm = jkxUserjymm;
    }

    public void setJkxUserjymoney(String jkxUserjymoney) {
        this.jkxUserjymoney = jkxUserjymoney;
    }

    public void setJkxUserlasttimer(String jkxUserlasttimer) {
        this.jkxUserlasttimer = jkxUserlasttimer;
    }

    public void setJkxUsermoney(String jkxUsermoney) {
        this.jkxUsermoney = jkxUsermoney;
    }

    public void setJkxUsername(String jkxUsername) {
        this.jkxUsername = jkxUsername;
    }

    public void setJkxUsernc(String jkxUsernc) {
        this.jkxUsernc = jkxUsernc;
    }

    public void setJkxUserpassword(String jkxUserpassword) {
        this.jkxUserpassword = jkxUserpassword;
    }

    public void setJkxUserphone(String jkxUserphone) {
        this.jkxUserphone = jkxUserphone;
    }

    public void setJkxUserqm(String jkxUserqm) {
        this.jkxUserqm = jkxUserqm;
    }

    public void setJkxUserqq(String jkxUserqq) {
        this.jkxUserqq = jkxUserqq;
    }

    public void setJkxUsersj(String jkxUsersj) {
        this.jkxUsersj = jkxUsersj;
    }

    public void setJkxUserstatus(String jkxUserstatus) {
        this.jkxUserstatus = jkxUserstatus;
    }

    public void setJkxUserxj(String jkxUserxj) {
        this.jkxUserxj = jkxUserxj;
    }

    public void setJkxWt(String jkxWt) {
        this.jkxWt = jkxWt;
    }

    public void setJkxXypj(String jkxXypj) {
        this.jkxXypj = jkxXypj;
    }

    public void setJkxYb(String jkxYb) {
        this.jkxYb = jkxYb;
    }

    public void setJkxZg(String jkxZg) {
        this.jkxZg = jkxZg;
    }

    public void setJkxZhs(String jkxZhs) {
        this.jkxZhs = jkxZhs;
    }

    public void setKillInfo(String killInfo) {
        this.killInfo = killInfo;
    }

    public void setNextLoginTime(String nextLoginTime) {
        this.nextLoginTime = nextLoginTime;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPwdErrNum(String pwdErrNum) {
        this.pwdErrNum = pwdErrNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setRentCancelPercent(String rentCancelPercent) {
        this.rentCancelPercent = rentCancelPercent;
    }

    public void setRentInfo(RentInfoEntity rentInfo) {
        this.rentInfo = rentInfo;
    }

    public void setRentSms(int rentSms) {
        this.rentSms = rentSms;
    }

    public void setRentVerify(int rentVerify) {
        this.rentVerify = rentVerify;
    }

    public void setSafelevel(int safelevel) {
        this.safelevel = safelevel;
    }

    public void setSaleAudit(String saleAudit) {
        this.saleAudit = saleAudit;
    }

    public void setSaleLevel(String saleLevel) {
        this.saleLevel = saleLevel;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSaleSigned(String saleSigned) {
        this.saleSigned = saleSigned;
    }

    public void setSaleSignedMoney(String saleSignedMoney) {
        this.saleSignedMoney = saleSignedMoney;
    }

    public void setSaleSignedTime(String saleSignedTime) {
        this.saleSignedTime = saleSignedTime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShRemainDays(String shRemainDays) {
        this.shRemainDays = shRemainDays;
    }

    public void setShanghuUrl(String shanghuUrl) {
        this.shanghuUrl = shanghuUrl;
    }

    public void setSmsAmt(String smsAmt) {
        this.smsAmt = smsAmt;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getSmsMsg.
     */
    public void setSmsMsg(List<SmsMsgEntity> smsMsg) {
        this.smsMsg = smsMsg;
    }

    public void setTaobao(String taobao) {
        this.taobao = taobao;
    }

    public void setTjmoney(String tjmoney) {
        this.tjmoney = tjmoney;
    }

    public void setTsAlarmMusic(String tsAlarmMusic) {
        this.tsAlarmMusic = tsAlarmMusic;
    }

    public void setTsDealAuth(String tsDealAuth) {
        this.tsDealAuth = tsDealAuth;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setVipExpireDay(String vipExpireDay) {
        this.vipExpireDay = vipExpireDay;
    }

    public void setWebMsg(List<WebMsgEntity> webMsg) {
        this.webMsg = webMsg;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixints(String weixints) {
        this.weixints = weixints;
    }

    public void setWeixinxj(String weixinxj) {
        this.weixinxj = weixinxj;
    }

    public void setWeixinxz(String weixinxz) {
        this.weixinxz = weixinxz;
    }

    public void setWeixinzl(String weixinzl) {
        this.weixinzl = weixinzl;
    }

    public void setWithdrawalNum(String withdrawalNum) {
        this.withdrawalNum = withdrawalNum;
    }

    public void setWxMsg(List<WxMsgEntity> wxMsg) {
        this.wxMsg = wxMsg;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public void setZcjsDingdanNum(String zcjsDingdanNum) {
        this.zcjsDingdanNum = zcjsDingdanNum;
    }

    public void setZhimaIsAuth(int zhimaIsAuth) {
        this.zhimaIsAuth = zhimaIsAuth;
    }

    public void setZhimaIsPass(int zhimaIsPass) {
        this.zhimaIsPass = zhimaIsPass;
    }

    public void setZhimaScore(int zhimaScore) {
        this.zhimaScore = zhimaScore;
    }

    /**
     * Replaces the whole nested count record; passing null makes getZuhaoCount return null.
     */
    public void setZuhaoCount(ZuhaoCountEntity zuhaoCount) {
        this.zuhaoCount = zuhaoCount;
    }

    /**
     * Fields are public and also have getters and setters, and both paths touch the same storage.
     * Gson binds the keys is_sign, score and vip by field name.
     */
    public static class VipInfoBean extends BaseBean {
        /**
         * Static, so Gson and Java serialization skip it; no method in this nested class reads it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public int is_sign;
        public int score;
        public int vip;

        public int getIs_sign() {
            return is_sign;
        }

        public int getScore() {
            return score;
        }

        public int getVip() {
            return vip;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }

    /**
     * Has no accessors; callers read the public fields, and Gson binds each key by the field's own
     * name.
     */
    public static class ShangKefuBean extends BaseBean {
        public String h5_url;
        public int my_rent_account_inlet;
        public int online_kefu_access;
        public String online_kefu_access_error;
        public String online_kefu_url;
        /**
         * switch is a Java keyword and cannot name a field, so the JSON key switch is bound to
         * switchX through the annotation.
         */
        @SerializedName("switch")
        public int switchX;
    }

    /**
     * Bound from the outer key fenxiao; left_day is an int, so it reads 0 when absent.
     */
    public static class FenxiaoBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String fx_type_text;
        public int left_day;

        public String getFx_type_text() {
            return fx_type_text;
        }

        public int getLeft_day() {
            return left_day;
        }

        public void setFx_type_text(String fx_type_text) {
            this.fx_type_text = fx_type_text;
        }

        public void setLeft_day(int left_day) {
            this.left_day = left_day;
        }
    }

    /**
     * Two public fields bound by name: the message string and the int status, which is 0 when
     * absent.
     */
    public static class AntiIndulgeBean extends BaseBean {
        public String message;
        public int status;
    }

    /**
     * All six counts are strings, so a caller must parse them before any arithmetic and handle
     * null or non-numeric text.
     */
    public static class NumCountBean extends BaseBean {
        public String actNum;
        public String collectNum;
        public String hbNum;
        public String subscribeOrderNum;
        public String todayRentOrderNum;
        public String visitNum;
    }

    /**
     * Thirteen public string fields bound by name; the hook below is read only by toString.
     */
    public static class AdOrderBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String add_time;
        public String ads_sort;
        public String background_color;
        public String description;
        public String height;
        public String id;
        public String img_path;
        public String show;
        public String system;
        public String title;
        public String type;
        public String url;
        public String width;

        @Override
        public String toString() {
            // Proxy constant 1415; a patch can replace the whole text this method produces.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1415,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Lists all thirteen fields in a fixed order that differs from declaration order, so a
            // field added to the class appears here only if it is also added to this
            // concatenation. Null fields print as the word null inside quotes, e.g. url='null'.
            return "AdOrderBean{id='" + id + "', type='" + type + "', url='" + url + "', show='" + show + "', system='"
                    + system + "', title='" + title + "', description='" + description + "', img_path='" + img_path
                    + "', width='" + width + "', height='" + height + "', background_color='" + background_color
                    + "', add_time='" + add_time + "', ads_sort='" + ads_sort + "'}";
        }
    }

    /**
     * The JSON key id is bound to idX through the annotation; the other six string fields bind by
     * name.
     */
    public static class AdResultBean extends BaseBean {
        public String height;
        @SerializedName("id")
        public String idX;
        public String img_path;
        public String title;
        public String type;
        public String url;
        public String width;
    }

    /**
     * Implements Serializable itself rather than extending BaseBean. getNumHost is a String field
     * bound from the key getNumHost, not a method.
     */
    public static class ImBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String chatUrl;
        public String did;
        public String getNumHost;
        public String imTokent;
        public String im_api;
        public int terminal;
        public String token;
        public String type;
        public String uid;
        public String web_domain;
        public String ws_url;

        // Appends the unread-count path unless the API address already contains it.
        public String getImNumapi() {
            // Proxy constant 1416; a patch can return any address in place of the rule below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1416,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // im_api must be non-null here, since contains is called on it directly. The substring
            // may appear anywhere, so "srv/message/getNum?x=1" is returned unchanged.
            if (im_api.contains("message/getNum")) {
                return im_api;
            }
            // Example: "srv/v1" gives "srv/v1/message/getNum". A trailing slash is not removed, so
            // "srv/v1/" gives "srv/v1//message/getNum".
            return im_api + "/message/getNum";
        }
    }

    /**
     * The badge record has no setter here; it is filled only from the vip_user_ico key.
     */
    public VipUserIcoEntity getVipUserIco() {
        return vipUserIco;
    }

    /**
     * Only getters, no setters: the three private fields are written by Gson reflection or Java
     * deserialization and cannot be changed through the API.
     */
    public static class VipUserIcoEntity implements Serializable {
        @SerializedName("ico")
        private String ico;
        @SerializedName("ico_url")
        private String icoUrl;
        @SerializedName("name")
        private String name;

        public String getIco() {
            return ico;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Same shape as SmsMsgEntity but a distinct type, so a list of one cannot be passed to the
     * other's setter. id is an int here, while WebMsgEntity keeps id as a string.
     */
    public static class WxMsgEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson must see a number (or numeric text) for id; anything else fails the parse of the
         * whole profile.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("val")
        private String val;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Element type of the sms_msg list; id is an int, name and val are strings, all with plain
     * accessors.
     */
    public static class SmsMsgEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("val")
        private String val;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Element type of the web_msg list; unlike the other two message records, id is a string, so
     * non-numeric ids parse here.
     */
    public static class WebMsgEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("val")
        private String val;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Six counters from the zuhaoCount key: five ints and one double, each 0 when absent.
     */
    public static class ZuhaoCountEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("black")
        private int black;
        @SerializedName("cancel")
        private int cancel;
        /**
         * The key cancen_rate is spelled as the server sends it; the annotation value must keep
         * that spelling or the rate stays 0.0.
         */
        @SerializedName("cancen_rate")
        private double cancenRate;
        @SerializedName("clearLolPrice")
        private int clearLolPrice;
        @SerializedName("lolRun")
        private int lolRun;
        @SerializedName("zcjs")
        private int zcjs;

        public int getBlack() {
            return black;
        }

        public int getCancel() {
            return cancel;
        }

        public double getCancenRate() {
            return cancenRate;
        }

        public int getClearLolPrice() {
            return clearLolPrice;
        }

        public int getLolRun() {
            return lolRun;
        }

        public int getZcjs() {
            return zcjs;
        }

        public void setBlack(int black) {
            this.black = black;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public void setCancenRate(double cancenRate) {
            this.cancenRate = cancenRate;
        }

        public void setClearLolPrice(int clearLolPrice) {
            this.clearLolPrice = clearLolPrice;
        }

        public void setLolRun(int lolRun) {
            this.lolRun = lolRun;
        }

        public void setZcjs(int zcjs) {
            this.zcjs = zcjs;
        }
    }

    /**
     * Three strings bound through annotations whose values equal the field names; null when
     * absent.
     */
    public static class RentInfoEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("account")
        private String account;
        @SerializedName("lease")
        private String lease;
        @SerializedName("rent")
        private String rent;

        public String getAccount() {
            return account;
        }

        public String getLease() {
            return lease;
        }

        /**
         * Returns the text from the rent key unchanged; no parsing to a number is done here.
         */
        public String getRent() {
            return rent;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setLease(String lease) {
            this.lease = lease;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }
    }
}
