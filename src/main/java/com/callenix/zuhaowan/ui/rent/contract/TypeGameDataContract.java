/*
 * Pairs a view with a presenter that has one load, which takes a URL and then parameters. Unlike
 * TypeGameContract, the view receives a single DataRentTypeGamesBean rather than a list, along
 * with start, finish and text message hooks.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DataRentTypeGamesBean;

import java.util.HashMap;

public interface TypeGameDataContract {

    interface TypeGameDataView extends IBaseView {

        void onRequestStart();

        void showTypeGameData(DataRentTypeGamesBean typeGamesBean);

        void showToast(String msg);


        void onRequestFinish();


    }

    interface TypeGameDataPresenter extends IBasePresenter {

        void loadTypeGameData(String url, HashMap<String, Object> params);
    }

}
