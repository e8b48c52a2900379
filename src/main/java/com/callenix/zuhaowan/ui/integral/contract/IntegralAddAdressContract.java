/*
 * Links a view and presenter for adding or changing an address: the presenter takes a URL and
 * field map, and the view toggles progress and gets the untyped result.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface IntegralAddAdressContract {
    interface View extends IBaseView {
        void showProgress();

        void renderAddOrModifyResult(Object data);

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void addOrModifyAddress(String url, HashMap<String, Object> info);
    }
}
