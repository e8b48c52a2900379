package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Issues GET requests for price data through DFHttp. Three methods send only a url and two also
 * pass a params map.
 */
public class DlPriceModel extends BaseModel {
    /**
     * getData, getList and getDetail are the same url-only call and use the DFHttp get overload
     * without params.
     */
    public void getData(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void getList(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void getDetail(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    /**
     * The variants with params use the get overload that takes a map, placed between the model and
     * the callback.
     */
    public void getDataWithParams(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void getListWithParams(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }
}
