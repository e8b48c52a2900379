/*
 * Connects the order screens to the network layer: each public method hands its map and url to a
 * matching post method on DlOrderDetailModel, along with an anonymous MyDFCallBack that drives the
 * view. Every callback shows a loading indicator in onStart and hides it in onFinish. In onSuccess
 * each callback branches on the response status. Fetch requests pass the response data to a view
 * method for that kind of data, while action requests pass a fixed text on status 1. Where other
 * statuses are handled, the server message goes to showSuccess, as does the error text in onError.
 * The presenter keeps no state of its own between calls and reads the view through getView each
 * time.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DlMsgBean;
import com.callenix.zuhaowan.bean.DlOrderDetailBean;
import com.callenix.zuhaowan.bean.DlOrderImgBean;
import com.callenix.zuhaowan.bean.DlTsDetailBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlOrderDetailContract;
import com.callenix.zuhaowan.ui.mydl.model.DlOrderDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the order screens. Each public method posts the given map to the given url through
 * DlOrderDetailModel and turns the response into calls on View. A status of 1 counts as success
 * everywhere.
 */
public class OrderPresenter extends BasePresenter<DlOrderDetailModel, DlOrderDetailContract.View> implements DlOrderDetailContract.Presenter {
    /**
     * Passes the view straight to BasePresenter; nothing else is set up here.
     */
    public OrderPresenter(DlOrderDetailContract.View view) {
        super(view);
    }

    /**
     * Builds a new DlOrderDetailModel on each call. createModel delegates here, so this is the
     * single method to override to supply a different model.
     */
    protected DlOrderDetailModel createOrderModel() {
        return new DlOrderDetailModel();
    }


    /**
     * Fetches one order's detail. The map holds the request parameters and url the endpoint, and
     * both go unchanged to postOrderDetail; every public method below passes its map and url to
     * its model method in the same way.
     */
    @Override
    public void requestOrderDetail(HashMap<String, Object> map, String url) {
        // A fresh callback object is built for each request and keeps no fields of its own, so one
        // request's callbacks share nothing with another's.
        getModel().postOrderDetail(map, url, new MyDFCallBack<BaseResponse<DlOrderDetailBean>>() {
            // getView is checked before every view call in these callbacks, so when it returns
            // null that step is simply skipped.
            @Override
            public void onStart(Request<BaseResponse<DlOrderDetailBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            // Neither onSuccess nor onError calls hideLoading, so this is the only place the
            // indicator shown in onStart is hidden.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // Returns true for any response, whatever its status; the status value is tested in
            // onSuccess below instead of here.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<DlOrderDetailBean> baseResponse) {
                // Status 1 sends getData to showOrderDetail. Any other status, for example 0,
                // sends the server's message text to showSuccess, and the data is not shown at
                // all.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showOrderDetail(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showSuccess(baseResponse.getMessage());
                    }
                }
            }

            // The view receives the error object's toString text rather than a message field,
            // through the same showSuccess method used for non-1 statuses.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });

    }


    /**
     * Fetches a list of DlMsgBean entries for the order, which onSuccess hands to showMessages.
     */
    @Override
    public void requestOrderComplaint(HashMap<String, Object> map, String url) {
        getModel().postOrderComplaint(map, url, new MyDFCallBack<BaseResponse<List<DlMsgBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DlMsgBean>>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<List<DlMsgBean>> baseResponse) {
                // There is no else branch here: for a status other than 1, onSuccess calls nothing
                // on the view, so the server message is not shown.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showMessages(baseResponse.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });
    }


    /**
     * Fetches the order's images as a list of DlOrderImgBean and hands them to showOrderImages.
     */
    @Override
    public void requestOrderImages(HashMap<String, Object> map, String url) {
        getModel().postOrderImages(map, url, new MyDFCallBack<BaseResponse<List<DlOrderImgBean>>>() {

            @Override
            public void onStart(Request<BaseResponse<List<DlOrderImgBean>>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<List<DlOrderImgBean>> baseResponse) {
                // As in requestOrderComplaint, only status 1 reaches the view from onSuccess, and
                // the list is passed on without any check.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showOrderImages(baseResponse.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });

    }

    /**
     * Posts an order action through postOrderSubmit. The payload is typed Object and never read,
     * so only the status and the message of the response affect what happens.
     */
    @Override
    public void submitOrderAction(HashMap<String, Object> map, String url) {
        getModel().postOrderSubmit(map, url, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // On status 1 the view gets a fixed text through showError, and the server message
                // is ignored. Other statuses show the server message through showSuccess.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showError("取消成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().showSuccess(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });
    }

    /**
     * Posts through postOrderCancel with the same Object-typed response as submitOrderAction; the
     * two differ only in the view method and the text used on status 1.
     */
    @Override
    public void cancelOrder(HashMap<String, Object> map, String url) {
        getModel().postOrderCancel(map, url, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // On status 1 a fixed text goes to showActionResult and the response data is not
                // read.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showActionResult("验收成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().showSuccess(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });

    }

    /**
     * Posts through postOrderConfirm. The response handling matches cancelOrder except for the
     * view method used on status 1.
     */
    @Override
    public void confirmOrder(HashMap<String, Object> map, String url) {
        getModel().postOrderConfirm(map, url, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // Status 1 calls showTip with a fixed text; any other status passes the server's
                // own message to showSuccess.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showTip("申请撤单成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().showSuccess(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });

    }

    /**
     * Posts through postOrderPay, again with an Object payload that is never read.
     */
    @Override
    public void payOrder(HashMap<String, Object> map, String url) {
        getModel().postOrderPay(map, url, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // A status-1 response is reported through showWarning with a fixed text. Other
                // statuses go through showSuccess with the server message.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showWarning("评价订单成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().showSuccess(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });

    }

    /**
     * Posts through postOrderRate but, unlike the other action methods, expects a DlTsDetailBean
     * payload that the view receives on success.
     */
    @Override
    public void rateOrder(HashMap<String, Object> map, String url) {
        getModel().postOrderRate(map, url, new MyDFCallBack<BaseResponse<DlTsDetailBean>>() {

            @Override
            public void onStart(Request<BaseResponse<DlTsDetailBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<DlTsDetailBean> baseResponse) {
                // On status 1, getData goes to showComplaintDetail as returned, with no check on
                // its value. Any other status shows the server message instead.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showComplaintDetail(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showSuccess(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showSuccess(errorResponese.toString());
                }
            }

        });

    }

    /**
     * Delegates to createOrderModel rather than constructing the model itself, so the two methods
     * always produce the same kind of model.
     */
    @Override
    protected DlOrderDetailModel createModel() {
        return createOrderModel();
    }
}
