/*
 * Declares the presenter and view pair for a list of TimeLimitShelfBean items. This presenter has
 * no refreshData, unlike most sibling contracts.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TimeLimitShelfContract {

    interface Presenter extends IBasePresenter {
        /**
         * Requires a concrete HashMap, while requestData and submitData accept any Map.
         */
        void fetchData(String tag, HashMap<String, Object> params);

        void requestData(String tag, Map<String, Object> params);

        void submitData(String tag, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void startLoading();

        void stopLoading();

        void showMessage(String msg);

        void showError(String msg);

        void showShelfList(List<TimeLimitShelfBean> timeLimitShelfBeans);

        void showPurchasedShelves(List<TimeLimitShelfBean> timeLimitShelfBeans);

        /**
         * The third int is named isBuy here, where the sibling contracts pass an order id in that
         * position.
         */
        void showResult(int result, String msg, int isBuy);

        void onBuySuccess();

        void onActionFailed(String msg);
    }
}
