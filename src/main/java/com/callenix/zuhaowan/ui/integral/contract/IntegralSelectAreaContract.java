/*
 * Links a view and presenter for managing addresses: the presenter lists, saves (adds or modifies)
 * and deletes addresses from a URL and map, and the view renders the list, save result or failure
 * text.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralAddressBean;

import java.util.HashMap;
import java.util.List;

/**
 * @description 积分选择地址
 */
public interface IntegralSelectAreaContract {
    interface View extends IBaseView {
        void showProgress();

        void showLoadData(List<IntegralAddressBean> data);

        void showLoadFailMsg(String msg);

        void renderAddOrModifyResult(Object data);

        /**
         * Takes no data; it only signals that a delete completed.
         */
        void renderDeleteResult();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {

        void doLoadData(String url, HashMap<String, Object> info);

        void addOrModifyAddress(String url, HashMap<String, Object> info);

        void deleteAddress(String url, HashMap<String, Object> info);

    }
}
