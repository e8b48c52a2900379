/*
 * Pairs a view and presenter for the profile screen. The presenter submits or requests by url and
 * params. The view gets status strings, loading toggles, and a code payload as a string through
 * showCodeData.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface ProfileContract {

    interface ProfileView extends IBaseView{

        void showSuccess(String description);

        void showFailure(String description);

        void showMessage(String description);

        void showLoading();

        void hideLoading();

        void showCodeData(String data);
    }

    interface ProfilePresenter extends IBasePresenter {

        void submitData(String url, Map<String, Object> params);

        void requestData(String url, Map<String, Object> params);
    }
}
