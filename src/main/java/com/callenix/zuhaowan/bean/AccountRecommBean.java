package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class AccountRecommBean extends ListPageBean<AccountRecommBean.ListBean> {
    /**
     * One recommended account of the list, shown like a rent-list row.
     */
    public static class ListBean extends RentRowBean {
        @SerializedName("id")
        private String id;
        @SerializedName("gid")
        private String gid;
        @SerializedName("has_rent_give")
        private int has_rent_give;
        @SerializedName("c_recent_rank")
        public String c_recent_rank;
        @SerializedName("is_have_shop_hb")
        public boolean is_have_shop_hb;

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public int getHas_rent_give() {
            return has_rent_give;
        }
    }
}
