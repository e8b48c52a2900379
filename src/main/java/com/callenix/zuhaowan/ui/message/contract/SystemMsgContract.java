/*
 * Minimal view and presenter pair for a paged message list: getData takes the endpoint and request
 * parameters, and the view gets a SystemMsgBean or a failure message.
 */
package com.callenix.zuhaowan.ui.message.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SystemMsgBean;

import java.util.Map;

public interface SystemMsgContract {
    interface View extends IBaseView {
        void getDataResult(SystemMsgBean systemMsgBean);

        void hideProgress();

        void showLoadFailMsg(String msg);

        void showProgress();

    }

    interface Presenter extends IBasePresenter {
        void getData(String url, Map<String, Object> map);

    }
}
