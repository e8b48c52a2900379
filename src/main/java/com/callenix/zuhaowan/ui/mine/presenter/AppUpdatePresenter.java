/*
 * Checks for, downloads, caches and installs app updates, and also relays three unrelated requests
 * (user info, a token submission, a message post) from AppUpdateModel to AppUpdateView. Each
 * request goes through the model with a callback that unwraps a BaseResponse and picks a view
 * method by its status, where 1 means success. Each view call is null-checked, so callbacks that
 * arrive while no view is attached change nothing. Downloaded APKs are stored under the MD5 of
 * their URL in the app's external files directory. The MD5 of the file's content is kept in
 * private preferences, and validate and downloadApk install a cached file only when both digests
 * agree.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MD5Utils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.TokenBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.AppUpdateContract;
import com.callenix.zuhaowan.ui.mine.model.AppUpdateModel;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.widget.PercentProgressView;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppUpdatePresenter extends BasePresenter implements AppUpdateContract.AppUpdatePresenter {

    public AppUpdatePresenter(AppUpdateContract.AppUpdateView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Kept apart from createModel so a subclass can override it and supply a different
     * AppUpdateModel while createModel stays fixed.
     */
    protected AppUpdateModel newModel() {
        return new AppUpdateModel();
    }

    /**
     * Overload taking the map first; a GET through getRequest whose UserEntrty payload reaches
     * showUserInfo on status 1, while any other status passes the server message to showFailure.
     */
    @Override
    public void requestData(HashMap<String, Object> map, String url) {
        ((AppUpdateModel) getModel()).getRequest(map, url, new MyDFCallBack<BaseResponse<UserEntrty>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntrty> o) {
                handleUserInfo(o);
            }

            public void handleUserInfo(BaseResponse<UserEntrty> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((AppUpdateContract.AppUpdateView) getView()).showUserInfo(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((AppUpdateContract.AppUpdateView) getView()).showFailure(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }

    /**
     * Posts the map and expects a TokenBean, showing loading on start and hiding it on finish
     * around the call.
     */
    @Override
    public void submitData(String url, Map<String, Object> map) {
        ((AppUpdateModel) getModel()).postRequest(url, map, new MyDFCallBack<BaseResponse<TokenBean>>() {
            @Override
            public void onSuccess(BaseResponse<TokenBean> o) {
                handleToken(o);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((AppUpdateContract.AppUpdateView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((AppUpdateContract.AppUpdateView) getView()).hideLoading();
                }

            }

            // Returns true for every response, whatever its status.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            public void handleToken(BaseResponse<TokenBean> response) {
                // String.valueOf turns a null message into the text "null" before it is logged
                // under tag "mm".
                Log.e("mm", String.valueOf(response.getMessage()));
                // Three-way split: status 1 gives showToken with message and data, the code
                // 2019021101 gives onSpecialStatus with no arguments, and every other status gives
                // showError with the code and message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((AppUpdateContract.AppUpdateView) getView()).showToken(response.getMessage(), response.getData());
                    }
                } else if (response.getStatus() == 2019021101) {
                    if (getView()!=null){
                        ((AppUpdateContract.AppUpdateView) getView()).onSpecialStatus();
                    }


                } else {
                    if (getView() != null) {
                        ((AppUpdateContract.AppUpdateView) getView()).showError(response.getStatus(),response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }
    /**
     * Overload taking the URL first; posts through postUpdate and sends the message to showMessage
     * on status 1 or to showFailure otherwise, with no loading indicator.
     */
    @Override
    public void requestData(String url, Map<String, Object> map) {
        ((AppUpdateModel) getModel()).postUpdate(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleMessage(o);
            }

            public void handleMessage(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((AppUpdateContract.AppUpdateView) getView()).showMessage(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((AppUpdateContract.AppUpdateView) getView()).showFailure(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }


        });
    }

    /**
     * 检查版本更新
     */
    @Override
    public void checkUpdate() {
        // Sends the installed app's version code as "versioncode" so the server can compare it
        // against the latest release.
        HashMap<String, Object> map = MapParams.init().put("versioncode", AppUtils.getVersionCode(App._context)).build();
        ((AppUpdateModel) getModel()).getVersion(map, new MyDFCallBack<BaseResponse<AppVersionBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppVersionBean> o) {
                handleVersion(o);
            }

            public void handleVersion(BaseResponse<AppVersionBean> response) {
                // Only status 1 reaches the view; any other status ends with no view call at all.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((AppUpdateContract.AppUpdateView) getView()).showVersion(response.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }

    /**
     * Returns true only after it has started installing a previously downloaded APK for this URL;
     * an empty URL, a failed digest, a missing file or a digest mismatch all return false without
     * downloading.
     */
    @Override
    public boolean validate(String url) {
        if (!TextUtils.isEmpty(url)) {
            File externalFilesDir = App._context.getExternalFilesDir(null);
            // The hex digest of the URL string is the cache file name, so the same URL always maps
            // to the same file.
            String md5 = MD5Utils.encode(url);
            if (md5 == null) {
                return false;
            }
            File file = new File(externalFilesDir, md5);
            if (file != null && file.exists()) {
                // The default "" means a missing key fails the isEmpty check and never matches.
                String apkMd5 = (String) SpUtil.getPrivateValue("spnameapp", "apk_file_md5", "");
                // The content digest guards against installing a partly written or replaced file
                // whose bytes differ from the last completed download.
                if (!TextUtils.isEmpty(apkMd5) && apkMd5.equals(MD5Utils.encode(file))) {
                    installApk(file);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 下载app
     */
    @Override
    public void downloadApk(String url, final PercentProgressView progressView) {
        // An empty URL returns silently; a URL not starting with "http" shows a long toast
        // instead, and the prefix check also admits "https".
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            ToastUtils.longToast(App._context, "App 下载地址不合法");
            return;
        }
        File externalFilesDir = App._context.getExternalFilesDir(null);
        String md5 = MD5Utils.encode(url);
        // Same cache check as validate: if the cached file's content digest matches the stored
        // one, it is installed and no download starts.
        if (md5 != null) {
            File file = new File(externalFilesDir, md5);
            if (file != null && file.exists()) {
                String apkMd5 = (String) SpUtil.getPrivateValue("spnameapp", "apk_file_md5", "");
                if (!TextUtils.isEmpty(apkMd5) && apkMd5.equals(MD5Utils.encode(file))) {
                    installApk(file);
                    return;
                }
            }
        }
        ((AppUpdateModel) getModel()).downFile(url, new FileCallback(externalFilesDir.getAbsolutePath(), md5) {
            // Stores the new file's digest before installing, so later validate or downloadApk
            // calls for this URL reuse the file instead of downloading it again.
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                if (file != null && file.exists()) {
                    SpUtil.putPrivateValue("spnameapp", "apk_file_md5", MD5Utils.encode(file));
                    installApk(file);
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Percent of bytes received, e.g. 512 of 2048 gives 25.0; an unknown or zero total
                // yields 0 instead of dividing by zero.
                float percent = progress.totalSize > 0 ? progress.currentSize * 100.0F / progress.totalSize : 0F;
                L.e(percent + "---" + progress);
                if (progressView != null) {
                    progressView.setProgress(percent);
                }
            }
        });
    }

    /**
     * 安装app
     */
    private void installApk(File file) {
        // The FileProvider-style authority is the runtime package name with ".provider" appended.
        String authority = App._context.getPackageName() + ".provider";
        AppUtils.install(App._context, authority, file);
    }
}
