/*
 * Drives a RentGoodsDetailView through five actions. Each action posts a params map to a
 * caller-given URL through LeaseStatusModel with its own anonymous callback. Every callback shows
 * the loading view on start, hides it on finish, and skips view calls once getView() returns null.
 * loadDetail, updateGoods and offShelf hand listed data to showDetail, showMoreDetail and
 * showGoodsList. deleteGoods reports a message. These four branch on status 1 in their own success
 * handlers. onShelf instead does all its reporting in parseStatus and leaves onSuccess empty.
 * loadDetail and deleteGoods share postStatusA.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentGoodsDetailContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseStatusModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentGoodsPresenter extends BasePresenter<LeaseStatusModel, RentGoodsDetailContract.RentGoodsDetailView>
        implements RentGoodsDetailContract.RentGoodsDetailPresenter {


    public RentGoodsPresenter(RentGoodsDetailContract.RentGoodsDetailView view) {
        super(view);
    }

    @Override
    protected LeaseStatusModel createModel() {
        return newModel();
    }

    /**
     * createModel delegates to this protected factory, so a subclass can return a different
     * LeaseStatusModel.
     */
    protected LeaseStatusModel newModel() {
        return new LeaseStatusModel();
    }


    /**
     * Requests the detail list through postStatusA. Transport failures reach the view as
     * ErrorResponese.toString() through showMessage.
     */
    @Override
    public void loadDetail(HashMap<String, Object> params, String server_url) {
        getModel().postStatusA(params, server_url, new MyDFCallBack<BaseResponse<List<RentGoodsDetailbean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RentGoodsDetailbean>> listBaseResponse) {
                onRentGoodsLoaded(listBaseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            //空操作
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true for every response. The status is checked in onRentGoodsLoaded,
                // which shows the server message when the status is not 1.
                boolean isComplete = true;
                return isComplete;
            }


            // Status 1 passes getData() to showDetail. Any other status shows the server message
            // instead, so the view never receives data from a failed status.
            public void onRentGoodsLoaded(BaseResponse<List<RentGoodsDetailbean>> response) {
                if (response.getStatus() == 1) {

                    if (getView() != null) {
                        getView().showDetail(response.getData());
                    }

                } else {

                    if (getView() != null) {
                        getView().showMessage(response.getMessage());
                    }

                }

            }


            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingView();
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {

                if (getView() != null) {
                    getView().showMessage(errorResponese.toString());
                }
            }
        });
    }

    /**
     * Has the same shape as loadDetail but posts through postStatusB. Its list reaches the view
     * through showMoreDetail, so the view can tell the two results apart.
     */
    @Override
    public void updateGoods(HashMap<String, Object> params, String server_url) {

        getModel().postStatusB(params, server_url, new MyDFCallBack<BaseResponse<List<RentGoodsDetailbean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RentGoodsDetailbean>> listBaseResponse) {
                onMoreRentGoodsLoaded(listBaseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            //空操作
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Accepts every response, like loadDetail, leaving the status check to
                // onMoreRentGoodsLoaded.
                boolean isComplete = true;
                return isComplete;
            }


            public void onMoreRentGoodsLoaded(BaseResponse<List<RentGoodsDetailbean>> response) {
                if (response.getStatus() == 1) {

                    if (getView() != null) {
                        getView().showMoreDetail(response.getData());
                    }
                } else {

                    if (getView() != null) {
                        getView().showMessage(response.getMessage());
                    }

                }

            }


            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingView();
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {

                if (getView() != null) {
                    getView().showMessage(errorResponese.toString());
                }
            }
        });

    }

    @Override
    public void offShelf(HashMap<String, Object> params, String server_url) {
        // Only this action checks getModel() for null. When it is null, nothing is posted and the
        // view gets neither the loading view nor a message.
        if (getModel() != null) {
            getModel().postStatusC(params, server_url, new MyDFCallBack<BaseResponse<List<RentGoodsDetailbean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<RentGoodsDetailbean>> listBaseResponse) {
                    onRentGoodsSummaryLoaded(listBaseResponse);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showLoadingView();
                    }
                }

                //空操作
                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    boolean isComplete = true;
                    return isComplete;
                }


                // With status 1 the returned list goes to showGoodsList. Otherwise the server
                // message is shown through showMessage.
                public void onRentGoodsSummaryLoaded(BaseResponse<List<RentGoodsDetailbean>> listBaseResponse) {
                    if (listBaseResponse.getStatus() == 1) {

                        if (getView() != null) {
                            getView().showGoodsList(listBaseResponse.getData());
                        }
                    } else {

                        if (getView() != null) {
                            getView().showMessage(listBaseResponse.getMessage());
                        }

                    }

                }


                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideLoadingView();
                    }
                }


                @Override
                public void onError(ErrorResponese errorResponese) {

                    if (getView() != null) {
                        getView().showMessage(errorResponese.toString());
                    }
                }
            });

        }
    }

    /**
     * Posts through postStatusD with an untyped DFCallBack<Object>. The outcome is reported from
     * parseStatus rather than from onSuccess.
     */
    @Override
    public void onShelf(HashMap<String, Object> params, String server_url) {
        getModel().postStatusD(params, server_url, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            //解析status时用
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Both branches set the flag to false, and the if/else-if covers every status, so
                // this always returns false. Status 1 toasts the server message and then calls
                // onActionSuccess. Any other status only toasts the message.
                boolean isComplete = true;

                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    isComplete = false;
                } else if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().onActionSuccess();
                    }
                    isComplete = false;
                }
                return isComplete;
            }


            // Left empty, because parseStatus already reports both the success and the failure of
            // onShelf.
            @Override
            public void onSuccess(Object o) {//空操作

            }

            @Override
            public void onError(ErrorResponese errorResponese) {

                // Unlike the other actions here, errors are toasted with getMessage() rather than
                // shown with toString().
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingView();
                }
            }
        });
    }

    /**
     * Posts through the same postStatusA as loadDetail but expects a BaseResponse<String>. Unlike
     * the other actions, it does not override parseStatus.
     */
    @Override
    public void deleteGoods(HashMap<String, Object> params, String server_url) {
        // Like the other actions here, these callbacks check getView() for null, so the view may
        // be detached before the request finishes.
        getModel().postStatusA(params, server_url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                onDeleted(stringBaseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingView();
                }
            }


            public void onDeleted(BaseResponse<String> response) {
                // One null check at the top guards both branches. Status 1 goes to
                // showSuccessMessage and any other status goes to showMessage, both with the
                // server message.
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().showSuccessMessage(response.getMessage());
                } else {
                    getView().showMessage(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showMessage(errorResponese.toString());
                }
            }
        });

    }
}
