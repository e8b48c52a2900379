/*
 * Pairs a shop rental filter screen with its presenter. Its three loads, for filter options, game
 * services and terms, each take parameters and then a URL, and each answers through its own View
 * method, with showLoadFailMsg for errors. Unlike the other shop contracts, this View declares no
 * progress methods.
 */
package com.callenix.zuhaowan.ui.shop.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.ShopFilterArrBean;

import java.util.HashMap;
import java.util.List;

public interface ShopRentScreenContract {
    interface View extends IBaseView {
        void loadFilterArrResult(FilterArrBean result);
        void loadServiceResult(List<GameServiceBean> result);
        void loadTermResult(ShopFilterArrBean result);
        void showLoadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {
        void loadFilterArr(HashMap<String, Object> params, String url);
        void loadService(HashMap<String, Object> params, String url);
        void loadTerm(HashMap<String, Object> params, String url);
    }
}
