/*
 * Declares the view and presenter interfaces for game search. Presenter calls take a parameter map
 * and then a URL, for searches, hot keys and history. The view has loading, error and message
 * hooks. Search keys arrive as a GameSearchKeyBean and results as a NewGameSearchBean.
 */
package com.callenix.zuhaowan.ui.newgame.a;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameSearchKeyBean;
import com.callenix.zuhaowan.bean.NewGameSearchBean;

import java.util.HashMap;

public interface NewGameSearchContract {
    interface SearchView extends IBaseView {
        void showLoading();

        void showSearchKeys(GameSearchKeyBean bean);

        void showSearchResult(NewGameSearchBean bean);

        void showError(String error);

        void hideLoading();

        void showMessage(String message);
    }

    interface SearchPresenter extends IBasePresenter {
        void searchGames(HashMap<String, Object> params, String url);

        void loadHotKeys(HashMap<String, Object> params, String url);

        void loadSearchHistory(HashMap<String, Object> params, String url);
    }
}
