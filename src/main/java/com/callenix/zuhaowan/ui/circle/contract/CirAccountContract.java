package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;
import java.util.List;

/**
 * 我参与的帖子
 */
public interface CirAccountContract {
    /**
     * The result reports isSuccess, not isRefresh, so the view must remember which request it made
     * to know whether to replace or append.
     */
    public interface View extends IBaseView {

        /**
         * 	显示提示
         * @param msg
         */
        void showLoadFailMsg(String msg);

        /**数据请求
         * 	显示loading
         */
        void showProgress();

        /**数据请求
         * 	数据加载结束
         */
        void hideProgress();

        /**我的帖子数据
         * @param isSuccess 是否请求成功
         * @param list 返回的数据
         */
        void doLoadCricleAccountResult(boolean isSuccess, List<RentGoodsDetailbean> list);
    }

    /**
     * isRefresh comes after url and params and separates a reload from a load-more page.
     */
    public interface Presenter extends IBasePresenter {

        /**我参与的帖子
         *
         * @param isRefresh 是否刷新，加载更多时需要
         * @param url
         * @param params
         */
        void doData(String url, HashMap<String, Object> params, boolean isRefresh);

    }
}
