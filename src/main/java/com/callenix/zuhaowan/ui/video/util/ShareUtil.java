/*
 * Shares a web page to WeChat, WeChat Moments, QQ or QZone through the app-wide App.mSocialApi. A
 * caller first stores the page with setShareMedia and then calls shareAccount, which records the
 * activity and shows a BottomStyleDialog. A tap on one of the dialog's buttons calls the matching
 * private shareBy method and closes the dialog. Each share reports back through a new
 * MyShareListener, which toasts the outcome and, on success only, notifies the optional
 * OnShareSuccessListener.
 */
package com.callenix.zuhaowan.ui.video.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

public class ShareUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by shareAccount; checkShareWebMedia and MyShareListener use it for toasts, and doShare
     * uses it as the host.
     */
    BaseActivity activity;
    BottomStyleDialog dialog;
    /**
     * Optional; while it is null, a successful share is only toasted and logged.
     */
    private OnShareSuccessListener onShareSuccessListener;
    /**
     * Built by setShareMedia and replaced on each call; it stays null until the first call.
     */
    private ShareWebMedia shareMedia;

    public interface OnShareSuccessListener {
        void shareSuccess();
    }

    /**
     * Returns true when there is no media, after toasting an error, so callers share only when it
     * returns false.
     */
    private boolean checkShareWebMedia() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12188, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.shareMedia == null) {
            this.activity.showToastMsg("数据异常，请稍后重试");
        }
        return this.shareMedia == null;
    }

    /**
     * Receives the result of a single doShare call; each share builds a new instance, and as an
     * inner class it reads the current activity and success listener of the enclosing ShareUtil.
     */
    public class MyShareListener implements ShareListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override public void onComplete(PlatformType platformType) {
            if (!PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 12194, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                ShareUtil.this.activity.showToastMsg("分享成功");
                L.i("分享成功：", platformType + "");
                if (ShareUtil.this.onShareSuccessListener != null) {
                    ShareUtil.this.onShareSuccessListener.shareSuccess();
                }
            }
        }

        @Override public void onError(PlatformType platformType, String message) {
            if (!PatchProxy.proxy(new Object[]{platformType, message}, this, changeQuickRedirect, false, 12195, new Class[]{PlatformType.class, String.class}, Void.TYPE).isSupported) {
                ShareUtil.this.activity.showToastMsg("分享失败");
                L.i("分享失败：", platformType + ":" + message);
            }
        }

        @Override public void onCancel(PlatformType platformType) {
            if (!PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 12196, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                ShareUtil.this.activity.showToastMsg("取消分享");
                L.i("分享失败：", platformType + "");
            }
        }
    }

    /**
     * Passes shareMedia to doShare as it stands, without calling checkShareWebMedia; the click
     * handler has already confirmed that WeChat is installed.
     */
    private void shareByWXCircle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12189, new Class[0], Void.TYPE).isSupported) {
            App.mSocialApi.doShare(this.activity, PlatformType.WEIXIN_CIRCLE, this.shareMedia, new MyShareListener());
        }
    }

    private void shareByWechat() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12187, new Class[0], Void.TYPE).isSupported) {
            App.mSocialApi.doShare(this.activity, PlatformType.WEIXIN, this.shareMedia, new MyShareListener());
        }
    }

    private void shareByQQ() {
        // Because of the && order, checkShareWebMedia runs only when no patch handled the call,
        // and doShare runs only when media is present.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12190, new Class[0], Void.TYPE).isSupported && !checkShareWebMedia()) {
            App.mSocialApi.doShare(this.activity, PlatformType.QQ, this.shareMedia, new MyShareListener());
        }
    }

    private void shareByQZone() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12191, new Class[0], Void.TYPE).isSupported && !checkShareWebMedia()) {
            App.mSocialApi.doShare(this.activity, PlatformType.QZONE, this.shareMedia, new MyShareListener());
        }
    }

    /**
     * The url is only checked for emptiness and is not stored; the page shared is whatever
     * setShareMedia last built, so that method must run before the user taps a button. A null or
     * empty url shows a toast and no dialog.
     */
    public void shareAccount(String url, BaseActivity baseActivity) {
        if (!PatchProxy.proxy(new Object[]{url, baseActivity}, this, changeQuickRedirect, false, 12186, new Class[]{String.class, BaseActivity.class}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(url)) {
                baseActivity.showToastMsg("分享url不合法");
                return;
            }
            // Stored before the dialog is built, because the click handler and the share listeners
            // reach the activity through this field.
            this.activity = baseActivity;
            this.dialog = new BottomStyleDialog(baseActivity);
            this.dialog.setCancelable(true);
            this.dialog.setOnclickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12193, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Each platform case closes the dialog after acting, whether or not a
                        // share started; any other view id falls to default and leaves the dialog
                        // open.
                        switch (view.getId()) {
                            case R.id.tv_share_qq:
                                ShareUtil.this.shareByQQ();
                                ShareUtil.this.dialog.dismiss();
                                return;
                            case R.id.tv_share_wechat:
                                // WeChat and Moments both require the WeChat package to be
                                // installed; without it, only a toast is shown.
                                if (AppUtils.isInstall(baseActivity, "com.tencent.mm")) {
                                    ShareUtil.this.shareByWechat();
                                } else {
                                    baseActivity.showToastMsg("未检测到微信，请确认是否已安装");
                                }
                                ShareUtil.this.dialog.dismiss();
                                return;
                            case R.id.tv_share_wechatcricle:
                                if (AppUtils.isInstall(baseActivity, "com.tencent.mm")) {
                                    ShareUtil.this.shareByWXCircle();
                                } else {
                                    baseActivity.showToastMsg("未检测到微信，请确认是否已安装");
                                }
                                ShareUtil.this.dialog.dismiss();
                                return;
                            case R.id.tv_share_zone:
                                ShareUtil.this.shareByQZone();
                                ShareUtil.this.dialog.dismiss();
                                return;
                            default:
                                return;
                        }
                    }
                }
            });
            this.dialog.show();
        }
    }

    /**
     * Builds a fresh ShareWebMedia for later shares and replaces any earlier one; a null or empty
     * title falls back to a fixed default, while the description, url and bitmap are set exactly
     * as passed.
     */
    public void setShareMedia(String url, String title, String description, Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{url, title, description, bitmap}, this, changeQuickRedirect, false, 12192, new Class[]{String.class, String.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            this.shareMedia = new ShareWebMedia();
            if (TextUtils.isEmpty(title)) {
                this.shareMedia.setTitle("云游汇,最专业的游戏账号租借平台！");
            } else {
                this.shareMedia.setTitle(title);
            }
            this.shareMedia.setDescription(description);
            this.shareMedia.setWebPageUrl(url);
            this.shareMedia.setThumb(bitmap);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops success callbacks.
     */
    public void setOnShareSuccessListener(OnShareSuccessListener onShareSuccessListener) {
        this.onShareSuccessListener = onShareSuccessListener;
    }
}
