/*
 * Posts a repair-status request through the model and maps the response status to exactly one view
 * callback: 1 success, 2 failure, 3 in progress, 0 status lookup failed. A network error is also
 * reported through the lookup-failure callback, so the view shows a repair failure and a load
 * failure differently.
 */
package com.callenix.autologin.checkrepairstatus.presenter;

import com.callenix.autologin.checkrepairstatus.contract.CheckRepairContract;
import com.callenix.autologin.checkrepairstatus.model.CheckRepairModel;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;

import java.util.HashMap;

public class CheckRepairPresenter extends BasePresenter<CheckRepairModel, CheckRepairContract.View> implements CheckRepairContract.Presenter {
    public CheckRepairPresenter(CheckRepairContract.View view) {
        super(view);
    }

    @Override
    public CheckRepairModel createModel() {
        return new CheckRepairModel();
    }

    @Override
    public void loadCheckRepairStatus(HashMap<String, Object> params, String url) {
        getModel().loadCheckRepair(params, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // A status outside 0 to 3 matches no branch, so no view callback runs and any
                // progress shown stays as it is.
                if (stringBaseResponse.getStatus() == 1) {
                    //修复成功
                    getView().repairSuccess(stringBaseResponse.getMessage());
                } else if (stringBaseResponse.getStatus() == 2) {
                    //修复失败
                    getView().repairFail(stringBaseResponse.getMessage());
                } else if (stringBaseResponse.getStatus() == 3) {
                    //修复中
                    getView().repairing(stringBaseResponse.getMessage());
                } else if (stringBaseResponse.getStatus() == 0) {
                    //获取状态失败
                    getView().loadDataFail(stringBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // The error object becomes text through String.valueOf, so the view receives its
                // toString form, or the text "null" when the error is null.
                getView().loadDataFail(String.valueOf(errorResponese));
            }
        });
    }
}
