/*
 * Declares the user's own circle page. Five void loaders each take a URL and any Map and report
 * only through view callbacks. Circle lists arrive as GameCircleBean lists through showMyCircles
 * or showGameCircles, profile data as a CircleMineBean, and posts as a plain string. loadMyFollows
 * has no dedicated callback.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleMineBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;

import java.util.List;
import java.util.Map;

public interface MyCircleContract {
    interface Presenter extends IBasePresenter {
        void loadMyCircles(String url, Map<String, Object> map);
        void loadMyGameCircles(String url, Map<String, Object> map);
        void loadMyPosts(String url, Map<String, Object> map);
        void loadMyFollows(String url, Map<String, Object> map);
        void loadMyInfo(String url, Map<String, Object> map);
    }

    interface View extends IBaseView {
        void showLoading();

        void showMineInfo(CircleMineBean mineBean);

        void showMyCircles(List<GameCircleBean> gameCircleBeans);

        void showError(String msg);

        void hideLoading();

        void showGameCircles(List<GameCircleBean> gameCircleBeans);

        void showToast(String msg);

        void showPosts(String msg);
    }
}
