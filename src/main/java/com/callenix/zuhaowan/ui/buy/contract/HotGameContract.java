/*
 * Declares two view and presenter pairs for fetching a list of RentHotGameBean. Each presenter
 * takes a URL before its parameter map. Each view gets the list, a failure message, and start and
 * end signals.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentHotGameBean;

import java.util.HashMap;
import java.util.List;

public interface HotGameContract {
    interface View extends IBaseView {
        void onRequestStart();

        /**
         * Receives the whole list in one call; no paging callback is declared.
         */
        void onMsgList(List<RentHotGameBean> dataList);

        void onError(String msg);

        void onRequestEnd();
    }

    interface Presenter extends IBasePresenter {

        void requestData(String url, HashMap<String, Object> params);
    }

    interface Presenter2 extends IBasePresenter {

        void loadHotGames(String url, HashMap<String, Object> params);
    }

    interface View2 extends IBaseView {

        void onLoadFailed(String msg);

        void onHotGamesLoaded(List<RentHotGameBean> list);

        void onRequestEnd();

        void onRequestStart();
    }
}
