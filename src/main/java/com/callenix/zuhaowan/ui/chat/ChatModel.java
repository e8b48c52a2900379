/*
 * Thin model that forwards chat HTTP posts to the shared DFHttp client.
 */
package com.callenix.zuhaowan.ui.chat;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ChatModel extends BaseModel {

    /**
     * type is passed as DFHttp's first argument, and this model goes along with the params and
     * callback.
     */
    public void postRequest(Map<String, Object> map, String type, DFCallBack callback) {
        DFHttp.getInstance().post(type, this, map, callback);
    }
}
