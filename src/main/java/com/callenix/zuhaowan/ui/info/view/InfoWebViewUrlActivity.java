/*
 * Shows an information article in a WebView, with a share button and a collect toggle in the title
 * bar, a comment box and long-press saving of page images. initData reads the title, URL, position
 * and InfoBean.ListsBean from the intent extras, keeps the bare URL in urlshare and starts
 * building shareMedia, downloading the thumbnail on a worker thread when the bean has an image
 * path. onResume rebuilds url from urlshare with the current token, syncs cookies, loads the page
 * and installs the link and long-press handlers. The presenter's results come back through
 * loadCollect, loadComments and showLoadFailMsg. Leaving through the back key or the title-bar
 * back returns isCollect and position to the caller with RESULT_OK.
 */
package com.callenix.zuhaowan.ui.info.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.ui.circle.contract.InfoDescContract;
import com.callenix.zuhaowan.ui.circle.presenter.InfoDescPresenter;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.InputMethodListener;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.utils.WebViewCookieUtils;
import com.callenix.zuhaowan.widget.NoProgressWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * Every method begins with a PatchProxy.proxy guard on changeQuickRedirect; when the guard reports
 * isSupported, the method returns at once, or returns the proxy's result, and skips its own body,
 * so new logic goes after these guards.
 */
public class InfoWebViewUrlActivity extends VMVPActivity<InfoDescPresenter> implements InfoDescContract.View, View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy guard in this class; while it is null the guards
     * fall through to the normal method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private NoProgressWebView wvContent;
    /**
     * Read again from shared preferences in each onResume; the send button refuses to post a
     * comment while it is false.
     */
    private boolean islogin;
    /**
     * Set in initData and refreshed in each onResume; appended to page URLs and sent with collect
     * and comment requests.
     */
    private String token;

    private LinearLayout ll_root;
    private EditText et_message;
    private Button btn_send;
    /**
     * Registered as a global layout listener on ll_root in initViews and removed again in
     * onDestroy.
     */
    private InputMethodListener inputMethodListener;
    private LinearLayout ll_bottom;

    private String title;
    /**
     * Page URL with the token and app query parameters appended; onResume rebuilds it from
     * urlshare so a fresh token replaces the old one.
     */
    private String url;
    /**
     * Source of the last long-pressed image; save2Album takes its last path segment as the saved
     * file name.
     */
    private String picUrl;
    /**
     * URL exactly as received in the intent; used as the share link, as the base that url is
     * rebuilt from, and as the reference host in isPageHost.
     */
    private String urlshare;
    /**
     * Not used for display; only echoed back to the caller in the result intent.
     */
    private int position;

    private InfoBean.ListsBean infoBean;
    private String commentId = "";//回复id
    /**
     * The val sent by the collect button: 0 while the article is collected and 1 while it is not,
     * so each tap asks for the opposite state.
     */
    int collectValue = 0;//收藏/取消收藏value
    int collectIconRes = 0;//收藏icon res
    private Bitmap shareBitmap;//分享图片
    /**
     * Built by getShareMedia and passed to the social API unchanged; it stays null until
     * getShareMedia first runs, which on the download path happens only after the image request
     * ends.
     */
    private ShareWebMedia shareMedia;
    /**
     * Current share popup; the click-to-hide listener dismisses it and sets it to null, which
     * isPopShowing tolerates.
     */
    private PopupWindow pop;

    /**
     * Downloads infoBean.informationImgpath on a new thread into shareBitmap, with showLoading and
     * hideLoading posted to the UI thread. It ends by calling getShareMedia on the UI thread after
     * a malformed URL, a success or an IOException, so shareMedia is built in each of those cases.
     */
    private void getShareImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5093, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        new Thread(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5113, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // View work cannot run on this worker thread, so loading is shown through
            // runOnUiThread.
            runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5115, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showLoading();
            });

            URL url = null;
            try {
                url = new URL(infoBean.informationImgpath);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed address leaves url null; the media is still built with whatever
            // shareBitmap holds and loading is hidden before returning.
            if (null == url) {
                runOnUiThread(() -> {
                    getShareMedia();
                    hideLoading();
                });
                return;
            }
            InputStream inputStream = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                inputStream = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, so shareBitmap becomes null
                // and getShareMedia then shows its failure toast.
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                shareBitmap = bitmap;
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the stream when connecting or decoding threw before the close inside the
                // try.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached after both success and an IOException, so the loading shown above is hidden
            // in both cases.
            runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5114, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getShareMedia();
                hideLoading();
            });
        }).start();
    }

    /**
     * Creates a new ShareWebMedia from infoBean's title and share text, the urlshare link and
     * shareBitmap. A null bitmap only triggers the toast; the media is still built with a null
     * thumb. When MatcherUtils.isEmpty reports shareContent empty, a fixed description is used
     * instead.
     */
    private void getShareMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle(infoBean.informationTitle);
        if (MatcherUtils.isEmpty(infoBean.shareContent)) {
            shareMedia.setDescription("游戏与我相伴！");
        } else {
            shareMedia.setDescription(infoBean.shareContent);
        }
        // urlshare rather than url, so the shared link carries no token or app parameters.
        shareMedia.setWebPageUrl(urlshare);
        shareMedia.setThumb(shareBitmap);

    }

    /**
     * Inflates the share popup layout and sends its four platform buttons to this activity's
     * onClick, where their ids choose the platform.
     */
    private View getShareView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5095, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        ShareViewHolder viewHolder = new ShareViewHolder(view);
        viewHolder.qqView.setOnClickListener(this);
        viewHolder.qzoneView.setOnClickListener(this);
        viewHolder.wechatView.setOnClickListener(this);
        viewHolder.wechatCircleView.setOnClickListener(this);
        return view;
    }

    /**
     * save2Album runs on a worker thread, so the media-scan broadcast and the toast are posted to
     * the UI thread.
     */
    private void onSaveSuccess(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5091, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(() -> {
            if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5116, new Class[]{File.class}, Void.TYPE).isSupported) {
                return;
            }
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            showToastMsg("保存成功");
        });
    }

    private void save2Album(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 5090, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The empty child name makes appDir the external storage root itself.
        File appDir = new File(Environment.getExternalStorageDirectory(), "");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String[] picNames = picUrl.split("/");
        String fileName = picNames[picNames.length - 1];
        File file = new File(appDir, fileName);
        // try-with-resources closes fos again after the explicit close; a second close of a
        // FileOutputStream has no effect.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5117, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showToastMsg("保存失败");
            });
            e.printStackTrace();
        }

    }

    /**
     * Each share method hands the same shareMedia to App.mSocialApi for one platform, with a new
     * MyShareListener for the outcome; results from the platform come back through
     * onActivityResult.
     */
    private void shareByQQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    /**
     * Targets QZONE; onClick calls this without checking for an installed app.
     */
    private void shareByQZone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * Reached only after onClick has found com.tencent.mm installed.
     */
    private void shareByWXCircle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    /**
     * Same installed-app check as shareByWXCircle, but targets the WEIXIN platform.
     */
    private void shareByWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    /**
     * Shows view in a full-screen focusable popup below the title bar and dims the activity window
     * to 0.7 alpha until the popup is dismissed. With isClickHide true, a tap on the content
     * view's empty area dismisses it; children with their own listeners, such as the share
     * buttons, take their taps themselves.
     */
    private void showPopSort(View view, boolean isClickHide) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(isClickHide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5102, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isClickHide) {
            view.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5111, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        pop = new PopupWindow(mContext);
        pop.setContentView(view);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);

        // A background drawable lets the focusable popup be dismissed by outside touches and the
        // back key on older platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Restores full alpha on every dismissal, whether from the tap listener, the back key or
        // an outside touch.
        pop.setOnDismissListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5110, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // Showing a popup on a finishing activity is skipped; the dim set above stays in that
        // case.
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        title = getIntent().getExtras().getString("title");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        position = getIntent().getExtras().getInt("position");
        url = getIntent().getExtras().getString("url");
        // Copied before parameters are appended, so sharing and later rebuilds use the URL as
        // received.
        urlshare = url;
        infoBean = (InfoBean.ListsBean) getIntent().getExtras().get("infobean");
        if (url.contains("?")) {
            url = url + "&token=" + token + "&app_from=zhwapp_android&page_type=1&hide=1";
        } else {
            url = url + "?token=" + token + "&app_from=zhwapp_android&page_type=1&hide=1";
        }
        // Without a bean or image path the launcher icon becomes the thumbnail and the share media
        // is built at once on this thread.
        if (null != infoBean && !TextUtils.isEmpty(infoBean.informationImgpath)) {
            getShareImage();
        } else {
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia();
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5085, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        wvContent = (NoProgressWebView) findViewById(R.id.wv_content);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        getTitleBar().setTitle(title);


        // Each tap inflates a new share view and opens a new popup.
        getTitleBar().setRightImage2(R.mipmap.newgame_shareblack, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5123, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showPopSort(getShareView(), true);
        });
        // Steps back through WebView history first; only when there is none does it return
        // isCollect and position and finish, matching onKeyDown.
        getTitleBar().setLeftClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5122, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (wvContent.goWebBack()) {
                return;
            } else {
                Intent intent = new Intent();
                intent.putExtra("isCollect", infoBean.isCollect);
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Collected (1) shows the filled icon and sends 0 on the next tap; any other value shows
        // the outline icon and sends 1.
        if (infoBean.isCollect == 1) {
            collectValue = 0;
            collectIconRes = R.mipmap.postdetail_sc_ed;
        } else {
            collectValue = 1;
            collectIconRes = R.mipmap.postdetail_sc;
        }
        // The lambda reads collectValue at tap time, so it picks up later changes made in
        // loadCollect.
        getTitleBar().setRightImage1(collectIconRes, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5121, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 3);
            params.put("gid", infoBean.informationId);
            params.put("token", token);
            params.put("val", collectValue);
            getPresenter().doCollect(Api.POST_COLLECTV3, params);
        });

        et_message = (EditText) findViewById(R.id.et_message);
        btn_send = (Button) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);

        //键盘监听处理
        inputMethodListener = new InputMethodListener(this, ll_root, et_message);
        // Runs on every layout pass of the root so InputMethodListener can react to the keyboard
        // showing or hiding.
        ll_root.getViewTreeObserver().addOnGlobalLayoutListener(inputMethodListener);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5124, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The send button shows only once text is typed; whitespace-only text still shows
                // it, and onClick's trim then rejects that input.
                if (TextUtils.isEmpty(s.toString())) {
                    btn_send.setVisibility(View.GONE);
                } else {
                    btn_send.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * False both when no popup exists and when pop was dismissed without being cleared, for
     * example by an outside touch.
     */
    public boolean isPopShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5103, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return pop != null && pop.isShowing();
    }

    /**
     * Treats the call as a completed toggle: shows the message, flips infoBean.isCollect between 0
     * and 1, recomputes collectValue and the icon, and reinstalls the title-bar listener. Example:
     * isCollect 0 becomes 1, so the filled icon shows and the next tap sends val 0.
     */
    @Override
    public void loadCollect(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5100, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        ToastUtils.showToast(mContext, s, Toast.LENGTH_LONG);
        infoBean.isCollect = infoBean.isCollect == 1 ? 0 : 1;

        if (infoBean.isCollect == 1) {
            collectValue = 0;
            collectIconRes = R.mipmap.postdetail_sc_ed;
        } else {
            collectValue = 1;
            collectIconRes = R.mipmap.postdetail_sc;
        }
        getTitleBar().setRightImage1(collectIconRes, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5112, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 3);
            params.put("gid", infoBean.informationId);
            params.put("token", token);
            params.put("val", collectValue);
            getPresenter().doCollect(Api.POST_COLLECTV3, params);
        });
    }

    /**
     * After a comment is posted, clears the input box, shows the message and reloads the page.
     */
    @Override
    public void loadComments(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5099, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        et_message.setText("");
        showToastMsg(s);
        wvContent.reload();
    }

    /**
     * Loads url as initData prepared it; onResume later loads a rebuilt url again.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5086, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        wvContent.loadUrl(url);

    }

    /**
     * Forwards every activity result to App.mSocialApi, which the share methods use with this
     * activity as host.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5108, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the send button and the four share buttons from getShareView, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5087, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_send: {
                // Rapid repeated taps are dropped before the login check or any request.
                if (ViewClickUtils.isFastDoubleClick()) return;
                // When not logged in, opens login selection and returns; islogin is read again in
                // onResume when the user comes back.
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(this);
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }
                // Trimmed, so whitespace-only input gets the "enter content" toast instead of a
                // request.
                String content = et_message.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToastMsg("请输入你要评论的内容");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("infoId", infoBean.informationId);
                    params.put("type", 2);
                    params.put("commentId", commentId);
                    params.put("content", content);
                    params.put("token", token);
                    getPresenter().doComments(Api.POST_CIRADDCOMMENTSV3, params);
                }
                break;
            }
            case R.id.tv_share_qq:
                shareByQQ();
                break;
            case R.id.tv_share_wechat:
                // The WEIXIN targets first check that package com.tencent.mm is installed and show
                // a toast if it is not.
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
            case R.id.tv_share_wechatcricle:
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWXCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
            case R.id.tv_share_zone:
                shareByQZone();
                break;
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Uses removeOnGlobalLayoutListener from JELLY_BEAN on, and the older
        // removeGlobalOnLayoutListener name below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ll_root.getViewTreeObserver().removeOnGlobalLayoutListener(inputMethodListener);
        } else {
            ll_root.getViewTreeObserver().removeGlobalOnLayoutListener(inputMethodListener);
        }

    }

    /**
     * Back consumes the key while WebView history remains; otherwise it sets the same result as
     * the title-bar back and finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5092, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wvContent.goWebBack()) {
                return true;
            } else {
                Intent intent = new Intent();
                intent.putExtra("isCollect", infoBean.isCollect);
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on first show and on every return, so the page loads again each time with the current
     * login state, token and cookies.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        //刷新登录状态和token，并同步cookie
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Built from urlshare rather than url, so the parameters never pile up across resumes.
        if (urlshare.contains("?")) {
            url = urlshare + "&token=" + token + "&app_from=zhwapp_android&page_type=1&hide=1";
        } else {
            url = urlshare + "?token=" + token + "&app_from=zhwapp_android&page_type=1&hide=1";
        }

        String secure_stamp = (String) SharedPreferencesUtils.getParam("spnameuser", "cookie_secure_stamp", "");
        // Both cookies are written for the rebuilt url before it loads, so the first request
        // carries them.
        WebViewCookieUtils.synCookies(mContext, url, "secure_version=2.0");
        WebViewCookieUtils.synCookies(mContext, url, "secure_stamp=" + secure_stamp);
        wvContent.loadUrl(url);
        // NoProgressWebView holds the actual WebView under R.id.web_view; its client and
        // long-press handler are replaced on each resume.
        WebView webView = wvContent.findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            // Returns true for every link and loads each one in this WebView itself unless it
            // opens another screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 5125, new Class[]{WebView.class, String.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }


                if (url.contains("http://goto/?circle_id=")) {
                    String gameId = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
                    intent.putExtra("gameId", gameId);
                    startActivity(intent);
                } else if (isPageHost(url)) {
                    if (url.contains("?")) {
                        view.loadUrl(url + "&token=" + token + "&app_from=zhwapp_android");
                    } else {
                        view.loadUrl(url + "?token=" + token + "&app_from=zhwapp_android");
                    }
                } else {
                    view.loadUrl(url);
                }

                return true;
            }
        });
        // Only image hits offer saving; returning false for any other type leaves the default
        // long-press handling in place.
        webView.setOnLongClickListener(v -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, v}, this, changeQuickRedirect, false, 5118, new Class[]{WebView.class, View.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            final WebView.HitTestResult result = webView.getHitTestResult();
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
                DialogUtils.selectDialog(mContext, "保存图片到本地", (dialog, itemView) -> {
                    if (PatchProxy.proxy(new Object[]{result, dialog, itemView}, this, changeQuickRedirect, false, 5119, new Class[]{WebView.HitTestResult.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // For image hit types getExtra holds the image address; picUrl keeps it
                    // because save2Album later derives the file name from it.
                    String data = result.getExtra();
                    picUrl = data;
                    // The download must not run on the UI thread; url2bitmap and save2Album both
                    // run on this new thread.
                    new Thread(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5120, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        url2bitmap(picUrl);
                    }).start();
                    dialog.dismiss();
                }).show();
                return true;
            }
            return false;
        });

    }

    private boolean isPageHost(String link) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(urlshare)) {
            return false;
        }
        String host = Uri.parse(link).getHost();
        String pageHost = Uri.parse(urlshare).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }

    @Override
    public void showLoadFailMsg(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5101, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(s);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    /**
     * Blocking download and decode of urlSource followed by save2Album, so callers must run it off
     * the UI thread. A malformed URL, an IOException or data that does not decode ends it with
     * only a stack trace and no toast.
     */
    public void url2bitmap(final String urlSource) {
        if (PatchProxy.proxy(new Object[]{urlSource}, this, changeQuickRedirect, false, 5089, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        URL url = null;
        try {
            url = new URL(urlSource);
        } catch (
                MalformedURLException e) {
            e.printStackTrace();
        }
        if (null == url) {
            return;
        }
        InputStream inputStream = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            inputStream = conn.getInputStream();
            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            if (bitmap != null) {
                save2Album(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Passes this activity to the presenter as its InfoDescContract.View.
     */
    @Override
    public InfoDescPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5096, new Class[0], InfoDescPresenter.class);
        if (proxyResult.isSupported) {
            return (InfoDescPresenter) proxyResult.result;
        }
        return new InfoDescPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_webview;
    }

    /**
     * Reports the share outcome as a toast on the application context; onCancel logs under the
     * same tag text as onError.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platform_type) {
            if (PatchProxy.proxy(new Object[]{platform_type}, this, changeQuickRedirect, false, 5126, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", platform_type + "");
        }

        @Override
        public void onError(PlatformType platform_type, String error) {
            if (PatchProxy.proxy(new Object[]{platform_type, error}, this, changeQuickRedirect, false, 5127, new Class[]{PlatformType.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform_type + ":" + error);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            if (PatchProxy.proxy(new Object[]{platform_type}, this, changeQuickRedirect, false, 5128, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform_type + "");
        }
    }

    /**
     * Finds the four share buttons in the inflated popup; their ids are the ones onClick switches
     * on.
     */
    class ShareViewHolder {
        TextView qqView;
        TextView qzoneView;
        TextView wechatView;
        TextView wechatCircleView;

        public ShareViewHolder(View view) {
            qqView = view.findViewById(R.id.tv_share_qq);
            qzoneView = view.findViewById(R.id.tv_share_zone);
            wechatView = view.findViewById(R.id.tv_share_wechat);
            wechatCircleView = view.findViewById(R.id.tv_share_wechatcricle);
        }
    }

}
