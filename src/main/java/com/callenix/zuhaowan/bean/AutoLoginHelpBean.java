/*
 * Gson builds this help entry from JSON, and each @SerializedName maps a key onto a field, so
 * game_id becomes gameId and add_time becomes addTime.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class AutoLoginHelpBean extends BaseBean {
    @SerializedName("id")
    public String  id;
    @SerializedName("game_id")
    public String  gameId;
    @SerializedName("game_name")
    public String  gameName;
    @SerializedName("title")
    public String  title;

    @SerializedName("content")
    public String  content;

    @SerializedName("add_time")
    public String   addTime;

    /**
     * show stays raw text, so callers compare strings, not booleans.
     */
    @SerializedName("show")
    public String  show;
}
