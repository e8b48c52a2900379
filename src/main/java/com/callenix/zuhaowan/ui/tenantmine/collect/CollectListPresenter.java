/*
 * Backs the collection list screen, where replies carry a List<CollectBean> except for the request
 * in clearCollect. Each method sends its parameter map and tag through a CollectCircleModel call
 * and lets an anonymous MyDFCallBack report to the CollectContract.View2 passed at construction.
 * Status 1 leads to showCollectList, showCollectMore, showCollectRefresh or a fixed message. Other
 * statuses and errors are shown with showToastMsg. loadCollectList and addCollect send nothing
 * when getModel() is null, and the list load surrounds its request with showLoading and
 * hideLoading.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectCircleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Declares no fields; everything comes from the inherited getView() and getModel().
 */
public class CollectListPresenter extends BasePresenter implements CollectContract.Presenter2 {
    @Override
    protected IBaseModel createModel() {
        return newCollectModel();
    }

    public CollectListPresenter(CollectContract.View2 view) {
        super(view);
    }

    protected CollectCircleModel newCollectModel() {
        return new CollectCircleModel();
    }

    @Override
    public void loadCollectList(HashMap<String, Object> params, String tag) {
        // Skips the request when no model is set, so in that case this method produces no view
        // callbacks at all.
        if (getModel() != null) {
            ((CollectCircleModel) getModel()).loadCircleList(params, tag, new MyDFCallBack<BaseResponse<List<CollectBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<CollectBean>> data) {
                    handleResponse(data);
                }

                // Calls super first, then showLoading; hideLoading in onFinish is its counterpart.
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    ((CollectContract.View2) getView()).showLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((CollectContract.View2) getView()).hideLoading();
                    }
                }

                // Status 1 passes the list to showCollectList; any other status shows the server
                // message through showToastMsg.
                public void handleResponse(BaseResponse<List<CollectBean>> response) {
                    if (response.getStatus() == 1) {
                        ((CollectContract.View2) getView()).showCollectList(response.getData());
                    } else {
                        ((CollectContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    ((CollectContract.View2) getView()).showToastMsg(responese.toString());
                }

            });
        }
    }

    /**
     * Goes through the model's addCircle; a status-1 list goes to showCollectMore.
     */
    @Override
    public void removeCollect(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).addCircle(params, tag, new MyDFCallBack<BaseResponse<List<CollectBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CollectBean>> data) {
                handleResponse(data);
            }

            // Calls super before onFinishLoading, so the base callback's own finish handling runs
            // first.
            @Override
            public void onFinish() {
                super.onFinish();
                ((CollectContract.View2) getView()).onFinishLoading();
            }

            public void handleResponse(BaseResponse<List<CollectBean>> response) {
                if (response.getStatus() == 1) {
                    ((CollectContract.View2) getView()).showCollectMore(response.getData());
                } else {
                    ((CollectContract.View2) getView()).showToastMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectContract.View2) getView()).showToastMsg(responese.toString());
            }
        });
    }

    /**
     * Sends through the model's removeCircle; a status-1 list goes to showCollectRefresh.
     */
    @Override
    public void addCollect(HashMap<String, Object> params, String tag) {
        // Same null-model guard as loadCollectList: without a model, nothing is sent.
        if (getModel() != null) {
            ((CollectCircleModel) getModel()).removeCircle(params, tag, new MyDFCallBack<BaseResponse<List<CollectBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<CollectBean>> data) {
                    handleResponse(data);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ((CollectContract.View2) getView()).onFinishLoading();
                }

                public void handleResponse(BaseResponse<List<CollectBean>> response) {
                    if (response.getStatus() == 1) {
                        ((CollectContract.View2) getView()).showCollectRefresh(response.getData());
                    } else {
                        ((CollectContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    ((CollectContract.View2) getView()).showToastMsg(responese.toString());
                }
            });
        }
    }

    /**
     * Goes through loadCircleDetail with a String payload; every callback here checks getView()
     * for null before calling the view.
     */
    @Override
    public void clearCollect(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).loadCircleDetail(params, tag, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<String> response) {
                // Status 1 shows a fixed literal message rather than the server's; any other
                // status shows the server message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((CollectContract.View2) getView()).showToastMsg("删除成功");
                    }
                } else {
                    if (getView() != null) {
                        ((CollectContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // The error text is the error object's toString().
                if (getView() != null) {
                    ((CollectContract.View2) getView()).showToastMsg(responese.toString());
                }
            }
        });
    }
}
