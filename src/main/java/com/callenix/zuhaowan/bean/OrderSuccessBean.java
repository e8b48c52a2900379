/*
 * Carries the result of placing a rental order as Gson maps it: account and game, rent times,
 * hongbao counts, device-lock codes and payment options. Public fields bound by @SerializedName
 * sit beside private fields reached through getters and setters. The private fields without an
 * annotation, and the four public fields after huabeiType, are matched by Gson to JSON keys
 * spelled like their field names. StoreRentHbBean nests one more object under store_rent_hb, with
 * text fields and an integer status.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Description:订单信息
 */
public class OrderSuccessBean extends BaseBean {

    @SerializedName("is_new")
    public int isNew;
    @SerializedName("shfs")
    public int shfs;
    @SerializedName("shfsStr") //回收类型
    public String shfsStr;
    @SerializedName("auto_login") //是否带客户端登录
    public int autoLogin;
    @SerializedName("dnf_second_pwd") //dnf二级密码
    public String dnf_second_pwd;
    @SerializedName("status")
    public int status;
    @SerializedName("orderId")
    public String orderId;//订单id
    @SerializedName("mm")
    public String mm;//密码
    @SerializedName("zh")
    public String zh;//账号
    @SerializedName("yx")
    public String yx;//游戏

    @SerializedName("etimer")
    public String etimer;
    @SerializedName("stimer")
    public String stimer;

    //关注
    @SerializedName("isCollect")
    public int isCollect;
    @SerializedName("allowRefund")
    public int allowRefund;//是否允许退款


    @SerializedName("hid")
    public int hid;
    @SerializedName("gid")
    public String gid;

    @SerializedName("getHongBaoNum")
    public int getHongBaoNum = 0;//当前抵消多少红包
    @SerializedName("getHongBaoMoney")
    public String getHongBaoMoney;//当前账户红包

    //设备锁
    @SerializedName("jsm") //解绑码
    public String jsm;
    @SerializedName("unlockCode") //解锁码
    public String unlockCode;
    @SerializedName("is_guard") //顶盾
    public int isGuard;

    @SerializedName("remote_qq") //远程qq
    public String remote_qq;
    @SerializedName("is_back") //是否退货商品
    public int is_back;

    /**
     * rentHours is a whole number of hours here, read as a JSON integer.
     */
    @SerializedName("rentHours")
    public int rentHours; //租赁时长
    @SerializedName("pay_line")
    public double pay_line; //当日支付位置
    @SerializedName("rent_way")
    public int rent_way; //租赁方式
    @SerializedName("modify_authname")
    public int modify_authname; //允许修改实名
    @SerializedName("tips")
    public String tips; //提示语
    @SerializedName("type_change")
    public String typeChange; //是否允许修改账号类型

    @SerializedName("isLuckyTaste")
    public int isLuckyTaste;
    @SerializedName("categoryid")
    public String categoryid;
    @SerializedName("is_first")
    public int is_first;
    /**
     * The capitalised key HuabeiType fills the private huabeiType, which callers read through
     * getHuabeiType.
     */
    @SerializedName("HuabeiType")
    private int huabeiType;//花呗支付方式
    public String dingdanRentGive; //赠送
    public int wxpay_scene; //微信支付场景
    public WXMiniPayConfigBean wxpay_config; //微信小程序支付配置
    public String message;

    /**
     * Private and unannotated: Gson matches each by its exact field name, e.g. the JSON key
     * need_pay_money fills need_pay_money; other code reaches them only through the accessors
     * below.
     */
    private String add_message;
    private int alipayType;
    private String game_name;
    private String id;
    private String img_url;
    private double min_money;
    /**
     * need_pay_money is text while pmoney and min_money are doubles, so callers must parse it
     * themselves before any arithmetic.
     */
    private String need_pay_money;
    private String pay_source;
    private double pmoney;
    private String pn;
    private String server_name;
    private StoreRentHbBean store_rent_hb;
    private int wxpayType;
    private String zone_name;

    public String getAdd_message() {
        return add_message;
    }

    public int getAlipayType() {
        return alipayType;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getHuabeiType() {
        return huabeiType;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public double getMin_money() {
        return min_money;
    }

    public String getNeed_pay_money() {
        return need_pay_money;
    }

    public String getPay_source() {
        return pay_source;
    }

    public double getPmoney() {
        return pmoney;
    }

    public String getPn() {
        return pn;
    }

    public String getServer_name() {
        return server_name;
    }

    public StoreRentHbBean getStore_rent_hb() {
        return store_rent_hb;
    }

    public int getWxpayType() {
        return wxpayType;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setAdd_message(String add_message) {
        this.add_message = add_message;
    }

    public void setAlipayType(int alipayType) {
        this.alipayType = alipayType;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setHuabeiType(int huabeiType) {
        this.huabeiType = huabeiType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Takes an int although min_money is a double, so only whole amounts pass through here and are
     * widened, e.g. 5 is stored as 5.0; Gson writes fractional values to the field directly
     * without this setter.
     */
    public void setMin_money(int min_money) {
        this.min_money = min_money;
    }

    public void setNeed_pay_money(String need_pay_money) {
        this.need_pay_money = need_pay_money;
    }

    public void setPay_source(String pay_source) {
        this.pay_source = pay_source;
    }

    public void setPmoney(double pmoney) {
        this.pmoney = pmoney;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setStore_rent_hb(StoreRentHbBean store_rent_hb) {
        this.store_rent_hb = store_rent_hb;
    }

    public void setWxpayType(int wxpayType) {
        this.wxpayType = wxpayType;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    /**
     * Nested object from store_rent_hb; money and use_limit are kept as text, so callers convert
     * them before comparing amounts.
     */
    public static class StoreRentHbBean extends BaseBean {

        private String name;
        private String money;
        private String use_limit;
        private String outtime;
        private String memo;
        private int status;

        public String getMemo() {
            return memo;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getOuttime() {
            return outtime;
        }

        public int getStatus() {
            return status;
        }

        public String getUse_limit() {
            return use_limit;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOuttime(String outtime) {
            this.outtime = outtime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUse_limit(String use_limit) {
            this.use_limit = use_limit;
        }
    }

}
