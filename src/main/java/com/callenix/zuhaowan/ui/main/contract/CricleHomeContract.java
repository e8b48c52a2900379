/*
 * Pairs a presenter that requests the circle home unread message count, from a parameter map and a
 * tag, with a view that receives it.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface CricleHomeContract {

    interface View extends IBaseView {
        void onUnReadMsgNum(String msgNum);
    }

    interface Presenter extends IBasePresenter {
        void loadUnReadMsgNum(HashMap<String, Object> params, String tag);
    }
}
