/*
 * Declares a paged list whose pages arrive as one DlOrderBean rather than a list of items. It has
 * first-load, load-more and refresh requests, each taking a parameter map then a url, and a
 * matching view method for each, plus loadFail.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DlOrderBean;

import java.util.HashMap;

public interface OrderListContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadList(DlOrderBean result);

        void loadRefresh(DlOrderBean result);

        void loadMore(DlOrderBean result);

        void loadFail(String msg);

    }

    interface Presenter extends IBasePresenter {

        void doList(HashMap<String, Object> map, String url);

        void doMoreList(HashMap<String, Object> map, String url);

        void doRefreshList(HashMap<String, Object> map, String url);
    }
}
