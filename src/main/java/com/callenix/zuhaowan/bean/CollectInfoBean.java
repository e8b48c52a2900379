package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class CollectInfoBean extends ListPageBean<CollectInfoBean.ListEntity> {
    public static class ListEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("qid")
        private int qid;
        @SerializedName("gname")
        private String gname;
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String img;
        @SerializedName("addtime")
        private String addtime;
        @SerializedName("infoUrl")
        private String infoUrl;
        @SerializedName("shareContent")
        private String shareContent;

        public String getId() {
            return id;
        }

        public int getQid() {
            return qid;
        }

        public String getGname() {
            return gname;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public String getShareContent() {
            return shareContent;
        }
    }
}
