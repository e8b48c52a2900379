package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleMineBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;

import java.util.List;
import java.util.Map;

public interface CircleMineContract {

    /**
     * List pages arrive through separate refresh and load-more callbacks as GameCircleBean lists.
     * loadData delivers a CircleMineBean. onLickSuccess answers onLick, which leaves a circle.
     */
    public interface View extends IBaseView {

        /**
         * 	显示提示
         * @param msg
         */
        void showLoadFailMsg(String msg);

        /**
         * 数据请求
         * 显示loading
         */
        void showProgress();

        /**
         * 数据请求
         * 数据加载结束
         */
        void hideProgress();

        /**
         * 我的圈子列表数据返回
         * @param bean 返回的数据
         */
        void doRefreshCircleResult(List<GameCircleBean> bean);

        /**
         * 我的圈子列表加载更多数据返回
         * @param bean
         */
        void doLoadMoreCircleResult(List<GameCircleBean> bean);
        /**
         * 返回显示信息
         * @param bean
         */
        void loadData(CircleMineBean bean);

        /**
         * 删除
         * @param s
         */
        void onDeleteSuccess(String s);

        /**
         * 退出圈子
         * @param bean
         */
        void onLickSuccess(String bean);
    }

    /**
     * Every method takes url first and any Map. Neither list method has a page argument, so the
     * page goes in params.
     */
    public interface Presenter extends IBasePresenter {


        /**
         * @param params
         * @param url
         */
        void loadData(String url, Map<String, Object> params);

        /**
         * 刷新我的圈子列表数据
         * @param params
         * @param url
         */
        void doRefreshCircleList(String url, Map<String, Object> params);

        /**
         * 更多我的圈子列表数据
         * @param params
         * @param url
         */
        void doLoadMoreCircleList(String url, Map<String, Object> params);

        /**
         * 删除
         * @param url
         * @param params
         */
        void onDelete(String url, Map<String, Object> params);
        /**
         * 退出圈子
         * @param url
         * @param params
         */
        void onLick(String url, Map<String, Object> params);
    }

}
