/*
 * Holds a shareable item whose JSON id is stored in urlId, alongside url and title.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class ShareFreePlayAccountBean extends BaseBean {
    @SerializedName("id")
    public String urlId;
    public String url;
    public String title;
}
