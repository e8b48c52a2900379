/*
 * Loads user information for a screen through UserInfoModel in three ways. requestData posts and
 * expects a string map. submitData calls getUserInfo with (url, params) and expects a UserEntrty.
 * checkAuthName calls a getUserInfo overload taking (params, url) with a plain DFCallBack that
 * receives the map itself. The first two share the status 1 rule: the data goes to showDetails or
 * showUserInfo, and otherwise the status and message go to showError. checkAuthName instead splits
 * the response in parseStatus and reads status, message and modify_authname out of the map.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.UserInfoContract;
import com.callenix.zuhaowan.ui.mine.model.UserInfoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoModel, UserInfoContract.UserInfoView> implements UserInfoContract.Presenter {


    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        super(view);
    }

    /**
     * Delegates to newModel, so a subclass can replace the UserInfoModel by overriding newModel.
     */
    @Override
    protected UserInfoModel createModel() {
        return newModel();
    }

    protected UserInfoModel newModel() {
        return new UserInfoModel();
    }


    /**
     * Posts through postUserInfo, and the response data is a map of string keys to string values.
     */
    @Override
    public void requestData(String url, Map<String, Object> param) {
        getModel().postUserInfo(url, param, new MyDFCallBack<BaseResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> o) {
                handleResult(o);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;//忽略内部错误码直接实现
            }


            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // On status 1 showDetails receives both the message and the map. On any other status
            // showError gets the numeric status, for example showError(2, message).
            public void handleResult(BaseResponse<Map<String, String>> result) {
                if (result.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showDetails(result.getMessage(), result.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showError(result.getStatus(), result.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Unlike requestData, onStart and onFinish here do not call the superclass hooks, and
     * transport errors do reach the view.
     */
    @Override
    public void submitData(String url, Map<String, Object> param) {
        getModel().getUserInfo(url, param, new MyDFCallBack<BaseResponse<UserEntrty>>() {

            @Override
            public void onSuccess(BaseResponse<UserEntrty> payload) {
                handleResult(payload);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // Reports a fixed status of 0 together with the error text.
                    getView().showError(0, responese.toString());
                }
            }


            // Returns early on a null view before reading result. Status 1 sends the UserEntrty to
            // showUserInfo.
            public void handleResult(BaseResponse<UserEntrty> result) {
                if (getView() == null) {
                    return;
                }
                if (result.getStatus() == 1) {
                    getView().showUserInfo(result.getData());
                } else {
                    getView().showError(result.getStatus(), result.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when getModel() returns null, so no loading indicator or callback fires. The
     * params come before the url here, which selects a different getUserInfo overload from the one
     * submitData uses.
     */
    @Override
    public void checkAuthName(String url, HashMap<String, Object> params) {
        if (getModel() != null) {
            getModel().getUserInfo(params, url, new DFCallBack<Map<String, String>>() {


                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showLoading();
                    }
                }

                /**
                 * 网络请求结束
                 */
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }


                @Override
                public void onSuccess(Map<String, String> payload) {
                    handleResult(payload);
                }

                /**
                 * 自定义错误处理 不受约束
                 *
                 * @param baseResponse
                 */
                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Status 1 shows the empty state and returns false, while every other status
                    // returns true. For example, status 1 calls showEmpty and returns false, and
                    // status 0 returns true without touching the view.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showEmpty();
                        }

                        return false;
                    }
                    return true;
                }


                /***
                 网络请求完成后 根据业务返回值处理
                 * @param result
                 */

                public void handleResult(Map<String, String> result) {

                    if (getView() != null) {

                        // The map must hold status and modify_authname as numeric strings. A
                        // missing key gives null, and Integer.parseInt then throws
                        // NumberFormatException, as it does for text such as "x". For example,
                        // {status:"0", message:"m", modify_authname:"1"} leads to showErrorCode(0,
                        // "m", 1).
                        getView().showErrorCode(Integer.parseInt(result.get("status")), result.get("message"), Integer.parseInt(result.get("modify_authname")));
                    }
                }


                /**
                 * 自定义 服务器返回错误
                 *
                 * @param t
                 */
                @Override
                public void onError(ErrorResponese t) {
                    if (getView() != null) {
                        // Unlike the other callbacks, transport errors here go to showToastMsg
                        // rather than a failure or error method.
                        getView().showToastMsg(t.toString());
                    }

                }
            });
        }
    }
}
