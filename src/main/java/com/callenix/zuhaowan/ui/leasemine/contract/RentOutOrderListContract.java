/*
 * Pairs a paged order-list view with a presenter whose load, load-more and refresh requests each
 * take the parameter HashMap and then the endpoint URL.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentOutOrderBean;

import java.util.HashMap;
import java.util.List;

public interface RentOutOrderListContract {
    /**
     * 出租单据List
     */

    interface RentOutOrderListView extends IBaseView {
        public void showOrderListLoading();

        public void showOrders(List<RentOutOrderBean> list);

        public void showError(String msg);

        public void hideOrderListLoading();

        /**
         * Three callbacks share the List<RentOutOrderBean> type. showOrders serves the first load,
         * while showMoreOrders and showRefreshedOrders match loadMoreOrders and refreshOrders, so
         * each request's result must go to its matching callback.
         */
        public void showMoreOrders(List<RentOutOrderBean> list);

        public void showRefreshedOrders(List<RentOutOrderBean> list);
    }
    interface RentOutOrderListPresenter extends IBasePresenter {
        public void loadOrders(HashMap<String,Object> params,String url);
        public void loadMoreOrders(HashMap<String,Object> params,String url);
        public void refreshOrders(HashMap<String,Object> params,String url);
    }


}
