/*
 * Displays one points-shop product's detail page and lets the user start an exchange or share the
 * product. handleIntent takes product_id from the launch intent, and onResume sends it with the
 * stored token through the presenter's doLoadData. showLoadData then fills the views, keeps the
 * bean, loads the HTML description into the WebView and hooks toolbar fading to the app bar
 * scroll. Every click goes through onClick, including the share sheet's buttons, and clicks are
 * ignored until a bean has arrived. Nearly every method first asks PatchProxy.proxy and returns
 * early when it reports isSupported.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralGoodsDescContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralGoodsDescPresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.HashMap;

public class IntegralGoodsDescActivity extends BaseMvpActivity<IntegralGoodsDescPresenter> implements IntegralGoodsDescContract.View, View.OnClickListener {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; the anonymous and inner
     * classes each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iv_goods_pic;
    private TextView tv_title;
    private TextView tv_need_integral_1;
    private TextView tv_need_money_1;
    private TextView tv_stock_num_1;
    private TextView tv_limit_count;
    private TextView tv_need_integral_2;
    private TextView tv_need_money_2;
    private TextView tv_stock_num_2;
    private LinearLayout ll_price_dec_1;
    private LinearLayout ll_price_dec_2;
    private WebView webView;
    private TextView tv_user_integral;
    private TextView tv_confirm;
    private Toolbar toolbar;
    private AppBarLayout appbar;
    private ImageView iv_integral_share;
    /**
     * Recreated on every shareAccount call, and it sends its item clicks back to this activity's
     * onClick.
     */
    BottomStyleDialog shareDialog;
    private String product_id;
    private String token;
    /**
     * Rebuilt by setShareMedia before the share sheet opens, so all four share methods send the
     * same title, description, URL and thumbnail.
     */
    private ShareWebMedia media;
    /**
     * Stays null until showLoadData gets non-null data; onClick and shareAccount return early
     * while it is null.
     */
    private IntegralGoodsDescBean bean;
    private ImageView iv_black_back;

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_goods_desc;
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    /**
     * Returning false keeps the base class from adding a title bar, so the layout's own toolbar
     * and back image are used instead.
     */
    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    /**
     * When PatchProxy reports isSupported, its result is returned in place of a new presenter;
     * otherwise the presenter is built with this view.
     */
    @Override
    public IntegralGoodsDescPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5333, new Class[0], IntegralGoodsDescPresenter.class);
        if (result.isSupported){
            return (IntegralGoodsDescPresenter) result.result;
        }
        return new IntegralGoodsDescPresenter(this);
    }

    /**
     * Reads the extra from getIntent() rather than the intent parameter; a missing or empty
     * product_id shows a toast and finishes, since every later request needs it.
     */
    @Override
    public void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5334, new Class[]{Intent.class}, Void.TYPE).isSupported){
            return;
        }
        super.handleIntent(intent);
        product_id = getIntent().getStringExtra("product_id");
        if (TextUtils.isEmpty(product_id)){
            showToastMsg("数据传输有误");
            finish();
        }
    }

    /**
     * Binds all views by id and then attaches listeners; the confirm button and share icon share
     * this activity's onClick, while the back image simply finishes.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5335, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        iv_goods_pic = (ImageView) findViewById(R.id.iv_goods_pic);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_need_integral_1 = (TextView) findViewById(R.id.tv_need_integral_1);
        tv_need_money_1 = (TextView) findViewById(R.id.tv_need_money_1);
        tv_stock_num_1 = (TextView) findViewById(R.id.tv_stock_num_1);
        tv_limit_count = (TextView) findViewById(R.id.tv_limit_count);
        tv_need_integral_2 = (TextView) findViewById(R.id.tv_need_integral_2);
        tv_need_money_2 = (TextView) findViewById(R.id.tv_need_money_2);
        webView = (WebView) findViewById(R.id.webView);
        tv_user_integral = (TextView) findViewById(R.id.tv_user_integral);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        iv_integral_share = (ImageView) findViewById(R.id.iv_integral_share);
        iv_black_back = (ImageView) findViewById(R.id.iv_black_back);
        ll_price_dec_1 = (LinearLayout) findViewById(R.id.ll_price_dec_1);
        ll_price_dec_2 = (LinearLayout) findViewById(R.id.ll_price_dec_2);
        tv_stock_num_2 = (TextView) findViewById(R.id.tv_stock_num_2);

        tv_confirm.setOnClickListener(this);
        iv_integral_share.setOnClickListener(this);
        iv_black_back.setOnClickListener(v->{
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5351, new Class[]{View.class}, Void.TYPE).isSupported){
                return;
            }
            finish();
        });
    }

    /**
     * Only defers to the base class; the real detail request is sent from onResume so it runs
     * again on every return to this screen.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5336, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.loadData();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5341, new Class[0], Void.TYPE).isSupported){
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5342, new Class[0], Void.TYPE).isSupported){
            return;
        }
        hideLoading();
    }

    /**
     * Null data returns before bean is set, so an empty response leaves the screen and bean as
     * they were.
     */
    @Override
    public void showLoadData(IntegralGoodsDescBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5338, new Class[]{IntegralGoodsDescBean.class}, Void.TYPE).isSupported){
            return;
        }
        if (data == null){
            return;
        }
        bean = data;
        Glide.with(this).load(data.getImage()).into(iv_goods_pic);
        tv_title.setText(data.getProduct());
        // Only the second price row is filled here; the first-row views and tv_stock_num_1 are
        // bound but not written in this method.
        tv_need_money_2.setText("¥" + data.getFee());
        tv_need_integral_2.setText(data.getScore());
        // ORs the strike-through bit into the existing paint flags so other flags stay set, which
        // crosses out the money price.
        tv_need_money_2.getPaint().setFlags(tv_need_money_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_stock_num_2.setText("库存：" + data.getStock());

        tv_user_integral.setText("当前积分：" + data.getUser_score());

        // Only the exact string "0" hides the purchase limit; any other value, "00" included,
        // shows it.
        if ("0".equals(data.getMax_exchange_num())){
            tv_limit_count.setVisibility(View.GONE);
        }else {
            tv_limit_count.setVisibility(View.VISIBLE);
            tv_limit_count.setText("限制购买" + data.getMax_exchange_num() + "件");
        }
        // Only an exact "0" stock greys the confirm button and changes its text, and onClick uses
        // the same test to refuse the exchange.
        if ("0".equals(data.getStock())){
            tv_confirm.setBackgroundResource(R.drawable.bg_rent_desc_submit_has_rented);
            tv_confirm.setTextColor(Color.parseColor("#B3B2B8"));
            tv_confirm.setText("库存不足");
        }

        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            // The null base URL makes the description load without a base, so relative links in
            // the HTML don't resolve against a site; any exception while setting up the WebView is
            // swallowed.
            webView.loadDataWithBaseURL(null, data.getContent(),"text/html","utf-8",null);
        }catch (Exception e){}



        // Runs after each successful load, attaching the scroll listener that fades in the
        // toolbar.
        setAvatorChange();
    }

    /**
     * The token is re-read on each resume so a login made elsewhere is picked up, and it defaults
     * to "" when absent; the request repeats each time, refreshing the score and stock after
     * returning from another screen.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5337, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (null != getPresenter()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token",token);
            map.put("product_id",product_id);
            getPresenter().doLoadData(Api.POST_VIP_SCORE_SHOP_DETAIL, map);
        }
    }

    /**
     * Scales only the alpha channel and keeps the RGB values; for example 0xffffffff with fraction
     * 0.5 gives alpha (int)(255*0.5)=127, which is 0x7fffffff.
     */
    private int changeAlpha(int color, float fraction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color,fraction}, this, changeQuickRedirect, false, 5340, new Class[]{int.class, float.class}, Integer.TYPE);
        if (result.isSupported){
            return (Integer) result.result;
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha = (int) (alpha * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Adds a listener that sets the toolbar background to white, with its opacity tied to how far
     * the app bar has collapsed.
     */
    private void setAvatorChange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5339, new Class[0], Void.TYPE).isSupported){
            return;
       }
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.proxy(new Object[]{appBarLayout, verticalOffset}, this, changeQuickRedirect, false, 5352, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported){
                    return;
                }
                try {
                    // Offset is doubled, so the toolbar reaches full white at half the scroll
                    // range: offset -30 with range 120 gives 60/120 = 0.5, so the toolbar is
                    // half-transparent white.
                    float alpha = Math.abs(2 * verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                    // Past half the range the ratio exceeds 1 and no update happens, so the
                    // toolbar keeps its last value. A range of 0 yields NaN or Infinity, which
                    // also skips the update.
                    if (alpha <= 1) {
                        toolbar.setBackgroundColor(changeAlpha(0xffffffff, alpha));
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Handles the page's buttons and the share sheet's four items; nothing is done until bean is
     * loaded.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5345, new Class[]{View.class}, Void.TYPE).isSupported){
            return;
       }
        if (bean == null){
            return;
        }
        switch (v.getId()){
            case R.id.iv_integral_share:
                // Login state comes from the same preferences file that holds the token, and it
                // defaults to false when the key is missing.
                boolean isUserLogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (isUserLogined){
                    shareAccount();
                }else {
                    initMDDialog("您还没有登录，请先登录");
                }
                break;

            case R.id.tv_confirm:
                // The checks run in a fixed order: stock first, then login, then VIP level, then
                // points. The first one that fails stops the flow before the order screen opens.
                if ("0".equals(bean.getStock())){
                    showToastMsg("商品已售空");
                    return;
                }
                boolean isLogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!isLogined){
                    showToastMsg("未登录");
                    OuatchConfig.getInstance().selectOuatch(IntegralGoodsDescActivity.this);
                    return;
                }
                // The level and score requirements arrive as strings and are parsed with
                // Integer.parseInt, while the user's values are already numbers. The boolean tells
                // the dialog which check failed: false for level, true for points.
                if (bean.getUser_vip() < Integer.parseInt(bean.getVip())){
                    DialogUtils.dialogIntegralNotEnough(IntegralGoodsDescActivity.this, getSupportFragmentManager(), false, bean);
                    return;
                }
                if (bean.getUser_score() < Integer.parseInt(bean.getScore())){
                    DialogUtils.dialogIntegralNotEnough(IntegralGoodsDescActivity.this, getSupportFragmentManager(), true, bean);
                    return;
                }
                // Only product_id is forwarded; the order screen gets no other bean data from
                // here.
                Intent intent = new Intent(this, IntegralPlaceOrderActivity.class);
                intent.putExtra("product_id", product_id);
                startActivity(intent);
                break;

            // Both of these items check installation of the package "com.tencent.mm" through
            // AppUtils.isInstall before sharing, and they show a toast instead when it is absent.
            case R.id.tv_share_wechatcricle:
                if(AppUtils.isInstall(mContext, "com.tencent.mm")){
                    shareByWXCircle();
                }else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                // The sheet is dismissed whatever the outcome, including when the share was
                // skipped.
                shareDialog.dismiss();
                break;

            case R.id.tv_share_wechat:
                if(AppUtils.isInstall(mContext, "com.tencent.mm")){
                    shareByWechat();
                }else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;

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
     * Builds media before showing the sheet, so media is set before any share item can be clicked.
     */
    private void shareAccount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5343, new Class[0], Void.TYPE).isSupported){
            return;
       }
        if (bean == null){
            return;
        }
        //分享
        setShareMedia();
            shareDialog = new BottomStyleDialog(this);
            shareDialog.setCancelable(true);
            shareDialog.setOnclickListener(this);
            shareDialog.show();
    }

    private void shareByWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5346, new Class[0], Void.TYPE).isSupported){
            return;
       }
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, media, new MyShareListener());
    }

    private void shareByQZone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5349, new Class[0], Void.TYPE).isSupported){
            return;
       }
        App.mSocialApi.doShare(this, PlatformType.QZONE, media, new MyShareListener());
    }

    private void shareByQQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5348, new Class[0], Void.TYPE).isSupported){
            return;
       }
        App.mSocialApi.doShare(this, PlatformType.QQ, media, new MyShareListener());
    }

    private void shareByWXCircle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5347, new Class[0], Void.TYPE).isSupported){
            return;
       }
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, media, new MyShareListener());
    }

    /**
     * Titles every share with a fixed slogan and uses the product name as the description.
     */
    private void setShareMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5344, new Class[0], Void.TYPE).isSupported){
            return;
       }
        media = new ShareWebMedia();
        media.setTitle("示例平台,最专业的游戏账号租借平台！");
        String url = bean.getShare();
        String content = "";
        if (bean != null){
            content = bean.getProduct();
            if (!bean.getShare().startsWith("http")){
                url = "http://" + bean.getShare();
            }
        }
        media.setDescription(content);
        media.setWebPageUrl(url);
        // The thumbnail comes from the iv_goods_pic view through BitmapUtils.getBitmapByView, not
        // from the image URL.
        media.setThumb(BitmapUtils.getBitmapByView(iv_goods_pic));
    }

    /**
     * One new instance per share call; each callback only shows a toast naming the result and
     * passes the platform to L.i.
     */
    public class MyShareListener implements ShareListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onComplete(PlatformType platformType) {
            if (PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 5356, new Class[]{PlatformType.class}, Void.TYPE).isSupported){
                return;
            }
            showToastMsg("分享成功");
            L.i("分享成功：",platformType+"");
        }

        @Override
        public void onError(PlatformType platformType, String s) {
            if (PatchProxy.proxy(new Object[]{platformType, s}, this, changeQuickRedirect, false, 5357, new Class[]{PlatformType.class, String.class}, Void.TYPE).isSupported){
                return;
            }
            showToastMsg("分享失败");
            L.i("分享失败：",platformType+":"+s);
        }

        @Override
        public void onCancel(PlatformType platformType) {
            if (PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 5358, new Class[]{PlatformType.class}, Void.TYPE).isSupported){
                return;
            }

            showToastMsg("取消分享");
            L.i("分享失败：",platformType+"");
        }
    }
    /**
     * Shows a modal prompt with title "提示" and message s. Its OK button starts the login selection
     * and dismisses the prompt, and its cancel button only dismisses it.
     */
    private void initMDDialog(final String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5350, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        // setOutCancel(false) keeps a touch outside the dialog from closing it, so one of the two
        // buttons must be pressed.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 5353, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported){
                            return;
                        }
                        holder.setText(R.id.tv_dialog_message, s);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {

                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5354, new Class[]{View.class}, Void.TYPE).isSupported){
                                    return;
                                }

                                // Opens the same login selection as the not-logged-in branch in
                                // onClick, then dismisses the prompt.
                                OuatchConfig.getInstance().selectOuatch(IntegralGoodsDescActivity.this);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5355, new Class[]{View.class}, Void.TYPE).isSupported){
                                    return;
                                }

                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
