/*
 * Posts comment and reply requests through the shared DFHttp instance. Both methods make the same
 * call, so only the url and parameters the caller passes tell them apart.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class LeaseCommentModel extends BaseModel {
    public void postComment(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postReply(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
