/*
 * Gson model for an item detail response. It holds the provider info block, a contact block under
 * jingjiren, top images, service entries and service tab names. Each nested class maps one JSON
 * object, and fields absent from the JSON keep their Java defaults of null or 0.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemBean {

    @SerializedName("pw_info")
    public PwInfoBean pwInfo;
    @SerializedName("jingjiren")
    public JingjirenBean jingjiren;
    @SerializedName("top_img")
    public List<TopImgBean> topImg;
    @SerializedName("service")
    public List<ServiceBean> service;
    @SerializedName("service_tab")
    public List<ServiceTabBean> serviceTab;

    public static class PwInfoBean {

        @SerializedName("login_status_msg")
        public String loginStatusMsg;
        @SerializedName("login_status")
        public int loginStatus;
        @SerializedName("nickname")
        public String nickname;
        /**
         * A String here, while evaluation entries carry scoring as an int.
         */
        @SerializedName("scoring")
        public String scoring;
        @SerializedName("uid")
        public int uid;
        @SerializedName("pw_status")
        public int pwStatus;
        @SerializedName("sex")
        public int sex;
    }

    public static class JingjirenBean {

        /**
         * A long, because an 11-digit value exceeds the int range. A value with a leading zero or
         * a plus sign cannot be held as a number.
         */
        @SerializedName("mobile")
        public long mobile;
        /**
         * When reading, Gson accepts either "weichat" or "wechat" for this field, and the last key
         * seen wins. When writing, it always emits "weichat".
         */
        @SerializedName(value = "weichat",alternate = "wechat")
        public String weichat;
        @SerializedName("qq")
        public String qq;
        @SerializedName("name")
        public String name;
    }

    public static class TopImgBean {

        @SerializedName("name")
        public String name;
        @SerializedName("path")
        public String path;
    }

    /**
     * Shares its name with HomeBannerBean.ServiceBean but maps a larger field set, so the two are
     * not interchangeable.
     */
    public static class ServiceBean {

        @SerializedName("attribute")
        public String attribute;
        @SerializedName("class_id")
        public int classId;
        @SerializedName("name")
        public String name;
        @SerializedName("media_name")
        public String mediaName;
        @SerializedName("id")
        public int id;
        @SerializedName("intro")
        public String intro;
        @SerializedName("attr")
        public String attr;
        @SerializedName("attr_name")
        public String attrName;
        @SerializedName("order_num")
        public int orderNum;
        @SerializedName("media_path")
        public String mediaPath;
    }

    /**
     * Carries only the tab label.
     */
    public static class ServiceTabBean {

        @SerializedName("name")
        public String name;
    }
}
