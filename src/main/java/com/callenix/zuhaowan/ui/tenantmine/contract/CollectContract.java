/*
 * Declares two view and presenter pairs for a screen that lists collected items as
 * List<CollectBean>. Requests go out as a HashMap plus a String, and the view gets results back as
 * whole lists.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CollectBean;

import java.util.HashMap;
import java.util.List;

public interface CollectContract {

    interface View extends IBaseView {

        /**
         * Takes the whole list of one answer. Errors come through loadFailMsg as text, and
         * onFinishLoading carries no outcome.
         */
        void getDataResult(List<CollectBean> data);

        void loadFailMsg(String msg);

        void onFinishLoading();

    }

    interface Presenter extends IBasePresenter {

        void getData(HashMap<String, Object> params, String hd);

        void loadDelCollect(HashMap<String, Object> params, String hd);
    }

    interface Presenter2 extends IBasePresenter {

        void loadCollectList(HashMap<String, Object> params, String tag);

        void removeCollect(HashMap<String, Object> params, String tag);

        void addCollect(HashMap<String, Object> params, String tag);

        void clearCollect(HashMap<String, Object> params, String tag);
    }

    /**
     * View2 splits results into three callbacks: the first list, a load-more page and a refreshed
     * list. View has only getDataResult.
     */
    interface View2 extends IBaseView {

        void showCollectList(List<CollectBean> list);

        void onFinishLoading();

        void showCollectMore(List<CollectBean> list);

        void showCollectRefresh(List<CollectBean> list);
    }
}
