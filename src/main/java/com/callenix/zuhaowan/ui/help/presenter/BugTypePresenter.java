/*
 * Turns bug category screen actions into BugTypeModel requests. loadBugTypes sends the user token
 * and shows the returned categories when the status is 1, and submitBug posts the caller's map as
 * given. Category loading shows loading in onStart and hides it in onFinish. Submission has no
 * onStart or onFinish, so it never shows loading and does not hide it on success; only its failure
 * paths call hideLoading.
 */
package com.callenix.zuhaowan.ui.help.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.BugTypeBean;
import com.callenix.zuhaowan.ui.help.contract.BugTypeContract;
import com.callenix.zuhaowan.ui.help.model.BugTypeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 问题反馈
 */

public class BugTypePresenter extends BasePresenter implements BugTypeContract.Presenter {

    /**
     * The model comes from createBugTypeModel, and every getModel() call here is cast to
     * BugTypeModel.
     */
    @Override
    protected IBaseModel createModel() {
        return createBugTypeModel();
    }

    public BugTypePresenter(BugTypeContract.View view) {
        super(view);
    }

    @Override
    public void loadBugTypes() {
        HashMap<String, Object> submitParams = MapParams.init().put("token", App.getApp().getToken()).build();
        ((BugTypeModel) getModel()).requestBugTypes(submitParams, new MyDFCallBack<BaseResponse<List<BugTypeBean>>>() {


            @Override
            public void onSuccess(BaseResponse<List<BugTypeBean>> data) {
                handleBugTypes(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((BugTypeContract.View) getView()).showLoading();
            }

            public void handleBugTypes(BaseResponse<List<BugTypeBean>> response) {
                // A status of 1 means success. Any other status shows the server's message as a
                // toast instead of the list.
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((BugTypeContract.View) getView()).showBugTypes(response.getData());
                } else {
                    if (getView() != null)
                        ((BugTypeContract.View) getView()).showToastMsg(response.getMessage());
                }

            }

            // Only the server message is shown, and hiding loading is left to onFinish.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((BugTypeContract.View) getView()).showToastMsg(responese.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((BugTypeContract.View) getView()).hideLoading();
            }
        });

    }


    /**
     * submitParams is sent as given, and nothing is added here, not even the token that
     * loadBugTypes adds.
     */
    @Override
    public void submitBug(HashMap<String,Object> submitParams) {
        ((BugTypeModel) getModel()).submitBug(submitParams, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                handleSubmitResponse((BaseResponse) data);
            }


            public void handleSubmitResponse(BaseResponse response) {
                // Status 1 passes the server message to showSubmitSuccess. Any other status hides
                // loading and shows the message as a toast.
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((BugTypeContract.View) getView()).showSubmitSuccess(response.getMessage());
                } else {
                    if (getView() != null) {
                        ((BugTypeContract.View) getView()).hideLoading();
                        ((BugTypeContract.View) getView()).showToastMsg(response.getMessage());
                    }
                }
            }


            @Override
            public void onError(ErrorResponese responese) {
                // Code -1003 is the same label BugReportPresenter uses for a failed submit
                // request.
                if (getView() != null) {
                    ((BugTypeContract.View) getView()).hideLoading();
                    ((BugTypeContract.View) getView()).showToastMsg("提交失败(-1003)："+responese.getMessage());
                }
            }
        });
    }

    /**
     * Factory used by createModel. A subclass can override it to supply a different BugTypeModel.
     */
    protected BugTypeModel createBugTypeModel(){
        return new BugTypeModel();
    }
}
