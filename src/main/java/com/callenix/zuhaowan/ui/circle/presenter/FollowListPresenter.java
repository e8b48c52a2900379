/*
 * Loads lists of PraisedBean items through FollowListModel and sends a separate "deal with"
 * request whose string result goes to the view. doRefreshList and doLoadMoreList use the same
 * model call and identical callbacks. They differ only in the view method that receives the list:
 * loadFollowListData or loadFollowListMore. The list callbacks are DFCallBack instances that judge
 * the status in parseStatus. The deal-with callback is a MyDFCallBack that checks the status
 * inside onSuccess. getView() is null-checked before each view call.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;
import com.callenix.zuhaowan.ui.circle.contract.FollowListContract;
import com.callenix.zuhaowan.ui.circle.model.FollowListModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class FollowListPresenter extends BasePresenter<FollowListModel,FollowListContract.View>implements FollowListContract.Presenter{

    public FollowListPresenter(FollowListContract.View view){
        super(view);
    }

    @Override
    public FollowListModel createModel() {
        return new FollowListModel();
    }

    @Override
    public void doRefreshList(String url, Map<String, Object> param, int page) {
        // parseStatus screens the response before onSuccess: a status other than 1 shows the
        // server message as a toast and returns false, and status 1 returns true.
        getModel().doFollowListResult(url, param, new DFCallBack<List<PraisedBean>>() {
            @Override
            public boolean parseStatus(BaseResponse result) {
                if (result.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(result.getMessage());
                    }
                    return false;
                }
                return true;
            }

            // onStart is left empty, so list loads never call showProgress, even though onFinish
            // still calls hideProgress.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(List<PraisedBean> praisedBeanList) {
                Log.e("更新信息:", praisedBeanList.toString());
                if (getView() != null) {
                    getView().loadFollowListData(praisedBeanList);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            // A request error shows the text of errorResponese's toString as the failure message,
            // separate from the toast shown for a non-1 status.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    @Override
    public void doLoadMoreList(String url, Map<String, Object> param, int page) {
        // Same model call and callback as doRefreshList, except that onSuccess hands the list to
        // loadFollowListMore.
        getModel().doFollowListResult(url, param, new DFCallBack<List<PraisedBean>>() {
            @Override
            public boolean parseStatus(BaseResponse result) {
                if (result.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(result.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(List<PraisedBean> praisedBeanList) {
                Log.e("更新信息:", praisedBeanList.toString());
                if (getView() != null) {
                    getView().loadFollowListMore(praisedBeanList);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    @Override
    public void doDealwith(String url, Map<String, Object> param) {
        // Unlike the list loads, this callback checks the status in onSuccess. Status 1 passes
        // getData() to doDealwithSuccess, and any other status shows the server message through
        // showLoadFailMsg.
        getModel().doDealwithResult(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                // super.onStart runs before showProgress, matching the order in onFinish, where
                // super.onFinish runs before hideProgress.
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
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                Log.e("更新信息:", stringBaseResponse.toString());

                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doDealwithSuccess(stringBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(stringBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }
}
