/*
 * Pairs a view that shows progress, errors and a list of ActivityAreaBean items with a presenter
 * that starts the load from a URL and a parameter map.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ActivityAreaBean;

import java.util.HashMap;
import java.util.List;

public interface ActivityAreaContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadAreaData(List<ActivityAreaBean> datas,boolean isReFresh);

    }

    interface Presenter extends IBasePresenter {

        /**
         * ActivityAreaPresenter hands isReFresh back unchanged to View.loadAreaData.
         */
        void doData(String url, HashMap<String, Object> map,boolean isReFresh);

    }



}
