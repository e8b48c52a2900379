/*
 * Declares the view and presenter pair for an area list. The presenter takes a URL, query
 * parameters and a refresh flag. The view receives the list, loading start and end, or error text.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ActivityAreaBean;

import java.util.HashMap;
import java.util.List;

public interface AreaContract {
    interface AreaView extends IBaseView {
        /**
         * isRefresh is the flag the caller passed to loadAreas, returned unchanged so the view can
         * tell which kind of load produced the list.
         */
        void showAreas(List<ActivityAreaBean> list, boolean isRefresh);

        void showLoading();

        void hideLoading();

        void showError(String errorMsg);
    }

    interface AreaPresenter extends IBasePresenter {
        void loadAreas(String url,HashMap<String, Object> params, boolean isRefresh);
    }

}
