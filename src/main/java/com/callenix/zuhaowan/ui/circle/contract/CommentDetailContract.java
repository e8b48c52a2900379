/*
 * MVP contract for a comment detail screen. The Presenter sends URL-plus-map requests to refresh
 * or page comments, add a comment, like a nested comment, delete a comment or delete the post.
 * Refresh and load-more both return a CommentCommentBean, but through separate View methods, while
 * the four write actions report plain strings.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CommentCommentBean;

import java.util.Map;

public interface CommentDetailContract {

    /**
     * onCommentDelSuccess and onDeleteSuccess are distinct: the first reports removing a comment,
     * the second removing the whole post.
     */
    public interface View extends IBaseView {

        /**
         * 	显示提示
         * @param msg
         */
        void showLoadFailMsg(String msg);

        /**
         * 显示loading
         */
        void showProgress();

        /**
         * 数据加载结束
         */
        void hideProgress();

        /**
         * 圈子评论刷新数据返回
         * @param bean
         */
        void doRefreshCommentResult(CommentCommentBean bean);

        /**
         * 圈子评论加载更多数据返回
         * @param bean
         */
        void doLoadMoreCommentResult(CommentCommentBean bean);

        /**
         * 添加评论成功
         */
        void onAddCommentSuccess(String s);
        /**
         * 点赞
         */
        void onLickSuccess(String s);
        /**
         * 删除评论
         * @param s
         */
        void onCommentDelSuccess(String s);
        /**
         * 帖子删除
         * @param s
         */
        void onDeleteSuccess(String s);
    }

    /**
     * The View has one success callback for each of these six requests, while failures have only
     * the shared showLoadFailMsg.
     */
    public interface Presenter extends IBasePresenter {

        /**
         * @param params
         * @param url
         */
        void doRefreshCommentList(String url, Map<String, Object> params);
        /***
         * 添加评论
         */
        void addComment(String url, Map<String, Object> params);

        /**
         * 深度评论的点赞
         */
        void onLick(String url, Map<String, Object> params);

        /**
         * 加载更多评论
         */
        void doLoadMoreCommentList(String url, Map<String, Object> params);

        /**
         * 删除评论
         * @param url
         * @param params
         */
        void onCommentDel(String url, Map<String, Object> params);

        /**
         * 删除帖子
         * @param url
         * @param params
         */
        void onDelete(String url, Map<String, Object> params);

    }

}
