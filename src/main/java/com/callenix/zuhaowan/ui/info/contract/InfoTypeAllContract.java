/*
 * Defines the view and presenter pair for a two-level info-type screen. It covers top-level types,
 * sub-types fetched by a separate request, and a submit whose success is signalled without data.
 */
package com.callenix.zuhaowan.ui.info.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoTypeBean;

import java.util.List;
import java.util.Map;

public interface InfoTypeAllContract {
    interface View extends IBaseView {

        void showLoading();

        void showMessage(String msg);

        void hideLoading();

        void showInfoTypes(List<InfoTypeBean> data);

        void showSubInfoTypes(List<InfoTypeBean> data);

        /**
         * Called with no payload when a submit response has status 1.
         */
        void onSubmitSuccess();
    }

    interface Presenter extends IBasePresenter {
        void loadInfoTypes(String url, Map<String, Object> params);

        void loadSubInfoTypes(String url, Map<String, Object> params);
        void submitInfoTypes(String url, Map<String, Object> params);
    }
}
