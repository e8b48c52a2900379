/*
 * Pairs a view and presenter for orders. The presenter has submit, request, delete and update
 * calls, each taking url then params. The view gets every result as a plain description string at
 * message, failure, success, info or warning level.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface MineOrderContract {

    interface MineOrderView extends IBaseView{

        void showMessage(String description);

        void showFailure(String description);

        void showSuccess(String description);

        void showInfo(String description);

        void showWarning(String description);
    }

    interface MineOrderPresenter extends IBasePresenter {

        void submitData(String url, Map<String, Object> params);

        void requestData(String url, Map<String, Object> params);

        void deleteData(String url, Map<String, Object> params);

        void updateData(String url, Map<String, Object> params);
    }
}
