/*
 * Both methods send a POST through the shared DFHttp instance, passing this model plus the
 * caller's URL, parameter map and callback unchanged.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class FollowListModel extends BaseModel {
    public void doFollowListResult(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * Has the same body as doFollowListResult, so the URL chosen by the caller decides the action.
     */
    public void doDealwithResult(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
