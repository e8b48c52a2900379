/*
 * Runs the network actions of a circle-post screen: loading a post, sending a comment, praising,
 * collecting, reposting, following, and loading the first page or a further page of comments. Each
 * public action hands a url and a parameter map to a matching CirPostModel method, together with
 * an anonymous MyDFCallBack that turns the response into calls on CirPostContract.View. Every
 * callback follows the same path: onStart shows progress, onSuccess treats status 1 as success and
 * otherwise shows the server message, onError shows the error text, and onFinish hides progress.
 * Each method first offers its arguments to PatchProxy and returns early when the proxy reports
 * isSupported.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CirCommentsBean;
import com.callenix.zuhaowan.bean.CirPostBean;
import com.callenix.zuhaowan.ui.circle.contract.CirPostContract;
import com.callenix.zuhaowan.ui.circle.model.CirPostModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter between CirPostContract.View and CirPostModel; it keeps no request state of its own,
 * so several actions can be in flight at once and their onStart/onFinish calls interleave on the
 * same progress indicator.
 */
public class CirPostPresenter extends BasePresenter<CirPostModel, CirPostContract.View> implements CirPostContract.Presenter {
    /**
     * Static, so one value is shared by all presenter instances; PatchProxy.proxy reads it to
     * decide whether a method body is replaced. Inside each anonymous callback a field of the same
     * name shadows this one, so callback methods consult their own field, not this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view is handed to BasePresenter, and callbacks reach it later only through getView().
     */
    public CirPostPresenter(CirPostContract.View view) {
        super(view);
    }

    /**
     * Loads the post detail; on status 1 the CirPostBean payload goes to the view's loadData, and
     * on any other status the server message is shown as a failure.
     */
    @Override
    public void doData(String url, HashMap<String, Object> map) {
        // When PatchProxy reports isSupported, the proxy has handled the call and the body below
        // must not run; every method in this file repeats this guard with its own arguments and
        // parameter types.
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3340, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback runs after the request returns, so the view may already be detached;
        // each handler checks getView() for null before using it.
        getModel().loadDetailData(url, map, new MyDFCallBack<BaseResponse<CirPostBean>>() {
            // Declared per callback so the callback's PatchProxy calls use a redirect separate
            // from the presenter's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3351, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // The error object itself is turned into display text with toString, unlike
                // onSuccess, which shows the server's message field.
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3349, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // onFinish is where progress is hidden, so it is paired with the showProgress in
                // onStart whether the request succeeded or failed.
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<CirPostBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3348, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<CirPostBean> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3350, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Only status 1 counts as success; for example status 0 with message "x" reaches
                // showLoadFailMsg("x"), and loadData is not called.
                if (baseBean.getStatus() == 1) {
                    getView().loadData(baseBean.getData());
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseBean) {
                return true;
            }
        });
    }

    /**
     * Submits a comment through loadComments; the response payload is typed as Object and never
     * read, only status and message are used.
     */
    @Override
    public void doComments(String url, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3341, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same callback shape as doData; only the success branch differs.
        getModel().loadComments(url, map, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3355, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3353, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3352, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3354, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (baseBean.getStatus() == 1) {
                    // On success the view receives a fixed text meaning the comment succeeded, not
                    // the server's message, so server wording on success is ignored here.
                    getView().loadComments("评论成功");
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseBean) {
                return true;
            }
        });
    }

    /**
     * Sends a praise request through loadPrase; unlike the other actions its success handling
     * distinguishes three status outcomes.
     */
    @Override
    public void doPraise(String url, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3342, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model method name loadPrase is used as it stands on CirPostModel.
        getModel().loadPrase(url, map, new MyDFCallBack<BaseResponse<Object>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3359, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3357, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3356, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3358, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Status 1 passes the message to loadPraise, status 2 passes it to loadPraiseFail,
                // and any other value, such as 0 or 3, falls to the generic showLoadFailMsg; so
                // status 2 is a praise-specific outcome the view handles apart from general
                // failure.
                if (baseBean.getStatus() == 1) {
                    getView().loadPraise(baseBean.getMessage());
                } else if (baseBean.getStatus() == 2) {
                    getView().loadPraiseFail(baseBean.getMessage());
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseBean) {
                return true;
            }
        });
    }

    /**
     * Sends a collect request through loadCollect; on status 1 the server message, not the data,
     * is forwarded to the view's loadCollect.
     */
    @Override
    public void doCollect(String url, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3343, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadCollect(url, map, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3363, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // A network or parse error takes this path and never reaches onSuccess, so the
                // view sees only showLoadFailMsg for it.
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3361, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3360, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3362, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (baseBean.getStatus() == 1) {
                    // The message text is what the view gets on success, so the server is expected
                    // to put a displayable confirmation in it.
                    getView().loadCollect(baseBean.getMessage());
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseBean) {
                return true;
            }
        });
    }

    /**
     * Loads the first page of comments through loadCommentsList; paired with doCommentsListMore,
     * which uses the same response type and view method but a different flag.
     */
    @Override
    public void doCommentsList(String url, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3344, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback is typed to CirCommentsBean, so getData() below is handed to the view as a
        // parsed comments object.
        getModel().loadCommentsList(url, map, new MyDFCallBack<BaseResponse<CirCommentsBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3367, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3365, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<CirCommentsBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3364, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<CirCommentsBean> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3366, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (baseBean.getStatus() == 1) {
                    // The true flag marks this result as a fresh list; doCommentsListMore sends
                    // false for the same call, so the view can tell a first load from a further
                    // page by this flag alone.
                    getView().getCommentsResult(baseBean.getData(), true);
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseBean) {
                return true;
            }
        });
    }

    /**
     * Loads a further page of comments through loadCommentsListMore; apart from the model method
     * and the false flag it matches doCommentsList.
     */
    @Override
    public void doCommentsListMore(String url, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3345, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadCommentsListMore(url, map, new MyDFCallBack<BaseResponse<CirCommentsBean>>() {


            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3371, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // A failed further-page request reports through the same showLoadFailMsg as any
                // other action, with no sign of which request failed.
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3369, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<CirCommentsBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3368, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<CirCommentsBean> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3370, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (baseBean.getStatus() == 1) {
                    // False tells getCommentsResult that this data comes from loadCommentsListMore
                    // rather than from doCommentsList, which sends true.
                    getView().getCommentsResult(baseBean.getData(), false);
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseBean) {
                return true;
            }
        });
    }

    /**
     * Sends a repost request through loadRepost; on status 1 the server message goes to
     * getRepostSuccess.
     */
    @Override
    public void doRepost(String url, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3346, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadRepost(url, map, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3375, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Same error path as the other actions: the error's text is shown directly.
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3373, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3372, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3374, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (baseBean.getStatus() == 1) {
                    // The message, not the Object payload, is what the view receives for a
                    // successful repost.
                    getView().getRepostSuccess(baseBean.getMessage());
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseBean) {
                return true;
            }
        });

    }

    /**
     * Takes a Map rather than a HashMap, unlike the other actions, and its callback differs in
     * three ways: it keeps the base parseStatus, calls the super lifecycle methods, and does not
     * null-check the view in onStart.
     */
    @Override
    public void onAttention(String url, Map<String, Object> params) {

        // The proxy is told the second parameter type is Map, matching this method's signature
        // rather than the HashMap used by the other actions.
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 3347, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The params map is passed to the model's onAttention unchanged; this callback does not
        // override parseStatus, so MyDFCallBack's own behaviour applies there.
        getModel().onAttention(url, params, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3379, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3377, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The base class's onFinish runs first, then the view's progress is hidden; the
                // other callbacks skip the base call entirely.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3376, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The base class's onStart runs before showProgress, so any setup it does happens
                // before the view changes.
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 3378, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The whole response is logged at error level with a fixed tag before the view
                // check, so it is logged even when no view is attached.
                Log.e("更新信息:", baseBean.toString());
                if (getView() == null) {
                    return;
                }
                if (baseBean.getStatus() == 1) {
                    // On success the view gets getData() as a string rather than the message, so
                    // the payload's toString form is what onAttentionSuccess receives.
                    getView().onAttentionSuccess(baseBean.getData().toString());
                } else {
                    getView().showLoadFailMsg(baseBean.getMessage());
                }
            }
        });

    }

    /**
     * Supplies the model this presenter's actions call through getModel().
     */
    @Override
    public CirPostModel createModel() {
        // Here the proxy result is kept because the method returns a value; when isSupported, its
        // result is cast and returned in place of a new model.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3339, new Class[0], CirPostModel.class);
        if (result.isSupported) {
            return (CirPostModel) result.result;
        }
        // Otherwise a new CirPostModel is built on each call; the method keeps no reference to it.
        return new CirPostModel();
    }

}
