/*
 * Sends the unread-message count request as a POST through the shared DFHttp instance, using the
 * caller's url, parameters and callback.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CricleHomeModel extends BaseModel {
    public void loadUnReadMsgNum(String url, HashMap<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
