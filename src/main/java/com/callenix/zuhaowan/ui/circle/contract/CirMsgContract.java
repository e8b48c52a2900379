package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CirMsgBean;

import java.util.HashMap;

/**
 * 消息列表
 */
public interface CirMsgContract {
    /**
     * Failures come through loadFailMsg, not showLoadFailMsg. loaDel and loadRepet get their
     * replies as plain strings.
     */
    public interface View extends IBaseView {

        /**
         * 	显示提示
         * @param msg
         */
        void loadFailMsg(String msg);

        /**数据请求
         * 	显示loading
         */
        void showProgress();

        /**数据请求
         * 	数据加载结束
         */
        void hideProgress();

        /**获取列表数据的结果
         *
         * @param bean
         */
        void getDataResult(CirMsgBean bean);

        /**删除回复消息
         * @param s
         */
        void loaDel(String s);

        /**回复消息
         * @param s
         */
        void loadRepet(String s);
    }

    /**
     * Each method takes params before url. The two argument types differ, so swapped arguments
     * fail to compile.
     */
    public interface Presenter extends IBasePresenter {


        /**	获取评论列表信息
         * @param params
         * @param url
         */
        void getData(HashMap<String, Object> params, String url);

        /**删除回复消息
         * @param hashMap
         * @param url
         */
        void loadDel(HashMap<String, Object> hashMap, String url);

        /**回复消息
         * @param params
         * @param url
         */
        void loadRepet(HashMap<String, Object> params, String url);
    }
}
