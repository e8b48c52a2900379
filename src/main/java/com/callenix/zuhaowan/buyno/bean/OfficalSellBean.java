/*
 * Plain data holder that Gson fills from one JSON object of a sell listing. Each @SerializedName
 * maps a JSON key onto a field, so the Java field names can differ from the keys. The top level
 * holds display text and ids, one nested Outlets1Entity under "outlets1" and a list of SonEntity
 * children under "son". Every scalar is a String, so callers parse any numeric or flag value
 * themselves. The nested classes are static, so Gson can build them without an enclosing instance.
 */
package com.callenix.zuhaowan.buyno.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfficalSellBean {

    /**
     * A single nested object, not a list. Gson leaves it null when the key is absent or is JSON
     * null, so callers check before reading its fields.
     */
    @SerializedName("outlets1")
    private Outlets1Entity outlets1;
    @SerializedName("type_title")
    private String typeTitle;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("outlet_title")
    private String outletTitle;
    @SerializedName("id")
    private String id;
    /**
     * Kept as text even when it holds an id. Gson reads a JSON number into a String field as its
     * digits.
     */
    @SerializedName("gameid")
    private String gameid;
    @SerializedName("gtitle")
    private String gtitle;
    /**
     * Gson leaves this null, not an empty list, when "son" is missing, so iterate only after a
     * null check.
     */
    @SerializedName("son")
    private List<SonEntity> son;

    public String getGameid() {
        return gameid;
    }

    public String getGtitle() {
        return gtitle;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOutletTitle() {
        return outletTitle;
    }

    public Outlets1Entity getOutlets1() {
        return outlets1;
    }

    /**
     * Returns the stored list itself. Changes a caller makes to it show up in this bean.
     */
    public List<SonEntity> getSon() {
        return son;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOutletTitle(String outletTitle) {
        this.outletTitle = outletTitle;
    }

    public void setOutlets1(Outlets1Entity outlets1) {
        this.outlets1 = outlets1;
    }

    public void setSon(List<SonEntity> son) {
        this.son = son;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * Serialized under the key "outlets1". All thirteen fields are Strings, so an unquoted JSON
     * number such as 12.5 arrives as the text "12.5".
     */
    public static class Outlets1Entity {

        @SerializedName("id")
        private String id;
        @SerializedName("typeid")
        private String typeid;
        @SerializedName("sid")
        private String sid;
        @SerializedName("proitemid")
        private String proitemid;
        @SerializedName("gid")
        private String gid;
        @SerializedName("sname")
        private String sname;
        @SerializedName("gname")
        private String gname;
        @SerializedName("pid")
        private String pid;
        @SerializedName("pname")
        private String pname;
        /**
         * Stays a String. Any arithmetic or formatting needs an explicit parse by the caller, and
         * that parse fails on empty or non-numeric text.
         */
        @SerializedName("money")
        private String money;
        /**
         * Read as raw text with no boolean conversion. Compare it against the values the server
         * actually sends.
         */
        @SerializedName("isover")
        private String isover;
        @SerializedName("showtitle")
        private String showtitle;
        @SerializedName("titlehref")
        private String titlehref;

        public String getId() {
            return id;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getSid() {
            return sid;
        }

        public String getProitemid() {
            return proitemid;
        }

        public String getGid() {
            return gid;
        }

        public String getSname() {
            return sname;
        }

        public String getGname() {
            return gname;
        }

        public String getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
        }

        public String getMoney() {
            return money;
        }

        public String getIsover() {
            return isover;
        }

        public String getShowtitle() {
            return showtitle;
        }

        public String getTitlehref() {
            return titlehref;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setProitemid(String proitemid) {
            this.proitemid = proitemid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setIsover(String isover) {
            this.isover = isover;
        }

        public void setShowtitle(String showtitle) {
            this.showtitle = showtitle;
        }

        public void setTitlehref(String titlehref) {
            this.titlehref = titlehref;
        }

    }

    /**
     * Child entry with its own id, a pid and an outlet_title. That JSON key is the same one the
     * parent reads into outletTitle.
     */
    public static class SonEntity {

        @SerializedName("id")
        private String id;
        @SerializedName("pid")
        private String pid;
        @SerializedName("outlet_title")
        private String outletTitle;

        public String getId() {
            return id;
        }

        public String getOutletTitle() {
            return outletTitle;
        }

        public String getPid() {
            return pid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOutletTitle(String outletTitle) {
            this.outletTitle = outletTitle;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
