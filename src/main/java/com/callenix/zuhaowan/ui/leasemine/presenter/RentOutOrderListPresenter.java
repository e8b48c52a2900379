/*
 * Loads rent-out order lists for the order list view in three modes: first load, load more and
 * refresh. Each mode posts the caller's params to the caller's URL through a different
 * LeaseDetailModel method (postDetailA, postDetailB or postDetailC). The three callbacks differ
 * only in the view method that receives the list: showOrders, showMoreOrders or
 * showRefreshedOrders. Each callback shows loading on start and hides it on finish. Status 1
 * counts as success, and any other status sends the server message to showError. View calls are
 * skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutOrderListContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentOutOrderListPresenter extends BasePresenter<LeaseDetailModel, RentOutOrderListContract.RentOutOrderListView> implements RentOutOrderListContract.RentOutOrderListPresenter {
    public RentOutOrderListPresenter(RentOutOrderListContract.RentOutOrderListView view) {
        super(view);
    }

    @Override
    protected LeaseDetailModel createModel() {
        return createOrderListModel();
    }

    /**
     * Separate factory hook so a subclass can supply its own LeaseDetailModel; createModel
     * delegates here.
     */
    protected LeaseDetailModel createOrderListModel() {
        return new LeaseDetailModel();
    }


    @Override
    public void loadOrders(HashMap<String, Object> params, String url) {
        // postDetailA takes params before url, the same order as this method's arguments.
        this.getModel().postDetailA(params, url, new MyDFCallBack<BaseResponse<List<RentOutOrderBean>>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<RentOutOrderBean>> data) {
                handleOrders(data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            private void handleOrders(BaseResponse<List<RentOutOrderBean>> response) {
                // Only status 1 counts as success. For example, status 0 or 2 sends
                // response.getMessage() to showError and no list reaches the view. On success,
                // getData() is passed on as is, even when it is null or empty.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showOrders(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Transport failures are shown with error.toString() rather than a message
                    // getter.
                    getView().showError(error.toString());
                }

            }
        });
    }

    @Override
    public void loadMoreOrders(HashMap<String, Object> params, String url) {
        // Same flow as loadOrders, but it uses postDetailB and delivers the list to
        // showMoreOrders.
        this.getModel().postDetailB(params, url, new MyDFCallBack<BaseResponse<List<RentOutOrderBean>>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<RentOutOrderBean>> data) {
                handleOrders(data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Every response goes on to onSuccess, where handleOrders checks the status.
                return true;
            }

            private void handleOrders(BaseResponse<List<RentOutOrderBean>> response) {
                // Same status rule as the first load: status 1 sends the list to showMoreOrders,
                // and any other status sends the server message to showError.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showMoreOrders(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // Runs at the end of the request, so the loading indicator from onStart is
                    // cleared.
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showError(error.toString());
                }

            }
        });
    }

    @Override
    public void refreshOrders(HashMap<String, Object> params, String url) {
        // Only the refresh path checks getModel() for null. When it is null, no request is sent,
        // and neither loading, hiding nor an error reaches the view.
        if (this.getModel()!=null){
            // Uses postDetailC, a third model endpoint that takes params before url like the other
            // two.
            this.getModel().postDetailC(params, url, new MyDFCallBack<BaseResponse<List<RentOutOrderBean>>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<RentOutOrderBean>> data) {
                    handleOrders(data);
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    return true;
                }

                private void handleOrders(BaseResponse<List<RentOutOrderBean>> response) {
                    // Status 1 sends the list to showRefreshedOrders, and any other status sends
                    // the server message to showError.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showRefreshedOrders(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        // Clears the loading indicator that onStart showed for the refresh
                        // request.
                        getView().hideLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        // Refresh failures go to showError as error.toString(), the same as the
                        // other two modes.
                        getView().showError(error.toString());
                    }

                }
            });
        }

    }
}
