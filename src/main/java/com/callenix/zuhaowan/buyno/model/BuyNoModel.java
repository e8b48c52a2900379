/*
 * Wraps the buy-side order endpoints as thin methods that each pass the caller's parameter map and
 * callback straight to BaseModel.post with a fixed Api endpoint. None of them builds or checks
 * parameters, so callers must fill the map fully.
 */
package com.callenix.zuhaowan.buyno.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.buyno.bean.SaleBean;

import java.util.List;
import java.util.Map;

public class BuyNoModel extends BaseModel {

    /**
     * This is the only method typed to a MyDFCallBack that yields a List<SaleBean>; the others
     * take a plain DFCallBack.
     */
    public void saleList(Map<String, Object> map, MyDFCallBack<List<SaleBean>> dfCallBack) {//列表
        post(Api.POST_BUYNO_SALE_LIST, map, dfCallBack);
    }

    public void saleDetail(Map<String, Object> map, DFCallBack dfCallBack) {//详情
        post(Api.POST_BUYNO_SALE_DETAIL, map, dfCallBack);
    }

    public void saleGetKeFu(Map<String, Object> map, DFCallBack dfCallBack) {//客服
        post(Api.POST_BUYNO_SALE_KEFU, map, dfCallBack);
    }

    public void placeOrder(Map<String, Object> map, DFCallBack dfCallBack) {//提交订单
        post(Api.POST_BUYNO_SALE_PLACE_ORDER, map, dfCallBack);
    }

    public void orderList(Map<String, Object> map, DFCallBack dfCallBack) {//订单列表
        post(Api.POST_BUYNO_ORDER_LIST, map, dfCallBack);
    }

    /**
     * This posts to the same endpoint as orderList with the same arguments; any refresh behaviour
     * must come from the map or callback the caller passes.
     */
    public void orderListRefresh(Map<String, Object> map, DFCallBack dfCallBack) {//订单列表
        post(Api.POST_BUYNO_ORDER_LIST, map, dfCallBack);
    }

    public void orderDetail(Map<String, Object> map, DFCallBack dfCallBack) {//订单详情
        post(Api.POST_BUYNO_ORDER_DETAIL, map, dfCallBack);
    }
}
