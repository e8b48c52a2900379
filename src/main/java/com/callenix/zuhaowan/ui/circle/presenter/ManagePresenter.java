/*
 * Drives the circle management screen. Each public method forwards cid and params to one
 * ManageModel request method (post, postSecond, postFourth, quitCircle or loadCircleNotice) and
 * turns the reply into calls on JoinCircleContract.View. Most requests show loading10 on start and
 * hide it on finish. In every method, transport errors go to showAdmins as the error's string
 * form. DFCallBack-based methods filter replies in parseStatus, while MyDFCallBack-based methods
 * log the body and read its status in a local helper, where non-success bodies also go to
 * showAdmins.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.JoinCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.JoinCircleContract;
import com.callenix.zuhaowan.ui.circle.model.ManageModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for circle management actions. Callbacks built on DFCallBack and MyDFCallBack check
 * getView() for null before using the view.
 */
public class ManagePresenter extends BasePresenter<ManageModel,JoinCircleContract.View> implements JoinCircleContract.Presenter{
    public ManagePresenter(JoinCircleContract.View view) {
        super(view);
    }

    @Override
    protected ManageModel createModel() {
        return new ManageModel();
    }

    @Override
    public void loadCircleAdmins(String cid,Map<String, Object> params) {
        // In this callback both outcomes are reported from parseStatus. Status 1 sends the message
        // to showUpdateSuccess and any other status sends it to showToastMsg. Both branches return
        // false, so the view learns the result there, not in onSuccess.
        getModel().post(cid,params, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) getView().showLoading10();
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) getView().showToastMsg(response.getMessage());
                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) getView().showUpdateSuccess(response.getMessage());
                    return false;
                }
                return true;
            }
            @Override
            public void onSuccess(Object object) {
                Log.e("更新信息:", object.toString());
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins(error.toString());
            }
            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoading10();
            }
        });
    }
    @Override
    public void loadJoinCircleMap(String cid,Map<String, Object> param) {
        // Uses the same postSecond request as joinCircle. The two differ only in the flag given to
        // showJoinCircle: this call passes true and joinCircle passes false.
        getModel().postSecond(cid,param, new DFCallBack<JoinCircleBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) getView().showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(JoinCircleBean result) {
                showJoinCircleResult((JoinCircleBean) result);
            }

            // No loading indicator is shown on start, yet onFinish still calls hideLoading10.
            @Override
            public void onStart(Request request) {

            }

            public void showJoinCircleResult(JoinCircleBean result) {
                if (getView() != null) getView().showJoinCircle(true, result);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins(error.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoading10();
            }

        });

    }
    @Override
    public void joinCircle(String cid,Map<String, Object> param) {
        // Same request and status filter as loadJoinCircleMap. A passing body reaches
        // showJoinCircle with false.
        getModel().postSecond(cid,param, new DFCallBack<JoinCircleBean>() {
            @Override
            public void onSuccess(JoinCircleBean result) {
                showJoinCircleResult((JoinCircleBean) result);
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) getView().showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            public void showJoinCircleResult(JoinCircleBean result) {
                if (getView() != null) getView().showJoinCircle(false, result);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins(error.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoading10();
            }

        });

    }
    @Override
    public void quitCircle(String cid, Map<String, Object> param) {
        // Each MyDFCallBack override here calls super first, so the base class's start and finish
        // handling runs before the view is touched.
        getModel().quitCircle(cid,param, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) getView().showLoading10();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) getView().hideLoading10();
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                handleQuitResponse(result);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins( error.toString());

            }


            // Logs before the null check. On status 1 the message is toasted and the data's string
            // form is reduced to a code: "1" if it contains "1", else "2" if it contains "2", else
            // "0". For example, "12" gives "1" because "1" is tested first, "20" gives "2", and
            // "5" gives "0". The code is passed to showError.
            public void handleQuitResponse(BaseResponse<Object> value) {
                Log.e("更新信息:", value.toString());
                if (getView() == null) return;
                if (value.getStatus() == 1) {
                    getView().showToastMsg( value.getMessage());
                    String str = value.getData().toString();
                    String info = "0";
                    if (str.contains("1")){
                        info = "1";
                    }else if (str.contains("2")){
                        info = "2";
                    }
                    getView().showError(info);
                } else {
                    // Non-success bodies go to showAdmins, the same view method used for transport
                    // errors.
                    getView().showAdmins( value.getMessage());
                }
            }
        });
    }
    @Override
    public void loadCircleMembers(String cid, Map<String, Object> param) {
        // postFourth is shared with loadCircleRules. Only the view method chosen for status 1
        // differs: showToast here, showRules there.
        getModel().postFourth(cid,param, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) getView().showLoading10();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) getView().hideLoading10();
            }

            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleResponse(result);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins( error.toString());

            }


            // Only the body's status and message are used.
            public void handleResponse(BaseResponse<String> value) {
                Log.e("更新信息:", value.toString());
                if (getView() == null) return;
                if (value.getStatus() == 1) {
                    getView().showToast( value.getMessage());
                } else {
                    getView().showAdmins( value.getMessage());
                }
            }
        });
    }

    @Override
    public void loadCircleRules(String cid, Map<String, Object> param) {
        // Same endpoint as loadCircleMembers. On status 1 the message text itself is passed to
        // showRules as the rules content.
        getModel().postFourth(cid,param, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) getView().showLoading10();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) getView().hideLoading10();
            }

            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleResponse(result);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins( error.toString());

            }


            public void handleResponse(BaseResponse<String> value) {
                Log.e("更新信息:", value.toString());
                if (getView() == null) return;
                if (value.getStatus() == 1) {
                    getView().showRules( value.getMessage());
                } else {
                    getView().showAdmins( value.getMessage());
                }
            }
        });
    }

    @Override
    public void loadCircleNotice(String cid, Map<String, Object> param) {
        // Uses the model's loadCircleNotice request. On status 1 the body's message text is what
        // the view receives through showNotice.
        getModel().loadCircleNotice(cid, param, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) getView().showLoading10();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) getView().hideLoading10();
            }

            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleResponse(result);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins( error.toString());

            }


            public void handleResponse(BaseResponse<String> value) {
                Log.e("更新信息:", value.toString());
                if (getView() == null) return;
                if (value.getStatus() == 1) {
                    getView().showNotice( value.getMessage());
                } else {
                    getView().showAdmins( value.getMessage());
                }
            }
        });
    }

    @Override
    public void loadJoinCircle(String cid, HashMap<String, Object> params) {
        // Unlike the DFCallBack methods, parseStatus here returns true for every status, so each
        // body reaches handleResponse, which tells three outcomes apart.
        getModel().post(cid, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) getView().showLoading10();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) getView().hideLoading10();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleResponse(result);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) getView().showAdmins( error.toString());

            }


            // Status 1 sends the message to showMembers and status 2 sends it to
            // showLikeCancelled. Any other value, for example 0 or 3, goes to showToastMsg. The
            // log line is written before the null check.
            public void handleResponse(BaseResponse<String> value) {
                Log.e("点赞:", value.toString());
                if (getView() == null) return;
                if (value.getStatus() == 1) {
                    getView().showMembers( value.getMessage());
                } else if (value.getStatus() == 2) {
                    getView().showLikeCancelled( value.getMessage());
                } else {
                    getView().showToastMsg( value.getMessage());
                }
            }
        });
    }
}
