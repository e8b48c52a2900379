/*
 * Shows a web page in a fragment and reports back to its host activity. The host passes a URL
 * through newInstance, which keeps it in a field and in the arguments bundle. onCreateView builds
 * one WebView per fragment instance and enables JavaScript. It syncs two cookies for the URL
 * before loading it. When a page finishes, the fragment broadcasts the WEBVIEW_DONE action. A
 * short tap on a .png or .jpg image opens that image in CirclePicActivity. onDestroy stops and
 * destroys the WebView. Every method first asks PatchProxy whether a loaded patch takes over, and
 * returns the patch's result if so.
 */
package com.callenix.zuhaowan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.WebViewCookieUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class WebViewFragment extends Fragment {
    private String url;
    private WebView webView;
    private View rootView;
    /**
     * Action string of the broadcast sent from onPageFinished, so receivers must register for this
     * exact value.
     */
    private String WEBVIEW_DONE = "webviewdone";
    /**
     * Set on ACTION_DOWN and read on the next ACTION_UP to tell a tap from a vertical scroll.
     */
    private float touchDownY;

    /**
     * Stays null unless a patch assigns it; while null, each PatchProxy.proxy check is expected to
     * report unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static WebViewFragment newInstance(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 1670, new Class[]{String.class}, WebViewFragment.class);
        if (proxyResult.isSupported) {
            return (WebViewFragment) proxyResult.result;
        }
        WebViewFragment fragment = new WebViewFragment();
        // The field serves the first onCreateView; the bundle copy survives when the system
        // recreates the fragment without calling newInstance.
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1671, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // After recreation the field is null, so the URL is read back from the arguments bundle.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        // The view is inflated and the page loaded only once per instance, so returning to this
        // fragment keeps the page state instead of reloading it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_webview, container, false);
            webView = rootView.findViewById(R.id.webview);
            WebSettings ws = webView.getSettings();
            ws.setBlockNetworkLoads(false);
            ws.setLoadsImagesAutomatically(true);
            ws.setJavaScriptEnabled(true); //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
            ws.setBlockNetworkImage(false);  //解决图片不显示
            ws.setUseWideViewPort(true);    //自适应屏幕
            ws.setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets an HTTPS page load some HTTP resources; the API check is needed because
                // this setting only exists from Lollipop on.
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setWebViewClient(new WebViewClient() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageFinished(WebView view, String url) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 1674, new Class[]{WebView.class, String.class}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    super.onPageFinished(view, url);
                    //发送webview完成广播
                    Intent intent = new Intent(WEBVIEW_DONE);

                    // The page can finish after the fragment has left its activity, so the
                    // broadcast is skipped when there is no live activity.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    getActivity().sendBroadcast(intent);

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 1675, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    super.onPageStarted(view, url, favicon);
                }


            });
            // A tap (not a scroll) on a .png/.jpg image opens it in the picture viewer
            webView.setOnTouchListener((View v, MotionEvent event) -> {
                PatchProxyResult touchResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 1673, new Class[]{View.class, MotionEvent.class}, boolean.class);
                if (touchResult.isSupported) {
                    return (Boolean) touchResult.result;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only vertical movement counts. For example, with a slop of 24 px, a finger
                    // that moved 30 px is treated as a scroll and left to the WebView.
                    int touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
                    if (Math.abs(event.getY() - touchDownY) > touchSlop) {
                        return false;
                    }

                    WebView.HitTestResult result = webView.getHitTestResult();
                    int type = result.getType();
                    // The hit test reports what sits under the last touch; for an image, getExtra
                    // holds its source URL.
                    if (WebView.HitTestResult.IMAGE_TYPE == type){
                        String extra = result.getExtra();
                        if (null == extra){
                            return false;
                        }
                        String lowerExtra = extra.toLowerCase();
                        // The match is case-insensitive, so "A.JPG" opens, but "a.jpeg" or
                        // "a.jpg?x=1" do not.
                        if (lowerExtra.endsWith(".png") || lowerExtra.endsWith(".jpg")){
                            ArrayList<String> picArray = new ArrayList<>();
                            picArray.add(extra);
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return false;
                            }
                            Intent intent = new Intent(getActivity(), CirclePicActivity.class);
                            // The viewer takes a list and a start index; here the list holds a
                            // single image at position 0.
                            intent.putExtra("listPic", picArray);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                            // Returning true consumes the ACTION_UP, so the WebView does not also
                            // act on the tap.
                            return true;

                        }
                    }
                }
                // Any other event returns false so the WebView keeps its normal touch handling.
                return false;
            });
            // Falls back to an empty stamp when none has been saved, so the cookie is still set.
            String stamptime = (String) SharedPreferencesUtils.getParam("spnameuser", "cookie_secure_stamp", "");
            WebViewCookieUtils.synCookies(getContext(), url, "secure_version=2.0");
            WebViewCookieUtils.synCookies(getContext(), url, "secure_stamp=" + stamptime);
            // The cookies are synced before this call so the first request already carries them.
            webView.loadUrl(url);
        } else {
            // A cached view can still be attached to its old container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1672, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (null != webView) {
            try {
                // Loading stops and child views are removed before destroy, so the view is not in
                // use when it is torn down.
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                // Clearing the field keeps a second onDestroy from touching a destroyed WebView;
                // any exception is only logged.
                webView = null;
            } catch (Exception e) {
                L.e(e);
            }
        }
        super.onDestroy();
    }
}
