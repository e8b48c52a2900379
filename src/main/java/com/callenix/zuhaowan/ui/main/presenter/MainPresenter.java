/*
 * Presenter for the main screen: it hands requests to MainModel with callbacks and passes the
 * results back to the attached view. Most results reach the view only when the response status is
 * 1 and a view is still attached, and most error callbacks do nothing. It also caches start-up
 * images in the app's external files directory, storing their JSON and local path in shared
 * preferences. It downloads hot-fix patches, comparing each patch hash with the last stored one
 * before running PatchExecutor. The isCheckVersion flag stops a second version check from starting
 * while one is pending.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.callenix.library.DFJson;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MD5Utils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.RobustCallBackSample;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.bean.LimitRedPacketBean;
import com.callenix.zuhaowan.bean.RebateBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.third.robust.PatchManipulateImp;
import com.callenix.zuhaowan.ui.circle.bean.MainMsgBean;
import com.callenix.zuhaowan.ui.main.contract.MainContract;
import com.callenix.zuhaowan.ui.main.model.MainModel;
import com.callenix.zuhaowan.ui.main.view.MainView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.downApp.SdUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainModel, MainContract.View> implements MainContract.Presenter {
    /**
     * Set while a version-check request is pending and cleared in both of its callbacks, so the
     * next doAppVersion call can send again.
     */
    private boolean isCheckVersion;

    /**
     * Constructor for views that implement MainContract.View; mMainView stays null here, so
     * switchNavigation does nothing for this presenter.
     */
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    /**
     * The older main screen (ui.main.activity.MainActivity) drives only its tabs through this
     * presenter: switchNavigation calls back into its switch2 methods.
     */
    private MainView mMainView;

    /**
     * Passes a null contract view to the base class, so every getView() callback path finds no
     * target; only switchNavigation reaches this view.
     */
    public MainPresenter(MainView view) {
        super((MainContract.View) null);
        mMainView = view;
    }

    /**
     * Maps a clicked button id to one of the switch2 methods; ids not listed here and a null
     * mMainView are ignored.
     */
    public void switchNavigation(int id) {
        if (mMainView == null) {
            return;
        }
        if (id == R.id.btn_homepage) {
            mMainView.switch2Home();
        } else if (id == R.id.btn_rent) {
            mMainView.switch2Rent();
        } else if (id == R.id.rb_publish) {
            mMainView.switch2Publish();
        } else if (id == R.id.btn_buy) {
            mMainView.switch2Buy();
        } else if (id == R.id.btn_mine) {
            mMainView.switch2Mine();
        }
    }

    @Override
    public MainModel createModel() {
        return new MainModel();
    }


    @Override
    public void loadKilledAlert(String url, Map<String, Object> map) {
        if (getModel() != null) {
            // Shows the alert message only for status 1; other statuses and network errors are
            // dropped without notice.
            getModel().loadKilledAlert(url, map, new MyDFCallBack<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().doKilledAlert(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                }
            });
        }
    }

    @Override
    public void loadUnReadMsgNum(String url,Map<String, Object> map) {
        if (getModel() != null) {
            ((MainModel) getModel()).loadUnReadMsgNum(url,map, new MyDFCallBack<BaseResponse<Map<String, String>>>() {
                @Override
                public void onSuccess(BaseResponse<Map<String, String>> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            // The unread count comes as the "num" entry of the data map and is
                            // passed on as a string, which is null if the key is absent.
                            getView().showReadMsgNum(response.getData().get("num"));
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                }
            });
        }
    }

    @Override
    public void postLogin(String url, Map<String, Object> map) {
        // Sends the model's unread-message request with the caller's url but parses the data as
        // MainMsgBean; the result reaches only views that also implement View2, and only when the
        // status is 1 and data is non-null.
        if (getModel() != null) {
            ((MainModel) getModel()).loadUnReadMsgNum(url, map, new MyDFCallBack<BaseResponse<MainMsgBean>>() {
                @Override
                public void onSuccess(BaseResponse<MainMsgBean> response) {
                    if (response.getStatus() == 1 && response.getData() != null) {
                        // instanceof is also false for a null view, so no separate null check is
                        // needed here.
                        if (getView() instanceof MainContract.View2) {
                            ((MainContract.View2) getView()).onMessages(response.getData());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                }
            });
        }
    }

    @Override
    public void loadAdData() {
        if (getModel() != null) {
            // doAdResult runs only for status 1 with a view attached, even though it does not use
            // the view itself.
            getModel().loadAdData(new MyDFCallBack<BaseResponse<IndexPicBean>>() {
                @Override
                public void onSuccess(BaseResponse<IndexPicBean> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            doAdResult(response.getData());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                }
            });
        }
    }

    @Override
    public void loadUserData(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            ((MainModel)getModel()).loadUserData(map, url, new MyDFCallBack<BaseResponse<UserEntrty>>() {
                @Override
                public void onSuccess(BaseResponse<UserEntrty> response) {
                    if (response.getStatus() == 1) {
                       // Status 1 hands the user entity to the view; any other status shows the
                       // server's message as a toast instead.
                       if (getView() != null) {
                           getView().loadUserData(response.getData());
                       }
                    }else {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                }
            });
        }
    }

    @Override
    public void sendPushMsg(HashMap<String, Object> map, String url) {
        // Both callbacks ignore the outcome, so the caller gets no success or failure signal.
        if (getModel() != null) {
            ((MainModel) getModel()).sendPushMsg(url, map, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> response) {

                }

                @Override
                public void onError(ErrorResponese responese) {

                }
            });
        }
    }

    /**
     * Looks for a saved installer named by the MD5 of downurl in the download directory and
     * returns its path only when the file's own MD5 equals the value stored under apk_file_md5. An
     * empty url, a null key, a missing file or an empty stored hash all give "".
     */
    @Override
    public String checkApk(String downurl) {
        if (!TextUtils.isEmpty(downurl)) {
            String filePashDire = SdUtils.getDownloadPath();
            String fileKey = MD5Utils.encode(downurl);
            if (fileKey != null) {
                File file1 = new File(filePashDire, fileKey);
                //已下载的安装包只有在MD5一致时才复用
                if (file1.exists()) {
                    String fileMd5 = (String) SharedPreferencesUtils.getParam("spnameapp", "apk_file_md5", "");
                    if (!TextUtils.isEmpty(fileMd5)) {
                        if (fileMd5.equals(MD5Utils.encode(file1))) {
                            return filePashDire + fileKey;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * True only when the stored splash-ad JSON has the same img_path as the new url and the local
     * file recorded in its description still exists. With no stored JSON it returns false, so the
     * caller downloads again.
     */
    private boolean isPicExist(String start_up_new) {
        String start_up_old = (String) SharedPreferencesUtils.getParam("spnameapp", "splash_ad_image", "");
        if (!TextUtils.isEmpty(start_up_old)) {
            IndexPicBean old = DFJson.getInstance().fromJson(start_up_old, IndexPicBean.class);
            if (start_up_new.equals(old.img_path)) {
                return new File(old.description).exists();
            }
        }
        return false;
    }

    /**
     * Prepares start-up images for the next launch. A null bean, or an img_path that is empty or
     * does not start with "http", clears splash_ad_image so the stored ad is no longer used.
     */
    private void doAdResult(IndexPicBean data) {
        if (null != data) {
            String start_up_new = data.img_path;
            if (TextUtils.isEmpty(start_up_new) || !start_up_new.startsWith("http")) {
                SharedPreferencesUtils.setParam("spnameapp", "splash_ad_image", "");
                return;
            }
            //判断图片如果之前下载过直接跳过
            if (!isPicExist(start_up_new)) {
                // Both downloads go to the app's external files directory, and null is passed as
                // the file name to FileCallback.
                File imgDir = App._context.getExternalFilesDir(null);
                if (getModel() != null) {
                    getModel().downFile(start_up_new, new FileCallback(imgDir.getAbsolutePath(), null) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            if (response.body() != null) {
                                File file = response.body();
                                // The bean's description field is reused to hold the local file
                                // path, which isPicExist checks later.
                                data.description = file.getAbsolutePath();//用来存放本地路劲
                                SharedPreferencesUtils.setParam("spnameapp", "splash_ad_image", DFJson.getInstance().toJson(data));
                                L.e("新启动页，下次重启生效");
                            }
                        }
                    });
                    // The second image is fetched only inside the branch where the first image
                    // needs downloading, so a changed start_up_path alone does not start a
                    // download. Each callback sets description just before serialising, so each
                    // preference key stores its own file's path.
                    if (!TextUtils.isEmpty(data.start_up_path)) {
                        getModel().downFile(data.start_up_path, new FileCallback(imgDir.getAbsolutePath(), null) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                if (response.body() != null) {
                                    File file = response.body();
                                    data.description = file.getAbsolutePath();//用来存放本地路劲
                                    SharedPreferencesUtils.setParam("spnameapp", "splash_image", DFJson.getInstance().toJson(data));
                                    L.e("新启动页，下次重启生效");
                                }
                            }
                        });
                    }
                }
            }
        } else {
            // A null bean clears only splash_ad_image; splash_image keeps its earlier value.
            SharedPreferencesUtils.setParam("spnameapp", "splash_ad_image", "");
        }
    }

    @Override
    public void doAppVersion() {
        // A call made while a check is pending returns at once.
        if (isCheckVersion) {
            return;
        }
        isCheckVersion = true;
        Map<String, Object> params;
        // Only the channel "channel4" from walle() also sends the Android id; every request
        // carries versioncode, channel and token.
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            params = MapParams.init().put("versioncode", AppUtils.getVersionCode(App._context)).put("channel", DFProxyApplication.getInstance().walle()).put("androidid", DeviceUtils.getAndroidId(App._context)).build();
        } else {
            params = MapParams.init().put("versioncode", AppUtils.getVersionCode(App._context)).put("channel", DFProxyApplication.getInstance().walle()).build();
        }
        params.put("token", App.getApp().getToken());
        if (getModel() != null) {
            ((MainModel) getModel()).doAppVersion(params, new MyDFCallBack<BaseResponse<AppVersionBean>>() {
                @Override
                public void onSuccess(BaseResponse<AppVersionBean> response) {
                    // Cleared before the status test, so a non-1 status still allows the next
                    // check.
                    isCheckVersion = false;
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().doAppVersionResult(response.getData());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    isCheckVersion = false;
                }
            });
        }
    }

    @Override
    public void getLimitRedPacket(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            ((MainModel) getModel()).getLimitRedPacket(url, map, new MyDFCallBack<BaseResponse<List<LimitRedPacketBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<LimitRedPacketBean>> response) {
                    // Data and status are passed through whatever the status; a network error
                    // sends null with status 0 so the view can treat it as a failure.
                    if (getView() != null) {
                        getView().fillLimitRedMessage(response.getData(), response.getStatus());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().fillLimitRedMessage(null, 0);
                    }
                }
            });
        }
    }

    @Override
    public void getRebateData(HashMap<String, Object> map, String getRebateMsgInfo) {
        if (getModel() != null) {
            ((MainModel) getModel()).getRebateData(getRebateMsgInfo, map, new MyDFCallBack<BaseResponse<RebateBean>>() {
                @Override
                public void onSuccess(BaseResponse<RebateBean> response) {
                    if (getView() != null) {
                        // Status, message and data are forwarded unfiltered, leaving the status
                        // check to the view.
                        getView().renderRebateData(response.getStatus(), response.getMessage(), response.getData());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    getView();
                }
            });
        }
    }

    @Override
    public void getApkPatch(HashMap<String, Object> map, String patchVersionInfo) {
        // Only a status-1 response hands its Patch to downloadPatch; the parseStatus override just
        // defers to the base class.
        if (getModel() != null) {
            ((MainModel) getModel()).getApkPatch(patchVersionInfo, map, new MyDFCallBack<BaseResponse<Patch>>() {

                @Override
                public void onSuccess(BaseResponse<Patch> response) {
                    if (response.getStatus() == 1) {
                        Log.e("robust","请求补丁接口成功");
                        downloadPatch(response.getData());
                    }else {
                        Log.e("robust","请求补丁接口失败");
                    }
                }


                @Override
                public void onError(ErrorResponese responese) {
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    return super.parseStatus(response);
                }
            });
        }
    }

    /**
     * Chooses between downloading a new patch and reusing robust/patch.jar under external storage.
     * A null patch, or one missing its url or app hash, is ignored. If the hash differs from the
     * stored apk_download_patch_number, the old file is deleted and the patch is downloaded. If
     * the hash is equal, the patch is downloaded only when the file is missing; otherwise the
     * saved patch runs at once. For example, stored "" and new hash "a1" differ, so the patch is
     * downloaded.
     */
    public void downloadPatch(Patch patch) {
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "robust" + File.separator;
        String path = savePath + "patch" + ".jar";
        if (patch != null) {
            Log.e("robust","    本次补丁编号："+patch.getAppHash()+"    本次补丁下载地址："+patch.getUrl());
            String appHash = (String) SharedPreferencesUtils.getParam("spnameapp", "apk_download_patch_number", "");
            Log.e("robust","上次补丁编号："+appHash);
            if (TextUtils.isEmpty(patch.getUrl()) || TextUtils.isEmpty(patch.getAppHash())) {
                return;
            }
            if (!patch.getAppHash().equals(appHash)) {
                File f = new File(path);
                if (f.exists()) {
                    f.delete();
                }
                downPath(savePath, patch);
            } else {
                if (!new File(path).exists()) {
                    Log.e("robust","    手机上没有补丁文件,重新下载补丁");
                    downPath(savePath, patch);
                } else {
                    Log.e("robust","    没有需要更新的补丁,使用上次补丁");
                    runRobust();
                }
            }
        }
    }

    /**
     * Saves the patch as patch.jar in savePath, the same file that downloadPatch checks for.
     */
    private void downPath(String savePath, Patch patch) {
        if (getModel() != null) {
            getModel().downFile(patch.getUrl(), new FileCallback(savePath, "patch.jar") {
                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    Log.e("robust","补丁下载失败");
                }

                @Override
                public void onSuccess(Response<File> response) {
                    if (response.body() != null) {
                        Log.e("robust","补丁已下载");
                        // The hash is stored only after a successful download. After a failed
                        // download the old hash stays, so the next call finds a mismatch or a
                        // missing file and downloads again.
                        runRobust();
                        SharedPreferencesUtils.setParam("spnameapp", "apk_download_patch_number",
                                patch.getAppHash());
                    }
                }
            });
        }
    }

    /**
     * Starts a PatchExecutor with the app context, PatchManipulateImp and RobustCallBackSample. It
     * runs after each successful download and when a matching patch file is already on the device.
     */
    private void runRobust() {
        new PatchExecutor(App._context, new PatchManipulateImp(), new RobustCallBackSample()).start();
    }

}
