/*
 * Fetches a list of ComplainBean records through MyComplaintDealListModel and hands the outcome to
 * the view. The three public load methods make the same model call, loadTsclData with the caller's
 * params and api. They differ only in which view method receives a successful list: loadTsclData,
 * loadTsclMore or loadTsclRefresh. Each callback asks the view for progress when the request
 * starts and hides it on finish. A status other than 1, or a request error, goes to
 * showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyComplaintDealListContract;
import com.callenix.zuhaowan.ui.tenantmine.model.MyComplaintDealListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 处理结果列表
 **/
public class MyComplaintDealListPresenter extends BasePresenter<MyComplaintDealListModel, MyComplaintDealListContract.View> implements MyComplaintDealListContract.Presenter {
    /**
     * Hands the view to BasePresenter; every callback below checks getView for null before each
     * use, so a result that arrives with no view is dropped.
     */
    public MyComplaintDealListPresenter(MyComplaintDealListContract.View view) {
        super(view);
    }

    @Override
    public MyComplaintDealListModel createModel() {
        return new MyComplaintDealListModel();
    }

    @Override
    public void loadTsclData(HashMap<String, Object> params, String api) {
        if (getModel() != null) {
            // The view is looked up through getView when each event fires rather than captured
            // now, so a view detached mid-request is seen as null.
            getModel().loadTsclData(params, api, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<ComplainBean>>, ? extends Request> request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> listBaseResponse) {
                    // Status 1 is the only success value; any other, for example 0, sends the
                    // server's message to showLoadFailMsg and the list in getData is not passed
                    // on.
                    if (listBaseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadTsclData(listBaseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(listBaseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        // Request failures land here, and the message shown is whatever
                        // ErrorResponese.toString returns.
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // Hiding progress here rather than in onSuccess or onError means the indicator
                    // from onStart is cleared whichever way the request ended.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void loadTsclDataMore(HashMap<String, Object> params, String api) {
        if (getModel() != null) {
            getModel().loadTsclData(params, api, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<ComplainBean>>, ? extends Request> request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> listBaseResponse) {
                    if (listBaseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadTsclMore(listBaseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(listBaseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void loadTsclDataRefresh(HashMap<String, Object> params, String api) {
        if (getModel() != null) {
            getModel().loadTsclData(params, api, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<ComplainBean>>, ? extends Request> request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> listBaseResponse) {
                    if (listBaseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadTsclRefresh(listBaseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(listBaseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }
}
