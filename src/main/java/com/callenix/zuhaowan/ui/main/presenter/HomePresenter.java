/*
 * Supplies the home screen with network data. Each public method asks HomeModel to run one request
 * and passes it a callback that turns the response into calls on HomeContract.View. Most callbacks
 * follow one pattern: parseStatus judges the response's status field, onSuccess forwards the typed
 * payload, onError toasts the error's text, and onStart/onFinish show and hide a progress
 * indicator for some requests. The only shared state is the model and view held by BasePresenter,
 * and every view call is guarded by a null check on getView(). When getModel() returns null, a
 * method sends no request and no callback runs.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FreePlayPopBean;
import com.callenix.zuhaowan.bean.HomeNewsCountBean;
import com.callenix.zuhaowan.bean.NewHomeDataBean;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;
import com.callenix.zuhaowan.bean.QuickRentSearchBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SoonExpireHbBean;
import com.callenix.zuhaowan.bean.SwitchersSetBean;
import com.callenix.zuhaowan.ui.main.contract.HomeContract;
import com.callenix.zuhaowan.ui.main.model.HomeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds HomeModel as the model type and HomeContract.View as the view type. The view goes to
 * BasePresenter through the constructor, and the model comes from createModel.
 */
public class HomePresenter extends BasePresenter<HomeModel, HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public HomeModel createModel() {
        return new HomeModel();
    }

    /**
     * 获取主页数据
     */
    @Override
    public void loadData(HashMap<String, Object> params,String url) {
        // Without a model the request is never sent, so the view gets neither data nor an error
        // toast.
        if (getModel() != null) { 
            // The parameters and url are passed through unchanged, so this presenter does not pick
            // the endpoint itself.
            getModel().loadData(params,url, new DFCallBack<NewHomeDataBean>() { 
                @Override
                public void onSuccess(NewHomeDataBean homeDataBean) {
                    // Pairs with the timemain2-1 log in onStart: subtracting the two millisecond
                    // stamps gives the time from request start to delivered data.
                    Log.e("timemain2-3",System.currentTimeMillis()+"");
                    if (getView() != null) { 
                        getView().loadAllData(homeDataBean);
                    }
                }

                @Override
                public void onStart(Request<NewHomeDataBean, ? extends Request> request) {
                    Log.e("timemain2-1",System.currentTimeMillis()+"");
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Any status other than 1 is reported with the server's message and returns
                    // false. For example, status 0 with message "x" toasts "x" and returns false,
                    // while status 1 returns true without a toast.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) { 
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) { 
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {
                }
            }); 
        } 
    } 

    @Override
    public void loadVerifyRealName(String token, HashMap<String, Object> params) { 
        if (getModel() != null) { 
            getModel().loadVerifyRealName(params,token, new DFCallBack<Map<String, String>>() { 
                @Override
                public void onSuccess(Map<String, String> param) {
                    if (getView() != null) { 
                        // Both "status" and "modify_authname" go through Integer.parseInt, so a
                        // missing key or a value with non-digits throws NumberFormatException
                        // here. "message" is passed through as it is.
                        getView().verifyRealNameFail(Integer.parseInt(param.get("status")),param.get("message"),Integer.parseInt(param.get("modify_authname")));
                    } 
                }

                @Override
                public void onStart(Request<Map<String, String>, ? extends Request> request) { 
                    if (getView() != null) { 
                        // Progress appears when the request starts. The verification outcome
                        // arrives later through parseStatus or onSuccess.
                        getView().showProgress();
                    } 
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // status 1 means already verified; otherwise the payload describes the failure
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) { 
                            getView().verifyRealNameSuccess();
                        }
                        // Unlike the other handlers in this class, status 1 returns false, after
                        // the view has been told of success.
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) { 
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // Hides the progress shown in onStart, so the indicator covers this one
                    // request.
                    if (getView() != null) { 
                        getView().hideProgress();
                    } 
                } 
            }); 
            
        } 
    } 

    @Override
    public void loadNoteCountData(HashMap<String, Object> params, String token) { 
        if (getModel() != null) { 
            getModel().loadNoteCountData(params,token, new DFCallBack<HomeNewsCountBean>() { 
                @Override
                public void onSuccess(HomeNewsCountBean homeNewsCountBean) {
                    if (getView() != null) { 
                        getView().loadNoteCountData(homeNewsCountBean);
                    }
                }

                @Override
                public void onStart(Request<HomeNewsCountBean, ? extends Request> request) { 
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Follows the same status rule as loadData: status 1 passes without a toast,
                    // and any other status toasts the server message and returns false.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) { 
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    // Errors still produce a toast even though onStart and onFinish do nothing for
                    // this request.
                    if (getView() != null) { 
                        getView().showToastMsg(error.toString());
                    } 
                }

                @Override
                public void onFinish() { 
                }
            }); 
        } 
    } 

    @Override
    public void loadGetMsgNum(String token, HashMap<String, Object> params) { 
        if (getModel() != null) { 
            getModel().loadMessageNumber(params,token, new DFCallBack<Map<String, String>>() { 
                @Override
                public void onStart(Request<Map<String, String>, ? extends Request> request) { 
                    // Shows progress for the message-number request. The matching hide is in
                    // onFinish.
                    if (getView() != null) { 
                        getView().showProgress();
                    } 
                }

                @Override
                public void onSuccess(Map<String, String> stringStringMap) {
                    if (getView() != null) { 
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // A status other than 1 is toasted with the server message, as in loadData.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) { 
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) { 
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) { 
                        getView().hideProgress();
                    }
                }
            }); 
        } 
    } 

    @Override
    public void loadSwitchersSetData(HashMap<String, Object> params, String token) { 
        if (getModel() != null) { 
            getModel().loadSwitchersSetData(params,token, new DFCallBack<SwitchersSetBean>() { 
                @Override
                public void onSuccess(SwitchersSetBean switchersSetBean) {
                    if (getView() != null) { 
                        getView().loadSwitchersSetData(switchersSetBean);
                    }
                }

                @Override
                public void onStart(Request<SwitchersSetBean, ? extends Request> request) { 
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // A status other than 1 toasts the message and returns false. Status 1 returns
                    // true.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) { 
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) { 
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {
                }
            }); 
        } 
    }

    @Override
    public void getQuickRentList(HashMap<String, Object> params, String token) {
        if (getModel() != null) {
            getModel().getQuickRentList(params, token, new DFCallBack<QuickRentIndexBean>() {
                @Override
                public void onStart(Request<QuickRentIndexBean, ? extends Request> request) {

                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Equivalent to returning getStatus() == 1. Unlike loadData, a rejected status
                    // is not shown to the user.
                    if (baseResponse.getStatus() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public void onSuccess(QuickRentIndexBean quickRentIndexBean) {
                    // A null payload is dropped as well as a missing view, so
                    // getQuickRentListResult only ever receives a non-null bean.
                    if (getView() != null && quickRentIndexBean != null) {
                        getView().getQuickRentListResult(quickRentIndexBean);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    // Transport or parse errors are still toasted, even though status rejections
                    // are not.
                    if (getView() != null) {
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void getQuickRentSearch(HashMap<String, Object> hashMap, String url) {
        if (getModel() != null) {
            getModel().getQuickRentSearch(hashMap, url, new DFCallBack<QuickRentSearchBean>() {

                @Override
                public void onStart(Request<QuickRentSearchBean, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Unlike getQuickRentList, a rejected status shows the server's message before
                    // returning false.
                    if (baseResponse.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(QuickRentSearchBean quickRentSearchBean) {
                    // A null result is ignored, so getQuickRentSearchResult never receives null.
                    if (getView() != null && quickRentSearchBean != null) {
                        getView().getQuickRentSearchResult(quickRentSearchBean);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // Ends the progress started in onStart for the search.
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }

    }

    @Override
    public void getAccountMonitor(HashMap<String, Object> params, String token) {
        if (getModel() != null) {
            getModel().getAccountData(params, token, new MyDFCallBack<BaseResponse<RentListBean>>() {
                @Override
                public void onStart(Request<BaseResponse<RentListBean>, ? extends Request> request) {
                    // super.onStart runs before the progress is shown, keeping whatever
                    // MyDFCallBack does at start.
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<RentListBean> rentListBean) {
                    // Status 1 forwards getData() to the view. Any other status toasts the
                    // response message; for example, status 0 with "x" shows "x".
                    if (rentListBean.getStatus() == 1) {
                        if (getView() != null) {
                            getView().getAccountMonitorResult(rentListBean.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(rentListBean.getMessage());
                        }
                    }

                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // super.onFinish runs first, then the progress indicator is hidden.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void getSoonExpireHb(HashMap<String, Object> params,String token) {
        if (getModel() != null) {
            getModel().getSoonExpireHb(params,token, new DFCallBack<List<SoonExpireHbBean>>() {
                @Override
                public void onStart(Request<List<SoonExpireHbBean>, ? extends Request> request) {

                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Returns true only for status 1, with no message for any other status.
                    if (baseResponse.getStatus() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public void onSuccess(List<SoonExpireHbBean> freePlayPopBean) {
                    // The parameter is named freePlayPopBean but holds SoonExpireHbBean items. A
                    // null list is dropped, while an empty non-null list is still passed to
                    // renderSoonExpireHb.
                    if (getView() != null && freePlayPopBean != null) {
                        getView().renderSoonExpireHb(freePlayPopBean);
                    }
                }

                // The error is ignored, so a failed request leaves the view unchanged.
                @Override
                public void onError(ErrorResponese error) {
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void getFreePlayPop(HashMap<String, Object> params,String token) {
        if (getModel() != null) {
            getModel().getFreePlayPop(params,token, new DFCallBack<FreePlayPopBean>() {
                @Override
                public void onStart(Request<FreePlayPopBean, ? extends Request> request) {

                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Only status 1 is accepted; any other status is dropped without a toast.
                    if (baseResponse.getStatus() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public void onSuccess(FreePlayPopBean freePlayPopBean) {
                    // A null bean is dropped, so renderFreePlayPop is only called with a non-null
                    // response.
                    if (getView() != null && freePlayPopBean != null) {
                        getView().renderFreePlayPop(freePlayPopBean);
                    }
                }

                // Gives no feedback on failure, so the popup simply is not rendered.
                @Override
                public void onError(ErrorResponese error) {
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
