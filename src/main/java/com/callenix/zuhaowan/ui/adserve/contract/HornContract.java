/*
 * Declares the presenter and view pair for a list of HornBean items. The presenter takes a tag and
 * a parameter map per call and returns nothing. The view shows a full list and a separate
 * purchased list, plus loading and message callbacks.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.HornBean;

import java.util.List;
import java.util.Map;

public interface HornContract {

    interface Presenter extends IBasePresenter {
        void requestData(String tag, Map<String, Object> params);

        void submitData(String tag, Map<String, Object> params);

        void refreshData(String tag, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void startLoading();

        void stopLoading();

        void showMessage(String msg);

        void showError(String msg);

        void showHornList(List<HornBean> hornList);

        void showPurchasedHorns(List<HornBean> hornList);

        void onActionFailed(String msg);
    }
}
