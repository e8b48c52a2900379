/*
 * Aggregates five groups of data: a paged hot list, category, top and banner lists, and a member
 * status record, each held in its own nested type. The outer class and every nested class only
 * store values through getters and setters; nothing is derived, checked or copied, so lists are
 * shared with callers by reference. Unlike the outer class, none of the nested classes extends
 * BaseBean, so whatever BaseBean provides applies to the outer object only. Any field left unset
 * reads null for objects and lists and 0 for ints.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class IntegralMallBean extends BaseBean {
    /**
     * Static, so it belongs to the class rather than to each instance's data; every nested class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single paged object, unlike the three list fields below, which carry no page count.
     */
    private HotListBean hotList;
    /**
     * Returned as the stored list itself; null means it was never set, which is not the same as an
     * empty list.
     */
    private List<CategoryListBean> categoryList;
    private List<TopListBean> topList;
    private List<BannerListBean> bannerList;
    private VipInfoBean vipInfo;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public HotListBean getHotList() {
        return hotList;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    /**
     * Stores the given list as is, so passing null clears it.
     */
    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setHotList(HotListBean hotList) {
        this.hotList = hotList;
    }

    public void setTopList(List<TopListBean> topList) {
        this.topList = topList;
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Static nested holder for one banner entry; sizes and start and end times are kept as strings
     * and never parsed here.
     */
    public static class BannerListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String title;
        private String img_path;
        private String ads_type;
        private String url;
        private String height;
        private String width;
        private String description;
        /**
         * Declared as Object, so any value can be stored; callers must check the runtime type of
         * what getWord returns before casting it.
         */
        private Object word;
        private String stime;
        private String etime;
        private String status;

        public String getAds_type() {
            return ads_type;
        }

        public String getDescription() {
            return description;
        }

        public String getEtime() {
            return etime;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getStatus() {
            return status;
        }

        public String getStime() {
            return stime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public Object getWord() {
            return word;
        }

        public void setAds_type(String ads_type) {
            this.ads_type = ads_type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setWord(Object word) {
            this.word = word;
        }
    }

    /**
     * Pairs an id with a category label, both strings.
     */
    public static class CategoryListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String category;
        private String id;

        public String getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Has the same five fields as HotListBean.ListBean and IntegralGoodsListBean.ListBean but is a
     * distinct type, so its instances cannot be passed where those are expected without copying
     * each field.
     */
    public static class TopListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String product;
        private String image;
        private String score;
        private String max_exchange_num;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMax_exchange_num() {
            return max_exchange_num;
        }

        public String getProduct() {
            return product;
        }

        public String getScore() {
            return score;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMax_exchange_num(String max_exchange_num) {
            this.max_exchange_num = max_exchange_num;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /**
     * Wraps a page count with its entries; in this class paging data exists only for this group,
     * not for the top or category lists.
     */
    public static class HotListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int totalPage;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Static and nested in HotListBean, so the List<ListBean> above resolves to this class and
         * not to IntegralGoodsListBean.ListBean.
         */
        public static class ListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String id;
            private String product;
            private String image;
            private String score;
            private String max_exchange_num;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getMax_exchange_num() {
                return max_exchange_num;
            }

            public String getProduct() {
                return product;
            }

            public String getScore() {
                return score;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setMax_exchange_num(String max_exchange_num) {
                this.max_exchange_num = max_exchange_num;
            }

            public void setProduct(String product) {
                this.product = product;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }

    /**
     * Member status record; is_login, vip and score are ints that read 0 when unset, while is_sign
     * is a String that reads null.
     */
    public static class VipInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int is_login;
        /**
         * The only String among these values, so checks on it compare text while checks on the
         * others compare numbers.
         */
        private String is_sign;
        private int vip;
        /**
         * An int here, unlike the String score fields of the goods entries above, so mixing the
         * two needs parsing.
         */
        private int score;

        public int getIs_login() {
            return is_login;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public int getScore() {
            return score;
        }

        public int getVip() {
            return vip;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
