/*
 * Drives an order screen. Each of four contract calls sends one POST through a different
 * MineOrderModel method and routes the reply to the MineOrderContract view. requestData receives a
 * list of strings and joins it into one message. submitData, deleteData and updateData receive a
 * BaseResponse and pick the view method by status, with 1 as the success case. Statuses other than
 * 1 go to showInfo with the server's message. requestData, deleteData and updateData wrap their
 * request in showLoading and hideLoading, while submitData shows no loading state.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.MineOrderContract;
import com.callenix.zuhaowan.ui.mine.model.MineOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class MineListPresenter extends BasePresenter implements MineOrderContract.MineOrderPresenter {

    public MineListPresenter(MineOrderContract.MineOrderView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return buildModel();
    }

    protected MineOrderModel buildModel() {
        return new MineOrderModel();
    }

    /**
     * Uses DFCallBack rather than MyDFCallBack. Its onSuccess receives the List<String> payload
     * itself, so the status check lives in parseStatus instead of a handler method.
     */
    @Override
    public void requestData(String url, Map<String, Object> postParams) {
        ((MineOrderModel) getModel()).postOrders(url, postParams, new DFCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // A null entry is joined as the text "null".
                List<String> mData = result;
                // join the entries with "|", dropping the trailing separator
                String message = "";
                // For example, ["a", "b"] builds "a|b|" and is shown as "a|b". A single empty
                // entry builds "|" and is shown as an empty string.
                for (int j = 0; j < mData.size(); j++) {
                    message = message + mData.get(j) + "|";
                }
                // The length check matters: an empty list leaves message empty, and substring(0,
                // -1) would throw, so that case shows the empty string unchanged.
                if (message.length() != 0) {
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showMessage(message.substring(0, message.length() - 1));
                    }
                } else if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).showMessage(message);
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                boolean status = true;
                // Any status other than 1 shows the server message through showInfo and returns
                // false. Status 1 returns true without touching the view.
                if (baseResponse.getStatus() != 1) {
                    status = false;
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showInfo(baseResponse.getMessage());
                    }
                }
                return status;
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).showInfo(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * No onStart or onFinish here, so there is no loading state. On status 1 the reply's data
     * payload, not its message, goes to showFailure, and other statuses send the message to
     * showInfo.
     */
    @Override
    public void submitData(String url, Map<String, Object> postParams) {

        ((MineOrderModel) getModel()).postOrderStatus(url, postParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleOrderStatus((BaseResponse) result);
            }

            public void handleOrderStatus(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showFailure(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showInfo(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese response) {

            }
        });

    }

    @Override
    public void deleteData(String url, Map<String, Object> postParams) {
        ((MineOrderModel) getModel()).postOrderAction(url, postParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleOrderAction((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                // Calls the base onStart before showing loading, which requestData's callback does
                // not do, so any start handling in MyDFCallBack still runs.
                super.onStart(request);
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).hideLoading();
                }
            }

            public void handleOrderAction(BaseResponse<String> response) {
                // Logs the whole response at error level under a fixed tag before checking status
                // or view.
                Log.e("更新信息:", response.toString());
                // Status 1 shows the server message as a success, and anything else sends it to
                // showInfo.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showSuccess(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showInfo(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                // Transport errors show the error's getMessage() through showInfo, the same view
                // method used for statuses other than 1.
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).showInfo(response.getMessage());
                }
            }
        });
    }

    /**
     * Same loading, logging and error handling as deleteData, but it goes through postOrderCancel,
     * and status 1 shows the server message with showWarning instead of showSuccess.
     */
    @Override
    public void updateData(String url, Map<String, Object> postParams) {
        ((MineOrderModel) getModel()).postOrderCancel(url, postParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleOrderCancel((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).hideLoading();
                }
            }

            public void handleOrderCancel(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showWarning(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((MineOrderContract.MineOrderView) getView()).showInfo(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    ((MineOrderContract.MineOrderView) getView()).showInfo(response.getMessage());
                }
            }
        });
    }
}
