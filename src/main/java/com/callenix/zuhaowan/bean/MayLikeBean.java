/*
 * Holds one record parsed from JSON, plus a nested HaoCRuleBean for the hao_c_rule object. Only
 * plus1 has a @SerializedName; Gson by default reads every other field from the key spelled
 * exactly like the field, which is why the fields keep their snake_case names. The getters and
 * setters only read and write fields. toString first defers to PatchProxy and otherwise lists most
 * fields in one string.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MayLikeBean extends BaseBean{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A Java identifier cannot start with a digit, so the annotation maps the JSON key 1_plus onto
     * plus1. The getter and setter keep the name _$1_plus, and toString uses that label too.
     */
    @SerializedName("1_plus")
    private String plus1;
    /**
     * With no annotation on these fields, renaming one changes the key Gson looks for under
     * default naming. The field would then stay null on every parse.
     */
    private String id;
    private String gid;
    private String pid;
    private String gsid;
    private String zt;
    private String rent_allow;
    private String sale_allow;
    /**
     * The only Object-typed field here. Gson stores a JSON number as a Double, a string as a
     * String and an object as a map, so readers of getSale_amount must check the type before using
     * it.
     */
    private Object sale_amount;
    private String pn;
    private String szq;
    private String hzq;
    private String c;
    private String c_rank;
    private String em;
    private String insure_id;
    private String sc;
    private String dwk;
    private String yx;
    private String pf;
    private String pmoney;
    private String bzmoney;
    private String bespeak_allow;
    private String yxqu;
    private String game_server_name;
    private String login_mode;
    private String ts_deal_type;
    private String userid;
    private String offline;
    private String hao_top;
    private String rent_baseline;
    private String game_name;
    private String imgurl;
    private String game_img;
    private String charge_mode;
    private String ts_deal_seller;
    private String game_zone_name;
    private String jkx_userdj;
    private String hzzx_status;
    /**
     * Filled from a nested JSON object into a HaoCRuleBean. It is null when the key is missing or
     * its value is null.
     */
    private HaoCRuleBean hao_c_rule;
    /**
     * An int, unlike the String status fields above. An absent key gives 0, and a non-numeric
     * string makes Gson's parse throw.
     */
    private int maintenance_status;
    /**
     * The last three fields are public, so other code can set them without going through the
     * setters. quick_login_status has no getter or setter at all.
     */
    public int has_rent_give;
    public int quick_login_status;
    /**
     * Left at 0.0 when the key is absent from the JSON.
     */
    public double account;

    public double getAccount() {
        return account;
    }

    public String getBespeak_allow() {
        return bespeak_allow;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public String getC() {
        return c;
    }

    public String getC_rank() {
        return c_rank;
    }

    public String getCharge_mode() {
        return charge_mode;
    }

    public String getDwk() {
        return dwk;
    }

    public String getEm() {
        return em;
    }

    public String getGame_img() {
        return game_img;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_server_name() {
        return game_server_name;
    }

    public String getGame_zone_name() {
        return game_zone_name;
    }

    public String getGid() {
        return gid;
    }

    public String getGsid() {
        return gsid;
    }

    public HaoCRuleBean getHao_c_rule() {
        return hao_c_rule;
    }

    public String getHao_top() {
        return hao_top;
    }

    public int getHas_rent_give() {
        return has_rent_give;
    }

    public String getHzq() {
        return hzq;
    }

    public String getHzzx_status() {
        return hzzx_status;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getInsure_id() {
        return insure_id;
    }

    public String getJkx_userdj() {
        return jkx_userdj;
    }

    public String getLogin_mode() {
        return login_mode;
    }

    public int getMaintenance_status() {
        return maintenance_status;
    }

    public String getOffline() {
        return offline;
    }

    public String getPf() {
        return pf;
    }

    public String getPid() {
        return pid;
    }

    public String getPmoney() {
        return pmoney;
    }

    public String getPn() {
        return pn;
    }

    public String getRent_allow() {
        return rent_allow;
    }

    public String getRent_baseline() {
        return rent_baseline;
    }

    public String getSale_allow() {
        return sale_allow;
    }

    public Object getSale_amount() {
        return sale_amount;
    }

    public String getSc() {
        return sc;
    }

    public String getSzq() {
        return szq;
    }

    public String getTs_deal_seller() {
        return ts_deal_seller;
    }

    public String getTs_deal_type() {
        return ts_deal_type;
    }

    public String getUserid() {
        return userid;
    }

    public String getYx() {
        return yx;
    }

    public String getYxqu() {
        return yxqu;
    }

    public String getZt() {
        return zt;
    }

    public String get_$1_plus() {
        return plus1;
    }

    /**
     * Setters only assign. Gson writes the fields by reflection without calling them, so a check
     * added here would not apply to parsed data.
     */
    public void setAccount(double account) {
        this.account = account;
    }

    public void setBespeak_allow(String bespeak_allow) {
        this.bespeak_allow = bespeak_allow;
    }

    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setC_rank(String c_rank) {
        this.c_rank = c_rank;
    }

    public void setCharge_mode(String charge_mode) {
        this.charge_mode = charge_mode;
    }

    public void setDwk(String dwk) {
        this.dwk = dwk;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public void setGame_img(String game_img) {
        this.game_img = game_img;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_server_name(String game_server_name) {
        this.game_server_name = game_server_name;
    }

    public void setGame_zone_name(String game_zone_name) {
        this.game_zone_name = game_zone_name;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public void setHao_c_rule(HaoCRuleBean hao_c_rule) {
        this.hao_c_rule = hao_c_rule;
    }

    public void setHao_top(String hao_top) {
        this.hao_top = hao_top;
    }

    public void setHas_rent_give(int has_rent_give) {
        this.has_rent_give = has_rent_give;
    }

    public void setHzq(String hzq) {
        this.hzq = hzq;
    }

    public void setHzzx_status(String hzzx_status) {
        this.hzzx_status = hzzx_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }

    public void setJkx_userdj(String jkx_userdj) {
        this.jkx_userdj = jkx_userdj;
    }

    public void setLogin_mode(String login_mode) {
        this.login_mode = login_mode;
    }

    public void setMaintenance_status(int maintenance_status) {
        this.maintenance_status = maintenance_status;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPmoney(String pmoney) {
        this.pmoney = pmoney;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setRent_allow(String rent_allow) {
        this.rent_allow = rent_allow;
    }

    public void setRent_baseline(String rent_baseline) {
        this.rent_baseline = rent_baseline;
    }

    public void setSale_allow(String sale_allow) {
        this.sale_allow = sale_allow;
    }

    public void setSale_amount(Object sale_amount) {
        this.sale_amount = sale_amount;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setSzq(String szq) {
        this.szq = szq;
    }

    public void setTs_deal_seller(String ts_deal_seller) {
        this.ts_deal_seller = ts_deal_seller;
    }

    public void setTs_deal_type(String ts_deal_type) {
        this.ts_deal_type = ts_deal_type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public void setYxqu(String yxqu) {
        this.yxqu = yxqu;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void set_$1_plus(String plus1) {
        this.plus1 = plus1;
    }

    @Override
    public String toString() {
        // PatchProxy.proxy is consulted first. When its result reports isSupported, that result is
        // returned and the long string below is never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1391, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The string skips has_rent_give, quick_login_status and account, and prints plus1 after
        // charge_mode under the label _$1_plus. sale_amount and hao_c_rule appear without quotes.
        // hao_c_rule prints in Object's default class-and-hash form, because HaoCRuleBean does not
        // override toString.
        return "MayLikeBean{" +
                "id='" + id + '\'' +
                ", gid='" + gid + '\'' +
                ", pid='" + pid + '\'' +
                ", gsid='" + gsid + '\'' +
                ", zt='" + zt + '\'' +
                ", rent_allow='" + rent_allow + '\'' +
                ", sale_allow='" + sale_allow + '\'' +
                ", sale_amount=" + sale_amount +
                ", pn='" + pn + '\'' +
                ", szq='" + szq + '\'' +
                ", hzq='" + hzq + '\'' +
                ", c='" + c + '\'' +
                ", c_rank='" + c_rank + '\'' +
                ", em='" + em + '\'' +
                ", insure_id='" + insure_id + '\'' +
                ", sc='" + sc + '\'' +
                ", dwk='" + dwk + '\'' +
                ", yx='" + yx + '\'' +
                ", pf='" + pf + '\'' +
                ", pmoney='" + pmoney + '\'' +
                ", bzmoney='" + bzmoney + '\'' +
                ", bespeak_allow='" + bespeak_allow + '\'' +
                ", yxqu='" + yxqu + '\'' +
                ", game_server_name='" + game_server_name + '\'' +
                ", login_mode='" + login_mode + '\'' +
                ", ts_deal_type='" + ts_deal_type + '\'' +
                ", userid='" + userid + '\'' +
                ", offline='" + offline + '\'' +
                ", hao_top='" + hao_top + '\'' +
                ", rent_baseline='" + rent_baseline + '\'' +
                ", game_name='" + game_name + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", game_img='" + game_img + '\'' +
                ", charge_mode='" + charge_mode + '\'' +
                ", _$1_plus='" + plus1 + '\'' +
                ", ts_deal_seller='" + ts_deal_seller + '\'' +
                ", game_zone_name='" + game_zone_name + '\'' +
                ", jkx_userdj='" + jkx_userdj + '\'' +
                ", hzzx_status='" + hzzx_status + '\'' +
                ", hao_c_rule=" + hao_c_rule +
                ", maintenance_status=" + maintenance_status +
                '}';
    }

    /**
     * Being static lets Gson create this class through its implicit no-argument constructor,
     * without needing an enclosing MayLikeBean instance. It holds one rule row whose fields are
     * all Strings with plain getters and setters.
     */
    public static class HaoCRuleBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Every field here is a String, so a JSON number sent for any of them is read as its text;
         * for example, 5 becomes "5". Absent keys leave null.
         */
        private String id;
        private String dict_id;
        private String item_code;
        private String item_name;
        private String item_value;
        private String item_desc;
        private String adder;
        private String adder_id;
        private String update_time;

        public String getAdder() {
            return adder;
        }

        public String getAdder_id() {
            return adder_id;
        }

        public String getDict_id() {
            return dict_id;
        }

        public String getId() {
            return id;
        }

        public String getItem_code() {
            return item_code;
        }

        public String getItem_desc() {
            return item_desc;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_value() {
            return item_value;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setAdder(String adder) {
            this.adder = adder;
        }

        public void setAdder_id(String adder_id) {
            this.adder_id = adder_id;
        }

        public void setDict_id(String dict_id) {
            this.dict_id = dict_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public void setItem_desc(String item_desc) {
            this.item_desc = item_desc;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_value(String item_value) {
            this.item_value = item_value;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
