/*
 * Models a JSON response whose "list" array Gson reads into ListEntity objects, one per game, each
 * with text fields, a numeric isSubscribe flag and its own hotMark array of HotMarkEntity tags.
 * Gson matches JSON keys through the @SerializedName values, so renaming a Java field is harmless
 * but changing an annotation string breaks parsing of that key. No method computes anything: every
 * accessor reads or writes one field, and ischeck is the only field not tied to an explicit key.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewGameGoodBean {
    /**
     * Robust patch hook; as a static field it is skipped by Gson's default exclusion and is never
     * read from or written to JSON.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null when the response has no "list" key, so callers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Each element of "list" becomes one of these; an element missing a key leaves that String
     * field null rather than empty.
     */
    public static class ListEntity {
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
         * Held as int, unlike the string-typed flags such as isyue; a missing key leaves it at 0.
         */
        @SerializedName("isSubscribe")
        private int isSubscribe;
        @SerializedName("down_link")
        private String downLink;
        @SerializedName("down_link_android")
        private String downLinkAndroid;
        @SerializedName("game_soft_size")
        private String gameSoftSize;
        /**
         * Kept as String, so a JSON number here arrives as its text, for example 8.5 becomes
         * "8.5", and no arithmetic is done on it in this class.
         */
        @SerializedName("average_score_all")
        private String averageScoreAll;
        private boolean ischeck;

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

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        /**
         * One entry of a game's hotMark array; a null hotMark means the key was absent, while an
         * empty JSON array yields an empty list.
         */
        public static class HotMarkEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("mark_id")
            private String markId;
            @SerializedName("game_id")
            private String gameId;
            @SerializedName("mark_name")
            private String markName;

            public String getMarkId() {
                return markId;
            }

            public void setMarkId(String markId) {
                this.markId = markId;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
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
