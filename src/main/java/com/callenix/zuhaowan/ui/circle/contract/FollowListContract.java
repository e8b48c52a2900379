package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;

import java.util.List;
import java.util.Map;

public interface FollowListContract {

    /**
     * The first page and later pages arrive through separate callbacks, both as PraisedBean lists.
     * doDealwithSuccess answers doDealwith.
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
         * 圈子列表数据返回
         * @param list
         */
        void loadFollowListData(List<PraisedBean> list);

        /**
         * 圈子列表更多数据返回
         * @param list
         */
        void loadFollowListMore(List<PraisedBean> list);

        /**
         * 处理成功
         * @param bean
         */
        void doDealwithSuccess(String bean);
    }

    /**
     * Paging takes the page number as its own int argument, not only through params. doDealwith
     * has no page argument.
     */
    public interface Presenter extends IBasePresenter {

        /**
         * 圈子列表更多数据
         * @param params
         * @param url
         */
        void doLoadMoreList(String url, Map<String, Object> params, int page);

        /**
         * 获取数据
         * @param params
         * @param url
         */
        void doRefreshList(String url, Map<String, Object> params, int page);

        /**
         * 处理
         * @param params
         * @param url
         */
        void doDealwith(String url, Map<String, Object> params);

    }

}
