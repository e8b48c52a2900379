/*
 * Runs the real-name verification request and relays each stage of it to the view. The URL and
 * parameter map go to a VerifyRealNameModel. The callback shows progress on start and hides it on
 * finish. A status of 1 in parseStatus reports success, the onSuccess payload goes to
 * verifyRealNameFail, and errors become a toast. Every callback checks getView() for null first,
 * so a detached view is simply skipped.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.mine.contract.VerifyRealNameContract;
import com.callenix.zuhaowan.ui.mine.model.VerifyRealNameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class VerifyRealNamePresenter extends BasePresenter<VerifyRealNameModel, VerifyRealNameContract.View> implements VerifyRealNameContract.Presenter {

    public VerifyRealNamePresenter(VerifyRealNameContract.View view) {
        super(view);
    }

    @Override
    public VerifyRealNameModel createModel() {
        return new VerifyRealNameModel();
    }

    @Override
    public void loadVerifyRealName(String url, HashMap<String, Object> map) {
        // With no model nothing is sent and the view gets no callback; the model takes its
        // arguments as (map, url), the reverse of this method's order.
        if (getModel() != null) {
            getModel().loadVerifyRealName(map, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onStart(Request<Map<String, String>, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse data) {
                    // Status 1 calls verifyRealNameSuccess and returns false; any other status
                    // reports nothing here and returns true, and that boolean goes back to
                    // DFCallBack.
                    if (data.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onSuccess(Map<String, String> response) {
                    if (getView() != null) {
                        // The status and modify_authname strings go through Integer.parseInt, so
                        // each must hold a decimal integer; for example "0" becomes 0.
                        getView().verifyRealNameFail(Integer.parseInt(response.get("status")),response.get("message"),Integer.parseInt(response.get("modify_authname")));
                    }
                }

                @Override
                public void onError(ErrorResponese e) {
                    if (getView() != null) {
                        getView().showToastMsg(e.toString());
                    }
                }
            });
        }
    }
}
