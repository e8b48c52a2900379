/*
 * Holds a response made of one int and a list of nested records, where every record is a flat set
 * of String fields. Nothing is computed or checked here: each setter stores its argument as given
 * and each getter returns it unchanged. Unset fields therefore read as null, and the int reads as
 * 0. Callers that need numbers from the records must parse the Strings themselves and handle null
 * or non-numeric text.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

/**
 * Top-level wrapper: list carries the records and over_time is a single int beside them, and both
 * this class and the nested record extend BaseBean.
 */
public class FreePlayPopBean extends BaseBean {
    /**
     * list
     */
    private List<ListBean> list;
    /**
     * over_time
     */
    private int over_time;

    /**
     * Returns the stored reference itself, not a copy, so it is null when no list was set, and
     * changes made through the returned list are seen by this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Reads 0 when never set, since an int field defaults to 0, so a caller cannot tell an unset
     * value from a real 0.
     */
    public int getOver_time() {
        return over_time;
    }

    /**
     * Keeps the caller's list by reference, so later adds or removes on that list show up through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Any int is accepted, including negatives, because no range check is made.
     */
    public void setOver_time(int over_time) {
        this.over_time = over_time;
    }

    /**
     * One record of the list, with every field held as a String. It is static, so it can be
     * created without an outer FreePlayPopBean instance, unlike the non-static GamePackageInfoBean
     * inside GameInfo.
     */
    public static class ListBean extends BaseBean{
        /**
         * bespeak_allow
         */
        private String bespeak_allow;
        /**
         * bzmoney
         */
        private String bzmoney;
        /**
         * c
         */
        private String c;
        /**
         * c_rank
         */
        private String c_rank;
        /**
         * charge_mode
         */
        private String charge_mode;
        /**
         * dwk
         */
        private String dwk;
        /**
         * em
         */
        private String em;
        /**
         * free_exp
         */
        private String free_exp;
        /**
         * ft
         */
        private String ft;
        /**
         * game_img
         */
        private String game_img;
        /**
         * game_name
         */
        private String game_name;
        /**
         * game_server_name
         */
        private String game_server_name;
        /**
         * game_zone_name
         */
        private String game_zone_name;
        /**
         * gid
         */
        private String gid;
        /**
         * gsid
         */
        private String gsid;
        /**
         * hao_top
         */
        private String hao_top;
        /**
         * hzq
         */
        private String hzq;
        /**
         * hzzx_status
         */
        private String hzzx_status;
        /**
         * id
         */
        private String id;
        /**
         * imgurl
         */
        private String imgurl;
        /**
         * insure_id
         */
        private String insure_id;
        /**
         * is_support
         */
        private String is_support;
        /**
         * jkx_userdj
         */
        private String jkx_userdj;
        /**
         * jsm
         */
        private String jsm;
        /**
         * login_mode
         */
        private String login_mode;
        /**
         * offline
         */
        private String offline;
        /**
         * oms1
         */
        private String oms1;
        /**
         * oms2
         */
        private String oms2;
        /**
         * p168
         */
        private String p168;
        /**
         * p5
         */
        private String p5;
        /**
         * p8
         */
        private String p8;
        /**
         * pf
         */
        private String pf;
        /**
         * pid
         */
        private String pid;
        /**
         * pmoney
         */
        private String pmoney;
        /**
         * pn
         */
        private String pn;
        /**
         * rent_allow
         */
        private String rent_allow;
        /**
         * rent_baseline
         */
        private String rent_baseline;
        /**
         * sale_allow
         */
        private String sale_allow;
        /**
         * sc
         */
        private String sc;
        /**
         * szq
         */
        private String szq;
        /**
         * ts_deal_seller
         */
        private String ts_deal_seller;
        /**
         * ts_deal_type
         */
        private String ts_deal_type;
        /**
         * userid
         */
        private String userid;
        /**
         * yx
         */
        private String yx;
        /**
         * yxqu
         */
        private String yxqu;
        /**
         * zt
         */
        private String zt;

        /**
         * Like rent_allow and sale_allow, this is a String, so compare it with equals rather than
         * == and expect null when the value was never set.
         */
        public String getBespeak_allow() {
            return bespeak_allow;
        }

        /**
         * Held as text, so using it as a number needs a parse such as Double.parseDouble, which
         * throws on null or non-numeric text. Check the value before parsing.
         */
        public String getBzmoney() {
            return bzmoney;
        }

        public String getC() {
            return c;
        }

        public String getC_rank() {
            return c_rank;
        }

        /**
         * Returned as plain text with no fixed set of values enforced, so any branching on it must
         * compare Strings and handle null.
         */
        public String getCharge_mode() {
            return charge_mode;
        }

        public String getDwk() {
            return dwk;
        }

        public String getEm() {
            return em;
        }

        public String getFree_exp() {
            return free_exp;
        }

        public String getFt() {
            return ft;
        }

        /**
         * Stored independently of imgurl, and neither getter falls back to the other, unlike
         * GameBean.getApp_logo. A caller wanting a fallback must pick one itself.
         */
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

        /**
         * Held as a String, while GameBean keeps its gid-mapped gameId as an int, so matching the
         * two needs Integer.parseInt or String.valueOf.
         */
        public String getGid() {
            return gid;
        }

        public String getGsid() {
            return gsid;
        }

        public String getHao_top() {
            return hao_top;
        }

        public String getHzq() {
            return hzq;
        }

        public String getHzzx_status() {
            return hzzx_status;
        }

        /**
         * A String id, so an empty or null value is possible and is not rejected anywhere in this
         * class.
         */
        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getInsure_id() {
            return insure_id;
        }

        public String getIs_support() {
            return is_support;
        }

        public String getJkx_userdj() {
            return jkx_userdj;
        }

        public String getJsm() {
            return jsm;
        }

        /**
         * Returned as text with no conversion, and compared only as a String by any caller.
         */
        public String getLogin_mode() {
            return login_mode;
        }

        public String getOffline() {
            return offline;
        }

        public String getOms1() {
            return oms1;
        }

        public String getOms2() {
            return oms2;
        }

        public String getP168() {
            return p168;
        }

        public String getP5() {
            return p5;
        }

        public String getP8() {
            return p8;
        }

        public String getPf() {
            return pf;
        }

        public String getPid() {
            return pid;
        }

        /**
         * The same parsing rule as getBzmoney applies: the value is text and may be null, so it
         * must be checked before any numeric parse.
         */
        public String getPmoney() {
            return pmoney;
        }

        public String getPn() {
            return pn;
        }

        public String getRent_allow() {
            return rent_allow;
        }

        /**
         * Text, not a number, so any comparison against an amount first needs a parse that can
         * fail.
         */
        public String getRent_baseline() {
            return rent_baseline;
        }

        public String getSale_allow() {
            return sale_allow;
        }

        public String getSc() {
            return sc;
        }

        public String getSzq() {
            return szq;
        }

        /**
         * A String here, while GameBean keeps a field of the same name as an int, so passing a
         * value between the two needs a conversion.
         */
        public String getTs_deal_seller() {
            return ts_deal_seller;
        }

        public String getTs_deal_type() {
            return ts_deal_type;
        }

        /**
         * A String, returned as set and possibly null.
         */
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

        /**
         * Stores the argument as given, null included, because no setter in this class trims,
         * validates or converts its input.
         */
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

        public void setFree_exp(String free_exp) {
            this.free_exp = free_exp;
        }

        public void setFt(String ft) {
            this.ft = ft;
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

        public void setHao_top(String hao_top) {
            this.hao_top = hao_top;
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

        public void setIs_support(String is_support) {
            this.is_support = is_support;
        }

        public void setJkx_userdj(String jkx_userdj) {
            this.jkx_userdj = jkx_userdj;
        }

        public void setJsm(String jsm) {
            this.jsm = jsm;
        }

        public void setLogin_mode(String login_mode) {
            this.login_mode = login_mode;
        }

        public void setOffline(String offline) {
            this.offline = offline;
        }

        public void setOms1(String oms1) {
            this.oms1 = oms1;
        }

        public void setOms2(String oms2) {
            this.oms2 = oms2;
        }

        public void setP168(String p168) {
            this.p168 = p168;
        }

        public void setP5(String p5) {
            this.p5 = p5;
        }

        public void setP8(String p8) {
            this.p8 = p8;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Any text is accepted, so a non-numeric amount only fails later, when a caller tries to
         * parse it.
         */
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

        /**
         * Overwrites the previous value without checks, so a null here clears the field.
         */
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
    }
}
