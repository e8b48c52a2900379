/*
 * Holds one video-player item as a tree of plain objects: its own fields sit on top of the
 * video-zone fields it inherits, with one main-info record, an optional shop record and a list of
 * further entries nested inside. Every nested type is a static class, so each can be built without
 * an outer instance. Nothing here checks or converts data. Each getter returns exactly what the
 * matching setter last stored. Unset references stay null and unset int fields stay 0.
 */
package com.callenix.zuhaowan.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Extends VideoZoneListBean, so one instance also carries the inherited video-zone fields such as
 * id, title, url and cover; code that takes a VideoZoneListBean can be handed this type too.
 */
public class VideoPlayerItemBean extends VideoZoneListBean {
    /**
     * Static, so one value belongs to the class rather than to any instance; it holds a Robust
     * ChangeQuickRedirect and is null until something assigns it, and each nested class declares
     * its own separate field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * gid : 4650
     * hao_num : 12
     * collect_num : 4
     * support : 0
     * collect : 0
     * collect_show : 1
     * is_have_hb : 1
     * share : xxx
     * key :
     */
    private String key;
    /**
     * A single nested record, not a list; it is null when the source has no main_info object, so
     * callers must check it before reading through it.
     */
    private MainInfoBean main_info;
    /**
     * Kept as a String although the sample shows a number; in the sample it equals main_info's id
     * (4650), not main_info's gid (211), so the outer gid and the nested gid must not be swapped
     * for each other.
     */
    private String gid;
    /**
     * hao_num is an int while the similar collect_num below is a String, so counts arrive typed
     * differently depending on the field; turning collect_num into a number needs
     * Integer.parseInt, which throws on null or non-numeric text.
     */
    private int hao_num;
    private String collect_num;
    /**
     * support, collect and collect_show are ints that stay 0 when never set, so a missing value
     * cannot be told apart from an explicit 0; the sample uses 0 and 1.
     */
    private int support;
    private int collect;
    private int collect_show;
    /**
     * A String, unlike the int flags above, so a test for the sample value 1 needs "1".equals(...)
     * and not an int comparison.
     */
    private String is_have_hb;
    private String share;
    /**
     * Null when the source carries no shop object; ShopBean holds only identity and display text.
     */
    private ShopBean shop;
    private List<ListBean> list;

    public String getKey() {
        return key;
    }

    public MainInfoBean getMain_info() {
        return main_info;
    }

    public String getGid() {
        return gid;
    }

    public int getHao_num() {
        return hao_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public int getSupport() {
        return support;
    }

    public int getCollect() {
        return collect;
    }

    public int getCollect_show() {
        return collect_show;
    }

    public String getIs_have_hb() {
        return is_have_hb;
    }

    public String getShare() {
        return share;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it alter this bean;
     * null when no list was set, which is not the same as an empty list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMain_info(MainInfoBean main_info) {
        this.main_info = main_info;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHao_num(int hao_num) {
        this.hao_num = hao_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCollect_show(int collect_show) {
        this.collect_show = collect_show;
    }

    public void setIs_have_hb(String is_have_hb) {
        this.is_have_hb = is_have_hb;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * Record for the main entry; every key here except userid also appears in ListBean, and
     * ListBean alone has collect, so code that copies data between the two must handle those two
     * fields on its own.
     */
    public static class MainInfoBean {
        /**
         * A separate static Robust field of this nested class, independent of the outer class's
         * field of the same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * id : 4650
         * gsid : 51
         * pf : iPhone
         * pmoney : 2
         * dwk : 0
         * hzq : 0
         * szq : 0
         * rent_allow : 1
         * bespeak_allow : 1
         * gid : 211
         * yx : 梦幻西游
         * yxqu : 一区 - 有灵
         * game_name : 梦幻西游
         * game_zone_name : 一区 - 有灵
         * game_server_name : 有灵
         * em : 0.0
         */
        private String imgurl;
        private String zt;
        private String id;
        private String pid;
        private String gsid;
        private String pn;
        private String pf;
        /**
         * Every value in this class, amounts such as pmoney (sample 2) and em (sample 0.0)
         * included, is a String; arithmetic needs parsing first, e.g. Double.parseDouble("0.0")
         * gives 0.0, while a null or blank value throws.
         */
        private String pmoney;
        private String dwk;
        private String hzq;
        private String szq;
        /**
         * rent_allow and bespeak_allow hold flag text (sample 1), so checks compare strings, not
         * ints.
         */
        private String rent_allow;
        private String bespeak_allow;
        private String gid;
        /**
         * In the sample yx and game_name carry the same text, as do yxqu and game_zone_name, and
         * game_server_name holds the part of the zone text after the dash.
         */
        private String yx;
        private String yxqu;
        private String game_name;
        private String game_zone_name;
        private String game_server_name;
        private String game_img;
        private String em;
        /**
         * Present only in this class; a ListBean entry has no userid to supply.
         */
        private String userid;

        public String getImgurl() {
            return imgurl;
        }

        public String getZt() {
            return zt;
        }

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getGsid() {
            return gsid;
        }

        public String getPn() {
            return pn;
        }

        public String getPf() {
            return pf;
        }

        public String getPmoney() {
            return pmoney;
        }

        public String getDwk() {
            return dwk;
        }

        public String getHzq() {
            return hzq;
        }

        public String getSzq() {
            return szq;
        }

        public String getRent_allow() {
            return rent_allow;
        }

        public String getBespeak_allow() {
            return bespeak_allow;
        }

        public String getGid() {
            return gid;
        }

        public String getYx() {
            return yx;
        }

        public String getYxqu() {
            return yxqu;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_zone_name() {
            return game_zone_name;
        }

        public String getGame_server_name() {
            return game_server_name;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getEm() {
            return em;
        }

        public String getUserid() {
            return userid;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setGsid(String gsid) {
            this.gsid = gsid;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }

        public void setPmoney(String pmoney) {
            this.pmoney = pmoney;
        }

        public void setDwk(String dwk) {
            this.dwk = dwk;
        }

        public void setHzq(String hzq) {
            this.hzq = hzq;
        }

        public void setSzq(String szq) {
            this.szq = szq;
        }

        public void setRent_allow(String rent_allow) {
            this.rent_allow = rent_allow;
        }

        public void setBespeak_allow(String bespeak_allow) {
            this.bespeak_allow = bespeak_allow;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public void setYxqu(String yxqu) {
            this.yxqu = yxqu;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_zone_name(String game_zone_name) {
            this.game_zone_name = game_zone_name;
        }

        public void setGame_server_name(String game_server_name) {
            this.game_server_name = game_server_name;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public void setEm(String em) {
            this.em = em;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * Shop record made only of Strings; the sample shows id and main_game, and logo and name stay
     * null unless the source supplies them.
     */
    public static class ShopBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * main_game : 梦幻西游
         * id : 344
         */
        private String id;
        private String logo;
        private String name;
        private String main_game;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getMain_game() {
            return main_game;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMain_game(String main_game) {
            this.main_game = main_game;
        }
    }

    /**
     * Element type of the outer list; each entry is its own object, so changing one element
     * affects neither main_info nor the other elements.
     */
    public static class ListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * id : 4650
         * gsid : 51
         * pf : iPhone
         * pmoney : 2
         * dwk : 0
         * hzq : 0
         * szq : 0
         * rent_allow : 1
         * bespeak_allow : 1
         * gid : 211
         * yx : 梦幻西游
         * yxqu : 一区 - 有灵
         * game_name : 梦幻西游
         * game_zone_name : 一区 - 有灵
         * game_server_name : 有灵
         * em : 0.0
         */
        private String id;
        private String pid;
        private String gsid;
        private String pn;
        private String pf;
        private String pmoney;
        private String dwk;
        private String hzq;
        private String szq;
        private String rent_allow;
        private String bespeak_allow;
        private String gid;
        private String yx;
        private String yxqu;
        private String game_name;
        private String game_zone_name;
        private String game_server_name;
        private String game_img;
        private String imgurl;
        private String zt;
        private String em;
        /**
         * The only int in this class; it defaults to 0 when missing and is separate from the outer
         * bean's collect, so updating one leaves the other unchanged.
         */
        private int  collect;

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getGsid() {
            return gsid;
        }

        public String getPn() {
            return pn;
        }

        public String getPf() {
            return pf;
        }

        public String getPmoney() {
            return pmoney;
        }

        public String getDwk() {
            return dwk;
        }

        public String getHzq() {
            return hzq;
        }

        public String getSzq() {
            return szq;
        }

        public String getRent_allow() {
            return rent_allow;
        }

        public String getBespeak_allow() {
            return bespeak_allow;
        }

        public String getGid() {
            return gid;
        }

        public String getYx() {
            return yx;
        }

        public String getYxqu() {
            return yxqu;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_zone_name() {
            return game_zone_name;
        }

        public String getGame_server_name() {
            return game_server_name;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getZt() {
            return zt;
        }

        public String getEm() {
            return em;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setGsid(String gsid) {
            this.gsid = gsid;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }

        public void setPmoney(String pmoney) {
            this.pmoney = pmoney;
        }

        public void setDwk(String dwk) {
            this.dwk = dwk;
        }

        public void setHzq(String hzq) {
            this.hzq = hzq;
        }

        public void setSzq(String szq) {
            this.szq = szq;
        }

        public void setRent_allow(String rent_allow) {
            this.rent_allow = rent_allow;
        }

        public void setBespeak_allow(String bespeak_allow) {
            this.bespeak_allow = bespeak_allow;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public void setYxqu(String yxqu) {
            this.yxqu = yxqu;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_zone_name(String game_zone_name) {
            this.game_zone_name = game_zone_name;
        }

        public void setGame_server_name(String game_server_name) {
            this.game_server_name = game_server_name;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public void setEm(String em) {
            this.em = em;
        }
    }
}
