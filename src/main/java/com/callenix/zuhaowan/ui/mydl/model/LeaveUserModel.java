/*
 * Forwards three leave-user requests to DFHttp as posts. The model itself is passed along with the
 * params and callback.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class LeaveUserModel extends BaseModel {
    /**
     * postLeaveUsers, postLeavePage and postLeaveAction share this body, so only the caller's url
     * and params set them apart.
     */
    public void postLeaveUsers(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }

    public void postLeavePage(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }

    public void postLeaveAction(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }
}
