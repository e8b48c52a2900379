/*
 * Declares a paged list of MoreCommentBean items with first-load, load-more and refresh requests,
 * each taking a map then a url. Progress is shown and cleared with showProcess and cacleProcess
 * rather than the showProgress and hideProgress pair the neighbouring contracts use.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MoreCommentBean;

import java.util.HashMap;
import java.util.List;

public interface CommentMoreContract {

    interface View extends IBaseView {

        void showProcess();

        void cacleProcess();

        void loadData(List<MoreCommentBean> list);

        void loadRefresh(List<MoreCommentBean> list);

        void loadMore(List<MoreCommentBean> list);

        void loadFail(String msg);

    }

    interface Presenter extends IBasePresenter {

        void doListData(HashMap<String, Object> map, String url);

        void doListMore(HashMap<String, Object> map, String url);

        void doListRefresh(HashMap<String, Object> map, String url);
    }
}
