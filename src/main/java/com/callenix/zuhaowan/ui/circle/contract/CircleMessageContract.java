/*
 * MVP contract for the circle message list. The refresh and load-more requests each carry a URL
 * and a parameter map. Their results come back as lists of CricleMessageBean through separate
 * callbacks, which keeps refresh results apart from load-more results. onRead marks messages as
 * read and reports a string result. View2 and Presenter2 form a second pair that adds deletion and
 * splits the output into a full message list and a list of new messages.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CricleMessageBean;

import java.util.List;
import java.util.Map;

public interface CircleMessageContract {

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
         * 圈子消息列表数据返回
         * @param bean 返回的数据
         */
        void doRefreshCircleMessageResult(List<CricleMessageBean> bean);

        /**
         * 圈子消息列表数据返回
         * @param bean 返回的数据
         */
        void doLoadMoreCircleMessageResult(List<CricleMessageBean> bean);

        /**
         * 全部已读成功
         * @param bean
         */
        void onReadSuccess(String bean);

    }

    public interface Presenter extends IBasePresenter {

        /**
         * 刷新游戏圈子列表数据
         * @param params
         * @param url
         */
        void doRefreshCircleGameList(String url, Map<String, Object> params);

        /**
         * 更多游戏圈子列表数据
         * @param params
         * @param url
         */
        void doLoadMoreCircleGameList(String url, Map<String, Object> params);
        /**
         * 一键清空已读
         * @param params
         * @param url
         */
        void onRead(String url, Map<String, Object> params);
    }

    interface View2 extends IBaseView {
        void showMessages(List<CricleMessageBean> list);

        void showNewMessages(List<CricleMessageBean> list);

        void showError(String msg);

        void showToast(String msg);
    }

    /**
     * Presenter2 has no refresh or load-more split, so loadMessages is its only fetch, and View2
     * declares no progress callbacks.
     */
    interface Presenter2 extends IBasePresenter {
        void loadMessages(String url, Map<String, Object> params);

        void readMessages(String url, Map<String, Object> params);

        /**
         * View2 has no callback for deletion, so showError and showToast are the generic outlets
         * for its outcome.
         */
        void deleteMessages(String url, Map<String, Object> params);
    }
}
