/*
 * Pairs a detail view with a presenter whose five loads each take the URL first and the parameter
 * map second, the reverse of the other contracts here. Besides the whole RentGoodsDetailbean, the
 * view takes seller info, price, stock and comment as plain strings, plus a notice, an empty state
 * and loading toggles.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface RentGoodsDetailContract {
    interface RentGoodsDetailView extends IBaseView {
        void showDetail(RentGoodsDetailbean detailbean);

        void showError(String errorMsg);

        void showLoading();

        void hideLoading();

        void showNotice(String notice);

        void showEmpty();

        void showSellerInfo(String data);

        void showPrice(String data);

        void showStock(String data);

        void showComment(String data);
    }

    interface RentGoodsDetailPresenter extends IBasePresenter {
        void loadDetail(String url, HashMap<String, Object> param);

        void loadReviews(String url, HashMap<String, Object> param);

        /**
         * loadSeller, loadPrice and loadStock name their URL argument s but keep the same order as
         * loadDetail.
         */
        void loadSeller(String s, HashMap<String, Object> param);

        void loadPrice(String s, HashMap<String, Object> param);

        void loadStock(String s, HashMap<String, Object> param);
    }

}
