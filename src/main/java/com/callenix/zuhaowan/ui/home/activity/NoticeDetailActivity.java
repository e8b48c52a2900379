/*
 * Shows one notice. initData reads the id extra sent by NoticeListActivity and asks
 * NoticeDetailPressenter for that notice, and the presenter reports back through NoticeDetailView.
 * loadNoticeDetailData puts the notice heading in a text view and renders its HTML body in a
 * WebView, and showProgress and hideProgress wrap the request in a spinning progress dialog.
 */
package com.callenix.zuhaowan.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.home.presenter.NoticeDetailPressenter;
import com.callenix.zuhaowan.ui.home.view.NoticeDetailView;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailActivity extends BaseActivity implements NoticeDetailView{

    private LinearLayout ll_back;
    private TextView tv_title;
    private KProgressHUD hud;
    private int id;
    private TextView tv_notice_title;
    private WebView web_view;
    private NoticeDetailPressenter noticeDetailPressenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_notice_detail);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_notice_title = (TextView) findViewById(R.id.tv_notice_title);
        web_view = (WebView) findViewById(R.id.notice_webview);
    }

    @Override
    public void initData() {

        tv_title.setText("公告详情");
        // The key is the lowercase id that NoticeListActivity sets, and this local value is the
        // one that goes into the request.
        int id = getIntent().getExtras().getInt("id");

        noticeDetailPressenter = new NoticeDetailPressenter(this);
        Map<String,String> parammap = new HashMap<>();
        // Only the id is sent; this request carries no token.
        parammap.put("id", id + "");
        noticeDetailPressenter.loadData(parammap);
    }

    @Override
    public void initListeners() {


        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and keeps it in hud so hideProgress can dismiss it.
        hud = KProgressHUD
                .create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();

    }

    @Override
    public void hideProgress() {

        // The null check covers hideProgress coming before any showProgress, and isShowing avoids
        // dismissing a dialog that is already gone.
        if (hud!=null&&hud.isShowing()){
            hud.dismiss();
        }

    }

    @Override
    public void loadNoticeDetailData(NoticeBean bean) {

        // getPn supplies the heading text shown above the web view.
        tv_notice_title.setText(bean.getPn());
        // loadDataWithBaseURL takes the content as-is, so '#' and '%' in the HTML are kept;
        // the encoding argument sets how it is decoded.
        web_view.loadDataWithBaseURL(null,bean.getContnet(),"text/html","UTF-8",null);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);

    }
}
