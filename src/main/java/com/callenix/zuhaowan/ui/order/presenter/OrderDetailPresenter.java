/*
 * Sends the order-detail screen's requests through OrderDetailModel and turns each reply into
 * calls on a view. The presenter serves either the contract view passed to BasePresenter or the
 * older OrderDetailsView held in detailsView; which constructor was used decides which methods can
 * run. DFCallBack requests get a typed result and a parseStatus hook that the code uses to test
 * the status and report failures. MyDFCallBack requests instead receive the whole BaseResponse in
 * onSuccess and test the status there. The instance keeps no state between requests apart from its
 * view and model.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MD5Utils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.AutoLoginHelpBean;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.KsQQGroupBean;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.order.contract.OrderDetailContract;
import com.callenix.zuhaowan.ui.order.model.OrderDetailModel;
import com.callenix.zuhaowan.ui.order.view.OrderDetailsView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.downApp.SdUtils;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Across these requests a status of 1 marks success. Other codes are shown as messages, or are
 * mapped to specific view calls as in cancelComplain and loadCheckRepairStatus.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailModel, OrderDetailContract.View> implements OrderDetailContract.Presenter, OrderDetailPresenterImpl {
    /**
     * The older order screen (ui.order.activity.OrderDetailsActivity); only doOrderDetail and
     * doOrderCancel(Map) answer it.
     */
    private OrderDetailsView detailsView;

    /**
     * Binds the contract view through BasePresenter and leaves detailsView null, so doOrderDetail
     * and doOrderCancel(Map) must not be called on this instance.
     */
    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
    }

    /**
     * Passes null as the contract view and keeps the older screen in detailsView instead.
     */
    public OrderDetailPresenter(OrderDetailsView view) {
        super(null);
        detailsView = view;
    }

    /**
     * The same order detail request as loadOrderDetailData, read as the older LeaseOrderBean.
     */
    @Override
    public void doOrderDetail(Map<String, String> params) {
        // The String map is copied into a HashMap<String, Object> because the model's request
        // methods take Object values. Api.POST_ORDER_DETAIL fills the model's second argument, the
        // endpoint.
        getModel().loadOrderDetailData(new HashMap<String, Object>(params), Api.POST_ORDER_DETAIL, new DetailsCallback<LeaseOrderBean>() {
            @Override
            public void onSuccess(LeaseOrderBean data) {
                detailsView.doLoadDetail(data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 is accepted; any other status sends the server message to the
                // older screen and returns false.
                if (response.getStatus() == 1) {
                    return true;
                }
                detailsView.showLoadFailMsg(response.getMessage());
                return false;
            }
        });
    }

    /**
     * The same cancel request as doOrderCancel(params, url), answered to the older screen.
     */
    @Override
    public void doOrderCancel(Map<String, String> params) {
        // Uses the same copy-and-send pattern as doOrderDetail, but with Api.POST_CANCEL_ORDER as
        // the endpoint.
        getModel().loadOrderCancel(new HashMap<String, Object>(params), Api.POST_CANCEL_ORDER, new DetailsCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                detailsView.doOrderCancel();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // On status 1, parseStatus reports the cancel itself and returns false, the same
                // pattern as doOrderCancel(hashtable, id). Other statuses show the server message
                // instead.
                if (response.getStatus() != 1) {
                    detailsView.showLoadFailMsg(response.getMessage());
                    return false;
                }
                detailsView.doOrderCancel();
                return false;
            }
        });
    }

    /**
     * Progress and request errors of the older screen's requests; E is spelled out at each use,
     * where OkGoHttp reads the result type.
     */
    private abstract class DetailsCallback<E> implements DFCallBack<E> {
        /**
         * onStart and onFinish bracket each older-screen request with the progress indicator, so
         * the two request methods above need no progress handling of their own.
         */
        @Override
        public void onStart(Request request) {
            detailsView.showProgress();
        }

        @Override
        public void onFinish() {
            detailsView.hideProgress();
        }

        @Override
        public void onError(ErrorResponese error) {
            // Transport and parsing failures reach the screen as the ErrorResponese's toString
            // text, not as a server message.
            detailsView.showLoadFailMsg(error.toString());
        }
    }

    @Override
    public OrderDetailModel createModel() {
        return new OrderDetailModel();
    }

    /***
     * 订单详情
     * @param hashtable
     * @param id
     */
    @Override
    public void loadOrderDetailData(HashMap<String, Object> hashtable, String id) {
        // Each callback step first checks that the view is still attached. onFinish is left empty,
        // so this request shows progress but never calls hideProgress itself.
        getModel().loadOrderDetailData(hashtable, id, new DFCallBack<OrderDetailBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(OrderDetailBean data) {
                if (getView() != null) {
                    getView().loadDetailData(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // The request succeeds only on status 1; any other status becomes a toast, not a
                // load-failure message.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void postPicHelpinfo(String oid, HashMap<String, Object> hashtable) { //图片消息
        // The oid argument fills the model's endpoint slot, the place where doOrderDetail passes
        // Api.POST_ORDER_DETAIL. The reply arrives as a raw BaseResponse<Object>, so the data is
        // reshaped here rather than parsed into a bean.
        getModel().loadOrderDetailData(hashtable, oid, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request request) {
                getView().showProgress();

            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // A missing response or missing data ends the call quietly, without any view
                // update.
                if (response == null || response.getData() == null) {
                    return;
                }
                Log.e("图文消息", response.getData().toString());
                // Statuses other than 1 are dropped without a message.
                if (response.getStatus() == 1) {
                    try {
                        List<String> data = new ArrayList<>();
                        String imgHelps = response.getData().toString();
                        // Drops the first and last character of the printed data. For data printed
                        // as "[a.png, b.png]" this leaves "a.png, b.png", which splits into
                        // "a.png" and "b.png" once each entry is trimmed.
                        String substring = imgHelps.substring(1, imgHelps.length() - 1);
                        Log.e("图文消息", substring);
                        // Data printed as "[]" leaves "", whose one empty entry is skipped.
                        String[] split = substring.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (!split[i].trim().isEmpty()) {
                                data.add(split[i].trim());
                            }
                        }
                        getView().loadPicHelp(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(ErrorResponese error) {
            }

            // Returns true for every status, which leaves the status test to onSuccess.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void postEditDjinfo(String oid, HashMap<String, Object> hashtable) {
        // oid again names the endpoint. No progress is shown for this request, and transport
        // errors are ignored.
        getModel().loadOrderDetailData(hashtable, oid, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The message is logged for every reply, whatever its status, before the status is
                // tested.
                L.e("上报冻结后，获取解冻结果失败", response.getMessage());
                // Status 1 passes the message on as the edit result, and status 0 passes it on as
                // the unfreeze failure. Any other status produces no view call.
                if (response.getStatus() == 1) {
                    getView().loadEditDjInfo(response.getMessage());
                } else if (response.getStatus() == 0) {
                    getView().showLoadJdFail(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void postDjAcc(String oid, HashMap<String, Object> hashtable) {
        // Sends the freeze report to the endpoint in oid. Progress is not shown and transport
        // errors are dropped.
        getModel().loadOrderDetailData(hashtable, oid, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // On success the view gets the response data, not the message. Any other status
                // shows the message as a load failure.
                if (response.getStatus() == 1) {
                    getView().doPostDjSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    /***
     * 自动登录游戏信息
     * @param hashtable
     * @param id
     */
    @Override
    public void doGetAutoLoginGameMsg(HashMap<String, Object> hashtable, String id) {
        // Follows the same flow as loadOrderDetailData, with a GameInfo result. Its empty onFinish
        // likewise never hides the progress that onStart shows.
        getModel().loadAutoLoginGameData(hashtable, id, new DFCallBack<GameInfo>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(GameInfo data) {
                if (getView() != null) {
                    getView().doAutoLoginGameMsg(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 lets the GameInfo through; any other status becomes a toast built from
                // the server message.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void loadGetMsgNum(String order_id, HashMap<String, Object> hashtable) {
        // A missing model skips the request entirely, so the view gets no progress and no count.
        if (getModel() != null) {
            getModel().loadMessageNumber(hashtable, order_id, new DFCallBack<Map<String, String>>() {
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
                public void onSuccess(Map<String, String> data) {
                    if (getView() != null) {
                        // Passes on the "num" entry as a string; if the map has no such key, null
                        // reaches setMsgNum.
                        getView().setMsgNum(data.get("num"));
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public void cancelComplain(String order_id, HashMap<String, Object> hashtable) {
        // onStart calls getView() without a null check, so the view must still be attached when
        // the request starts.
        getModel().loadCancelComplain(hashtable, order_id, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().cancelComplainResult(1);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            // Sorts the replies by status. Status 0 shows a toast. Status -4 is passed to
            // cancelComplainResult as -4. Status 1 shows a toast and passes 1. Each of these
            // returns false.
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 0) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else if (response.getStatus() == -4) {
                    if (getView() != null) {
                        getView().cancelComplainResult(response.getStatus());
                    }
                    return false;
                } else if (response.getStatus() == 1) {
                    getView().showToastMsg(response.getMessage());
                    getView().cancelComplainResult(response.getStatus());
                    return false;
                }
                // Any other status, such as 2, returns true and reaches onSuccess, which also
                // reports 1 through cancelComplainResult.
                return true;
            }
        });
    }

    @Override
    public void doOrderCancel(HashMap<String, Object> hashtable, String id) {
        // Cancels through the endpoint in id. Because parseStatus returns false in every case, the
        // view hears about a successful cancel from parseStatus, not from onSuccess.
        getModel().loadOrderCancel(hashtable, id, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().doOrderCancel();
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Every status other than 1 shows the server message as a toast and stops there.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                // Success is handled here, so onSuccess is not reached
                if (getView() != null) {
                    getView().showToastMsg(response.getMessage());
                    getView().doOrderCancel();
                }
                return false;
            }
        });
    }

    @Override
    public String checkApk(String downUrl) {
        // Returns the local path of an already downloaded APK for downUrl, or "" when that file
        // cannot be used. The result is "" when the URL is empty, the MD5 encoding is null, the
        // file is missing, no hash has been stored, or the hashes differ.
        if (!TextUtils.isEmpty(downUrl)) {
            String downloadPath = SdUtils.getDownloadPath();
            // The download is looked up under a file name equal to the MD5 hash of its URL, so
            // each URL maps to one file in the download directory.
            String encode = MD5Utils.encode(downUrl);
            if (encode != null) {
                File target = new File(downloadPath, encode);
                if (target.exists()) {
                    // The expected content hash is read from the "spnameapp" preferences under
                    // "apk_file_md5", with "" as the default when nothing has been stored.
                    String apk_file_md5 = (String) SharedPreferencesUtils.getParam("spnameapp", "apk_file_md5", "");
                    if (!TextUtils.isEmpty(apk_file_md5)) {
                        // The file's contents are hashed here, unlike the URL above, so a partial
                        // or replaced file fails the comparison.
                        String encode1 = MD5Utils.encode(target);
                        if (apk_file_md5.equals(encode1)) {
                            return downloadPath + encode;
                        }
                    }
                }
            }
        }
        // Callers receive the empty string, never null, whenever no usable file exists.
        return "";
    }

    @Override
    public void doPostGameTools(HashMap<String, Object> hashtable, String returnurl) {
        // Posts to returnurl and ignores the outcome: every callback step is empty, so the view
        // hears nothing about success or failure.
        getModel().loadPostGameTools(hashtable, returnurl, new MyDFCallBack<Object>() {

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(ErrorResponese error) {
            }
        });

    }

    @Override
    public void downloadAutologin(HashMap<String, Object> hashtable, String order_id) {
        // onStart calls getView() unguarded; the later steps check the view before using it.
        getModel().downloadAutologin(hashtable, order_id, new DFCallBack<Map<String, String>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                if (getView() != null) {
                    getView().doDownLoadAutoLogin(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Both branches toast the server message; only status 1 goes on to deliver the map
                // to doDownLoadAutoLogin.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                }
                return false;
            }
        });
    }

    /***
     * 获取自动登录帮助
     * @param token
     * @param hashtable
     */
    @Override
    public void doGetAutologinHelp(HashMap<String, Object> hashtable, String token) {
        // The token argument fills the model's second slot. Progress is shown and hidden around
        // the request, each time only if the view is attached.
        getModel().loadAutologinHelp(hashtable, token, new DFCallBack<AutoLoginHelpBean>() {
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
            public void onSuccess(AutoLoginHelpBean data) {
                if (getView() != null) {
                    getView().doAutologinHelp(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 delivers the help bean; any other status shows the server message as a
                // toast.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取QQ群
     *
     * @param id
     */
    @Override
    public void getQQGroup(String id) {
        // Only onSuccess and onError are overridden, so the remaining steps come from
        // MyDFCallBack. No progress is shown for this request.
        getModel().loadQQGroupinfo(id, new MyDFCallBack<BaseResponse<KsQQGroupBean>>() {
            @Override
            public void onSuccess(BaseResponse<KsQQGroupBean> response) {
                // A status other than 1 is dropped with no message; only status 1 passes the group
                // data on.
                if (response.getStatus() == 1) {
                    getView().getQQGroupSuccess(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showFail(error.toString());
            }
        });
    }


    @Override
    public void loadReplaceToken(String order_id, HashMap<String, Object> queryParams) {
        // Sends the request to the endpoint in order_id. The view must stay attached, since every
        // step calls getView() unguarded.
        getModel().loadReplaceToken(queryParams, order_id, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    // Both outcomes hand the view the server message, not the data, routed by
                    // whether the status is 1.
                    getView().getReplaceTokenSuccess(response.getMessage());
                } else {
                    getView().getReplaceTokenFail(response.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showFail(error.toString());
            }
        });
    }

    @Override
    public void loadIsReplace(String order_id, HashMap<String, Object> queryParams) {
        // Calls the same model method as loadReplaceToken but shows no progress and ignores
        // transport errors. It reports to isReplaceSuccess or isReplaceFail, depending on whether
        // the status is 1.
        getModel().loadReplaceToken(queryParams, order_id, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    getView().isReplaceSuccess(response.getMessage());
                } else {
                    getView().isReplaceFail(response.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese error) {
            }
        });

    }

    @Override
    public void loadCheckRepairStatus(HashMap<String, Object> queryParams, String order_id) {
        // Errors are dropped and no progress is shown. The status alone decides which repair
        // message the view displays.
        getModel().loadCheckRepair(queryParams, order_id, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Statuses 1, 2 and 3 pick the repair outcome and 0 shows a load failure. Any
                // other status produces no view call.
                if (response.getStatus() == 1) {
                    getView().repairSuccess(response.getMessage());//维修成功文案
                } else if (response.getStatus() == 2) {
                    getView().repairFail(response.getMessage());//维修失败文案
                } else if (response.getStatus() == 3) {
                    getView().repairing(response.getMessage());//维修中文案
                } else if (response.getStatus() == 0) {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {

            }
        });

    }

    @Override
    public void loadLikeData(String order_id, Map<String, Object> queryParams) {
        // Loads the recommended accounts for order_id. Status 1 delivers the bean to getLikeData;
        // any other status, or a transport error, goes to showFail.
        getModel().loadLikeData(order_id, queryParams, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> response) {
                if (response.getStatus() == 1) {
                    getView().getLikeData(response.getData());
                } else {
                    getView().showFail(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showFail(error.toString());
            }
        });
    }


    @Override
    public void loadLikeDataMore(String order_id, HashMap<String, Object> queryParams) {
        // Sends the same request as loadLikeData and handles it the same way, but delivers to
        // getLikeDataMore, so the view can append the results instead of replacing them.
        getModel().loadLikeData(order_id, queryParams, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> response) {
                if (response.getStatus() == 1) {
                    getView().getLikeDataMore(response.getData());
                } else {
                    getView().showFail(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showFail(error.toString());
            }
        });
    }

}
