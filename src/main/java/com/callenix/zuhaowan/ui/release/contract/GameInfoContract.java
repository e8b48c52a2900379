/*
 * Declares a one-request contract: the Presenter loads a game's details by url and parameters, and
 * the View receives a GameInfo or an error message and has showLoading and hideLoading for
 * progress.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameInfo;

import java.util.Map;

public interface GameInfoContract {

    interface Presenter extends IBasePresenter
    {
        void loadGameInfo(String url, Map<String,Object> params);
    }

    interface View extends IBaseView
    {
        void showLoading();
        void showGameInfo(GameInfo infoData);
        void showError(String msg);
        void hideLoading();
    }

}
