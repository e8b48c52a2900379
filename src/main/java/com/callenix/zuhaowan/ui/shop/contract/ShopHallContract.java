/*
 * Pairs the shop hall list view with its presenter. getData takes the parameter map before the
 * URL, and the reply reaches the view as one ShopHallBean or as a failure message.
 */
package com.callenix.zuhaowan.ui.shop.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ShopHallBean;

import java.util.HashMap;

public interface ShopHallContract {
    interface View extends IBaseView {
        void getDataResult(ShopHallBean data);
        void showLoadFailMsg(String msg);
        void showProgress();
        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> map, String url);
    }
}
