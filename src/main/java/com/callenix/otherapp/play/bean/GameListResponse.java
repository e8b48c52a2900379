/*
 * Gson model of one page of game entries, with its paging counters and the fields for each entry.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameListResponse {
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("data")
    public List<GameItem> data;
    /**
     * More pages remain while currentPage is below lastPage.
     */
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("total")
    public int total;

    public static class GameItem {
        @SerializedName("attribute")
        public String attribute;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("class_id")
        public int classId;
        @SerializedName("grade")
        public String grade;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("login_status")
        public int loginStatus;
        @SerializedName("price")
        public String price;
        @SerializedName("uid")
        public int userId;
        /**
         * The entry's own id, kept apart from uid, which maps to userId.
         */
        @SerializedName("id")
        public int gameId;
    }
}
