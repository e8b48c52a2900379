/*
 * Gson target for the custom message's extra JSON; the receiver builds its chat notification from
 * chatUrl, title and contentText.
 */
package com.callenix.zuhaowan.third.receiver;

import com.google.gson.annotations.SerializedName;

// 自定义消息中的扩展数据，由 Gson 按键名解析
public class PushPayload {
    @SerializedName("b")
    public String title;
    @SerializedName("c")
    public String summary;
    @SerializedName("d")
    public String detail;
    @SerializedName("a")
    public String chatUrl;
    @SerializedName("e")
    public String contentText;

}
