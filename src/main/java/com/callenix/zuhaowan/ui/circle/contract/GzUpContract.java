/*
 * Declares one presenter, whose two void requests take a URL and a HashMap, and two views that
 * both receive a GzUpBean through showFollowUp. View2 uses the showLoading and hideLoading pair.
 * View instead has showLoading22 and hideLoading23 and no showLoading or hideLoading.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.GzUpBean;

import java.util.HashMap;

public interface GzUpContract {

    interface Presenter extends IBasePresenter {
        void upgradeFollow(String url, HashMap<String, Object> hashMap);

        void cancelFollowUp(String url, HashMap<String, Object> hashMap);
    }

    interface View2 extends IBaseView {
        void showLoading();

        void showFollowUp(GzUpBean gzUpBean);

        void showError(String msg);

        void hideLoading();

        void showToast(String msg);
    }

    interface View extends IBaseView {
        void showLoading22();

        void hideLoading23();

        void showFollowUp(GzUpBean gzUpBean);

        void showError(String msg);

        void showToast(String msg);
    }
}
