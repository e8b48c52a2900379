/*
 * Pairs a view that shows one FreeGameBean, an error message and progress state with a presenter
 * whose single load takes a parameter map and a URL.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FreeGameBean;

import java.util.HashMap;

public interface FreeGameContract {

    interface FreeGameView extends IBaseView {

        void showGame(FreeGameBean freeGameBean);

        void showError(String errorMsg);

        void showProgress();

        void hideProgress();
    }

    interface FreeGamePresenter extends IBasePresenter {
        void loadGames(HashMap<String, Object> map, String url);
    }

}
