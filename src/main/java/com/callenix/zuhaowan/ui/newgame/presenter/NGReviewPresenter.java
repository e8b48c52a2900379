/*
 * Connects a review and comment screen to NGReviewModel. Each of seven request methods forwards a
 * parameter map and sub-URL to the matching model method and wraps the reply in a callback that
 * drives the view. Delete, praise, report and add-review receive a BaseResponse<String> and hand
 * on the server message when they succeed. Detail, review and more-reviews hand on the typed bean
 * from getData(). In every callback, status 1 calls the method's own view method; any other status
 * or a transport error goes to loadFailMsg. Progress is shown on start and hidden on finish, and
 * each entry point first lets the patch proxy take over and skip the rest.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NGCommentsBean;
import com.callenix.zuhaowan.bean.NGReviewBean;
import com.callenix.zuhaowan.ui.newgame.contract.NGReviewContract;
import com.callenix.zuhaowan.ui.newgame.model.NGReviewModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class NGReviewPresenter extends BasePresenter<NGReviewModel, NGReviewContract.View>
        implements NGReviewContract.Presenter {
    @Override
    public void loadDel(HashMap<String, Object> map, String subUrl) {
        // When a patch in changeQuickRedirect supports this call, the patched code has already
        // handled map and subUrl, so no delete request is sent from here.
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8376, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The body is typed as String, yet the success path below uses only getMessage(), never
        // getData().
        getModel().loadDel(map, subUrl, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8396, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pairs with the showProgress in onStart for this request.
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8395, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows the indicator as the request begins; onFinish hides it again.
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8397, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 passes the server's message text to doDel; any other status, such as 0,
                // sends that same message to loadFailMsg instead, so the message text alone does
                // not show which case occurred.
                if (response.getStatus() == 1) {
                    getView().doDel(response.getMessage());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8398, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport errors surface as responese.toString() through loadFailMsg, the same
                // call used for a rejected status.
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Accepts every response without inspecting it, so the getStatus() check in
                // onSuccess is the only status decision here.
                return true;
            }
        });
    }

    @Override
    public void loadDetail(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8372, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply is typed as NGCommentsBean, and on success the bean itself, not the message,
        // goes to the view.
        getModel().loadDetail(map, subUrl, new MyDFCallBack<BaseResponse<NGCommentsBean>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8380, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Hides the progress shown by onStart for this detail request.
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<NGCommentsBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8379, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<NGCommentsBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8381, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // getData() is passed to doDetail without a null check, so the view must cope
                    // with whatever the server put in the data field.
                    getView().doDetail(response.getData());
                } else {
                    // Any status other than 1 reports the server message through loadFailMsg and
                    // the detail data is dropped.
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8382, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport errors for the detail load join the same loadFailMsg path as rejected
                // statuses.
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadPraise(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8375, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Works like loadDel through the model's loadPraise, again reading only the message of a
        // String response.
        getModel().loadPraise(map, subUrl, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8392, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8391, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8393, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // Status 1 sends the message to doPraiseSuccess; otherwise that message goes
                    // to loadFailMsg.
                    getView().doPraiseSuccess(response.getMessage());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8394, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Error text comes from responese.toString(), as in the other callbacks.
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadReport(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8378, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Works like loadDel through the model's loadReport; the view learns the outcome only from
        // which method is called and the message text.
        getModel().loadReport(map, subUrl, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8404, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8403, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8405, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // Status 1 sends the message to doReportSuccess; any other value sends it to
                    // loadFailMsg.
                    getView().doReportSuccess(response.getMessage());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8406, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport errors for a report reach loadFailMsg as responese.toString().
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadReview(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8373, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loads reviews as an NGReviewBean; success goes to doReview, kept apart from doReviewMore
        // below so the view can tell a first load from a later page.
        getModel().loadReview(map, subUrl, new MyDFCallBack<BaseResponse<NGReviewBean>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8384, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<NGReviewBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8383, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows progress for the review request; the matching hide is in onFinish.
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<NGReviewBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8385, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // Status 1 passes getData() unchecked to doReview; any other status reports
                    // the message and drops the data.
                    getView().doReview(response.getData());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8386, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport errors for the review load go to loadFailMsg as text.
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadReviewMore(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8374, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same request shape as loadReview but through the model's loadReviewMore, with the map
        // and subUrl passed on unchanged.
        getModel().loadReviewMore(map, subUrl, new MyDFCallBack<BaseResponse<NGReviewBean>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8388, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<NGReviewBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8387, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<NGReviewBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8389, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // A status-1 page goes to doReviewMore rather than doReview; failures from
                    // every method share loadFailMsg, so that call alone does not say which
                    // request failed.
                    getView().doReviewMore(response.getData());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8390, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport errors for the next page go to loadFailMsg as text.
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadaddReview(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8377, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Submits a new review through the model's loadaddReview; as with the other String
        // replies, only the message is used.
        getModel().loadaddReview(map, subUrl, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8400, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pairs with showProgress in onStart.
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8399, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8401, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // Status 1 passes the message to doAddReview; any other status sends it to
                    // loadFailMsg.
                    getView().doAddReview(response.getMessage());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8402, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Error text for a failed submission is responese.toString().
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returns true for every response; the status test stays in onSuccess.
                return true;
            }
        });
    }

    /**
     * Static and shared by every instance, and read by each PatchProxy.proxy call in this class;
     * Java leaves it null unless something assigns it.
     */
    static public ChangeQuickRedirect changeQuickRedirect;
    public NGReviewPresenter(NGReviewContract.View view) {
        // The view is handed to BasePresenter; apart from the static changeQuickRedirect, this
        // class keeps no fields of its own.
        super(view);
    }

    @Override
    public NGReviewModel createModel() {
        // A patch may supply the model: when it supports this call, its result is cast to
        // NGReviewModel and returned.
        PatchProxyResult patchProxyResult= PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8371, new Class[0], NGReviewModel.class);
        if(patchProxyResult.isSupported){
            return (NGReviewModel) patchProxyResult.result;
        }
        // Without a patch each call returns a new NGReviewModel, so repeated calls do not share
        // one model.
        return new NGReviewModel();
    }
}
