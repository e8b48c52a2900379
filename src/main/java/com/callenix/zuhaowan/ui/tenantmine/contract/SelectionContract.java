/*
 * Declares the view and presenter pair for loading options. The view is told the selected option
 * only as an int position, or is given an error message.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface SelectionContract {
    interface View extends IBaseView {
        void showSelected(int position);

        void showSelectionError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadOptions(HashMap<String,Object> params, String url);
    }
}
