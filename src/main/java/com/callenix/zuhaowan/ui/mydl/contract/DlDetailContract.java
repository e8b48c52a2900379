/*
 * Declares eight presenter requests, each taking a parameter map then a url, and a view with one
 * result method per request. The view also has showLoadFailMsg for failures and progress hooks.
 * The image and message requests return lists, and the two detail requests return
 * DlOrderDetailBean or DlTsDetailBean. The other four return a plain String.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DlMsgBean;
import com.callenix.zuhaowan.bean.DlOrderDetailBean;
import com.callenix.zuhaowan.bean.DlOrderImgBean;
import com.callenix.zuhaowan.bean.DlTsDetailBean;

import java.util.HashMap;
import java.util.List;

public interface DlDetailContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadImgData(List<DlOrderImgBean> result);

        void loadMsgData(List<DlMsgBean> result);

        void loadBalan(String result);

        void loadPj(String result);

        void loadCacleOd(String result);

        void loadDetail(DlOrderDetailBean result);

        void loadTs(String result);

        void showLoadFailMsg(String msg);

        void loadTsDetail(DlTsDetailBean result);
    }

    interface Presenter extends IBasePresenter {

        void doImgData(HashMap<String, Object> map, String url);

        void doMsgData(HashMap<String, Object> map, String url);

        void doBalan(HashMap<String, Object> map, String url);

        void doPJ(HashMap<String, Object> map, String url);

        void doCacle(HashMap<String, Object> map, String url);

        /**
         * Spelled dodetail, all in lower case, so implementations must use that exact name.
         */
        void dodetail(HashMap<String, Object> map, String url);

        void doTS(HashMap<String, Object> map, String url);

        void doTsDetail(HashMap<String, Object> map, String url);
    }
}
