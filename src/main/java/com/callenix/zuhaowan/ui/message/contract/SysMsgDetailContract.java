/*
 * Pairs a detail view with its presenter: loadData is answered with a SystemMsgDetailBean through
 * loadNewsDetailData, and loadDataMark with the argument-less loadNewsMark; both share the
 * progress and failure callbacks.
 */
package com.callenix.zuhaowan.ui.message.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SystemMsgDetailBean;

import java.util.Map;

public interface SysMsgDetailContract {
    interface View extends IBaseView {
        void loadNewsDetailData(SystemMsgDetailBean msgBean);

        void loadNewsMark();

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> map);

        void loadDataMark(String url, Map<String, Object> map);

    }
}
