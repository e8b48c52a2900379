/*
 * Declares the notice detail view and presenter: loadData takes a tag, then a plain Map. The view
 * receives one NoticeBean, progress toggles or a failure message.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NoticeBean;

import java.util.Map;

public interface NoticeDetailContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void loadNoticeDetailData(NoticeBean data);

        void showLoadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {

        void loadData(String tag, Map<String, Object> params);
    }
}
