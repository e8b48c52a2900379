/*
 * Gson model for one page of the voice game listing: paging counters plus entries with player
 * profile, price, class and login status.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameListBean {

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("total")
    public int total;
    /**
     * An int here, unlike the String per_page in EvaluationList.
     */
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {

        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("grade")
        public String grade;
        @SerializedName("uid")
        public int uid;
        @SerializedName("attribute")
        public String attribute;
        /**
         * The price stays a String, so any formatting the server sends is kept unparsed.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("class_id")
        public int classId;
        @SerializedName("id")
        public int id;
        @SerializedName("login_status")
        public int loginStatus;
    }
}
