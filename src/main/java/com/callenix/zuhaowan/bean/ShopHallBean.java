/*
 * Models a paged JSON response: a page of list entries, each with its own nested list of
 * HaoInfoBean items, plus side lists of game entries and sort options, and the counters page,
 * pageSize, count and total. Fields without @SerializedName are matched by their exact names, so
 * the snake_case names are the JSON keys, and renaming one silently leaves it unset. Absent int
 * counters read 0 and absent lists read null, so callers must null-check before iterating. The
 * nested types are static, so they can be created without an outer ShopHallBean.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ShopHallBean extends BaseBean {

    /**
     * Static and shared by every instance; Gson skips static fields by default, so this never
     * takes part in parsing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a String rather than a boolean, so tests must compare text, and it is null when the
     * key is missing.
     */
    @SerializedName("is_renzheng")
    public String is_renzheng;
    /**
     * count is an int while total is a String; both come straight from JSON and nothing here
     * checks them against each other or against list.size().
     */
    private int count;
    /**
     * page and pageSize read 0 when the response omits them, so any paging arithmetic built on
     * them must handle zero, for example by never dividing by a pageSize of 0.
     */
    private int page;
    private int pageSize;
    private String total;
    /**
     * The three lists are filled from the keys game_list, list and sort_list exactly as spelled; a
     * missing key gives null, while [] gives an empty list.
     */
    private List<GameListBean> game_list;
    private List<ListBean> list;
    private List<SortListBean> sort_list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * bean too.
     */
    public List<GameListBean> getGame_list() {
        return game_list;
    }

    /**
     * Main entries of the page; null when the JSON lacks "list", so check before calling size() or
     * iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SortListBean> getSort_list() {
        return sort_list;
    }

    /**
     * total is text, so parse it before any numeric use and expect null or non-numeric input.
     */
    public String getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the given reference as is, without copying; null is accepted and later returned by
     * getGame_list.
     */
    public void setGame_list(List<GameListBean> game_list) {
        this.game_list = game_list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No range check, so zero or negative pages are stored unchanged.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort_list(List<SortListBean> sort_list) {
        this.sort_list = sort_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Game entry with id, title and imgurl, all strings that stay null when their keys are
     * missing.
     */
    public static class GameListBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String imgurl;
        private String title;

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of the main list. Besides the parsed fields it carries isCollectSelect, which Gson
     * fills only from a key spelled exactly "isCollectSelect"; otherwise it stays false until
     * setIsCollectSelect changes it.
     */
    public static class ListBean extends BaseBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String lease_num_show;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: objects become maps,
         * arrays become lists, numbers become Double and null stays null. Callers must check the
         * type before casting.
         */
        private Object domain;
        private String id;
        private String uid;
        private String logo;
        private String name;
        private boolean isCollectSelect;
        /**
         * is_have_hb defaults to false and has_rent_give to 0 when absent; has_rent_give is an
         * int, so code testing it compares numbers, not true or false.
         */
        private boolean is_have_hb;
        private int has_rent_give;
        /**
         * List of plain strings, null when the key is missing and empty for [].
         */
        private List<String> shophb_tag;
        private String rent_give_remark;
        private String userid;
        /**
         * isrz, appraise_rate_h and sale_level are strings, so numeric or flag checks on them need
         * parsing or text comparison.
         */
        private String isrz;
        private String appraise_rate_h;
        private String sale_level;
        private String sale_level_img;
        /**
         * Nested HaoInfoBean items for this entry; null when missing, so a page can hold entries
         * without any items.
         */
        private List<HaoInfoBean> hao_info;

        public String getAppraise_rate_h() {
            return appraise_rate_h;
        }

        public Object getDomain() {
            return domain;
        }

        public List<HaoInfoBean> getHao_info() {
            return hao_info;
        }

        public int getHas_rent_give() {
            return has_rent_give;
        }

        public String getId() {
            return id;
        }

        /**
         * Boolean getters here use the get prefix instead of is, so property-based tools may
         * expose these under different names than the fields.
         */
        public boolean getIsCollectSelect() {
            return isCollectSelect;
        }

        public boolean getIs_have_hb() {
            return is_have_hb;
        }

        public String getIsrz() {
            return isrz;
        }

        public String getLease_num_show() {
            return lease_num_show;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getRent_give_remark() {
            return rent_give_remark;
        }

        public String getSale_level() {
            return sale_level;
        }

        public String getSale_level_img() {
            return sale_level_img;
        }

        public List<String> getShophb_tag() {
            return shophb_tag;
        }

        public String getUid() {
            return uid;
        }

        public String getUserid() {
            return userid;
        }

        public void setAppraise_rate_h(String appraise_rate_h) {
            this.appraise_rate_h = appraise_rate_h;
        }

        public void setDomain(Object domain) {
            this.domain = domain;
        }

        public void setHao_info(List<HaoInfoBean> hao_info) {
            this.hao_info = hao_info;
        }

        public void setHas_rent_give(int has_rent_give) {
            this.has_rent_give = has_rent_give;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCollectSelect(boolean isCollectSelect) {
            this.isCollectSelect = isCollectSelect;
        }

        public void setIs_have_hb(boolean is_have_hb) {
            this.is_have_hb = is_have_hb;
        }

        public void setIsrz(String isrz) {
            this.isrz = isrz;
        }

        public void setLease_num_show(String lease_num_show) {
            this.lease_num_show = lease_num_show;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRent_give_remark(String rent_give_remark) {
            this.rent_give_remark = rent_give_remark;
        }

        public void setSale_level(String sale_level) {
            this.sale_level = sale_level;
        }

        public void setSale_level_img(String sale_level_img) {
            this.sale_level_img = sale_level_img;
        }

        public void setShophb_tag(List<String> shophb_tag) {
            this.shophb_tag = shophb_tag;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Static nested item inside ListBean. Every field is a string except pmoney, a double that
         * reads 0.0 when absent, so a zero price cannot be told apart from a missing key.
         */
        public static class HaoInfoBean extends BaseBean{

            public static ChangeQuickRedirect changeQuickRedirect;
            private String c_recent_rank;
            private String game_img;
            private String game_img_url;
            private String game_name;
            private String game_server_name;
            private String game_zone_name;
            private String gid;
            private String gsid;
            private String id;
            private String pf;
            private String pid;
            private double pmoney;
            private String pn;
            private String userid;
            private String yx;
            private String zt;

            public String getC_recent_rank() {
                return c_recent_rank;
            }

            public String getGame_img() {
                return game_img;
            }

            public String getGame_img_url() {
                return game_img_url;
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

            public String getId() {
                return id;
            }

            public String getPf() {
                return pf;
            }

            public String getPid() {
                return pid;
            }

            /**
             * Returned as a double, so an amount like 0.1 + 0.2 sums to 0.30000000000000004 and
             * should be rounded before display.
             */
            public double getPmoney() {
                return pmoney;
            }

            public String getPn() {
                return pn;
            }

            public String getUserid() {
                return userid;
            }

            public String getYx() {
                return yx;
            }

            public String getZt() {
                return zt;
            }

            public void setC_recent_rank(String c_recent_rank) {
                this.c_recent_rank = c_recent_rank;
            }

            public void setGame_img(String game_img) {
                this.game_img = game_img;
            }

            public void setGame_img_url(String game_img_url) {
                this.game_img_url = game_img_url;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setPf(String pf) {
                this.pf = pf;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPmoney(double pmoney) {
                this.pmoney = pmoney;
            }

            public void setPn(String pn) {
                this.pn = pn;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setYx(String yx) {
                this.yx = yx;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }
    }

    /**
     * Sort option pairing a display name with prop; both are strings taken straight from JSON and
     * null when absent.
     */
    public static class SortListBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String prop;

        public String getName() {
            return name;
        }

        public String getProp() {
            return prop;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }
    }
}
