/*
 * Declares two view and presenter pairs for a screen of collected games. Presenter mirrors the
 * circle contract with first-load, refresh, load-more and delete calls. Presenter2 offers list,
 * add, remove and clear calls, each taking a HashMap plus a String tag.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CollectGameBean;

import java.util.HashMap;

public interface CollectGameContract {

    interface View extends IBaseView {

        void loadCollectData(CollectGameBean data);

        void loadCollectRefresh(CollectGameBean data);

        void loadCollectMore(CollectGameBean data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * The removal answer is text, not an updated CollectGameBean.
         */
        void loadDelCollect(String data);

    }

    interface Presenter extends IBasePresenter {

        void loadCollectData(HashMap<String, Object> params, String loadMore);

        void loadCollectDataRefresh(HashMap<String, Object> params, String loadMore);

        void loadCollectDataMore(HashMap<String, Object> params, String loadMore);

        void loadDelCollect(HashMap<String, Object> params, String loadMore);

    }

    /**
     * Presenter2 has no refresh or load-more variant; one list call covers its loading.
     */
    interface Presenter2 extends IBasePresenter {

        void loadGameList(HashMap<String, Object> params, String tag);

        void removeGame(HashMap<String, Object> params, String tag);

        void addGame(HashMap<String, Object> params, String tag);

        void clearGames(HashMap<String, Object> params, String tag);
    }

    interface View2 extends IBaseView {

        void onStartLoading();

        /**
         * onEmpty takes no argument, so an empty result is signalled apart from showGame.
         */
        void onEmpty();

        void showGame(CollectGameBean collectGameBean);

        void showGameToast(String msg);

        void showGameDetail(CollectGameBean collectGameBean);

        void showGameUpdated(CollectGameBean collectGameBean);

        /**
         * The one View2 callback named for errors; View uses showLoadFailMsg instead.
         */
        void showGameError(String msg);
    }
}
