package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class SystemMsgDetailBean {
    @SerializedName("info")
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("receive_time")
        private String receive_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReceive_time() {
            return receive_time;
        }
    }
}
