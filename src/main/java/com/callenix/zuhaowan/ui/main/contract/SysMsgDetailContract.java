/*
 * Defines the presenter and view pair for one system message's detail page. The presenter fetches
 * the message or sends a mark request, and the view shows progress, errors or the loaded message.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SystemMsgBean;

import java.util.Map;

/**
 * title: 系统信息详情
 */

public interface SysMsgDetailContract {
    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> params);
        /**
         * The matching view callback, loadNewsMark, takes no argument, so the view learns only
         * that marking succeeded.
         */
        void loadDataMark(String url, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadNewsDetailData(SystemMsgBean systemMsgBean);

        void loadNewsMark();
    }
}
