/*
 * Issues the calls a user circle screen needs: the circle list, unread messages, attention, like,
 * delete and is-follow. Each method forwards url, params and callback unchanged to DFHttp's shared
 * post, with this model as the second argument. Method names only label intent, and the request is
 * defined wholly by the caller.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class UserCircleModel extends BaseModel {
    public void loadCircleListData(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url,this, params, callback);
    }

    public void loadUnReadMessage(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void onAttention(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void onLick(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void onDelete(String url, Map<String, Object> params, DFCallBack callback){
        DFHttp.getInstance().post(url,this, params, callback);
    }

    public void loadIsFollow(String url,Map<String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
