/*
 * Maps a Gson reply by its annotated keys: a float discount at the top level and a list of
 * entries, each holding string fields and a nested remark object with its own price.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description : 限时出租信息类
 */
public class TimeLimitBean extends BaseBean{

    /**
     * discount字段
     */
    @SerializedName("discount")
    public float discount;

    /**
     * Stays null if the reply lacks this key.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {
        @SerializedName("id")
        public String id;
        @SerializedName("pid")
        public String pid;
        @SerializedName("days")
        public String days;
        @SerializedName("price")
        public String price;
        @SerializedName("rentnum")
        public String rentnum;
        /**
         * Remark arrives as an object, so it maps to the nested type rather than to a string.
         */
        @SerializedName("remark")
        public RemarkBean remark;
        @SerializedName("addtime")
        public String addtime;
        @SerializedName("timelong")
        public String timelong;
        @SerializedName("dtype")
        public String dtype;
        @SerializedName("zt")
        public String zt;

        public static class RemarkBean {

            @SerializedName("price")
            public String price;
        }
    }


}
