/*
 * Sends rent-good requests through a LeaseQueryModel and turns each reply into calls on a
 * RentGoodsActionContract view. Each public method picks one model call, passes the url and params
 * through unchanged and supplies an anonymous callback. That callback reads the reply status and
 * picks which view method runs. The callbacks reach only the presenter's view and model, through
 * getView() and getModel(), and the presenter keeps no fields of its own between calls. Status 1
 * gets its own branch in every callback that reads the status, and several also give -1, 0 or 2
 * their own handling.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentGoodsActionContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseQueryModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for actions on a rent good, run through LeaseQueryModel. loadActionOptions,
 * applyAction, confirmAction, cancelAction and queryActionStatus show progress and check getView()
 * for null. loadActionDetail, submitActionReason and refreshAction use MyDFCallBack with empty
 * onStart, onFinish and onError. They show no progress and no error reaches the view.
 */
public class GoodsStatusPresenter extends BasePresenter
        implements RentGoodsActionContract.RentGoodsActionPresenter {

    /**
     * The view is typed as RentGoodsActionView here, which is the type every callback casts
     * getView() to.
     */
    public GoodsStatusPresenter(RentGoodsActionContract.RentGoodsActionView view) {
        super(view);
    }


    /**
     * Delegates to newModel, whose declared LeaseQueryModel return type matches the cast each
     * operation applies to getModel().
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Protected so a subclass can return a different LeaseQueryModel instance; the declared return
     * type keeps the casts in each operation valid.
     */
    protected LeaseQueryModel newModel() {
        return new LeaseQueryModel();
    }

    /**
     * Posts url and params with postQueryA and expects a RentGoodsDetailbean back; the progress
     * shown in onStart is hidden again in onFinish.
     */
    @Override
    public void loadActionOptions(String url, HashMap<String, Object> params) {
        ((LeaseQueryModel) getModel()).postQueryA(url, params, new DFCallBack<RentGoodsDetailbean>() {


            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1, for example 0 or -1, shows the reply message as a toast
                // and returns false to the callback base.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).hideProgress();
                }
            }

            @Override
            public void onSuccess(RentGoodsDetailbean detailbean) {
                onDetailLoaded(detailbean);
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Errors delivered through onError go to showError, while a bad status in
                // parseStatus is shown as a toast.
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showError(responese.getMessage());
                }
            }

            private void onDetailLoaded(RentGoodsDetailbean detailbean) {
                // A null bean is dropped silently, so the view keeps whatever it showed before.
                if (detailbean == null) {
                    return;
                }
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showActionDetail(detailbean);
                }
            }
        });
    }


    /**
     * Posts with postQueryB; the reply body is read as a plain String, and what reaches the view
     * depends only on the status and message.
     */
    @Override
    public void applyAction(String url, HashMap<String, Object> params) {
        ((LeaseQueryModel) getModel()).postQueryB(url, params, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status -1 returns false with no toast, so the user sees nothing beyond the
                // progress being hidden in onFinish.
                if (response.getStatus() == -1) {
                    return false;
                }
                // Status 1 shows the message and calls onApplySuccess here; onApplyDone below
                // makes the same view call from onSuccess.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(response.getMessage());
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).onApplySuccess();
                    }
                    return true;
                }
                // Any other status, such as 0 or 2, toasts the message and returns false.
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).hideProgress();
                }
            }

            @Override
            public void onSuccess(String detailbean) {
                onApplyDone(detailbean);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showError(responese.getMessage());
                }
            }


            // The data string is ignored; only the fact that this runs is passed on to the view.
            public void onApplyDone(String data) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).onApplySuccess();
                }
            }
        });
    }


    /**
     * Posts with postQueryC and handles four cases: -1 returns false silently, 1 toasts and calls
     * onConfirmSuccess, 2 calls onCancelSuccess without a toast, and anything else toasts and
     * returns false.
     */
    @Override
    public void confirmAction(String url, HashMap<String, Object> params) {
        ((LeaseQueryModel) getModel()).postQueryC(url, params, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == -1) {
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(response.getMessage());
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).onConfirmSuccess();
                    }
                    return true;
                }
                // Status 2 returns true, like status 1, but reports a cancel to the view instead
                // of a confirm.
                if (response.getStatus() == 2) {
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).onCancelSuccess();
                    }
                    return true;
                }
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).hideProgress();
                }
            }

            @Override
            public void onSuccess(String detailbean) {
                onConfirmDone(detailbean);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showError(responese.getMessage());
                }
            }

            // Calls onApplySuccess, not onConfirmSuccess, so the view gets the same hook as after
            // applyAction.
            public void onConfirmDone(String data) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).onApplySuccess();
                }
            }
        });
    }


    /**
     * Same status handling as confirmAction, sent through postQueryD instead. Status 1 leads to
     * onConfirmSuccess and status 2 to onCancelSuccess, so a reply of 1 to this call reaches the
     * view as a confirm.
     */
    @Override
    public void cancelAction(String url, HashMap<String, Object> params) {
        ((LeaseQueryModel) getModel()).postQueryD(url, params, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == -1) {
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(response.getMessage());
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).onConfirmSuccess();
                    }
                    return true;
                }
                if (response.getStatus() == 2) {
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).onCancelSuccess();
                    }
                    return true;
                }
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).hideProgress();
                }
            }

            @Override
            public void onSuccess(String detailbean) {
                onCancelDone(detailbean);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showError(responese.getMessage());
                }
            }

            // Like onConfirmDone, this reports through onApplySuccess.
            public void onCancelDone(String data) {
                if (getView() != null) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).onApplySuccess();
                }
            }
        });
    }


    /**
     * Posts with postQueryE and takes the whole BaseResponse as the success value. The status is
     * therefore checked in onResponse rather than in parseStatus, which always returns true.
     */
    @Override
    public void loadActionDetail(String url, HashMap<String, Object> params) {
        ((LeaseQueryModel) getModel()).postQueryE(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                onResponse(response);
            }

            // Left empty, so a failed request leaves the view unchanged and shows no message.
            @Override
            public void onError(ErrorResponese responese) {

            }

            public void onResponse(BaseResponse<String> response) {
                if (getView() == null) {
                    return;
                }
                // Status 1 passes the data field to showCancelMessage; every other status,
                // including -1 and 0, passes the message field to showConfirmMessage.
                if (response.getStatus() == 1) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showCancelMessage(response.getData());
                    return;
                }
                ((RentGoodsActionContract.RentGoodsActionView) getView()).showConfirmMessage(response.getMessage());
            }
        });
    }


    /**
     * Posts with postQueryF; like loadActionDetail it receives the full BaseResponse and never
     * shows or hides progress.
     */
    @Override
    public void submitActionReason(String url, HashMap<String, Object> params) {
        ((LeaseQueryModel) getModel()).postQueryF(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                onSubmitResult(response);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            public void onSubmitResult(BaseResponse<String> response) {
                // Logs the reply message at error level on every reply, whatever its status, and
                // before the view check, so it is logged even with no view.
                L.e("上报冻结后，获取解冻结果失败", response.getMessage());
                if (getView() == null) {
                    return;
                }

                if (response.getStatus() == 1) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showApplyMessage(response.getMessage());
                    return;
                }
                // Only status 0 reaches showStatusMessage; statuses such as -1 or 2 are logged
                // above but change nothing on screen.
                if (response.getStatus() == 0) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showStatusMessage(response.getMessage());
                }
            }
        });
    }


    /**
     * Uses getQuery, which takes params before url, the reverse of the argument order of the post
     * calls in this presenter.
     */
    @Override
    public void queryActionStatus(String url, HashMap<String, Object> params) {
        // With no model nothing is sent and no callback runs, so the view gets neither progress
        // nor a result.
        if (getModel() != null) {
            ((LeaseQueryModel) getModel()).getQuery(params, url, new DFCallBack<Map<String,String>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Status 1 tells the view to refresh and returns false, and every other status
                    // returns true. This is the reverse of the other parseStatus methods here,
                    // where status 1 returns true.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((RentGoodsActionContract.RentGoodsActionView) getView()).onRefreshSuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onFinish() {
                    // Closes with hideLoading, while onStart opened with showProgress.
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).hideLoading();
                    }
                }

                @Override
                public void onSuccess(Map<String,String> data) {
                    onStatusLoaded(data);
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Shows responese.toString() rather than getMessage(), so the toast text is
                    // whatever ErrorResponese's toString produces.
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).showToastMsg(responese.toString());
                    }
                }

                private void onStatusLoaded(Map<String,String> data) {
                    // Expects string values under status, message and modify_authname.
                    // Integer.parseInt throws NumberFormatException when status or modify_authname
                    // is missing (null) or not a whole number: "1" gives 1, but "1.0" throws.
                    if (getView() != null) {
                        ((RentGoodsActionContract.RentGoodsActionView) getView()).showStatusCode(Integer.parseInt(data.get("status")), data.get("message"), Integer.parseInt(data.get("modify_authname")));
                    }
                }
            });
        }
    }

    /**
     * Posts with postQueryG and, like the other MyDFCallBack operations, reads the status only
     * once onSuccess delivers the full response.
     */
    @Override
    public void refreshAction(String url, HashMap<String, Object> params) {
        ((LeaseQueryModel) getModel()).postQueryG(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                onQueryResult(response);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            public void onQueryResult(BaseResponse<String> response) {
                if (getView() == null) {
                    return;
                }
                // Status 1 goes to showRefreshMessage with the message. Any other status, e.g. 0,
                // goes to showStatusError together with its number, so the view can tell failures
                // apart.
                if (response.getStatus() == 1) {
                    ((RentGoodsActionContract.RentGoodsActionView) getView()).showRefreshMessage(response.getMessage());
                    return;
                }

                ((RentGoodsActionContract.RentGoodsActionView) getView()).showStatusError(response.getStatus(), response.getMessage());
            }
        });
    }
}
