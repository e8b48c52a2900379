/*
 * Declares an item-details screen. The view receives RentGoodsDetailbean lists for first, more and
 * goods-list displays, plus success and message callbacks. The presenter issues load, update,
 * off-shelf, on-shelf and delete requests, each given the parameter HashMap and then the endpoint
 * URL.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;
import java.util.List;

public  interface RentGoodsDetailContract {
    /**
     * 商品详情
     */

    interface RentGoodsDetailView extends IBaseView {
        public void showGoodsDetailLoading();

        public void showDetail(List<RentGoodsDetailbean> list);

        public void showError(String msg);

        public void hideGoodsDetailLoading();

        /**
         * showDetail, showMoreDetail and showGoodsList all take the same List<RentGoodsDetailbean>
         * type, so the compiler will not catch a result sent to the wrong one.
         */
        public void showMoreDetail(List<RentGoodsDetailbean> list);

        public void showMessage(String msg);

        /**
         * onActionSuccess carries no payload and showSuccessMessage carries only text. Neither one
         * says which of the presenter's update, shelf or delete actions completed.
         */
        public void onActionSuccess();

        public void showGoodsList(List<RentGoodsDetailbean> list);

        void showLoadingView();

        void hideLoadingView();

        void showSuccessMessage(String msg);
    }

        interface RentGoodsDetailPresenter extends IBasePresenter {
        public void loadDetail(HashMap<String, Object> params,String url);

        public void updateGoods(HashMap<String, Object> params,String url);

        public void offShelf(HashMap<String, Object> params,String url);

        public void onShelf(HashMap<String, Object> params,String url);

        public void deleteGoods(HashMap<String, Object> params,String url);
    }
}
