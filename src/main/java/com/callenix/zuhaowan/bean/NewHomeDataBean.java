package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewHomeDataBean {
    @SerializedName("banner")
    private List<BannerBean> banner;
    @SerializedName("ads_one")
    private BannerBean ads_one;
    @SerializedName("ads_two")
    private BannerBean ads_two;
    @SerializedName("notice")
    private List<NoticeBean> notice;
    @SerializedName("menu")
    private List<MenuBean> menu;
    @SerializedName("thList")
    private List<SpecialRentBean> thList;
    @SerializedName("hotgame")
    private List<HotgameBean> hotgame;
    @SerializedName("flash_sale")
    private FlashSale flash_sale;
    @SerializedName("hot_games")
    private List<HotGamses> hot_games;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public BannerBean getAds_one() {
        return ads_one;
    }

    public BannerBean getAds_two() {
        return ads_two;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public List<SpecialRentBean> getThList() {
        return thList;
    }

    public List<HotgameBean> getHotgame() {
        return hotgame;
    }

    public FlashSale getFlash_sale() {
        return flash_sale;
    }

    public List<HotGamses> getHot_games() {
        return hot_games;
    }

    public static class BannerBean extends ImgLinkBean {
    }

    public static class MenuBean extends ImgLinkBean {
    }

    /** A hot game of the home page, read as RentHotGameBean. */
    public static class HotgameBean extends RentHotGameBean {
    }

    public static class FlashSale {
        @SerializedName("grab_num")
        private int grab_num;
        @SerializedName("timestamp")
        private long timestamp;
        @SerializedName("list")
        private List<FlashList> list;

        public int getGrab_num() {
            return grab_num;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public List<FlashList> getList() {
            return list;
        }

        public static class FlashList {
            @SerializedName("gid")
            private String gid;
            @SerializedName("title")
            private String title;
            @SerializedName("min_money")
            private String min_money;
            @SerializedName("hao_num")
            private int hao_num;
            @SerializedName("total_hao_num")
            private int total_hao_num;

            public String getGid() {
                return gid;
            }

            public String getTitle() {
                return title;
            }

            public String getMin_money() {
                return min_money;
            }

            public int getHao_num() {
                return hao_num;
            }

            public int getTotal_hao_num() {
                return total_hao_num;
            }
        }
    }

    public static class HotGamses {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("tip")
        private String tip;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTip() {
            return tip;
        }
    }

    public static class HotNoteVideoBean {
        @SerializedName("content")
        private String content;
        @SerializedName("gname")
        private String gname;
        @SerializedName("video_img")
        private String video_img;

        public String getContent() {
            return content;
        }

        public String getGname() {
            return gname;
        }

        public String getVideo_img() {
            return video_img;
        }
    }

    public static class HotInformationBean {
        @SerializedName("information_title")
        private String information_title;
        @SerializedName("information_imgpath")
        private String information_imgpath;
        @SerializedName("circle_name")
        private String circle_name;

        public String getInformation_title() {
            return information_title;
        }

        public String getInformation_imgpath() {
            return information_imgpath;
        }

        public String getCircle_name() {
            return circle_name;
        }
    }

    public static class HotvideoBean {
        @SerializedName("title")
        private String title;
        @SerializedName("app_logo")
        private String app_logo;

        public String getTitle() {
            return title;
        }

        public String getApp_logo() {
            return app_logo;
        }
    }

    public static class NewGameBean {

        public static class ListBeanX {
            @SerializedName("name")
            private String name;
            @SerializedName("img")
            private String img;
            @SerializedName("subhead")
            private String subhead;
            @SerializedName("subscribe_num")
            private String subscribe_num;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getSubhead() {
                return subhead;
            }

            public String getSubscribe_num() {
                return subscribe_num;
            }
        }
    }

    public static class NewReleasesBean {

        public static class ListBean {
            @SerializedName("name")
            private String name;
            @SerializedName("logo")
            private String logo;
            @SerializedName("game_soft_size")
            private String game_soft_size;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getGame_soft_size() {
                return game_soft_size;
            }
        }
    }
}
