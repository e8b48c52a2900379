/*
 * One information circle with its id, name and follow status, parsed by Gson or built directly
 * with a name and status.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * 资讯圈子
 */

public class InfoTypeBean extends BaseBean {

    /**
     * Sets only name and status, so id stays 0 until assigned.
     */
    public InfoTypeBean(String name, int status) {
        this.name = name;
        this.status = status;
    }

    /**
     * Filled from the JSON key "is_follow" although the field is called status.
     */
    @SerializedName(value = "is_follow")
    public int status;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

}
