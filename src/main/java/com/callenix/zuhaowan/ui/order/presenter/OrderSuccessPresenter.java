/*
 * Drives the payment-success screen of an order by asking OrderSuccessModel for network calls and
 * turning each callback stage into calls on the view. Opening password-free payment wraps its
 * result in BaseResponse and checks the status in onSuccess. Auto-login game info and the
 * incentive red packet take the unwrapped bean and check the status in parseStatus instead.
 * Posting game tools ignores every result. checkApk makes no network call and only inspects local
 * storage and preferences to find an already downloaded package.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import android.text.TextUtils;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.MD5Utils;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.InspireHbBean;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;
import com.callenix.zuhaowan.ui.order.contract.OrderSuccessContract;
import com.callenix.zuhaowan.ui.order.model.OrderSuccessModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.downApp.SdUtils;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;

/**
 * @desc 订单支付成功界面Presenter
 */
public class OrderSuccessPresenter extends BasePresenter<OrderSuccessModel, OrderSuccessContract.View> implements OrderSuccessContract.Presenter {

    public OrderSuccessPresenter(OrderSuccessContract.View view) {
        super(view);
    }

    @Override
    public OrderSuccessModel createModel() {
        return new OrderSuccessModel();
    }

    /**
     * 开通免密支付
     *
     * @param map
     * @param orderNo
     */
    @Override
    public void loadOpenNoPwdPay(String orderNo, HashMap<String, Object> map) {
        // The order number and the parameter map are passed to the model, and the view's progress
        // indicator spans the whole request.
        getModel().opennopwdpay(orderNo, map, new MyDFCallBack<BaseResponse<OpenNoPwdPayBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese errorinfo) {
                getView().showLoadFailMsg(errorinfo.toString());
            }

            @Override
            public void onSuccess(BaseResponse<OpenNoPwdPayBean> objectResult) {
                // Status 1 passes the returned OpenNoPwdPayBean to the view; any other status
                // shows the server's message.
                if (objectResult.getStatus() == 1) {
                    getView().openNoPwdPaySuccess(objectResult.getData());
                } else {
                    getView().showLoadFailMsg(objectResult.getMessage());
                }
            }
        });
    }

    /**
     * 获取自动登录游戏信息, status != 1 时提示 message
     *
     * @param orderNo
     * @param map
     */
    @Override
    public void loadAutoTools(String orderNo, HashMap<String, Object> map) {
        // Unlike loadOpenNoPwdPay, this callback gets GameInfo already unwrapped. Each view call
        // is guarded because getView() may give null by the time a callback runs.
        getModel().loadAutoLoginGameData(map, orderNo, new DFCallBack<GameInfo>() {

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
            public void onError(ErrorResponese errorinfo) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorinfo.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A non-1 status shows the server message as a toast rather than as a load
                // failure, and gives false. Only status 1 gives true, and onSuccess then forwards
                // the GameInfo.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(GameInfo result) {
                if (getView() != null) {
                    getView().doAutoGameMsg(result);
                }
            }
        });
    }

    @Override
    public void doPostGameTools(HashMap<String, Object> map, String url) {
        // The request is sent, but its start, error, finish and result are all ignored, so the
        // view learns nothing about it.
        getModel().loadPostGameTools(map, url, new MyDFCallBack<Object>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onError(ErrorResponese errorinfo) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * 判断app是否已经下载
     *
     * @param url
     * @return
     */
    @Override
    public String checkApk(String url) {
        // The package is looked up in the download directory under the MD5 of its URL. It counts
        // as present only if that file exists and its MD5 equals the digest saved under
        // apk_file_md5 in the spnameapp preferences.
        if (!TextUtils.isEmpty(url)) {
            String path = SdUtils.getDownloadPath();
            String fileName = MD5Utils.encode(url);
            if (fileName != null) {
                File file = new File(path, fileName);
                if (file.exists()) {
                    String md5 = (String) SharedPreferencesUtils.getParam("spnameapp", "apk_file_md5", "");
                    // If no digest was saved, the file cannot be verified, so it is treated as not
                    // downloaded.
                    if (!TextUtils.isEmpty(md5)) {
                        if (md5.equals(MD5Utils.encode(file))) {
                            // The result is the download path string followed directly by the
                            // hashed file name.
                            return path + fileName;
                        }
                    }
                }
            }
        }
        // An empty string means no verified file: a blank URL, a null hash, a missing file, or a
        // missing or unmatched saved digest.
        return "";
    }

    /**
     * 请求激励红包
     */
    @Override
    public void getInspireHb(HashMap<String, Object> params, String url) {
        // Only a successful response reaches the view, through renderInspireHb, and only while
        // getView() is non-null. A non-1 status makes parseStatus give false.
        getModel().getInspireHb(params, url, new DFCallBack<InspireHbBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    getView();
                    return false;
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
                getView();
            }

            @Override
            public void onError(ErrorResponese errorinfo) {
                getView();
            }

            @Override
            public void onFinish() {
                getView();
            }

            @Override
            public void onSuccess(InspireHbBean result) {
                if (getView() != null) {
                    getView().renderInspireHb(result);
                }
            }
        });
    }
}
