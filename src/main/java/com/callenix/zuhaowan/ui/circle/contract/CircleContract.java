/*
 * Declares the circle feed's presenter and view. Seven void loaders take a URL and parameters and
 * report only through view callbacks. Only showCircle carries a typed bean; the topic, hot, new,
 * followed and loaded callbacks pass plain strings.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;

import java.util.HashMap;
import java.util.Map;

public interface CircleContract {

    interface Presenter extends IBasePresenter {
        /**
         * Requires a HashMap where loadCircleMap accepts any Map, so a caller holding another Map
         * type must use loadCircleMap.
         */
        void loadCircle(String url, HashMap<String, Object> hashMap);

        void loadCircleMap(String url, Map<String, Object> hashMap);

        void loadCircleList(String url, Map<String, Object> hashMap);

        void loadCircleTopics(String url, Map<String, Object> hashMap);

        void loadCircleHot(String url, Map<String, Object> hashMap);

        void loadCircleNew(String url, Map<String, Object> hashMap);

        void loadCircleFollowed(String url, Map<String, Object> hashMap);
    }

    interface View extends IBaseView {
        void showLoading();

        /**
         * A second loading pair, separate from showLoading and hideLoading.
         */
        void showLoading9();

        void hideLoading9();

        void showError(String msg);

        void showCircle(boolean refresh, CircleBean circleBean);

        void hideLoading();

        void showToast(String msg);

        void showTopics(String msg);

        void showHot(String msg);

        void showNew(String msg);

        void showFollowed(String msg);

        void onCircleLoaded(String msg);
    }
}
