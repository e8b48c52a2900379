/*
 * Declares the contract for an order detail screen. The presenter has eight methods, each taking a
 * HashMap of params and then a url. The view receives one bean for the order detail and one for
 * the complaint detail, lists of image and message beans, and several plain-string callbacks.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DlMsgBean;
import com.callenix.zuhaowan.bean.DlOrderDetailBean;
import com.callenix.zuhaowan.bean.DlOrderImgBean;
import com.callenix.zuhaowan.bean.DlTsDetailBean;

import java.util.HashMap;
import java.util.List;

/**
 * View has five plain-message callbacks: result, success, tip, warning and error. An
 * implementation must supply every one.
 */
public interface DlOrderDetailContract {
    /**
     * Four callbacks carry typed data, two as single beans and two as lists. The rest take a
     * string or nothing.
     */
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showOrderDetail(DlOrderDetailBean detailBean);
        void showComplaintDetail(DlTsDetailBean detailBean);
        void showOrderImages(List<DlOrderImgBean> imgBeans);
        void showMessages(List<DlMsgBean> msgBeans);
        void showActionResult(String result);
        void showSuccess(String msg);
        void showTip(String msg);
        void showWarning(String msg);
        void showError(String msg);
    }
    /**
     * Only the first three methods are named as requests. The other five are named after actions
     * on the order, yet they share the same (params, url) signature, so calls can be told apart
     * only by method name and arguments.
     */
    interface Presenter extends IBasePresenter {
        void requestOrderDetail(HashMap<String,Object> params,String url);
        void requestOrderComplaint(HashMap<String,Object> params,String url);
        void requestOrderImages(HashMap<String,Object> params,String url);
        void submitOrderAction(HashMap<String,Object> params,String url);
        void cancelOrder(HashMap<String,Object> params,String url);
        void confirmOrder(HashMap<String,Object> params,String url);
        void payOrder(HashMap<String,Object> params,String url);
        void rateOrder(HashMap<String,Object> params,String url);
    }
}
