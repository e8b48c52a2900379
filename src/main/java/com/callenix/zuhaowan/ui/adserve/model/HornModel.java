/*
 * Issues GET requests for horn data via DFHttp.getInstance(), forwarding the url, parameter map
 * and callback and passing the model itself. The three methods are identical apart from their
 * names, and requestHornMap takes the map before the url.
 */
package com.callenix.zuhaowan.ui.adserve.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class HornModel extends BaseModel {
    public void requestHornList(String url, Map<String, Object> map, final DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void requestHornText(String url, Map<String, Object> map, final DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void requestHornMap(Map<String, Object> map, String url, final DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }
}
