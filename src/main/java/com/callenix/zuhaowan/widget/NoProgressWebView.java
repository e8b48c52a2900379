/*
 * Wraps a WebView in a LinearLayout, loads pages with fixed settings and session cookies, and
 * exposes this object to page JavaScript as "android" so web pages can open native screens, start
 * logins and trigger sharing. A load call runs initWebview, which configures the view, installs
 * the page and chrome clients and starts loading. The page clients keep mainurl and hitTestResult
 * current and send links to the system browser or other apps. Share requests from the page fill
 * the share fields, ask for storage permission, then show a bottom dialog whose clicks reach
 * onClick. Results come back to the page through javascript: URLs.
 */
package com.callenix.zuhaowan.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.NotchUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.event.NeedReloadEvent;
import com.callenix.zuhaowan.ui.activitys.view.MyPopularizeActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.login.view.OuatchActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.view.BindAliPayActivity;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.money.view.WithdrawalsActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.ui.rent.view.SpecialZoneActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.callenix.zuhaowan.utils.BitmapUtil;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.WebViewCookieUtils;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * web的Webview
 */

public class NoProgressWebView extends LinearLayout implements View.OnClickListener {
    /**
     * Context given to the constructor; used to start most activities, read resources and show
     * toasts.
     */
    private Context mContext;
    private BottomStyleDialog bottomStyleDialog;
    /**
     * Share payload built by each share bridge method; getShareMedia and the shareBy methods
     * expect it to be non-null.
     */
    private ShareWebMedia shareMedia;
    /**
     * Host activity set through setActivity; stays null until then. The loading indicator and
     * finishActivity skip work while it is null, but toPay(String), permission requests and
     * sharing pass it on directly.
     */
    private Activity activity;
    /**
     * Static, so the last long-pressed link or image address is shared by every instance and can
     * be read through getUrl.
     */
    public static String imageUrl;
    /**
     * Written both by shouldOverrideUrlLoading and by the long-click listener, so it holds
     * whichever ran last.
     */
    private WebView.HitTestResult hitTestResult;
    private WebView mWebView;
    /**
     * Public flag that many bridge methods set to false before leaving the page (setPayPwd sets it
     * to true); this class only writes it.
     */
    public boolean needreload = true;
    /**
     * Latest URL seen by onPageStarted, shouldOverrideUrlLoading or onPageFinished, read through
     * getMainurl.
     */
    private String mainurl;

    public NoProgressWebView(Context context) {
        this(context, null);
    }

    public NoProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain into this one, so every creation path inflates the layout
     * through initView.
     */
    public NoProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView(context);

    }


    /**
     * Inflates the layout into this view and looks up the WebView; if that throws, mWebView stays
     * null and initWebview later returns at once.
     */
    private void initView(Context context) {
        try {
            inflate(context, R.layout.view_web_noprogress, this);
            mWebView = (WebView) findViewById(R.id.web_view);
        } catch (Exception e) {
            // On failure it shows a toast and finishes the hosting screen when the context is an
            // Activity; errors in that recovery are only printed.
            try {
                ToastUtils.longToast(context, "初始化失败，请重试");
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.finish();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Runs on every loadUrl or reloadUrl call: it applies settings again, syncs cookies, starts
     * the load and replaces the page client, chrome client, download listener, JavaScript bridge
     * and long-click listener, all bound to this url's host and this clearHistory value.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(String url, final boolean clearHistory) {
        if (mWebView == null) {
            return;
        }
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        // Pages are always fetched from the network instead of the WebView cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page is not allowed to load HTTP sub-resources.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Reads the stored stamp, defaulting to an empty string, and writes it as a cookie along
        // with the fixed version cookie.
        String f = (String) SharedPreferencesUtils.getParam("spnameuser", "cookie_secure_stamp", "");
        // The cookies are synced before loadUrl so the first request for url already carries them.
        WebViewCookieUtils.synCookies(mContext, url, "secure_version=2.0");
        WebViewCookieUtils.synCookies(mContext, url, "secure_stamp=" + f);

        mWebView.loadUrl(url);
        // Host of the url passed to this call; the link check below compares every later link
        // against it.
        final String host = Uri.parse(url).getHost();

        // Page client that tracks mainurl, drives the host's loading indicator and decides where
        // each link opens.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Records the URL as soon as a page starts, before it finishes, so getMainurl
                // reflects pages still loading.
                mainurl = url;
                L.e("nowurl3", mainurl);
                // Loading is shown only when the host is a BaseActivity; onPageFinished hides it
                // again.
                if (activity != null && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoading();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //本站以外的网页交给系统浏览器打开，不在带 android 接口的页面里加载
                String linkHost = Uri.parse(url).getHost();
                // An http(s) link whose host is neither the first page's host nor the host of
                // Api.SERVER_URL opens in the system browser. For example, with a first page on
                // a.example, a link to b.example leaves the app, while one to a.example stays in
                // the WebView. Other schemes and links without a host pass on to the checks below.
                if (url.startsWith("http") && linkHost != null && !linkHost.equals(host) && !linkHost.equals(Uri.parse(Api.SERVER_URL).getHost())) {
                    gotoWebBrowser(url);
                    return true;
                }
                mainurl = url;
                // Null when the navigation did not come from a user tap on a page element; the
                // branch further down depends on that.
                hitTestResult = webView.getHitTestResult();
                // These schemes are handed to whatever app handles them via ACTION_VIEW, and the
                // WebView never tries to load them.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                    //为微信 支付宝 邮箱，电话 添加连接
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The intent starts only if some activity resolves it; the catch covers one
                    // that goes away between the check and the start.
                    if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // Returns true even when no app handled the link, so the WebView does not try
                    // to load an unsupported scheme itself.
                    return true;
                }
                // With no hit-test result the URL is loaded explicitly and true is returned;
                // otherwise the default handling lets the WebView load it.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    webView.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Overwrites mainurl with the finished URL, which can differ from the started one
                // after redirects.
                mainurl = s;
                if (activity != null && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideLoading();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                super.doUpdateVisitedHistory(webView, url, isReload);
                // When this view was loaded through reloadUrl, history is cleared on every update,
                // so goWebBack finds nothing to go back to.
                if (clearHistory) {
                    webView.clearHistory();
                }
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title is posted on the bus as an "updateTitle" event; the updateTitle
                // bridge method posts the same event.
                DFBus.getInstance().post(new MessageEventBean("updateTitle", 0, title));

            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }
        });
        // Only downloads whose URL contains ".apk" go to the system browser; any other download is
        // ignored.
        mWebView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (url1.contains(".apk")) {
                gotoWebBrowser(url1);
            }
        });
        // Every @JavascriptInterface method of this class becomes callable from the page as
        // android.methodName; WebView runs those calls on a background thread, not the UI thread.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Takes what is under the finger; for links and images getExtra gives the target
                // address, which is stored in the static imageUrl.
                hitTestResult = mWebView.getHitTestResult();
                if (hitTestResult != null) {
                    imageUrl = hitTestResult.getExtra();
                }

                if (TextUtils.isEmpty(imageUrl)) {
                    return false;
                }

                // Only image hits consume the long press and request storage permission; any other
                // target returns false so the default long-press handling runs.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // The permission request goes through the host activity with request code 100,
                    // which sets it apart from the share request's code 101.
                    PermissionGen.with(activity)
                            .addRequestCode(100)
                            .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request();
                    return true;
                }
                return false;

            }
        });
    }

    /**
     * Returns the address saved by the last long press on any instance, or null if none has
     * happened.
     */
    public static String getUrl() {
        return imageUrl;
    }


    /**
     * Opens the URL with ACTION_VIEW only when some activity resolves it; otherwise nothing
     * happens and no error is shown.
     */
    private void gotoWebBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // MATCH_DEFAULT_ONLY limits the check to activities that accept implicit intents, which is
        // how startActivity resolves this one.
        if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();

            }
        }
    }

    /***
     *   状态栏高度乘以刘海参数，换算为dp
     */
    @JavascriptInterface
    public float getTitleHigh() {
        // The notch parameter is multiplied by the status bar height in pixels, and the product is
        // converted to dp; with a parameter of 1 and a 72 px bar, 72 px goes to px2dip. With no
        // context the height stays 0.
        float high = 0;
        if (mContext != null) {
            float nucthHigh = NotchUtils.getNotchParameter(mContext);
            float statusBarHigh = DeviceUtils.getStatusBarHeight(mContext);
            high = nucthHigh * statusBarHigh;
        }
        // The value goes back to page JavaScript as a number for laying out its own header.
        return DisplayUtil.px2dip(mContext, high);
    }

    public WebView getmWebView() {
        return mWebView;
    }


    /**
     * 加载
     */
    public void loadUrl(String url) {
        // A null url falls back to the fixed default address; history is kept, so back navigation
        // works.
        initWebview(url == null ? "https://www.site.example" : url, false);
    }

    /**
     * 重新加载
     */
    public void reloadUrl(String url) {
        // Same as loadUrl but with clearHistory set, so the back stack is wiped as pages load.
        initWebview(url == null ? "https://www.site.example" : url, true);
    }

    //重新加载url
    public void reload() {
        // Reloads the current page without running initWebview, so settings, cookies and clients
        // stay as they were.
        mWebView.reload();
    }

    /**
     * webview 返回键事件
     */

    public boolean goWebBack() {
        // Returns true only when a WebView back step was taken; false tells the caller to handle
        // the back key itself.
        boolean res = false;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            res = true;
        }
        return res;
    }

    @JavascriptInterface
    public void toWithdraw() {
        // Clears needreload before opening withdrawal, as most of the navigation bridge methods
        // do.
        needreload = false;
        Intent intent = new Intent();
        intent.setClass(mContext, WithdrawalsActivity.class);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void toMyTenanLeaseOrder() {
        Intent intent = new Intent();
        intent.setClass(mContext, TenantLeaseOrderActivity.class);
        // Opens the lease-order screen with extras ordertype 2 and tab 0.
        intent.putExtra("ordertype", 2);
        intent.putExtra("tab", 0);
        mContext.startActivity(intent);
    }

    /**
     * 返回个人中心
     */
    @JavascriptInterface
    public void toMine() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        // Opens MainActivity with type "4"; toMainCollect, gotoHome and gotoRentGamenChoose send
        // other type and fragment_type values to the same activity.
        intent.putExtra("type", "4");
        mContext.startActivity(intent);
    }

    /**
     * 跳转到收藏预订
     */
    @JavascriptInterface
    public void toMainCollect() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra("fragment_type", "0");
        intent.putExtra("type", "3");
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void toBindAliPay() {
        Intent intent = new Intent(mContext, BindAliPayActivity.class);
        mContext.startActivity(intent);
    }
    //跳转到free

    @JavascriptInterface
    public void gotoFree() {
        // MainActivity is started and then its static instances field is used right away to switch
        // to page 2, so an instance must already exist when the page calls this.
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        MainActivity.instances.goPage(2);
    }

    /**
     * 跳转专区
     */
    @JavascriptInterface
    public void gotoSpecialOffer(String gameId) {
        // The game id comes straight from the page, and the game name is always sent empty.
        Intent intent = new Intent(getContext(), SpecialZoneActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", "");
        mContext.startActivity(intent);
    }


    /**
     * 关闭web
     */
    @JavascriptInterface
    public void finishActivity() {
        // Does nothing when no activity was given through setActivity.
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void gotoHome() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra("fragment_type", "0");
        intent.putExtra("type", "0");
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void updateTitle(String title) {
        // Lets the page set the native title through the same bus event that onReceivedTitle
        // posts.
        DFBus.getInstance().post(new MessageEventBean("updateTitle", 0, title));

    }

    @JavascriptInterface
    public void guiZe() {
        // Opens a new WebViewUrlActivity with the rule page address from Api and a fixed title.
        needreload = false;
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewUrlActivity.class);
        intent.putExtra("url", Api.GET_RULE);
        intent.putExtra("title", "活动规则");
        mContext.startActivity(intent);
    }



    // 开通成功后记录卡状态
    @JavascriptInterface
    public void cxkOpenSuccess(String result) {
        // Only the exact string "success" stores card_status 1; any other value leaves the stored
        // status unchanged.
        if (result.equals("success")) {
            SharedPreferencesUtils.setParam("spnameuser", "card_status", 1);

        }
    }

    // 跳转支付页面
    @JavascriptInterface
    public void toPay() {
        // The no-argument overload starts the pay screen from the context with type "H5" and waits
        // for no result.
        needreload = false;
        Intent intent = new Intent();
        intent.setClass(mContext, PayDialogActivity.class);
        intent.putExtra("type", "H5");
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void toPay(String str) {
        // This overload passes the month string and starts for result with request code 1001, so
        // the result goes to the activity given through setActivity.
        needreload = false;
        Intent intent = new Intent();
        intent.setClass(mContext, PayDialogActivity.class);
        intent.putExtra("month", str);
        activity.startActivityForResult(intent, 1001);
    }


    @JavascriptInterface
    public void toRecharge() {
        Intent intent = new Intent(mContext, NewRechargeActivity.class);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void toRedPacketActivity() {
        needreload = false;
        Intent intent = new Intent(mContext, NewRedPacketManageActivity.class);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void setPayPwd() {
        // Unlike the other navigation methods, this one sets needreload to true before opening the
        // pay-password screen.
        needreload = true;
        Intent intent = new Intent(mContext, SetPayPswActivity.class);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void toRentDesc(String id) {
        needreload = false;
        Intent intent = new Intent();
        intent.setClass(getContext(), NewRentDescActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }


    /**
     * 分享网页
     *
     * @param url
     * @param title
     * @param description
     */
    @JavascriptInterface
    public void shareAction(String url, String title, String description) {
        // Stores the page's title, description and url, builds new share media with a fixed
        // thumbnail, then goes through requestPermission, which leads to the share dialog.
        needreload = false;
        shareTitle = title;
        shareDescription = description;
        shareUrl = url;
        Bitmap bitmap = BitmapUtil.drawable2Bitmap(mContext.getResources().getDrawable(R.mipmap.share_annual_bill));
        shareMedia = new ShareWebMedia();
        shareMedia.setThumb(bitmap);
        requestPermission();

    }

    @JavascriptInterface
    public void shareLoLAction(String url, String description) {
        // Same flow as shareAction but with a fixed title and thumbnail; only the description and
        // url come from the page, and needreload is left alone.
        shareTitle = "英雄联盟赏金赛，三/四/五杀拿现金";
        shareDescription = description;
        shareUrl = url;
        Bitmap bitmap = BitmapUtil.drawable2Bitmap(mContext.getResources().getDrawable(R.mipmap.m_lolsharelogo));
        shareMedia = new ShareWebMedia();
        shareMedia.setThumb(bitmap);
        requestPermission();

    }

    /**
     * 分享页面
     *
     * @param type type==1/2 选择对应的分享缩略图，其他用默认图标
     * @param url
     * @param title
     * @param description
     */
    @JavascriptInterface
    public void sharePage(int type, String url, String title, String description) {
        needreload = false;
        shareTitle = title;
        shareDescription = description;
        shareUrl = url;
        // type 1 and type 2 pick their own thumbnails; any other value keeps the launcher icon.
        int id = R.mipmap.ic_launcher;
        if (type == 1) {
            id = R.mipmap.share_web_1;
        } else if (type == 2) {
            id = R.mipmap.share_web_2;
        }

        Bitmap bitmap = BitmapUtil.drawable2Bitmap(mContext.getResources().getDrawable(id));
        shareMedia = new ShareWebMedia();
        shareMedia.setThumb(bitmap);
        requestPermission();

    }

    @JavascriptInterface
    public void shareToFriend(String url, String title, String description) {
        // Same flow as shareAction with the launcher icon as thumbnail.
        needreload = false;
        shareTitle = title;
        shareDescription = description;
        shareUrl = url;
        Bitmap bitmap = BitmapUtil.drawable2Bitmap(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
        shareMedia = new ShareWebMedia();
        shareMedia.setThumb(bitmap);
        requestPermission();
    }

    /**
     * Filled by the share bridge methods and copied into shareMedia when getShareMedia shows the
     * dialog.
     */
    String shareTitle;
    String shareDescription;
    String shareUrl;


    /**
     * 登陆
     */
    @JavascriptInterface
    public void gotoLogin() {
        Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
        // The no-argument login only shows the toast and leaves the next step to OuatchConfig.
        OuatchConfig.getInstance().selectOuatch(mContext);
    }

    /**
     * 登陆
     */
    @JavascriptInterface
    public void gotoLogin(int code) {
        Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(mContext, OuatchActivity.class);
        // Opens the login screen directly and passes the page's code as login_code.
        intent.putExtra("login_code", code);
        mContext.startActivity(intent);
    }


    /**
     * 注册
     */
    @JavascriptInterface
    public void gotoRegister() {
        OuatchConfig.getInstance().selectOuatch(mContext);
    }

    /**
     * 我要推广
     */
    @JavascriptInterface
    public void gotoMyRecomment() {
        // The logged-in flag defaults to false when nothing is stored, so a fresh install always
        // gets the login prompt.
        boolean login = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (login) {
            Intent intent = new Intent(mContext, MyPopularizeActivity.class);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
            OuatchConfig.getInstance().selectOuatch(mContext);
        }

    }

    // 充值跳转
    @JavascriptInterface
    public void gotoRecharge(String str) {
        boolean login = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (login) {
            Intent intent = new Intent(mContext, NewRechargeActivity.class);
            intent.putExtra("howmuch", str);
            mContext.startActivity(intent);
            // After opening recharge with the amount, a NeedReloadEvent with 0 is posted on the
            // bus.
            DFBus.getInstance().post(new NeedReloadEvent(0));
        } else {
            Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
            OuatchConfig.getInstance().selectOuatch(mContext);
        }


    }

    /**
     * 跳转游戏列表
     */
    @JavascriptInterface
    public void gotoRentList(String gameid) {
        needreload = false;
        Intent intent = new Intent(mContext, RentActivity.class);
        intent.putExtra("gameId", gameid);
        mContext.startActivity(intent);
    }

    /**
     * 共享账号
     */
    @JavascriptInterface
    public void gotoRentAccount() {
        // The statistics event is recorded on every call, before the login check.
        StatService.onEvent(getContext(), "AndroidPlaysharejoin", "success");
        boolean login = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (!login) {
            Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The class name of the account screen is passed to the login screen as nextActivity.
            intent.putExtra("nextActivity", "com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity");
            intent.setClass(mContext, OuatchActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, MyRentAccountActivity.class);
            mContext.startActivity(intent);
        }
    }


    //进入租号列表并选中免费玩
    @JavascriptInterface
    public void gotoRentListAndFreePlay(String gameid, String gameName) {
        needreload = false;
        Intent intent = new Intent(mContext, RentActivity.class);
        intent.putExtra("gameId", gameid);
        intent.putExtra("gameName", gameName);
        // Same as gotoRentList plus the game name and a selectFreePlay value of "1".
        intent.putExtra("selectFreePlay", "1");
        mContext.startActivity(intent);
    }


    /**
     * 跳转租号详情
     */
    @JavascriptInterface
    public void gotoRentDesc(String id) {
        needreload = false;
        Intent intent = new Intent();
        intent.setClass(mContext, NewRentDescActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    //租号选择界面

    @JavascriptInterface
    public void gotoRentGamenChoose() {
        // The start is posted to the UI thread because bridge calls arrive on a background thread;
        // nothing happens when the context is not an Activity.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                intent.putExtra("fragment_type", "1");
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            });

        }
    }


    @Override
    public void onClick(View view) {
        // Handles taps in the share dialog on the UI thread; each known button shares to its
        // platform and then closes the dialog, and unknown ids do nothing.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                switch (view.getId()) {
                    case R.id.tv_share_wechatcricle:
                        // Both WeChat buttons check that the app package is installed and show a
                        // toast instead of sharing when it is not.
                        if (AppUtils.isInstall(mContext, "com.tencent.mm")) {

                            shareByWXCircle();
                        } else {
                            Toast.makeText(mContext, "未检测到微信，请确认是否已安装", Toast.LENGTH_SHORT).show();
                        }
                        bottomStyleDialog.dismiss();
                        break;
                    case R.id.tv_share_wechat:
                        if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                            shareByWechat();
                        } else {
                            Toast.makeText(mContext, "未检测到微信，请确认是否已安装", Toast.LENGTH_SHORT).show();
                        }
                        bottomStyleDialog.dismiss();
                        break;
                    case R.id.tv_share_zone:
                        // The QQ and Qzone buttons share without any install check.
                        shareByQZone();
                        bottomStyleDialog.dismiss();
                        break;
                    case R.id.tv_share_qq:
                        shareByQQ();
                        bottomStyleDialog.dismiss();
                        break;
                }
            });
        }
    }


    //在webview中执行JS
    public void sendJsToWebview(String js) {
        // loadUrl runs the string in the current page, so js is expected in "javascript:..." form.
        mWebView.loadUrl(js);
    }

    private void setShareMedia(String url, String description) {
        // Builds share media with a fixed title and thumbnail and the given url and description.
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("英雄联盟赏金赛，三/四/五杀拿现金");
        shareMedia.setDescription(description);
        shareMedia.setWebPageUrl(url);
        Bitmap bitmap = BitmapUtil.drawable2Bitmap(mContext.getResources().getDrawable(R.mipmap.m_lolsharelogo));
        shareMedia.setThumb(bitmap);
    }

    /**
     * Fills shareMedia through setShareMedia and shows the share dialog straight away, without
     * asking for permission.
     */
    private void shareAccount(String url, String description) {
        setShareMedia(url, description);
        bottomStyleDialog = new BottomStyleDialog(mContext);
        bottomStyleDialog.setCancelable(true);
        bottomStyleDialog.setOnclickListener(this);
        bottomStyleDialog.show();
    }

    /**
     * 显示分享弹窗
     */

    public void getShareMedia() {
        // Copies the stored share fields into shareMedia and opens a new cancelable dialog whose
        // clicks come back to onClick; shareMedia must already exist.
        shareMedia.setTitle(shareTitle);
        shareMedia.setDescription(shareDescription);
        shareMedia.setWebPageUrl(shareUrl);
        bottomStyleDialog = new BottomStyleDialog(mContext);
        bottomStyleDialog.setCancelable(true);
        bottomStyleDialog.setOnclickListener(this);
        bottomStyleDialog.show();
    }


    //分享
    private void shareByWechat() {
        // If the shared page URL contains the substring "uk", MyShareAndCallBackListener reports
        // back to the page; otherwise MyShareListener does. The other three shareBy methods choose
        // the same way.
        if (shareMedia.getWebPageUrl().contains("uk")) {
            App.mSocialApi.doShare(activity, PlatformType.WEIXIN, shareMedia, new MyShareAndCallBackListener());
        } else {
            App.mSocialApi.doShare(activity, PlatformType.WEIXIN, shareMedia, new MyShareListener());

        }
    }

    private void shareByWXCircle() {
        if (shareMedia.getWebPageUrl().contains("uk")) {
            App.mSocialApi.doShare(activity, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareAndCallBackListener());
        } else {
            App.mSocialApi.doShare(activity, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
        }
    }

    private void shareByQZone() {

        if (shareMedia.getWebPageUrl().contains("uk")) {
            App.mSocialApi.doShare(activity, PlatformType.QZONE, shareMedia, new MyShareAndCallBackListener());
        } else {
            App.mSocialApi.doShare(activity, PlatformType.QZONE, shareMedia, new MyShareListener());
        }
    }

    private void shareByQQ() {

        if (shareMedia.getWebPageUrl().contains("uk")) {
            App.mSocialApi.doShare(activity, PlatformType.QQ, shareMedia, new MyShareAndCallBackListener());
        } else {
            App.mSocialApi.doShare(activity, PlatformType.QQ, shareMedia, new MyShareListener());
        }

    }

    /**
     * Share callbacks that show a toast and, on success, call the page's shareCallBack with the
     * stored user id; a cancel is only logged.
     */
    public class MyShareListener implements ShareListener {
        @Override
        public void onComplete(PlatformType platform_type) {
            Toast.makeText(mContext, "分享成功！", Toast.LENGTH_SHORT).show();
            String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            // The stored user id, empty if none, is passed into the page as a single-quoted string
            // argument.
            mWebView.loadUrl("javascript:shareCallBack('" + uid + "')");
            Log.e("分享成功：", platform_type + "");
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            Toast.makeText(mContext, "分享失败！", Toast.LENGTH_SHORT).show();
            L.i("分享失败：", platform_type + ":" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            L.i("分享失败：", platform_type + "");

        }
    }

    /**
     * Share callbacks that tell the page the outcome: shareToFriendResult('1') on success,
     * shareToFriendResult with the error text on failure, and shareToFriendCancel on cancel.
     */
    public class MyShareAndCallBackListener implements ShareListener {
        @Override
        public void onComplete(PlatformType platform_type) {
            Toast.makeText(mContext, "分享成功！", Toast.LENGTH_SHORT).show();
            String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            mWebView.loadUrl("javascript:shareToFriendResult('1')");
            Log.e("分享成功：", platform_type + "");
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            Toast.makeText(mContext, "分享失败！", Toast.LENGTH_SHORT).show();
            // The argument is the text "0+," followed by the platform's error message, all inside
            // one quoted string.
            mWebView.loadUrl("javascript:shareToFriendResult('0+," + err_msg + "')");
            L.i("分享失败：", platform_type + ":" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            mWebView.loadUrl("javascript:shareToFriendCancel()");
            L.i("分享失败：", platform_type + "");
        }
    }

    //判断版本：6.0及以上先申请存储权限，否则直接分享
    public void requestPermission() {
        // From Marshmallow on, storage permission is requested with request code 101 and the
        // dialog is not shown here; below Marshmallow the dialog opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(activity)
                    .addRequestCode(101)
                    .permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        } else {
            getShareMedia();
        }
    }

    //请求图片地址
    private void getShareImage(final String image_url) {

        new Thread(() -> {
            URL url = null;
            try {
                url = new URL(image_url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (url == null) {
                return;
            }
            InputStream is = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();


            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }).start();
    }

    /**
     * Sets the host activity used for the loading indicator, finishing, results and permission
     * requests; bridge methods called before this see a null activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the last URL recorded by the page client, or null before any page has loaded.
     */
    public String getMainurl() {
        return mainurl;
    }

    /**
     * Lets callers replace the tracked URL; the next page event overwrites it again.
     */
    public void setMainurl(String mainurl) {
        this.mainurl = mainurl;
    }
}
