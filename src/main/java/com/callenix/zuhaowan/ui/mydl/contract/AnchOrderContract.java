/*
 * Declares the view and presenter pair for a screen that loads several Dw lists and a price. Two
 * presenter requests take a parameter map and a url, and three take only a game id. The view has
 * one loader per result type, loadFail for messages, and progress hooks.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;

import java.util.HashMap;
import java.util.List;

public interface AnchOrderContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadDw(List<DLWzDwBean> result);

        void loadPrice(DlPriceBean result);

        void loadFail(String msg);

        void loadGlobDw(List<DLDwBean> result);

        void loadLolDw(List<DlLolDwBean> result);

        void loadDwTar(List<DLWzDwBean> result);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Here the map comes first and the url second, the reverse of the order
         * AnchDetailContract's doDetail uses.
         */
        void doGlobDw(HashMap<String, Object> map, String url);

        void doPrice(HashMap<String, Object> map, String url);

        void doGameLolDw(String game_id);

        void doGameWzDw(String game_id);

        void doGameWzDwTar(String game_id);
    }
}
