package com.callenix.zuhaowan.clientservice;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

/**
 * MVP contract for the service page. The presenter fetches the page address and reports loading,
 * errors and the result to View.
 */
public interface ClientServiceContract {
    interface View extends IBaseView {

        void onLoadingStart();

        void onLoadingEnd();

        void onPromptMessage(String message);

        void onUrlLoaded(Map<String, String> url);
    }

    interface Presenter extends IBasePresenter {
        void requestServiceInfo(String url, Map<String, Object> params);
    }
}
