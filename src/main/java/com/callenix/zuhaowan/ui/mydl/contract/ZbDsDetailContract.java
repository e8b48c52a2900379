/*
 * Declares a one-request detail contract whose view gets a single ZbDsDetailBean or an error
 * message.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ZbDsDetailBean;

import java.util.HashMap;

public interface ZbDsDetailContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showDetail(ZbDsDetailBean bean);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * The url comes before the map here, while ZbDsDetailModel.postData takes the map first.
         */
        void requestDetail(String url, HashMap<String,Object> map);
    }
}
