/*
 * Declares a contract for a comment list. The view receives lists of MoreCommentBean through three
 * callbacks plus an error string, and the presenter has three params-and-url requests.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MoreCommentBean;

import java.util.HashMap;
import java.util.List;

public interface MoreCommentContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showMoreComments(List<MoreCommentBean> beans);
        void showMoreReplies(List<MoreCommentBean> beans);
        void appendMoreComments(List<MoreCommentBean> beans);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        void requestMoreComments(HashMap<String,Object> params,String url);
        void requestMoreReplies(HashMap<String,Object> params,String url);
        /**
         * The view has no callback typed for likes; all of its list callbacks take
         * MoreCommentBean.
         */
        void requestMoreLikes(HashMap<String,Object> params,String url);
    }
}
