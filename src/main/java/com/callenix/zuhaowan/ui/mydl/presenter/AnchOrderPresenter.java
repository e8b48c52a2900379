/*
 * Fetches several order-related lists and a price, and hands each result to its own view method.
 * Each public method calls one model request with an anonymous callback built on the same pattern.
 * onStart shows progress and onFinish hides it. A status of 1 forwards the payload to a specific
 * loader, and any other status or reported error ends in loadFail. The view is the only shared
 * state and is read through getView() in each callback, so nothing is sent to it while it is null.
 * The five requests do not depend on each other's results.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.ui.mydl.contract.AnchOrderContract;
import com.callenix.zuhaowan.ui.mydl.model.AnchOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class AnchOrderPresenter extends BasePresenter<AnchOrderModel, AnchOrderContract.View> implements AnchOrderContract.Presenter {
    public AnchOrderPresenter(AnchOrderContract.View view) {
        super(view);
    }

    @Override
    public AnchOrderModel createModel() {
        return new AnchOrderModel();
    }

    @Override
    public void doGameLolDw(String gameId) {
        // Requests the list of DlLolDwBean entries for the given game id, and on status 1 the list
        // goes to loadLolDw.
        getModel().doGameLolDw(gameId, new MyDFCallBack<BaseResponse<List<DlLolDwBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DlLolDwBean>>, ? extends Request> request) {
                // super.onStart runs before progress is shown, so the base callback's own start
                // handling is kept.
                super.onStart(request);
                // The view can be null when the callback fires, so each use is guarded, and a null
                // view simply drops the update.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                // hideProgress here balances the showProgress call made in onStart.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DlLolDwBean>> response) {
                // For example, status 1 with a list passes that list to loadLolDw, while status 0
                // or 2 passes getMessage() to loadFail, so the view gets either data or a message,
                // never both.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadLolDw(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().loadFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Errors reported through onError reach the view as the error object's toString
                // text, through the same loadFail used for a status other than 1.
                if (getView() != null) {
                    getView().loadFail(responese.toString());
                }
            }
        });
    }

    @Override
    public void doPrice(HashMap<String,Object> params, String dl_type) {
        // Unlike the list requests, pricing sends a parameter map plus dl_type, which the
        // presenter passes on unmodified in that order. The single DlPriceBean result goes to
        // loadPrice.
        getModel().doOrderPrice(params,dl_type, new MyDFCallBack<BaseResponse<DlPriceBean>>() {
            @Override
            public void onStart(Request<BaseResponse<DlPriceBean>, ? extends Request> request) {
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
            public void onSuccess(BaseResponse<DlPriceBean> response) {
                // Only status 1 counts as a priced result, and any other status shows the server's
                // message instead of a price.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadPrice(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().loadFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loadFail(responese.toString());
                }
            }
        });
    }

    @Override
    public void doGlobDw(HashMap<String,Object> params, String dl_type) {
        // Uses the same params and dl_type pair as doPrice, but returns a list of DLDwBean that is
        // delivered to loadGlobDw.
        getModel().doGlobDw(params,dl_type, new MyDFCallBack<BaseResponse<List<DLDwBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DLDwBean>>, ? extends Request> request) {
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
            public void onSuccess(BaseResponse<List<DLDwBean>> response) {
                // A status other than 1 leaves loadGlobDw uncalled and routes the message to
                // loadFail instead.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadGlobDw(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().loadFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loadFail(responese.toString());
                }
            }
        });
    }

    @Override
    public void doGameWzDwTar(String gameId) {
        // Calls doGameWzTar on the model, and its DLWzDwBean list goes to loadDwTar, which keeps
        // it apart from doGameWzDw's result of the same type.
        getModel().doGameWzTar(gameId, new MyDFCallBack<BaseResponse<List<DLWzDwBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DLWzDwBean>>, ? extends Request> request) {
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
            public void onSuccess(BaseResponse<List<DLWzDwBean>> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadDwTar(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().loadFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loadFail(responese.toString());
                }
            }
        });
    }

    @Override
    public void doGameWzDw(String gameId) {
        // Returns the same element type as doGameWzDwTar but through a different model call, and
        // the result goes to loadDw. The view can tell the two lists apart only by which loader is
        // called.
        getModel().doGameWzDw(gameId, new MyDFCallBack<BaseResponse<List<DLWzDwBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DLWzDwBean>>, ? extends Request> request) {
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
            public void onSuccess(BaseResponse<List<DLWzDwBean>> response) {
                // A status other than 1 leaves loadDw uncalled and routes the message to loadFail.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadDw(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().loadFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // As in the other requests, an error ends in loadFail with the error's text, and
                // showProgress is balanced only by onFinish.
                if (getView() != null) {
                    getView().loadFail(responese.toString());
                }
            }
        });
    }
}
