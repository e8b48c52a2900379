/*
 * Declares the paired view and presenter interfaces for a list of sub-games. Presenter calls take
 * a request map and then a URL, for loading, adding or removing. The view gets loading and error
 * hooks, and each result arrives as a MySubGameBean.
 */
package com.callenix.zuhaowan.ui.newgame.a;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MySubGameBean;

import java.util.HashMap;

public interface MySubGameContract {
    interface MySubGameView extends IBaseView {
        void showLoading();

        void showSubGames(MySubGameBean bean);

        void showError(String error);

        void hideLoading();

        void showAddResult(MySubGameBean bean);

        void showRemoveResult(MySubGameBean bean);
    }

    interface MySubGamePresenter extends IBasePresenter {
        void loadSubGames(HashMap<String, Object> params, String url);

        void addSubGame(HashMap<String, Object> params, String url);

        void removeSubGame(HashMap<String, Object> params, String url);
    }
}
