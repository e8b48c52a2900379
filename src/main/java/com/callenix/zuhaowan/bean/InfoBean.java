/*
 * Maps an information feed response whose "lists" key holds article entries, which Gson fills
 * field by field from the JSON keys named in each annotation. Nearly every item field is a String,
 * even counts and flags such as views, top, hot and status, so callers compare or parse text
 * themselves.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Silences every compiler and lint warning for this class and its nested type.
 */
@SuppressWarnings("ALL")
public class InfoBean extends BaseBean {

    /**
     * Left null when the response has no "lists" key, so check it before iterating.
     */
    @SerializedName(value = "lists")
    public List<ListsBean> lists;


    /**
     * One article entry; the snake_case JSON keys are mapped onto camelCase fields.
     */
    public static class ListsBean extends BaseBean {
        //关注
        @SerializedName(value = "isCollect")
        public int isCollect;

        @SerializedName(value = "detailLink")
        public String detailLink;
        @SerializedName(value = "information_id")
        public String informationId;
        @SerializedName(value = "information_operation")
        public String informationOperation;
        @SerializedName(value = "information_title")
        public String informationTitle;
        @SerializedName(value = "information_post")
        public String informationPost;
        @SerializedName(value = "information_pid")
        public String informationPid;
        @SerializedName(value = "information_top")
        public String informationTop;
        @SerializedName(value = "information_status")
        public String informationStatus;
        @SerializedName(value = "information_hot")
        public String informationHot;
        /**
         * Gson's string reader also accepts a JSON number here and keeps its text, so no parse
         * error arises if the server sends a number.
         */
        @SerializedName(value = "information_views")
        public String informationViews;
        @SerializedName(value = "information_link")
        public String informationLink;
        @SerializedName(value = "circle_id")
        public String circleId;
        @SerializedName(value = "circle_name")
        public String circleName;
        @SerializedName(value = "information_changetime")
        public String informationChangetime;
        @SerializedName(value = "share_content")
        public String shareContent;
        /**
         * Both the raw time and its display text are kept; nothing here converts one into the
         * other.
         */
        @SerializedName(value = "information_time")
        public String informationTime;
        @SerializedName(value = "information_time_txt")
        public String informationTimeTxt;
        @SerializedName(value = "information_tags")
        public String informationTags;
        @SerializedName(value = "information_imgpath")
        public String informationImgpath;
        @SerializedName(value = "information_content")
        public String informationContent;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives: a Double for numbers, a
         * String, or a map for nested objects.
         */
        @SerializedName(value = "varchar1")
        public Object varchar1;
        @SerializedName(value = "varchar2")
        public Object varchar2;

    }


}
