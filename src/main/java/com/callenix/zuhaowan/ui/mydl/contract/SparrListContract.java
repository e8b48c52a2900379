/*
 * Declares a paged list of LeaveUserBean items with first-load, load-more and refresh requests,
 * each taking a parameter map then a url and each matching a view method. It also has loadFail and
 * progress hooks, and it matches OrderListContract except that pages here are lists.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.LeaveUserBean;

import java.util.HashMap;
import java.util.List;

public interface SparrListContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadList(List<LeaveUserBean> result);

        void loadRefresh(List<LeaveUserBean> result);

        void loadMore(List<LeaveUserBean> result);

        void loadFail(String msg);
    }

    interface Presenter extends IBasePresenter {

        void doList(HashMap<String, Object> map, String url);

        void doMoreList(HashMap<String, Object> map, String url);

        void doRefreshList(HashMap<String, Object> map, String url);
    }
}
