/*
 * Shows one system message: its title, its receive time and an HTML body in a WebView. Each
 * onResume reads the token and the message id, requests the detail and, if the intent says the
 * message is unread, also requests a mark-read. After the mark succeeds it sets RESULT_OK carrying
 * the list position it was given, so the opener can update that row. Page script can call
 * gotoIdiotProduct through the "android" bridge to open CricleActivity for the signed-in user and
 * close this screen.
 */
package com.callenix.zuhaowan.ui.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.SystemMsgDetailBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.message.contract.SysMsgDetailContract;
import com.callenix.zuhaowan.ui.message.presenter.SysMsgDetailPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.UserComm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class SysMsgDetailActivity extends VMVPActivity<SysMsgDetailPresenter> implements SysMsgDetailContract.View {
    /**
     * Robust patch hook. Each method checks PatchProxy.isSupport first and runs the patch's
     * version instead of its own body when one is loaded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the intent in onResume. A value of 0 triggers the mark-read request.
     */
    private int is_read;
    /**
     * Row index from the intent, sent back unchanged in the result.
     */
    private int position;
    private LinearLayout ll_news_body;
    private TextView tv_newsdetail_title;
    private WebView webView;
    /**
     * Starts as "", so a missing "Id" extra still produces a request with an empty msg_id.
     */
    private String id = "";
    private String token;
    private TextView tv_time;
    @Override
    public int getContentViewId() {
        return R.layout.activity_sysmsg_detail;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7173, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7173, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        ll_news_body = (LinearLayout) findViewById(R.id.ll_news_body);
        tv_newsdetail_title = (TextView) findViewById(R.id.tv_newsdetail_title);
        webView = (WebView) findViewById(R.id.web_newsdetail_body);
        tv_time = (TextView) findViewById(R.id.tv_time);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled and this activity is exposed to the page as "android". Only
        // methods marked @JavascriptInterface, here gotoIdiotProduct, can be called from script.
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this,"android");
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7175, new Class[0], Void.TYPE);
            return;
        }
        // Only reveals the body and sets the title. Fetching happens in onResume, so it runs again
        // every time the screen returns to the front.
        ll_news_body.setVisibility(View.VISIBLE);
        setTitle("详细内容");
    }
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7176, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7176, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Exceptions here are only logged. The request below still goes out with whatever id and
        // token hold at that point.
        try {
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            id = getIntent().getExtras().getString("Id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        is_read = getIntent().getExtras().getInt("is_read");
        position = getIntent().getExtras().getInt("position");
        // The same map is used for both requests. The mark request is the detail body (token and
        // msg_id) plus read_type.
        Map map = new HashMap<>();
        map.put("token", "" + token);
        map.put("msg_id", "" + id);
        getPresenter().loadData(Api.POST_MESSAGE_DETAIL, map);
        //在有未读的情况下标记已读
        if (is_read == 0) {
            map.put("read_type", "1");
            getPresenter().loadDataMark(Api.POST_MARK_MESSAGE, map);
        }
    }
    @Override
    public void loadNewsDetailData(SystemMsgDetailBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 7179, new Class[]{SystemMsgDetailBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 7179, new Class[]{SystemMsgDetailBean.class}, Void.TYPE);
            return;
        }
        // A null bean is ignored. A bean with no info would fail on the getters below.
        if (bean != null) {
            SystemMsgDetailBean.InfoBean infoBean = bean.getInfo();
            tv_newsdetail_title.setText(infoBean.getTitle());
            initWebView(infoBean);
            tv_time.setText(infoBean.getReceive_time());
        }
    }

    @Override
    public void loadNewsMark() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7181, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7181, new Class[0], Void.TYPE);
            return;
        }
        // Runs only when the mark-read request succeeds, so the opener is told only about rows
        // that were actually marked. Example: opened with position 4, it returns extra "position"
        // = 4.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }
    @SuppressLint({"JavascriptInterface"})
    private void initWebView(SystemMsgDetailBean.InfoBean infoBean) {
        if (PatchProxy.isSupport(new Object[]{infoBean}, this, changeQuickRedirect, false, 7180, new Class[]{SystemMsgDetailBean.InfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{infoBean}, this, changeQuickRedirect, false, 7180, new Class[]{SystemMsgDetailBean.InfoBean.class}, Void.TYPE);
            return;
        }
        //限制图片宽度不超过容器
        String stype = "<style>img {max-width: 100%;}</style>" + infoBean.getContent();
        // With a null base URL, relative links and image paths in the content have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, stype, "text/html", "UTF-8", null);
    }

    @JavascriptInterface
    public void gotoIdiotProduct(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7174, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7174, new Class[0], Void.TYPE);
            return;
        }
        UserEntrty user = UserComm.getUserInfo();
        Intent intent = new Intent(getApplicationContext(),
                CricleActivity.class);
        intent.putExtra("uid", user.getId());//用户uid
        intent.putExtra("type", 1);
        intent.putExtra("head", user.getJkxLl());
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 7182, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 7182, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Load failures from the presenter are shown as a toast.
        showToastMsg(msg);
    }
    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7177, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7177, new Class[0], Void.TYPE);
            return;
        }
        // Shows the base class loading indicator while the presenter is working.
        showLoading();
    }
    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7178, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7178, new Class[0], Void.TYPE);
            return;
        }
        // Hides the base class loading indicator.
        hideLoading();
    }
    @Override
    public SysMsgDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7183, new Class[0], SysMsgDetailPresenter.class)) {
            return (SysMsgDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7183, new Class[0], SysMsgDetailPresenter.class);
        }
        // The presenter is given this view and reports back through loadNewsDetailData and
        // loadNewsMark.
        return new SysMsgDetailPresenter(this);
    }
}
