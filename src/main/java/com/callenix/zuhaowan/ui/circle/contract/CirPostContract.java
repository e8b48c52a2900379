package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CirCommentsBean;
import com.callenix.zuhaowan.bean.CirPostBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子详情
 */
public interface CirPostContract {
    /**
     * doCommentsList loads the first comment page and doCommentsListMore the next one. Both report
     * through getCommentsResult, with isRefresh telling which. doCollect and doPraise toggle, so
     * one call both sets and clears. onAttention alone accepts any Map; the rest need a HashMap.
     */
    public interface  Presenter extends IBasePresenter {
        /**	获取评论列表信息
         * @param params
         * @param url
         */
        void doCommentsList(String url, HashMap<String, Object> params);

        /**	获取评论列表信息 上拉加载更多
         * @param params
         * @param url
         */
        void doCommentsListMore(String url, HashMap<String, Object> params);

        /**获取详情信息
         * @param params
         * @param url
         */
        void doData(String url, HashMap<String, Object> params);

        /**发表评论
         * @param params
         * @param url
         */
        void doComments(String url, HashMap<String, Object> params);

        /**收藏 取消收藏
         * @param params
         * @param url
         */
        void doCollect(String url, HashMap<String, Object> params);

        /**点赞 取消点赞
         * @param params
         * @param url
         */
        void doPraise(String url, HashMap<String, Object> params);

        /**转发
         * @param params
         * @param url
         */
        void doRepost(String url, HashMap<String, Object> params);

        /**点击关注
         * @param params
         * @param url
         */
        void onAttention(String url, Map<String, Object> params);
    }

    /**
     * Praise has both loadPraise and loadPraiseFail. A view that flips the like before the reply
     * arrives can undo it in loadPraiseFail. Collect, comment, repost and attention each have only
     * a success callback carrying a string.
     */
    public interface View extends IBaseView {
        /**
         * 	显示提示
         * @param msg
         */
        void showLoadFailMsg(String msg);

        /**数据请求
         * 	显示loading
         */
        void showProgress();

        /**数据请求
         * 	数据加载结束
         */
        void hideProgress();

        /**获取评论数据的结果
         *
         * @param bean
         * @param isRefresh 是否是刷新，如果不是说明是加载更多
         */
        void getCommentsResult(CirCommentsBean bean, boolean isRefresh);

        /**返回显示信息
         * @param bean
         */
        void loadData(CirPostBean bean);

        /**评论信息
         * @param s
         */
        void loadComments(String s);

        /**收藏
         * @param s
         */
        void loadCollect(String s);

        /**点赞成功
         * @param s
         */
        void loadPraise(String s);

        /**取消点赞失败
         * @param s
         */
        void loadPraiseFail(String s);

        /**转发成功
         * @param s
         */
        void getRepostSuccess(String s);

        /**点击关注 返回结果
         * @param result
         */
        void onAttentionSuccess(String result);
    }

    interface View2 extends IBaseView {
        void showLoading14();

        void hideLoading14();

        void showPostDetail(CirPostBean bean);

        void showComments(CirCommentsBean bean, boolean isRefresh);

        void onLiked(String msg);

        void onUnliked(String msg);

        void onCollected(String msg);

        void onUncollected(String msg);

        void onDeleted(String msg);

        void showError(String msg);

        void showToast(String msg);
    }

    interface Presenter2 extends IBasePresenter {
        void loadPostDetail(String token, HashMap<String, Object> map);

        void likePost(String token, HashMap<String, Object> map);

        void unlikePost(String token, HashMap<String, Object> map);

        void collectPost(String token, HashMap<String, Object> map);

        void uncollectPost(String token, HashMap<String, Object> map);

        void deletePost(String token, HashMap<String, Object> map);

        void reportPost(String token, HashMap<String, Object> map);

        void loadPostDetailMap(String token, Map<String, Object> map);
    }
}
