/*
 * Posts sale-list and sale-update requests through DFHttp. SalePresenter uses the first for its
 * initial loads and the second for its load-more methods, though both make the same call.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SaleListModel extends BaseModel {
    public void postSaleList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postSaleUpdate(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
