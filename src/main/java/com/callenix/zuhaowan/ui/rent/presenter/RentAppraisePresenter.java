/*
 * Loads lists of RentAppraiseBean for a commodity id through RentAppraiseModel and hands them to
 * RentAppraiseContract.View, and also sends a collect request. loadData, loadDataRefresh and
 * loadDataMore differ in the model method they call and in the view method that receives the list:
 * loadRentData, loadRentDataRefresh or loadRentDataMore. Each list callback's parseStatus turns
 * down a status other than 1 and shows the server message as a toast. A refresh shows no progress
 * indicator, while the other requests pair showProgress with hideProgress. Most view calls are
 * guarded by a null check on getView.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.callenix.zuhaowan.ui.rent.contract.RentAppraiseContract;
import com.callenix.zuhaowan.ui.rent.model.RentAppraiseModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentAppraisePresenter extends BasePresenter<RentAppraiseModel, RentAppraiseContract.View>  implements RentAppraiseContract.Presenter {
    public RentAppraisePresenter(RentAppraiseContract.View view) {
        super(view);
    }
    @Override
    public RentAppraiseModel createModel() {
        return new RentAppraiseModel();
    }
    @Override
    public void loadData(HashMap<String, Object> param, String commodityId) {
        if (getModel() != null) {
            getModel().loadData(param, commodityId, new DFCallBack<List<RentAppraiseBean>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }
                @Override
                public void onSuccess(List<RentAppraiseBean> rentAppraiseBean) {
                    if (getView() != null) {
                        getView().loadRentData(rentAppraiseBean);
                    }
                }
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
                @Override
                public boolean parseStatus(BaseResponse<List<RentAppraiseBean>> response) {
                    if (response != null && response.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }
    @Override
    public void loadDataRefresh(HashMap<String, Object> param, String commodityId) {
        if (getModel() != null) {
            getModel().loadRefreshData(param, commodityId,new DFCallBack<List<RentAppraiseBean>>() {
                @Override
                public void onStart(Request request) {

                }
                @Override
                public void onFinish() {
                }
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }
                @Override
                public void onSuccess(List<RentAppraiseBean> rentAppraiseBean) {
                    if (getView() != null) {
                        getView().loadRentDataRefresh(rentAppraiseBean);
                    }
                }
                @Override
                public boolean parseStatus(BaseResponse<List<RentAppraiseBean>> response) {
                    // Same status rule as loadData: anything but 1 toasts the message and returns
                    // false.
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    }
                    return true;
                }
            });
        }

    }
    @Override
    public void loadDataMore(HashMap<String, Object> param, String commodityId) {
        if (getModel() != null) {
            getModel().loadMoreData(param, commodityId, new DFCallBack<List<RentAppraiseBean>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }
                @Override
                public void onSuccess(List<RentAppraiseBean> rentAppraiseBean) {
                    if (getView() != null) {
                        getView().loadRentDataMore(rentAppraiseBean);
                    }
                }
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
                @Override
                public boolean parseStatus(BaseResponse<List<RentAppraiseBean>> response) {
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }
    @Override
    public void doCollect(HashMap<String, Object> param, String commodityId) {
        getModel().loadData(param, commodityId,new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                // The super calls in onStart and onFinish keep whatever MyDFCallBack does in these
                // hooks before the view is updated.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Logs the whole response at error level under a fixed tag before the status is
                // checked.
                Log.e("更新信息:",response.toString());
                // Status 1 triggers collectResult with no payload. Any other status shows the
                // server message as a toast.
                if (response.getStatus() == 1){
                        getView().collectResult();
                }else{
                    getView().showToastMsg(response.getMessage());
                }
            }
            @Override
            public void onError(ErrorResponese errorResponese) {
                // Collect errors go to a toast, whereas the list loads report errors through
                // showLoadFailMsg.
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.toString());
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });

    }

}
