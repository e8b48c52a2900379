/*
 * Declares the comment screen's presenter and view. Ten void presenter requests each take a URL
 * and a parameter map, so every result comes back only through view callbacks. Comment lists and
 * users arrive as typed beans, while post, delete, like, unlike and report results arrive as plain
 * strings. The view has no callback typed for replies, comment likes or a single comment's detail,
 * so those results can only surface through the callbacks shown.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleCommentBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleUserBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;

import java.util.List;
import java.util.Map;

public interface CircleCommentContract {
    interface Presenter extends IBasePresenter {
        void loadComments(String url, Map<String, Object> map);

        void postComment(String url, Map<String, Object> map);

        void deleteComment(String url, Map<String, Object> map);

        void likeComment(String url, Map<String, Object> map);

        void unlikeComment(String url, Map<String, Object> map);

        void reportComment(String url, Map<String, Object> map);

        void loadCommentUsers(String url, Map<String, Object> map);

        void loadCommentReplies(String url, Map<String, Object> map);

        void loadCommentLikes(String url, Map<String, Object> map);

        void loadCommentDetail(String url, Map<String, Object> map);
    }

    interface View extends IBaseView {
        void showLoading();

        void showGameCircle(GameCircleBean gameCircleBean);

        /**
         * Takes the same list type as showMoreComments, so the two differ only in which one the
         * caller invokes.
         */
        void showComments(List<CircleCommentBean> commentBeans);

        void showError(String msg);

        void hideLoading();

        void showMoreComments(List<CircleCommentBean> commentBeans);

        void showToast(String msg);

        void showCommentUsers(List<CircleUserBean> userBeans);

        void onCommentPosted(String result);

        void onCommentDeleted(String result);

        void onCommentLiked(String result);

        void onCommentUnliked(String result);

        void onCommentReported(String result);
    }
}
