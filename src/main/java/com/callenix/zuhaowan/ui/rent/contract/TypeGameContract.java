/*
 * Pairs a typed game view with a presenter whose single load takes a URL and then a HashMap of
 * parameters. The view receives the result as a list of RentTypeGameBean, with start, finish and
 * text message hooks around it.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentTypeGameBean;

import java.util.HashMap;
import java.util.List;

public interface TypeGameContract {

    interface TypeGameView extends IBaseView {

        void onRequestStart();

        void showTypeGames(List<RentTypeGameBean> data);

        void showToast(String msg);


        void onRequestFinish();


    }

    interface TypeGamePresenter extends IBasePresenter {

        void loadTypeGames(String url, HashMap<String, Object> params);
    }

}
