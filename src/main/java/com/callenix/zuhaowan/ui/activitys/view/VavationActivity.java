/*
 * Runs a referral event screen with a QR code and social sharing. On each resume it reads the
 * login flag and token, requests the event config, and requests the user's link data only when
 * logged in. The presenter answers through loadVavaData and loadLink, which fill the amounts and
 * draw the referral link as a QR code. All taps go through onClick, including the buttons of the
 * bottom share dialog. Share taps build a ShareWebMedia from the link and hand it to
 * App.mSocialApi with a MyShareListener that reports the outcome. Taps that need a login show a
 * login or register dialog instead, and either choice finishes this activity.
 */
package com.callenix.zuhaowan.ui.activitys.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.VavaLinkBean;
import com.callenix.zuhaowan.bean.VavationBean;
import com.callenix.zuhaowan.ui.activitys.contract.VavaContract;
import com.callenix.zuhaowan.ui.activitys.presenter.VavaPresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.login.view.RegisterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ZXingUtils;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.HashMap;

public class VavationActivity extends VMVPActivity<VavaPresenter> implements View.OnClickListener, VavaContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields are bound in initViews and left package-private.
     */
    TextView activitysTjamount;
    TextView activitysHbamount;
    TextView activitysRule;
    ImageView activitysQrcodeimg;
    Button activitysBtnshare;
    TextView activitysMyamount;
    TextView activitysGotomytuiguan;
    /**
     * Keeps the last non-null config; null responses leave the earlier value in place.
     */
    private VavationBean vavationBean;
    /**
     * Stays null until loadLink receives data; while it is null, logged-in share and promotion
     * taps do nothing.
     */
    private VavaLinkBean vavaLinkBean;
    /**
     * Set on every onResume and checked by onClick before each action that needs a logged-in user.
     */
    private boolean islogin;
    private String token;

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1855, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Undoes the loading indicator that showProgress shows through the base class.
        hideLoading();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1848, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        activitysTjamount = findViewById(R.id.activitys_tjamount);
        activitysHbamount = findViewById(R.id.activitys_hbamount);
        activitysRule = findViewById(R.id.activitys_rule);
        activitysQrcodeimg = findViewById(R.id.activitys_qrcodeimg);
        activitysBtnshare = findViewById(R.id.activitys_btnshare);
        activitysMyamount = findViewById(R.id.activitys_myamount);
        activitysGotomytuiguan = findViewById(R.id.activitys_gotomytuiguan);
        setTitle("租号玩 大撒币");
        activitysRule.setOnClickListener(this);
        activitysBtnshare.setOnClickListener(this);
        activitysGotomytuiguan.setOnClickListener(this);
        // These four ids, plus the share dialog's buttons, are the cases onClick handles.
        activitysQrcodeimg.setOnClickListener(this);
    }

    @Override
    public void loadLink(VavaLinkBean vavaLinkBean) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{vavaLinkBean}, this, changeQuickRedirect, false, 1857, new Class[]{VavaLinkBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response is ignored, so the amount and QR code keep their previous contents.
        if (vavaLinkBean != null) {
            this.vavaLinkBean = vavaLinkBean;
            // The award is shown as the getter's value followed by "元", inside a fixed label.
            activitysMyamount.setText("已获得的奖励：" + this.vavaLinkBean.getMyAwardCash() + "元");
            // The referral link is encoded into a 150 by 150 QR bitmap, and that bitmap replaces
            // the image's content.
            Bitmap eBitmap = ZXingUtils.createQRImage(this.vavaLinkBean.getRecommentLink(), 150, 150);
            activitysQrcodeimg.setImageBitmap(eBitmap);
        }
    }

    @Override
    public void loadVavaData(VavationBean vavationBean) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{vavationBean}, this, changeQuickRedirect, false, 1856, new Class[]{VavationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vavationBean != null) {
            this.vavationBean = vavationBean;
            activitysTjamount.setText(this.vavationBean.getRecommentGetCash());
            activitysHbamount.setText(this.vavationBean.getRecommentGetRedPacket());
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1858, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter's failure message is shown as a toast through the base class.
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1854, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1860, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes every activity result to App.mSocialApi, the same object that starts the shares
        // further down.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public VavaPresenter createPresenter() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1859, new Class[0], VavaPresenter.class);
            if (result.isSupported) {
                return (VavaPresenter) result.result;
            }
        }
        return new VavaPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vavation;
    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1849, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Re-read on every resume so that returning from a login flow updates the gates; the
        // defaults are false and "".
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The token goes under the key "token", and only the link request uses this map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The config is requested whether or not the user is logged in, but the link only when
        // logged in.
        getPresenter().doData(Api.POST_HOLIDAYCONFIG);
        if (islogin)
            getPresenter().doLinkData(map, Api.POST_HOLIDAYLINK);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1845, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Share and promotion taps check login first, and when logged in they also need
        // vavaLinkBean; the QR image only prompts logged-out users and does nothing otherwise.
        switch (v.getId()) {
            case R.id.activitys_rule:
                Intent intent = new Intent(this, WebViewUrlActivity.class);
                // The rule page is opened with Api.POST_HOLIDAYRULE as its URL and needs no login.
                intent.putExtra("url", Api.POST_HOLIDAYRULE);
                intent.putExtra("title", "活动规则");
                startActivity(intent);
                break;
            case R.id.activitys_btnshare:
                if (!islogin) {
                    initLoginDialog();
                } else {
                    if (vavaLinkBean != null) shareContent();
                }
                break;
            case R.id.activitys_gotomytuiguan:
                if (!islogin) {
                    initLoginDialog();
                } else {
                    if (vavaLinkBean != null) {
                        Intent intent1 = new Intent(this, MyPopularizeActivity.class);
                        // The promotion page gets the same referral link that the QR code encodes.
                        intent1.putExtra("url", vavaLinkBean.getRecommentLink());
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.activitys_qrcodeimg:
                if (!islogin) {
                    initLoginDialog();
                }
                break;
            // The WeChat cases check that the package "com.tencent.mm" is installed and toast when
            // it is not; the dialog is dismissed either way.
            case R.id.tv_share_wechat:
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;
            case R.id.tv_share_wechatcricle:
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWXCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;
            // The QQ and QZone cases share without an install check, then dismiss the dialog.
            case R.id.tv_share_qq:
                shareByQQ();
                shareDialog.dismiss();
                break;
            case R.id.tv_share_zone:
                shareByQZone();
                shareDialog.dismiss();
                break;
        }
    }

    /**
     * Both dialog buttons dismiss the dialog and finish this activity. "注册" opens
     * RegisterActivity, and "登录" hands this activity to OuatchConfig.selectOuatch.
     */
    private void initLoginDialog() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1861, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        DialogConfig config = new DialogConfig("登录提示", "登录才能参与活动获得现金哦~", "注册", (dialog, view) -> {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 1863, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            startActivity(RegisterActivity.class);
            dialog.dismiss();
            finish();
        }, "登录", (dialog, view) -> {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 1862, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            OuatchConfig.getInstance().selectOuatch(VavationActivity.this);
            dialog.dismiss();
            finish();
        });
        DialogUtils.selectDialog(mContext, config).show();
    }

    /**
     * Created anew by each shareContent call and dismissed by the share cases in onClick.
     */
    BottomStyleDialog shareDialog;
    private ShareWebMedia shareMedia;

    private void shareContent() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1846, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before the dialog is shown, because every share method reads shareMedia; it
        // dereferences vavaLinkBean, which onClick has already checked for null.
        setShareMedia();
        shareDialog = new BottomStyleDialog(this);
        shareDialog.setCancelable(true);
        // Routing the dialog's buttons to this activity is what makes the tv_share_* cases in
        // onClick reachable.
        shareDialog.setOnclickListener(this);
        shareDialog.show();
    }

    private void setShareMedia() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1847, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("你和王者之间只差了一个租号玩！");
        String urlString = vavaLinkBean.getRecommentLink();
        shareMedia.setDescription("朋友都上王者了，而你还在青铜苦苦挣扎，让租号玩来拯救你，租一下，秒变王者！租一下，轻松吃鸡!");
        // The shared page URL is the user's referral link, so recipients land on that link.
        shareMedia.setWebPageUrl(urlString);
        // Decodes the launcher icon on each share to use as the preview thumbnail.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareMedia.setThumb(bm);
    }

    /**
     * Each outcome shows a short toast and logs the platform through L.i; onCancel logs under the
     * same tag text as onError.
     */
    public class MyShareListener implements ShareListener {
        @Override
        public void onComplete(PlatformType type) {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1864, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT);
            // The platform is logged by string concatenation, so a null type is logged as "null".
            L.i("分享成功：", type + "");
        }

        @Override
        public void onCancel(PlatformType type) {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1866, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", type + "");
        }

        @Override
        public void onError(PlatformType type, String msg) {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{type, msg}, this, changeQuickRedirect, false, 1865, new Class[]{PlatformType.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT);
            // The platform and the error message are joined with ":" in the log entry.
            L.i("分享失败：", type + ":" + msg);
        }
    }

    private void shareByQQ() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1852, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each share method passes this activity, its platform, the current shareMedia and a fresh
        // listener.
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    private void shareByQZone() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1853, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    private void shareByWXCircle() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1851, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    private void shareByWechat() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1850, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

}
