/*
 * View and presenter pair for the hot-game list. loadHotGame takes an id and a Map, the result
 * arrives in loadHotGameData, and loginFail reports a message.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentHotGameListsBean;

import java.util.Map;

public interface RentHotGameContract {
    interface View extends IBaseView {
        void loadHotGameData(RentHotGameListsBean mBean);

        void cacleProcess();

        void showProcess();

        void loginFail(String msg);
    }

    interface Presenter extends IBasePresenter {
        void loadHotGame(String id, Map<String, Object> mMap);
    }
}
