/*
 * Defines the view and presenter pair for loading a list of InfoTypeBean items: the presenter
 * takes a URL and parameters, and the view gets the list or a message.
 */
package com.callenix.zuhaowan.ui.info.a;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoTypeBean;

import java.util.List;
import java.util.Map;

public interface InfoTypeContract {
    interface View extends IBaseView {

        void showLoading();

        void showMessage(String msg);

        void hideLoading();

        void showInfoTypes(List<InfoTypeBean> data);

    }

    interface Presenter extends IBasePresenter {
        void loadInfoTypes(String url, Map<String, Object> params);
    }
}
