/*
 * Fetches price data and unit lists through DlPriceModel and pushes each result to
 * DlPriceContract.View. Each of the five request methods pairs one model call with one view
 * method: getData with showWzUnits, getList with showFilteredWzUnits, getDetail with showLolUnits,
 * getDataWithParams with showPrice, and getListWithParams with showDwUnits. Every callback keeps
 * the same order: showLoading on start, a status check on success where only 1 succeeds, showError
 * for failures, and hideLoading on finish. Each view call is skipped while getView() returns null,
 * so a result that arrives with no view attached is dropped.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlPriceContract;
import com.callenix.zuhaowan.ui.mydl.model.DlPriceModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class DlInfoPresenter extends BasePresenter implements DlPriceContract.Presenter {
    public DlInfoPresenter(DlPriceContract.View view) {
        super(view);
    }

    /**
     * Returns the concrete model. The casts in every request method assume getModel() is a
     * DlPriceModel, so an override must return that type or a subclass of it.
     */
    protected DlPriceModel createDlModel() {
        return new DlPriceModel();
    }

    /**
     * Loads units from url with no extra parameters. The typed callback expects the response data
     * to be a list of DLWzDwBean.
     */
    @Override
    public void requestPrice(String url) {
        ((DlPriceModel) getModel()).getData(url, new MyDFCallBack<BaseResponse<List<DLWzDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DLWzDwBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // super.onStart runs first so the base callback's start handling still happens
                // before the view shows its loading state.
                super.onStart(request);
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                // Hiding the loading state in onFinish keeps that step in one place, rather than
                // repeating it in both onSuccess and onError.
                super.onFinish();
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<List<DLWzDwBean>> response) {
                // Status 1 is the only success code. Status 1 passes getData() straight to
                // showWzUnits without any null or empty check. Any other status shows getMessage()
                // as an error.
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showError(response.getMessage());
                } else {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showWzUnits(response.getData());
                }
            }


            @Override
            public void onError(ErrorResponese errors) {
                // toString is called directly on errors, so this path expects a non-null errors
                // object.
                if (getView() != null)
                    ((DlPriceContract.View) getView()).showError(errors.toString());
            }
        });

    }

    /**
     * Same shape and element type as requestPrice, but it calls the model's getList and sends a
     * successful list to showFilteredWzUnits instead of showWzUnits.
     */
    @Override
    public void requestUnitList(String url) {
        ((DlPriceModel) getModel()).getList(url, new MyDFCallBack<BaseResponse<List<DLWzDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DLWzDwBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<List<DLWzDwBean>> response) {
                // For example, status 1 with two DLWzDwBean items calls showFilteredWzUnits with
                // that two-item list, and status 0 shows the message instead.
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showError(response.getMessage());
                } else {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showFilteredWzUnits(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese errors) {
                if (getView() != null)
                    ((DlPriceContract.View) getView()).showError(errors.toString());
            }
        });
    }

    /**
     * Fetches entries typed as DlLolDwBean through getDetail. A successful list goes to
     * showLolUnits.
     */
    @Override
    public void requestPriceDetail(String url) {
        ((DlPriceModel) getModel()).getDetail(url, new MyDFCallBack<BaseResponse<List<DlLolDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DlLolDwBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<List<DlLolDwBean>> response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showError(response.getMessage());
                } else {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showLolUnits(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese errors) {
                if (getView() != null)
                    ((DlPriceContract.View) getView()).showError(errors.toString());
            }
        });
    }

    /**
     * Unlike the url-only requests, this one passes a parameter map to getDataWithParams, with the
     * map first and the url second. The response data is a single DlPriceBean rather than a list.
     */
    @Override
    public void requestPriceList(HashMap<String, Object> map, String url) {
        ((DlPriceModel) getModel()).getDataWithParams(map, url, new MyDFCallBack<BaseResponse<DlPriceBean>>() {
            @Override
            public void onSuccess(BaseResponse<DlPriceBean> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<DlPriceBean> response) {
                // For example, status 1 with a DlPriceBean payload calls showPrice with that bean,
                // while status 2 with message "m" calls showError("m").
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showError(response.getMessage());
                } else {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showPrice(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese errors) {
                if (getView() != null)
                    ((DlPriceContract.View) getView()).showError(errors.toString());
            }
        });
    }

    /**
     * Sends the map through getListWithParams and expects DLDwBean items. A success calls
     * showDwUnits; showFilteredWzUnits is reached through requestUnitList, not through this
     * method.
     */
    @Override
    public void requestFilteredUnitList(HashMap<String, Object> map, String url) {
        ((DlPriceModel) getModel()).getListWithParams(map, url, new MyDFCallBack<BaseResponse<List<DLDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DLDwBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlPriceContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<List<DLDwBean>> response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showError(response.getMessage());
                } else {
                    if (getView() != null)
                        ((DlPriceContract.View) getView()).showDwUnits(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese errors) {
                if (getView() != null)
                    ((DlPriceContract.View) getView()).showError(errors.toString());
            }
        });
    }

    /**
     * Returns createDlModel(), so the choice of model type lives in one overridable factory.
     */
    @Override
    protected IBaseModel createModel() {
        return createDlModel();
    }
}
