/*
 * Declares two view and presenter pairs for a screen of collected info entries. Results come back
 * as whole CollectInfoBean objects, and requests go out as a HashMap plus a String. The shape
 * matches the game contract: three load modes plus delete in Presenter, and list, add, remove and
 * clear in Presenter2.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CollectInfoBean;

import java.util.HashMap;

public interface CollectInfoContract {
    interface View extends IBaseView {

        void loadCollectData(CollectInfoBean data);

        void loadCollectRefresh(CollectInfoBean data);

        void loadCollectMore(CollectInfoBean data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * The delete answer is a String, not a fresh bean.
         */
        void loadDelCollect(String data);
    }

    interface Presenter extends IBasePresenter {

        void loadCollectData(HashMap<String, Object> params, String loadMore);

        void loadCollectDataRefresh(HashMap<String, Object> params, String loadMore);

        void loadCollectDataMore(HashMap<String, Object> params, String loadMore);

        void loadDelCollect(HashMap<String, Object> params, String loadMore);
    }

    /**
     * Each call takes a String tag; this set has no separate refresh or load-more call.
     */
    interface Presenter2 extends IBasePresenter {

        void loadInfoList(HashMap<String, Object> params, String tag);

        void removeInfo(HashMap<String, Object> params, String tag);

        void addInfo(HashMap<String, Object> params, String tag);

        void clearInfo(HashMap<String, Object> params, String tag);
    }

    /**
     * View2 has no callback named for errors. showInfoToast is its one method taking a String.
     */
    interface View2 extends IBaseView {

        void onStartLoading();

        void onFinishLoading();

        void showInfo(CollectInfoBean collectInfoBean);

        void showInfoToast(String msg);

        void showInfoDetail(CollectInfoBean collectInfoBean);

        void showInfoUpdated(CollectInfoBean collectInfoBean);
    }
}
