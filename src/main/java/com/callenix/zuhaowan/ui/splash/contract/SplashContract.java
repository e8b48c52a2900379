/*
 * Declares the splash screen's two roles: a presenter that loads a switch setting, and a view that
 * receives an integer result or a failure flag.
 */
package com.callenix.zuhaowan.ui.splash.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface SplashContract {
    interface SwitchPresenter extends IBasePresenter {
        void loadNewGameSwitch(String url, Map<String, Object> params);
    }

    interface SwitchView extends IBaseView {
        void onSwitchResult(int result);
        void onSwitchFailed(boolean error);
    }
}
