package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DlHomeBean {
    @SerializedName("appraise")
    private List<AppraiseEntity> appraise;
    @SerializedName("slide")
    private List<SlideEntity> slide;

    public List<AppraiseEntity> getAppraise() {
        return appraise;
    }

    public List<SlideEntity> getSlide() {
        return slide;
    }

    public static class AppraiseEntity {
        @SerializedName("subUserid")
        private String subUserid;
        @SerializedName("puserid")
        private String puserid;
        @SerializedName("userImg")
        private String userImg;
        @SerializedName("score")
        private String score;
        @SerializedName("content")
        private String content;
        @SerializedName("orderTitle")
        private String orderTitle;
        @SerializedName("time")
        private String time;

        public String getSubUserid() {
            return subUserid;
        }

        public String getPuserid() {
            return puserid;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getTime() {
            return time;
        }
    }

    public static class SlideEntity {
        @SerializedName("link")
        private String link;
        @SerializedName("imgPath")
        private String imgPath;

        /**
         * The page a banner opens, without its scheme (DlHomeActivity puts "http://" in front).
         */
        public String getLink() {
            return link;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
