/*
 * Declares the reply thread's presenter and view. Six void requests take a URL and a parameter map
 * and report only through view callbacks. Replies arrive as a CommentCommentBean through
 * showReplies or showNewReply. Like, unlike and delete results arrive as strings, and reportReply
 * has no dedicated callback.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CommentCommentBean;

import java.util.Map;

public interface CommentReplyContract {
    interface Presenter extends IBasePresenter {
        void loadReplies(String url, Map<String, Object> map);

        void postReply(String url, Map<String, Object> map);

        void likeReply(String url, Map<String, Object> map);

        void unlikeReply(String url, Map<String, Object> map);

        void deleteReply(String url, Map<String, Object> map);

        void reportReply(String url, Map<String, Object> map);
    }

    interface View extends IBaseView {
        void showLoading();

        void showReplies(CommentCommentBean commentCommentBean);

        void showError(String msg);

        void hideLoading();

        void showNewReply(CommentCommentBean commentCommentBean);

        void showToast(String msg);

        void onLiked(String msg);

        void onUnliked(String msg);

        void onDeleted(String msg);
    }
}
