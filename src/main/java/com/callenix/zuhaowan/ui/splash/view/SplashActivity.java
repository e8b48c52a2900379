/*
 * Launch screen that checks for emulators, asks once for privacy consent, then shows an optional
 * cached ad image for two seconds before opening the guide or main screen. initViews drives the
 * flow: the virtual-device check can stop it, and otherwise a stored consent flag chooses between
 * the privacy dialog and loadAdAndToPage. The handler, gotoPageTask and istoWeb are shared state.
 * Tapping the ad sets istoWeb, so the timed gotoPage does nothing, and onResume clears it and
 * reposts gotoPage when the user comes back. isfirst is read from preferences and picks
 * GuideActivity over MainActivity.
 */
package com.callenix.zuhaowan.ui.splash.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.callenix.library.DFJson;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.splash.contract.PreferenceContact;
import com.callenix.zuhaowan.ui.splash.presenter.PreferencePresenter;
import com.callenix.zuhaowan.utils.CheckSimulator;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.VirtualUtils;
import com.callenix.zuhaowan.utils.location.LocationService;
import com.callenix.zuhaowan.widget.TextViewDiy;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.File;

public class SplashActivity extends VMVPActivity<PreferencePresenter> implements PreferenceContact.View {
    private ImageView iv_ad;
    private Handler handler = new Handler();
    /**
     * Read in initViews with a default of true, so the guide is shown until the stored flag is
     * false.
     */
    private boolean isfirst;
    /**
     * Set when the ad is tapped, and gotoPage returns early while it is true.
     */
    private boolean istoWeb;

    /**
     * One shared Runnable, posted both by the two-second delay and by onResume.
     */
    private Runnable gotoPageTask = this::gotoPage;
    /**
     * Parsed from the JSON stored in preferences, and left null when nothing is stored, which
     * skips the ad.
     */
    private IndexPicBean picBean;

    @Override
    public void initData() {
        // Reports the screen as brand;model;heightPx;widthPx;densityDpi;density;widthDp. For
        // example, widthPixels 1080 at density 3.0 gives (int)(360 + 0.5) = 360.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) manager.getDefaultDisplay().getMetrics(dm);
        String msg = Build.BRAND + ";" +
                Build.MODEL + ";" + dm.heightPixels + ";" + dm.widthPixels + ";" + dm.densityDpi + ";" + dm.density + ";" + (int) (dm.widthPixels / dm.density + 0.5f);
        L.e("AndroidDeviceScreen", msg);
        StatService.onEvent(mContext, "AndroidDeviceScreen", msg);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Returns before the view lookup, so on a flagged device the flow stops at the prompt
        // dialog and never navigates.
        if (isVirtualDevice()) return;
        iv_ad = findViewById(R.id.iv_ad);
        // 初始化跳转界面
        isfirst = (boolean) SharedPreferencesUtils.getParam("spnameapp", "isfirst", true);
        // The default is false, so the first launch, or any launch before the user has agreed,
        // shows the privacy dialog.
        boolean privacy = (boolean) SharedPreferencesUtils.getParam("spnameapp", "isPrivacyFirst", false);
        if (!privacy) {
            showPrivacyThatDialog();
        } else {
            loadAdAndToPage();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the app already has a task below this screen and this is a launcher MAIN intent,
        // finishing brings back the existing screen instead of running the splash again.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending gotoPageTask so it cannot start screens after this one is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the ad target: the flag is cleared first because gotoPage returns early
        // while it is set. The still-pending delayed task is then replaced with an immediate post.
        if (istoWeb) {
            istoWeb = false;
            handler.removeCallbacksAndMessages(null);
            handler.post(gotoPageTask);
        }
        SharedPreferencesUtils.setParam("guiduser", "shtx", false);
        SharedPreferencesUtils.setParam("spfvideono", "isoff", false);
    }

    @Override
    public PreferencePresenter createPresenter() {
        return new PreferencePresenter(this);
    }

    private void getLocationData() {
        // The service starts only when both fine and coarse location are already granted, and
        // otherwise location is skipped without a message.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 权限已被允许
            try {
                Intent intent_get_weather = new Intent(this, LocationService.class);
                startService(intent_get_weather);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void gotoPage() {
        // Returns unless AppManager reports SplashActivity as contained, so a late post does
        // nothing then.
        if (!AppManager.getAppManager().contains(SplashActivity.class)) return;
        if (istoWeb) {
            return;
        }
        // Both branches finish this screen, so Back does not return to the splash.
        if (isfirst) {
            startActivity(GuideActivity.class);
            finish();
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isFullScreenStatus() {
        return true;
    }


    /**
     * 是否是虚拟机
     */
    private boolean isVirtualDevice() {
        // isVirtual is tried first, and checkVirtual runs only when it is false. In both cases the
        // device still passes if its simulator info contains the marker string. Only the first
        // branch adds detail from isVirtualInfo to its message.
        if (VirtualUtils.isVirtual(mContext)) {
            if (!CheckSimulator.getSimulatorInfo(mContext).contains("雷电")) {
                // The dialog is skipped while finishing, but true is still returned, so the flow
                // stops either way.
                if (!isFinishing())
                    SplashActivity.this.showPromptDialog("", "请勿使用模拟器(" + VirtualUtils.isVirtualInfo(mContext) + ")您可以：打开设置/应用程序/租号玩，点击清空数据，然后再试");
                return true;
            }
        } else {
            if (VirtualUtils.checkVirtual(mContext)) {
                if (!CheckSimulator.getSimulatorInfo(mContext).contains("雷电")) {
                    if (!SplashActivity.this.isFinishing())
                        SplashActivity.this.showPromptDialog("", "请勿使用模拟器（2018-0）");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载广告图片之后再切换
     */
    private void loadAdAndToPage() {
        getLocationData();
        // 加载广告图
        String pic = (String) SharedPreferencesUtils.getParam("spnameapp", "splash_ad_image", "");
        if (!TextUtils.isEmpty(pic)) {
            picBean = DFJson.getInstance().fromJson(pic, IndexPicBean.class);
        }
        // The timer is posted before the image loads, so navigation happens after 2000 ms whether
        // the load works or not. With no stored ad, gotoPage runs at once.
        if (picBean != null) {
            handler.postDelayed(gotoPageTask, 2 * 1000);
            loadAdImage();
        } else {
            gotoPage();
        }
    }

    /**
     * 加载广告图
     */
    private void loadAdImage() {
        if (picBean != null) {
            // description is the image location: it is wrapped in a File for GIFs and passed as a
            // string otherwise. If it is empty, no image or click handler is set, but the timer
            // still navigates.
            if (TextUtils.isEmpty(picBean.description)) return;
            File file = new File(picBean.description);
            try {
                // Any description containing "gif" anywhere is loaded as an animated GIF from the
                // file.
                if (picBean.description.contains("gif")) {
                    Glide.with(App._context).load(file).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_ad);
                } else {
                    loadIntoUseFitWidth(this, picBean.description, iv_ad);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A click handler is attached only when the ad carries a url.
            if (!TextUtils.isEmpty(picBean.url)) {
                iv_ad.setOnClickListener(v -> {
                    // Set before leaving so the pending timer's gotoPage does nothing. onResume
                    // then continues the flow.
                    istoWeb = true;
                    // URLs containing "dasabi" open VavationActivity, and all others open the web
                    // view with the ad's title and url.
                    if (picBean.url.contains("dasabi")) {
                        startActivity(VavationActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title",picBean.title);
                        bundle.putString("url",picBean.url);
                        startActivity(WebViewUrlActivity.class, bundle);
                    }
                });
            }
        }
    }

    /**
     * Loads url and, once the image is ready, switches to FIT_XY and resets the height to keep the
     * image's aspect ratio at the view's current width. For example, a 1080-wide view showing a
     * 720x1280 image gives scale 1.5 and height 1920.
     */
    public static void loadIntoUseFitWidth(final Context context, String url, final ImageView imageView) {
        // 图片加载完成后按控件宽度等比调整高度
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String url, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's normal path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        float scale = (float) imageView.getWidth() / resource.getIntrinsicWidth();
                        params.height = Math.round(resource.getIntrinsicHeight() * scale);
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide still set the drawable on the view after the
                        // resize.
                        return false;
                    }
                })
                .into(imageView);
    }

    private void showPrivacyThatDialog() {
        // setOutCancel(false) below keeps an outside touch from dismissing the dialog, so the user
        // must choose.
        NiceDialog.init().setLayoutId(R.layout.dialog_privacy).setConvertListener(
                new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_disagree, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Disagreeing stores nothing, so the dialog appears again on the
                                // next launch, and the activity finishes regardless.
                                if (dialog != null && !isFinishing()) {
                                    dialog.dismiss();
                                }
                                finish();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_agree, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Consent is saved before continuing so later launches go straight
                                // to loadAdAndToPage.
                                SharedPreferencesUtils.setParam("spnameapp", "isPrivacyFirst", true);
                                if (dialog != null && !isFinishing()) {
                                    dialog.dismiss();
                                }
                                loadAdAndToPage();
                            }
                        });
                        TextView tv_privacyThat = (TextView) holder.getView(R.id.tv_privacyThat);
                        // Styles part of the privacy text, using bounds 61 and 75 passed to
                        // TextViewDiy, and makes it open the user agreement and privacy policy
                        // page at Api.GET_PROTOCOL.
                        TextViewDiy.setSpan(SplashActivity.this,tv_privacyThat
                                ,getResources().getString(R.string.privacy_that),false,R.color.color_red_f82b2a,61,75,14, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, WebViewUrlActivity.class);
                                        intent.putExtra("title", "用户协议与隐私政策");
                                        intent.putExtra("url", Api.GET_PROTOCOL);
                                        startActivity(intent);
                                    }
                                });
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
