/*
 * Defines the view and presenter pair for an order detail screen. Each presenter load method takes
 * a URL and a query map. The implementation answers through the view's matching show method,
 * wrapped in showRequestLoading and hideRequestLoading, and sends failures to showErrorMessage.
 */
package com.callenix.zuhaowan.ui.search.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FrequentlyLeaseBean;
import com.callenix.zuhaowan.bean.MayLikeBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.List;
import java.util.Map;

public interface OrderDetailContract {
    interface OrderDetailView extends IBaseView {
        void showRequestLoading();

        /**
         * showOrders and showOrderDetails take the same bean list, so only the caller decides
         * which one gets filled.
         */
        void showOrders(List<OrderDetailBean> beanList);

        void showOrderDetails(List<OrderDetailBean> beanList);

        void showMayLike(List<MayLikeBean> beanList);

        void showFrequentlyLeased(List<FrequentlyLeaseBean> beanList);

        void hideRequestLoading();

        void showErrorMessage(String errorMessage);

    }

    interface OrderDetailPresenter extends IBasePresenter{
        void loadOrders(String url,Map<String, Object> map);
        void loadOrderDetails(String url,Map<String, Object> map);
        void loadMayLike(String url,Map<String, Object> map);
        void loadFrequentlyLeased(String url,Map<String, Object> map);
    }

}
