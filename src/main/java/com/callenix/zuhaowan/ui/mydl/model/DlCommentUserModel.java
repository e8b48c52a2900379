/*
 * Sends one user's comment requests through the DFHttp singleton, with the model passed as the
 * second argument.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class DlCommentUserModel extends BaseModel {
    /**
     * Uses get, while postCommentAction below uses post, both with the same argument order.
     */
    public void getUserComment(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().get(url, this, params,callBack);
    }

    public void postCommentAction(Map<String,Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params,callBack);
    }
}
