/*
 * Defines the presenter and view pair for the system message list. It covers loading the first
 * data, loading more entries and marking every message at once. Each presenter call takes an
 * endpoint URL and request parameters.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SystemMsgBean;

import java.util.List;
import java.util.Map;

public interface SystemMsgContract {
    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> params);

        /**
         * The view keeps separate callbacks, loadNewsData and loadNewsMore, so the view can tell
         * further entries apart from a fresh list.
         */
        void loadDataMore(String url, Map<String, Object> params);

        void doRemarkAll(String url, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadNewsData(List<SystemMsgBean> listData);

        void loadNewsMore(List<SystemMsgBean> listData);

        /**
         * Success of the mark-all request reaches the view as a message string rather than as
         * updated list data.
         */
        void onRemarkAllSuccess(String msg);
    }
}
