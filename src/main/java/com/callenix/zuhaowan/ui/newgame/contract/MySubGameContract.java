/*
 * Splits the subscribed-game list into View callbacks and Presenter requests. Initial, refresh and
 * more loads each have their own request and their own View callback, and all three carry a
 * MySubGameBean. Requests take a parameter map followed by an api string.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MySubGameBean;

import java.util.HashMap;

public interface MySubGameContract {
    interface View extends IBaseView {
        void loadgameData(MySubGameBean bean);
        void loadgameRefresh(MySubGameBean bean);
        void loadgameMore(MySubGameBean bean);
        // 加载失败
        void loadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void loadgame(HashMap<String, Object> params, String api);
        /**
         * The method name is spelled "Resresh" here while the View side uses "loadgameRefresh", so
         * searches for one name will not find the other.
         */
        void loadgameResresh( HashMap<String, Object> params,String api);
        void loadgameMore( HashMap<String, Object> params ,String api);
    }
}
