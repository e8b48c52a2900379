/*
 * Declares the new-game screen's view and presenter, each request taking a parameter map and a
 * tag, with an index load plus list, refresh and more loads.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameIndexBean;
import com.callenix.zuhaowan.bean.NewGameListBean;

import java.util.HashMap;

public interface NewGameContract {

    interface View extends IBaseView {
        void loadNGameData(NewGameIndexBean data);


        void loadNGameDataRList(NewGameListBean data);


        /**
         * Refresh and more results share NewGameListBean, so the view tells them apart only by
         * which callback is called.
         */
        void loadNGameDataRefresh(NewGameListBean data);


        void loadNGameDataMore(NewGameListBean data);

        void showProgress();

        void hideProgress();

        void loadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {
        void loadNGameData(HashMap<String, Object> params, String tag);

        void loadNGameDataList(HashMap<String, Object> params, String tag);


        void loadNGameDataRefresh(HashMap<String, Object> params, String tag);

        void loadNGameDataMore(HashMap<String, Object> params, String tag);
    }
}
