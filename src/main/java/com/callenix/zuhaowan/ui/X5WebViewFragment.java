/*
 * Hosts an X5 web view that loads a URL passed in through arguments and shows and hides the host
 * activity's loading indicator around each page. Tapping a .png or .jpg image starts
 * CirclePicActivity with the picture list. newInstance stores the URL, and onCreateView builds and
 * configures the view once, then reuses it afterward. loadUrl starts the load 1.5 seconds later on
 * the handler. setPicList fills the list that sets the viewer's start position, and onDestroy
 * tears the web view down and clears the field that loadUrl checks.
 */
package com.callenix.zuhaowan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.widget.X5WebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class X5WebViewFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private String url;
    private X5WebView webView;
    /**
     * Y coordinate of the last ACTION_DOWN, compared with the ACTION_UP position to tell a tap
     * from a scroll.
     */
    private float yy;
    /**
     * Picture URLs handed to the viewer; setPicList replaces its contents in place, so the field
     * itself is never reassigned.
     */
    private ArrayList<String> list = new ArrayList();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Keeps the URL both in the field and in the arguments bundle. The field is lost when the
     * system recreates the fragment, and onCreateView then reads the URL back from the bundle.
     */
    public static X5WebViewFragment newInstance(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 1676, new Class[]{String.class}, X5WebViewFragment.class);
        if (proxy.isSupported) {
            return (X5WebViewFragment) proxy.result;
        }
        X5WebViewFragment f = new X5WebViewFragment();
        f.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        L.e("asarfdsdgf---" + f);
        return f;
    }
    /**
     * The load runs 1500 ms later, so a call made before onCreateView has created webView still
     * loads once the view exists. If the view is still null at that point, or onDestroy has
     * cleared it, the runnable only logs.
     */
    public void loadUrl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1679, new Class[0], Void.TYPE).isSupported) {
            L.e("asarfdsdgf---loadUrl");
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1681, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (X5WebViewFragment.this.webView != null) {
                        X5WebViewFragment.this.webView.loadUrl(X5WebViewFragment.this.url);
                        L.e("asarfdsdgf---" + X5WebViewFragment.this.url);
                        return;
                    }
                    L.e("asarfdsdgf---null");
                }
            }, 1500);
        }
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1678, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A fragment rebuilt by the system has no url field set, so the URL is restored from the
        // arguments written by newInstance.
        if (this.url == null && getArguments() != null) {
            this.url = getArguments().getString("url");
        }
        // The view hierarchy and its settings are built only on the first call; later calls return
        // the same rootView.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_x5webview, container, false);
            this.webView = (X5WebView) this.rootView.findViewById(R.id.webview);
            WebSettings webSetting = this.webView.getSettings();
            webSetting.setBlockNetworkLoads(false);
            webSetting.setLoadsImagesAutomatically(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            // Mixed content mode is set only from Lollipop on, and it forbids loading HTTP
            // resources into an HTTPS page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // Page start and page finish toggle the host activity's loading indicator. The cast
            // and call sit in try blocks because getActivity may be null or not a BaseActivity,
            // and either case would throw.
            this.webView.setWebViewClient(new WebViewClient() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onPageFinished(WebView view, String url) {
                    if (!PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 1683, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                        super.onPageFinished(view, url);
                        L.e("asarfdsdgf---finish---" + url);
                        try {
                            ((BaseActivity) X5WebViewFragment.this.getActivity()).hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                    if (!PatchProxy.proxy(new Object[]{view, url, facIcon}, this, changeQuickRedirect, false, 1684, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                        super.onPageStarted(view, url, facIcon);
                        try {
                            ((BaseActivity) X5WebViewFragment.this.getActivity()).showLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Opens the picture viewer on a tap over an image. Returning true consumes the event;
            // returning false leaves it to the web view for scrolling and links.
            this.webView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public boolean onTouch(View v, MotionEvent event) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 1682, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    boolean flag = false;
                    String picUrl;
                    if (event.getAction() == 0) {
                        X5WebViewFragment.this.yy = event.getY();
                    } else if (event.getAction() == 1) {
                        float downY = X5WebViewFragment.this.yy;
                        // A gesture counts as a tap only when the vertical distance between down
                        // and up is within the system touch slop; horizontal movement is not
                        // checked. With a slop of 24 px, a down at y=100 and an up at y=120 is a
                        // tap, while an up at y=130 is not.
                        int slop = ViewConfiguration.get(X5WebViewFragment.this.getActivity()).getScaledTouchSlop();
                        float upY = event.getY();
                        if (((double) Math.abs(upY - downY)) <= ((double) slop)) {
                            WebView.HitTestResult result = X5WebViewFragment.this.webView.getHitTestResult();
                            // Only hit results of type 5 with a non-null extra are considered, and
                            // only when the lowercased extra ends in .png or .jpg, so .JPG matches
                            // as well.
                            if (5 == result.getType()) {
                                String photoPath = result.getExtra();
                                if (photoPath != null) {
                                    picUrl = photoPath.toLowerCase();
                                    if (picUrl.endsWith(".png") || picUrl.endsWith(".jpg")) {
                                        // position stays 0 when the list is empty or no entry
                                        // matches, so the viewer then opens at the first picture.
                                        int position = 0;
                                        if (!(X5WebViewFragment.this.list == null || X5WebViewFragment.this.list.size() <= 0 || photoPath == null)) {
                                            int i = 0;
                                            while (true) {
                                                if (i < X5WebViewFragment.this.list.size()) {
                                                    String path;
                                                    if (photoPath.startsWith("/")) {
                                                        path = photoPath;
                                                    } else {
                                                        path = photoPath.substring(7);
                                                    }
                                                    if (X5WebViewFragment.this.list.get(i).contains(path)) {
                                                        position = i;
                                                        break;
                                                    }
                                                    i++;
                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                        // The viewer starts only while the host activity exists
                                        // and is not finishing; otherwise flag stays false and the
                                        // touch is not consumed.
                                        if (!(X5WebViewFragment.this.getActivity() == null || X5WebViewFragment.this.getActivity().isFinishing())) {
                                            Intent intent = new Intent(X5WebViewFragment.this.getActivity(), CirclePicActivity.class);
                                            intent.putExtra("listPic", X5WebViewFragment.this.list);
                                            intent.putExtra("position", position);
                                            X5WebViewFragment.this.startActivity(intent);
                                            flag = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return flag;
                }
            });
        } else {
            // Reusing rootView requires detaching it from its previous container, because a view
            // that still has a parent cannot be added to another one.
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    /**
     * Stops loading, empties the view, detaches the client, stops cookie syncing and destroys the
     * web view, then nulls the field so a pending loadUrl runnable finds null. Any Throwable
     * thrown during teardown is printed, and super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1680, new Class[0], Void.TYPE).isSupported) {
            try {
                if (this.webView != null) {
                    this.webView.stopLoading();
                    this.webView.removeAllViewsInLayout();
                    this.webView.removeAllViews();
                    this.webView.setWebViewClient(null);
                    CookieSyncManager.getInstance().stopSync();
                    this.webView.destroy();
                    this.webView = null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            super.onDestroy();
        }
    }

    /**
     * Copies picList into the existing list; a null picList makes addAll throw
     * NullPointerException.
     */
    public void setPicList(List<String> picList) {
        if (!PatchProxy.proxy(new Object[]{picList}, this, changeQuickRedirect, false, 1677, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.list.clear();
            this.list.addAll(picList);
        }
    }
}
