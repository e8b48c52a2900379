/*
 * Loads a CircleMineBean, pages a GameCircleBean list through refresh and load-more, and sends
 * onLick and onDelete requests. Each goes through CircleMineModel with the URL and parameter map
 * the view passes in. The bean and list loads use DFCallBack: parseStatus accepts only status 1
 * and shows any other server message as a toast. The onLick and onDelete requests use MyDFCallBack
 * and check the status in onSuccess, reporting failure through showLoadFailMsg. Only those two
 * show progress at start, but every request hides it on finish, and each view call is guarded by a
 * getView() null check.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CircleMineBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMineContract;
import com.callenix.zuhaowan.ui.circle.model.CircleMineModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class CircleMinePresenter extends BasePresenter<CircleMineModel, CircleMineContract.View> implements CircleMineContract.Presenter {
    public CircleMinePresenter(CircleMineContract.View view) {
        super(view);
    }


    @Override
    public CircleMineModel createModel() {
        return new CircleMineModel();
    }

    @Override
    public void loadData(String url, Map<String, Object> params) {
        getModel().loadData(url, params, new DFCallBack<CircleMineBean>() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Status 1 returns true; any other status shows the server message as a toast and
                // returns false.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(CircleMineBean info) {
                Log.e("更新信息:", info.toString());
                if (getView() != null) {
                    // This is the view's loadData, which shares its name with this presenter
                    // method and receives the parsed bean.
                    getView().loadData(info);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Request errors use showLoadFailMsg, unlike status failures, which use
                    // showToastMsg.
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


    @Override
    public void doRefreshCircleList(String url, Map<String, Object> params) {
        getModel().loadCircleListData(url, params, new DFCallBack<List<GameCircleBean>>() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Same status rule as loadData: only 1 passes, and otherwise the message is shown
                // as a toast.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(List<GameCircleBean> info) {
                Log.e("更新信息:", info.toString());
                if (getView() != null) {
                    // The refresh result goes here; load-more sends the same list type to
                    // doLoadMoreCircleResult.
                    getView().doRefreshCircleResult(info);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // Called even though this request never showed progress.
                    getView().hideProgress();
                }
            }
        });
    }



    @Override
    public void doLoadMoreCircleList(String url, Map<String, Object> params) {
        getModel().loadCircleListData(url, params, new DFCallBack<List<GameCircleBean>>() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(List<GameCircleBean> info) {
                Log.e("更新信息:", info.toString());
                if (getView() != null) {
                    // Load-more results go to their own view method, so the view can tell them
                    // apart from a refresh.
                    getView().doLoadMoreCircleResult(info);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void onLick(String url, Map<String, Object> params) {
        getModel().onLick(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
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
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                // Status 1 passes the data string to onLickSuccess; any other status shows the
                // message through showLoadFailMsg, not a toast.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onLickSuccess(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Covers failures where no response reached onSuccess; the message is the
                    // error object's toString().
                    getView().showLoadFailMsg(error.toString());
                }
            }
        });
    }

    @Override
    public void onDelete(String url, Map<String, Object> params) {
        getModel().onDelete(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                // super runs before showProgress so the base callback's start handling comes
                // first.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                // super runs before hideProgress, matching the order used in onStart.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                // Status 1 passes the data string to onDeleteSuccess; any other status shows the
                // server message through showLoadFailMsg.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onDeleteSuccess(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Request failures also reach showLoadFailMsg, so the view cannot tell them
                    // apart from a non-1 status.
                    getView().showLoadFailMsg(error.toString());
                }
            }
        });
    }
}
