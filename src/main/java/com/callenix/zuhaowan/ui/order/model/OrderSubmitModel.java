/*
 * Two POST wrappers over DFHttp with identical bodies that differ only in argument order:
 * submitReport takes the map first, postReport the URL first. OrderPresenter uses postReport for
 * loadPayInfo and submitReport everywhere else.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OrderSubmitModel extends BaseModel {

    public void submitReport(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void postReport(String postUrl, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(
                postUrl,
                this,
                params,
                callBack);
    }
}
