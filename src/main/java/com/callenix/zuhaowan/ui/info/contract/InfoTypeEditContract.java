/*
 * Pairs the presenter and view of an info-type editor: the presenter loads the type list and sends
 * a change, and the view gets the list, a failure message or progress.
 */
package com.callenix.zuhaowan.ui.info.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoTypeListBean;

import java.util.Map;

public interface InfoTypeEditContract {

    interface Presenter extends IBasePresenter {
        void loadTypeData(String url, Map<String, Object> maps);

        void operationInfoType(String url, Map<String, Object> maps);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadInfoTypeData(InfoTypeListBean typeList);

        /**
         * Carries no data; the presenter calls it only when the change request returns status 1.
         */
        void operationInfoType();
    }
}
