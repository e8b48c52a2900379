/*
 * Declares a Presenter that loads game, zone, service, free-game and filter data, and a View that
 * takes each result as a list or a bean. The View also has progress toggles and a failure-message
 * callback.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameZoneBean;

import java.util.HashMap;
import java.util.List;

public interface FreeScreenContract {
    interface Presenter extends IBasePresenter {
        /**
         * This is the only loader here that takes no parameter map.
         */
        void loadGameAll(String url);

        void loadZoneGame(HashMap<String, Object> map, String url);

        void loadServiceGame(HashMap<String, Object> map, String url);

        void loadFreeGameAll(HashMap<String, Object> map, String url);

        /**
         * Shares its name with the View's loadFilterArr callback, which takes a FilterArrBean
         * instead of a map and a URL.
         */
        void loadFilterArr(HashMap<String, Object> map,String url);

    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void loadAllGame(List<AllGameBean> allGameBeanList);

        void loadZone(List<GameZoneBean> gameZoneBeanList);

        void loadService(List<GameServiceBean> gameServiceBeanList);

        void loadAllFreeGame(FreeGameBean freeGameBean);

        /**
         * The parameter is a FilterArrBean even though it is named freeGameBean.
         */
        void loadFilterArr(FilterArrBean freeGameBean);

        void showLoadFailMsg(String errorMsg);
    }
}
