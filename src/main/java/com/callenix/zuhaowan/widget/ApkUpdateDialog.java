/*
 * Runs the in-app upgrade flow as one shared instance: it shows the upgrade dialog, downloads the
 * APK, and starts its installation. showDialog must run first, because it stores the activity, the
 * local file path, the download URL and the mandatory flag that every later step reads. A tap on
 * the dialog's button leads to one of two paths. With no local file, it checks the network, asks
 * for storage permission and downloads, with progress written into the tapped view. With a local
 * file, it installs right away. Failures are reported as toasts through messageHandler, and
 * installing on Android O and later may first send the user to the unknown-sources settings
 * screen.
 */
package com.callenix.zuhaowan.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MD5Utils;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.downApp.ApkDownloadUtils;
import com.callenix.zuhaowan.utils.downApp.SdUtils;
import com.callenix.zuhaowan.utils.progressmanager.ProgressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;

import java.io.File;

import kr.co.namee.permissiongen.PermissionGen;

public class ApkUpdateDialog {
    /**
     * Left null unless a Robust patch is loaded; each PatchProxy call passes it, and when a patch
     * covers the method, isSupported is true and the code that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ApkUpdateDialog instance;
    public BaseNiceDialog apkUpdateDialog = null;
    private Activity activity;
    //apk存放路径
    private String apkFilePath;
    //下载按钮
    private TextView tv_downloadProgress;
    //是否正在下载
    private boolean isDownLoading = false;
    // 下载地址
    private String downUrl = "";
    //权限管理code
    public final int permissionCode = 100;

    /**
     * Mandatory-update flag copied from the version bean; 1 makes the close button exit the app
     * and gives the settings prompt no cancel button.
     */
    private int isMust = 0;

    public ApkUpdateDialog() {
    }

    public static ApkUpdateDialog getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 13143, new Class[]{}, ApkUpdateDialog.class);
        if (proxyResult.isSupported) {
            return (ApkUpdateDialog) proxyResult.result;
        }
        // Double-checked creation: the second null test inside the lock stops two threads that
        // both passed the first test from each creating an instance.
        if (instance == null) {
            synchronized (ApkUpdateDialog.class) {
                if (instance == null) {
                    instance = new ApkUpdateDialog();
                }
            }
        }
        return instance;
    }

    public boolean isShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13144, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // True only when the dialog exists, has a platform Dialog, and is on screen; before
        // showDialog runs, or after the fragment's dialog is gone, this returns false.
        return apkUpdateDialog != null && apkUpdateDialog.getDialog() != null && apkUpdateDialog.getDialog().isShowing();
    }

    public void showDialog(FragmentManager manager, Activity activity, AppVersionBean appVersionBean, String filePath, boolean isClickClose) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{manager, activity, appVersionBean, filePath, isClickClose}, this, changeQuickRedirect, false, 13145, new Class[]{FragmentManager.class, Activity.class, AppVersionBean.class, String.class, boolean.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // These fields are overwritten on every call, so a second showDialog replaces the state
        // used by any download still running.
        this.activity = activity;
        this.apkFilePath = filePath;
        this.downUrl = appVersionBean.url;
        this.isMust = appVersionBean.ismust;
        apkUpdateDialog = DialogUtils.dialogUpgradeApp_2(manager, appVersionBean.version_name, appVersionBean.desc, isClickClose, v -> {
            if (PatchProxy.proxy(new Object[]{activity, v}, this, changeQuickRedirect, false, 13152, new Class[]{Activity.class, View.class}, void.class).isSupported) {
                return;
            }
            // An empty path means no downloaded APK is known yet, so this tap starts a download
            // instead of an install.
            if (TextUtils.isEmpty(apkFilePath)) {
                if (!NetUtils.isNetworkAvailable(activity)) {
                    messageHandler.sendEmptyMessage(7);
                    return;
                }
                // The tapped button becomes the progress label that the download callbacks write
                // into, so it must be set before CheckPermission can reach downloadApk.
                tv_downloadProgress = (TextView) v;
                if (!TextUtils.isEmpty(downUrl) && downUrl.startsWith("http")) {
                    CheckPermission();
                } else {
                    ToastUtils.longToast(activity, "App 下载地址不合法");
                }
            } else {
                // Installing from an existing file needs a live dialog and a non-finishing
                // activity; the dialog is dismissed before the installer or the settings prompt
                // appears.
                if (apkUpdateDialog == null || activity.isFinishing()) return;
                apkUpdateDialog.dismiss();
                installApk();
            }
        }, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13151, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            // Closing the dialog exits the whole app only for a mandatory update; otherwise the
            // dialog just closes.
            if (isMust == 1) {
                AppManager.getAppManager().closeApp();
            }
        });
    }

    /**
     * 检查权限
     */
    public void CheckPermission() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13146, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Checks the URL again because this method is public and can be called apart from the
        // button handler; anything not starting with "http" gets a toast and no download.
        if (!TextUtils.isEmpty(downUrl) && downUrl.startsWith("http")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // On Android M and later this only requests the permissions and does not start the
                // download; PermissionGen delivers the outcome to the activity under
                // permissionCode. Below M the download starts at once.
                PermissionGen.needPermission(activity, permissionCode, permissions);
            } else {
                downloadApk();
            }
        } else {
            ToastUtils.longToast(App._context, "App 下载地址不合法");
        }
    }

    /**
     * 下载apk
     */
    public void downloadApk() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13147, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Returns early when the activity is finishing, since the callbacks below post to it and
        // update its views.
        if (activity.isFinishing()) return;
        // The flag is set by the progress callback, so taps made while progress is being reported
        // do not start a second download.
        if (isDownLoading) return;
        // The file name is the MD5 of the URL, so the same URL always maps to the same file in the
        // download directory.
        final String filename = MD5Utils.encode(downUrl);
        ApkDownloadUtils.getInstance().download(downUrl, SdUtils.getDownloadPath(), filename, new ApkDownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13153, new Class[]{}, void.class).isSupported) {
                    return;
                }
                // The result is acted on only when the dialog is still visible. In that case the
                // file's MD5 is saved under "apk_file_md5", apkFilePath is pointed at the file,
                // and installation starts.
                if (apkUpdateDialog != null && apkUpdateDialog.getDialog() != null && apkUpdateDialog.getDialog().isShowing()) {
                    tv_downloadProgress.setText("下载完成，安装");
                    SharedPreferencesUtils.setParam("spnameapp", "apk_file_md5", MD5Utils.encode(new File(SdUtils.getDownloadPath(), filename)));
                    apkFilePath = SdUtils.getDownloadPath() + filename;
                    installApk();
                }
            }

            @Override
            public void onDownloading(final ProgressInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 13154, new Class[]{ProgressInfo.class}, void.class).isSupported) {
                    return;
                }
                // Progress can arrive off the main thread, so the label and flag are updated
                // through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13156, new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        tv_downloadProgress.setText("正在升级(" + info.getPercent() + "%)");
                        // For example, a report of 40 percent that is not finished shows
                        // "正在升级(40%)" and keeps the flag true. The finished report clears the flag
                        // and switches the label to the install text.
                        if (!info.isFinish()) {
                            isDownLoading = true;
                        } else {
                            isDownLoading = false;
                            tv_downloadProgress.setText("下载完成，安装");
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13155, new Class[]{}, void.class).isSupported) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13157, new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        // Clearing the flag lets the next tap start a new download.
                        isDownLoading = false;
                        tv_downloadProgress.setText("APP更新，下载失败");
                        // Message 7 means there is no network and message 8 means the download
                        // failed for another reason; both are turned into toasts by
                        // messageHandler.
                        if (!NetUtils.isNetworkAvailable(activity)) {
                            messageHandler.sendEmptyMessage(7);
                        } else {
                            messageHandler.sendEmptyMessage(8);
                        }
                        // If the dialog has already been closed, the main activity is asked to
                        // show the update dialog again so the user can retry.
                        if (!isShowing()) {
                            if (MainActivity.instances != null) {
                                MainActivity.instances.showUpdateDialog();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * this instance. It maps codes 1 and 7 to the network-error toast and 2 and 8 to the retry
     * toast, and ignores all other codes.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 13158, new Class[]{Message.class}, void.class).isSupported) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 7:
                    ToastUtils.longToast(activity, "网络异常，请检查网络后重试");
                    break;
                case 2:
                case 8:
                    ToastUtils.longToast(activity, "下载失败,请重试");
                    break;
            }
        }
    };

    /**
     * 安装软件
     */
    public void installApk() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13148, new Class[]{}, void.class).isSupported) {
            return;
        }
        // With no path there is nothing to install, so the method does nothing.
        if (TextUtils.isEmpty(apkFilePath)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, installing needs this app's unknown-sources permission.
            // Without it, the user is sent to settings instead of the installer.
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {//有安装未知应用的权限
                L.i("8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                AppUtils.installApk(activity, apkFilePath);
            } else {//没有安装未知应用的权限
                // A mandatory update gets a single-button prompt with no cancel, while an optional
                // one adds a cancel button.
                if (isMust == 1) {
                    DialogUtils.promptDialog(activity, activity.getResources().getString(R.string.install_apk_hint), "去设置", (dialogInterface, view) -> {
                        if (PatchProxy.proxy(new Object[]{dialogInterface, view}, this, changeQuickRedirect, false, 13150, new Class[]{Dialog.class, View.class}, void.class).isSupported) {
                            return;
                        }
                        dialogInterface.dismiss();
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        // Opens the unknown-sources settings screen for this package; the result
                        // goes to the activity's onActivityResult under request code 2019, and
                        // installation is not retried here.
                        activity.startActivityForResult(intent, 2019);
                    }).show();
                } else {
                    DialogUtils.selectDialog(activity, "温馨提示", activity.getResources().getString(R.string.install_apk_hint), "取消", "去设置", (dialogInterface, view) -> {
                        if (PatchProxy.proxy(new Object[]{dialogInterface, view}, this, changeQuickRedirect, false, 13149, new Class[]{Dialog.class, View.class}, void.class).isSupported) {
                            return;
                        }
                        dialogInterface.dismiss();
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        activity.startActivityForResult(intent, 2019);
                    }).show();
                }
            }
        } else {
            AppUtils.installApk(activity, apkFilePath);//安装
        }
    }
}
