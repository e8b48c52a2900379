/*
 * Sends the special zone screen's requests through the shared DFHttp instance with a mix of
 * methods. List refresh, load-more and search items go as POSTs, while filter and service game
 * lookups go as GETs.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SpecialZoneModel extends BaseModel{

    public void loadRefreshData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, SpecialZoneModel.this, map, callBack);

    }

    public void loadMoreData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, SpecialZoneModel.this, map, callBack);

    }
    /**
     * Unlike the list calls above, this is a GET, so keep the verb matched to the endpoint if the
     * URL changes.
     */
    public void loadFilter(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().get(url, SpecialZoneModel.this, map, callBack);

    }

    public void getSearchItem(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, SpecialZoneModel.this, map, callBack);

    }

    public void loadServiceGame(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().get(url, SpecialZoneModel.this, map, callBack);

    }
}
