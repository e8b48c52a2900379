/*
 * Declares the two halves of a comment list screen. The presenter takes a parameter map and a
 * target url. The view offers loading toggles, three list callbacks typed on DLCommentListBean,
 * and a string error callback.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DLCommentListBean;

import java.util.HashMap;
import java.util.List;

public interface DlCommentListContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showCommentList(List<DLCommentListBean> beans);
        void appendCommentList(List<DLCommentListBean> beans);
        void showReplyList(List<DLCommentListBean> beans);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * Each of the three requests takes the map first and the url second; the declared type is
         * HashMap, so a plain Map will not compile here.
         */
        void requestCommentList(HashMap<String,Object> map,String url);
        void requestCommentPage(HashMap<String,Object> map,String url);
        void requestCommentReplies(HashMap<String,Object> map,String url);
    }
}
