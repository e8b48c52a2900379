/*
 * Carries two string values bound by Gson @SerializedName to the keys recommentGetCash and
 * recommentGetRedPacket; nothing is parsed, so the values stay as text and remain null when a key
 * is missing.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class VavationBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("recommentGetCash")
    private String recommentGetCash;
    @SerializedName("recommentGetRedPacket")
    private String recommentGetRedPacket;

    public void setRecommentGetCash(String recommentGetCash) {
        this.recommentGetCash = recommentGetCash;
    }

    public void setRecommentGetRedPacket(String recommentGetRedPacket) {
        this.recommentGetRedPacket = recommentGetRedPacket;
    }

    public String getRecommentGetCash() {
        return recommentGetCash;
    }

    public String getRecommentGetRedPacket() {
        return recommentGetRedPacket;
    }
}
