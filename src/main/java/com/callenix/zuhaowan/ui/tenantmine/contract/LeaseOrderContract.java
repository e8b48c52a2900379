/*
 * Declares the view and presenter for a lease order list. One request returns a
 * List<OrderDetailBean> or a failure message.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.HashMap;
import java.util.List;

public interface LeaseOrderContract {

    interface View extends IBaseView {
        void getDataResult(List<OrderDetailBean> data);

        void showLoadFailMsg(String msg);

        void hideProgress();

        void showProgress();
    }

    interface Presenter extends IBasePresenter {
        /**
         * hd is a String sent with the map; the view gets the result through getDataResult.
         */
        void getData(HashMap<String, Object> params, String hd);
    }
}
