/*
 * Describes one game with its ids, a title, a logo address and several int settings. When the JSON
 * is read with Gson, the keys gid, gtitle and img_url are accepted as alternates for gameId, title
 * and imgUrl. Two getters derive values: getGameId falls back to id when gameId is 0, and
 * getApp_logo falls back to imgUrl when app_logo is null.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class GameBean extends BaseBean {

    private int id;             //游戏id
    /**
     * Gson reads either gameId or gid into this field, and writes it back under gameId.
     */
    @SerializedName(value = "gameId",alternate = "gid")
    private int gameId;         //游戏内部id
    @SerializedName(value = "title",alternate = "gtitle")
    private String title;       //游戏名
    @SerializedName(value = "imgUrl", alternate = {"img_url"})
    private String imgUrl;      //logo地址
    private String pinyincode;
    private int categoryid;
    private int multi_account;
    private int ts_deal_seller;

    private int ishotgame;
    private String app_logo;

    /**
     * Leaves imgUrl, pinyincode, ishotgame and app_logo unset, so getApp_logo returns null until
     * setApp_logo or setImgUrl is called.
     */
    public GameBean(int id, int gameId, String title, int categoryid, int multi_account, int ts_deal_seller) {
        this.id = id;
        this.gameId = gameId;
        this.title = title;
        this.categoryid = categoryid;
        this.multi_account = multi_account;
        this.ts_deal_seller = ts_deal_seller;
    }

    public String getApp_logo() {
        // Example: if app_logo is null and imgUrl is "a.png", the result is "a.png". If app_logo
        // is set, even to an empty string, that value wins.
        return app_logo == null ? imgUrl : app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public int getCategoryId() {
        return categoryid;
    }

    public int getGameId() {
        // Example: id 12 with gameId 0 gives 12, and id 12 with gameId 305 gives 305. A gameId of
        // 0 comes back only when id is also 0.
        return gameId == 0 ? id : gameId;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIshotgame() {
        return ishotgame;
    }

    public int getMulti_account() {
        return multi_account;
    }

    public String getPinyincode() {
        return pinyincode;
    }

    public String getTitle() {
        return title;
    }

    public int getTs_deal_seller() {
        return ts_deal_seller;
    }

    public void setCategoryId(int categoryId) {
        this.categoryid = categoryId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIshotgame(int ishotgame) {
        this.ishotgame = ishotgame;
    }

    public void setMulti_account(int multi_account) {
        this.multi_account = multi_account;
    }

    public void setPinyincode(String pinyincode) {
        this.pinyincode = pinyincode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTs_deal_seller(int ts_deal_seller) {
        this.ts_deal_seller = ts_deal_seller;
    }
}
