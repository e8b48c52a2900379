/*
 * Backs the system message list view through SystemMsgModel. loadData and loadDataMore fetch lists
 * of SystemMsgBean that the view receives through loadNewsData and loadNewsMore respectively.
 * doRemarkAll posts a request and reports the result. doRemarkAll uses MyDFCallBack and checks the
 * BaseResponse status itself, sending failures to showLoadFailMsg. The two list loads use
 * DFCallBack, where parseStatus accepts only status 1 and onSuccess receives the unwrapped list,
 * and they send failures to showToastMsg. Every view call is null-checked, so late responses after
 * the view is gone are dropped.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.SystemMsgBean;
import com.callenix.zuhaowan.ui.main.contract.SystemMsgContract;
import com.callenix.zuhaowan.ui.main.model.SystemMsgModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class SystemMsgPresenter extends BasePresenter<SystemMsgModel, SystemMsgContract.View> implements SystemMsgContract.Presenter {

    public SystemMsgPresenter(SystemMsgContract.View view) {
        super(view);
    }

    @Override
    protected SystemMsgModel createModel() {
        return new SystemMsgModel();
    }

    @Override
    public void doRemarkAll(String url, Map<String, Object> map) {
        // On status 1 the server's message, not its data, goes to onRemarkAllSuccess; any other
        // status sends the same message field to showLoadFailMsg.
        getModel().doRemarkAll(map, url, new MyDFCallBack<BaseResponse<String>>() {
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
            public void onSuccess(BaseResponse<String> updateBeanBaseResponse) {
                // Logs each response at error level before the status check.
                Log.e("更新信息:", updateBeanBaseResponse.toString());
                if (updateBeanBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onRemarkAllSuccess(updateBeanBaseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(updateBeanBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Transport failures here use getMessage, while the list loads use toString.
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });
    }

    @Override
    public void loadData(String url, Map<String, Object> map) {
        // These onStart and onFinish overrides skip super, so they replace the DFCallBack
        // behaviour there and only toggle the view's progress.
        getModel().loadData(map, url, new DFCallBack<List<SystemMsgBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                boolean flag = false;
                if (baseResponse.getStatus() == 1) {
                    flag = true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }
                return flag;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(List<SystemMsgBean> bean) {

                if (getView() != null) {
                    // The list is handed to the view exactly as received.
                    getView().loadNewsData(bean);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showToastMsg(error.toString());
                }
            }
        });
    }

    @Override
    public void loadDataMore(String url, Map<String, Object> map) {
        // With no model the request is skipped silently, so the view sees neither progress nor an
        // error.
        if (getModel() != null) {
            getModel().loadDataMore(map, url, new DFCallBack<List<SystemMsgBean>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    boolean flag = false;
                    // Same rule as loadData: only status 1 passes, and other statuses show their
                    // message as a toast.
                    if (baseResponse.getStatus() == 1) {
                        flag = true;
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                    }
                    return flag;
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(List<SystemMsgBean> bean) {

                    if (getView() != null) {
                        // Results go to loadNewsMore; this is the only difference from loadData's
                        // success path.
                        getView().loadNewsMore(bean);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        // The error's toString text is shown as a toast, as in loadData.
                        getView().showToastMsg(error.toString());
                    }
                }
            });
        }
    }

}
