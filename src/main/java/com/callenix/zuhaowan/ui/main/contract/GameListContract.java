/*
 * Declares the view and presenter pair for game lists; the presenter declares five fetch methods,
 * and the view gets start, end and error callbacks plus one callback per list kind.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.HotGameBean;
import com.callenix.zuhaowan.bean.RentListBean;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 页面接口
 */

public interface GameListContract {
    interface View extends IBaseView {
        void onStart();

        void onEnd();

        void onError(String message);

        void onRentGames(List<RentListBean> data);

        void onMoreRentGames(List<RentListBean> data);

        void onAllGames(List<AllGameBean> data);

        void onHotGames(List<HotGameBean> data);

        /**
         * This callback shares the RentListBean element type with onRentGames and onMoreRentGames,
         * so the three differ only by name.
         */
        void onRentPage(List<RentListBean> data);
    }

    interface Presenter extends IBasePresenter {
        void fetchGames(HashMap<String, Object> params, String url);

        /**
         * Takes a URL alone, with no parameter map.
         */
        void fetchGameByName(String url);

        void fetchHotGames(HashMap<String, Object> params, String url);

        /**
         * Takes only an id string, with neither a parameter map nor a URL.
         */
        void fetchGameDetail(String id);

        void fetchRentGames(HashMap<String, Object> params, String url);
    }
}
