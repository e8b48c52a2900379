/*
 * Pairs a view that shows loading state, errors and messages with a presenter whose single method
 * submits an order action, taking the parameter HashMap before the endpoint URL.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface OrderActionContract {

    interface OrderActionView extends IBaseView {
        public void showOrderActionLoading();

        public void showError(String msg);

        public void hideOrderActionLoading();

        public void showMessage(String msg);
    }

    interface OrderActionPresenter extends IBasePresenter {
        public void submitOrderAction(HashMap<String, Object> params, String url);
    }

}
