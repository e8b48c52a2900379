/*
 * Defines the presenter and view pair for a screen that lists game zones and game servers. The
 * presenter receives request parameters and an endpoint URL for each list, and the view gets
 * progress, failure and list callbacks.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameServerBean;
import com.callenix.zuhaowan.bean.GameZoneBean;

import java.util.HashMap;
import java.util.List;

public interface ScreenContract {
    interface Presenter extends IBasePresenter {
        /**
         * Zones and servers use separate URL arguments, and their results come back through
         * loadZone and loadService on the view.
         */
        void loadZoneGame(HashMap<String, Object> params , String zone_url);

        void loadServiceGame(HashMap<String, Object> params , String sever_url);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadZone(List<GameZoneBean> gamezonebean);

        void loadService(List<GameServerBean> gameServerBean);
    }
}
