/*
 * Declares the view and presenter interfaces for a game detail screen. The presenter loads the
 * detail and gift data, adds or cancels a favorite, and reports a game, each taking a parameter
 * map and then a URL. The view receives the detail as a NewGameDetailBean.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameDetailBean;

import java.util.HashMap;

public interface NewGameDetailContract {
    interface DetailView extends IBaseView {
        void showLoading();

        void showDetail(NewGameDetailBean bean);

        void showError(String error);

        void hideLoading();

        void showMessage(String message);

        /**
         * The favorite, gift and report results reach the view only as message strings, while
         * showDetail is the only view method here that takes a bean.
         */
        void showFavorite(String message);

        void showGift(String message);

        void showReport(String message);
    }

    interface DetailPresenter extends IBasePresenter {
        void loadDetail(HashMap<String, Object> params, String url);

        void loadGift(HashMap<String, Object> params, String url);

        void addFavorite(HashMap<String, Object> params, String url);

        void cancelFavorite(HashMap<String, Object> params, String url);

        void reportGame(HashMap<String, Object> params, String url);
    }
}
