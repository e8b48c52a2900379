package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameDetailBean;

import java.util.HashMap;

/**
 * Splits the game detail screen into View callbacks and Presenter requests. The Presenter has five
 * methods, each taking a parameter map and an api string. Only the game data reaches the view as a
 * typed NewGameDetailBean; collect, sub, praise and delete results arrive as raw Strings,
 * alongside progress toggles and a failure message.
 */
public interface GameDetailContract {
    interface View extends IBaseView {
        void loadGameData(NewGameDetailBean groups);
        void doCollect(String result);
        void doSubSuccess(String result);
        void doPraiseSuccess(String result);
        void doDelSuccess(String result);
        void showProgress();
        void hideProgress();
        void loadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {
        void loadNGameData(HashMap<String, Object> params, String api);
        void loadCollect(HashMap<String, Object> params, String api);
        void loadSub(HashMap<String, Object> params, String api);
        void loadPraise(HashMap<String, Object> params, String api);
        void loadDel(HashMap<String, Object> params, String api);
    }
}
