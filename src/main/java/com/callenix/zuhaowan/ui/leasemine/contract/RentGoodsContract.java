/*
 * Pairs a view that receives a commit result as a String-to-String map with a presenter that
 * submits or loads goods. Each presenter call takes the parameter HashMap before the endpoint URL.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.Map;

public interface RentGoodsContract {

    interface RentGoodsView extends IBaseView {
        public void showRentGoodsLoading();

        /**
         * The result arrives as a flat map of strings rather than a bean, so the screen reads each
         * field by its key.
         */
        public void showResult(Map<String, String> commitResult);

        public void showError(String msg);

        public void hideRentGoodsLoading() ;

        public void showMessage(String errorMsg);


        /**
         * This is a second loading pair beside showRentGoodsLoading/hideRentGoodsLoading.
         */
        void showLoadingView();

        void hideLoadingView();
    }

    interface RentGoodsPresenter extends IBasePresenter {
        public void submitGoods(HashMap<String, Object> params,String url);
        public void loadGoods(HashMap<String, Object> params,String url);
    }
}
