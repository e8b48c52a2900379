/*
 * Drives the detail screen: each contract method sends a POST through DetailModel with an
 * anonymous callback that shows the view's loading indicator on start, hides it on finish and
 * routes the result to the view. Loading delivers a parsed SystemMsgDetailBean to showDetail,
 * while submitting checks for a status of 1 to choose between showSuccess and showError. Every
 * view call first checks getView() for null, so a callback that arrives with no view does nothing.
 */
package com.callenix.zuhaowan.ui.message.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.SystemMsgDetailBean;
import com.callenix.zuhaowan.ui.message.contract.DetailContract;
import com.callenix.zuhaowan.ui.message.model.DetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class DetailPresenter extends BasePresenter implements DetailContract.DetailContractPresenter{
    @Override
    protected IBaseModel createModel() {
        // Both request methods cast getModel() to DetailModel, so the model created here must be a
        // DetailModel.
        return createDetailModel();
    }

    public DetailPresenter(DetailContract.DetailContractView view) {
        super(view);
    }

    /**
     * Protected so a subclass can supply a different DetailModel.
     */
    protected DetailModel createDetailModel(){
        return new DetailModel();
    }

    /**
     * Submitting uses MyDFCallBack and calls its super onStart and onFinish before toggling the
     * loader.
     */
    @Override
    public void submitDetail(String url, Map<String, Object> params) {
        ((DetailModel) getModel()).updateDetail(params, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResponse((BaseResponse<String>) o);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(null != getView()) ((DetailContract.DetailContractView) getView()).showLoading51();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(null != getView()) ((DetailContract.DetailContractView) getView()).hideLoading52();
            }

            public void handleResponse(BaseResponse<String> resp) {
                Log.e("更新信息:",resp.toString());
                // Status 1 means success; any other status, for example 0, passes the server's
                // message to showError.
                if(resp.getStatus() == 1) {
                    if(null != getView()) ((DetailContract.DetailContractView) getView()).showSuccess();
                }else{
                    if(null != getView()) ((DetailContract.DetailContractView) getView()).showError(resp.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(null != getView()) ((DetailContract.DetailContractView) getView()).showError(responese.getMessage());
            }
        });
    }

    /**
     * Unlike submitting, this uses a plain DFCallBack without super calls, and reports both status
     * and network errors as toasts inherited from the base view rather than through showError.
     */
    @Override
    public void loadDetail(String url, Map<String, Object> params) {
        ((DetailModel) getModel()).fetchDetail(params, url, new DFCallBack<SystemMsgDetailBean>() {
            @Override
            public void onSuccess(SystemMsgDetailBean o) {
                handleDetail((SystemMsgDetailBean) o);
            }

            @Override
            public void onStart(Request request) {
                if(null != getView()) ((DetailContract.DetailContractView) getView()).showLoading51();
            }

            // A status other than 1 toasts the server message and returns false; status 1 returns
            // true.
            @Override
            public boolean parseStatus(BaseResponse resp) {
                boolean ret = true;
                if(resp.getStatus() != 1) {
                    ret = false;
                    if(null != getView()) ((DetailContract.DetailContractView) getView()).showToastMsg(resp.getMessage());
                }
                return ret;
            }

            @Override
            public void onFinish() {
                if(null != getView()) ((DetailContract.DetailContractView) getView()).hideLoading52();
            }

            public void handleDetail(SystemMsgDetailBean detail) {
                if(null != getView()) ((DetailContract.DetailContractView) getView()).showDetail(detail);
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Toasts the error object's toString() rather than its message.
                if(null != getView()) ((DetailContract.DetailContractView) getView()).showToastMsg(responese.toString());
            }
        });
    }
}
