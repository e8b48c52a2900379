/*
 * Gson model of a detail response. It holds the manager's contact fields, a pw_info profile block,
 * the service entries, the service tab names and the top banner images. Each JSON key maps through
 * SerializedName, and absent keys leave fields at null or 0.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailResponse {
    /**
     * The JSON key differs from the field name, so renaming either side breaks the mapping.
     */
    @SerializedName("jingjiren")
    public Manager manager;
    @SerializedName("pw_info")
    public PwInfo pwInfo;
    @SerializedName("service")
    public List<ServiceItem> services;
    @SerializedName("service_tab")
    public List<ServiceTab> serviceTabs;
    @SerializedName("top_img")
    public List<BannerImage> topImages;

    /**
     * A banner image given by path and display name.
     */
    public static class BannerImage {
        @SerializedName("path")
        public String path;
        @SerializedName("name")
        public String name;
    }

    public static class PwInfo {
        @SerializedName("scoring")
        public String scoring;
        @SerializedName("nickname")
        public String nickname;
        /**
         * Gives a ready-made status text next to the numeric login_status code.
         */
        @SerializedName("login_status_msg")
        public String loginStatusMsg;
        @SerializedName("login_status")
        public int loginStatus;
        @SerializedName("uid")
        public int userId;
        @SerializedName("sex")
        public int sex;
        @SerializedName("pw_status")
        public int pwStatus;
    }

    public static class Manager {
        /**
         * Parsed as a long, so the JSON value must be numeric, and values with more than ten
         * digits still fit.
         */
        @SerializedName("mobile")
        public long mobile;
        /**
         * Both the "weichat" and "wechat" keys fill this field.
         */
        @SerializedName(value = "weichat", alternate = "wechat")
        public String wechat;
        @SerializedName("name")
        public String name;
        @SerializedName("qq")
        public String qq;
    }

    public static class ServiceTab {
        @SerializedName("name")
        public String name;
    }

    /**
     * One service entry with its class, attributes, intro text, media reference and order_num sort
     * value.
     */
    public static class ServiceItem {
        @SerializedName("attr")
        public String attr;
        @SerializedName("attr_name")
        public String attrName;
        @SerializedName("attribute")
        public String attribute;
        @SerializedName("class_id")
        public int classId;
        @SerializedName("id")
        public int id;
        @SerializedName("intro")
        public String intro;
        @SerializedName("media_name")
        public String mediaName;
        @SerializedName("media_path")
        public String mediaPath;
        @SerializedName("name")
        public String name;
        @SerializedName("order_num")
        public int orderNum;
    }
}
