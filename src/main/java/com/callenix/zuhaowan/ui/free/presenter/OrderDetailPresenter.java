/*
 * Presenter for an order detail screen, which posts parameter maps through PostBatchModel and
 * receives lists of OrderDetailBean. Each load uses a different model call and a different view
 * method. loadOrder uses postMap and showOrders. loadOrderLog uses postMapCached and appendOrders.
 * loadOrderPay uses postMapFiltered and showMoreOrders. All three callbacks share the same
 * pattern: parseStatus returns true only for status 1 and otherwise shows the server message as a
 * toast, progress is shown in onStart and hidden in onFinish, and transport errors go to showError
 * as text.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.free.contract.OrderDetailContract;
import com.callenix.zuhaowan.ui.free.model.PostBatchModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.OrderDetailPresenter {
    public OrderDetailPresenter(OrderDetailContract.OrderDetailView view) {
        super(view);
    }

    /**
     * Returns a new PostBatchModel. Every load method casts getModel() to this type.
     */
    protected PostBatchModel newModel() {
        return new PostBatchModel();
    }

    /**
     * Plain postMap request. Its list is passed to showOrders through handleOrderDetails.
     */
    @Override
    public void loadOrder(HashMap<String, Object> params, String url) {
        ((PostBatchModel) getModel()).postMap(params, url, new DFCallBack<List<OrderDetailBean>>() {
            @Override
            public void onSuccess(List<OrderDetailBean> data) {
                handleOrderDetails(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((OrderDetailContract.OrderDetailView) getView()).showProgress();
                }
            }

            // Status 1 returns true silently. Any other status, for example 0, shows the server
            // message as a toast and returns false.
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean success = true;
                if (response.getStatus() != 1) {
                    success = false;
                    if (getView() != null) {
                        ((OrderDetailContract.OrderDetailView) getView()).showToastMsg(response.getMessage());
                    }
                }
                return success;
            }

            // The error object's toString() text is what the view receives.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((OrderDetailContract.OrderDetailView) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((OrderDetailContract.OrderDetailView) getView()).hideProgress();
                }
            }
        });
    }

    /**
     * Forwards the whole list to showOrders when a view is attached.
     */
    private void handleOrderDetails(List<OrderDetailBean> orderDetailBeans) {
        if (getView() != null) {
            ((OrderDetailContract.OrderDetailView) getView()).showOrders(orderDetailBeans);
        }
    }

    /**
     * Uses the cached post variant. Its list is passed to appendOrders, not showOrders.
     */
    @Override
    public void loadOrderLog(HashMap<String, Object> params, String url) {
        ((PostBatchModel) getModel()).postMapCached(params, url, new DFCallBack<List<OrderDetailBean>>() {
            @Override
            public void onSuccess(List<OrderDetailBean> data) {
                handleOrderLog(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((OrderDetailContract.OrderDetailView) getView()).showProgress();
                }
            }

            // The same status rule as in loadOrder: true only for 1, otherwise a toast with the
            // server message and false.
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean success = true;
                if (response.getStatus() != 1) {
                    success = false;
                    if (getView() != null) {
                        ((OrderDetailContract.OrderDetailView) getView()).showToastMsg(response.getMessage());
                    }
                }
                return success;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((OrderDetailContract.OrderDetailView) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((OrderDetailContract.OrderDetailView) getView()).hideProgress();
                }
            }
        });
    }

    /**
     * The only load in this class that checks for a model before sending. It uses postMapFiltered
     * and routes the list to showMoreOrders.
     */
    @Override
    public void loadOrderPay(HashMap<String, Object> params, String url) {
        if (getModel()!=null){
            ((PostBatchModel) getModel()).postMapFiltered(params, url, new DFCallBack<List<OrderDetailBean>>() {
                @Override
                public void onSuccess(List<OrderDetailBean> data) {
                    handleOrderPay(data);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((OrderDetailContract.OrderDetailView) getView()).showProgress();
                    }
                }

                // Returns false and shows a toast for every status except 1.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean success = true;
                    if (response.getStatus() != 1) {
                        success = false;
                        if (getView() != null) {
                            ((OrderDetailContract.OrderDetailView) getView()).showToastMsg(response.getMessage());
                        }
                    }
                    return success;
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((OrderDetailContract.OrderDetailView) getView()).showError(responese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((OrderDetailContract.OrderDetailView) getView()).hideProgress();
                    }
                }
            });
        }
    }

    /**
     * Passes the list from loadOrderPay to showMoreOrders.
     */
    private void handleOrderPay(List<OrderDetailBean> orderDetailBeans) {
        if (getView() != null) {
            ((OrderDetailContract.OrderDetailView) getView()).showMoreOrders(orderDetailBeans);
        }
    }

    /**
     * Passes the list from loadOrderLog to appendOrders.
     */
    private void handleOrderLog(List<OrderDetailBean> orderDetailBeans) {
        if (getView() != null) {
            ((OrderDetailContract.OrderDetailView) getView()).appendOrders(orderDetailBeans);
        }
    }

    /**
     * Returns newModel(), so the model behind getModel() is a PostBatchModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }
}
