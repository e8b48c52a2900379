/*
 * Drives the profile-editing screen: each public method passes a request to EditMyMsgModel along
 * with an anonymous callback. The callback shows the view's progress indicator when the request
 * starts and hides it when it finishes. It then routes the parsed response to exactly one view
 * method. A response status of 1 counts as success; any other status, or an error from the request
 * layer, goes to a failure method on the view. The presenter keeps no fields of its own: the model
 * comes from createModel through getModel, and the view comes from the constructor through
 * getView.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;
import com.callenix.zuhaowan.ui.mine.model.EditMyMsgModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class EditMyMsgPresenter extends BasePresenter<EditMyMsgModel, EditMyMsgContract.View> implements EditMyMsgContract.Presenter, EditMyMsgPresenterImpl {


    /**
     * The view is handed to the base presenter, and every callback below reads it back through
     * getView.
     */
    public EditMyMsgPresenter(EditMyMsgContract.View view) {
        super(view);
    }

    @Override
    public EditMyMsgModel createModel() {
        return new EditMyMsgModel();
    }

    @Override
    public void doGetUserInfo(String url, Map<String, Object> params) {
        // Loads the current profile; the params map is forwarded to the model without being read
        // or changed here.
        getModel().doGetUserInfo(url, params, new MyDFCallBack<BaseResponse<UserEntrty>>() {
            @Override
            public void onStart(Request<BaseResponse<UserEntrty>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {

                getView().hideProgress();

            }

            @Override
            public void onSuccess(BaseResponse<UserEntrty> userInfoEntityResultModel) {

                // Only status 1 delivers data. For example, status 2 with message "m" becomes
                // showLoadFailMsg(2, "m"), and loadUserData is not called.
                if (userInfoEntityResultModel.getStatus() == 1) {

                    getView().loadUserData(userInfoEntityResultModel.getData());
                } else {
                    getView().showLoadFailMsg(userInfoEntityResultModel.getStatus(), userInfoEntityResultModel.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Code 0 marks a failure from the request layer rather than from the server, so
                // the view gets the same two-argument signature for both kinds of failure.
                getView().showLoadFailMsg(0, errorResponese.toString());
            }

        });
    }

    // Raw Map: serves both the contract (Map<String, Object>) and the older EditMyMsgPresenterImpl (Map<String, String>).
    @Override
    public void doEditMyMsg(String url, Map param) {

        // A successful response carries a string map, which reaches doEditMyMsgResult together
        // with the server's message.
        getModel().doEditMyMsg(url, param, new MyDFCallBack<BaseResponse<Map<String, String>>>() {

            @Override
            public void onStart(Request<BaseResponse<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
                // From here on, every view call is guarded, because the view may be gone by the
                // time the asynchronous response arrives.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, String>> userInfoEntityResultModel) {
                if (userInfoEntityResultModel.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doEditMyMsgResult(userInfoEntityResultModel.getMessage(), userInfoEntityResultModel.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(userInfoEntityResultModel.getStatus(), userInfoEntityResultModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(0, errorResponese.toString());
                }
            }

            // Returning true for every response leaves the status decision to onSuccess, which
            // checks the status itself.
            @Override
            public boolean parseStatus(BaseResponse data) {
                return true;
            }
        });
    }

    @Override
    public void loadVerifyRealName(String url, HashMap<String, Object> params) {
        // Without a model, nothing is sent and no progress or result callback fires. Note that the
        // model takes params before url here, the reverse of this method's signature.
        if (getModel() != null) {
            getModel().loadVerifyRealName(params, url, new DFCallBack<Map<String, String>>() {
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

                // Status 1 means the verification passed; any other status is reported through onSuccess
                @Override
                public boolean parseStatus(BaseResponse<Map<String, String>> data) {
                    if (data.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(Map<String, String> user) {
                    if (getView() != null) {
                        // The map must hold "status" and "modify_authname" as integer strings, or
                        // parseInt throws NumberFormatException. For example,
                        // {"status":"0","message":"m","modify_authname":"1"} becomes
                        // verifyRealNameFail(0, "m", 1).
                        getView().verifyRealNameFail(Integer.parseInt(user.get("status")), user.get("message"), Integer.parseInt(user.get("modify_authname")));
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        // Errors here are shown as a toast rather than through showLoadFailMsg, so
                        // no status code reaches the view.
                        getView().showToastMsg(errorResponese.toString());
                    }
                }
            });
        }
    }
}
