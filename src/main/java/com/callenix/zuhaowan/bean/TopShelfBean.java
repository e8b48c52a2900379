/*
 * Maps a top-placement record from a Gson reply onto public fields by their annotated JSON keys.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Description :置顶
 */
public class TopShelfBean extends BaseBean{
    @SerializedName("id")
    public String id;

    @SerializedName("hao_id")
    public String haoId;

    /**
     * Unlike end_time, this is typed Object, so its runtime type follows the JSON value.
     */
    @SerializedName("start_time")
    public Object startTime;
    @SerializedName("end_time")
    public String endTime;

    @SerializedName("status")
    public String status;
    @SerializedName("status_str")
    public String statusStr;

    @SerializedName("price")
    public String price;

    @SerializedName("minutes")
    public String minutes;

}
