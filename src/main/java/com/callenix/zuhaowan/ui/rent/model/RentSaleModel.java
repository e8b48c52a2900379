/*
 * Sends the rental sale list's requests, all as POSTs through the shared DFHttp instance with this
 * model attached. Refresh and load-more make identical calls, so only the parameter map separates
 * them.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentSaleModel extends BaseModel {

    public void loadRefreshData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentSaleModel.this, map, callBack);
    }

    public void loadMoreData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentSaleModel.this, map, callBack);

    }

    public void getSearchItem(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentSaleModel.this, map, callBack);

    }

    /**
     * This overload is for requests with no parameters and passes null as the map to DFHttp.
     */
    public void getSearchItem(String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentSaleModel.this, null, callBack);

    }

    /**
     * This also posts with a null map, so the URL alone must identify the request.
     */
    public void getOneStepInfo(String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentSaleModel.this, null, callBack);

    }

    public void getAccountData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentSaleModel.this, map, callBack);
    }

}
