/*
 * Pairs view callbacks with presenter calls for this screen. getTSCSSearch takes a key-value query
 * and returns a string map through successTSCSSearch, and doSubmit sends params together with a
 * list of strings, with the outcome reported through successSubmit.
 */
package com.callenix.zuhaowan.ui.help.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TSCSContract {
    interface View extends IBaseView {
        void successSubmit(String msg);

        void successTSCSSearch(Map<String, String> map);


    }

    interface Presenter extends IBasePresenter {
        void doSubmit(Context mContext, MapParams params, List<String> mList);

        void getTSCSSearch(HashMap<String, Object> map);

    }
}
