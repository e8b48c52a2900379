/*
 * Loads a game list and a service list through DlGameEntryModel and posts a service action,
 * reporting each outcome to DlGameEntryContract.View. Each request builds an anonymous
 * MyDFCallBack whose parseStatus accepts every reply, leaving the status test to a local
 * handleResponse. onStart and onFinish here do not call the MyDFCallBack versions. A status of 1
 * delivers data to a request-specific method, except for the action, whose payload is not read.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameQEntry;
import com.callenix.zuhaowan.bean.GameServiceEntry;
import com.callenix.zuhaowan.ui.mydl.contract.DlGameEntryContract;
import com.callenix.zuhaowan.ui.mydl.model.DlGameEntryModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for DlGameEntryContract.View, using the showLoading/hideLoading pair. Failed
 * statuses and transport errors both go to showResult, not showError.
 */
public class GameQueryPresenter extends BasePresenter implements DlGameEntryContract.Presenter {

    /**
     * The callbacks cast getView() to DlGameEntryContract.View, which this parameter type
     * guarantees.
     */
    public GameQueryPresenter(DlGameEntryContract.View mv) {
        super(mv);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel, whose DlGameEntryModel return type matches the casts in the
        // request methods.
        return newModel();
    }

    protected DlGameEntryModel newModel() {
        return new DlGameEntryModel();
    }

    /**
     * Calls getGameQ with params first, then modelName; the reply body is a List<GameQEntry>.
     */
    @Override
    public void requestGameQ(HashMap<String, Object> params, String modelName) {
        ((DlGameEntryModel) getModel()).getGameQ(params, modelName, new MyDFCallBack<BaseResponse<List<GameQEntry>>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) ((DlGameEntryContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((DlGameEntryContract.View) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<List<GameQEntry>> data) {
                handleResponse(data);
            }

            // Returns true for every reply without looking at resp, so MyDFCallBack gets the same
            // answer regardless of content.
            @Override
            public boolean parseStatus(BaseResponse resp) {
                return true;
            }

            public void handleResponse(BaseResponse<List<GameQEntry>> t) {
                // Status 1 sends the List<GameQEntry> to showGameQ. A status such as 0 sends
                // getMessage() to showResult.
                if (t.getStatus() == 1) {

                    if (getView() != null) ((DlGameEntryContract.View) getView()).showGameQ(t.getData());
                } else {
                    if (getView() != null) ((DlGameEntryContract.View) getView()).showResult(t.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Transport-level failures share showResult with rejected statuses, shown as the
                // ErrorResponese's toString() text.
                if (getView() != null) ((DlGameEntryContract.View) getView()).showResult(error.toString());
            }
        });
    }

    /**
     * Calls getServices with params first; the reply body is a List<GameServiceEntry>.
     */
    @Override
    public void requestServices(HashMap<String, Object> params, String modelName) {
        ((DlGameEntryModel) getModel()).getServices(params,modelName, new MyDFCallBack<BaseResponse<List<GameServiceEntry>>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) ((DlGameEntryContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((DlGameEntryContract.View) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<List<GameServiceEntry>> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse resp) {
                return true;
            }

            public void handleResponse(BaseResponse<List<GameServiceEntry>> t) {
                // Status 1 delivers the list to showServices; other statuses show the server
                // message through showResult.
                if (t.getStatus() == 1) {

                    if (getView() != null) ((DlGameEntryContract.View) getView()).showServices(t.getData());
                } else {
                    if (getView() != null) ((DlGameEntryContract.View) getView()).showResult(t.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) ((DlGameEntryContract.View) getView()).showResult(error.toString());
            }
        });
    }

    /**
     * Calls postServiceAction with params first; the reply body is a plain String.
     */
    @Override
    public void requestServiceAction(HashMap<String, Object> params, String modelName) {
        ((DlGameEntryModel) getModel()).postServiceAction(params,modelName, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) ((DlGameEntryContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((DlGameEntryContract.View) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse resp) {
                return true;
            }

            public void handleResponse(BaseResponse<String> t) {
                // On status 1 the String in getData() is not read. Instead, a fixed Chinese text
                // goes to the view through showError, the only showError call in this presenter.
                if (t.getStatus() == 1) {

                    if (getView() != null) ((DlGameEntryContract.View) getView()).showError("下单成功");
                } else {
                    if (getView() != null) ((DlGameEntryContract.View) getView()).showResult(t.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // As in the other two requests, the error's toString() text is shown through
                // showResult.
                if (getView() != null) ((DlGameEntryContract.View) getView()).showResult(error.toString());
            }
        });
    }
}
