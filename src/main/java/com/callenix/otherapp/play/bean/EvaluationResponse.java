/*
 * Gson model of one page of user evaluations. It carries paging counters and an overall scoring
 * value next to the page's entries.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluationResponse {
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("data")
    public List<Evaluation> data;
    @SerializedName("last_page")
    public int lastPage;
    /**
     * Read as a String here, so a numeric JSON value is taken as text.
     */
    @SerializedName("per_page")
    public String perPage;
    @SerializedName("scoring")
    public String scoring;
    @SerializedName("total")
    public int total;

    public static class Evaluation {
        @SerializedName("add_time")
        public String addTime;
        @SerializedName("appraise_content")
        public String appraiseContent;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickname")
        public String nickname;
        /**
         * Each entry's score is an int, while the top-level scoring above is kept as a String.
         */
        @SerializedName("scoring")
        public int score;
        @SerializedName("uid")
        public int userId;
    }
}
