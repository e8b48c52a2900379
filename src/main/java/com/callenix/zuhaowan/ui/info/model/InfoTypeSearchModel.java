/*
 * Sends the three search-screen requests (checked types, search results and a type change), each
 * the same HTTP GET through DFHttp.getInstance(); only the caller's url and map tell them apart.
 */
package com.callenix.zuhaowan.ui.info.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class InfoTypeSearchModel extends BaseModel {

    public void loadCheckData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void loadSearchData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void operationInfoType(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

}
