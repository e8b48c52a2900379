/*
 * Sends POST requests through the shared DFHttp instance to a URL that each caller supplies, with
 * this model passed in as the second argument.
 */
package com.callenix.zuhaowan.buyno.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OfficalSellModel extends BaseModel {
    public void doOfficalSellList(Map<String,Object> paras, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, paras, callBack);
    }

    /**
     * This has the same body as doOfficalSellList; only the URL and parameters that the caller
     * passes make the two requests differ.
     */
    public void doOutletList(Map<String, Object> paras, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, paras, callBack);
    }
}
