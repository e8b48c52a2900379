/*
 * Declares two view and presenter pairs for two paged listings side by side: rent items as
 * RentListBean and sale items as SaleBean. Each listing has its own start and end callbacks, plus
 * separate callbacks for a first load and a further page. A single error callback is declared for
 * both listings. Presenters take a parameter map before the URL.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.buyno.bean.SaleBean;

import java.util.HashMap;
import java.util.List;

public interface RentListContract {
    interface View extends IBaseView {
        void onRequestStart();

        void onMsgList(List<RentListBean> dataList);

        void onError(String msg);

        void onRequestEnd();

        void onMoreMsgList(List<RentListBean> dataList);


        /**
         * 开始请求购买列表
         */
        void onSaleRequestStart();

        /**
         * 购买列表
         */
        void onSaleMsgList(List<SaleBean> msgList);

        /**
         * Closes the sale lifecycle only, while onRequestEnd covers the rent list, so each
         * listing's loading state can be tracked on its own.
         */
        void onSaleRequestEnd();

        /**
         * Delivers a further sale page, the SaleBean counterpart of onMoreMsgList.
         */
        void onMoreBuyMsgList(List<SaleBean> msgList);
    }

    interface Presenter extends IBasePresenter {

        void requestData(HashMap<String, Object> params, String url);

        void submitData(HashMap<String, Object> params, String url);

        void requestSaleList(HashMap<String, Object> params, String url);

        void submitSaleData(HashMap<String, Object> params, String url);
    }

    interface Presenter2 extends IBasePresenter {

        void loadRentList(HashMap<String, Object> params, String url);

        void loadMoreRentList(HashMap<String, Object> params, String url);

        void loadSaleList(HashMap<String, Object> params, String url);

        void loadMoreSaleList(HashMap<String, Object> params, String url);
    }

    interface View2 extends IBaseView {

        void onRequestEnd();

        void onLoadFailed(String msg);

        void onRentListLoaded(List<RentListBean> list);

        void onRequestStart();

        void onMoreRentListLoaded(List<RentListBean> list);

        void onSaleRequestStart();

        void onSaleRequestEnd();

        void onSaleListLoaded(List<SaleBean> list);

        void onMoreSaleListLoaded(List<SaleBean> list);
    }
}
