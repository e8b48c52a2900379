/*
 * Models one rentable item parsed from JSON, with prices as doubles, status codes as ints, names
 * and ids as strings, a nested DnfInfoPlBean and a list of RentGive entries. The getters and
 * setters only read and write fields and check nothing, so any value from the JSON or a caller is
 * kept as is. Field names act as JSON keys unless @SerializedName is given, mixing snake_case with
 * camelCase such as platformBespeakAllow and dnfInfoPl. Absent numbers read 0 or 0.0, while absent
 * strings, objects and lists read null.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SpecialRentBean extends BaseBean {

    /**
     * Static, so it is shared by all instances and skipped by Gson's default field handling.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * account is public and also has accessors, so it can change without going through setAccount.
     */
    public double account;
    /**
     * bzmoney, pmoney and tejia_pmoney are doubles, so decimal sums drift; for example, 0.1 + 0.2
     * gives 0.30000000000000004, and totals should be rounded before display.
     */
    private double bzmoney;
    private String c_rank;
    private String insure_id;
    private String user_level;
    private String jsm;
    private String is_shop;
    private String zone_name;
    /**
     * This and the other int fields (game_xdzt, bespeak_allow, hao_top, zt, maintenance_status)
     * read 0 when absent, so a missing key is indistinguishable from an explicit 0.
     */
    private int quick_login_status;
    private String game_name;
    private String offline;
    private String server_name;
    private String yxqu;
    private String id;
    private String yx;
    private String gsid;
    /**
     * zt_str is a separate string from the int zt; nothing here keeps the two consistent.
     */
    private String zt_str;
    private int game_xdzt;
    private String em;
    private String game_img_url;
    private String szq;
    private int bespeak_allow;
    private int hao_top;
    private int zt;
    private double pmoney;
    private String userid;
    private String pid;
    private int maintenance_status;
    private String pn;
    private double tejia_pmoney;
    /**
     * Starts null and stays null unless the JSON has a "dnfInfoPl" object or setDnfInfoPl is
     * called, so read it with a null check.
     */
    public DnfInfoPlBean dnfInfoPl = null;
    /**
     * rent_give_str and the rent_give list are parsed independently; the string is not built from
     * the list.
     */
    private String rent_give_str;
    private String gid;
    /**
     * Uses the camelCase key platformBespeakAllow, distinct from bespeak_allow; the two fields are
     * set and read separately.
     */
    private int platformBespeakAllow;
    /**
     * Public with no accessors, so code reads and writes it directly; false when the key is
     * absent.
     */
    @SerializedName("is_have_shop_hb")
    public boolean is_have_shop_hb;
    /**
     * Elements are instances of the non-static inner class RentGive, parsed from the key
     * rent_give.
     */
    private List<RentGive> rent_give;

    public double getAccount() {
        return account;
    }

    public int getBespeak_allow() {
        return bespeak_allow;
    }

    public double getBzmoney() {
        return bzmoney;
    }

    public String getC_rank() {
        return c_rank;
    }

    public DnfInfoPlBean getDnfInfoPl() {
        return dnfInfoPl;
    }

    public String getEm() {
        return em;
    }

    public String getGame_img_url() {
        return game_img_url;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getGame_xdzt() {
        return game_xdzt;
    }

    public String getGid() {
        return gid;
    }

    public String getGsid() {
        return gsid;
    }

    public int getHao_top() {
        return hao_top;
    }

    public String getId() {
        return id;
    }

    public String getInsure_id() {
        return insure_id;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getJsm() {
        return jsm;
    }

    public int getMaintenance_status() {
        return maintenance_status;
    }

    public String getOffline() {
        return offline;
    }

    public String getPid() {
        return pid;
    }

    public int getPlatformBespeakAllow() {
        return platformBespeakAllow;
    }

    public double getPmoney() {
        return pmoney;
    }

    public String getPn() {
        return pn;
    }

    public int getQuick_login_status() {
        return quick_login_status;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the key was absent.
     */
    public List<RentGive> getRent_give() {
        return rent_give;
    }

    public String getRent_give_str() {
        return rent_give_str;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getSzq() {
        return szq;
    }

    public double getTejia_pmoney() {
        return tejia_pmoney;
    }

    public String getUser_level() {
        return user_level;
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

    public String getZone_name() {
        return zone_name;
    }

    public int getZt() {
        return zt;
    }

    public String getZt_str() {
        return zt_str;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public void setBespeak_allow(int bespeak_allow) {
        this.bespeak_allow = bespeak_allow;
    }

    public void setBzmoney(double bzmoney) {
        this.bzmoney = bzmoney;
    }

    public void setC_rank(String c_rank) {
        this.c_rank = c_rank;
    }

    public void setDnfInfoPl(DnfInfoPlBean dnfInfoPl) {
        this.dnfInfoPl = dnfInfoPl;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public void setGame_img_url(String game_img_url) {
        this.game_img_url = game_img_url;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_xdzt(int game_xdzt) {
        this.game_xdzt = game_xdzt;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public void setHao_top(int hao_top) {
        this.hao_top = hao_top;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public void setMaintenance_status(int maintenance_status) {
        this.maintenance_status = maintenance_status;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlatformBespeakAllow(int platformBespeakAllow) {
        this.platformBespeakAllow = platformBespeakAllow;
    }

    public void setPmoney(double pmoney) {
        this.pmoney = pmoney;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setQuick_login_status(int quick_login_status) {
        this.quick_login_status = quick_login_status;
    }

    public void setRent_give(List<RentGive> rent_give) {
        this.rent_give = rent_give;
    }

    public void setRent_give_str(String rent_give_str) {
        this.rent_give_str = rent_give_str;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setSzq(String szq) {
        this.szq = szq;
    }

    public void setTejia_pmoney(double tejia_pmoney) {
        this.tejia_pmoney = tejia_pmoney;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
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

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }

    public void setZt_str(String zt_str) {
        this.zt_str = zt_str;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing SpecialRentBean. rent and
     * give are ints defaulting to 0, while id, hao_id and remark are strings kept as given.
     */
    public class RentGive {

        private String id;
        private String hao_id;
        private int rent;
        private int give;
        private String remark;

        public int getGive() {
            return give;
        }

        public String getHao_id() {
            return hao_id;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public int getRent() {
            return rent;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public void setHao_id(String hao_id) {
            this.hao_id = hao_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }
    }

    /**
     * Static nested type with a single public string, pl_left_persent, read and written directly
     * because no accessors exist.
     */
    public static class DnfInfoPlBean extends BaseBean {
        public String pl_left_persent;
    }
}
