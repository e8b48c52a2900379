/*
 * Posts the lessor's reply to a review by sending the caller's HashMap to the given url through
 * the shared DFHttp instance.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * Description:出租方回复评论
 */

public class ReplyEvaluatemodel extends BaseModel {

    /**
     * The reply content must already be in params, since nothing is added here.
     */
    public void doReplyEvaluateData(String url, HashMap<String,Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }

}
