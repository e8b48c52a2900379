/*
 * Splits the games-for-a-tag list into View callbacks and Presenter requests. Initial, refresh and
 * more loads each carry a TagsForGameBean through their own callback, and the subscribe result
 * arrives as a raw String. Each request takes a parameter map followed by an api string.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TagsForGameBean;

import java.util.HashMap;

public interface TagsForGameContract {
    interface View extends IBaseView {
        void loadgameData(TagsForGameBean list);
        void loadgameRefresh(TagsForGameBean list);
        void loadgameMore(TagsForGameBean list);
        void loadSubSuccess(String result);
        // 加载失败
        void loadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void loadgame(HashMap<String, Object> params, String api);
        /**
         * Spelled "Resresh" here, while the matching View callback is loadgameRefresh.
         */
        void loadgameResresh( HashMap<String, Object> params,String api);
        void loadgameMore( HashMap<String, Object> params ,String api);
        void loadSub( HashMap<String, Object> params ,String api);
    }
}
