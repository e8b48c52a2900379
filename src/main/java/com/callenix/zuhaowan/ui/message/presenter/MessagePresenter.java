/*
 * Drives the message screen: each call builds a callback, passes it with a url and parameters to
 * MessageModel, and routes the server's reply to MessageContract.View. Every callback shows
 * progress on start and hides it on finish, and re-reads getView() before each UI call so nothing
 * touches a null view. Status 1 counts as success throughout; loadCircleMsgNumData tests it in
 * parseStatus with a typed String result, while the other three receive the whole BaseResponse and
 * test it in onSuccess.
 */
package com.callenix.zuhaowan.ui.message.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.message.contract.MessageContract;
import com.callenix.zuhaowan.ui.message.model.MessageModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageModel, MessageContract.View> implements MessageContract.Presenter {


    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public MessageModel createModel() {
        // A new stateless model is enough, since MessageModel only forwards requests to DFHttp.
        return new MessageModel();
    }

    /**
     * 获取动态消息角标数字
     * @param url
     * @param params
     */
    @Override
    public void  loadCircleMsgNumData(String url, Map<String, Object> params) {
        // The url is passed straight through, so the caller decides which counter is fetched; note
        // that url and params swap order between this method's signature and the model's.
        getModel().loadCircleMsgNumData(params, url,new DFCallBack<String>() {
            @Override
            public void onSuccess(String num) {
                if(getView() != null){
                    // num is handed to the view unparsed, as the String the callback was typed
                    // with.
                    getView().loadCircleMsgNumData(num);
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1, for example 0, toasts the server's message and returns
                // false; status 1 returns true with no toast.
                if(response.getStatus() != 1) {
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
                if(getView() != null){
                    getView().showProgress();
                }
            }
            @Override
            public void onFinish() {
                if(getView() != null){
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if(getView() != null){
                    // Failures are shown with error.toString(), whereas doRemarkAll and doDelAll
                    // show error.getMessage().
                    getView().showToastMsg(error.toString());
                }
            }
        });
    }

    @Override
    public void onCircleDel(String url, Map<String, Object> params) {

        // MyDFCallBack is typed with the whole BaseResponse, so onSuccess sees the status and
        // message rather than just a payload.
        getModel().onCircleDel(params, url, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {

                // Returning early on a null view skips both branches; the other methods guard each
                // branch separately to the same effect.
                if (getView() == null) {
                    return;
                }
                // Status 1 passes the server message to onCircleDelSuccess; any other status shows
                // that message as a load failure.
                if (response.getStatus() == 1) {

                    getView().onCircleDelSuccess(response.getMessage());

                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {
                // Unlike doRemarkAll, onStart and onFinish here do not call super, so
                // MyDFCallBack's own start and finish handling is not run.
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
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            // The status is checked in onSuccess instead.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

        });
    }

    @Override
    public void doRemarkAll(String url, Map<String, Object> params) {

        getModel().doRemarkAll(params, url, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {


                // Logs the full response at error level before branching, so it is logged even
                // when the view is gone.
                Log.e("更新信息:",response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onRemarkAllSuccess(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onStart(Request request) {
                // super is called first so MyDFCallBack's own start handling still runs alongside
                // the progress indicator.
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
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Only the error's message text is shown, not its toString() form.
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });
    }
    @Override
    public void doDelAll(String url, Map<String, Object> params) {

        // Sent through the model's doRemarkAll, which is a plain POST to the given url, so the url
        // decides that this deletes; only the success callback, onDelAllSuccess, differs from
        // doRemarkAll.
        getModel().doRemarkAll(params, url, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {


                Log.e("更新信息:",response.toString());
                // Status 1 reports onDelAllSuccess with the server message; any other status goes
                // to showLoadFailMsg.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onDelAllSuccess(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                // super.onFinish runs before the progress indicator is hidden, matching the order
                // in onStart.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });
    }

}
