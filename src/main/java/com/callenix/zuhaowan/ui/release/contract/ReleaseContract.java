/*
 * Defines the MVP pair for the release page, where the game list, hot games and saved templates
 * are loaded and templates can be deleted. Each Presenter request takes an endpoint url and a
 * parameter map and returns nothing. The View's list and message callbacks are therefore the only
 * way results reach the screen.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.ReleaseModelBean;

import java.util.List;
import java.util.Map;

public interface ReleaseContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadData(List<GameBean> data);

        void loadHotData(List<GameBean> data);

        void loadTemplateList(List<ReleaseModelBean> data);

        /**
         * Deleting a template reports back a message string and the id of the deleted template,
         * not an updated template list.
         */
        void loadDelTemplate(String msg, String id);
    }

    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> params);

        void loadHotData(String url, Map<String, Object> params);

        void loadTemplateList(String url, Map<String, Object> params);

        void loadDelTemplate(String url, Map<String, Object> params);
    }
}
