/*
 * Defines a minimal view and presenter for shop red packets: getData takes a parameter map and
 * URL, and the view gets the list through getDataResult or an error message.
 */
package com.callenix.zuhaowan.ui.redpacket.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ShopHbBean;

import java.util.HashMap;
import java.util.List;

public interface ShopHbManageContract {
    interface View extends IBaseView {
        void showProgress();
        void hideProgress();
        void showLoadFailMsg(String msg);
        void getDataResult(List<ShopHbBean> listRenter);
    }

    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> params,  String url);
    }
}
