/*
 * Holds a hot-search response as a Gson JsonObject payload plus message and status values, of
 * which only the payload has accessors.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.JsonObject;

/**
 * 热搜
 */

public class SearchHotBean extends BaseBean {

    private JsonObject data;
    /**
     * message and status have no getters or setters, so they can only be set or read through
     * reflection, such as Gson's field-based binding.
     */
    private String message;
    private int status;

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

}
