/*
 * Declares the screen callbacks and the presenter request for an insurance application:
 * doApplySubmit takes form params and a string list of images, and the outcome comes back as
 * successApply or loadFail.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;

import java.util.List;

public interface AccountApplyInsuranceContract {
    interface View extends IBaseView {
        void successApply(String result);

        void loadFail(String message);


        void showProcess();

        void cacleProcess();
    }

    interface Presenter extends IBasePresenter {
        void doApplySubmit(Context context, MapParams params, List<String> mImages);

    }

}
