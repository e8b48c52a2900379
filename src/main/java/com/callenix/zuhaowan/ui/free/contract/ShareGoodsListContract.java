/*
 * Pairs a ShareGoodsBean list view with a presenter offering a first load, a load-more and a
 * refresh, each taking a parameter map then a URL. The view has three methods over the same list
 * type, showShareGoods, appendShareGoods and showMoreShareGoods, plus error text and loading
 * toggles.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ShareGoodsBean;

import java.util.HashMap;
import java.util.List;

public interface ShareGoodsListContract {

    interface ShareGoodsListView extends IBaseView {
        void showShareGoods(List<ShareGoodsBean> shareGoodsBeans);

        void showError(String errorMsg);

        void showLoading();

        void hideLoading();

        void appendShareGoods(List<ShareGoodsBean> shareGoodsBeans);

        void showMoreShareGoods(List<ShareGoodsBean> shareGoodsBeans);
    }

    interface ShareGoodsListPresenter extends IBasePresenter{

        void loadShareGoods(HashMap<String, Object> map, String url);
        void loadMoreShareGoods(HashMap<String, Object> map,String url);

        /**
         * The map here is named param rather than map; types and order match the other two loads.
         */
        void refreshShareGoods(HashMap<String, Object> param, String url);
    }

}
