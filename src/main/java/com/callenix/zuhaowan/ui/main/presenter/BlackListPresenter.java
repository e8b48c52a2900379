/*
 * Two callback shapes drive the screen. Four record actions use postRecord with a MyDFCallBack
 * over BaseResponse<String>: status 1 is routed to an action-specific view method, and every other
 * status, like an onError failure, lands in showForceOutError. Six list actions use postAudit or
 * postPayload with a plain DFCallBack typed to a bean list; there parseStatus accepts only status
 * 1 and toasts the server message otherwise, and onSuccess hands the list to a per-action view
 * method. Every request shows loading in onStart and hides it in onFinish.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.callenix.zuhaowan.bean.ForceOutBean;
import com.callenix.zuhaowan.ui.leasemine.contract.BlackListContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseDealModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the black list and force-out screens. Every request goes through the
 * LeaseDealModel and reports back to a BlackListContract.BlackListView. That view may be gone by the time a
 * callback fires, so each view call is guarded by a null check.
 */
public class BlackListPresenter extends BasePresenter implements BlackListContract.BlackListPresenter {

    public BlackListPresenter(BlackListContract.BlackListView view) {
        super(view);
    }

    /**
     * Returns the LeaseDealModel that the request methods below depend on, since each of them
     * casts getModel() to that type.
     */
    @Override
    protected IBaseModel createModel() {
        return createLeaseModel();
    }

    /**
     * Subclasses can override this hook to supply a different LeaseDealModel subclass while
     * createModel stays unchanged.
     */
    protected LeaseDealModel createLeaseModel() {
        return new LeaseDealModel();
    }

    /**
     * Posts the params to the action endpoint with postRecord; only the reply's status and message
     * are read, and no list data reaches the view from this call.
     */
    @Override
    public void loadBlackList(String action, Map<String, Object> params) {
        ((LeaseDealModel) getModel()).postRecord(params, action, new MyDFCallBack<BaseResponse<String>>() {

            // Passes the whole response envelope rather than its payload, so the handler can
            // branch on the status itself.
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                handleInfoResponse((BaseResponse) bean);
            }

            // super.onStart runs first so MyDFCallBack's own start handling happens before the
            // loading indicator appears; onFinish keeps the same order with hideLoading.
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            // Logs the full response at error level, then branches on status: a status of exactly
            // 1 and any other value go to different view methods. A failed action therefore still
            // reaches the view with the server's text; for example, status 0 with a message shows
            // that message through showForceOutError.
            public void handleInfoResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus()== 1) {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showError(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showForceOutError(response.getMessage());
                    }
                }
            }

            // Failures reported through onError share the showForceOutError path used for a non-1
            // status and pass errorResponese.getMessage().
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showForceOutError(errorResponese.getMessage());
                }
            }
        });


    }

    /**
     * Uses the same postRecord round trip as loadBlackList; only the success branch differs,
     * handing a status-1 message to showMessage.
     */
    @Override
    public void addToBlackList(String action, Map<String, Object> params) {
        ((LeaseDealModel) getModel()).postRecord(params, action, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                handleInfoResponse((BaseResponse) bean);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            // Any status other than exactly 1, including 0 or a negative code, is shown as an
            // error through showForceOutError with the server's message.
            public void handleInfoResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showMessage(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showForceOutError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showForceOutError(errorResponese.getMessage());
                }
            }
        });
    }

    /**
     * Uses the same postRecord pattern as the other record actions; which view method receives a
     * status-1 message is decided in handleInfoResponse below.
     */
    @Override
    public void removeFromBlackList(String action, Map<String, Object> params) {
        ((LeaseDealModel) getModel()).postRecord(params, action, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                handleInfoResponse((BaseResponse) bean);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            // Only the status-1 branch differs from the sibling handlers; the failure branch is
            // shared with every record action.
            public void handleInfoResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus()== 1) {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showAddResult(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showForceOutError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showForceOutError(errorResponese.getMessage());
                }
            }
        });
    }

    /**
     * Although it is a query, this also posts through postRecord and reads only status and message
     * from the reply, so the view gets a message string, not a list.
     */
    @Override
    public void queryBlackList(String action, Map<String, Object> params) {
        ((LeaseDealModel) getModel()).postRecord(params, action, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                handleInfoResponse((BaseResponse) bean);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            public void handleInfoResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showRemoveResult(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((BlackListContract.BlackListView) getView()).showForceOutError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showForceOutError(errorResponese.getMessage());
                }
            }
        });

    }

    /**
     * Posts through postAudit with a DFCallBack typed to List<BlackListBean>, so onSuccess
     * receives the list itself rather than a BaseResponse wrapper, and the list is passed on to
     * showBlackList.
     */
    @Override
    public void loadForceOutList(String action, Map<String, Object> params) {
        ((LeaseDealModel) getModel()).postAudit(params, action, new DFCallBack<List<BlackListBean>>() {
            @Override
            public void onSuccess(List<BlackListBean> bean) {
                handleBlackList(bean);
            }

            // Unlike the MyDFCallBack versions above, neither onStart nor onFinish here calls
            // super, so showLoading and hideLoading are the only start and finish actions.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }
            // Returns true only when the status is exactly 1. For status 0 the user sees the
            // server message as a toast and false goes back to DFCallBack; whether onSuccess still
            // runs after false is decided by DFCallBack.
            @Override
            public boolean parseStatus(BaseResponse response) {
                int isSuccess = response.getStatus();
                if (isSuccess != 1) {

                    if(getView() != null){
                        ((BlackListContract.BlackListView) getView()).showToastMsg(response.getMessage());
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            public void handleBlackList(List<BlackListBean> response) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showBlackList(response);
                }
            }

            // Toasts errorResponese.toString(), the whole error object's string form, rather than
            // getMessage() as the record actions use.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if(getView() != null){
                    ((BlackListContract.BlackListView) getView()).showToastMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * When getModel() is null it returns before any request, loading indicator or toast, so the
     * view gets no feedback at all. Otherwise it posts with postPayload and passes the list to
     * showBlackListPage.
     */
    @Override
    public void forceOut(String action, Map<String, Object> params) {
        if(getModel() == null){
            return;
        }
        ((LeaseDealModel) getModel()).postPayload(params, action, new DFCallBack<List<BlackListBean>>() {
            @Override
            public void onSuccess(List<BlackListBean> bean) {
                handleBlackList(bean);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }
            // Uses the same status gate as loadForceOutList: anything but 1 is toasted and
            // rejected.
            @Override
            public boolean parseStatus(BaseResponse response) {
                int isSuccess = response.getStatus();
                if (isSuccess != 1) {
                    if(getView() != null){
                        ((BlackListContract.BlackListView) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            public void handleBlackList(List<BlackListBean> response) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showBlackListPage(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if(getView() != null){
                    ((BlackListContract.BlackListView) getView()).showToastMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * Follows the same postAudit and status-gate flow as loadForceOutList but has no null-model
     * guard; only the view method that receives the list differs.
     */
    @Override
    public void cancelForceOut(String action, Map<String, Object> params) {

        ((LeaseDealModel) getModel()).postAudit(params, action, new DFCallBack<List<BlackListBean>>() {
            @Override
            public void onSuccess(List<BlackListBean> bean) {
                handleBlackList(bean);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                int isSuccess = response.getStatus();
                if (isSuccess != 1) {

                    if(getView() != null){
                        ((BlackListContract.BlackListView) getView()).showToastMsg(response.getMessage());
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            // An accepted list is handed to showSearchResult only while a view is still attached;
            // otherwise it is dropped.
            public void handleBlackList(List<BlackListBean> response) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showSearchResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if(getView() != null){
                    ((BlackListContract.BlackListView) getView()).showToastMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * Guarded like forceOut, so it does nothing without a model; it posts through postPayload and
     * delivers the accepted list to showBlackListMore.
     */
    @Override
    public void queryForceOut(String action, Map<String, Object> params) {
        if(getModel() == null){
            return;
        }

        ((LeaseDealModel) getModel()).postPayload(params, action, new DFCallBack<List<BlackListBean>>() {
            @Override
            public void onSuccess(List<BlackListBean> bean) {
                handleBlackList(bean);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                int isSuccess = response.getStatus();
                if (isSuccess != 1) {
                    if(getView() != null){
                        ((BlackListContract.BlackListView) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            public void handleBlackList(List<BlackListBean> response) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showBlackListMore(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if(getView() != null){
                    ((BlackListContract.BlackListView) getView()).showToastMsg(errorResponese.toString());
                }
            }
        });

    }

    /**
     * Switches the element type to ForceOutBean, so this callback is
     * DFCallBack<List<ForceOutBean>> and the list goes to showForceOutList. If the endpoint's
     * reply changes shape, this type argument must change with it.
     */
    @Override
    public void submitForceOut(String action, Map<String, Object> params) {
        ((LeaseDealModel) getModel()).postAudit(params, action, new DFCallBack<List<ForceOutBean>>() {
            @Override
            public void onSuccess(List<ForceOutBean> bean) {
                handleForceOutList(bean);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }
            // Applies the same status gate to ForceOutBean lists: status 1 passes, and anything
            // else shows the server message as a toast.
            @Override
            public boolean parseStatus(BaseResponse response) {
                int isSuccess = response.getStatus();
                if (isSuccess != 1) {

                    if(getView() != null){
                        ((BlackListContract.BlackListView) getView()).showToastMsg(response.getMessage());
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            public void handleForceOutList(List<ForceOutBean> response) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showForceOutList(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if(getView() != null){
                    ((BlackListContract.BlackListView) getView()).showToastMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * Posts through postPayload with ForceOutBean elements and no null-model guard, delivering an
     * accepted list to showForceOutMore.
     */
    @Override
    public void revokeForceOut(String action, Map<String, Object> params) {

        ((LeaseDealModel) getModel()).postPayload(params, action, new DFCallBack<List<ForceOutBean>>() {
            @Override
            public void onSuccess(List<ForceOutBean> bean) {
                handleForceOutList(bean);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showLoading();
                }
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                int isSuccess = response.getStatus();
                if (isSuccess != 1) {

                    if(getView() != null){
                        ((BlackListContract.BlackListView) getView()).showToastMsg(response.getMessage());
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).hideLoading();
                }
            }

            public void handleForceOutList(List<ForceOutBean> response) {
                if (getView() != null) {
                    ((BlackListContract.BlackListView) getView()).showForceOutMore(response);
                }
            }

            // A request failure is toasted using the error object's toString(), as in the other
            // list actions.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if(getView() != null){
                    ((BlackListContract.BlackListView) getView()).showToastMsg(errorResponese.toString());
                }
            }
        });
    }
}
