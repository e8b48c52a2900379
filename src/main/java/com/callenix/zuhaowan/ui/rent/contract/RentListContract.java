/*
 * Pairs a list view with a presenter that covers two kinds of list, RentListBean and SaleBean.
 * Each kind has a first load and a load-more call, and there is a separate red packet load. Every
 * load takes the parameter map before the URL. On the view side, rent and sale results each have a
 * first-page method and a more method.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.buyno.bean.SaleBean;

import java.util.HashMap;
import java.util.List;

public interface RentListContract {

    interface RentListView extends IBaseView {

        void onRequestStart();

        void showRentList(List<RentListBean> beans);

        void showToast(String msg);


        void onRequestFinish();

        void showMoreRentList(List<RentListBean> listBeans);

        /**
         * The sale side alone has its own loading-hide and empty-state hooks; the rent list relies
         * on the shared start and finish hooks.
         */
        void hideSaleLoading();

        void showSaleList(List<SaleBean> buyBeans);

        void showSaleEmpty();

        void showMoreSaleList(List<SaleBean> buyBeans);

        void showRedPackets(List<RedPacketBean> packetBeans);
    }

    interface RentListPresenter extends IBasePresenter {

        void loadRentList(HashMap<String, Object> params, String url);

        void loadMoreRentList(HashMap<String, Object> params, String url);

        void loadSaleList(HashMap<String, Object> params, String url);

        void loadMoreSaleList(HashMap<String, Object> params, String url);

        void loadRedPackets(HashMap<String, Object> params, String url);
    }
}
