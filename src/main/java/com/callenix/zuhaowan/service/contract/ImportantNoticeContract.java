/*
 * Pairs the presenter and view interfaces for the important-notice request: the presenter takes an
 * action and parameters, and the view gets a notice or a failure.
 */
package com.callenix.zuhaowan.service.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NoticeBean;

import java.util.HashMap;

public interface ImportantNoticeContract {

    interface Presenter extends IBasePresenter {
        void doNoticeMsg(String action, HashMap<String, Object> params);
    }

    interface View extends IBaseView {
        void showNoticeView(NoticeBean noticeBean);
        void showFailureView();
    }
}
