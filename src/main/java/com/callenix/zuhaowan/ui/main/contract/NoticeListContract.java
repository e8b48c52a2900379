/*
 * Declares the notice list view and presenter: getData takes a tag, then a plain Map. The view
 * receives the notices as a List of NoticeBean, progress toggles or a failure message.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NoticeBean;

import java.util.List;
import java.util.Map;

public interface NoticeListContract {

    interface View extends IBaseView {
        void hideProgress();

        void showProgress();

        void getDataResult(List<NoticeBean> dataSource);

        void showLoadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {

        void getData(String tag, Map<String, Object> params);
    }
}
