/*
 * Callbacks for the version check; UpdateAppPresenter calls only the failure message and the
 * AppVersionBean result, not the progress methods.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.AppVersionBean;

public interface UpdateAppView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doAppVersionResult(AppVersionBean appVersionBean);
}
