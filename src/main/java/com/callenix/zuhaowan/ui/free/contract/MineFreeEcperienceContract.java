/*
 * Pairs a Presenter with two requests, each taking a parameter map and then a URL, with a View
 * that shows progress and failure messages. The View receives a MineFreeBean result and a
 * ticket-success message.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MineFreeBean;

import java.util.HashMap;

public interface MineFreeEcperienceContract {
    interface Presenter extends IBasePresenter {
        void loadData(HashMap<String, Object> map, String url);

        void getTicket(HashMap<String, Object> map, String url);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String message);

        void loadMineFreeData(MineFreeBean myFreeBean);

        void getTicketSuccess(String message);
    }
}
