/*
 * Loads MyVavaReBean data through MyPopModel in three modes (initial load, load more and refresh),
 * and sends each result to the matching view method. doData, doMoreData and doRefreshData each
 * build a MyDFCallBack. That callback shows progress on start and hides it on finish. On success
 * it treats status 1 as success and passes the data to loadDataS, loadMoreS or loadRefreshS; any
 * other status sends the server message, and any error sends its toString text, to
 * showLoadFailMsg. No request is made when getModel() returns null, and each view call is skipped
 * when getView() returns null.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MyVavaReBean;
import com.callenix.zuhaowan.ui.activitys.contract.MyPopContract;
import com.callenix.zuhaowan.ui.activitys.model.MyPopModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class MyPopPresenter extends BasePresenter<MyPopModel, MyPopContract.View>
              implements MyPopContract.Presenter{
    public MyPopPresenter(MyPopContract.View view) {
        super(view);
    }

    @Override
    public MyPopModel createModel() {
        // Returns a new MyPopModel on each call; the do* methods below reach the model through
        // getModel() and do nothing if it is null.
        return new MyPopModel();
    }

    @Override
    public void doData(HashMap<String, Object> map, String url) {
        // With no model, nothing is sent and the view gets no progress, data or failure callback
        // at all.
        if (getModel() != null) {
            this.getModel().loadPopData(map, url, new MyDFCallBack<BaseResponse<MyVavaReBean>>() {
                // Status is checked in onSuccess instead
                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    // The super call is kept so MyDFCallBack's own start handling still runs
                    // before the progress indicator appears.
                    super.onStart(request);
                    // The view is re-checked on every callback because getView() may return null
                    // by the time the response arrives.
                    if (getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    // Progress is hidden here rather than in onSuccess or onError, so it goes away
                    // on both paths.
                    super.onFinish();
                    if (getView() != null){
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<MyVavaReBean> baseResponse) {
                    // Only status 1 counts as success. For example, a response with status 0
                    // delivers no data and shows getMessage() through showLoadFailMsg.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadDataS(baseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    // Request failures reach the same showLoadFailMsg as a bad status, using the
                    // error object's toString text as the message.
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void doMoreData(HashMap<String, Object> map, String url) {
        // Matches doData except for the model call, loadPopMoreData, and the success target,
        // loadMoreS. A failure message alone does not tell the view which of the three requests
        // failed.
        if (getModel() != null) {
            this.getModel().loadPopMoreData(map, url, new MyDFCallBack<BaseResponse<MyVavaReBean>>() {
                // Status is checked in onSuccess instead
                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null){
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<MyVavaReBean> baseResponse) {
                    // Same rule as doData: only status 1 hands the data to loadMoreS.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadMoreS(baseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void doRefreshData(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            // Matches doData except for loadPopRefreshData on the model and loadRefreshS on the
            // view.
            this.getModel().loadPopRefreshData(map, url, new MyDFCallBack<BaseResponse<MyVavaReBean>>() {
                // Status is checked in onSuccess instead
                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<MyVavaReBean> baseResponse) {
                    // Status 1 passes the data to loadRefreshS; any other status shows the server
                    // message.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadRefreshS(baseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }
            });
        }
    }

}
