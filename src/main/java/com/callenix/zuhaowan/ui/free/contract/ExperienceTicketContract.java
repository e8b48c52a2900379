/*
 * Pairs a Presenter that takes a URL and a parameter map with a View that gets progress toggles, a
 * failure message and a list of ticket items along with a boolean flag.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ExperienceTicketBean;

import java.util.HashMap;
import java.util.List;

public interface ExperienceTicketContract {
    interface Presenter extends IBasePresenter {
        /**
         * The URL comes before the map here, unlike several sibling contracts.
         */
        void loadData(String url, HashMap<String, Object> map);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void setTicketData(List<ExperienceTicketBean.ListBean> list, boolean isRefresh);
    }
}
