/*
 * Pairs a hot game view with a presenter whose single load takes a URL and then parameters. The
 * parameters are typed as Map rather than HashMap, so any Map implementation is accepted here.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentHotGameListsBean;

import java.util.Map;

public interface HotGameContract {

    interface HotGameView extends IBaseView {

        void onRequestStart();

        void showHotGames(RentHotGameListsBean data);

        void showToast(String msg);


        void onRequestFinish();


    }

    interface HotGamePresenter extends IBasePresenter {

        void loadHotGames(String url, Map<String, Object> params);
    }

}
