/*
 * Gson-mapped model of a reply whose result key holds a list of game entries. Every ResultEntity
 * field except ischeck has an explicit @SerializedName, so those Java fields can be renamed
 * without changing which JSON key fills them. Each entry's hotMark list is typed with
 * NewGameGoodBean.ListEntity.HotMarkEntity, so Gson builds tag objects of that type and not of the
 * HotMarkEntity declared inside ResultEntity. ischeck has no annotation and is bound by its own
 * field name.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GameSearchKeyBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when the reply has no result key; an empty JSON array gives an empty list.
     */
    @SerializedName("result")
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * One entry of result. Number-like values such as averageScoreAll and gameSoftSize stay
     * Strings, so callers parse them and handle null.
     */
    public static class ResultEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("average_score_all")
        private String averageScoreAll;
        @SerializedName("down_link")
        private String downLink;
        @SerializedName("down_link_android")
        private String downLinkAndroid;
        @SerializedName("game_soft_size")
        private String gameSoftSize;
        @SerializedName("id")
        private String id;
        /**
         * Primitive int, unlike the String isyue beside it; a missing key gives 0.
         */
        @SerializedName("isSubscribe")
        private int isSubscribe;
        @SerializedName("isyue")
        private String isyue;
        @SerializedName("logo")
        private String logo;
        @SerializedName("markid")
        private String markid;
        @SerializedName("name")
        private String name;
        @SerializedName("subhead")
        private String subhead;
        @SerializedName("system")
        private String system;
        //游戏标签
        @SerializedName("hotMark")
        private List<NewGameGoodBean.ListEntity.HotMarkEntity> hotMark;

        public String getAverageScoreAll() {
            return averageScoreAll;
        }

        public void setAverageScoreAll(String averageScoreAll) {
            this.averageScoreAll = averageScoreAll;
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

        /**
         * The element type comes from NewGameGoodBean, so code reading tags uses that class's
         * getters, and changes to the nested HotMarkEntity below do not affect this list.
         */
        public List<NewGameGoodBean.ListEntity.HotMarkEntity> getHotMark() {
            return hotMark;
        }

        public void setHotMark(List<NewGameGoodBean.ListEntity.HotMarkEntity> hotMark) {
            this.hotMark = hotMark;
        }

        /**
         * A separate tag type mapped through its own game_id, mark_id and mark_name keys, with no
         * link to the type that hotMark holds.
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public String getIsyue() {
            return isyue;
        }

        public void setIsyue(String isyue) {
            this.isyue = isyue;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMarkid() {
            return markid;
        }

        public void setMarkid(String markid) {
            this.markid = markid;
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

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        /**
         * Named with the JavaBean is-prefix rule for a boolean field called ischeck, which gives
         * isIscheck.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        private boolean ischeck;
    }
}
