package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;

import java.util.HashMap;
import java.util.Map;

public interface CircleHomeContract {

    /**
     * doLoadGameCricleResult delivers a CircleBean with isRefresh, telling whether it replaces the
     * list or adds a page. Praise has success and failure callbacks, so the view can undo a like
     * shown early. The other actions report only success.
     */
    public interface View extends IBaseView {

        /**
         * 	显示提示
         * @param msg
         */
        void showLoadFailMsg(String msg);

        /**
         * 数据请求
         * 显示loading
         */
        void showProgress();

        /**
         * 数据请求
         * 数据加载结束
         */
        void hideProgress();

        /**
         * 游戏圈子列表数据返回
         * @param isRefresh 是否刷新
         * @param bean 返回的数据
         */
        void doLoadGameCricleResult(boolean isRefresh, CircleBean bean);

        /**
         * 点赞、取消点赞回显成功
         * @param bean
         */
        void onDoPraise(String bean);

        /**
         * 点赞、取消点赞回显失败
         * @param s
         */
        void onDoPraiseFail(String s);

        /**
         * 关注成功
         * @param s
         */
        void onAttentionSuccess(String s);

        /**
         * 收藏成功
         * @param s
         */
        void onCollectSuccess(String s);

        /**
         * 删除成功
         * @param s
         */
        void onDeleteSuccess(String s);

        /**
         * 举报成功
         * @param s
         */
        void onReportSuccess(String s);

    }

    /**
     * doPraise alone needs a HashMap; the other methods accept any Map. Refresh and load-more
     * share url and params and take no page number, so the page has to be carried in params.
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
         * 点赞、取消点赞
         * @param url
         * @param params
         */
        void doPraise(String url, HashMap<String, Object> params);

        /**
         * 刷新获取游戏圈子列表数据
         * @param params
         * @param url
         */
        void doRefreshCircleGameList(String url, Map<String, Object> params);

        /**
         * 更多获取游戏圈子列表数据
         * @param params
         * @param url
         */
        void doLoadMoreCircleGameList(String url, Map<String, Object> params);
    }

}
