/*
 * Declares the MVP pair for the by-type game list. The presenter requests the list from a
 * caller-given URL with a parameter map. The view receives the list plus showProcess, cacleProcess
 * and loginFail callbacks.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentTypeGameBean;

import java.util.HashMap;
import java.util.List;

//游戏类型contract
public interface BuyTypeGameContract {
    interface View extends IBaseView {
        void showProcess();
        void cacleProcess();
        void loginFail(String mes);
        void loadTypeGameData(List<RentTypeGameBean> typeGameBeanList);
    }
    interface Presenter extends IBasePresenter {
        void loadTypeGame(String url, HashMap<String, Object> map);
    }
}
