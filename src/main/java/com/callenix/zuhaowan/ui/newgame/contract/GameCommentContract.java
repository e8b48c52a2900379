/*
 * Splits the game comment screen into View callbacks and Presenter requests. Every request takes a
 * parameter map and an api string. Initial loads and further loads use separate methods that carry
 * the same NewGameCommentsBean type, while praise and delete results come back as raw Strings.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameCommentsBean;

import java.util.HashMap;

public interface GameCommentContract {
    interface View extends IBaseView {
        void loadCommentData(NewGameCommentsBean list);
        void loadCommentDataMore(NewGameCommentsBean list);
        void doPraiseSuccess(String result);
        void doDelSuccess(String result);
        void showProgress();
        void hideProgress();
        void loadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The first and more variants share one signature, so the caller decides through its
         * params which page is requested.
         */
        void loadCommentData(HashMap<String, Object> params, String api);
        void loadCommentDataMore(HashMap<String, Object> params, String api);
        void loadPraise(HashMap<String, Object> params, String api);
        void loadDel(HashMap<String, Object> params, String api);
    }
}
