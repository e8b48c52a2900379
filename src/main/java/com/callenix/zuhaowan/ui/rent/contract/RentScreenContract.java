/*
 * View and presenter pair for game filtering. loadGame pairs with loadGameSuccess, loadFilterArr
 * with the view's method of the same name, and loadServiceGame with loadService. Failures and
 * progress share showLoadFailMsg and showProgress/hideProgress.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameSxBean;

import java.util.HashMap;
import java.util.List;

public interface RentScreenContract {
    interface View extends IBaseView {
        void loadGameSuccess(List<GameSxBean> mList);

        void loadFilterArr(FilterArrBean mBean);

        void loadService(List<GameServiceBean> mList);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void loadGame(HashMap<String, Object> mMap, String url);

        void loadFilterArr(HashMap<String, Object> mMap, String url);

        void loadServiceGame(HashMap<String, Object> mMap, String url);
    }
}
