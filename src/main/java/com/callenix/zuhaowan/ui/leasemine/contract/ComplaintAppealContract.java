/*
 * Declares two submissions: an appeal sent with a Context, MapParams and a string list of images,
 * and a complaint sent as a plain HashMap; each reports success through its own String callback.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;

import java.util.HashMap;
import java.util.List;

public interface ComplaintAppealContract {
    interface View extends IBaseView {
        void successAppealSubmit(String result);

        void successComplaintSubmit(String result);


    }

    interface Presenter extends IBasePresenter {
        void doAppealSubmit(Context context, String url, MapParams map, List<String> mImages);

        void doComplaintSubmit(String url, HashMap<String, Object> map);

    }

}
