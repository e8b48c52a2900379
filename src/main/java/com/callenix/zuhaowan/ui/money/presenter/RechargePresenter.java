/*
 * Turns recharge-screen actions into network requests. Each public method passes its URL and
 * parameter map to the model from createModel, along with an anonymous callback that reports back
 * to the view. The DFCallBack-based methods follow one pattern: show progress in onStart, hide it
 * in onFinish, and let parseStatus accept only status 1. They then pass the typed bean to a
 * matching view method and send errors to showLoadFailMsg. doCheckPayType instead uses
 * MyDFCallBack and reads the status from the wrapped BaseResponse itself, and every view access in
 * the file is guarded by a null check.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CheckStatusBean;
import com.callenix.zuhaowan.bean.NewWxPayBean;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;
import com.callenix.zuhaowan.bean.RechargeCheckBean;
import com.callenix.zuhaowan.bean.RechargeLaKaBean;
import com.callenix.zuhaowan.bean.RechargeResultBean;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.model.RechargeModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * Holds no fields of its own. Each request builds a fresh callback, so no per-request state is
 * carried between calls.
 */
public class RechargePresenter extends BasePresenter<RechargeModel, RechargeContract.View>
        implements RechargeContract.Presenter {
    /**
     * The view is handed to BasePresenter, and every callback below reads it back through
     * getView().
     */
    public RechargePresenter(RechargeContract.View baseView) {
        super(baseView);
    }

    @Override
    public RechargeModel createModel() {
        // Supplies the RechargeModel that every request method reaches through getModel().
        return new RechargeModel();
    }

    @Override
    public void doRechargeCheck(String url, Map<String, Object> map) {
        // Sends the pre-recharge check, which parses into a RechargeCheckBean whose antiIndulge
        // section is passed to the view along with the whole bean.
        getModel().doRechargeCheck(url, map, new DFCallBack<RechargeCheckBean>() {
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
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 shows the server's own message and returns false. Status
                // 1 returns true without showing anything.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(RechargeCheckBean response) {
                if (getView() != null) {
                    // The three listed codes and the default branch all make the same call, so the
                    // view receives antiIndulge and the full response whatever the status is.
                    // response.antiIndulge must be non-null here, because its status field is read
                    // before any branch is taken.
                    switch (response.antiIndulge.status) {
                        case 20181220:
                            getView().doRechargeCheckResult(response.antiIndulge, response);
                            break;
                        case 20181221:
                            getView().doRechargeCheckResult(response.antiIndulge, response);
                            break;
                        case 20181222:
                            getView().doRechargeCheckResult(response.antiIndulge, response);
                            break;
                        default:
                            getView().doRechargeCheckResult(response.antiIndulge, response);
                            break;
                    }

                }
            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    // A transport failure reports the error's message through the same
                    // showLoadFailMsg channel used for a rejected status.
                    getView().showLoadFailMsg(e.getMessage());
                }
            }
        });
    }

    @Override
    public void doRechargeResult(String url, Map<String, Object> map) {
        // Fetches the recharge result as a RechargeResultBean and hands it to the view's
        // doRechargeResult.
        getModel().doRechargeResult(url, map, new DFCallBack<RechargeResultBean>() {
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
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                // Unlike the other DFCallBack handlers here, an accepted status also shows the
                // server message as a toast before returning true.
                if (getView() != null) {
                    getView().showToastMsg(response.getMessage());
                }
                return true;
            }

            @Override
            public void onSuccess(RechargeResultBean response) {
                if (getView() != null) {
                    getView().doRechargeResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    getView().showLoadFailMsg(e.getMessage());
                }
            }
        });
    }

    @Override
    public void doRechargeUrl(String url, Map<String, Object> map) {
        // Requests a RechargeLaKaBean and passes it to doRechargeUrlResult. The flow matches
        // doRechargeCheck, without the status switch and without the toast used by
        // doRechargeResult.
        getModel().doRechargeUrl(url, map, new DFCallBack<RechargeLaKaBean>() {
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
            public void onSuccess(RechargeLaKaBean response) {
                if (getView() != null) {
                    getView().doRechargeUrlResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    getView().showLoadFailMsg(e.getMessage());
                }
            }
        });
    }

    @Override
    public void doRechargeAliPayUrl(String url, Map<String, Object> map) {
        // The Alipay request and the WeChat Pay request below both parse into NewWxPayBean. Only
        // the model method called and the view method receiving the bean differ between the two.
        getModel().doRechargeAliPayUrl(url, map, new DFCallBack<NewWxPayBean>() {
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
            public void onSuccess(NewWxPayBean response) {
                if (getView() != null) {
                    getView().doRechargeAliPayUrlResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    getView().showLoadFailMsg(e.getMessage());
                }
            }
        });
    }

    @Override
    public void doRechargeWXPayUrl(String url, Map<String, Object> map) {
        // Same handling as doRechargeAliPayUrl, ending in doRechargeWXPayUrlResult instead.
        getModel().doRechargeWXPayUrl(url, map, new DFCallBack<NewWxPayBean>() {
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
            public void onSuccess(NewWxPayBean response) {
                if (getView() != null) {
                    getView().doRechargeWXPayUrlResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    getView().showLoadFailMsg(e.getMessage());
                }
            }
        });
    }

    /**
     * 首次自己充值
     */
    @Override
    public void doFirstRecharge(String url, Map<String, Object> map) {
        // Reuses the model's doRechargeResult request but parses the reply as ReChargeMoneyBean
        // and delivers it to getFirstRechResult. Which endpoint is hit therefore depends only on
        // the url argument.
        getModel().doRechargeResult(url, map, new DFCallBack<ReChargeMoneyBean>() {
            @Override
            public void onStart(Request request) {
                // The view may be detached when these callbacks run, so this and onFinish
                // check it first.
                if (getView() != null)
                    getView().showProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // No toast is shown for an accepted status here, unlike doRechargeResult. Only a
                // status other than 1 produces a message.
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        getView().showLoadFailMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(ReChargeMoneyBean response) {
                if (getView() != null)
                    getView().getFirstRechResult(response);
            }

            // A transport error shows the error message, and the progress is hidden in onFinish.
            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null)
                    getView().showLoadFailMsg(e.getMessage());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideProgress();
            }
        });
    }

    /**
     * 检查充值状态
     */
    @Override
    public void doCheckPayType(String url, Map<String, Object> map) {
        // Reuses the model's doRechargeCheck call with a MyDFCallBack that overrides only
        // onSuccess and onError. No progress indicator is shown, and the status is checked inside
        // onSuccess on the wrapped BaseResponse rather than in a parseStatus step.
        getModel().doRechargeCheck(url, map, new MyDFCallBack<BaseResponse<CheckStatusBean>>() {
            @Override
            public void onSuccess(BaseResponse<CheckStatusBean> response) {
                // Only status 1 passes the data to getCheckData. Any other status shows the server
                // message. Nothing is shown if the view has been detached.
                if (getView() == null)
                    return;
                if (response.getStatus() == 1) {
                    getView().getCheckData(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // This error path passes responese.toString() instead of getMessage(), so the text
                // shown differs from the other handlers in this class.
                if (getView() != null)
                    getView().showLoadFailMsg(responese.toString());
            }
        });
    }
}
