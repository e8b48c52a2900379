/*
 * Presenter for the private-letter screen that sends each request through a PresonLetterModel from
 * createModel and turns the asynchronous replies into View calls. Each request method takes a
 * params map and url from the view and hands them to the model with a MyDFCallBack. A reply with
 * status 1 passes its result to a success method. Any other status sends the server message to
 * showLoadFailMsg, and transport errors send the error's string form there. Only the receive-check
 * and clean requests show and hide a progress indicator, and every callback re-checks getView()
 * because the reply arrives after the request method has returned.
 */
package com.callenix.zuhaowan.ui.personletter.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.PersonLetterBean;
import com.callenix.zuhaowan.ui.personletter.contract.PresonLetterContract;
import com.callenix.zuhaowan.ui.personletter.model.PresonLetterModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Description : 私信 数据加载 控制层
 */

public class PresonLetterPresenter extends BasePresenter<PresonLetterModel, PresonLetterContract.View>
        implements PresonLetterContract.Presenter {


    public PresonLetterPresenter(PresonLetterContract.View view) {
        super(view);
    }

    @Override
    public PresonLetterModel createModel() {
        return new PresonLetterModel();
    }

    @Override
    public void doLoadLetter(HashMap<String, Object> params, String url) {
        // With no model the call is dropped: no request is sent, no progress is shown and no
        // failure message reaches the view.
        if (getModel() != null) {
            // Loading reuses the model's doSendLetter with the caller's url, so the url alone
            // decides what the server does; the only difference from doSendLetter below is which
            // view method gets the result.
            getModel().doSendLetter(url, params, new MyDFCallBack<BaseResponse<PersonLetterBean>>() {
                @Override
                public void onSuccess(BaseResponse<PersonLetterBean> response) {
                    // Status 1 is the only value treated as success; for example a reply with
                    // status 0 sends its message to showLoadFailMsg and never reaches
                    // setLetterData.
                    if (response.getStatus() == 1) {
                        if (getView() != null)
                            getView().setLetterData(response.getData());
                    } else {
                        if (getView() != null)
                            getView().showLoadFailMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    // Network or parse failures show the error object's toString() text rather
                    // than a server message.
                    if (getView() != null)
                        getView().showLoadFailMsg(errorResponese.toString());
                }
            });
        }
    }

    @Override
    public void doSendLetter(HashMap<String, Object> params, String url, boolean isReceive) {
        if (getModel() != null) {
            // isReceive is captured by the anonymous callback and handed back unchanged with the
            // reply, so the view can tell which kind of send finished.
            getModel().doSendLetter(url, params, new MyDFCallBack<BaseResponse<PersonLetterBean>>() {
                @Override
                public void onSuccess(BaseResponse<PersonLetterBean> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null)
                            getView().sendLetterSuccess(response.getData(), isReceive);
                    } else {
                        if (getView() != null)
                            getView().showLoadFailMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null)
                        getView().showLoadFailMsg(errorResponese.toString());
                }
            });
        }
    }

    /**
     * 判断对应的联系方式是否查看
     *
     * @param params
     * @param url
     */
    @Override
    public void doISReceive(HashMap<String, Object> params, String url) {
        if (getModel() != null) {
            // The reply data is untyped (Object) and reaches setPersonISReceive only as its string
            // form.
            getModel().doIsReceive(url, params, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onStart(Request request) {
                    // super.onStart runs first so the base callback keeps its own start handling
                    // before the progress indicator appears.
                    super.onStart(request);
                    if (getView() != null)
                        getView().showProgress();
                }

                @Override
                public void onFinish() {
                    // Hiding progress in onFinish clears the indicator after both success and
                    // error, since OkGo calls onFinish once the request ends either way.
                    super.onFinish();
                    if (getView() != null)
                        getView().hideProgress();
                }

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null)
                            getView().setPersonISReceive(response.getData().toString());
                    } else {
                        if (getView() != null)
                            getView().showLoadFailMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null)
                        getView().showLoadFailMsg(errorResponese.toString());
                }
            });
        }
    }

    /**
     * 清空信件
     *
     * @param params
     * @param url
     */
    @Override
    public void doCleanLetter(HashMap<String, Object> params, String url) {
        if (getModel() != null) {
            getModel().doCleanLetter(url, params, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null)
                        getView().showProgress();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null)
                        getView().hideProgress();
                }

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (response.getStatus() == 1) {
                        // On success the view receives the server's message text as confirmation;
                        // the reply data is not used.
                        if (getView() != null)
                            getView().cleanLetter(response.getMessage());
                    } else {
                        if (getView() != null)
                            getView().showLoadFailMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null)
                        getView().showLoadFailMsg(errorResponese.toString());
                }
            });
        }
    }

}
