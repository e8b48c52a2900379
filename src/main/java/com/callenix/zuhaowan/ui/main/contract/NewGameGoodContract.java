/*
 * Declares the new-game good screen's view and presenter: data loads, more loads and a subscribe
 * request, each from a parameter map and a tag.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameGoodBean;

import java.util.HashMap;

public interface NewGameGoodContract {

    interface View extends IBaseView {
        /**
         * The isMore flag, not a separate callback, tells a more result apart here.
         */
        void loadNGameData(boolean isMore, NewGameGoodBean data);

        void showProgress();

        void hideProgress();

        void loadFailMsg(String msg);

        void loadNGameSub(String msg);
    }

    interface Presenter extends IBasePresenter {

        void loadNGameData(HashMap<String, Object> params, String tag);

        //订阅游戏
        void loadNGameSub(HashMap<String, Object> params, String tag);

        void loadNGameDataMore(HashMap<String, Object> params, String tag);
    }
}
