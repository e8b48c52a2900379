/*
 * Pairs a view that shows one RentOutOrderDetailBean, an int status and errors with a presenter
 * that loads that order's detail and submits an action on it. Both presenter methods take the
 * parameter HashMap and then the endpoint URL.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;

import java.util.HashMap;

public interface RentOutDetailContract {
    /**
     * 出租单据
     */

    interface RentOutDetailView extends IBaseView {
        public void showRentOutDetailLoading();

        public void showOrderDetail(RentOutOrderDetailBean detail);

        public void showError(String msg);

        /**
         * The status is a bare int with no named values in this contract.
         */
        public void showStatus(int status);

        public void hideRentOutDetailLoading();
    }

    interface RentOutDetailPresenter extends IBasePresenter {
        public void loadOrderDetail(HashMap<String, Object> params, String url);

        public void submitOrderAction(HashMap<String, Object> params, String url);
    }
}
