/*
 * Declares the MVP pairing for a paged list of PraisedBean items. The Presenter refreshes or pages
 * the list, with an int isRefresh flag, and runs one item action through doDealwith. The View
 * receives the first page, further pages, the action's success message or a failure message.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;

import java.util.List;
import java.util.Map;

public interface PraisedListContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String s);

        void loadFollowListData(List<PraisedBean> bean);

        void loadFollowListMore(List<PraisedBean> bean);

        void doDealwithSuccess(String msg);
    }

    interface Presenter extends IBasePresenter {
        void doDealwith(String url, Map<String, Object> params);

        void doRefreshList(String url, Map<String, Object> params, int isRefresh);//加载数据

        void doLoadMoreList(String url, Map<String, Object> params, int isRefresh);//加载数据
    }
}
