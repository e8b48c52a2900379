package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CirUserCenterBean;

import java.util.HashMap;
import java.util.Map;

public interface CirUserContract {
    /**
     * One presenter serves the profile page: doData and doDataMore page the list, doEditSign edits
     * the signature, and the rest act on posts. doData, doDataMore and doEditSign need a HashMap;
     * the post actions accept any Map. Every method takes url first.
     */
    public interface Presenter extends IBasePresenter{
        /**获取个人中心数据
         * @param params
         */
        void doData(String url, HashMap<String, Object> params);

        /**获取个人中心数据 上拉加载更多
         * @param url
         * @param params
         */
        void doDataMore(String url, HashMap<String, Object> params);

        /**修改个性签名
         * @param params
         */
        void doEditSign(String url, HashMap<String, Object> params);

        /**点赞、取消点赞
         * @param url
         * @param params
         */
        void doPraise(String url, Map<String, Object> params);

        /**点击关注
         * @param url
         * @param params
         */
        void onAttention(String url, Map<String, Object> params);

        /**点击删除
         * @param url
         * @param params
         */
        void onDelete(String url, Map<String, Object> params);

        /**点击收藏
         * @param url
         * @param params
         */
        void onCollect(String url, Map<String, Object> params);

        /**置顶取消置顶
         * @param url
         * @param params
         */
        void onTop(String url, Map<String, Object> params);

        /**举报
         * @param url
         * @param params
         */
        void onReport(String url, Map<String, Object> params);
    }
    /**
     * doLoadGameCricleResult carries isRefresh, so the view knows whether the page replaces or
     * extends the list. Praise alone has a failure callback, loadPraiseFail, for undoing a like
     * shown early. Every other action reports success as a string.
     */
    public interface View extends IBaseView{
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

        /**我的圈子列表数据返回
         * @param isRefresh 是否刷新
         * @param bean 返回的数据
         */
        void doLoadGameCricleResult(boolean isRefresh, CirUserCenterBean bean);

        /**修改个性签名 成功
         * @param s
         */
        void loadEditSign(String s);

        /**点赞、取消点赞回显失败
         * @param s
         */
        void loadPraiseFail(String s);

        /**点赞成功
         * @param s
         */
        void loadPraiseSuccess(String s);

        /**置顶取消置顶 成功
         * @param s
         */
        void onTopSuccess(String s);

        /**收藏成功
         * @param s
         */
        void onCollectSuccess(String s);

        /**删除成功
         * @param s
         */
        void onDeleteSuccess(String s);

        /**关注成功
         * @param s
         */
        void onAttentionSuccess(String s);

        /**举报成功
         * @param s
         */
        void onReportSuccess(String s);
    }
}
