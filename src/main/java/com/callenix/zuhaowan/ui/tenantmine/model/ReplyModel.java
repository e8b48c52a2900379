/*
 * Sends or deletes a reply with the same DFHttp post call, so the URL and map decide which
 * happens, and the outcome reaches the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ReplyModel extends BaseModel {
    public void sendReply(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void deleteReply(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
