/*
 * Pairs a QQ view with a presenter that queries or binds QQ data; the view gets start and finish
 * hooks around each request, plus separate data, error and bind-success callbacks.
 */
package com.callenix.zuhaowan.ui.commercial.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.QQDataBean;

import java.util.HashMap;
import java.util.Map;

public interface QQContract extends IBaseView {

    interface QQView extends IBaseView {


        void showQQData(QQDataBean qqDataBean);
        void showQQError(String throwable);
        void onBindSuccess();

        void onRequestStart();

        void onRequestFinish();
    }

    interface QQPresenter extends IBasePresenter {
        void queryQQ(HashMap<String,Object> params,String api);

        void bindQQ(Map<String,Object> params,String api);
    }
}
