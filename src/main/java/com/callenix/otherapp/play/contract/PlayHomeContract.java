/*
 * Pairs a home view with a presenter whose single call loads the banner data and hands it back
 * through successBanner.
 */
package com.callenix.otherapp.play.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.otherapp.play.bean.HomeBannerBean;

public interface PlayHomeContract {

    interface View extends IBaseView {

        void successBanner(HomeBannerBean bean);
    }

    interface Presenter extends IBasePresenter {

        void loadHomeBanner();
    }

}
