/*
 * MVP contract for posting a comment and collecting an item. Both Presenter requests take a URL
 * and a HashMap, and the View receives their results as strings through loadComments and
 * loadCollect, alongside failure and progress callbacks.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface InfoDescContract {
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

        /**评论返回
         * @param bean
         */
        void loadComments(String bean);

        /**
         * Receives the string result of doCollect.
         */
        void loadCollect(String s);
    }

    public interface Presenter extends IBasePresenter {


        /**发表评论
         * @param params
         * @param url
         */
        void doComments(String url, HashMap<String, Object> params);
        /**
         * 点击收藏
         */
        void doCollect(String url, HashMap<String, Object> params);
    }
}
