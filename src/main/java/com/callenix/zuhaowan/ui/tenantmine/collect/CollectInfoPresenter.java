/*
 * Backs a collected-info screen with CollectCircleModel and routes each reply to the
 * CollectInfoContract.View2 supplied at construction. loadInfoList, removeInfo and addInfo each
 * pair a model call with an anonymous MyDFCallBack. Status 1 sends the CollectInfoBean to
 * showInfo, showInfoDetail or showInfoUpdated, and any other status or error sends text to
 * showInfoToast. Only the list load brackets its request with onStartLoading and onFinishLoading.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectInfoBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectInfoContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectCircleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Declares no fields; the view and model come from the inherited getView() and getModel().
 */
public class CollectInfoPresenter extends BasePresenter implements CollectInfoContract.Presenter2 {

    @Override
    protected IBaseModel createModel() {
        return newCollectModel();
    }

    public CollectInfoPresenter(CollectInfoContract.View2 view) {
        super(view);
    }

    /**
     * Factory behind createModel; its return type keeps the casts of getModel() below valid.
     */
    protected CollectCircleModel newCollectModel() {
        return new CollectCircleModel();
    }


    /**
     * Uses the model's loadCircleList with the info bean as the payload type.
     */
    @Override
    public void loadInfoList(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).loadCircleList(params, tag, new MyDFCallBack<BaseResponse<CollectInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectInfoBean> data) {
                handleResponse(data);
            }

            // Accepts every response; the status code is checked afterwards in handleResponse.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Lifecycle pair: onStartLoading here, onFinishLoading in onFinish below.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CollectInfoContract.View2) getView()).onStartLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CollectInfoContract.View2) getView()).onFinishLoading();
                }
            }

            public void handleResponse(BaseResponse<CollectInfoBean> response) {
                // Status 1 shows the returned bean via showInfo; otherwise the server message goes
                // to showInfoToast.
                if (response.getStatus() == 1) {
                    ((CollectInfoContract.View2) getView()).showInfo(response.getData());
                } else {
                    ((CollectInfoContract.View2) getView()).showInfoToast(response.getMessage());
                }
            }

            // The toast text is the error object's toString().
            @Override
            public void onError(ErrorResponese responese) {
                ((CollectInfoContract.View2) getView()).showInfoToast(responese.toString());
            }
        });

    }

    /**
     * Sends the request through the model's addCircle; status 1 delivers the bean to
     * showInfoDetail, and no loading callbacks are overridden.
     */
    @Override
    public void removeInfo(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).addCircle(params, tag, new MyDFCallBack<BaseResponse<CollectInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectInfoBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<CollectInfoBean> response) {
                if (response.getStatus() == 1) {
                    ((CollectInfoContract.View2) getView()).showInfoDetail(response.getData());
                } else {
                    ((CollectInfoContract.View2) getView()).showInfoToast(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectInfoContract.View2) getView()).showInfoToast(responese.toString());
            }
        });
    }

    /**
     * Sends the request through the model's removeCircle; status 1 delivers the bean to
     * showInfoUpdated.
     */
    @Override
    public void addInfo(HashMap<String, Object> params, String tag) {

        ((CollectCircleModel) getModel()).removeCircle(params, tag, new MyDFCallBack<BaseResponse<CollectInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectInfoBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<CollectInfoBean> response) {
                if (response.getStatus() == 1) {
                    ((CollectInfoContract.View2) getView()).showInfoUpdated(response.getData());
                } else {
                    ((CollectInfoContract.View2) getView()).showInfoToast(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectInfoContract.View2) getView()).showInfoToast(responese.toString());
            }
        });


    }

    @Override
    public void clearInfo(HashMap<String, Object> params, String tag) {

    }
}
