/*
 * Wraps the inherited BaseModel post in one method per endpoint. Each method passes the caller's
 * parameter map and callback straight to a fixed ApiUrls constant and does no checks of its own.
 * Only loadSaleList types its callback, as a MyDFCallBack of a SaleBean list, and the rest take a
 * plain DFCallBack.
 */
package com.callenix.zuhaowan.buyno.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.buyno.bean.SaleBean;

import java.util.List;
import java.util.Map;

public class SaleModel extends BaseModel {

    public void loadSaleList(Map<String, Object> params, MyDFCallBack<List<SaleBean>> callBack) {
        post(ApiUrls.saleSearchUrl, params, callBack);
    }

    public void requestSaleAction(Map<String, Object> params, DFCallBack callBack) {
        post(ApiUrls.actDetailBuyUrl, params, callBack);
    }

    public void requestSaleUpdate(Map<String, Object> params, DFCallBack callBack) {
        post(ApiUrls.saleChooseKfUrl, params, callBack);
    }

    public void requestSaleCancel(Map<String, Object> params, DFCallBack callBack) {
        post(ApiUrls.saleOrderAddUrl, params, callBack);
    }

    /**
     * requestSaleConfirm and requestSaleConfirmAlt make the identical post to buyOrderListUrl, so
     * for the same arguments they behave the same.
     */
    public void requestSaleConfirm(Map<String, Object> params, DFCallBack callBack) {
        post(ApiUrls.buyOrderListUrl, params, callBack);
    }

    public void requestSaleConfirmAlt(Map<String, Object> params, DFCallBack callBack) {
        post(ApiUrls.buyOrderListUrl, params, callBack);
    }

    public void requestSaleRefund(Map<String, Object> params, DFCallBack callBack) {
        post(ApiUrls.saleOrderDetailUrl, params, callBack);
    }
}
