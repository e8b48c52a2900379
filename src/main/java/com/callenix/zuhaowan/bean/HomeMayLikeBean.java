package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class HomeMayLikeBean extends ListPageBean<HomeMayLikeBean.ListBean> {
    /**
     * One "may like" account of the home page, shown like a rent-list row.
     */
    public static class ListBean extends RentRowBean {
        @SerializedName("c_rank")
        private String c_rank;
        @SerializedName("has_rent_give")
        public int has_rent_give;

        public String getC_rank() {
            return c_rank;
        }
    }
}
