/*
 * Drives the collected-games screen: it passes list and delete requests to a CollectModel and
 * routes each result to the matching CollectGameContract.View method. Status 1 in a BaseResponse
 * delivers data or a message to that method. Any other status, or a transport error, goes to
 * showLoadFailMsg. The first-page and delete calls show and hide progress around the request,
 * while the load-more and refresh calls do not. No callback here overrides parseStatus, so
 * MyDFCallBack's own parseStatus applies.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectGameBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectGameContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 收藏游戏
 */
public class CollectGamePresenter extends BasePresenter<CollectModel, CollectGameContract.View> implements CollectGameContract.Presenter {

    /**
     * Stores the view in BasePresenter for later getView() calls from the callbacks.
     */
    public CollectGamePresenter(CollectGameContract.View view) {
        super(view);
    }

    @Override
    public CollectModel createModel() {
        // Shares the model class with CollectCirclePresenter; the responses here are typed as
        // CollectGameBean instead.
        return new CollectModel();
    }

    //加载第一页
    @Override
    public void loadCollectData(HashMap<String, Object> params, String immeDesc) {
        // Progress is shown in onStart and hidden in onFinish, each only when the view is still
        // attached.
        this.getModel().loadCollectData(params, immeDesc, new MyDFCallBack<BaseResponse<CollectGameBean>>() {
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<CollectGameBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<CollectGameBean> collectGameBeanBaseResponse) {
                // Status 1 passes the page data to loadCollectData; any other status shows the
                // server message.
                if (collectGameBeanBaseResponse.getStatus() == 1) {
                    getView().loadCollectData(collectGameBeanBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(collectGameBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }
        });
    }

    //加载更多
    @Override
    public void loadCollectDataMore(HashMap<String, Object> params, String immeDesc) {
        // No progress hooks on this paging call; a status-1 result is passed to loadCollectMore.
        this.getModel().loadCollectDataMore(params, immeDesc, new MyDFCallBack<BaseResponse<CollectGameBean>>() {
            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<CollectGameBean> collectGameBeanBaseResponse) {
                if (collectGameBeanBaseResponse.getStatus() == 1) {
                    getView().loadCollectMore(collectGameBeanBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(collectGameBeanBaseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void loadCollectDataRefresh(HashMap<String, Object> params, String immeDesc) {
        // Mirrors the load-more flow, except a status-1 result goes to loadCollectRefresh.
        this.getModel().loadCollectDataRefresh(params, immeDesc, new MyDFCallBack<BaseResponse<CollectGameBean>>() {
            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<CollectGameBean> collectGameBeanBaseResponse) {
                if (collectGameBeanBaseResponse.getStatus() == 1) {
                    getView().loadCollectRefresh(collectGameBeanBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(collectGameBeanBaseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void loadDelCollect(HashMap<String, Object> params, String immeDesc) {
        // Deletes a collected item; the response data is typed as Object and never read, only
        // status and message are used.
        this.getModel().loadDelCollect(params, immeDesc, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onError(ErrorResponese error) {
                // Uses error.getMessage() here, whereas the other handlers show error.toString().
                getView().showLoadFailMsg(error.getMessage());
            }

            @Override
            public void onFinish() {
                // The base onFinish runs before progress is hidden, so MyDFCallBack's own finish
                // handling is kept.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                // Likewise the base onStart runs before progress is shown.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> collectGameBeanBaseResponse) {
                // On status 1 the view gets the server's message text, not any returned data.
                if (collectGameBeanBaseResponse.getStatus() == 1) {
                    getView().loadDelCollect(collectGameBeanBaseResponse.getMessage());
                } else {
                    getView().showLoadFailMsg(collectGameBeanBaseResponse.getMessage());
                }
            }
        });
    }


}
