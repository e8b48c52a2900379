/*
 * Declares the view and presenter pair for listing and buying VIP plans, each from parameters and
 * a URL, with the view told of the list, an empty result, a completed purchase or an error.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MineVipBean;

import java.util.HashMap;
import java.util.List;

public interface VipContract {
    interface View extends IBaseView {
        void showVipList(List<MineVipBean> list);

        /**
         * Gives an empty result its own view callback, apart from showVipList.
         */
        void showVipEmpty();

        void showVipBought();

        void showVipError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadVipList(HashMap<String,Object> params, String url);
        void buyVip(HashMap<String,Object> params, String url);
    }
}
