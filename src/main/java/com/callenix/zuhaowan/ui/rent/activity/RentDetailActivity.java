/*
 * Shows the detail screen for one rentable game account. It first fills the header from the bean
 * passed in the intent, then asks the presenter for fresh details and the first page of
 * appraisals, and loads an HTML description page into a WebView. The presenter answers through the
 * RentDetailView callbacks. doRentDetailResult replaces the bean and decides which rent or
 * reservation buttons appear and whether they can be clicked. Login flag, uid and token are
 * re-read from shared preferences on each onResume; ordering and collecting require login,
 * otherwise a dialog offers the login screen. Sharing snapshots the game logo and hands it to the
 * social SDK, whose results come back through onActivityResult and MyShareListener.
 */
package com.callenix.zuhaowan.ui.rent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.EvaluateAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.AppraiseBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.login.activity.LoginActivity;
import com.callenix.zuhaowan.ui.order.activity.OrderConfirmActivity;
import com.callenix.zuhaowan.ui.rent.presenter.RentDetailPresenter;
import com.callenix.zuhaowan.ui.rent.presenter.RentDetailPresenterImpl;
import com.callenix.zuhaowan.ui.rent.view.RentDetailView;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.MyListView;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the single click listener for every clickable view,
 * dispatching on view id in onClick.
 */
public class RentDetailActivity extends BaseActivity implements RentDetailView, View.OnClickListener {

    /**
     * tv_collect and tv_nocollect are shown one at a time. tv_collect means the item is already
     * collected, and tapping it cancels; tv_nocollect means it is not collected, and tapping it
     * collects.
     */
    private TextView tv_title, tv_rent, tv_timeslimit, tv_bespeak, tv_game_name_server, tv_game_pn, tv_rent_number, tv_rent_mintime, tv_rent_price, tv_pmmoney,
            tv_p24, tv_p8, tv_p10, tv_p168, tv_rent_yj, tv_seller_class, tv_game_shfs, tv_rent_limit, tv_evaluate, tv_detail, tv_rent_time, tv_collect, tv_nocollect;
    private LinearLayout ll_back, ll_share_ico, ll_share, ll_weixin, ll_friends, ll_qq, ll_weibo;
    private ImageView iv_game_logo, iv_sign_bao, iv_sign_pei, iv_sign_shang;
    private WebView web_view;
    private MyListView lv_evaluate;
    private EvaluateAdapter evaluateAdapter;
    private View view_top;
    private LinearLayout ll_empty, ll_bottom;
    private ScrollView scrollView;
    private KProgressHUD hud;
    private ShareWebMedia shareMedia;
    /**
     * Accumulates every appraisal page received. It is never cleared, so each load-more appends to
     * what is already shown.
     */
    private List<AppraiseBean> appraiselist = new ArrayList<>();
    private RentDetailPresenterImpl rentDetailPresenter;
    /**
     * id comes from the intent bean in initData and keys the detail, appraisal, collect and
     * web-page requests.
     */
    private String url = "", id = "";
    /**
     * The first appraisal request sends no page value; onLoadMore increments before requesting, so
     * the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * uid and token are re-read in onResume, so a login done in LoginActivity is used once the
     * user comes back here.
     */
    private String token = "";
    private String uid;

    /**
     * 1 means immediate rent (tv_rent) and 2 means reservation (tv_bespeak); the value is
     * forwarded to OrderConfirmActivity.
     */
    private int rentWay;

    /**
     * Starts as the intent's bean and is replaced by the server's bean in doRentDetailResult;
     * order, collect and share all read whichever is current.
     */
    private RentGoodsDetailbean rentgoodsbean;

    /**
     * Filled lazily by getPathTemp and reused afterwards.
     */
    private String mPathTemp = "";
    /**
     * Stays false until the first onResume sets it; every guarded action reads it.
     */
    private boolean islogin;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_rent_detail);
    }

    @Override
    public void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        view_top = findViewById(R.id.view_top);
        // Giving initial focus to the top view keeps the ScrollView at its top instead of
        // scrolling toward a focusable child such as the WebView.
        view_top.setFocusable(true);
        view_top.setFocusableInTouchMode(true);
        view_top.requestFocus();
        web_view = (WebView) findViewById(R.id.webview);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        lv_evaluate = (MyListView) findViewById(R.id.lv_evaluate);
        tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_bespeak = (TextView) findViewById(R.id.tv_bespeak);
        tv_rent = (TextView) findViewById(R.id.tv_rent);
        tv_timeslimit = (TextView) findViewById(R.id.tv_timeslimit);

        iv_game_logo = (ImageView) findViewById(R.id.iv_game_logo);
        tv_nocollect = (TextView) findViewById(R.id.tv_nocollect);
        tv_collect = (TextView) findViewById(R.id.tv_collect);

        tv_game_name_server = (TextView) findViewById(R.id.tv_game_name_server);
        iv_sign_bao = (ImageView) findViewById(R.id.iv_sign_bao);
        iv_sign_pei = (ImageView) findViewById(R.id.iv_sign_pei);
        iv_sign_shang = (ImageView) findViewById(R.id.iv_sign_shang);
        tv_game_pn = (TextView) findViewById(R.id.tv_game_pn);
        tv_rent_number = (TextView) findViewById(R.id.tv_rent_number);
        tv_rent_time = (TextView) findViewById(R.id.tv_rent_time);
        tv_seller_class = (TextView) findViewById(R.id.tv_seller_class);
        tv_game_shfs = (TextView) findViewById(R.id.tv_game_shfs);
        tv_rent_limit = (TextView) findViewById(R.id.tv_rent_limit);
        tv_rent_mintime = (TextView) findViewById(R.id.tv_rent_mintime);

        tv_rent_price = (TextView) findViewById(R.id.tv_rent_price);
        tv_pmmoney = (TextView) findViewById(R.id.tv_pmmoney);
        tv_p24 = (TextView) findViewById(R.id.tv_p24);
        tv_p8 = (TextView) findViewById(R.id.tv_p8);
        tv_p10 = (TextView) findViewById(R.id.tv_p10);
        tv_p168 = (TextView) findViewById(R.id.tv_p168);
        tv_rent_yj = (TextView) findViewById(R.id.tv_rent_yj);

        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_share_ico = (LinearLayout) findViewById(R.id.ll_share_ico);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        ll_friends = (LinearLayout) findViewById(R.id.ll_friends);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);

        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
    }

    @Override
    public void initData() {
        // The title text means "product details".
        tv_title.setText("商品详情");
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Precondition: the launching intent must carry a RentGoodsDetailbean under
        // "goodsDetailbean"; missing extras fail here, before anything is shown.
        rentgoodsbean = (RentGoodsDetailbean) getIntent().getExtras().get("goodsDetailbean");
        id = rentgoodsbean.getId();

        //分享内容
        shareMedia = new ShareWebMedia();
        // Shows the intent's values at once, so the header is filled before the network detail
        // arrives.
        loadData();

        // The presenter must exist before the two requests below; it receives this activity as the
        // view it calls back.
        rentDetailPresenter = new RentDetailPresenter(this);
        Map<String, String> mapdetail = new HashMap<>();
        mapdetail.put("token", token);
        mapdetail.put("id", id);
        mapdetail.put("uid", uid);
        // Sends token, goods id and uid; the response arrives through this activity's view
        // callbacks, such as doRentDetailResult.
        rentDetailPresenter.doRentDetailResult(mapdetail);

        Map<String, String> mapappraise = new HashMap<>();
        mapappraise.put("token", token);
        mapappraise.put("actId", id);
        // Asks for the first appraisal page without a page key; the list is filled later by
        // doAppraiselist.
        rentDetailPresenter.doAppraiselist(mapappraise);

        // The id is appended directly after Api.POST_RENT_DETAILVIEW, so that constant must end
        // where an id value belongs; the token goes in as a query parameter.
        url = Api.POST_RENT_DETAILVIEW + id + "&token=" + token;
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setBlockNetworkImage(false);
        // Mixed-content modes exist only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web_view.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so returning from the login screen updates the gate used by
        // ordering and collecting.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    /**
     * Used only by load-more. Unlike the first request it includes the current page number.
     */
    private void loadDataAppraiselist() {
        Map<String, String> mapappraise = new HashMap<>();
        mapappraise.put("token", token);
        mapappraise.put("actId", id);
        mapappraise.put("page", page + "");
        rentDetailPresenter.doAppraiselist(mapappraise);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_evaluate.setOnClickListener(this);
        tv_nocollect.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_detail.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_friends.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);

        // Only the footer load-more is enabled; pull-to-refresh is off and onRefresh does nothing.
        lv_evaluate.setPullRefreshEnable(false);
        lv_evaluate.setPullLoadEnable(true);
        lv_evaluate.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advance before requesting, so the request carries the next page; hideProgress
                // stops the footer afterwards.
                page += 1;
                loadDataAppraiselist();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tv_rent and tv_bespeak cases are reachable only after doRentDetailResult attaches
        // this listener to those buttons.
        switch (v.getId()) {
            case R.id.tv_detail:
                // The detail tab swaps highlight colours with the appraisal tab and shows the
                // WebView in place of the list.
                web_view.setFocusable(false);
                tv_detail.setBackgroundColor(getResources().getColor(R.color.gray_background));
                tv_evaluate.setBackgroundColor(getResources().getColor(R.color.white));
                tv_detail.setTextColor(getResources().getColor(R.color.blue));
                tv_evaluate.setTextColor(getResources().getColor(R.color.light_black));
                web_view.setVisibility(View.VISIBLE);
                lv_evaluate.setVisibility(View.GONE);
                break;
            case R.id.ll_share:
                // Tapping the share entry toggles the row of platform icons.
                if (ll_share_ico.getVisibility() == View.GONE) {
                    ll_share_ico.setVisibility(View.VISIBLE);
                } else {
                    ll_share_ico.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_rent:
                rentWay = 1;
                gotoConfirmOrder(rentWay);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_qq:
                shareByQQ();
                break;
            case R.id.tv_evaluate:
                // The appraisal tab mirrors the detail tab: it highlights itself and shows the
                // list in place of the WebView.
                lv_evaluate.setFocusable(false);
                tv_evaluate.setBackgroundColor(getResources().getColor(R.color.gray_background));
                tv_evaluate.setTextColor(getResources().getColor(R.color.blue));
                tv_detail.setTextColor(getResources().getColor(R.color.light_black));
                tv_detail.setBackgroundColor(getResources().getColor(R.color.white));
                lv_evaluate.setVisibility(View.VISIBLE);
                web_view.setVisibility(View.GONE);
                break;
            case R.id.ll_weixin:
                shareByWechat();
                break;
            case R.id.ll_friends:
                shareByWXCircle();
                break;
            case R.id.ll_weibo:
                shareBySina();
                break;
            case R.id.tv_bespeak:
                rentWay = 2;
                gotoConfirmOrder(rentWay);
                break;
            case R.id.tv_nocollect:
                collectGoods();
                break;
            case R.id.tv_collect:
                cancelcollectGoods();
                break;
        }
    }

    /***
     * 用户点击立刻租号、预约租号后跳转到订单确认页
     *
     * @param rentWay
     */
    private void gotoConfirmOrder(int rentWay) {
        // Uses the login flag from the last onResume. When not logged in, it shows the dialog
        // whose right button opens LoginActivity.
        if (islogin) {
            Intent intent = new Intent(RentDetailActivity.this, OrderConfirmActivity.class);
            // Passes the current bean, which is the server's version once doRentDetailResult has
            // run.
            intent.putExtra("RentGoodsDetail", rentgoodsbean);
            intent.putExtra("rentWay", rentWay);
            startActivity(intent);
        } else {
            initMDDialog("请登录后再进行操作");
        }
    }


    /**
     * 收藏
     */
    private void collectGoods() {
        // Sends the token and goods id; on success doCollect swaps to the collected state.
        if (islogin) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("actId", rentgoodsbean.getId());
            rentDetailPresenter.doCollect(params);
        } else {
            initMDDialog("请登录后再进行操作");
        }

    }

    /**
     * 取消收藏
     */
    private void cancelcollectGoods() {
        // Same request shape as collectGoods; on success doCancelCollect swaps back to the
        // uncollected state.
        if (islogin) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("actId", rentgoodsbean.getId());
            rentDetailPresenter.doCancelCollect(params);
        } else {
            initMDDialog("请登录后再进行操作");
        }

    }

    private void shareByWechat() {
        shareMedia.setTitle("星游社,最专业的游戏账号租借平台！");
        shareMedia.setDescription(rentgoodsbean.getPn());
        shareMedia.setWebPageUrl("http://" + rentgoodsbean.shareUrl);
        // The thumbnail is the logo view's drawing cache; it is null when no cache could be made.
        shareMedia.setThumb(getImagePath(iv_game_logo));
        // The outcome is reported to a new MyShareListener; results delivered through activities
        // reach the SDK via onActivityResult.
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    private void shareByWXCircle() {
        shareMedia.setTitle("星游社,最专业的游戏账号租借平台！");
        shareMedia.setDescription(rentgoodsbean.getPn());
        shareMedia.setWebPageUrl("http://" + rentgoodsbean.shareUrl);
        shareMedia.setThumb(getImagePath(iv_game_logo));
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    private void shareByQQ() {
        shareMedia.setTitle("星游社,最专业的游戏账号租借平台！");
        shareMedia.setDescription(rentgoodsbean.getPn());
        shareMedia.setWebPageUrl("http://" + rentgoodsbean.shareUrl);
        shareMedia.setThumb(getImagePath(iv_game_logo));
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    private void shareBySina() {
        shareMedia.setTitle("星游社,最专业的游戏账号租借平台！");
        shareMedia.setDescription(rentgoodsbean.getPn());
        shareMedia.setWebPageUrl("http://" + rentgoodsbean.shareUrl);
        shareMedia.setThumb(getImagePath(iv_game_logo));
        App.mSocialApi.doShare(this, PlatformType.SINA_WB, shareMedia, new MyShareListener());
    }

    /**
     * Shows a toast for success, failure or cancel and logs the platform; onCancel logs under the
     * same tag as failure.
     */
    public class MyShareListener implements ShareListener {
        @Override
        public void onComplete(PlatformType platform_type) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
            LogUtils.i("分享成功：", platform_type + "");
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            LogUtils.i("分享失败：", platform_type + ":" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
            LogUtils.i("分享失败：", platform_type + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the social SDK so it can complete share callbacks; super is not
        // called.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgress() {
        // Each call creates a new HUD and overwrites the field, so hideProgress can dismiss only
        // the latest one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Also stops the list's load-more footer, so the end of any request, detail or appraisal,
        // resets it.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        lv_evaluate.stopLoadMore();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }


    /**
     * Fills the header from the intent's bean only; doRentDetailResult later overwrites these
     * views and fills the rest.
     */
    public void loadData() {
        ImageLoaderUtils.display(App._context, iv_game_logo, rentgoodsbean.getImgurl());
        tv_game_name_server.setText(rentgoodsbean.getGameNameZoneServer());
        tv_game_pn.setText(rentgoodsbean.getPn());
        // Concatenating with an empty string yields text, so setText does not treat the number as
        // a string resource id.
        tv_rent_number.setText(rentgoodsbean.cRank + "");
        tv_rent_time.setText(rentgoodsbean.getSc());
        // The minimum rent time and price are formatted through the rent_time_min and rent_price
        // string resources.
        tv_rent_mintime.setText(mContext.getString(R.string.rent_time_min, Integer.valueOf(rentgoodsbean.getSzq())));

        tv_rent_price.setText(mContext.getString(R.string.rent_price, Float.valueOf(rentgoodsbean.getPmoney())));
        tv_rent_yj.setText(rentgoodsbean.getBzmoney() + "");

    }

    @Override
    public void doRentDetailResult(RentGoodsDetailbean bean) {
        // From here on, ordering, collecting and sharing use the server's bean instead of the
        // intent's.
        rentgoodsbean = bean;
        ImageLoaderUtils.display(App._context, iv_game_logo, bean.getImgurl());
        // isCollect 1 shows the collected view and 0 the uncollected one. Any other value leaves
        // both as the layout had them.
        if (bean.isCollect == 1) {
            tv_collect.setVisibility(View.VISIBLE);
        } else if (bean.isCollect == 0) {
            tv_nocollect.setVisibility(View.VISIBLE);
        }
        tv_game_name_server.setText(bean.getGameNameZoneServer());
        // The bao and pei badges show for any positive value; the shang badge shows only for
        // exactly 1.
        if (bean.getBao() > 0) {
            iv_sign_bao.setVisibility(View.VISIBLE);
        } else {
            iv_sign_bao.setVisibility(View.GONE);
        }
        if (bean.getPei() > 0) {
            iv_sign_pei.setVisibility(View.VISIBLE);
        } else {
            iv_sign_pei.setVisibility(View.GONE);
        }
        if (bean.getShang() == 1) {
            iv_sign_shang.setVisibility(View.VISIBLE);
        } else {
            iv_sign_shang.setVisibility(View.GONE);
        }
        tv_game_pn.setText(bean.getPn());
        tv_rent_number.setText(rentgoodsbean.cRank + "");
        tv_rent_time.setText(bean.getSc());

        tv_seller_class.setText(bean.getSale_level());
        tv_game_shfs.setText(bean.getShfs());
        tv_rent_limit.setText(bean.getRent_baseline() + "");
        tv_rent_mintime.setText(mContext.getString(R.string.rent_time_min, Integer.valueOf(bean.getSzq())));

        tv_rent_price.setText(mContext.getString(R.string.rent_price, Float.valueOf(bean.getPmoney())));
        // The same price is also shown through rent_price2, and the four period prices p24, p8,
        // p10 and p168 all go through rent_price3.
        tv_pmmoney.setText(mContext.getString(R.string.rent_price2, Float.valueOf(bean.getPmoney())));
        tv_p24.setText(mContext.getString(R.string.rent_price3, Float.valueOf(bean.p24)));
        tv_p8.setText(mContext.getString(R.string.rent_price3, Float.valueOf(bean.p8)));
        tv_p10.setText(mContext.getString(R.string.rent_price3, Float.valueOf(bean.p10)));
        tv_p168.setText(mContext.getString(R.string.rent_price3, Float.valueOf(bean.p168)));
        tv_rent_yj.setText(bean.getBzmoney() + "");
        // The first matching case wins: gameXdzt 0 shows "under maintenance" with no buttons.
        // Otherwise, a positive rentBaseline above buyerRentC shows a restriction notice. For
        // example, rentBaseline 3 with buyerRentC 1 gives the notice, and neither button becomes
        // visible.
        if (bean.gameXdzt == 0) {
            tv_timeslimit.setVisibility(View.VISIBLE);
            tv_timeslimit.setText("维护中");
        } else if (bean.rentBaseline > 0 && bean.buyerRentC < bean.rentBaseline) {
            tv_timeslimit.setVisibility(View.VISIBLE);
            tv_timeslimit.setText("不满足租号限制");
            //预约租
        } else if (bean.bespeakAllow == 1 && bean.bespeak_allow == 1) {
            // Both reservation flags are 1. For zt 0, both buttons are shown and clickable. For zt
            // 1, tv_rent reads "renting", is greyed and gets no listener, while tv_bespeak turns
            // yellow and offers reservation. Any other zt shows haoZtMap as text.
            switch (bean.zt) {
                case 0:
                    tv_bespeak.setVisibility(View.VISIBLE);
                    tv_bespeak.setOnClickListener(this);
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setOnClickListener(this);
                    break;
                case 1:
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setText("出租中");
                    tv_rent.setBackgroundColor(getResources().getColor(R.color.btn_cannt_onclick));
                    tv_bespeak.setVisibility(View.VISIBLE);
                    tv_bespeak.setOnClickListener(this);
                    tv_bespeak.setText("我要预约");
                    tv_bespeak.setBackgroundColor(getResources().getColor(R.color.bespeak_yellow));
                    break;
                default:
                    tv_timeslimit.setVisibility(View.VISIBLE);
                    tv_timeslimit.setText(bean.haoZtMap);
                    break;
            }
            //直接租
        } else {
            // Direct rent only. zt 0 makes tv_rent clickable, and zt 1 shows it greyed as
            // "renting" without a listener. Any other zt shows haoZtMap.
            switch (bean.zt) {
                case 0:
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setOnClickListener(this);
                    break;
                case 1:
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setText("出租中");
                    tv_rent.setBackgroundColor(getResources().getColor(R.color.btn_cannt_onclick));
                    break;
                default:
                    tv_timeslimit.setVisibility(View.VISIBLE);
                    tv_timeslimit.setText(bean.haoZtMap);
                    break;
            }
        }

        //分类为1时隐藏预约租号
        if (bean.getCategoryid() == 1) {
            // This runs after the branches, so it hides a reservation button that zt 0 or 1 just
            // made visible; the listener stays attached but the view is gone.
            tv_bespeak.setVisibility(View.GONE);
        }
    }

    @Override
    public void doAppraiselist(List<AppraiseBean> list) {
        // Appends the new page, then rebuilds the adapter over the whole list and re-measures it,
        // because the list inside the ScrollView needs an explicit height.
        appraiselist.addAll(list);
        evaluateAdapter = new EvaluateAdapter(appraiselist, RentDetailActivity.this);
        lv_evaluate.setAdapter(evaluateAdapter);
        setListViewHeight(lv_evaluate);
    }

    @Override
    public void doCollect(String msg) {
        ToastUtils.shortToast(mContext, msg);
        // Switches to the collected view so the next tap cancels.
        tv_collect.setVisibility(View.VISIBLE);
        tv_nocollect.setVisibility(View.GONE);
    }

    @Override
    public void doCancelCollect(String msg) {
        ToastUtils.shortToast(mContext, msg);
        tv_collect.setVisibility(View.GONE);
        tv_nocollect.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDetailFailMsg(String msg) {
        // A failed detail load shows the empty state and hides the bottom bar holding the rent
        // buttons.
        ll_empty.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.GONE);
    }

    /**
     * Sizes a list inside a scroll container to show every row without its own scrolling. It
     * builds each row with a null convertView, measures it, and sums the heights, then adds one
     * divider between each pair of rows. For example, 3 rows of 120px with a 1px divider give 360
     * + 2 = 362. A null adapter leaves the list unchanged, and zero rows give height 0.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter != null) {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
                // 获取列表项的高度
                View listItem = listAdapter.getView(i, null, listView);
                // A measure spec of 0 is UNSPECIFIED with size 0, so each row reports its own
                // preferred height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            // Get the params of ListView
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Math.max keeps the divider count at 0 for an empty adapter instead of -1.
            params.height = totalHeight+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    //截取控件图像并保存到临时目录，返回截取的图像
    private Bitmap getImagePath(View view) {
        Bitmap bitmap = null;
        // The file name is the current time in milliseconds, so each share writes a new PNG into
        // the temp directory.
        String imagePath = getPathTemp() +
                File.separator + System.currentTimeMillis() + ".png";
        try {
            // getDrawingCache can return null; then nothing is written and null is returned.
            view.setDrawingCacheEnabled(true);
            bitmap = view.getDrawingCache();
            if (bitmap != null) {
                FileOutputStream out = null;
                out = new FileOutputStream(imagePath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            }
        } catch (OutOfMemoryError e) {

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns the bitmap itself, not a path; the PNG file is only a side copy.
        return bitmap;
    }

    /**
     * Builds the path once as the external cache directory plus "temp", creates the directory if
     * absent, and caches the result in mPathTemp so later calls skip the check.
     */
    public String getPathTemp() {
        if (TextUtils.isEmpty(mPathTemp)) {
            mPathTemp = App._context.getExternalCacheDir() +
                    File.separator + "temp";
            File dir = new File(mPathTemp);
            if (!dir.exists()) {//判断文件目录是否存在
                dir.mkdirs();
            }
        }
        return mPathTemp;
    }



    private void initMDDialog(String msg) {
        // The prompt dialog's right button opens login and its left button dismisses. Text colours
        // are passed as colour resource ids.
        new MDAlertDialog.Builder(mContext)
                .setHeight(0.21f)//屏幕高度*0.21
                .setWidth(0.7f)//屏幕宽度*0.7
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.light_black)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // After login, onResume re-reads the flag and token, so the user can retry
                        // the action without reopening this screen.
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        // The goto button only dismisses, the same as the left button.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();

    }
}
