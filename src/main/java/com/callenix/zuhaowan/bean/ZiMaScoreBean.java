/*
 * Maps a score and a pass flag from JSON into two ints by key name, without extending BaseBean.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ZiMaScoreBean{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * score : 653
     * is_pass : 1
     */
    @SerializedName("score")
    private int score;
    /**
     * An int, so a missing key leaves 0, which reads the same as an explicit 0; the sample shows
     * 1.
     */
    @SerializedName("is_pass")
    private int isPass;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }
}
