/*
 * Loads a first list of LeaveUserBean entries, loads further pages of the same type, and posts an
 * action whose reply is also such a list, each through LeaveUserModel. The three anonymous
 * MyDFCallBack handlers differ only in the view method that receives a status 1 payload:
 * showLeaveUsers, appendLeaveUsers or showLeaveFilter. Other statuses and onError both go to
 * showError. onStart and onFinish call the MyDFCallBack versions before the loading indicator
 * changes, and parseStatus is not overridden.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.LeaveUserBean;
import com.callenix.zuhaowan.ui.mydl.contract.LeaveUserContract;
import com.callenix.zuhaowan.ui.mydl.model.LeaveUserModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for LeaveUserContract.View. All three requests use the showLoading/hideLoading
 * pair and run only when getModel() is non-null.
 */
public class LeaveUserPresenter extends BasePresenter implements LeaveUserContract.Presenter {

    /**
     * Callbacks cast getView() to LeaveUserContract.View, which this parameter type guarantees.
     */
    public LeaveUserPresenter(LeaveUserContract.View mv) {
        super(mv);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel, typed as LeaveUserModel to match the casts in the request
        // methods.
        return newModel();
    }

    protected LeaveUserModel newModel() {
        return new LeaveUserModel();
    }

    /**
     * Posts through postLeaveUsers with params first. With a null model, nothing is sent and the
     * view sees neither loading nor a result.
     */
    @Override
    public void requestLeaveUsers(HashMap<String, Object> params, String modelName) {
        if (getModel() != null) {
            ((LeaveUserModel) getModel()).postLeaveUsers(params, modelName, new MyDFCallBack<BaseResponse<List<LeaveUserBean>>>() {
                @Override
                public void onStart(Request request) {
                    // The MyDFCallBack start handling runs before showLoading, the same order used
                    // in all three requests.
                    super.onStart(request);
                    if (getView() != null)  ((LeaveUserContract.View) getView()).showLoading();
                }

                @Override
                public void onFinish() {
                    // The MyDFCallBack finish handling precedes hideLoading.
                    super.onFinish();
                    if (getView() != null)   ((LeaveUserContract.View) getView()).hideLoading();
                }

                @Override
                public void onSuccess(BaseResponse<List<LeaveUserBean>> data) {
                    handleResponse(data);
                }

                 public void handleResponse(BaseResponse<List<LeaveUserBean>> response){
                    // Status 1 hands the list to showLeaveUsers. A status such as 0 sends
                    // getMessage() to showError, which is also where onError text goes.
                    if(response.getStatus()==1) {
                        if (getView() != null) ((LeaveUserContract.View) getView()).showLeaveUsers(response.getData());
                    }else{
                        if (getView() != null)  ((LeaveUserContract.View) getView()).showError(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    // The view gets the ErrorResponese's toString() text, not a server message.
                    if (getView() != null)    ((LeaveUserContract.View) getView()).showError(error.toString());
                }
            });
        }
    }

    /**
     * Same request shape as requestLeaveUsers but posted through postLeavePage, with the result
     * delivered to a different view method.
     */
    @Override
    public void requestLeavePage(HashMap<String, Object> params, String modelName) {
        if (getModel() != null) {
            ((LeaveUserModel) getModel()).postLeavePage(params, modelName, new MyDFCallBack<BaseResponse<List<LeaveUserBean>>>() {

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null)  ((LeaveUserContract.View) getView()).showLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null)   ((LeaveUserContract.View) getView()).hideLoading();
                }

                @Override
                public void onSuccess(BaseResponse<List<LeaveUserBean>> data) {
                    handleResponse(data);
                }

                public void handleResponse(BaseResponse<List<LeaveUserBean>> response){
                    if(response.getStatus()==1) {
                        // Status 1 passes the list to appendLeaveUsers rather than showLeaveUsers,
                        // so page results reach the view through a separate method.
                        if (getView() != null) ((LeaveUserContract.View) getView()).appendLeaveUsers(response.getData());
                    }else{
                        if (getView() != null)  ((LeaveUserContract.View) getView()).showError(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null)    ((LeaveUserContract.View) getView()).showError(error.toString());
                }
            });
        }
    }

    /**
     * Posts through postLeaveAction; the reply is parsed as a List<LeaveUserBean>, like the two
     * listing requests.
     */
    @Override
    public void requestLeaveAction(HashMap<String, Object> params, String modelName) {
        if (getModel() != null) {
            ((LeaveUserModel) getModel()).postLeaveAction(params, modelName, new MyDFCallBack<BaseResponse<List<LeaveUserBean>>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null)  ((LeaveUserContract.View) getView()).showLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null)   ((LeaveUserContract.View) getView()).hideLoading();
                }

                @Override
                public void onSuccess(BaseResponse<List<LeaveUserBean>> data) {
                    handleResponse(data);
                }

                 public void handleResponse(BaseResponse<List<LeaveUserBean>> response){
                    // Status 1 delivers the returned list to showLeaveFilter; any other status
                    // shows the server message.
                    if(response.getStatus()==1){
                        if (getView() != null) ((LeaveUserContract.View) getView()).showLeaveFilter(response.getData());
                    }else{
                        if (getView() != null)  ((LeaveUserContract.View) getView()).showError(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    // Failures reported by MyDFCallBack are shown as the ErrorResponese's
                    // toString() text through showError.
                    if (getView() != null)    ((LeaveUserContract.View) getView()).showError(error.toString());
                }
            });
        }
    }
}
