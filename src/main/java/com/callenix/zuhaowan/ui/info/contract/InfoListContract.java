/*
 * Pairs the presenter and view of a paged info list: the presenter fetches a first or a further
 * page, and the view receives each as an InfoBean or a failure message.
 */
package com.callenix.zuhaowan.ui.info.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoBean;

import java.util.Map;

public interface InfoListContract {

    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> maps);

        void loadDataMore(String url, Map<String, Object> maps);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadInfoData(InfoBean info);

        void loadInfoMore(InfoBean info);

    }
}
