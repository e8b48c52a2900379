/*
 * Pairs a goods detail view with a presenter that has six loads. Each load takes the URL before
 * the parameter map. The view has display methods for goods detail, account detail and
 * recommendations, and separate hooks for error text, an empty state, a collect result message and
 * a collect change with no argument. It also has the usual hooks for the start and finish of a
 * request and a text message.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountDetailNewBean;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface GoodsDetailContract {

    interface GoodsDetailView extends IBaseView {

        void onRequestStart();

        void showAccountDetail(AccountDetailNewBean hot_hao);

        void showRecommend(AccountRecommBean accountRecommBean);

        void showGoodsDetail(RentGoodsDetailbean goodsDetail);

        void showToast(String msg);


        void onRequestFinish();

        /**
         * Takes the same AccountRecommBean type as showRecommend, so the two differ only in which
         * one the presenter calls.
         */
        void showRecommendMore(AccountRecommBean value);

        void showError(String errorMsg);

        void showEmptyView();

        void showCollectResult(String msg);

        void showCollectChanged();
    }

    interface GoodsDetailPresenter extends IBasePresenter {

        void loadGoodsDetail(String url, HashMap<String, Object> params);

        void loadAccountDetail(String url, HashMap<String, Object> params);

        void loadRecommendList(String url, HashMap<String, Object> params);

        void loadGoodsComments(String url, HashMap<String, Object> params);

        void loadSellerInfo(String url, HashMap<String, Object> params);

        void loadRentRecords(String url, HashMap<String, Object> params);
    }

}
