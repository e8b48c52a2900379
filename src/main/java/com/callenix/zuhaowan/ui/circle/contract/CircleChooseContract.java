/*
 * MVP contract for choosing a circle. Each Presenter request takes an endpoint URL and a parameter
 * map, and the View gets the outcome: loadData receives a parsed CircleChooseBean and
 * loadAddCircle receives a raw string. A second pair, View2 and Presenter2, offers searching and
 * loading circles to choose from, with its own loading, error and toast callbacks. Its showCircles
 * receives the same CircleChooseBean type.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;

import java.util.Map;

public interface CircleChooseContract {

    public interface View extends IBaseView {

        /**
         * 显示提示
         *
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
         * @param bean
         */
        void loadData(CircleChooseBean bean);

        /**
         * @param bean
         */
        void loadAddCircle(String bean);
    }

    /**
     * Params is typed as Map, so any Map implementation may be passed, not only the HashMap that
     * some other contracts require.
     */
    public interface Presenter extends IBasePresenter {


        /**
         * @param params
         * @param url
         */
        void loadData(String url, Map<String, Object> params);

        /**
         * @param params
         * @param url
         */
        void loadAddCircle(String url, Map<String, Object> params);

    }

    interface View2 extends IBaseView {
        void showLoading15();

        void hideLoading15();

        void showCircles(CircleChooseBean bean);

        void showError(String msg);

        void showToast(String msg);
    }

    interface Presenter2 extends IBasePresenter {
        void searchCircles(String url, Map<String, Object> params);

        void loadChooseCircles(String url, Map<String, Object> params);
    }
}
