/*
 * Loads data for a DlHomeContract.View2 through one DlHomeModel created by createGameModel. Each
 * request method takes a URL, some also a params map, calls one model method and builds its own
 * MyDFCallBack. That callback calls showLoading on start and hideLoading on finish, reports errors
 * with showResult, returns true from parseStatus and hands the response to a local handleResponse.
 * handleResponse treats status 1 as success and, in most methods, forwards getData() to one typed
 * view method, otherwise showing getMessage(); requestUnitList instead chooses between showError
 * and showToastMsg. Each view call is skipped when getView() is null.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlHomeBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.GameEntry;
import com.callenix.zuhaowan.bean.GameRuleBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlHomeContract;
import com.callenix.zuhaowan.ui.mydl.model.DlHomeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class GameDlPresenter extends BasePresenter implements DlHomeContract.Presenter2 {
    /**
     * Every callback casts getView() to View2, which matches the type accepted here.
     */
    public GameDlPresenter(DlHomeContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createGameModel();
    }

    /**
     * Overrides must return a DlHomeModel, since every request method casts getModel() to that
     * type.
     */
    protected DlHomeModel createGameModel() {
        return new DlHomeModel();
    }

    /**
     * Calls getHome with only the URL; on status 1 the list of DLWzDwBean goes to showWzUnits.
     */
    @Override
    public void requestHome(String url) {
        ((DlHomeModel) getModel()).getHome(url, new MyDFCallBack<BaseResponse<List<DLWzDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DLWzDwBean>> data) {
                handleResponse(data);
            }

            // Each request has its own callback, so overlapping requests each call showLoading and
            // hideLoading independently, and the view gets a hideLoading whenever any one of them
            // finishes.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            // Errors are shown as err.toString() through the same showResult used for non-1
            // statuses, so the view gets no separate signal for a transport failure.
            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            // Returns true for every response, leaving the success decision to handleResponse's
            // status check.
            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            // The status is tested before the view, but both branches still skip the view call
            // when getView() is null, so the order makes no difference to behaviour.
            public void handleResponse(BaseResponse<List<DLWzDwBean>> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showWzUnits(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Shares the DLWzDwBean list type with requestHome but calls the model's getUnit and delivers
     * to showFilteredWzUnits, so the view receives the two lists through different methods.
     */
    @Override
    public void requestPriceInfo(String url) {
        ((DlHomeModel) getModel()).getUnit(url, new MyDFCallBack<BaseResponse<List<DLWzDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DLWzDwBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<List<DLWzDwBean>> response) {
                // A status-1 response without data reaches showFilteredWzUnits with null, because
                // getData() is passed on unchecked.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showFilteredWzUnits(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Calls getRules on the model and expects a list of DlLolDwBean, which reaches showLolUnits on
     * status 1.
     */
    @Override
    public void requestUnitInfo(String url) {
        ((DlHomeModel) getModel()).getRules(url, new MyDFCallBack<BaseResponse<List<DlLolDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DlLolDwBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<List<DlLolDwBean>> response) {
                // Any status other than 1, including a missing or zero status, ends in showResult
                // with the server message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showLolUnits(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends params through postHome; a status-1 response's DlHomeBean is passed to showHome.
     */
    @Override
    public void requestHomeList(HashMap<String, Object> params, String url) {
        ((DlHomeModel) getModel()).postHome(params, url, new MyDFCallBack<BaseResponse<DlHomeBean>>() {
            @Override
            public void onSuccess(BaseResponse<DlHomeBean> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<DlHomeBean> response) {
                // getData() is forwarded unchecked, so showHome must accept null when the server
                // returns status 1 without a body.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showHome(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Uses postRules and expects a single DlPriceBean rather than a list, delivered to showPrice
     * on status 1.
     */
    @Override
    public void requestPriceList(HashMap<String, Object> params, String url) {
        ((DlHomeModel) getModel()).postRules(params, url, new MyDFCallBack<BaseResponse<DlPriceBean>>() {
            @Override
            public void onSuccess(BaseResponse<DlPriceBean> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<DlPriceBean> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showPrice(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Posts params through postUnit; the payload is a plain String that handleResponse inspects
     * instead of forwarding it to a list view.
     */
    @Override
    public void requestUnitList(HashMap<String, Object> params, String url) {
        ((DlHomeModel) getModel()).postUnit(params, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            // Three outcomes: status 1 with data exactly "1" passes that string to showError;
            // status 1 with any other data, null included since "1".equals(null) is false, shows
            // getMessage() through showToastMsg; any other status goes to showResult. For example,
            // status 1 with data "0" ends in showToastMsg with the server message.
            public void handleResponse(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    // The constant is placed first so that a null data value compares false
                    // instead of throwing.
                    if ("1".equals(response.getData())) {
                        if (getView() != null) {
                            ((DlHomeContract.View2) getView()).showError(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            ((DlHomeContract.View2) getView()).showToastMsg(response.getMessage());
                        }
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Calls getPrice with only the URL and routes a list of GameEntry to showEntries on status 1.
     */
    @Override
    public void requestRules(String url) {
        ((DlHomeModel) getModel()).getPrice(url, new MyDFCallBack<BaseResponse<List<GameEntry>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GameEntry>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<List<GameEntry>> response) {
                // As in the other handlers, a non-1 status never reaches showEntries, so the view
                // keeps whatever entries it already shows.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showEntries(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Posts params through postPrice and hands a list of GameRuleBean to showRules on status 1.
     */
    @Override
    public void requestRuleList(HashMap<String, Object> params, String url) {
        ((DlHomeModel) getModel()).postPrice(params, url, new MyDFCallBack<BaseResponse<List<GameRuleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GameRuleBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<List<GameRuleBean>> response) {
                // getData() goes to showRules as it is, so an empty or null list is passed through
                // without a check here.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showRules(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Posts params through postEntries; on status 1 the list of DLDwBean is delivered to
     * showDwUnits.
     */
    @Override
    public void requestEntries(HashMap<String, Object> params, String url) {
        ((DlHomeModel) getModel()).postEntries(params, url, new MyDFCallBack<BaseResponse<List<DLDwBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DLDwBean>> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlHomeContract.View2) getView()).showResult(err.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            // Same status-1 split as the other handlers: data to showDwUnits on success, the
            // server message to showResult otherwise, with both skipped when getView() is null.
            public void handleResponse(BaseResponse<List<DLDwBean>> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showDwUnits(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((DlHomeContract.View2) getView()).showResult(response.getMessage());
                    }
                }
            }
        });
    }
}
