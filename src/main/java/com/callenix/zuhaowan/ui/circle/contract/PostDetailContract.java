/*
 * Declares the MVP pairing for a post detail screen. Every Presenter request takes an endpoint url
 * plus a parameter map. The View declares callbacks for the outcomes: the loaded post, the liker
 * list, refreshed or appended comment pages, success messages for likes, comments, comment
 * deletion, follows and post deletion, and a failure message. Most Presenter methods have a View
 * callback of matching name.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleCommentBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleUserBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;

import java.util.List;
import java.util.Map;

public interface PostDetailContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String s);

        void loadData(GameCircleBean bean);

        void onLickSuccess(String msg);

        void onCommentLickSuccess(String msg);

        void onAddCommentSuccess(String msg);

        void onCommentDelSuccess(String msg);

        void onLoadLickListData(List<CircleUserBean> result);

        void doRefreshCommentResult(List<CircleCommentBean> result);

        void doLoadMoreCommentResult(List<CircleCommentBean> result);

        void onAttentionSuccess(String msg);

        void onDeleteSuccess(String msg);
    }

    /**
     * The url is supplied by the caller instead of being fixed per method, so each request method
     * can be pointed at whichever endpoint the caller chooses.
     */
    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> params);

        void onLick(String url, Map<String, Object> params);//帖子点赞

        void onCommentLick(String url, Map<String, Object> params);//评论点赞

        void addComment(String url, Map<String, Object> params);//添加评论

        void onCommentDel(String url, Map<String, Object> params);//删除评论

        void loadLickList(String url, Map<String, Object> params);

        void doRefreshCommentList(String url, Map<String, Object> params);

        void doLoadMoreCommentList(String url, Map<String, Object> params);

        void onAttention(String url, Map<String, Object> params);

        void onDelete(String url, Map<String, Object> params);
    }
}
