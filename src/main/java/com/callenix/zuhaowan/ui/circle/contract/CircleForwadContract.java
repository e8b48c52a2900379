package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CircleForDetailBean;

import java.util.HashMap;

public interface CircleForwadContract {

    /**
     * loadData gets the detail bean shown before forwarding. doRelease gets the publish reply as a
     * string.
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
        /**返回显示信息
         * @param bean
         */
        void loadData(CircleForDetailBean bean);

        /**发布返回
         * @param bean
         */
        void doRelease(String bean);
    }

    /**
     * doRelease handles both publishing and forwarding, so the url and params the caller passes
     * select the action.
     */
    public interface Presenter extends IBasePresenter {


        /**获取详情数据
         * @param params
         * @param url
         */
        void loadData(String url, HashMap<String, Object> params);

        /** 发布 / 转发
         * @param params
         * @param url
         */
        void doRelease(String url, HashMap<String, Object> params);

    }


}
