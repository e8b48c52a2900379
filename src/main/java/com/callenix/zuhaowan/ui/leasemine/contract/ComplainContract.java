/*
 * Pairs a view that receives ComplainBean lists plus loading and error signals with a presenter
 * that has one request method, taking an endpoint URL and then a HashMap of parameters.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface ComplainContract {
    /**
     * 投诉
     */

    interface ComplainView extends IBaseView {
        public void showComplainLoading();

        public void showComplains(List<ComplainBean> list, boolean TF);

        public void showError(String msg);

        public void hideComplainLoading();

        /**
         * This is a second show/hide loading pair beside showComplainLoading/hideComplainLoading,
         * and an implementation has to provide both.
         */
        void showLoadingView();

        void hideLoadingView();
    }

    interface ComplainPresenter extends IBasePresenter {
        public void loadComplains(String url, HashMap<String, Object> params);
    }
}
