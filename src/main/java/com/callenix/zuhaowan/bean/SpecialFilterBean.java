package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialFilterBean {
    @SerializedName("dw_list")
    private List<DwBean> dw_list;
    @SerializedName("filters")
    private List<TsBean> filters;
    @SerializedName("zones")
    private List<Zone> zones;
    @SerializedName("gameList")
    private List<GameBean> gameList;

    public List<DwBean> getDw_list() {
        return dw_list;
    }

    public List<TsBean> getFilters() {
        return filters;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public List<GameBean> getGameList() {
        return gameList;
    }

    public static class DwBean {
        @SerializedName("id")
        private String id;
        @SerializedName("data_name")
        private String data_name;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getData_name() {
            return data_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class TsBean {
        @SerializedName("name")
        private String name;
        @SerializedName("val")
        private String val;
        private boolean select;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class Zone {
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

    public static class GameBean {
        @SerializedName("game_id")
        private String game_id;
        @SerializedName("game_name")
        private String game_name;
        @SerializedName("logo")
        private String logo;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
