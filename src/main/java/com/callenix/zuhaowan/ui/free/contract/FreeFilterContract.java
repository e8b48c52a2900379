/*
 * Pairs a filter view with its presenter: the view receives a FilterArrBean, one FreeGameBean,
 * zone, service and full game lists, error text and progress toggles. The presenter has matching
 * load calls. Both interfaces extend the library's base interfaces, so implementers also owe
 * whatever those declare.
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

public interface FreeFilterContract {

    interface FreeFilterView extends IBaseView {


        void showFilters(FilterArrBean filterArrBean);

        void showGame(FreeGameBean freeGameBean);

        void showError(String errorMsg);

        void showProgress();

        void hideProgress();

        void showZones(List<GameZoneBean> gameZoneBeans);

        void showServices(List<GameServiceBean> gameServiceBeans);

        void showAllGames(List<AllGameBean> allGameBeans);
    }

    interface FreeFilterPresenter extends IBasePresenter {
        /**
         * Each load takes its query as a String-keyed map and the endpoint as a separate string;
         * loadAllGamesByName takes only the URL.
         */
        void loadScreening(HashMap<String, Object> map, String url);

        void loadAllGamesByName(String url);

        void loadZones(HashMap<String, Object> map, String url);

        void loadServices(HashMap<String, Object> map, String url);

        void loadAllGames(HashMap<String, Object> map, String url);
    }

}
