/*
 * Runs remote lookups for one screen and passes each result to its view: rank lists for two games,
 * home data, prices, an application check, a game list, game rules and a general rank list. Each
 * public method hands its arguments to the same-named DlHomeModel method, along with an anonymous
 * MyDFCallBack that turns the response into one view call. Every callback shows progress in
 * onStart and hides it in onFinish; in between, it hands either the data or a message to the view.
 * The only shared state is the model and view that BasePresenter holds, reached through getModel()
 * and getView().
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlHomeBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.GameEntry;
import com.callenix.zuhaowan.bean.GameRuleBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlHomeContract;
import com.callenix.zuhaowan.ui.mydl.model.DlHomeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * The type parameters tie this presenter to DlHomeModel and to the view of DlHomeContract, so
 * every view method called below must exist on DlHomeContract.View.
 */
public class DlHomePresenter extends BasePresenter<DlHomeModel, DlHomeContract.View> implements DlHomeContract.Presenter {
    /**
     * The view goes straight to BasePresenter and no field is kept here, so each callback looks
     * the view up again through getView() at the moment it runs.
     */
    public DlHomePresenter(DlHomeContract.View view) {
        super(view);
    }

    @Override
    public DlHomeModel createModel() {
        // Builds the model that the load methods reach through getModel(); it takes no arguments,
        // so all request parameters arrive through the individual calls.
        return new DlHomeModel();
    }


    /**
     * 加载王者荣耀段位
     */
    @Override
    public void loadWzDwData(String carriers) {
        // The carriers string goes to the model unchanged; a successful list of DLWzDwBean goes to
        // the view's loadWzDw.
        getModel().loadWzDwData(carriers, new MyDFCallBack<com.callenix.library.net.BaseResponse<List<DLWzDwBean>>>() {

            @Override
            public void onStart(Request request) {
                // Each view call is guarded because getView() may return null when a callback
                // runs; in that case the callback does nothing at all.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                // Progress is shown and hidden with no count of requests in flight. Overlapping
                // calls share one indicator, and the first onFinish hides it while others may
                // still be running.
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(com.callenix.library.net.BaseResponse<List<DLWzDwBean>> baseResponse) {
                // A status of exactly 1 is the only success value. For example, status 0 with
                // message M sends M to showLoadFailMsg, and getData() is never read.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        // The data is forwarded without a null or empty check, so the view must
                        // accept a null or empty list.
                        getView().loadWzDw(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // The text shown is whatever ErrorResponese.toString() produces, not the
                    // message field of a server response.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                // Returns true for every response; the decision between data and failure message
                // is made by the status test in onSuccess.
                return true;
            }

        });

    }

    /**
     * 加载王者荣耀目标段位
     */
    @Override
    public void loadWzTarDwData(String carriers) {
        // Same element type, DLWzDwBean, as loadWzDwData, but the list goes to loadWzTarDw. The
        // view can tell current ranks from target ranks only by which method it receives.
        getModel().loadWzTarDwData(carriers, new MyDFCallBack<com.callenix.library.net.BaseResponse<List<DLWzDwBean>>>() {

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
            public void onSuccess(com.callenix.library.net.BaseResponse<List<DLWzDwBean>> baseResponse) {
                // Same rule as the other calls: only status 1 delivers data; any other status
                // shows the server message.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadWzTarDw(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                return true;
            }
        });
    }

    /**
     * 加载英雄联盟段位
     */
    @Override
    public void loadLolDwData(String carriers) {
        // The carriers string is passed through untouched; the response list of DlLolDwBean goes
        // to the view's loadLolDw.
        getModel().loadLolDwData(carriers, new MyDFCallBack<com.callenix.library.net.BaseResponse<List<DlLolDwBean>>>() {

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
            public void onSuccess(com.callenix.library.net.BaseResponse<List<DlLolDwBean>> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadLolDw(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                return true;
            }

        });
    }

    /**
     * 加载首页数据
     */
    @Override
    public void loadHomeData(HashMap<String, Object> map, String carrier) {
        // The map and carrier go to the model as given; this presenter neither reads nor changes
        // the map, so the caller decides every request parameter.
        getModel().loadHomeData(map, carrier, new MyDFCallBack<com.callenix.library.net.BaseResponse<DlHomeBean>>() {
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
            public void onSuccess(com.callenix.library.net.BaseResponse<DlHomeBean> response) {
                // Same success test as elsewhere. A single DlHomeBean, not a list, is forwarded to
                // the view's loadHomeData.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadHomeData(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                return true;
            }
        });

    }

    @Override
    public void loadPriceData(HashMap<String, Object> map, String carrier) {
        // Loads price data with the caller's map and carrier. A successful DlPriceBean goes to the
        // view's loadPrice.
        getModel().loadPriceData(map, carrier, new MyDFCallBack<com.callenix.library.net.BaseResponse<DlPriceBean>>() {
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
            public void onSuccess(com.callenix.library.net.BaseResponse<DlPriceBean> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        // The bean is handed over as-is; no field of the price result is read or
                        // checked here.
                        getView().loadPrice(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                return true;
            }
        });

    }

    @Override
    public void checkApplyDl(HashMap<String, Object> map, String carrier) {
        // Unlike the other calls, this one needs two tests to succeed: the response status and the
        // string carried in data.
        getModel().checkApplyDl(map, carrier, new MyDFCallBack<com.callenix.library.net.BaseResponse<String>>() {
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
            public void onSuccess(com.callenix.library.net.BaseResponse<String> baseResponse) {
                // Worked cases. Status 1 with data "1" calls checkApplyDl("1"). Status 1 with data
                // "0" or null shows the message as a toast, because "1".equals(null) is false.
                // Status 2 shows the message through showLoadFailMsg.
                if (baseResponse.getStatus() == 1) {
                    if ("1".equals(baseResponse.getData())) {
                        if (getView() != null) {
                            // getData() can only be "1" here, so the view always receives that
                            // same string on this path.
                            getView().checkApplyDl(baseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            // A toast is used rather than showLoadFailMsg, so the view can treat a
                            // refused check differently from a failed request.
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Network or parsing errors end here, not in the toast branch, even though
                    // this is a check rather than a load.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                return true;
            }
        });
    }

    /**
     * 加载所有游戏
     */
    @Override
    public void loadAllGame(String carrier) {
        // Only the carrier is sent, with no parameter map. A successful list of GameEntry goes to
        // the view's loadGame.
        getModel().loadAllGame(carrier, new MyDFCallBack<com.callenix.library.net.BaseResponse<List<GameEntry>>>() {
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
            public void onSuccess(com.callenix.library.net.BaseResponse<List<GameEntry>> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadGame(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadGameRule(HashMap<String, Object> map, String carrier) {
        // The map and carrier are passed through; a successful list of GameRuleBean goes to the
        // view's loadGameRule.
        getModel().loadGameRule(map, carrier, new MyDFCallBack<com.callenix.library.net.BaseResponse<List<GameRuleBean>>>() {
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
            public void onSuccess(com.callenix.library.net.BaseResponse<List<GameRuleBean>> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        // The rule list is forwarded without filtering or sorting, so any order
                        // comes from the response.
                        getView().loadGameRule(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                return true;
            }
        });
    }

    /**
     * 加载gamedw
     */
    @Override
    public void loadGlobaDw(HashMap<String, Object> map, String carrier) {
        // Follows the same pattern for a list of DLDwBean, which goes to the view's loadGlobaDw
        // under the same name.
        getModel().loadGlobaDw(map, carrier, new MyDFCallBack<com.callenix.library.net.BaseResponse<List<DLDwBean>>>() {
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
            public void onSuccess(com.callenix.library.net.BaseResponse<List<DLDwBean>> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        // The list reaches the view only when status is 1 and a view is present;
                        // otherwise the message or nothing is the only outcome.
                        getView().loadGlobaDw(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(com.callenix.library.net.BaseResponse response) {
                // Returns true for every response, as in every other callback here, leaving the
                // status check to onSuccess.
                return true;
            }
        });
    }
}
