/*
 * Declares the MVP pair for the hot-game list. The presenter requests the list from a caller-given
 * URL with a parameter map. The view receives the list plus showProcess, cacleProcess and
 * loginFail callbacks.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentHotGameBean;

import java.util.HashMap;
import java.util.List;

//热门游戏contract
public interface BuyHotGameContract {
    interface View extends IBaseView {
        void showProcess();
        void cacleProcess();
        void loginFail(String mes);
        void loadHotGameData(List<RentHotGameBean> hotGameBeanList);
    }
    interface Presenter extends IBasePresenter {
        void loadHotGame(String url, HashMap<String, Object> map);
    }
}
