/*
 * Pairs a shop detail view with its presenter. Each of the four presenter requests takes an
 * endpoint URL and then a parameter map. Its reply reaches the view through the matching result
 * method, or through showLoadFailMsg on failure, with progress show and hide calls around it.
 */
package com.callenix.zuhaowan.ui.shop.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ShopDataBean;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;

import java.util.HashMap;

public interface ShopDetailContract {
    interface View extends IBaseView {
        void getDataResult(ShopDataBean data);
        void collectResult();
        void getShopHbListResult(ShopDetailRedPackageBean data);
        void receiveShopHbResult(String msg);
        void showLoadFailMsg(String msg);
        void showProgress();
        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void getData(String url, HashMap<String, Object> map);
        void doCollect(String url, HashMap<String, Object> map);
        void getShopHbList(String url, HashMap<String, Object> map);
        void receiveShopHb(String url, HashMap<String, Object> map);
    }
}
