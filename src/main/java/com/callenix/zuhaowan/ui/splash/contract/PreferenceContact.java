/*
 * Declares the splash preference contract: a view with no methods and a presenter whose loadData
 * takes a url and a parameter map.
 */
package com.callenix.zuhaowan.ui.splash.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface PreferenceContact {

    interface View extends IBaseView {

    }
    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String,Object> map);
    }
}
