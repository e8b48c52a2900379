package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickRentIndexBean {
    @SerializedName("gid")
    private String gid;
    @SerializedName("game_list")
    private List<GameListBean> game_list;

    public String getGid() {
        return gid;
    }

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public static class GameListBean {
        @SerializedName("gid")
        private String gid;
        @SerializedName("gname")
        private String gname;
        @SerializedName("imgurl")
        private String imgurl;

        public String getGid() {
            return gid;
        }

        public String getGname() {
            return gname;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
