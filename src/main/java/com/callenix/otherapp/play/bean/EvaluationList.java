/*
 * Gson model for one page of evaluations: paging counters, an overall score, and the reviews on
 * that page with author, time, score and text.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluationList {

    /**
     * This page-level scoring is a String, whereas each entry's scoring is an int, so the two must
     * be read differently.
     */
    @SerializedName("scoring")
    public String scoring;
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("total")
    public int total;
    /**
     * per_page is a String here but an int in GameListBean.
     */
    @SerializedName("per_page")
    public String perPage;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {

        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("add_time")
        public String addTime;
        @SerializedName("uid")
        public int uid;
        @SerializedName("scoring")
        public int scoring;
        @SerializedName("appraise_content")
        public String appraiseContent;
    }
}
