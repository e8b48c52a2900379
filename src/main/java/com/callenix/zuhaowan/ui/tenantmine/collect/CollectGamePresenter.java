/*
 * Drives a collected-games screen by reusing CollectCircleModel. Each public method forwards its
 * parameter map and tag to one of that model's circle calls and attaches an anonymous
 * MyDFCallBack, which reports to the CollectGameContract.View2 given at construction. Status 1
 * sends the payload or message to a view call specific to that method. Any other status and every
 * error go to showGameToast. Where loading is signalled, onStartLoading marks the start and
 * onEmpty, not a finish-loading call, marks the end.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectGameBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectGameContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectCircleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CollectGamePresenter extends BasePresenter implements CollectGameContract.Presenter2 {

    /**
     * Returns the CollectCircleModel made by newCollectModel; every method here casts getModel()
     * to that type.
     */
    @Override
    protected IBaseModel createModel() {
        return newCollectModel();
    }

    public CollectGamePresenter(CollectGameContract.View2 view) {
        super(view);
    }

    protected CollectCircleModel newCollectModel() {
        return new CollectCircleModel();
    }

    /**
     * Fetches through the model's loadCircleList, the same call the circle presenter uses, with
     * the game bean as the payload type.
     */
    @Override
    public void loadGameList(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).loadCircleList(params, tag, new MyDFCallBack<BaseResponse<CollectGameBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectGameBean> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CollectGameContract.View2) getView()).onStartLoading();
                }
            }

            // Calls onEmpty whenever the request finishes; in this callback it is the only
            // end-of-request signal sent to the view.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CollectGameContract.View2) getView()).onEmpty();
                }
            }

            // Status 1 passes the CollectGameBean to showGame; otherwise the server message goes
            // to showGameToast.
            public void handleResponse(BaseResponse<CollectGameBean> response) {
                if (response.getStatus() == 1) {
                    ((CollectGameContract.View2) getView()).showGame(response.getData());
                } else {
                    ((CollectGameContract.View2) getView()).showGameToast(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectGameContract.View2) getView()).showGameToast(responese.toString());
            }
        });
    }

    /**
     * Sends the request through the model's addCircle; a status-1 reply is delivered to
     * showGameDetail, and no loading callbacks are overridden.
     */
    @Override
    public void removeGame(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).addCircle(params, tag, new MyDFCallBack<BaseResponse<CollectGameBean>>() {

            @Override
            public void onSuccess(BaseResponse<CollectGameBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<CollectGameBean> response) {
                if (response.getStatus() == 1) {
                    ((CollectGameContract.View2) getView()).showGameDetail(response.getData());
                } else {
                    ((CollectGameContract.View2) getView()).showGameToast(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectGameContract.View2) getView()).showGameToast(responese.toString());
            }
        });


    }

    /**
     * Sends the request through the model's removeCircle; a status-1 reply is delivered to
     * showGameUpdated.
     */
    @Override
    public void addGame(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).removeCircle(params, tag, new MyDFCallBack<BaseResponse<CollectGameBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectGameBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<CollectGameBean> response) {
                if (response.getStatus() == 1) {
                    ((CollectGameContract.View2) getView()).showGameUpdated(response.getData());
                } else {
                    ((CollectGameContract.View2) getView()).showGameToast(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectGameContract.View2) getView()).showGameToast(responese.toString());
            }
        });


    }

    /**
     * Goes through the model's loadCircleDetail with an Object payload; handleResponse forwards
     * only the message.
     */
    @Override
    public void clearGames(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).loadCircleDetail(params, tag, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // Runs MyDFCallBack's own start handling before the view is told; onFinish below
                // likewise calls super before onEmpty.
                super.onStart(request);
                if (getView() != null) {
                    ((CollectGameContract.View2) getView()).onStartLoading();
                }
            }

            public void handleResponse(BaseResponse<Object> response) {
                // Status 1 reports the server message through showGameError; other statuses use
                // showGameToast.
                if (response.getStatus() == 1) {
                    ((CollectGameContract.View2) getView()).showGameError(response.getMessage());
                } else {
                    ((CollectGameContract.View2) getView()).showGameToast(response.getMessage());
                }
            }

            // Unlike the other error handlers in this class, this one shows getMessage() rather
            // than the error's toString().
            @Override
            public void onError(ErrorResponese responese) {
                ((CollectGameContract.View2) getView()).showGameToast(responese.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((CollectGameContract.View2) getView()).onEmpty();
                }
            }
        });
    }
}
