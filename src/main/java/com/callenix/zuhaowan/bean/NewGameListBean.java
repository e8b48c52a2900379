/*
 * Models a JSON response whose "list" array Gson reads into ListsEntity game records with nested
 * HotMarkEntity tags. The record shares its first thirteen keys with NewGameGoodBean.ListEntity
 * and adds appra_num_all, average_score_default, score_type and img, but has no ischeck field. All
 * methods only read or write single fields; the @SerializedName strings, not the Java names,
 * decide which JSON key fills each field.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewGameListBean {
    /**
     * Static, so Gson's default exclusion leaves this Robust hook out of parsing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The field is named list and bound to key "list" even though its accessors are getLists and
     * setLists; Gson reads fields directly, so the accessor names have no effect on parsing. Null
     * when the key is absent.
     */
    @SerializedName("list")
    private List<ListsEntity> list;

    public List<ListsEntity> getLists() {
        return list;
    }

    public void setLists(List<ListsEntity> list) {
        this.list = list;
    }

    /**
     * Each element of "list" becomes one of these; an element missing a key leaves that String
     * field null rather than empty.
     */
    public static class ListsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        private String id;
        @SerializedName("markid")
        private String markid;
        @SerializedName("hotMark")
        private List<HotMarkEntity> hotMark;
        @SerializedName("name")
        private String name;
        @SerializedName("subhead")
        private String subhead;
        @SerializedName("logo")
        private String logo;
        @SerializedName("system")
        private String system;
        @SerializedName("isyue")
        private String isyue;
        /**
         * A missing isSubscribe key leaves this int at 0; the other flags in this record are
         * strings and stay null instead.
         */
        @SerializedName("isSubscribe")
        private int isSubscribe;
        @SerializedName("down_link")
        private String downLink;
        @SerializedName("down_link_android")
        private String downLinkAndroid;
        @SerializedName("game_soft_size")
        private String gameSoftSize;
        @SerializedName("average_score_all")
        private String averageScoreAll;
        /**
         * The four keys from here down exist only in this record; parsing the same JSON as
         * NewGameGoodBean would drop them.
         */
        @SerializedName("appra_num_all")
        private String appraNumAll;
        @SerializedName("average_score_default")
        private String averageScoreDefault;
        /**
         * Like the score fields above it, kept as a raw string; a JSON number is stored as its
         * text, for example 4 becomes "4".
         */
        @SerializedName("score_type")
        private String scoreType;
        @SerializedName("img")
        private String img;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMarkid() {
            return markid;
        }

        public void setMarkid(String markid) {
            this.markid = markid;
        }

        public List<HotMarkEntity> getHotMark() {
            return hotMark;
        }

        public void setHotMark(List<HotMarkEntity> hotMark) {
            this.hotMark = hotMark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getIsyue() {
            return isyue;
        }

        public void setIsyue(String isyue) {
            this.isyue = isyue;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public String getDownLink() {
            return downLink;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public String getDownLinkAndroid() {
            return downLinkAndroid;
        }

        public void setDownLinkAndroid(String downLinkAndroid) {
            this.downLinkAndroid = downLinkAndroid;
        }

        public String getGameSoftSize() {
            return gameSoftSize;
        }

        public void setGameSoftSize(String gameSoftSize) {
            this.gameSoftSize = gameSoftSize;
        }

        public String getAverageScoreAll() {
            return averageScoreAll;
        }

        public void setAverageScoreAll(String averageScoreAll) {
            this.averageScoreAll = averageScoreAll;
        }

        public String getAppraNumAll() {
            return appraNumAll;
        }

        public void setAppraNumAll(String appraNumAll) {
            this.appraNumAll = appraNumAll;
        }

        public String getAverageScoreDefault() {
            return averageScoreDefault;
        }

        public void setAverageScoreDefault(String averageScoreDefault) {
            this.averageScoreDefault = averageScoreDefault;
        }

        public String getScoreType() {
            return scoreType;
        }

        public void setScoreType(String scoreType) {
            this.scoreType = scoreType;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Declares game_id before mark_id, the reverse of NewGameGoodBean's tag class; Gson
         * matches by key name, so field order does not affect parsing. The two tag classes are
         * distinct types, so a list of one cannot be passed where the other is expected.
         */
        public static class HotMarkEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("game_id")
            private String gameId;
            @SerializedName("mark_id")
            private String markId;
            @SerializedName("mark_name")
            private String markName;

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getMarkId() {
                return markId;
            }

            public void setMarkId(String markId) {
                this.markId = markId;
            }

            public String getMarkName() {
                return markName;
            }

            public void setMarkName(String markName) {
                this.markName = markName;
            }
        }
    }
}
