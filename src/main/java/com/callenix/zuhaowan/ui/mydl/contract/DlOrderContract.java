package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DlOrderBean;

import java.util.HashMap;

public interface DlOrderContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showOrder(DlOrderBean orderBean);
        void showOrderUpdate(DlOrderBean orderBean);
        void showOrderCancel(DlOrderBean orderBean);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * The three requests share the signature (map, url), and View hands a whole DlOrderBean
         * to each of its three order callbacks.
         */
        void requestOrderInfo(HashMap<String,Object> map,String url);
        void requestOrderStatus(HashMap<String,Object> map,String url);
        void requestOrderRefund(HashMap<String,Object> map,String url);
    }
}
