package com.callenix.zuhaowan.ui.search.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FrequentlyLeaseBean;
import com.callenix.zuhaowan.bean.MayLikeBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for searching the user's own rentals. Every presenter call takes the endpoint url and
 * its query parameters rather than building them itself.
 */
public interface MyRentSearchContract {
    interface Presenter extends IBasePresenter {
        /**     我的租赁搜索
         *
         * @param url     接口连接
         * @param maps    参数集合
         */

        void loadSearchData(String url, Map<String, Object> maps);

        /**     常租游戏加载更多
         *
         * @param url     接口连接
         * @param maps    参数集合
         */
        void loadOffetnData(String url, Map<String, Object> maps);

        /**     加载更多
         *
         * @param url     接口连接
         * @param maps    参数集合
         */
        void loadSearchDataMore(String url, Map<String, Object> maps);
        /**     猜你喜欢数据加载
         *
         * @param url     接口连接
         * @param maps    参数集合
         */
        void loadLikeData(String url, Map<String, Object> maps);

    }

    /**
     * The search and its load-more have separate callbacks that share the OrderDetailBean list
     * type, so the callback called, not the data, tells them apart.
     */
    interface View extends IBaseView {
        void showProgress();
        void hideProgress();
        void showFail(String errMsg);
        void getSearchData(List<OrderDetailBean> gameData);
        void getOftenRent(List<FrequentlyLeaseBean> gameData);
        void getSearchDataMore(List<OrderDetailBean> gameData);
        void getLikeData(List<MayLikeBean> mayLikeBeans);

    }
}
