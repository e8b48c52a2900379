/*
 * A minimal pair for one toggle request. doChangeSwitch sends a key and parameter map, and the
 * view gets progress show and hide calls plus a string result or failure message.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface SwitchContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void doChangeSwitchResult(String msg);

        void showLoadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {
        void doChangeSwitch(String key, Map<String, Object> params);

    }
}
