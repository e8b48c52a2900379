/*
 * A single request pair. The presenter's doRentSmsLoad takes a key and parameter map, and the
 * view's method of the same name gets the string result. Failures go to showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

/**
 * 提醒信息设置
 */
public interface ReminderMsgContract {

    interface View extends IBaseView {

        void showLoadFailMsg(String msg);

        void doRentSmsLoad(String msg);
    }

    interface Presenter extends IBasePresenter {

        void doRentSmsLoad(String key, Map<String, Object> params);
    }
}
