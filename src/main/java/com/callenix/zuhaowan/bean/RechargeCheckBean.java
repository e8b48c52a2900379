/*
 * Carries a recharge minimum and per-method payment type strings, plus nested anti-indulgence and
 * WeChat pay configuration. Private fields are reached through getters and setters; the rest are
 * public. Annotated names match their fields, except that huabeiType is read from the key
 * HuabeiType.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class RechargeCheckBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("min_money")
    private double min_money;
    @SerializedName("alipayType")
    private String alipayType;
    @SerializedName("HuabeiType")
    private String huabeiType;
    @SerializedName("wxpayType")
    private String wxpayType;
    /**
     * status:未实名否 modify_authname:1允许 0不允许
     */
    public AntiIndulgeBean antiIndulge;

    /**
     * 微信支付jsapi信息
     */
    public WXMiniPayConfigBean wxpay_config;

    /**
     * 微信支付场景：0.APP内（已调用微信SDK） 1.H5外部浏览器
     */
    @SerializedName("wxpay_scene")
    public int wxpay_scene;

    public double getMin_money() {
        return min_money;
    }

    /**
     * Takes an int that is widened into the double field, so values set here are whole numbers;
     * for example, 10 becomes 10.0. Gson writes the field directly and can store a fraction such
     * as 9.9.
     */
    public void setMin_money(int min_money) {
        this.min_money = min_money;
    }

    public String getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(String alipayType) {
        this.alipayType = alipayType;
    }

    public String getHuabeiType() {
        return huabeiType;
    }

    public void setHuabeiType(String huabeiType) {
        this.huabeiType = huabeiType;
    }

    public String getWxpayType() {
        return wxpayType;
    }

    public void setWxpayType(String wxpayType) {
        this.wxpayType = wxpayType;
    }

    public static class AntiIndulgeBean extends BaseBean {

        public int status;
        public String message;
        public int modify_authname;
    }
}
