/*
 * Declares two sets of view and presenter interfaces for a screen of collected circle entries:
 * View with Presenter, and View2 with Presenter2. Each presenter call takes its request as a
 * HashMap of named values plus one String. The view methods get back a whole CollectCircleBean, a
 * String or nothing. No type here ties a presenter to its view, so the implementing classes decide
 * which view each presenter answers.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CollectCircleBean;

import java.util.HashMap;

public interface CollectCircleContract {

    /**
     * List results arrive in three modes: first load, refresh and load-more, each given a whole
     * CollectCircleBean. The String callbacks further down answer single actions.
     */
    interface View extends IBaseView {

        void loadCollectData(CollectCircleBean data);

        void loadCollectRefresh(CollectCircleBean data);

        void loadCollectMore(CollectCircleBean data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * Spelled as it stands, and every implementing view must use this exact name.
         */
        void cancleRefresh();

        void loadDelCollect(String data);

        void loadonAttention(String data);

        void loaddoPraise(String data);

        /**
         * A second failure callback besides showLoadFailMsg, so a failed praise can be shown apart
         * from a failed list load.
         */
        void loaddoPraiseFail(String data);

        void loadRepoet(String data);

    }

    interface Presenter extends IBasePresenter {

        /**
         * The three load calls share one signature and differ only in the view mode they match.
         * Here loadMore is a String, not a flag or a page number.
         */
        void loadCollectData(HashMap<String, Object> params, String loadMore);

        void loadCollectDataRefresh(HashMap<String, Object> params, String loadMore);

        void loadCollectDataMore(HashMap<String, Object> params, String loadMore);

        void loadDelCollect(HashMap<String, Object> params, String loadMore);

        void onAttention(HashMap<String, Object> params, String loadMore);

        void doPraise(HashMap<String, Object> params, String loadMore);

        void doRepoet(HashMap<String, Object> params, String loadMore);

    }

    /**
     * Presenter2 is a separate set of calls, not a subtype of Presenter, so implementing one does
     * not require the other. Each call takes a String tag in place of loadMore.
     */
    interface Presenter2 extends IBasePresenter {

        void loadCircleList(HashMap<String, Object> params, String tag);

        void loadCircleDetail(HashMap<String, Object> params, String tag);

        void addCircle(HashMap<String, Object> params, String tag);

        void removeCircle(HashMap<String, Object> params, String tag);

        void updateCircle(HashMap<String, Object> params, String tag);

        void loadCircleStatus(HashMap<String, Object> params, String tag);

        void loadCircleMembers(HashMap<String, Object> params, String tag);
    }

    /**
     * View2 extends IBaseView directly, not View, so a class serving both sets must implement both
     * interfaces.
     */
    interface View2 extends IBaseView {

        void onStartLoading();

        void onFinishLoading();

        void showCircle(CollectCircleBean collectCircleBean);

        void showUpdateSuccess(String msg);

        void showCircleDetail(CollectCircleBean collectCircleBean);

        void showCircleUpdated(CollectCircleBean collectCircleBean);

        void showToast(String msg);

        void showMessage(String msg);

        void showAddSuccess(String msg);

        void showRemoveSuccess(String msg);
    }
}
