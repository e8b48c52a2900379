/*
 * Sends one request through ComplainRecordModel.loadRecords with a DFCallBack typed to
 * List<String>. That callback splits the check of the response envelope, done in parseStatus, from
 * delivery of the unwrapped list to onSuccess. Each outcome maps to its own view method: loading
 * start and finish, the list, a toast for a non-1 status, and showStringError for transport
 * errors.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.tenantmine.contract.StringListContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ComplainRecordModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Loads a list of strings for StringListContract.View and shows it with showStringList.
 */
public class TenantComplainImagePresenter extends BasePresenter implements StringListContract.Presenter{
    public TenantComplainImagePresenter(StringListContract.View view) {
        super(view);
    }

    /**
     * Delegates to newModel. loadStringList casts getModel() to ComplainRecordModel, which matches
     * newModel's return type.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    protected ComplainRecordModel newModel(){
        return new ComplainRecordModel();
    }

    /**
     * getModel() is cast with no null check, so a model must exist when this is called or the call
     * throws.
     */
    @Override
    public void loadStringList(HashMap<String, Object> params, String url) {
        ((ComplainRecordModel) getModel()).loadRecords(params, url, new DFCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                handleImages(o);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((StringListContract.View) getView()).onStartLoading();
                }
            }

            // Returns true only for status 1. Any other status shows the server message as a toast
            // and returns false to DFCallBack.
            @Override
            public boolean parseStatus(BaseResponse o) {
                boolean result = true;
                if (o.getStatus() != 1) {
                    if (getView() != null) {
                        ((StringListContract.View) getView()).showToastMsg(o.getMessage());
                    }
                    result = false;
                }
                return result;
            }

            // The list is passed to the view as received, with no copying or filtering.
            public void handleImages(List<String> imageList) {
                if (getView() != null) {
                      ((StringListContract.View) getView()).showStringList(imageList);
                }
            }



            // Transport errors use showStringError with toString() text, which is kept apart from
            // the toast used for a bad status.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((StringListContract.View) getView()).showStringError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((StringListContract.View) getView()).onFinishLoading();
                }
            }


        });
    }
}
