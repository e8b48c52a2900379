/*
 * Pairs an upload view that shows loading state, errors and messages with a presenter whose single
 * method uploads images.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;

import java.util.List;

public interface UploadContract {

    public interface UploadView extends IBaseView {
        void showUploadLoading();

        void showError(String msg);

        void hideUploadLoading();

        void showMessage(String msg);
    }


    interface UploadPresenter extends IBasePresenter {
        /**
         * Takes no separate URL argument, unlike the sibling presenters, and passes the images as
         * path strings alongside MapParams and a Context.
         */
        void uploadImages(Context ctx,MapParams params, List<String> paths);
    }
}
