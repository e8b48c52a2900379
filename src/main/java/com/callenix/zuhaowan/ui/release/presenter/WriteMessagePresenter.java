/*
 * Presenter for the screen that submits account details for release: each public method hands a
 * URL and parameter map to WriteMessageModel, together with an anonymous callback that turns the
 * request's lifecycle and result into calls on the view. Most callbacks follow one pattern: show
 * progress in onStart, hide it in onFinish, and report the server or error message through
 * showLoadFailMsg. DFCallBack requests also implement parseStatus, which checks the response
 * status before a typed result is handed to onSuccess. MyDFCallBack requests instead receive the
 * whole BaseResponse and branch on its status in onSuccess. Every view access re-checks getView()
 * for null, so a response that arrives without a view is dropped quietly.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.HaoRuleBean;
import com.callenix.zuhaowan.bean.IpRegionData;
import com.callenix.zuhaowan.bean.ReleaseModelBean;
import com.callenix.zuhaowan.ui.release.contract.WriteMessageContract;
import com.callenix.zuhaowan.ui.release.model.WriteMessageModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * des: 发布提交账号信息
 */

public class WriteMessagePresenter extends BasePresenter<WriteMessageModel, WriteMessageContract.View> implements WriteMessageContract.Presenter {


    /**
     * Passes the view up to BasePresenter; the callbacks below reach it only through getView().
     */
    public WriteMessagePresenter(WriteMessageContract.View view) {
        super(view);
    }

    @Override
    public WriteMessageModel createModel() {
        // Returns a new WriteMessageModel on each call; every request below reaches the model only
        // through getModel().
        return new WriteMessageModel();
    }

    @Override
    public void loadEditData(String url, Map<String, Object> params) {
        // Loads an existing account for editing; the parsed EditAccountBean goes to
        // view.loadEditData.
        getModel().loadEditData(url, params, new DFCallBack<EditAccountBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only success value here; any other status shows the server
                // message and makes parseStatus return false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(EditAccountBean bean) {
                if (getView() != null) {
                    getView().loadEditData(bean);
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
    public void loadAccountAuthDesc(String url, Map<String, Object> params) {
        // Fetches the account authorisation setting as a bare Integer, which goes unchanged to
        // showAccountAuthDesc.
        getModel().loadAccountAuthDesc(url, params, new DFCallBack<Integer>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Integer data) {
                if (getView() != null) {
                    getView().showAccountAuthDesc(data);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
    public void loadSaveAccountAuth(String url, Map<String, Object> params) {
        // Saves the authorisation setting with the same progress and failure handling as the load
        // above.
        getModel().loadSaveAccountAuth(url, params, new DFCallBack<Integer>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Integer data) {
                getView();
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
    public void doGetHaoAutoSHRule(String url, Map<String, Object> params) {
        // Fetches the automatic review rule for the account.
        getModel().getHaoAutoSHRule(url, params, new DFCallBack<HaoRuleBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Unlike the other DFCallBack requests, a non-1 status here shows no message, so
                // the view gets neither the rule nor an explanation.
                if (response.getStatus() != 1) {
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(HaoRuleBean data) {
                if (getView() != null) {
                    getView().getHaoAutoSHRule(data);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
    public void loadDataZone(String url, Map<String, Object> params) {
        // Loads the game zones; the list goes to loadGameZone, while loadDataServer below sends
        // the same GameZoneBean type to loadGameServer.
        getModel().loadDataZone(url, params, new DFCallBack<List<GameZoneBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<GameZoneBean> data) {
                if (getView() != null) {
                    getView().loadGameZone(data);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
    public void loadDataServer(String url, Map<String, Object> params) {
        // Loads servers with the same callback shape as loadDataZone; only the view method that
        // receives the list differs.
        getModel().loadDataServer(url, params, new DFCallBack<List<GameZoneBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<GameZoneBean> data) {
                if (getView() != null) {
                    getView().loadGameServer(data);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
    public void loadData(String url, Map<String, Object> params) {
        // Submits or loads the new account data; the AddAccountBean result goes to view.loadData.
        getModel().loadData(url, params, new DFCallBack<AddAccountBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {

                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(AddAccountBean bean) {
                if (getView() != null) {
                    getView().loadData(bean);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
    public void loadDataZhMm(String url, Map<String, Object> params) {
        // Submits the account and password; MyDFCallBack supplies the raw BaseResponse, so status
        // codes beyond success and failure can be handled here.
        getModel().loadDataZhMm(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                // Calls the base onStart before showing progress, which checkUserPayMm and
                // verifyMessage do not do.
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
            public void onSuccess(BaseResponse<String> bean) {
                // Logs the whole response at error level before any status is checked.
                Log.e("更新信息:", bean.toString());
                // With no view attached, none of the statuses is handed on.
                if (getView() == null) {
                    return;
                }
                // Status 1001 asks the view for verify dialog 1 and 1002 for dialog 2; for
                // example, a response with status 1002 calls showVerifyDialog(2) and never reaches
                // loadZhMmSuccess.
                if (bean.getStatus() == 1001) {
                    getView().showVerifyDialog(1);
                } else if (bean.getStatus() == 1002) {
                    getView().showVerifyDialog(2);
                } else if (bean.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadZhMmSuccess(bean.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public void checkUserPayMm(String url, Map<String, Object> params) {
        // Checks the user's payment password; the presenter does not interpret the status, it
        // passes status and message to view.checkUserPayMm to decide.
        getModel().checkUserPayMm(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                // A null response is ignored before any view call is made.
                if (bean == null) {
                    return;
                }
                if (getView() != null) {
                    getView().checkUserPayMm(bean.getStatus(), bean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Request errors here appear as a toast, not through showLoadFailMsg, and a null
                // error object is ignored.
                if (getView() != null && responese != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public void loadGetTemplate(String url, Map<String, Object> params) {
        // Fetches the release template as a ReleaseModelBean inside the BaseResponse.
        getModel().loadGetTemplate(url, params, new MyDFCallBack<BaseResponse<ReleaseModelBean>>() {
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
            public void onError(ErrorResponese ex) {
                if (getView() != null) {
                    getView().showLoadFailMsg(ex.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReleaseModelBean> bean) {
                Log.e("更新信息:", bean.toString());
                // Only status 1 reaches the view with the template data; any other status is only
                // logged, and no failure message is shown.
                if (bean.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onGetTemplateSuccess(bean.getData());
                    }
                }
            }
        });
    }

    @Override
    public void doGetEquipData(String url, Map<String, Object> params) {
        // Loads equipment settings without touching the progress indicator, since onStart and
        // onFinish are empty.
        getModel().getEquipData(url, params, new DFCallBack<List<EquipmentSetBean>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 returns false without showing a message.
                return response.getStatus() == 1;
            }

            @Override
            public void onSuccess(List<EquipmentSetBean> data) {
                if (getView() != null) {
                    getView().getEquipData(data);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void verifyMessage(String url, Map<String, Object> params) {
        // Verifies the submitted details; the response data is a string map from which one entry
        // is read.
        getModel().verifyMessage(url, params, new MyDFCallBack<BaseResponse<Map<String, String>>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, String>> bean) {
                // Stops when either the response or the view is missing, so no branch below has to
                // re-check the view.
                if (bean == null || getView() == null) {
                    return;
                }
                // Statuses 1001 and 1002 open verify dialogs 1 and 2, and status 0 shows the
                // message as a toast.
                if (bean.getStatus() == 1001) {
                    getView().showVerifyDialog(1);
                } else if (bean.getStatus() == 1002) {
                    getView().showVerifyDialog(2);
                } else if (bean.getStatus() == 0) {
                    getView().showToastMsg(bean.getMessage());
                } else {
                    if (bean.getData() != null) {
                        getView().showVerifyMessage(bean.getStatus(), bean.getMessage(), bean.getData().get("actLeaseMin"));
                    } else {
                        getView().showVerifyMessage(bean.getStatus(), bean.getMessage(), "");
                    }

                }
            }

            @Override
            public void onError(ErrorResponese ex) {
            }

            // Progress is hidden here even though onError shows nothing for a failed request.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


    @Override
    public void getIpRegionData(String url, Map<String, Object> params) {
        // Looks up the IP region data and hands it to getIpRegionDataSuccess.
        getModel().getIpRegionData(url, params, new DFCallBack<IpRegionData>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // As with most DFCallBack requests here, only status 1 counts as success; other
                // statuses show the server message.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(IpRegionData data) {
                if (getView() != null) {
                    getView().getIpRegionDataSuccess(data);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
}
