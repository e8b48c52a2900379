/*
 * Holds two strings that Gson @SerializedName maps to the JSON keys recommentLink and myAwardCash;
 * setters overwrite them, getters return them unchanged, and both are null until set or
 * deserialized.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class VavaLinkBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("recommentLink")
    private String recommentLink;
    @SerializedName("myAwardCash")
    private String myAwardCash;

    public void setRecommentLink(String recommentLink) {
        this.recommentLink = recommentLink;
    }

    public void setMyAwardCash(String myAwardCash) {
        this.myAwardCash = myAwardCash;
    }

    public String getRecommentLink() {
        return recommentLink;
    }

    public String getMyAwardCash() {
        return myAwardCash;
    }
}
