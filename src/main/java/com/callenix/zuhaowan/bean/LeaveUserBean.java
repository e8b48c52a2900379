/*
 * Carries one user entry parsed from JSON, with private fields bound to keys by @SerializedName
 * and exposed through plain getters and setters. Most values are Strings, but live_number and
 * live_plat are typed Object, so their runtime type follows whatever the JSON sends. toString
 * first asks PatchProxy for a result and otherwise builds a readable listing of the fields.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LeaveUserBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("id")
    private String id;
    @SerializedName("user_image")
    private String userImage;
    @SerializedName("type")
    private String type;
    @SerializedName("game_dw")
    private String gameDw;
    @SerializedName("game_name")
    private String gameName;
    /**
     * Typed Object, so Gson stores whatever the JSON holds: a number becomes a Double, a string a
     * String, an object a map, and null stays null. Callers must check the type before casting,
     * and live_plat behaves the same way.
     */
    @SerializedName("live_number")
    private Object liveNumber;
    @SerializedName("live_plat")
    private Object livePlat;
    @SerializedName("hot_count")
    private String hotCount;
    @SerializedName("online_status")
    private String onlineStatus;
    @SerializedName("nick_name")
    private String nickName;

    public String getGameDw() {
        return gameDw;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHotCount() {
        return hotCount;
    }

    public String getId() {
        return id;
    }

    public Object getLiveNumber() {
        return liveNumber;
    }

    public Object getLivePlat() {
        return livePlat;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getType() {
        return type;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setGameDw(String gameDw) {
        this.gameDw = gameDw;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveNumber(Object liveNumber) {
        this.liveNumber = liveNumber;
    }

    public void setLivePlat(Object livePlat) {
        this.livePlat = livePlat;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    @Override
    public String toString() {
        // PatchProxy.proxy is consulted first. When its result reports isSupported, that result is
        // returned and the string below is never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1389, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // gameDw is left out of the string. liveNumber and livePlat are printed without quotes,
        // since they may not be Strings.
        return "LeaveUserBean{" +
                "id='" + id + '\'' +
                ", userImage='" + userImage + '\'' +
                ", type='" + type + '\'' +
                ", gameName='" + gameName + '\'' +
                ", liveNumber=" + liveNumber +
                ", livePlat=" + livePlat +
                ", hotCount='" + hotCount + '\'' +
                ", onlineStatus='" + onlineStatus + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
