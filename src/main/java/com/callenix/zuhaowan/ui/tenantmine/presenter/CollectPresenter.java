/*
 * Fetches a list of CollectBean entries for a CollectContract view and sends delete requests, both
 * through CollectModel. getData hands the list to getDataResult when the status equals 1 and
 * signals onFinishLoading when the request finishes. loadDelCollect shows a toast when the delete
 * succeeds. Failures, whether a non-1 status or a network error, go to loadFailMsg with the server
 * message or the error's text.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class CollectPresenter extends BasePresenter<CollectModel, CollectContract.View> implements CollectContract.Presenter {

    public CollectPresenter(CollectContract.View view) {
        super(view);
    }

    @Override
    public void getData(HashMap<String, Object> map, String type) {
        CollectModel collectModel = getModel();
        // getModel is checked here, so a null model means no request is made and the view receives
        // no callback at all, not even onFinishLoading.
        if (getModel() != null) {
            collectModel.loadCollectData(map, type, new MyDFCallBack<BaseResponse<List<CollectBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<CollectBean>>, ? extends Request> request) {
                    // This presenter shows no progress of its own.
                    super.onStart(request);
                }

                @Override
                public void onFinish() {
                    // The base onFinish runs before the view is told, and the null check covers a
                    // view that has already gone.
                    super.onFinish();
                    if (getView() != null) {
                        getView().onFinishLoading();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<CollectBean>> response) {
                    // For example, status 1 passes the list to getDataResult, while status 0
                    // passes the server message to loadFailMsg.
                    if (response.getStatus() == 1 ) {
                        getView().getDataResult(response.getData());
                    } else {
                        getView().loadFailMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    getView().loadFailMsg(errorResponese.toString());
                }
            });
        }
    }

    /**
     * This only reports the outcome. On success the view gets a fixed deletion toast, and no list
     * reload is started from here.
     */
    @Override
    public void loadDelCollect(HashMap<String, Object> map, String type) {
        getModel().loadDelCollect(map,type,new MyDFCallBack<BaseResponse<String>>() {


            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus()==1) {
                   // Unlike getData's onSuccess, every view call in the delete callback is guarded
                   // against a detached view.
                   if(getView()!=null) {
                       getView().showToastMsg("删除成功");
                   }
                } else {
                    if(getView()!=null) {
                        getView().loadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if(getView()!=null) {
                    getView().loadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    @Override
    public CollectModel createModel() {
        return new CollectModel();
    }
}
