/*
 * Runs three circle searches (general, game and user) and a follow action, turning each response
 * into a call on the search view. All three searches go through the model's doLoadCircleSearch
 * with a DFCallBack and differ only in the list element type and the view method that receives the
 * list. In every search, parseStatus treats status 1 as success and otherwise toasts the server
 * message and returns false. onAttention instead uses a MyDFCallBack, checks the status itself and
 * reduces the returned data to one of the state strings "1", "2" or "0". Every method first offers
 * its call to Robust's PatchProxy and returns early when the result is supported.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchGameBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchUserBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleSearchContract;
import com.callenix.zuhaowan.ui.circle.model.CircleSearchModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * description:圈子的搜索
 */

public class CircleSearchPresenter extends BasePresenter<CircleSearchModel, CircleSearchContract.View> implements CircleSearchContract.Presenter {
    /**
     * Passed to PatchProxy.proxy in this class's own methods; each anonymous callback declares a
     * static field of the same name that shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new CircleSearchModel unless the patch result is supported, in which case that
     * result is cast and returned.
     */
    @Override
    public CircleSearchModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3648, new Class[0], CircleSearchModel.class);
        if (result.isSupported) {
            return (CircleSearchModel) result.result;
        }
        return new CircleSearchModel();
    }

    /**
     * The view passed here is what every getView() call below refers to.
     */
    public CircleSearchPresenter(CircleSearchContract.View view) {
        super(view);
    }


    /**
     * General search, whose results arrive as a list of CircleSearchBean.
     */
    @Override
    public void loadCircleSearch(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 3649, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().doLoadCircleSearch(url, params, new DFCallBack<List<CircleSearchBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Nothing is done at start, so no progress is shown for a search, yet onFinish below
            // still calls hideProgress.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3656, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse t) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3653, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // A status other than 1 is reported with showToastMsg rather than showLoadFailMsg,
                // and false is returned; status 1 returns true.
                if (t.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(t.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<CircleSearchBean> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3654, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The whole result list is logged through toString at error level before it is
                // handed on.
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    getView().doLoadCircleSearch(list);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3655, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * Game search reuses the model's doLoadCircleSearch; only the element type
     * CircleSearchGameBean and the view method doLoadCircleGameSearch differ from the general
     * search.
     */
    @Override
    public void loadCircleGameSearch(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 3650, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().doLoadCircleSearch(url, params, new DFCallBack<List<CircleSearchGameBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3660, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse t) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3657, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Same status rule as the general search: any status other than 1 toasts the
                // message and returns false.
                if (t.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(t.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<CircleSearchGameBean> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3658, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    getView().doLoadCircleGameSearch(list);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3659, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * User search, again through doLoadCircleSearch, with CircleSearchUserBean elements delivered
     * to doLoadCircleUserSearch.
     */
    @Override
    public void loadCircleUserSearch(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 3651, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().doLoadCircleSearch(url, params, new DFCallBack<List<CircleSearchUserBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3664, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse t) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3661, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Same status rule as the other searches: any status other than 1 toasts the
                // message and returns false.
                if (t.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(t.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<CircleSearchUserBean> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3662, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    getView().doLoadCircleUserSearch(list);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3663, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * Sends the follow request to url with params; the callback receives the whole BaseResponse,
     * so onSuccess checks the status and reads the data itself.
     */
    @Override
    public void onAttention(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 3652, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().onAttention(url, params, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3665, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // super is called first so MyDFCallBack's own start handling runs before progress
                // is shown.
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3666, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3667, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", data.toString());
                // With no view the method returns here, so neither the toast nor the state string
                // is produced.
                if (getView() == null) {
                    return;
                }
                if (data.getStatus() == 1) {
                    getView().showToastMsg(data.getMessage());
                    // normalize the returned attention state to "1", "2" or "0"
                    String state = data.getData().toString();
                    // "1" is tested before "2", so a text holding both digits, such as "12" or
                    // "21", becomes "1"; a text like "2.0" becomes "2", and anything holding
                    // neither digit, such as "3", becomes "0".
                    if (state.contains("1")) {
                        state = "1";
                    } else {
                        if (state.contains("2")) {
                            state = "2";
                        } else {
                            state = "0";
                        }
                    }
                    // The view only ever receives one of the three strings "1", "2" or "0" here,
                    // never the raw data.
                    getView().onAttentionSuccess(state);
                } else {
                    // A status other than 1 shows the server message as a failure and skips
                    // onAttentionSuccess.
                    getView().showLoadFailMsg(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3668, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Network errors on the follow request are shown with errorResponese.toString().
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }
}
