/*
 * Pairs a presenter and a view for loading deposit-refund orders. The caller passes the endpoint
 * URL and a parameter map to loadData. Results come back as BackFreeOrderListBean items through
 * setOrderData with an isRefresh flag, and errors arrive as a message.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;

import java.util.HashMap;
import java.util.List;

/**
 * function: 获取退押金订单契约
 */
public interface BackFreeOrderContract {
    interface View extends IBaseView {

        void setOrderData(List<BackFreeOrderListBean> list, boolean isRefresh);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {

        void loadData(String url, HashMap<String, Object> params);
    }
}
