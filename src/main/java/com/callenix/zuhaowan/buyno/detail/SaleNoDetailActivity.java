/*
 * Shows the details of one account offered for sale. The launching intent supplies the id and
 * platform type, loadData asks the presenter for the detail, and successDetail fills the header,
 * tag badges, attribute rows and an embedded web page from the returned SaleDetail. That detail is
 * kept so the buy button can start PlaceBuyNoOrderActivity with the id and sale amount; before it
 * arrives, a tap only shows a toast. Tapping a .png or .jpg image inside the web view opens it in
 * CirclePicActivity. onDestroy destroys the web view and nulls the field, which the web-view
 * callbacks check for.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.buyno.bean.SaleDetail;
import com.callenix.zuhaowan.buyno.contract.SaleDetailContract;
import com.callenix.zuhaowan.buyno.presenter.SaleDetailPresenter;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.ArrayList;

/**
 * 卖号详情
 */
public class SaleNoDetailActivity extends VMVPActivity<SaleDetailContract.P> implements SaleDetailContract.V {


    ImageView mIvHomeList;
    ImageView mRentItemGametype;
    TextView mTvRentIntroduce;
    TextView mTvPrice;
    TextView mRentItemGamename;
    TextView mRentItemGamequ;
    TextView mRentItemGameservice;
    TextView mIvQian;
    TextView mIvShi;
    TextView mIvPei;
    TextView mIvWu;
    TextView mIvTu;
    TextView mTvSjxy;
    TextView mTvAqbz;
    TextView mTvFkfs;
    TextView mTvFptx;
    TextView mTvWxts;
    TextView mTvJs;
    TextView mTvDj;
    TextView mTvYx;
    TextView mTvPf;
    TextView mDw;
    TextView mTvDwk;
    TextView mTvFw;
    TextView mTvZhssjl;
    TextView mTvYwhyhf;
    TextView mTvJb;
    TextView mTvSfzxx;
    WebView mWebview;
    private Button mBtnBuy;

    /**
     * Read from the intent's "type" extra; successDetail shows a platform icon only for "android"
     * or "ios", and any other value, null included, hides the icon view.
     */
    private String type;
    /**
     * -1 marks a missing "id" extra; loadData then sends no request, so detailBean stays null and
     * the buy button only shows the error toast.
     */
    private int id = -1;
    /**
     * Passed through Html.fromHtml so the font tag colours the notice title; the listener sits on
     * the whole text view, so a tap anywhere on it opens the notice.
     */
    private final String strWxts = "购买账号后，请及时验证账号与描述是否相符，并修改安全资料，详情请查看<font color=\"#369FF4\">《购买须知》</font>";
    /**
     * Null until successDetail runs; onClick uses this to choose between starting the order screen
     * and showing a toast.
     */
    private SaleDetail detailBean;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing "type" extra leaves type null, which successDetail treats like any unknown
        // platform.
        id = intent.getIntExtra("id", -1);
        type = intent.getStringExtra("type");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sale_no_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mIvHomeList = (ImageView) findViewById(R.id.iv_home_list);
        mRentItemGametype = (ImageView) findViewById(R.id.rent_item_gametype);
        mTvRentIntroduce = (TextView) findViewById(R.id.tv_rent_introduce);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mRentItemGamename = (TextView) findViewById(R.id.rent_item_gamename);
        mRentItemGamequ = (TextView) findViewById(R.id.rent_item_gamequ);
        mRentItemGameservice = (TextView) findViewById(R.id.rent_item_gameservice);
        mIvQian = (TextView) findViewById(R.id.iv_qian);
        mIvShi = (TextView) findViewById(R.id.iv_shi);
        mIvPei = (TextView) findViewById(R.id.iv_pei);
        mIvWu = (TextView) findViewById(R.id.iv_wu);
        mIvTu = (TextView) findViewById(R.id.iv_tu);
        mTvSjxy = (TextView) findViewById(R.id.tv_sjxy);
        mTvAqbz = (TextView) findViewById(R.id.tv_aqbz);
        mTvFkfs = (TextView) findViewById(R.id.tv_fkfs);
        mTvFptx = (TextView) findViewById(R.id.tv_fptx);
        mTvWxts = (TextView) findViewById(R.id.tv_wxts);
        mTvJs = (TextView) findViewById(R.id.tv_js);
        mTvDj = (TextView) findViewById(R.id.tv_dj);
        mTvYx = (TextView) findViewById(R.id.tv_yx);
        mTvPf = (TextView) findViewById(R.id.tv_pf);
        mDw = (TextView) findViewById(R.id.dw);
        mTvDwk = (TextView) findViewById(R.id.tv_dwk);
        mTvFw = (TextView) findViewById(R.id.tv_fw);
        mTvZhssjl = (TextView) findViewById(R.id.tv_zhssjl);
        mTvYwhyhf = (TextView) findViewById(R.id.tv_ywhyhf);
        mTvJb = (TextView) findViewById(R.id.tv_jb);
        mTvSfzxx = (TextView) findViewById(R.id.tv_sfzxx);
        mWebview = (WebView) findViewById(R.id.webview);
        mBtnBuy = (Button) findViewById(R.id.btn_buy);
        mTvWxts.setText(Html.fromHtml(strWxts));
        mTvWxts.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // WebViewUrlActivity reads the URL, page title and whether to show its own title bar
            // from this bundle.
            bundle.putString("url", Api.POST_BUYNO_NOTICE);
            bundle.putString("title", "购买须知");
            bundle.putBoolean("hasTitleBar", true);
            startActivity(WebViewUrlActivity.class, bundle);
        });


        WebSettings mSettings = mWebview.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setTextSize(WebSettings.TextSize.SMALLER);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Measuring with UNSPECIFIED in both directions after the page finishes makes the
                // web view work out its size again for the loaded content instead of keeping the
                // size it had before loading.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // 重新测量
                if (mWebview != null) {
                    mWebview.measure(w, h);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same web view and true is returned, so navigation
                // stays inside this screen rather than being handed to another app.
                if (mWebview != null) {
                    mWebview.loadUrl(url);
                }
                return true;
            }
        });

        // 点击网页中的图片时打开大图浏览
        mWebview.setOnTouchListener((v, event) -> {
            try {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The press position is stored in touchStartY so the release event can tell a
                    // tap from a scroll.
                    touchStartY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
                    // A release counts as a tap only if the finger moved vertically no more than
                    // the system touch slop; with a slop of 8 px and a press at y=100, a release
                    // at 105 is a tap, while a release at 130 is a scroll and falls through.
                    if (Math.abs(event.getY() - touchStartY) <= touchSlop) {
                        WebView.HitTestResult hitTestResult = mWebview.getHitTestResult();
                        // Only image hits are handled; getExtra then holds the image URL, which is
                        // lowercased just for the extension check while the original string goes
                        // to the viewer.
                        if (WebView.HitTestResult.IMAGE_TYPE == hitTestResult.getType()) {
                            String url = hitTestResult.getExtra();
                            if (url != null) {
                                String picUrl = url.toLowerCase();
                                if (picUrl.endsWith(".png") || picUrl.endsWith(".jpg")) {
                                    ArrayList<String> strings = new ArrayList<>();
                                    strings.add(url);
                                    // The event is consumed only when the viewer is actually
                                    // started; every other path returns false so the web view
                                    // still handles scrolling and its own clicks.
                                    if (!isFinishing()) {
                                        Intent mIntent = new Intent(mContext, CirclePicActivity.class);
                                        mIntent.putExtra("listPic", strings);
                                        mIntent.putExtra("position", 0);
                                        startActivity(mIntent);
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during hit testing is printed and the touch is returned
                // unconsumed.
                e.printStackTrace();
            }
            return false;
        });
        mBtnBuy.setOnClickListener(view -> onClick());

    }

    /**
     * The buy button (also the click that SaleNoDetailActivity_ViewBinding binds).
     */
    void onClick() {
        // Passes the intent id and the sale_amount string, under the key "price", to the order
        // screen.
        if (detailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("price", detailBean.sale_amount);
            startActivity(PlaceBuyNoOrderActivity.class, bundle);
        } else {
            showToastMsg("提交数据异常");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (id != -1) {
            getPresenter().loadDetail(id);
        }
    }

    @Override
    public SaleDetailContract.P createPresenter() {
        // The presenter receives this view and reports the loaded detail back through
        // successDetail.
        return new SaleDetailPresenter(this);
    }

    /**
     * 详情数据
     *
     * @param detailBean
     */
    @Override
    public void successDetail(SaleDetail detailBean) {
        // Stored before any view is filled, so the buy button works once this method has been
        // called.
        this.detailBean = detailBean;
        String mimgurl = detailBean.game_imgurl;
        // Any image URL not already starting with "http:" or "https:" gets the "http:" prefix,
        // which suits protocol-relative paths beginning with "//".
        if (mimgurl != null && !mimgurl.startsWith("http:") && !mimgurl.startsWith("https:")) {
            mimgurl = "http:" + mimgurl;
        }

        String mUrl = detailBean.actDetailView;
        if (mUrl != null && mUrl.startsWith("www")) {
            mUrl = "http://" + mUrl;
        }
        mWebview.loadUrl(mUrl);
        DFImage.getInstance().display(mIvHomeList, mimgurl);
        if ("android".equals(type)) {
            mRentItemGametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(mRentItemGametype, R.mipmap.game_android);
        } else if ("ios".equals(type)) {
            mRentItemGametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(mRentItemGametype, R.mipmap.game_ios);
        } else {
            mRentItemGametype.setVisibility(View.GONE);
        }
        mTvRentIntroduce.setText(detailBean.pn);

        // Game name, zone and server each hide their view when the value is empty or null, so the
        // row closes up instead of showing a blank label.
        if (!TextUtils.isEmpty(detailBean.game_name)) {
            mRentItemGamename.setVisibility(View.VISIBLE);
            mRentItemGamename.setText(detailBean.game_name);
        } else {
            mRentItemGamename.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailBean.game_zone_name)) {
            mRentItemGamequ.setVisibility(View.VISIBLE);
            mRentItemGamequ.setText(detailBean.game_zone_name);
        } else {
            mRentItemGamequ.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailBean.game_server_name)) {
            mRentItemGameservice.setVisibility(View.VISIBLE);
            mRentItemGameservice.setText(detailBean.game_server_name);
        } else {
            mRentItemGameservice.setVisibility(View.GONE);
        }
        mTvPrice.setText("¥ " + detailBean.sale_amount);
        // Each of the five badge views is shown only when its flag is exactly 1; any other value
        // hides it.
        if (detailBean.is_signed == 1) {
            mIvQian.setVisibility(View.VISIBLE);
        } else {
            mIvQian.setVisibility(View.GONE);
        }
        if (detailBean.is_authname == 1) {
            mIvShi.setVisibility(View.VISIBLE);
        } else {
            mIvShi.setVisibility(View.GONE);
        }
        if (detailBean.is_findbp == 1) {
            mIvPei.setVisibility(View.VISIBLE);
        } else {
            mIvPei.setVisibility(View.GONE);
        }
        if (detailBean.is_nogoods == 1) {
            mIvWu.setVisibility(View.VISIBLE);
        } else {
            mIvWu.setVisibility(View.GONE);
        }
        if (detailBean.is_pic == 1) {
            mIvTu.setVisibility(View.VISIBLE);
        } else {
            mIvTu.setVisibility(View.GONE);
        }

        // Each payment way is followed by two spaces, so ["A","B"] becomes "A  B  " with a
        // trailing pair; an empty list leaves the text empty.
        StringBuffer fkfs = new StringBuffer();
        for (String s : detailBean.sale_fk_way) {
            fkfs.append(s).append("  ");
        }
        mTvFkfs.setText(fkfs.toString());

        mTvJs.setText("角色： " + detailBean.jsm);
        mTvDj.setText("等级： " + detailBean.level);
        mTvYx.setText("英雄： " + detailBean.yx);
        mTvPf.setText("皮肤： " + detailBean.pf);
        mDw.setText(" 段位： " + detailBean.duanwei);
        mTvDwk.setText("段位框： " + detailBean.dwk);
        mTvFw.setText("符文： " + "");
        // Only a value of 1 means an appeal record exists; any other value shows the "none" text.
        mTvZhssjl.setText("账号申诉记录： " + (detailBean.qq_shs == 1 ? "有" : "无"));
        mTvYwhyhf.setText("有无回复好友： " + "");
        // When coin is empty the view is not touched, so it keeps whatever text it already had.
        if (!TextUtils.isEmpty(detailBean.coin)) {
            mTvJb.setText("金币： " + detailBean.coin);
        }

        // A status of 0 shows "not set"; every other value shows "set".
        mTvSfzxx.setText("身份证信息： " + (detailBean.idcard_status == 0 ? "未设置" : "已设置"));


    }

    /**
     * Shared between the ACTION_DOWN and ACTION_UP branches of the touch listener, so its value
     * only holds meaning within one gesture.
     */
    private float touchStartY;

    @Override
    public void onDestroy() {
        // Loading is stopped and child views removed before destroy, and the field is nulled so
        // the callbacks' null checks skip the destroyed view; errors are only logged so
        // super.onDestroy still runs.
        if (mWebview != null) {
            try {
                mWebview.stopLoading();
                mWebview.removeAllViews();
                mWebview.destroy();
                mWebview = null;
            } catch (Exception e) {
                L.e(e);
            }
        }
        super.onDestroy();
    }
}
