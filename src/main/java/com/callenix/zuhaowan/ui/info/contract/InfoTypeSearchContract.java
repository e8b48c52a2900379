/*
 * Pairs the presenter and view of an info-type search screen with three requests, the checked
 * types, search results and a type change, each answered by its own view method or a failure
 * message.
 */
package com.callenix.zuhaowan.ui.info.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoTypeBean;

import java.util.List;
import java.util.Map;

public interface InfoTypeSearchContract {

    interface Presenter extends IBasePresenter {
        void loadCheckData(String url, Map<String, Object> maps);

        void loadSearchData(String url, Map<String, Object> maps);

        void operationInfoType(String url, Map<String, Object> maps);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadSearchData(List<InfoTypeBean> data);

        void operationInfoType();

        void loadCheckData(List<InfoTypeBean> types);
    }
}
