package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchGameBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchUserBean;

import java.util.List;
import java.util.Map;

public interface CircleSearchContract {

    /**
     * Circles, posts and users each have their own result callback and bean list, so one presenter
     * can feed all three searches.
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
         * 圈子信息列表数据返回
         * @param bean
         */
        void doLoadCircleSearch(List<CircleSearchBean> bean);

        /**
         * 圈子帖子列表数据返回
         * @param bean
         */
        void doLoadCircleGameSearch(List<CircleSearchGameBean> bean);
        /**
         * 用户信息列表数据返回
         * @param bean
         */
        void doLoadCircleUserSearch(List<CircleSearchUserBean> bean);

        /**
         * 关注成功
         * @param bean
         */
        void onAttentionSuccess(String bean);
    }
    /**
     * The three searches have the same shape and differ only in url and result type. Each answers
     * through the View method named for its kind. onAttention answers through onAttentionSuccess.
     */
    public interface Presenter extends IBasePresenter {

        /**
         * 圈子信息搜索
         * @param params
         * @param url
         */
        void loadCircleSearch(String url, Map<String, Object> params);

        /**
         * 圈子帖子搜索
         * @param params
         * @param url
         */
        void loadCircleGameSearch(String url, Map<String, Object> params);

        /**
         * 圈子用户搜索
         * @param params
         * @param url
         */
        void loadCircleUserSearch(String url, Map<String, Object> params);

        /**
         * 关注
         * @param url
         * @param params
         */
        void onAttention(String url, Map<String, Object> params);
    }

}
