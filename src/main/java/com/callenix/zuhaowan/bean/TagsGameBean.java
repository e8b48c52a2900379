package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsGameBean {
    @SerializedName("gameMark")
    private List<GameMarkEntity> gameMark;
    @SerializedName("allMark")
    private List<AllMarkEntity> allMark;

    public List<GameMarkEntity> getGameMark() {
        return gameMark;
    }

    public List<AllMarkEntity> getAllMark() {
        return allMark;
    }

    public static class GameMarkEntity {
        @SerializedName("markId")
        private String markId;
        @SerializedName("markName")
        private String markName;
        private boolean ischeck;

        public String getMarkId() {
            return markId;
        }

        public String getMarkName() {
            return markName;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }

    public static class AllMarkEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        private boolean ischeck;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
