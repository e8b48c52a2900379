/*
 * Pairs a view and presenter for an action screen. The presenter sends requests by url and params,
 * and the view gets outcome strings through the success, failure, message or submit-success
 * callbacks, plus loading toggles.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface MineActionContract {

    interface MineActionView extends IBaseView{

        void showSuccess(String description);

        void showFailure(String description);

        void showMessage(String description);

        void showLoading();

        void hideLoading();

        void showSubmitSuccess(String description);
    }

    interface MineActionPresenter extends IBasePresenter {

        void submitData(String url, Map<String, Object> params);

        void requestData(String url, Map<String, Object> params);
    }
}
