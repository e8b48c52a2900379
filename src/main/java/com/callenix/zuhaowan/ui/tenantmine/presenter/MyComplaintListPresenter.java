/*
 * Requests the complaint list through MyComplaintListModel and reports the result to
 * MyComplaintListContract.View. The three public load methods all call the model's loadTsData with
 * the caller's params and api. They differ only in the view method that gets a successful list:
 * loadTsData, loadTsMore or loadTsRefresh. Each callback wraps the request in showProgress and
 * hideProgress, and routes a status other than 1, or a request error, to showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyComplaintListContract;
import com.callenix.zuhaowan.ui.tenantmine.model.MyComplaintListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 我的投诉列表
 **/
public class MyComplaintListPresenter extends BasePresenter<MyComplaintListModel, MyComplaintListContract.View> implements MyComplaintListContract.Presenter {
    /**
     * The view given here is read back through getView in every callback, each time behind a null
     * check.
     */
    public MyComplaintListPresenter(MyComplaintListContract.View view) {
        super(view);
    }

    @Override
    public MyComplaintListModel createModel() {
        return new MyComplaintListModel();
    }

    @Override
    public void loadTsData(HashMap<String, Object> params, String api) {
        if (getModel() != null) {
            getModel().loadTsData(params, api, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<ComplainBean>>, ? extends Request> request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> listBaseResponse) {
                    // Only status 1 delivers the list; a status such as 2 shows getMessage through
                    // showLoadFailMsg instead.
                    if (listBaseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            // The list from getData is handed over as is, so an empty result still
                            // reaches loadTsData and the view decides what to show.
                            getView().loadTsData(listBaseResponse.getData());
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
                        // The text the view receives on a request failure is whatever
                        // ErrorResponese.toString returns.
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // The progress shown in onStart is removed here, after the outcome has been
                    // delivered, whether it was a list or a failure message.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void loadTsDataMore(HashMap<String, Object> params, String api) {
        if (getModel() != null) {
            getModel().loadTsData(params, api, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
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
                            getView().loadTsMore(listBaseResponse.getData());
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
    public void loadTsDataRefresh(HashMap<String, Object> params, String api) {
        if (getModel() != null) {
            getModel().loadTsData(params, api, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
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
                            getView().loadTsRefresh(listBaseResponse.getData());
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
