/*
 * Connects the purchase-detail screen's view to its model. Each public method hands a URL and a
 * parameter map to the model, along with an anonymous callback that turns request lifecycle events
 * into view calls. Every callback shows the progress indicator on start and clears it with
 * cacleProcess on finish. Errors go to loginFail, and a status of 1 is treated as success while
 * any other status is shown as a toast. Each callback checks getView() for null before using it,
 * so no call is made when there is no view.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.buy.contract.BuyDescContract;
import com.callenix.zuhaowan.ui.buy.model.BuyDescModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class BuyDescPresenter extends BasePresenter<BuyDescModel, BuyDescContract.View> implements BuyDescContract.Presenter {

    public BuyDescPresenter(BuyDescContract.View view) {
        super(view);
    }

    @Override
    public BuyDescModel createModel() {
        return new BuyDescModel();
    }

    /**
     * 加载描述信息
     */
    @Override
    public void doLoadDesc(String url, HashMap<String, Object> param) {
        // Uses DFCallBack with parseStatus overridden, so status handling lives in that hook while
        // onSuccess only forwards the parsed RentGoodsDetailbean.
        getModel().loadDesc(url, param, new DFCallBack<RentGoodsDetailbean>() {
            @Override
            public void onStart(Request<RentGoodsDetailbean, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loginFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A null response returns true, so it is not treated as a failure and no toast
                // appears. A status other than 1, such as 0, toasts the server message and returns
                // false.
                if (response == null) return true;
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(RentGoodsDetailbean rentGoodsDetailbean) {
                // A null detail object is dropped silently, so the view gets neither fillDescData
                // nor any message.
                if (rentGoodsDetailbean == null) return;
                if (getView() != null) {
                    getView().fillDescData(rentGoodsDetailbean);
                }
            }
        });
    }

    /**
     * 更改收集信息
     */
    @Override
    public void doCollect(String url, HashMap<String, Object> param) {
        // Uses MyDFCallBack and calls its onStart and onFinish through super before updating the
        // view. The status is checked in onSuccess on the BaseResponse wrapper rather than in
        // parseStatus.
        getModel().collect(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loginFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> collectBean) {
                Log.e("更新信息:", collectBean.toString());
                // Status 1 triggers collectResult with no payload; any other status shows the
                // server's message instead.
                if (collectBean.getStatus() == 1) {
                    if (getView() != null) {
                        getView().collectResult();
                    }
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(collectBean.getMessage());
                    }
                }
            }
        });


    }

    @Override
    public void doAddVisit(String url, HashMap<String, Object> param) {
        // Sends its request through the same collect model method as doCollect, with its own URL
        // and parameters. Only the success path differs: status 1 passes the server message to
        // addVisitSuccess instead of calling collectResult.
        getModel().collect(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loginFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> collectBean) {
                Log.e("更新信息:", collectBean.toString());
                if (collectBean.getStatus() == 1) {
                    if (getView() != null) {
                        getView().addVisitSuccess(collectBean.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(collectBean.getMessage());
                    }
                }
            }
        });

    }
}
