/*
 * Declares the contracts for choosing a game: a Presenter that loads games, zones, release
 * templates and a game list by url and parameters, and a View that receives them. GameView uses
 * default methods to map a second set of callback names, such as showProgress and loadData, onto
 * its own abstract show methods.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.ReleaseModelBean;

import java.util.List;
import java.util.Map;

public interface GameContract {

    interface Presenter extends IBasePresenter
    {
        void loadGames(String url, Map<String,Object> params);
        void loadGameZones(String url, Map<String,Object> params);
        void loadModels(String url, Map<String,Object> params);
        void loadGameList(String url, Map<String,Object> params);
    }

    interface View extends IBaseView
    {
        void showLoading();
        void showError(String msg);
        void showGames(List<GameBean> gameBeanList);
        void hideLoading();
        void showMessage(String message);
        void showSearchGames(List<GameBean> gameBeanList);
        void showReleaseModels(List<ReleaseModelBean> models);
    }

    /**
     * View of the buy-account home's game picker (buyno.fragment.HomeFragment). It is served by
     * ReleasePresenter: game list to showGames, hot games to showSearchGames.
     */
    interface GameView extends ReleaseContract.View
    {
        /**
         * Each default forwards to one abstract method below, so an implementer only writes those;
         * overriding a default cuts the forwarding for that call.
         */
        default void showProgress() { showGameLoading(); }
        default void hideProgress() { hideGameLoading(); }
        default void showLoadFailMsg(String msg) { showError(msg); }
        default void loadData(List<GameBean> data) { showGames(data); }
        default void loadHotData(List<GameBean> data) { showSearchGames(data); }
        default void loadTemplateList(List<ReleaseModelBean> data) { showReleaseModels(data); }
        /**
         * The id argument is dropped, and only the message reaches showMessage.
         */
        default void loadDelTemplate(String msg, String id) { showMessage(msg); }
        /**
         * showProgress and hideProgress land here, on the game-specific loading pair.
         */
        void showGameLoading();
        void hideGameLoading();
        void showGames(List<GameBean> gameBeanList);
        void showSearchGames(List<GameBean> gameBeanList);
        void showReleaseModels(List<ReleaseModelBean> models);
        void showError(String msg);
        void showMessage(String message);
    }

}
