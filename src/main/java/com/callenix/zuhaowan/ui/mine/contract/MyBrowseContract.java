/*
 * Splits browsing-history loading into three presenter calls: initial, more and refresh. Each has
 * its own view callback taking a BrowseServiceBean, so the view can tell which load a result
 * belongs to. Deletion reports only a message. Parameters come before the tag here, the reverse of
 * most other contracts.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BrowseServiceBean;

import java.util.HashMap;

/**
 * 浏览记录
 */

public interface MyBrowseContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadFailMsg(String msg);

        void loadVisitData(BrowseServiceBean bean);

        void loadVisitMore(BrowseServiceBean bean);

        void loadVisitRefresh(BrowseServiceBean bean);

        void delVisitSuccess(String msg);

    }

    interface Presenter extends IBasePresenter {

        void loadVisit(HashMap<String,Object> params,String tag);

        void loadVisitMore(HashMap<String,Object> params,String tag);

        void loadVisitResresh(HashMap<String,Object> params,String tag);

        void loadDelVisit(HashMap<String,Object> params,String tag);

    }
}
