/*
 * Declares a view and presenter pair for one Vavation screen. The presenter fetches a detail by
 * URL and submits a parameter map to a URL. The view has two separate show and hide loading pairs,
 * an error callback, and display methods for a VavationBean and a VavaLinkBean.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.VavaLinkBean;
import com.callenix.zuhaowan.bean.VavationBean;

import java.util.HashMap;

public interface VavationContract {
    interface VavationView extends IBaseView {
        void showVavationLoading();

        void hideVavationLoading();

        void showLoading5();

        void showError(String errorMsg);

        void hideLoading5();

        void showLink(VavaLinkBean vReBean);

        void showVavation(VavationBean bean);
    }

    interface VavationPresenter extends IBasePresenter {
        void loadVavationDetail(String url);

        void submitVavation(HashMap<String, Object> params,String url);
    }

}
