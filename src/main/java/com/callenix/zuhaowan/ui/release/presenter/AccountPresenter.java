/*
 * Connects an AccountContract.View2 to AccountModel: each public method passes its URL and
 * parameter map to exactly one AccountModel request, together with an anonymous callback that
 * drives the view. The five DFCallBack loaders share one shape: onStart shows loading, parseStatus
 * accepts status 1 and otherwise shows the server message, onSuccess hands the typed payload to
 * one view method, onError shows the error text and onFinish hides loading. The four MyDFCallBack
 * requests receive the whole BaseResponse and branch on its status code themselves. The presenter
 * declares no fields of its own, and every view call is skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.IpRegionData;
import com.callenix.zuhaowan.bean.ReleaseModelBean;
import com.callenix.zuhaowan.ui.release.contract.AccountContract;
import com.callenix.zuhaowan.ui.release.model.AccountModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class AccountPresenter extends BasePresenter implements AccountContract.Presenter {

    /**
     * The view is typed as View2 because every callback below casts getView() back to
     * AccountContract.View2 before calling it.
     */
    public AccountPresenter(AccountContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to createAccountModel so a subclass can supply another model through that
        // hook. Every request method casts getModel() to AccountModel, so overriding createModel
        // itself to return any other IBaseModel would make those casts throw ClassCastException.
        return createAccountModel();
    }

    /**
     * The declared return type means any override of this factory still yields an AccountModel, so
     * the casts in the request methods hold.
     */
    protected AccountModel createAccountModel(){
        return new AccountModel();
    }


    /**
     * Sends the request through getZones and delivers the parsed IpRegionData to showIpRegion. The
     * other four DFCallBack loaders repeat this callback with only the model call, the payload
     * type and the receiving view method changed.
     */
    @Override
    public void loadZones(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).getZones(url, map, new DFCallBack<IpRegionData>() {
            @Override
            public void onStart(Request request) {
                // Turns the loading indicator on. onFinish turns it off again, so the two stay
                // paired for each request.
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<IpRegionData> response) {
                
                // Status 1 is the only accepted value. Any other status, for example 0, shows the
                // server's message and returns false, so true is returned for status 1 alone.
                if (response.getStatus()!=1){
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showMessage(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(IpRegionData ipRegionData) {
                // Routed through a helper so the null-view guard and the cast sit in one place.
                onRegionLoaded(ipRegionData);
            }

            public void onRegionLoaded(IpRegionData ipRegionData){
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showIpRegion(ipRegionData);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Request failures use the same showMessage call as rejected statuses, so the user
                // sees both kinds of problem in the same form.
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showMessage(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator that onStart showed.
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }
        });

    }

    /**
     * Calls postAddAccount and forwards the resulting AddAccountBean to showAddAccount. The status
     * check and the loading handling match loadZones.
     */
    @Override
    public void loadRegions(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).postAddAccount(url, map, new DFCallBack<AddAccountBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<AddAccountBean> response) {
                if (response.getStatus()!=1){
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showMessage(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(AddAccountBean addAccountBean) {
                onAccountAdded(addAccountBean);
            }

            public void onAccountAdded(AddAccountBean addAccountBean){
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showAddAccount(addAccountBean);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showMessage(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Calls getAccountInfo and forwards the list of GameZoneBean to showGameZones.
     */
    @Override
    public void loadAccountInfo(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).getAccountInfo(url, map, new DFCallBack<List<GameZoneBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<List<GameZoneBean>> response) {
                if (response.getStatus()!=1){
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showMessage(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<GameZoneBean> gameZoneBeans) {
                onGameZonesLoaded(gameZoneBeans);
            }

            public void onGameZonesLoaded(List<GameZoneBean> gameZoneBeans){
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showGameZones(gameZoneBeans);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showMessage(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Calls getEditInfo and gets the same List<GameZoneBean> type as loadAccountInfo, but delivers
     * it to showZoneList instead. Which view method receives the list therefore tells the view
     * which request produced it.
     */
    @Override
    public void loadEditInfo(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).getEditInfo(url, map, new DFCallBack<List<GameZoneBean>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<List<GameZoneBean>> response) {
                if (response.getStatus()!=1){
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showMessage(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<GameZoneBean> gameZoneBeans) {
                onZoneListLoaded(gameZoneBeans);
            }

            public void onZoneListLoaded(List<GameZoneBean> gameZoneBeans){
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showZoneList(gameZoneBeans);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showMessage(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Calls getGameZones, whose payload is an EditAccountBean, and delivers it to showEditAccount.
     */
    @Override
    public void loadGameZones(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).getGameZones(url, map, new DFCallBack<EditAccountBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<EditAccountBean> response) {
                if (response.getStatus()!=1){
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showMessage(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(EditAccountBean editAccountBean) {
                onEditAccountLoaded(editAccountBean);
            }

            public void onEditAccountLoaded(EditAccountBean editAccountBean){
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showEditAccount(editAccountBean);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showMessage(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Uses MyDFCallBack typed on the whole BaseResponse<String>, so no parseStatus step filters
     * the response. handleUpdateResponse interprets every status instead.
     */
    @Override
    public void loadIpRegion(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).getIpRegion(url, map, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                handleUpdateResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                // Runs the base class's onStart first and only then shows loading.
                super.onStart(request);
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                // Runs the base class's onFinish first and only then hides loading.
                super.onFinish();
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }

            public void handleUpdateResponse(BaseResponse<String> baseResponse) {
                // The log call comes before the null-view check, so the full response is logged
                // even when no view is attached.
                Log.e("更新信息:", baseResponse.toString());
                if (getView() == null) return;
                // Status mapping: 1001 calls showStatus(1) and 1002 calls showStatus(2). Status 1
                // passes the server message to showError. Any other value, for example 0 or 500,
                // passes it to showMessage.
                if (baseResponse.getStatus() == 1001) {
                    ((AccountContract.View2) getView()).showStatus(1);
                } else if (baseResponse.getStatus() == 1002) {
                    ((AccountContract.View2) getView()).showStatus(2);
                } else if (baseResponse.getStatus() == 1){
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showError(baseResponse.getMessage());
                    }
                }else {
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showMessage(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showMessage(errorResponese.getMessage());
                }
            }
        });
    }

    /**
     * Requests the release model through getModels and passes the response data to
     * showReleaseModel only when the status is 1.
     */
    @Override
    public void loadModels(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).getModels(url, map, new MyDFCallBack<BaseResponse<ReleaseModelBean>>() {

            @Override
            public void onSuccess(BaseResponse<ReleaseModelBean> baseResponse) {
                handleUpdateResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }

            public void handleUpdateResponse(BaseResponse<ReleaseModelBean> baseResponse) {
                Log.e("更新信息:", baseResponse.toString());
                // For any status other than 1, the response is only logged. The view then sees
                // nothing beyond onFinish hiding the loading indicator.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        ((AccountContract.View2) getView()).showReleaseModel(baseResponse.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null){
                ((AccountContract.View2) getView()).showMessage(errorResponese.getMessage());}
            }
        });
    }

    /**
     * Posts through postReleaseAccount. The response data is a string map, from which only the
     * "actLeaseMin" entry is read.
     */
    @Override
    public void submitAddAccount(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).postReleaseAccount(url, map, new MyDFCallBack<BaseResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> baseResponse) {
                handleUpdateResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }

            public void handleUpdateResponse(BaseResponse<Map<String, String>> baseResponse) {
                // A null response or a missing view ends handling here without any view call.
                if (baseResponse != null && getView() != null) {
                    // Status mapping: 1001 calls showStatus(1), 1002 calls showStatus(2) and 0
                    // sends the message to showToastMsg. Every other status falls through to
                    // showResult.
                    if (baseResponse.getStatus() == 1001) {
                        ((AccountContract.View2) getView()).showStatus(1);
                    } else if (baseResponse.getStatus() == 1002) {
                        ((AccountContract.View2) getView()).showStatus(2);
                    } else if (baseResponse.getStatus() == 0) {
                        ((AccountContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                    } else {
                        // Example: status 2 with data {"actLeaseMin":"3"} calls showResult(2,
                        // message, "3"). Null data passes "" instead. If the map lacks that key,
                        // Map.get returns null and null is passed on.
                        if (baseResponse.getData() != null)
                            ((AccountContract.View2) getView()).showResult(baseResponse.getStatus(),
                                    baseResponse.getMessage(),baseResponse.getData().get("actLeaseMin"));
                        else
                            ((AccountContract.View2) getView()).showResult(baseResponse.getStatus(), baseResponse.getMessage(),"");
                    }
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {

            }

        });
    }

    /**
     * Posts through postEditAccount and reports the outcome through the two-argument showResult.
     */
    @Override
    public void submitEditAccount(String url, Map<String, Object> map) {
        ((AccountModel) getModel()).postEditAccount(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                handleUpdateResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((AccountContract.View2) getView()).hideLoading();
                }
            }

            public void handleUpdateResponse(BaseResponse<String> baseResponse) {
                // Every non-null response, whatever its status, reaches showResult, so the view
                // alone decides what each status means here.
                if (baseResponse != null) {
                    if (getView() != null){
                        ((AccountContract.View2) getView()).showResult(baseResponse.getStatus(), baseResponse.getMessage());
                        }

                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Checks the error object as well as the view, and shows the message through
                // showToastMsg rather than the showMessage used by the other requests.
                if (getView() != null && errorResponese != null){
                    ((AccountContract.View2) getView()).showToastMsg(errorResponese.getMessage());}
            }
        });
    }
}
