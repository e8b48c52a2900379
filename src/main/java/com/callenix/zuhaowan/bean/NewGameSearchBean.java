package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewGameSearchBean {
    @SerializedName("hotSearch")
    private List<HotSearchEntity> hotSearch;
    @SerializedName("hotMark")
    private List<HotMarkEntity> hotMark;

    public List<HotSearchEntity> getHotSearch() {
        return hotSearch;
    }

    public List<HotMarkEntity> getHotMark() {
        return hotMark;
    }

    public static class HotSearchEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("logo")
        private String logo;
        private int index;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public static class HotMarkEntity {
        @SerializedName("markName")
        private String markName;
        @SerializedName("markId")
        private String markId;

        public String getMarkName() {
            return markName;
        }

        public String getMarkId() {
            return markId;
        }
    }
}
