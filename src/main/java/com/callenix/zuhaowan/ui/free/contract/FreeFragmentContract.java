/*
 * Declares two Presenter requests, each taking a parameter map and then a URL. The View answers
 * them with one render method for FreeInviteBean data and one for FreeGameBean data, alongside
 * progress toggles.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.FreeInviteBean;

import java.util.HashMap;

public interface FreeFragmentContract {
    interface Presenter extends IBasePresenter {
        void loadTopData(HashMap<String, Object> map, String url);

        void loadGameAccount(HashMap<String,Object> map,String url);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void renderTopArea(FreeInviteBean freeInviteBean);
        void renderGameAccount(FreeGameBean freeGameBean);
    }
}
