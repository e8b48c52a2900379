/*
 * Sends four independent requests through OneModel and passes the results to the OneContract.View.
 * Each request has its own anonymous MyDFCallBack. On start and finish, the callback first runs
 * the base MyDFCallBack behaviour and then shows or hides progress. On success, status 1 sends the
 * typed payload to a matching load method (loadDw, loadPrice, loadExp or loadRoll). Any other
 * status reports the server message, and a network error reports the error's toString text. None
 * of the requests depends on another, so they can be called in any order, and every view call is
 * skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.ExpRuleBean;
import com.callenix.zuhaowan.bean.RollNeedsBean;
import com.callenix.zuhaowan.ui.mydl.contract.OneContract;
import com.callenix.zuhaowan.ui.mydl.model.OneModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;


public class OnePresenter extends BasePresenter<OneModel, OneContract.View>
    implements OneContract.Presenter
{

    public OnePresenter(OneContract.View view) {
        super(view);
    }

    @Override
    public OneModel createModel() {
        return new OneModel();
    }

    @Override
    public void doGameDw(String url, HashMap<String, Object> params) {
        // The presenter takes url first, and the model takes it first here as well; doPrice and
        // doExp hand params to the model before url.
        getModel().doGameDw(url, params, new MyDFCallBack<BaseResponse<List<DLDwBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DLDwBean>>, ? extends Request> request) {
                // The base MyDFCallBack hook runs before progress is shown, and onFinish below
                // calls its base before hiding progress.
                super.onStart(request);
                if (getView() != null)
                {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                {
                    getView().hideProgress();

                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DLDwBean>> baseResponse) {
                // The status is read before the null-view check, so a reply arriving with no view
                // is still inspected, but nothing is shown.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null)
                    {
                        // The list goes to the view as-is; an empty or null data field is passed
                        // through without a check here.
                        getView().loadDw(baseResponse.getData());
                    }
                } else {
                    if (getView() != null)
                    {
                        getView().loadFail(baseResponse.getMessage());
                    }

                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                    if (getView() != null)
                    {
                        getView().loadFail(responese.toString());
                    }
            }
        });
    }

    @Override
    public void doPrice(HashMap<String, Object> params, String url) {
        // The presenter's doPrice maps to the model's doOrderPrice, with params before url.
        getModel().doOrderPrice(params, url, new MyDFCallBack<BaseResponse<DlPriceBean>>() {
            @Override
            public void onStart(Request<BaseResponse<DlPriceBean>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null)
                {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                {
                    getView().hideProgress();

                }
            }

            @Override
            public void onSuccess(BaseResponse<DlPriceBean> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null)
                    {
                        // Only status 1 forwards the price bean; any other status shows the server
                        // message through loadFail.
                        getView().loadPrice(baseResponse.getData());
                    }
                } else {
                    if (getView() != null)
                    {
                        getView().loadFail(baseResponse.getMessage());
                    }
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                    if (getView() != null)
                    {
                        getView().loadFail(responese.toString());
                    }
            }
        });
    }

    @Override
    public void doExp(String url, HashMap<String, Object> params) {
        // Argument order is swapped from the presenter's own signature: the presenter takes (url,
        // params), but the model is called with (params, url).
        getModel().doExpRule(params, url, new MyDFCallBack<BaseResponse<ExpRuleBean>>() {
            @Override
            public void onStart(Request<BaseResponse<ExpRuleBean>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null)
                {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                {
                    getView().hideProgress();

                }
            }

            @Override
            public void onSuccess(BaseResponse<ExpRuleBean> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null)
                    {
                        getView().loadExp(baseResponse.getData());
                    }
                } else {
                    if (getView() != null)
                    {
                        // A rejected status goes to loadExpFail, while a network error in onError
                        // below goes to the shared loadFail. The view can therefore tell the two
                        // cases apart for this request only.
                        getView().loadExpFail(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                    if (getView() != null)
                    {
                        getView().loadFail(responese.toString());
                    }
            }
        });
    }

    @Override
    public void doListRoll(String url) {
        // Only the url is sent; this request carries no parameter map.
        getModel().doRollNeeds(url, new MyDFCallBack<BaseResponse<List<RollNeedsBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<RollNeedsBean>>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null)
                {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                {
                    getView().hideProgress();

                }
            }

            @Override
            public void onSuccess(BaseResponse<List<RollNeedsBean>> baseResponse) {
                // Unlike the other three requests, the view is checked once up front, so neither
                // branch below needs its own null guard.
                if (getView() == null) return;
                if (baseResponse.getStatus() == 1) {
                    // A status 1 reply passes the RollNeedsBean list straight to the view; any
                    // other status goes to loadFail.
                    getView().loadRoll(baseResponse.getData());
                } else {
                    getView().loadFail(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                    if (getView() != null)
                    {
                        // Shares loadFail with doGameDw and doPrice, so the view cannot tell from
                        // this call which request failed.
                        getView().loadFail(responese.toString());
                    }
            }
        });
    }


}
