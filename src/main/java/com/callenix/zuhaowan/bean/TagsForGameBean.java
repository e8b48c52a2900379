/*
 * Data holder whose fields carry Gson @SerializedName annotations, so each field fills from the
 * named JSON key even where the Java name differs, as averageScoreAll from average_score_all. The
 * outer object holds a count as text and a list of ListsEntity items. Each item has an id, name,
 * subhead, logo, score, size, links, a system string and its own list of HotMarkEntity tags, each
 * with a mark id, game id and mark name. No method computes anything: getters return stored values
 * and setters replace them.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TagsForGameBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * counts is a string, not a number, and nothing ties it to the size of lists, so the two can
     * differ.
     */
    @SerializedName("counts")
    private String counts;
    /**
     * Null when the key is missing from the JSON or never set, so check it before iterating.
     */
    @SerializedName("lists")
    private List<ListsEntity> lists;

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setLists(List<ListsEntity> lists) {
        this.lists = lists;
    }

    public String getCounts() {
        return counts;
    }

    public List<ListsEntity> getLists() {
        return lists;
    }

    public static class ListsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("subhead")
        private String subhead;
        @SerializedName("logo")
        private String logo;
        /**
         * isSubscribe is an int while isyue is a String, so a missing key leaves isSubscribe at 0
         * but isyue at null, and the two flags need different checks.
         */
        @SerializedName("isSubscribe")
        private int isSubscribe;
        @SerializedName("isyue")
        private String isyue;
        @SerializedName("average_score_all")
        private String averageScoreAll;
        @SerializedName("markid")
        private String markid;
        @SerializedName("game_soft_size")
        private String gameSoftSize;
        /**
         * downLink and downLinkAndroid map to separate keys and are stored independently; neither
         * falls back to the other here.
         */
        @SerializedName("down_link")
        private String downLink;
        @SerializedName("down_link_android")
        private String downLinkAndroid;
        @SerializedName("system")
        private String system;
        /**
         * Changing the annotation string changes which JSON key fills this field, while renaming
         * the Java field alone does not.
         */
        @SerializedName("hotMark")
        private List<HotMarkEntity> hotMark;


        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public void setIsyue(String isyue) {
            this.isyue = isyue;
        }

        public void setAverageScoreAll(String averageScoreAll) {
            this.averageScoreAll = averageScoreAll;
        }

        public void setMarkid(String markid) {
            this.markid = markid;
        }

        public void setGameSoftSize(String gameSoftSize) {
            this.gameSoftSize = gameSoftSize;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public void setDownLinkAndroid(String downLinkAndroid) {
            this.downLinkAndroid = downLinkAndroid;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setHotMark(List<HotMarkEntity> hotMark) {
            this.hotMark = hotMark;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getLogo() {
            return logo;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public String getIsyue() {
            return isyue;
        }

        public String getAverageScoreAll() {
            return averageScoreAll;
        }

        public String getMarkid() {
            return markid;
        }

        public String getGameSoftSize() {
            return gameSoftSize;
        }

        public String getDownLink() {
            return downLink;
        }

        public String getDownLinkAndroid() {
            return downLinkAndroid;
        }

        public String getSystem() {
            return system;
        }

        public List<HotMarkEntity> getHotMark() {
            return hotMark;
        }

        /**
         * Declared as a static nested class, so Gson can create it without an enclosing
         * ListsEntity instance; it holds one tag's ids and name.
         */
        public static class HotMarkEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("mark_id")
            private String markId;
            @SerializedName("game_id")
            private String gameId;
            @SerializedName("mark_name")
            private String markName;

            public void setMarkId(String markId) {
                this.markId = markId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public void setMarkName(String markName) {
                this.markName = markName;
            }

            public String getMarkId() {
                return markId;
            }

            public String getGameId() {
                return gameId;
            }

            public String getMarkName() {
                return markName;
            }
        }
    }
}
