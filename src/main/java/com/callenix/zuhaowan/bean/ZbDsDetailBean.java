/*
 * Maps one detail record from JSON into fields whose names differ from the keys, using Gson's
 * SerializedName to bind each snake_case key to a camelCase field. Plain values are kept as
 * Strings. Three live-related values are typed Object and accept any JSON type. Prices arrive as a
 * list of small nested records. It does not extend BaseBean, so code that expects a BaseBean
 * cannot take it.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 说明:租单说详情
 */
public class ZbDsDetailBean {
    /**
     * Static Robust field shared at class level, null until assigned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * game_name : 绝地求生
     * game_position : 中单
     * price : [{"price":"10","add":"15","key":"绝地求生"},{"price":"10","add":"15","key":"绝地求生"}]
     * live_time : "7*12小时直播"
     * live_plat : "斗鱼"
     * game_dw : 钻石
     * game_hero : 500
     * max_dw : 1
     * hot_count : 1
     * dl_count : 1
     * type : 2
     * game_image : "/Uploads/201708/5995b5dac139f.jpg"
     * userbanner : ["/Uploads/201708/5995b72a2481c.jpg"]
     * imgurl : "/Uploads/201708/5995b5dac139f.jpg"
     * gameid : 1
     * user_image : "/Uploads/201711/5a1234523b6d7.jpg"
     * online_status : "2"
     */
    @SerializedName("nick_name")
    private String nickName;
    /**
     * Each annotation value is the JSON key: the Java field may be renamed freely, but editing the
     * quoted key changes what gets read.
     */
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_position")
    private String gamePosition;
    /**
     * Typed Object, so Gson stores whatever the JSON holds: a String for quoted text, a Double for
     * a bare number, a map or list for nested data; callers must check with instanceof before
     * casting or get a ClassCastException.
     */
    @SerializedName("live_time")
    private Object liveTime;
    /**
     * Same Object typing as liveTime; the sample shows quoted text, which arrives as a String.
     */
    @SerializedName("live_plat")
    private Object livePlat;
    /**
     * live_number does not appear in the sample, so it stays null in that case; read it with the
     * same type checks.
     */
    @SerializedName("live_number")
    private Object liveNumber;
    @SerializedName("game_dw")
    private String gameDw;
    /**
     * Counts such as game_hero (sample 500), hot_count and dl_count are Strings; compare them as
     * numbers only after parsing.
     */
    @SerializedName("game_hero")
    private String gameHero;
    @SerializedName("max_dw")
    private String maxDw;
    @SerializedName("hot_count")
    private String hotCount;
    @SerializedName("dl_count")
    private String dlCount;
    /**
     * type holds a code as text (sample 2), so switch on the string or parse it; it is null when
     * the key is missing.
     */
    @SerializedName("type")
    private String type;
    /**
     * Image fields hold paths as the server sends them; the sample paths begin with a slash and
     * carry no scheme or host, so as stored they are not complete addresses.
     */
    @SerializedName("game_image")
    private String gameImage;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("gameid")
    private String gameid;
    @SerializedName("userid")
    private String userid;
    @SerializedName("user_image")
    private String userImage;
    /**
     * online_status is text (sample "2"), so compare it with "2".equals(...) rather than as an
     * int.
     */
    @SerializedName("online_status")
    private String onlineStatus;
    /**
     * A JSON array of objects becomes a List of PriceEntity; the sample has two identical entries,
     * and both are kept as separate elements.
     */
    @SerializedName("price")
    private List<PriceEntity> price;
    /**
     * Banner image paths; the getter and setter pass the list reference without copying.
     */
    @SerializedName("userbanner")
    private List<String> userbanner;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePosition() {
        return gamePosition;
    }

    public void setGamePosition(String gamePosition) {
        this.gamePosition = gamePosition;
    }

    public Object getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(Object liveTime) {
        this.liveTime = liveTime;
    }

    public Object getLivePlat() {
        return livePlat;
    }

    public void setLivePlat(Object livePlat) {
        this.livePlat = livePlat;
    }

    public Object getLiveNumber() {
        return liveNumber;
    }

    public void setLiveNumber(Object liveNumber) {
        this.liveNumber = liveNumber;
    }

    public String getGameDw() {
        return gameDw;
    }

    public void setGameDw(String gameDw) {
        this.gameDw = gameDw;
    }

    public String getGameHero() {
        return gameHero;
    }

    public void setGameHero(String gameHero) {
        this.gameHero = gameHero;
    }

    public String getMaxDw() {
        return maxDw;
    }

    public void setMaxDw(String maxDw) {
        this.maxDw = maxDw;
    }

    public String getHotCount() {
        return hotCount;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public String getDlCount() {
        return dlCount;
    }

    public void setDlCount(String dlCount) {
        this.dlCount = dlCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGameImage() {
        return gameImage;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public List<PriceEntity> getPrice() {
        return price;
    }

    public void setPrice(List<PriceEntity> price) {
        this.price = price;
    }

    public List<String> getUserbanner() {
        return userbanner;
    }

    public void setUserbanner(List<String> userbanner) {
        this.userbanner = userbanner;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance; each entry pairs a
     * price and an add value with a key, all as Strings (sample 10 and 15).
     */
    public static class PriceEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * price : 10
         * add : 15
         * key : 绝地求生
         */
        @SerializedName("price")
        private String price;
        @SerializedName("add")
        private String add;
        @SerializedName("key")
        private String key;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAdd() {
            return add;
        }

        public void setAdd(String add) {
            this.add = add;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
