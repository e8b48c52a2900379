/*
 * Forwards order requests to the shared DFHttp instance, passing the caller's URL, the model
 * itself, the parameter map and the callback unchanged. The method name does not change the
 * request: the seven post methods have identical bodies, as do the two get methods, so the URL
 * alone picks the server action. queryOrder and queryOrderList send GET requests; every other
 * method sends POST.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OrderActionModel extends BaseModel {

    public void postOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void cancelOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void confirmOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void deleteOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void refundOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void reportOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    /**
     * Same GET call as queryOrderList; only the argument order differs.
     */
    public void queryOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(
                url,
                this,
                params,
                callBack);
    }

    public void submitOrder(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    /**
     * Takes the URL before the parameter map, unlike every other method in this class.
     */
    public void queryOrderList(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(
                url,
                this,
                params,
                callBack);
    }
}
