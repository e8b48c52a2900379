/*
 * Declares the presenter and view pair for a list of TopShelfBeans items. The view set matches
 * TimeLimitContract's exactly, except that showShelfList takes the place of showTimeLimitInfo.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TopShelfBeans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TopShelfBeansContract {

    interface Presenter extends IBasePresenter {
        /**
         * Only this presenter method demands a HashMap; the other three accept any Map.
         */
        void fetchData(String tag, HashMap<String, Object> params);

        void requestData(String tag, Map<String, Object> params);

        void submitData(String tag, Map<String, Object> params);

        void refreshData(String tag, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void startLoading();

        void stopLoading();

        void showMessage(String msg);

        void showError(String msg);

        /**
         * Receives the complete list in a single call rather than item by item.
         */
        void showShelfList(List<TopShelfBeans> topShelfBeansList);

        void showBalance(double balance);

        void showPrice(double currprice);

        void showResult(int result, String msg, int orderId);

        void showResultDetail(int result, String msg, int orderId);

        void onBuySuccess();

        void showEmptyState();

        void showRetry();

        void showNotice();

        void finishView();
    }
}
