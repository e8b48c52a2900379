package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.GzUpBean;

import java.util.HashMap;

/**
 * 我关注的人
 */
public interface CircleGzUpContract {

    /**
     * loadData delivers one whole GzUpBean per request. doGz receives the follow reply as a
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
        /**返回获取列表数据
         * @param gzUpBean
         */
        void loadData(GzUpBean gzUpBean);

        /**添加关注
         * @param s
         */
        void doGz(String s);
    }

    /**
     * loadGz answers through View.doGz, so the names differ between the two sides. Both methods
     * take url first, then a HashMap.
     */
    public interface Presenter extends IBasePresenter {


        /**获取列表数据
         * @param params
         * @param url
         */
        void loadData(String url, HashMap<String, Object> params);

        /**添加关注
         * @param hashMap
         * @param url
         */
        void loadGz(String url, HashMap<String, Object> hashMap);
    }

}
