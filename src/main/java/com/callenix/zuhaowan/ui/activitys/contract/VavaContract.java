/*
 * Declares two independent view and presenter pairs. View and Presenter load VavationBean data
 * from a URL alone and a VavaLinkBean from a URL and map. VavaView and VavaPresenter cover record,
 * detail and submit requests whose results all arrive as MyVavaReBean, with one shared error
 * callback.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.VavaLinkBean;
import com.callenix.zuhaowan.bean.VavationBean;

import com.callenix.zuhaowan.bean.MyVavaReBean;

import java.util.HashMap;

public interface VavaContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadVavaData(VavationBean data);

        void loadLink(VavaLinkBean bean);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes only a URL and sends no parameter map, matching VavaModel.loadVavaData.
         */
        void doData(String url);

        void doLinkData(HashMap<String, Object> map,String url);
    }

    interface VavaView extends IBaseView {
        void showVavaLoading();

        void hideVavaLoading();

        void showRecord(MyVavaReBean bean);

        void showDetail(MyVavaReBean bean);

        void showResult(MyVavaReBean bean);

        void showError(String msg);
    }

    interface VavaPresenter extends IBasePresenter {
        void loadRecords(HashMap<String, Object> params, String url);

        void loadDetail(HashMap<String, Object> params, String url);

        void submitRequest(HashMap<String, Object> params, String url);
    }
}
