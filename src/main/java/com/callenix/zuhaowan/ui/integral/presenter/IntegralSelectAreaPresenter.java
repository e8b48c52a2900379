/*
 * Drives the screen that lists, deletes, adds and edits the user's points addresses. Each of the
 * three public methods hands the url and parameter map to the model created by createModel,
 * together with an anonymous DFCallBack that turns request stages into view calls. Model and view
 * come from BasePresenter, and every callback reads getView() again and checks it for null before
 * using it. Loading and deleting report progress and failures through showProgress and
 * showLoadFailMsg. Adding or editing uses showLoading and toasts instead. Only a response status
 * of 1 counts as success.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralAddressBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralSelectAreaContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralSelectAreaModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 积分地址列表
 */
public class IntegralSelectAreaPresenter extends BasePresenter<IntegralSelectAreaModel, IntegralSelectAreaContract.View> implements IntegralSelectAreaContract.Presenter {
    public IntegralSelectAreaPresenter(IntegralSelectAreaContract.View view) {
        super(view);
    }

    @Override
    public IntegralSelectAreaModel createModel() {
        return new IntegralSelectAreaModel();
    }

    /**
     * Returns without a request or any view call when no model is present. On success the list
     * from getData() goes to the view as it is, so a null or empty list reaches showLoadData
     * unchanged.
     */
    @Override
    public void doLoadData(String url, HashMap<String, Object> map) {
        if (getModel() == null) {
            return;
        }
        getModel().doLoadData(url, map, new DFCallBack<BaseResponse<List<IntegralAddressBean>>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 is rejected. For example, status 0 shows the server's
                // message through showLoadFailMsg and returns false; status 1 returns true with no
                // view call.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<IntegralAddressBean>> response) {
                // A null response stops here, so showLoadData is never called with a missing body.
                if (response == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showLoadData(response.getData());
            }


            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * Follows the same path as doLoadData, with the same status rule and the same progress and
     * failure messages. The response payload is ignored: success only tells the view through
     * renderDeleteResult that the delete went through.
     */
    @Override
    public void deleteAddress(String url, HashMap<String, Object> map) {
        if (getModel() == null) {
            return;
        }
        // The callback is typed to BaseResponse<Object> because only the status is used, not the
        // data.
        getModel().deleteAddress(url, map, new DFCallBack<BaseResponse<Object>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().renderDeleteResult();
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * One method serves both adding and editing. The url and map decide which one is done.
     * Failures here appear as toasts rather than load-failure messages, and a loading indicator is
     * used instead of the progress indicator.
     */
    @Override
    public void addOrModifyAddress(String url, HashMap<String, Object> map) {
        if (getModel() == null) {
            return;
        }
        getModel().addOrModifyAddress(url, map, new DFCallBack<BaseResponse<Object>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is still the only accepted value, but a rejected status here shows its
                // message with showToastMsg.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // The raw data object is passed through untyped, so the view must interpret what
                // the server returned for the add or edit.
                getView().renderAddOrModifyResult(response.getData());
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }

            // Hides the loading indicator that onStart showed, keeping this pair separate from the
            // showProgress and hideProgress pair used by the other two methods.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}
