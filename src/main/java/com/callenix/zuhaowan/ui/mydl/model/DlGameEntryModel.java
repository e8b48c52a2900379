package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Wraps three DFHttp calls for game entry data. The two fetches use get and the action uses post,
 * and each passes the model itself beside the params and callback.
 */
public class DlGameEntryModel extends BaseModel {
    /**
     * getGameQ and getServices are the same call; only the url and params differ.
     */
    public void getGameQ(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void getServices(Map<String, Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().get(url, this, params,callBack);
    }

    /**
     * The only post in this model.
     */
    public void postServiceAction(Map<String, Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }
}
