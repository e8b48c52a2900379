/*
 * Declares two presenters and two views for game circle lists, and the types tie no presenter to
 * any view. Presenter's loaders and View2's callbacks share the rank, new and hot wording.
 * Presenter2's requests line up with View's on-callbacks. Whoever wires them decides which
 * presenter drives which view.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;

import java.util.List;
import java.util.Map;

public interface GameCircleListContract {
     /**
      * Each of the seven methods takes any Map and returns nothing. View2 has no followed-list,
      * follow or unfollow callback, so those results can only reach it through its list, toast or
      * error callbacks.
      */
     interface Presenter extends IBasePresenter {
         void loadGameCircles(String url, Map<String, Object> map);
         void loadGameCircleRank(String url, Map<String, Object> map);
         void loadGameCircleNew(String url, Map<String, Object> map);
         void loadGameCircleHot(String url, Map<String, Object> map);
         void loadGameCircleFollowed(String url, Map<String, Object> map);
         void followGameCircle(String url, Map<String, Object> map);
         void unfollowGameCircle(String url, Map<String, Object> map);
    }

    /**
     * Drives a refresh indicator through setRefreshing, separate from the showLoading and
     * hideLoading pair.
     */
    interface View2 extends IBaseView {
        void showLoading();

        void showGameCircles(List<GameCircleBean> gameCircleBeans);

        void showError(String msg);

        void setRefreshing(boolean refreshing);

        void hideLoading();

        void showMoreGameCircles(List<GameCircleBean> gameCircleBeans);

        void showToast(String msg);

        void showRank(String msg);

        void showNew(String msg);

        void showHot(String msg);
    }

    interface Presenter2 extends IBasePresenter {
        void loadCircleList(String url, Map<String, Object> params);

        void loadMoreCircleList(String url, Map<String, Object> params);

        void followCircle(String url, Map<String, Object> params);

        void unfollowCircle(String url, Map<String, Object> params);

        void topCircle(String url, Map<String, Object> params);

        void untopCircle(String url, Map<String, Object> params);

        void checkFollowState(String url, Map<String, Object> params);
    }

    /**
     * Uses onRequestStart and onRequestFinish where View2 uses showLoading and hideLoading. Every
     * data callback here takes either a GameCircleBean list or a string, except onFollowState.
     */
    interface View extends IBaseView {
        void onRequestStart();

        void onRequestFinish();

        void showCircleList(List<GameCircleBean> list);

        void showMoreCircleList(List<GameCircleBean> list);

        void onFollowCircle(String msg);

        void onUnfollowCircle(String msg);

        void onTopCircle(String msg);

        void onUntopCircle(String msg);

        /**
         * Unlike the other on-callbacks, which take a String, this one takes a boolean.
         */
        void onFollowState(boolean followed);

        void showError(String msg);
    }
}
