/*
 * Presenter for the release-detail screen: it turns view requests into network calls on a
 * DetailMessageModel and maps each reply back onto DetailMessageContract.View. Each public request
 * method hands its url and params to getModel(), attaches an anonymous callback and returns at
 * once, so results arrive later through onStart, parseStatus, onSuccess, onError and onFinish.
 * DFCallBack requests screen the reply in parseStatus and get typed data in onSuccess, while
 * MyDFCallBack requests get the whole BaseResponse and branch on its status in onSuccess. Each
 * callback reads getView() again and does nothing when it is null, so a view that has gone away
 * before the reply lands is never called. Every method and callback first asks PatchProxy whether
 * changeQuickRedirect takes over that method number and, if it does, returns with that outcome
 * instead of running its own body.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.bean.PriceBean;
import com.callenix.zuhaowan.bean.TimeLimitBean;
import com.callenix.zuhaowan.ui.release.contract.DetailMessageContract;
import com.callenix.zuhaowan.ui.release.model.DetailMessageModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * The view given to the constructor goes to BasePresenter, and every callback below reaches it
 * only through getView(), never through a stored field, so a cleared view is seen at callback
 * time.
 */
public class DetailMessagePresenter extends BasePresenter<DetailMessageModel, DetailMessageContract.View> implements DetailMessageContract.Presenter {
    /**
     * Static hook read by every PatchProxy.proxy call in this class and in its anonymous
     * callbacks; while isSupported comes back false for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailMessagePresenter(DetailMessageContract.View view) {
        super(view);
    }

    @Override
    public DetailMessageModel createModel() {
        // The argument array, the declared parameter types and the return type describe this call
        // to PatchProxy; when the result is supported, its value is cast back to
        // DetailMessageModel and returned in place of a new model.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9819, new Class[0], DetailMessageModel.class);
        if (result.isSupported) {
            return (DetailMessageModel) result.result;
        }
        // Default path: a new DetailMessageModel built with no arguments, which getModel() hands
        // out to the request methods below.
        return new DetailMessageModel();
    }

    @Override
    public void loadLimitData(String url, Map<String, Object> params) {
        // Void methods only test isSupported and return, because there is no result to pass back;
        // the same two-line guard opens every void method and callback in this class.
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9820, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Time-limit data comes back as a TimeLimitBean; showProgress in onStart is paired with
        // hideProgress in onFinish, so the view's progress indicator opens and closes around this
        // one request.
        getModel().loadLimitData(url, params, new DFCallBack<TimeLimitBean>() {
            @Override
            public void onStart(Request<TimeLimitBean, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9829, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9833, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(TimeLimitBean data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 9831, new Class[]{TimeLimitBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loadLimitData(data);
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<TimeLimitBean> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9830, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Status 1 is the only value accepted here. Any other status, for example 0, sends
                // response.getMessage() to showLoadFailMsg and yields false, and the view's
                // loadLimitData is not called from this method.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9832, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Request errors reach the view through the same showLoadFailMsg call as a
                    // rejected status, so the view shows both kinds of failure in one place.
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

        });
    }

    @Override
    public void loadPriceCalculator(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9822, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same shape as loadLimitData, but the payload is a PriceBean and it is handed to the
        // view's loadPriceCalculator; the status check and the error handling are the same.
        getModel().loadPriceCalculator(url, params, new DFCallBack<PriceBean>() {
            @Override
            public void onStart(Request<PriceBean, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9838, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9842, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(PriceBean result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9840, new Class[]{PriceBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loadPriceCalculator(result);
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<PriceBean> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9839, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Status 1 accepts the PriceBean. Any other status shows the server message
                // through showLoadFailMsg and returns false.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9841, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });

    }

    @Override
    public void doPicUploadRequest(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9823, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The upload reply is a list of strings that onSuccess joins into one '|'-separated value
        // before it reaches the view.
        getModel().doPicUploadRequest(url, params, new DFCallBack<List<String>>() {
            @Override
            public void onStart(Request<List<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9843, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9847, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(List<String> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9845, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each element is appended followed by '|', so the string always ends with one
                // extra separator whenever the list has any elements.
                String imgurl = "";
                for (int i = 0; i < result.size(); i++) {
                    imgurl = imgurl + result.get(i) + "|";
                }
                // A non-empty string means at least one element was appended, so the last
                // character is cut off: ["a","b"] builds "a|b|" and the view receives "a|b"; ["a"]
                // builds "a|" and sends "a".
                if (imgurl.length() != 0) {
                    if (getView() != null) {
                        getView().onPicUploadSuccess(imgurl.substring(0, imgurl.length() - 1));
                    }
                } else {
                    // An empty list leaves imgurl as "", which is passed on unchanged, so the view
                    // is still called once.
                    if (getView() != null) {
                        getView().onPicUploadSuccess(imgurl);
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<List<String>> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9844, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9846, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Unlike the other requests, an error here goes to showLoadPicFailMsg, while a
                    // rejected status in parseStatus above still uses showLoadFailMsg, so the view
                    // can tell upload errors apart from other failures.
                    getView().showLoadPicFailMsg(error.getMessage());
                }
            }
        });
    }

    @Override
    public void doAddAccountRequest(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9824, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // MyDFCallBack gives onSuccess the whole BaseResponse<String>; this callback overrides no
        // parseStatus, so onSuccess itself sorts every status, the verify and real-name cases
        // included.
        getModel().doAddAccountRequest(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9848, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The base onStart runs before the progress indicator is shown, and onFinish below
                // calls super the same way; the DFCallBack callbacks above do not call super.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9849, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9850, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                L.e("更新信息:", response.toString());

                // Status routing: 1001 and 1002 open the verify dialog in modes 1 and 2; 1 and
                // 20181221 both go to onAddAccountSuccess with the raw status, message and data,
                // so the view tells them apart; 20181222 goes to showRealName; every other status
                // shows the message as a failure.
                if (response.getStatus() == 1001) {
                    if (getView() != null) {
                        getView().showVerifyDialog(1);
                    }
                } else if (response.getStatus() == 1002) {
                    if (getView() != null) {
                        getView().showVerifyDialog(2);
                    }
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onAddAccountSuccess(response.getStatus(), response.getMessage(), response.getData());
                    }
                } else if (response.getStatus() == 20181221) {
                    if (getView() != null) {
                        getView().onAddAccountSuccess(response.getStatus(), response.getMessage(), response.getData());
                    }
                } else if (response.getStatus() == 20181222) {//未实名
                    if (getView() != null) {
                        getView().showRealName(response.getStatus(), response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 9851, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // A failed request shows its error message through showLoadFailMsg, the same
                    // path as an unknown status in onSuccess.
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public void doEditAccountRequest(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9825, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same callback shape as doAddAccountRequest, but the success path carries no data, and
        // one more status counts as success.
        getModel().doEditAccountRequest(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9852, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9853, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9854, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                L.e("更新信息:", response.toString());
                // Same routing table as in doAddAccountRequest plus 20181220. The accepted codes
                // 1, 20181220 and 20181221 all call onEditAccountSuccess with status and message
                // only, 20181222 goes to showRealName, and any other status ends in
                // showLoadFailMsg.
                if (response.getStatus() == 1001) {
                    if (getView() != null) {
                        getView().showVerifyDialog(1);
                    }
                } else if (response.getStatus() == 1002) {
                    if (getView() != null) {
                        getView().showVerifyDialog(2);
                    }
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onEditAccountSuccess(response.getStatus(), response.getMessage());
                    }
                } else if (response.getStatus() == 20181220) {
                    if (getView() != null) {
                        getView().onEditAccountSuccess(response.getStatus(), response.getMessage());
                    }
                } else if (response.getStatus() == 20181221) {
                    if (getView() != null) {
                        getView().onEditAccountSuccess(response.getStatus(), response.getMessage());
                    }
                } else if (response.getStatus() == 20181222) {//未实名
                    if (getView() != null) {
                        getView().showRealName(response.getStatus(), response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 9855, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Request errors show their message through showLoadFailMsg, as in the
                    // add-account flow.
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public void getAutoLoginIsOptional(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9821, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply carries no payload the view uses; the outcome is sent to the view from
        // parseStatus, using the status and the c_rank field of the response.
        getModel().getAutoLoginIsOptional(url, params, new DFCallBack<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9834, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }


            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9837, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<String> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9835, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // The view is told here for both outcomes: status 1 sends true with
                // response.getC_rank(), and any other status sends false with 0.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadAutoLoginIsOptional(true, response.getC_rank());
                    }
                } else {
                    if (getView() != null) {
                        getView().loadAutoLoginIsOptional(false, 0); //status: 1 选填，=0 必填
                    }
                }
                // Returns false for every status, after the view has already been given the result
                // above.
                return false;
            }


            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9836, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // A request error shows its message through showLoadFailMsg and does not call
                    // loadAutoLoginIsOptional, so the view gets no true or false for that request.
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });
    }

    @Override
    public void doVerifySafeTips(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9827, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is shown and hidden around the request as in the account flows; the reply is
        // read as BaseResponse<Object>, and only its status and message are used.
        getModel().doVerifySafeTips(url, params, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9860, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9861, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9862, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every reply is forwarded whatever its status, with no branching here, so the
                // view alone decides what each status means.
                if (getView() != null) {
                    getView().showVerifySafeTips(response.getStatus(), response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 9863, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // A failed request reaches the same showVerifySafeTips entry with status 0 and
                    // an empty message, so the view has one method for both outcomes.
                    getView().showVerifySafeTips(0, "");
                }
            }

        });
    }

    @Override
    public void doGetSendNum(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9828, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // This callback overrides neither onStart nor onFinish, so this lookup shows no progress
        // indicator.
        getModel().doGetSendNum(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9864, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 hands response.getData() to showGetSendNum; any other status
                // leaves the view untouched, with no message shown.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showGetSendNum(response.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }

    @Override
    public void doSaveTemplateRequest(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 9826, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress handling is the same as in the account flows; the reply is a
        // BaseResponse<String>, and only its status and message are used.
        getModel().doEditAccountRequest(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9856, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9857, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9858, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                L.e("更新信息:", response.toString());
                // Status 1 sends just the server message to onSaveTemplateSuccess. There are no
                // verify-dialog or real-name branches here, so every other status, 1001 and
                // 20181222 included, ends in showLoadFailMsg.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onSaveTemplateSuccess(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 9859, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Request errors show their message through showLoadFailMsg, the same path as
                    // a rejected status above.
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }
        });
    }
}
