package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.CircleReleaseBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleReleaseMessageBean;

import java.util.Map;

/**
 * @描述 游戏圈发布contractImpl
 */

public interface CircleReleaseContract {

    /**
     * Uploading and publishing are separate requests. doPicUploadRequest answers with the link
     * string through onResourceUploadSuccess, and doRelease answers with a CircleReleaseBean.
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
         * 返回显示信息
         * @param bean
         */
        void loadData(CircleReleaseMessageBean bean);

        /**
         * 发布成功
         * @param bean
         */
        void doRelease(CircleReleaseBean bean);

        /**
         * 图片等资料转链接
         * @param T
         */
        void onResourceUploadSuccess(String T);

        /**
         * Reports a failed upload apart from showLoadFailMsg.
         */
        void showLoadResourceFailMsg(String string);

    }

    /**
     * doPicUploadRequest takes no url, unlike every other request in this contract.
     */
    public interface Presenter extends IBasePresenter {


        /**
         * @param params
         * @param url
         */
        void loadData(String url, Map<String, Object> params);

        /** 发布 / 转发
         * @param params
         * @param url
         */
        void doRelease(String url, Map<String, Object> params);

        /** 图片等资料转化为链接的请求方法
         * @param params
         * */
        void doPicUploadRequest(Map<String, Object> params);

    }

}
