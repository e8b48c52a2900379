/*
 * Declares the install contract: the presenter adds an app with or without a progress display and
 * launches a package for a given user id. The view supplies an Activity and reports results
 * through installAppSuccess, installQQSuccess or installAppFail.
 */
package com.callenix.autologin.orderstatus.contract;

import android.app.Activity;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.vm.start.models.AppData;
import com.callenix.vm.start.models.AppInfoLite;

public interface InstallContract {

    interface View extends IBaseView {
        Activity getActivity();

        void installAppSuccess(AppData appData);

        void installQQSuccess(AppData appData);

        void installAppFail(String errorMsg);
    }

    interface Presenter extends IBasePresenter {

        void addApp(AppInfoLite appInfoLite);

        void addAppNoProgress(AppInfoLite appInfoLite);

        /**
         * The user id picks which user space the package is started in.
         */
        void launchApp(int userId, String packageName);
    }
}
