/*
 * Splits the game search screen into View callbacks and Presenter requests, each request taking a
 * parameter map and an api string. Two results arrive typed, as NewGameSearchBean and
 * GameSearchKeyBean, and the subscribe result arrives as a raw String.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameSearchKeyBean;
import com.callenix.zuhaowan.bean.NewGameSearchBean;

import java.util.HashMap;

public interface NewGameSearchContract {
    interface View extends IBaseView {
        /**
         * The View's loadData takes the NewGameSearchBean, while the Presenter's request methods
         * are named loadSData, loadKeyData and loadSubGame.
         */
        void loadData(NewGameSearchBean bean);
        void loadSearch(GameSearchKeyBean bean);
        void loadsubgame(String result);
        // 加载失败
        void loadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void loadSData(HashMap<String, Object> params, String api);
        void loadKeyData(HashMap<String, Object> params, String api);
        void loadSubGame(HashMap<String, Object> params, String api);
    }
}
