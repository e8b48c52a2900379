/*
 * Sends four requests through DlRollModel, each with its own anonymous MyDFCallBack. A local
 * handleResponse in each callback picks the view method by status: 1 delivers getData(), and any
 * other value delivers getMessage(). onStart and onFinish call the MyDFCallBack versions before
 * touching the view. parseStatus is not overridden here, so MyDFCallBack's own version applies to
 * these replies. Three requests report a failed status through showError; submitRoll alone uses
 * showResult for it.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.ExpRuleBean;
import com.callenix.zuhaowan.bean.RollNeedsBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlRollContract;
import com.callenix.zuhaowan.ui.mydl.model.DlRollModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for DlRollContract.View. Each request shows showLoading in onStart and hides it
 * with hideLoading in onFinish. Results go to the view only while getView() is non-null.
 */
public class DlRollPresenter extends BasePresenter implements DlRollContract.Presenter {

    /**
     * Callbacks cast getView() to DlRollContract.View, which this parameter type guarantees for
     * the view passed in.
     */
    public DlRollPresenter(DlRollContract.View mv) {
        super(mv);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel so the model can be swapped by overriding a method typed as
        // DlRollModel.
        return newModel();
    }

    /**
     * Every request method casts getModel() to DlRollModel, so an override must return that type.
     */
    protected DlRollModel newModel() {
        return new DlRollModel();
    }

    /**
     * Takes modelName before params and passes them to getRollList in that same order.
     * requestRollDetail and submitRoll hand params to the model first.
     */
    @Override
    public void requestRollList(String modelName, HashMap<String, Object> params) {

        ((DlRollModel) getModel()).getRollList(modelName, params, new MyDFCallBack<BaseResponse<List<DLDwBean>>>() {
            @Override
            public void onStart(Request request) {
                // The MyDFCallBack start handling runs before showLoading; this order is the same
                // in every callback of this presenter.
                super.onStart(request);
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                // The MyDFCallBack finish handling runs first, then the loading indicator is
                // hidden if a view is still returned.
                super.onFinish();
                if (getView() != null) {
                    ((DlRollContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DLDwBean>> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<List<DLDwBean>> t) {
                // Status 1 passes the List<DLDwBean> from getData() to showDwUnits. Any other
                // value, for instance 0, sends getMessage() to showError instead.
                if (t.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showDwUnits(t.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showError(t.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // The failure reaches the view as the ErrorResponese's toString() text, through
                // the same showError used for a rejected status.
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showError(error.toString());
                }
            }
        });
    }

    /**
     * Takes params first and calls getRollDetail in that order; the reply body is typed as
     * DlPriceBean.
     */
    @Override
    public void requestRollDetail(HashMap<String, Object> params, String modelName) {
        ((DlRollModel) getModel()).getRollDetail(params, modelName, new MyDFCallBack<BaseResponse<DlPriceBean>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlRollContract.View) getView()).hideLoading();
                }
            }


            @Override
            public void onSuccess(BaseResponse<DlPriceBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<DlPriceBean> t) {
                // Status 1 hands the DlPriceBean to showPrice; any other status shows the server
                // message through showError.
                if (t.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showPrice(t.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showError(t.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showError(error.toString());
                }
            }
        });
    }


    /**
     * Takes (modelName, params) but calls getRollNeeds with params first. The reply body is typed
     * as ExpRuleBean, not RollNeedsBean.
     */
    @Override
    public void submitRoll(String modelName, HashMap<String, Object> params) {
        ((DlRollModel) getModel()).getRollNeeds(params, modelName, new MyDFCallBack<BaseResponse<ExpRuleBean>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlRollContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<ExpRuleBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<ExpRuleBean> t) {
                // Status 1 hands the ExpRuleBean to showExpRule. Any other status sends
                // getMessage() to showResult rather than showError, so a rejected status and an
                // onError failure reach different view methods here.
                if (t.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showExpRule(t.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showResult(t.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showError(error.toString());
                }
            }
        });
    }

    /**
     * Sends only modelName, with no params map. The reply body is a List<RollNeedsBean>.
     */
    @Override
    public void requestExpRule(String modelName) {
        ((DlRollModel) getModel()).getExpRule(modelName, new MyDFCallBack<BaseResponse<List<RollNeedsBean>>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlRollContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<RollNeedsBean>> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<List<RollNeedsBean>> t) {
                // Status 1 passes the list to showRollNeeds; other statuses show the message
                // through showError.
                if (t.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showRollNeeds(t.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlRollContract.View) getView()).showError(t.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    ((DlRollContract.View) getView()).showError(error.toString());
                }
            }
        });
    }
}
