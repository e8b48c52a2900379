/*
 * Parsed sign-in result: signId comes from "sign_id", and score reads 0 when absent.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class SignInResultBean extends BaseBean{

    @SerializedName("sign_id")
    public String signId;
    public int score;
}
