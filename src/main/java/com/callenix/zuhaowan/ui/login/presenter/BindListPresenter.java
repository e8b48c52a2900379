/*
 * Submits bind and unbind requests through a BindModel and relays the results to a
 * BindContract.View2. Both callbacks show loading in onStart, end it in onFinish and toast the
 * error message in onError. Every view call first checks getView() for null, so a response that
 * arrives with no view attached updates nothing. Bind results reach the view as a list through
 * onSuccess. Unbind results are reported from parseStatus, and its onSuccess is empty.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.BindInfoBean;
import com.callenix.zuhaowan.ui.login.contract.BindContract;
import com.callenix.zuhaowan.ui.login.model.BindModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 提交绑定和解绑的数据
 */
public class BindListPresenter extends BasePresenter implements BindContract.Presenter2 {

    /**
     * The model is not built here; BasePresenter obtains it through createModel, which returns a
     * new BindModel.
     */
    public BindListPresenter(BindContract.View2 mView) {
        super(mView);
    }


    /**
     * Casts getModel() to BindModel, so createModel must keep returning one.
     */
    @Override
    public void submitBind(String url, HashMap<String, Object> map) {
        ((BindModel) getModel()).bind(url, map, new DFCallBack<List<BindInfoBean>>() {
            @Override
            public void onSuccess(List<BindInfoBean> obj) {
                handleBindList(obj);
            }

            // Status 1 returns true and shows nothing. Any other status, for example 0, toasts the
            // server message and returns false.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                boolean b = true;
                if (baseResponse.getStatus() == 1) {

                } else {
                    b = false;
                    if (getView() != null) {
                        ((BindContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                    }
                }
                return b;
            }


            // A null list is ignored. An empty list is still passed to onBindListLoaded.
            public void handleBindList(List<BindInfoBean> data) {

                if (data == null) {
                    return;
                }

                if (getView() != null) {

                    ((BindContract.View2) getView()).onBindListLoaded(data);

                }

            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((BindContract.View2) getView()).onLoadingStart();

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null)
                    ((BindContract.View2) getView()).showToastMsg(errorResponese.getMessage());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((BindContract.View2) getView()).onLoadingEnd();

            }

        });

    }

    /**
     * The payload is typed Object because the unbind outcome is read from the response status in
     * parseStatus, not from the data.
     */
    @Override
    public void submitUnbind(String url, HashMap<String, Object> map) {
        ((BindModel) getModel()).postUnbind(url, map, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((BindContract.View2) getView()).onLoadingStart();
            }

            // Status -2 ends loading and returns false with no message. Status 1 also returns
            // false, after reporting the unbind and showing the message. Any other status shows
            // the message and returns true.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                boolean b = true;
                if (baseResponse.getStatus() == -2) {
                    if (getView() != null) {
                        ((BindContract.View2) getView()).onLoadingEnd();
                    }
                    b = false;
                } else if (baseResponse.getStatus() == 1) {
                    b = false;
                    if (getView() != null) {
                        ((BindContract.View2) getView()).onUnbindSuccess();
                        ((BindContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((BindContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                    }
                }
                return b;
            }

            // Left empty; success is already reported in parseStatus on status 1.
            @Override
            public void onSuccess(Object obj) {
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null)
                    ((BindContract.View2) getView()).showToastMsg(errorResponese.getMessage());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((BindContract.View2) getView()).onLoadingEnd();
            }


        });
    }


    /**
     * Delegates to the protected factory, so a subclass can supply a different BindModel by
     * overriding createBindListModel.
     */
    @Override
    protected IBaseModel createModel() {
        return createBindListModel();
    }

    protected BindModel createBindListModel() {
        return new BindModel();
    }

}
