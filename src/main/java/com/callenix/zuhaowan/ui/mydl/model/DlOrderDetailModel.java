package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Forwards eight order-detail operations to the DFHttp singleton as POST requests. Each method
 * passes its url, the model itself, the params map and the callback in the same order, and the
 * names matched one-to-one to DlOrderDetailContract's presenter methods. No method reads or
 * changes any field.
 */
public class DlOrderDetailModel extends BaseModel {
    /**
     * Every method below has this same body. Changing the request of one operation means changing
     * the url or params its caller supplies, or giving that method its own body.
     */
    public void postOrderDetail(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postOrderComplaint(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postOrderImages(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Submit, cancel, confirm, pay and rate differ only by name. The server endpoint comes
     * entirely from the url argument.
     */
    public void postOrderSubmit(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postOrderCancel(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postOrderConfirm(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postOrderPay(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postOrderRate(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
