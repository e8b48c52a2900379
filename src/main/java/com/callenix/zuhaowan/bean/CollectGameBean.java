package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectGameBean extends ListPageBean<CollectGameBean.ListEntity> {
    public static class ListEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("logo")
        private String logo;
        @SerializedName("subhead")
        private String subhead;
        @SerializedName("averageScoreAll")
        private String averageScoreAll;
        @SerializedName("gameSoftSize")
        private String gameSoftSize;
        @SerializedName("isyue")
        private String isyue;
        @SerializedName("downLink")
        private String downLink;
        @SerializedName("tags")
        private List<TagsEntity> tags;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getAverageScoreAll() {
            return averageScoreAll;
        }

        public String getGameSoftSize() {
            return gameSoftSize;
        }

        public String getIsyue() {
            return isyue;
        }

        public String getDownLink() {
            return downLink;
        }

        public List<TagsEntity> getTags() {
            return tags;
        }

        public static class TagsEntity {
            @SerializedName("markName")
            private String markName;

            public String getMarkName() {
                return markName;
            }
        }
    }
}
