package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;

import java.util.HashMap;
import java.util.Map;

public interface CircleGameDetailContract {

    /**
     * onPraiseSuccess and onPraiseFail are separate, so a like shown early can be rolled back.
     * showUnReadMessage receives a CircleNumBean with the unread count. isRefresh in
     * doLoadGameCricleResult tells whether the page replaces or extends the list.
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
         * 游戏圈子列表数据返回
         * @param isRefresh 是否刷新
         * @param bean 返回的数据
         */
        void doLoadGameCricleResult(boolean isRefresh, CircleGameDetailBean bean);

        /**
         * 关注成功
         * @param result
         */
        void onAttentionSuccess(String result);

        /**
         * 收藏成功
         * @param result
         */
        void onCollectSuccess(String result);

        /**
         * 删除成功
         * @param result
         */
        void onDeleteSuccess(String result);

        /**
         * 举报成功
         * @param result
         */
        void onReportSuccess(String result);

        /**
         * 点赞成功
         * @param result
         */
        void onPraiseSuccess(String result);

        /**
         * 点赞失败
         * @param result
         */
        void onPraiseFail(String result);

        /**
         * 返回显示信息
         * @param bean
         */
        void loadAddCircle(String bean);

        /**
         * 未读关注个数
         * @param result
         */
        void showUnReadMessage(CircleNumBean result);

        /**
         * 关注成功
         * @param result
         */
        void onLickSuccess(String result);
    }
    /**
     * Each request has a matching View callback: onAttention to onAttentionSuccess, onPraise to
     * onPraiseSuccess or onPraiseFail, onLick to onLickSuccess, and showUnReadMessage to the View
     * method of the same name. onPraise alone needs a HashMap. Paging takes no page number, so the
     * page goes in params.
     */
    public interface Presenter extends IBasePresenter {


        /**
         * 关注
         * @param url
         * @param params
         */
        void onAttention(String url, Map<String, Object> params);
        /**
         * 收藏
         * @param url
         * @param params
         */
        void onCollect(String url, Map<String, Object> params);
        /**
         * 删除
         * @param url
         * @param params
         */
        void onDelete(String url, Map<String, Object> params);
        /**
         * 举报
         * @param url
         * @param params
         */
        void onReport(String url, Map<String, Object> params);

        /**
         * 点赞
         * @param url
         * @param params
         */
        void onPraise(String url, HashMap<String, Object> params);

        /**
         * @param params
         * @param url
         */
        void loadAddCircle(String url, Map<String, Object> params);

        /**
         * 刷新游戏圈子列表数据
         * @param params
         * @param url
         */
        void doRefreshCircleGameList(String url, Map<String, Object> params);
        /**
         * 加载更多游戏圈子列表数据
         * @param params
         * @param url
         */
        void doLoadMoreCircleGameList(String url, Map<String, Object> params);

        /**
         * 未读关注个数
         * @param url
         * @param params
         */
        void showUnReadMessage(String url, Map<String, Object> params);

        /**
         * 关注
         * @param url
         * @param params
         */
        void onLick(String url, Map<String, Object> params);
    }

    interface View2 extends IBaseView {
        void showLoading11();

        void hideLoading11();

        void onGameLoaded(String msg);

        void showError(String msg);

        void showGameDetail(boolean isRefresh, CircleGameDetailBean bean);

        void showGameNum(CircleNumBean bean);

        void showGameRank(String type);

        void showGameNews(String msg);

        void showGamePosts(String msg);

        void showGameMembers(String msg);

        void showGameTopics(String msg);

        void showGameAdmins(String msg);

        void showAdmins(String msg);
    }

    interface Presenter2 extends IBasePresenter {
        void loadGameNum(String url, Map<String, Object> params);

        void loadGameCircleMap(String url, Map<String, Object> params);

        void loadGameDetail(String url, Map<String, Object> params);

        void loadGameRank(String url, Map<String, Object> params);

        void loadGameNews(String url, Map<String, Object> params);

        void loadGamePosts(String url, Map<String, Object> params);

        void loadGameMembers(String url, Map<String, Object> params);

        void loadGameTopics(String url, Map<String, Object> params);

        void loadGameAdmins(String url, Map<String, Object> params);

        void loadGameCircle(String url, HashMap<String, Object> params);
    }
}
