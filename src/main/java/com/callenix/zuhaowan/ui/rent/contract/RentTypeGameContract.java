/*
 * View and presenter pair for a game-type list. loadTypeGame takes an id and a map, and the view
 * receives the DataRentTypeGamesBean or a loginFail message.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DataRentTypeGamesBean;

import java.util.HashMap;

public interface RentTypeGameContract {
    interface View extends IBaseView {
        void loadTypeGameData(DataRentTypeGamesBean mBean);

        void cacleProcess();

        void showProcess();

        void loginFail(String msg);
    }

    interface Presenter extends IBasePresenter {
        void loadTypeGame(String id, HashMap<String, Object> mMap);
    }
}
