/*
 * Declares a paged list of DLCommentListBean items with three request kinds: first load, load more
 * and refresh. Each takes a parameter map then a url, and each has a view method of the same kind.
 * loadFail carries the message for a failed request.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DLCommentListBean;

import java.util.HashMap;
import java.util.List;

public interface CommentListContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadData(List<DLCommentListBean> result);

        void loadRefresh(List<DLCommentListBean> result);

        void loadMore(List<DLCommentListBean> result);

        void loadFail(String msg);

    }

    interface Presenter extends IBasePresenter {

        void doListData(HashMap<String, Object> map, String url);

        void doListMore(HashMap<String, Object> map, String url);

        void doListRefresh(HashMap<String, Object> map, String url);
    }
}
