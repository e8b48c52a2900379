/*
 * Loads rent-out account data and requests a fast rebind: loadRentOutData hands the view a
 * string-to-string map, while doFastReBind answers with a message through getFastReBind; both take
 * a parameter map and url.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.Map;

public interface RentOutAccountContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadRentOutData(Map<String, String> mapData);

        void getFastReBind(String msg);


    }

    interface Presenter extends IBasePresenter {
        void loadRentOutData(HashMap<String, Object> map, String url);

        void doFastReBind(HashMap<String, Object> map, String url);

    }

}
