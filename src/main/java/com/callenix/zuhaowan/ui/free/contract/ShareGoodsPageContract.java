/*
 * Pairs a goods page view with a presenter whose loadPage takes the URL then the map, while
 * loadGoods, loadMoreGoods and refreshGoods take the map then the URL. The view adds showTip,
 * which takes a string, to the list, append and more methods over ShareGoodsBean, error and
 * progress calls.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ShareGoodsBean;

import java.util.HashMap;
import java.util.List;

public interface ShareGoodsPageContract {

    interface ShareGoodsPageView extends IBaseView {
        void showGoods(List<ShareGoodsBean> shareGoodsBeans);

        void showError(String errorMsg);

        void showProgress();

        void hideProgress();

        void appendGoods(List<ShareGoodsBean> shareGoodsBeans);

        void showTip(String data);

        void showMoreGoods(List<ShareGoodsBean> shareGoodsBeans);
    }

    interface ShareGoodsPagePresenter extends IBasePresenter {

        /**
         * Only this load puts the URL first; swapped arguments fail to compile because the two
         * types differ.
         */
        void loadPage(String url, HashMap<String, Object> param);

        void loadGoods(HashMap<String, Object> param, String url);
        void loadMoreGoods(HashMap<String, Object> param, String url);

        void refreshGoods(HashMap<String, Object> param, String url);
    }

}
