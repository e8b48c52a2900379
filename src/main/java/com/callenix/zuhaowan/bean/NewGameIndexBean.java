package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewGameIndexBean {
    @SerializedName("list")
    private ListEntity list;
    @SerializedName("adsList")
    private AdsListEntity adsList;
    @SerializedName("lists")
    private List<ListsEntity> lists;

    public ListEntity getList() {
        return list;
    }

    public AdsListEntity getAdsList() {
        return adsList;
    }

    public List<ListsEntity> getLists() {
        return lists;
    }

    public static class ListEntity {
        @SerializedName("todayRecommend")
        private List<GameEntity> todayRecommend;
        @SerializedName("newGameSubscribe")
        private List<NewGameSubscribeEntity> newGameSubscribe;
        @SerializedName("hotComment")
        private List<HotCommentEntity> hotComment;

        public List<GameEntity> getTodayRecommend() {
            return todayRecommend;
        }

        public List<NewGameSubscribeEntity> getNewGameSubscribe() {
            return newGameSubscribe;
        }

        public List<HotCommentEntity> getHotComment() {
            return hotComment;
        }

        public static class GameEntity extends BaseGameEntity {
            @SerializedName("subhead")
            private String subhead;
            @SerializedName("appraNumAll")
            private String appraNumAll;

            public String getSubhead() {
                return subhead;
            }

            public String getAppraNumAll() {
                return appraNumAll;
            }
        }

        /**
         * A game of the index lists: id, name, img (its picture) and averageScoreAll.
         */
        public static class BaseGameEntity {
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("img")
            private String img;
            @SerializedName("averageScoreAll")
            private String averageScoreAll;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getAverageScoreAll() {
                return averageScoreAll;
            }
        }

        public static class NewGameSubscribeEntity extends BaseGameEntity {
        }

        public static class HotCommentEntity extends BaseGameEntity {
        }
    }

    public static class AdsListEntity {
        @SerializedName("list")
        private List<AdEntity> listX;

        public List<AdEntity> getListX() {
            return listX;
        }

        public static class AdEntity extends ImgLinkBean {
        }
    }

    public static class ListsEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
