/*
 * Declares the view and presenter interfaces for a game list. Its single presenter call takes a
 * parameter map and a URL. Unlike the other view interfaces, this view has no method that takes a
 * result bean.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface NewGameListContract {
    interface ListView extends IBaseView {
        void showLoading();

        void showError(String error);

        void hideLoading();

        void showMessage(String message);
    }

    interface ListPresenter extends IBasePresenter {
        void loadList(HashMap<String, Object> params, String url);
    }
}
