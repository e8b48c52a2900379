/*
 * Holds one page of a game list parsed by Gson. The outer object carries the counters count, page
 * and pageSize plus a list of ListEntity items, and each item nests its own list of TagsEntity.
 * Gson fills the private fields directly by reflection using the @SerializedName keys, so the
 * getters and setters serve the rest of the app and play no part in parsing. Keys missing from the
 * JSON leave String and List fields null and int fields 0.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MySubGameBean {
    /**
     * Static field of the Robust library type. Gson skips static fields by default, so it never
     * takes part in parsing, and no code shown here reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads the JSON number under count. A quoted integer such as "12" is also accepted, but
     * a non-integer value such as 12.5 makes parsing fail.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("page")
    private int page;
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * Null rather than empty when the list key is absent or JSON null, so callers that iterate it
     * need a null check first.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes items
     * changes this bean.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One game entry in the list. Every field except tags is a String, so a numeric JSON value is
     * kept as its literal text; for example, 4.5 arrives as "4.5".
     */
    public static class ListEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("subhead")
        private String subhead;
        @SerializedName("logo")
        private String logo;
        /**
         * Kept as text, so any arithmetic needs the caller to parse it first and to handle a null
         * or non-numeric value.
         */
        @SerializedName("average_score_all")
        private String averageScoreAll;
        @SerializedName("down_link")
        private String downLink;
        @SerializedName("img")
        private String img;
        /**
         * Nested tag objects, built by Gson from each element of the tags array; null when the key
         * is absent.
         */
        @SerializedName("tags")
        private List<TagsEntity> tags;
        @SerializedName("type")
        private String type;
        @SerializedName("down")
        private String down;
        @SerializedName("game_soft_size")
        private String gameSoftSize;
        @SerializedName("down_link_android")
        private String downLinkAndroid;

        public  static ChangeQuickRedirect changeQuickRedirect;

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

        public String getAverageScoreAll() {
            return averageScoreAll;
        }

        public String getDownLink() {
            return downLink;
        }

        public String getImg() {
            return img;
        }

        /**
         * Hands out the held list reference, not a copy, so edits through it change this entry.
         */
        public List<TagsEntity> getTags() {
            return tags;
        }

        public String getType() {
            return type;
        }

        public String getDown() {
            return down;
        }

        public String getGameSoftSize() {
            return gameSoftSize;
        }

        public String getDownLinkAndroid() {
            return downLinkAndroid;
        }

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

        public void setAverageScoreAll(String averageScoreAll) {
            this.averageScoreAll = averageScoreAll;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTags(List<TagsEntity> tags) {
            this.tags = tags;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public void setGameSoftSize(String gameSoftSize) {
            this.gameSoftSize = gameSoftSize;
        }

        public void setDownLinkAndroid(String downLinkAndroid) {
            this.downLinkAndroid = downLinkAndroid;
        }

        /**
         * One tag attached to a game entry. Its three fields are all Strings, so numeric ids
         * arrive as text and a missing key leaves the field null.
         */
        public static class TagsEntity {
            @SerializedName("game_id")
            private String gameId;
            @SerializedName("mark_id")
            private String markId;
            @SerializedName("mark_name")
            private String markName;

            public  static ChangeQuickRedirect changeQuickRedirect;

            public String getGameId() {
                return gameId;
            }

            public String getMarkId() {
                return markId;
            }

            public String getMarkName() {
                return markName;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public void setMarkId(String markId) {
                this.markId = markId;
            }

            public void setMarkName(String markName) {
                this.markName = markName;
            }
        }
    }
}
