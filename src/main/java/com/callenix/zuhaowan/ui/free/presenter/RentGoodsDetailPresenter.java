/*
 * Drives the goods detail screen. Each of five load methods sends one request through
 * RentGoodsDetailModel and answers it with an anonymous DFCallBack that turns status codes and
 * events into view calls. Every callback calls hideLoading from onStart, sends onError messages to
 * showNotice and calls showEmpty from onFinish. Each callback's parseStatus maps the server status
 * to a boolean and may show a message itself, so status handling differs per request. Every view
 * call is guarded by a null check on getView(), so a missing view is skipped instead of throwing.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.free.contract.RentGoodsDetailContract;
import com.callenix.zuhaowan.ui.free.model.RentGoodsDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class RentGoodsDetailPresenter extends BasePresenter implements RentGoodsDetailContract.RentGoodsDetailPresenter {



    public RentGoodsDetailPresenter(RentGoodsDetailContract.RentGoodsDetailView iBaseView) {
        super(iBaseView);
    }

    protected RentGoodsDetailModel newModel() {
        return new RentGoodsDetailModel();
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel, which a subclass can override; every load method below casts
        // getModel() to RentGoodsDetailModel.
        return newModel();
    }

    /**
     * Posts through the model's postDetail with a callback typed to RentGoodsDetailbean, the only
     * typed body among the five requests.
     */
    @Override
    public void loadDetail(String url, HashMap<String, Object> map) {
        ((RentGoodsDetailModel) getModel()).postDetail(url, map, new DFCallBack<RentGoodsDetailbean>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 2001 shows seller info and returns false, and 1 returns true. Any other
                // value, for example -1 or 0, shows its message as a toast and returns false.
                if (response.getStatus() == 2001) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showSellerInfo(response.getMessage());
                    }
                    return false;
                } else if (response.getStatus() == 1) {
                    return true;
                }
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(RentGoodsDetailbean o) {
                // A null bean is passed on and then dropped by showRentDetail's null check.
                showRentDetail((RentGoodsDetailbean)o);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showNotice(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showEmpty();
                }
            }

            public void showRentDetail(RentGoodsDetailbean detailbean) {
                if (detailbean != null) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showDetail(detailbean);
                    }
                }
            }
        });
    }

    /**
     * Posts through the model's postStatus with a String-typed callback.
     */
    @Override
    public void loadReviews(String url, HashMap<String, Object> map) {
        ((RentGoodsDetailModel) getModel()).postStatus(url, map, new DFCallBack<String>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only -1 returns false, with no message. Status 1 shows the message as a toast
                // and returns true, and any other status, for example 0, also returns true without
                // a message.
                if (response.getStatus() == -1) {
                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showToastMsg(response.getMessage());
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onSuccess(String o) {
                // The String body is not used; showRentStatus only calls showLoading on the view.
                showRentStatus((String) o);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showNotice(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showEmpty();
                }
            }

            public void showRentStatus(String detailbean) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showLoading();
                }
            }
        });
    }

    /**
     * Posts through the model's postOrder; a successful body ends up in the view's showError.
     */
    @Override
    public void loadSeller(String url, HashMap<String, Object> map) {
        ((RentGoodsDetailModel) getModel()).postOrder(url, map, new DFCallBack<String>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Same mapping as loadReviews: -1 is false with no message, 1 toasts the message
                // and returns true, and every other value passes as true.
                if (response.getStatus() == -1) {
                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showToastMsg(response.getMessage());
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onSuccess(String o) {
                // The response body string goes to the view's showError through the local helper
                // below.
                showError((String) o);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showNotice(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showEmpty();
                }
            }

            public void showError(String data) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showError(data);
                }
            }
        });
    }

    /**
     * Posts through the model's postCancel; a successful body ends up in the view's price display.
     */
    @Override
    public void loadPrice(String url, HashMap<String, Object> map) {
        ((RentGoodsDetailModel) getModel()).postCancel(url, map, new DFCallBack<String>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Four cases: -1 returns false with no message, and 1 toasts and returns true.
                // Status 0 shows the message through showNotice and returns false, and any other
                // status, for example 200, returns true.
                if (response.getStatus() == -1) {
                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showToastMsg(response.getMessage());
                    }
                    return true;
                }else if (response.getStatus() == 0) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showNotice(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(String o) {
                // The body string is handed unchanged to the view's showPrice.
                showPrice((String) o);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showNotice(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showEmpty();
                }
            }

            public void showPrice(String data) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showPrice(data);
                }
            }
        });
    }

    /**
     * Unlike the other load methods, this one goes through getDetail, the model's GET call, with
     * the result typed only as Object.
     */
    @Override
    public void loadStock(String url, HashMap<String, Object> map) {
        ((RentGoodsDetailModel) getModel()).getDetail(url, map, new DFCallBack<Object>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // This request uses its own status scheme, with 200 the only accepted value.
                // Status -1 fails with no message, and 402 shows the message through showComment.
                // Any other value, including 1, shows a toast and returns false.
                if (response.getStatus() == -1) {
                    return false;
                } else if (response.getStatus() == 402) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showComment(response.getMessage());
                    }
                    return false;
                } else if (response.getStatus() != 200) {
                    if (getView() != null) {
                        ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Object o) {
                // the value after the last '=' in the response text, without the closing brace
                String[] split = o.toString().split("=");
                // For example, a body printing as {stock=5} splits into "{stock" and "5}", so "5"
                // reaches showStock. Text with no '=' yields a single piece, so the whole text
                // minus every '}' is shown.
                String replace = split[split.length - 1].replace("}", "");
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showStock(replace);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showNotice(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((RentGoodsDetailContract.RentGoodsDetailView) getView()).showEmpty();
                }
            }
        });
    }

}
