/*
 * Backs a settings screen. It loads user data, sends a text-result request, changes a switch,
 * toggles a password-free state, checks for app updates, and checks whether an already downloaded
 * APK can be reused. Each network method builds an anonymous callback and passes it to the model,
 * and the callback routes the response to a view method. Status 1 means success throughout. Only
 * doChangeSwitch and setMianMi wrap the request in a loading indicator and accept every status in
 * parseStatus. checkApk makes no request; it reads only the download directory and a stored
 * checksum and returns its answer directly.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.MD5Utils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.TokenBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.SettingContract;
import com.callenix.zuhaowan.ui.mine.model.SettingModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.downApp.SdUtils;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingModel, SettingContract.View> implements
        SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public SettingModel createModel() {
        return new SettingModel();
    }

    @Override
    public void loadUserData(HashMap<String, Object> map, String httpUrl) {
        // Here the map comes before the URL, the same order the model call uses.
        getModel().loadUserData(map, httpUrl, new MyDFCallBack<BaseResponse<UserEntrty>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntrty> response) {
                // Status 1 passes the UserEntrty data to the view; any other status shows the
                // server message as a failure.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadUserData(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

            }
        });
    }

    @Override
    public void doRentSmsLoad(String httUrl, Map<String, Object> map) {
        getModel().doRentSmsLoad(httUrl, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // On success the view gets the server message itself, not a data object.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doRentSmsLoad(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
            }
        });
    }

    @Override
    public String checkApk(String apkURL) {
        if (!TextUtils.isEmpty(apkURL)) {
            String filePath = SdUtils.getDownloadPath();
            String fileName = MD5Utils.encode(apkURL);
            // If hashing the URL yields null, no file is looked up and the empty string is
            // returned.
            if (fileName != null) {
                File file = new File(filePath, fileName);
                if (file.exists()) {
                    String md5Apk = (String) SharedPreferencesUtils.getParam("spnameapp", "apk_file_md5", "");
                    // The saved checksum defaults to "". In that case the file is never hashed, so
                    // a download with no saved checksum is not reused.
                    if (!TextUtils.isEmpty(md5Apk)) {
                        String md5File = MD5Utils.encode(file);
                        if (md5Apk.equals(md5File)) {
                            return filePath + fileName;
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override//检查更新
    public void doAppVersion() {
        Map<String, Object> versionMap = null;
        // versioncode is always sent. androidid is added only when the channel reported by walle()
        // equals "channel4".
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            versionMap = MapParams.init()
                    .put("versioncode", AppUtils.getVersionCode(App._context))
                    .put("androidid", DeviceUtils.getAndroidId(App._context)).build();
        } else {
            versionMap = MapParams.init()
                    .put("versioncode", AppUtils.getVersionCode(App._context)).build();
        }
        // put is called on the map that build() returned, so the token is added in both branches.
        versionMap.put("token", App.getApp().getToken());
        getModel().doAppVersion(versionMap, new MyDFCallBack<BaseResponse<AppVersionBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppVersionBean> response) {
                // Only status 1 reaches the view, through doAppVersionResult. Any other status
                // makes no view call and shows no message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doAppVersionResult(response.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
            }
        });
    }

    @Override
    public void doChangeSwitch(String httpUrl, Map<String, Object> map) {
        getModel().doChangeSwitch(httpUrl, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                // The base onStart runs before the loading indicator is shown. onFinish mirrors
                // this: the base onFinish runs, then the indicator is hidden.
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doChangeSwitchResult(response.getMessage());
                    }
                } else {
                    // A failure goes to doChangeSwitchFailed with the server message, not to the
                    // generic showLoadFailMsg.
                    if (getView() != null) {
                        getView().doChangeSwitchFailed(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
            }
        });
    }

    /**
     * 免密用户状态转换
     *
     * @param map
     */
    @Override
    public void setMianMi(String url, final Map<String, Object> map) {
        getModel().setMianMi(url, map, new MyDFCallBack<BaseResponse<TokenBean>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<TokenBean> response) {
                // Logs the server message at error level under tag "mm" before branching.
                // String.valueOf keeps a null message from throwing.
                Log.e("mm", String.valueOf(response.getMessage()));
                // There are three outcomes. Status 1 passes the message and the TokenBean to
                // setSuccess. Status 2019021101 calls payPwdError with no arguments. Any other
                // status passes both code and message, so status 0 becomes setFailed(0, message).
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().setSuccess(response.getMessage(), response.getData());
                    }
                } else if (response.getStatus() == 2019021101) {
                    if (getView() != null) {
                        getView().payPwdError();
                    }
                } else {
                    if (getView() != null) {
                        getView().setFailed(response.getStatus(), response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
            }
        });
    }
}
