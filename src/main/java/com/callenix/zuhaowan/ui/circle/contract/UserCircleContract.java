/*
 * Declares the MVP pairing for a paged list of GameCircleBean posts. The Presenter refreshes or
 * extends the list, likes, follows or deletes posts, and fetches an unread-message text and a
 * follow state, each from a url and parameter map. Each request has a View callback of matching
 * name or a success message. loadIsFollowData appears on both sides, taking request arguments in
 * the Presenter and delivering a boolean to the View.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;

import java.util.List;
import java.util.Map;

public interface UserCircleContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String s);

        void doRefreshGameCircleResult(List<GameCircleBean> result);

        void doLoadMoreGameCircleResult(List<GameCircleBean> result);

        void onLickSuccess(String msg);

        void onAttentionSuccess(String msg);

        void onDeleteSuccess(String msg);

        void showUnReadMessage(String msg);

        void loadIsFollowData(boolean bean);
    }

    interface Presenter extends IBasePresenter {
        void doRefreshCircleGameList(String url, Map<String, Object> params);//加载数据

        void doLoadMoreCircleGameList(String url, Map<String, Object> params);//加载更多

        void onLick(String url, Map<String, Object> params);//点赞

        void onAttention(String url, Map<String, Object> params);//关注

        void onDelete(String url, Map<String, Object> params);//删除

        void showUnReadMessage(String url, Map<String, Object> params);

        void loadIsFollowData(String url, Map<String, Object> params);
    }
}
