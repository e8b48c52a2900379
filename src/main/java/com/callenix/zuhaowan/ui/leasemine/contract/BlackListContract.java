/*
 * Defines a block-list screen as a view interface and a presenter interface, covering
 * BlackListBean lists and a second list of ForceOutBean records. Every presenter request takes an
 * endpoint URL and a Map of parameters, so the caller picks the endpoint on each call. The view
 * receives results only as bean lists or plain message strings.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.callenix.zuhaowan.bean.ForceOutBean;

import java.util.List;
import java.util.Map;

/**
 * 黑名单
 */

public interface BlackListContract {

    /**
     * BlackListBean results come through separate list, page, more and search callbacks.
     * ForceOutBean lists have their own list, more and error callbacks, so an implementation must
     * keep the two lists apart.
     */
    interface BlackListView extends IBaseView {
        public void showBlackListLoading();

        public void showBlackList(List<BlackListBean> list);

        public void showError(String msg);

        public void hideBlackListLoading();

        public void showBlackListPage(List<BlackListBean> list);

        public void showMessage(String msg);

        public void showSearchResult(List<BlackListBean> list);

        public void showAddResult(String msg);

        public void showBlackListMore(List<BlackListBean> list);

        public void showRemoveResult(String msg);

        public void showForceOutList(List<ForceOutBean> list);

        public void showForceOutError(String msg);

        public void showForceOutMore(List<ForceOutBean> list);
    }

    /**
     * Each request takes the URL first and the parameter Map second, the reverse of the
     * params-then-url order in several sibling contracts. Take care not to swap the arguments when
     * copying calls. Any Map is accepted here, not only a HashMap.
     */
    interface BlackListPresenter extends IBasePresenter {
        public void loadBlackList(String url,Map<String, Object> params);

        public void addToBlackList(String url,Map<String, Object> params);

        public void removeFromBlackList(String url,Map<String, Object> params);

        public void queryBlackList(String url,Map<String, Object> params);

        public void loadForceOutList(String url,Map<String, Object> params);

        public void forceOut(String url,Map<String, Object> params);

        public void cancelForceOut(String url,Map<String, Object> params);

        public void queryForceOut(String url,Map<String, Object> params);

        public void submitForceOut(String url,Map<String, Object> params);

        public void revokeForceOut(String url,Map<String, Object> params);
    }
}
