/*
 * Pairs a special view with a presenter that has four loads, each taking the parameter map before
 * the URL. The view's showSpecial and showMoreSpecial both receive a SpecialBean. Services arrive
 * as a list of GameServiceBean and filters as a single SpecialFilterBean.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.SpecialBean;
import com.callenix.zuhaowan.bean.SpecialFilterBean;

import java.util.HashMap;
import java.util.List;

public interface SpecialContract {

    interface SpecialView extends IBaseView {

        void onRequestStart();

        void showSpecial(SpecialBean specialBean);

        void showToast(String msg);


        void onRequestFinish();

        void showMoreSpecial(SpecialBean specialBean);

        void showServices(List<GameServiceBean> serverBeans);

        void showSpecialFilter(SpecialFilterBean filterBeans);
    }

    interface SpecialPresenter extends IBasePresenter {

        void loadSpecial(HashMap<String, Object> params, String url);

        void loadSpecialList(HashMap<String, Object> params, String url);

        void loadSpecialFilter(HashMap<String, Object> params, String url);

        void loadSpecialServices(HashMap<String, Object> params, String url);
    }

}
