/*
 * Declares the view and presenter for loading screenshot images. One request returns a
 * List<String> or a failure message.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.List;

public interface ScreenShotContract {

    interface View extends IBaseView {

        /**
         * Each image comes as a String, not a bitmap or other object.
         */
        void loadImagesData(List<String> data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {

        void loadImagesData(HashMap<String, Object> params, String loadMore);
    }
}
