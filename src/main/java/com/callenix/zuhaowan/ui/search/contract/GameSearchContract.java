package com.callenix.zuhaowan.ui.search.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameSearchAcountBean;
import com.callenix.zuhaowan.bean.GameSearchGameBean;
import com.callenix.zuhaowan.bean.MainSearchHotGameBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for the game search screen. The presenter gets the full endpoint url and its query
 * parameters and sends results back through the View callbacks below.
 */
public interface GameSearchContract {
    interface Presenter extends IBasePresenter {
        /**
         * 搜索游戏
         *
         * @param url     接口连接
         * @param maps    参数集合
         */

        void loadGameData(String url, Map<String, Object> maps);
        /**
         * 搜索账号
         *
         * @param url     接口连接
         * @param maps    参数集合
         */
        void loadAccountData(String url, Map<String, Object> maps);
        /**
         * 搜索账号加载更多
         *
         * @param url     接口连接
         * @param maps    参数集合
         */
        void loadAccountDataMore(String url, Map<String, Object> maps);
        /**
         * 加载热门游戏
         *
         * @param url     接口连接
         * @param maps    参数集合
         */
        void loadHotGame(String url, Map<String, Object> maps);
    }

    /**
     * Each get* callback runs only when the reply status is 1. Any other status, or a network
     * error, goes to showFail instead.
     */
    interface View extends IBaseView {
        void showProgress();
        void hideProgress();
        void showFail(String errMsg);
        void getGameData(List<GameSearchGameBean> gameData);
        void getAccountData(GameSearchAcountBean accountData);
        void getAccountDataMore(GameSearchAcountBean accountData);
        void getHotGame(List<MainSearchHotGameBean> hotGameData);

    }

    /**
     * The same four searches under the names GameSearchPresenterImpl uses; the account detail is
     * the next page of accounts.
     */
    interface GameSearchPresenter extends IBasePresenter {
        void loadGames(String url, Map<String, Object> maps);

        void loadAccounts(String url, Map<String, Object> maps);

        void loadAccountDetail(String url, Map<String, Object> maps);

        void loadHotGames(String url, Map<String, Object> maps);
    }

    /**
     * The view GameSearchPresenterImpl drives.
     */
    interface GameSearchView extends IBaseView {
        void showRequestLoading();

        void hideRequestLoading();

        void showErrorMessage(String errMsg);

        void showGames(List<GameSearchGameBean> gameData);

        void showAccount(GameSearchAcountBean accountData);

        void showAccountDetail(GameSearchAcountBean accountData);

        void showHotGames(List<MainSearchHotGameBean> hotGameData);
    }
}
