/*
 * Loads, cancels and confirms tenant lease orders, each through a ComplainActionModel built by
 * createModel. loadOrderDetail, cancelOrder and confirmOrder send the body map and url through the
 * model's submitComplain, withdrawComplain and confirmComplain. Each uses a MyDFCallBack typed on
 * the whole BaseResponse, so the status is checked in onSuccess. Status 1 delivers the order list
 * to showOrderList, showOrderMore or showOrderRefresh. Any other status, and any error, goes to
 * showOrderError. Each onStart and onFinish calls super before driving the view's loading
 * indicator.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.OrderDetailContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ComplainActionModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * function : 租客-租赁订单
 */
public class TenantLeaseOrderPresenter extends BasePresenter<ComplainActionModel, OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    protected ComplainActionModel createModel() {
        return createActionModel();
    }

    /**
     * Protected factory behind createModel; overriding it changes the model used by all three
     * order requests.
     */
    protected ComplainActionModel createActionModel() {
        return new ComplainActionModel();
    }

    public TenantLeaseOrderPresenter(OrderDetailContract.View view) {
        super(view);
    }


    @Override
    public void loadOrderDetail(HashMap<String, Object> body, String url) {
        getModel().submitComplain(body, url, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {
            @Override
            public void onStart(Request request) {
                // The superclass onStart runs before the view is told that loading has started, so
                // any base behaviour of MyDFCallBack is kept.
                super.onStart(request);
                if (getView() != null) {
                    getView().onStartLoading();
                }
            }

            @Override
            public void onFinish() {
                // The superclass onFinish runs first, then the view ends its loading indicator.
                super.onFinish();
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Errors use the ErrorResponese's toString, while status failures in onOrders
                    // use the server message; both reach showOrderError.
                    getView().showOrderError(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<OrderDetailBean>> listBaseResponse) {
                onOrders(listBaseResponse);
            }


            public void onOrders(BaseResponse<List<OrderDetailBean>> listBaseResponse) {

                // Status 1 passes getData() to showOrderList without a null or empty check. For
                // example, a status 0 reply instead sends its server message to showOrderError.
                if (listBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showOrderList(listBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showOrderError(listBaseResponse.getMessage());
                    }
                }
            }

        });
    }

    @Override
    public void cancelOrder(HashMap<String, Object> body, String url) {
        getModel().withdrawComplain(body, url, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().onStartLoading();
                }
            }

            @Override
            public void onFinish() {
                // Same ordering as onStart: the base onFinish runs before the view's loading
                // indicator is ended.
                super.onFinish();
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showOrderError(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<OrderDetailBean>> listBaseResponse) {
                onOrders(listBaseResponse);
            }

            public void onOrders(BaseResponse<List<OrderDetailBean>> listBaseResponse) {
                // Same status split as loadOrderDetail, but a successful list goes to
                // showOrderMore.
                if (listBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showOrderMore(listBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showOrderError(listBaseResponse.getMessage());
                    }
                }
            }

        });

    }

    @Override
    public void confirmOrder(HashMap<String, Object> body, String url) {
        // Only this request checks that a model exists. With a null model nothing is sent, and the
        // view gets no loading or error call.
        if (getModel() != null) {
            getModel().confirmComplain(body, url, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().onStartLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().onFinishLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showOrderError(errorResponese.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<OrderDetailBean>> listBaseResponse) {
                    onOrders(listBaseResponse);
                }

                public void onOrders(BaseResponse<List<OrderDetailBean>> listBaseResponse) {
                    // Status 1 sends the list to showOrderRefresh; any other status reports the
                    // server message through showOrderError.
                    if (listBaseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showOrderRefresh(listBaseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showOrderError(listBaseResponse.getMessage());
                        }
                    }
                }

            });
        }


    }
}
