/*
 * Declares two view and presenter pairs for loading a list of RentTypeGameBean. Each presenter
 * takes a URL before a parameter map. Each view receives the list, a failure message, and start
 * and end signals.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentTypeGameBean;

import java.util.HashMap;
import java.util.List;

public interface RentTypeGameContract {
    interface View extends IBaseView {
        void onRequestStart();

        /**
         * Receives the whole list at once; no further-page callback is declared.
         */
        void onMsgList(List<RentTypeGameBean> dataList);

        void onError(String msg);

        void onRequestEnd();

    }

    interface Presenter extends IBasePresenter {
        void requestData(String url, HashMap<String, Object> params);
    }

    interface Presenter2 extends IBasePresenter {

        void loadTypeGames(String url, HashMap<String, Object> params);
    }

    interface View2 extends IBaseView {

        void onRequestStart();

        void onRequestEnd();

        void onTypeGamesLoaded(List<RentTypeGameBean> list);

        void onLoadFailed(String msg);
    }
}
