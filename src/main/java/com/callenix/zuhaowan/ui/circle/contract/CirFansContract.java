package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FansBean;

import java.util.HashMap;

public interface CirFansContract {

    /**
     * setListData carries isRefresh to tell a fresh first page from an added one. loadgz gets the
     * follow reply as a plain string.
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

        /**数据请求
         * 	设置列表数据
         * @param isRefresh 是否需要刷新
         * @param bean 刷新后数据
         */
        void setListData(boolean isRefresh, FansBean bean);

        /**点击关注
         * @param s
         */
        void loadgz(String s);
    }

    /**
     * Refresh and load-more take the same url and params and no page number, so any page value has
     * to travel in params.
     */
    public interface  Presenter extends IBasePresenter {
        /**下拉刷新 获取列表信息
         * @param url
         * @param params
         */
        void doDataRefresh(String url, HashMap<String, Object> params);

        /**上拉加载更多 获取列表信息
         * @param url
         * @param params
         */
        void doDataMore(String url, HashMap<String, Object> params);

        /**点击关注
         * @param url
         * @param params
         */
        void doGz(String url, HashMap<String, Object> params);
    }
}
