/*
 * Shows the detail page of an account offered for a free trial, and lets the user collect it,
 * share it or start a trial. Login values come from shared preferences and the account id comes
 * from the intent. loadData asks the presenter for details, and the presenter answers through
 * fillDescData, which fills the header views, sets the state of the rent button and builds the
 * lower pager of fragments. Clicks from the page and from the share dialog all go through onClick.
 * Most actions need a login; when there is none they hand off to OuatchConfig. Sharing takes one
 * of two paths: a help-activity account goes through a share id and becomes a WeChat mini-program
 * message, while any other account goes through an external share URL and a bottom dialog of
 * social platforms.
 */
package com.callenix.zuhaowan.ui.free.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentInRentTimeAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.X5WebViewFragment;
import com.callenix.zuhaowan.ui.free.contract.FreeRentDescContract;
import com.callenix.zuhaowan.ui.free.presenter.FreeRentDescPresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.placeorder.view.EcperiencePlaceOrderActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.rent.view.RentAppraiseFragment;
import com.callenix.zuhaowan.utils.BitmapUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.callenix.zuhaowan.widget.CollapsedTextView;
import com.callenix.zuhaowan.widget.dragdetail.DragDetailFragmentPagerAdapter;
import com.callenix.zuhaowan.widget.dragdetail.DragScrollDetailsLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Serves as the contract View for its presenter and as the single click listener for its own
 * widgets and for the share dialog it creates.
 */
public class FreeRentDescActivity extends VMVPActivity<FreeRentDescContract.Presenter> implements FreeRentDescContract.View, View.OnClickListener {
    // bound by FreeRentDescActivity_ViewBinding
    LinearLayout ll_account_notoffline;
    TextView tv_game_name;
    TextView tv_money_p;
    TextView tv_money_t;
    RelativeLayout rlTitlebar1;
    private ImageView ivBack1;
    TextView tvTitleBar;
    private ImageView ivShare1;
    RelativeLayout rlTitlebar2;
    private ImageView ivBack2;
    private TextView tvUp;
    TabLayout tablayout;
    private ImageView ivShare2;
    DragScrollDetailsLayout ddlGoods;
    ImageView ivAccountImage;
    RelativeLayout llAccountDingdanefttime;
    LinearLayout llAccountDingdaninrent;
    ImageView rentItemGametype;
    TextView tvAccountPn;
    TextView tvAccountTransactionDealStatistics;
    TextView ivAccountShang;
    TextView ivAccountPei;
    TextView ivAccountBao;
    TextView ivAccountDing;
    TextView tvAccountZtmap;
    TextView tvAccountDingdanefttime;
    TextView tvGameZone;
    TextView tvGameServer;
    TextView tvAccountSzq;
    TextView tvAccountBzmoney;
    TextView tvZqOms;
    TextView tvAccountShfs;
    LinearLayout llComment;
    private TextView tvAllComment;
    CollapsedTextView tvGoodsDescribeContent;
    TextView flagTips;
    ViewPager viewpager;
    private LinearLayout llCollect;
    TextView tvCollect;
    TextView tvGetscore;
    TextView tvRent;
    /**
     * Null until fillFragment runs after the first detail load; the slide listener calls it inside
     * a try block for that reason.
     */
    private X5WebViewFragment webViewFragment;
    /**
     * Created together with webViewFragment in fillFragment; the slide listener asks it to fetch
     * its list each time the lower section is reached.
     */
    private RentAppraiseFragment rentAppraiseFragment;
    /**
     * Empty until read from preferences; onResume reads it again so a login made elsewhere is
     * picked up.
     */
    private String uid = "";
    private boolean islogin;
    /**
     * Sent as "token" in most requests; doShareAccount reads it again just before asking for a
     * share id.
     */
    private String token = "";
    /**
     * Account id from the intent; requests send it under the keys "id", "actId" or "haoId", and
     * the detail web URL appends it.
     */
    private String id = "";
    /**
     * The popup currently shown, or null; the tap-to-close handler resets it to null so
     * isPopShowing turns false.
     */
    private PopupWindow pop;
    /**
     * Last loaded detail, null until fillDescData. collectResult and doRent read it without a
     * check: the collect request is only sent when it is non-null, and the rent click listener is
     * only set inside fillDescData.
     */
    private RentGoodsDetailbean bean = null;
    LinearLayout llOfflineNotice;
    LinearLayout llAllowNotice;
    TextView tvAllowNotice;
    TextView tvAcconutRentbaseline;
    private TextView tv_game_system;
    /**
     * When the intent sets this true, fillDescData starts the share flow as soon as the details
     * arrive.
     */
    private boolean autoshare = false;

    private IWXAPI api;
    /**
     * Built by setShareMedia just before the share dialog opens; the four shareBy methods send
     * this same object.
     */
    private ShareWebMedia shareMedia;
    /**
     * Written by the worker thread in getShareImage and read by shareToWxapplet; it stays null
     * until a download decodes into an image.
     */
    private Bitmap shareBitmap;
    /**
     * Share link from the presenter; setShareMedia uses it as the web page address.
     */
    private String exshareUrl;
    /**
     * Bottom dialog whose share buttons send their clicks back to onClick through
     * setOnclickListener(this).
     */
    BottomStyleDialog shareDialog;
    private TextView tv_dnfpl;


    @Override
    public FreeRentDescContract.Presenter createPresenter() {
        return new FreeRentDescPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_free_rent_desc;
    }

    @Override
    public void showProcess() {

    }

    @Override
    public void cacleProcess() {

    }

    /**
     * Returns false because the page draws its own two title bars, rlTitlebar1 and rlTitlebar2,
     * and switches between them while the user scrolls.
     */
    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    /**
     * Looks up every view, sends the clickable ones to onClick, attaches the slide listener and
     * reads uid, token, the account id and the autoshare flag. loadData sends these values, so
     * they must be read before it runs.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        rlTitlebar1 = (RelativeLayout) findViewById(R.id.rl_titlebar_1);
        ivBack1 = (ImageView) findViewById(R.id.iv_back_1);
        tvTitleBar = (TextView) findViewById(R.id.tv_title_bar);
        ivShare1 = (ImageView) findViewById(R.id.iv_share_1);
        rlTitlebar2 = (RelativeLayout) findViewById(R.id.rl_titlebar_2);
        ivBack2 = (ImageView) findViewById(R.id.iv_back_2);
        tvUp = (TextView) findViewById(R.id.tv_up);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        ivShare2 = (ImageView) findViewById(R.id.iv_share_2);
        ddlGoods = (DragScrollDetailsLayout) findViewById(R.id.ddl_goods);
        ivAccountImage = (ImageView) findViewById(R.id.iv_account_image);
        rentItemGametype = (ImageView) findViewById(R.id.rent_item_gametype);
        tvAccountPn = (TextView) findViewById(R.id.tv_account_pn);
        llOfflineNotice = (LinearLayout) findViewById(R.id.ll_offline_notice);
        tvAccountTransactionDealStatistics = (TextView) findViewById(R.id.tv_account_transaction_deal_statistics);
        ivAccountShang = (TextView) findViewById(R.id.iv_account_shang);
        ivAccountPei = (TextView) findViewById(R.id.iv_account_pei);
        ivAccountBao = (TextView) findViewById(R.id.iv_account_bao);
        ivAccountDing = (TextView) findViewById(R.id.iv_account_ding);
        llAllowNotice = (LinearLayout) findViewById(R.id.ll_allow_notice);
        tvAllowNotice = (TextView) findViewById(R.id.tv_allow_notice);
        tvAccountZtmap = (TextView) findViewById(R.id.tv_account_ztmap);
        llAccountDingdanefttime = (RelativeLayout) findViewById(R.id.ll_account_dingdanefttime);
        tvAccountDingdanefttime = (TextView) findViewById(R.id.tv_account_dingdanefttime);
        llAccountDingdaninrent = (LinearLayout) findViewById(R.id.ll_account_dingdaninrent);
        tvGameZone = (TextView) findViewById(R.id.tv_game_zone);
        tvGameServer = (TextView) findViewById(R.id.tv_game_server);
        tv_game_system = (TextView) findViewById(R.id.tv_game_system);
        tvAccountSzq = (TextView) findViewById(R.id.tv_account_szq);
        tvAccountBzmoney = (TextView) findViewById(R.id.tv_account_bzmoney);
        tvAcconutRentbaseline = (TextView) findViewById(R.id.tv_acconut_rentbaseline);
        tvZqOms = (TextView) findViewById(R.id.tv_zq_oms);
        tvAccountShfs = (TextView) findViewById(R.id.tv_account_shfs);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        tvAllComment = (TextView) findViewById(R.id.tv_all_comment);
        tvGoodsDescribeContent = (CollapsedTextView) findViewById(R.id.tv_goods_describe_content);
        flagTips = (TextView) findViewById(R.id.flag_tips);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        llCollect = (LinearLayout) findViewById(R.id.ll_collect);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvGetscore = (TextView) findViewById(R.id.tv_getscore);
        tvRent = (TextView) findViewById(R.id.tv_rent);
        tv_dnfpl = (TextView) findViewById(R.id.tv_dnfpl);
        ivBack2.setOnClickListener(this);
        ivBack1.setOnClickListener(this);
        ivShare2.setOnClickListener(this);
        ivShare1.setOnClickListener(this);
        llAccountDingdaninrent.setOnClickListener(this);
        tvUp.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        tvGetscore.setOnClickListener(this);
        tvAllComment.setOnClickListener(this);

        tvTitleBar.setText("账号详情");
        // In the upper section the first title bar shows; in the lower section the second one
        // shows, and the detail page and reviews load again on every arrival. The try block logs
        // any exception rather than crashing, which covers a slide that happens before
        // fillFragment has created the fragments.
        ddlGoods.setOnSlideDetailsListener((DragScrollDetailsLayout.CurrentTargetIndex currentIndex)-> {
                    try {
                        if (currentIndex == DragScrollDetailsLayout.CurrentTargetIndex.UPSTAIRS) {
                            flagTips.setText("继续滑动，查看图文详情");
                            rlTitlebar1.setVisibility(View.VISIBLE);
                            rlTitlebar2.setVisibility(View.GONE);
                        } else {
                            flagTips.setText("继续滑动，查看账号详情");
                            rlTitlebar1.setVisibility(View.GONE);
                            rlTitlebar2.setVisibility(View.VISIBLE);
                            webViewFragment.loadUrl();
                            rentAppraiseFragment.getListData();
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }

                }
        );

        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);


        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        // getExtras() is dereferenced directly, so the caller must always start this screen with
        // an "id" extra.
        id = getIntent().getExtras().getString("id");
        autoshare = getIntent().getExtras().getBoolean("autoshare", false);
        // The comment block stays hidden; reviews are reached only through the "评价" tab of the
        // lower pager.
        llComment.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        super.loadData();
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("id", id);
        param.put("uid", uid);
        getPresenter().doLoadDesc(Api.POST_RENT_DETAIL_FREE, param);
        getShareImage("https://assets.example/v1/xcx_assets/help1/help_share.jpg");
    }




    /**
     * Creates the lower-section fragments and connects the ViewPager to the TabLayout. It runs at
     * the end of fillDescData because the image list it passes to the web fragment comes from the
     * loaded bean.
     */
    private void fillFragment(RentGoodsDetailbean bean) {
        rentAppraiseFragment = new RentAppraiseFragment().newInstance(id, token);
        webViewFragment = X5WebViewFragment.newInstance(Api.GET_RENT_DETAIL_VIEW + id);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moves only the tab indicator to page i, with offset 0 and no text update, so a
                // swipe keeps the tabs in step without setting the pager again.
                tablayout.setScrollPosition(i, 0f, false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Position 0 is the account detail web page, 1 is the reviews and 2 is a fixed notice page
        // created again on each getItem call. Any other position gives an empty web fragment,
        // although getCount keeps positions within 0 to 2.
        viewpager.setAdapter(new DragDetailFragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] mTitles = new String[]{"详情", "评价", "须知"};

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {

                    return webViewFragment;
                } else if (position == 1) {
                    return rentAppraiseFragment;
                } else if (position == 2) {
                    return X5WebViewFragment.newInstance("http://www.site.example/News/accountdetail.html");
                }
                return new X5WebViewFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // setupWithViewPager reads the tab count and titles from the adapter, so it has to run
        // after setAdapter.
        tablayout.setupWithViewPager(viewpager);
        // Hands the account image list to the detail web fragment; the bean's accountImgArr is
        // passed as it stands.
        webViewFragment.setPicList(bean.accountImgArr);
    }

    /**
     * Stores the bean for later clicks, then sets each header view from it. Each flag shows or
     * hides its view, the rent button label is chosen by priority, and the lower pager is built
     * last.
     */
    @Override
    public void fillDescData(RentGoodsDetailbean bean) {
        this.bean = bean;
        DFImage.getInstance().displayRoundImg(ivAccountImage, bean.getImageUrl());
        // The fatigue line shows only when dnfInfo exists and has a non-empty percentage; a value
        // of "35" shows as "疲劳剩余：35%".
        if (bean.dnfInfo != null && !TextUtils.isEmpty(bean.dnfInfo.pl_left_persent)) {
            tv_dnfpl.setVisibility(View.VISIBLE);
            tv_dnfpl.setText("疲劳剩余：" + bean.dnfInfo.pl_left_persent + "%");
        } else {
            tv_dnfpl.setVisibility(View.GONE);
        }
        // Only offline equal to 2 shows the offline notice; every other value hides it.
        if (bean.offline == 2) {
            llOfflineNotice.setVisibility(View.VISIBLE);
        } else {
            llOfflineNotice.setVisibility(View.GONE);
        }
        // yx selects the platform icon: "android" or "ios" shows the matching image, and anything
        // else hides the icon. bean.yx must be non-null because equals is called on it.
        if (bean.yx.equals("android")) {
            rentItemGametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(rentItemGametype, R.mipmap.game_android);
        } else if (bean.yx.equals("ios")) {
            rentItemGametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(rentItemGametype, R.mipmap.game_ios);
        } else {
            rentItemGametype.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.game_server_name_new)) {
            tv_game_system.setVisibility(View.VISIBLE);
            // The " | " prefix separates this server name from the text of the views placed before
            // it.
            tv_game_system.setText(" | " + bean.game_server_name_new);
        } else {
            tv_game_system.setVisibility(View.GONE);
        }
        tvAccountPn.setText(bean.pn);
        // cRank is followed by "次租赁" (times rented), so 12 shows as "12次租赁".
        tvAccountTransactionDealStatistics.setText(bean.cRank + "次租赁");
        // Each of the four badges works the same way: insureId and em show theirs when positive,
        // and jkxUserdj and haoTop show theirs only when equal to 1.
        if (bean.insureId > 0) {
            ivAccountBao.setVisibility(View.VISIBLE);
        } else {
            ivAccountBao.setVisibility(View.GONE);
        }
        if (bean.em > 0) {
            ivAccountPei.setVisibility(View.VISIBLE);
        } else {
            ivAccountPei.setVisibility(View.GONE);
        }
        if (bean.jkxUserdj == 1) {
            ivAccountShang.setVisibility(View.VISIBLE);
        } else {
            ivAccountShang.setVisibility(View.GONE);
        }
        if (bean.haoTop == 1) {
            ivAccountDing.setVisibility(View.VISIBLE);
        } else {
            ivAccountDing.setVisibility(View.GONE);
        }

        tvAccountZtmap.setText(bean.haoZtMap);
        // The remaining-time row shows only when the bean has a list of rented periods; tapping
        // that area opens those periods in a popup through showInRentTime.
        if (bean.dingdanInRent != null) {
            tvAccountDingdanefttime.setText(bean.dingdanLeftTime);
            llAccountDingdanefttime.setVisibility(View.VISIBLE);
        } else {
            tvAccountDingdanefttime.setVisibility(View.GONE);
            llAccountDingdanefttime.setVisibility(View.GONE);
        }

        tvGameZone.setText(bean.gameZoneName);
        tvGameServer.setText(bean.gameServerName);

        if (!TextUtils.isEmpty(bean.szq)) {
            tvAccountSzq.setVisibility(View.VISIBLE);
            tvAccountSzq.setText(getString(R.string.account_szq, bean.szq));
        } else {
            tvAccountSzq.setVisibility(View.GONE);
        }
        // A positive deposit is formatted through a string resource; zero or less shows "免押金" (no
        // deposit).
        if (bean.bzmoney > 0) {
            tvAccountBzmoney.setText(getString(R.string.account_bzmoney, bean.bzmoney));
        } else {
            tvAccountBzmoney.setText("免押金");
        }

        // A rentBaseline of 0 hides the limit line; any other value is put into an HTML string
        // resource and rendered by Html.fromHtml.
        if (bean.rentBaseline == 0) {
            tvAcconutRentbaseline.setVisibility(View.GONE);
        } else {
            tvAcconutRentbaseline.setVisibility(View.VISIBLE);
            tvAcconutRentbaseline.setText(Html.fromHtml(getString(R.string.acconut_rentbaseline, bean.rentBaseline)));
        }

        // The format resource takes four values in this order: oms1, oms2, szq, hzq.
        tvZqOms.setText(getString(R.string.account_zq_oms, bean.oms1, bean.oms2, bean.szq, bean.hzq));
        tvAccountShfs.setText(bean.shfs);

        tvGoodsDescribeContent.setText(bean.youxi);
        // isCollect 0 shows the empty icon and "收藏"; any other value shows the selected icon and
        // "取消收藏". collectResult toggles between these same two states.
        if (bean.isCollect == 0) {
            Drawable dw = getResources().getDrawable(R.mipmap.collect_normal);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, dw, null, null);
            tvCollect.setText("收藏");
        } else {
            Drawable dw = getResources().getDrawable(R.mipmap.collect_selected);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, dw, null, null);
            tvCollect.setText("取消收藏");
        }
        // The button label follows this priority: gameXdzt 0 means maintenance, then the rent
        // limit, then zt. With rentBaseline 5 and buyerRentC 3 the button reads "不满足租号限制" whatever
        // zt holds.
        if (bean.gameXdzt == 0) {
            tvRent.setText("维护中");
            tvRent.setBackgroundResource(R.mipmap.btn_square_disable);
        } else {
            if (bean.rentBaseline > 0 && bean.buyerRentC < bean.rentBaseline) {
                tvRent.setText("不满足租号限制");
                tvRent.setBackgroundResource(R.mipmap.btn_square_disable);
            } else {
                switch (bean.zt) {
                    case 0:
                        // Only zt 0 registers the click listener that leads to doRent; the other
                        // branches show text without it.
                        tvRent.setText("立即体验");
                        tvRent.setVisibility(View.VISIBLE);
                        tvRent.setOnClickListener(this);
                        break;
                    case 1:
                        tvRent.setVisibility(View.VISIBLE);
                        tvRent.setText("玩家体验中");
                        tvRent.setBackgroundResource(R.mipmap.btn_square_disable);
                        break;
                    default:
                        tvRent.setVisibility(View.VISIBLE);
                        // For any zt besides 0 and 1 the label is the account's own status text,
                        // haoZtMap.
                        tvRent.setText(bean.haoZtMap);
                        break;
                }
            }

        }

        if (bean.qualifyingAllow == 2) {
            tvAllowNotice.setText("该账号禁止打排位。不得使用外挂等第三方软件，违反将会扣除押金");
            llAllowNotice.setVisibility(View.VISIBLE);
        } else {
            llAllowNotice.setVisibility(View.GONE);
        }
        // This check runs after the ranked-play check, so for gid 30 its text replaces that notice
        // and the notice is forced visible.
        if (bean.gid == 30) {
            tvAllowNotice.setText("不得使用外挂等第三方软件，违反将会扣除押金!该账号仅适合电脑端登录，请勿用手机登录！");
            llAllowNotice.setVisibility(View.VISIBLE);
        }
        // Autoshare starts before the fragments are built; doShareAccount only needs the bean,
        // islogin and token.
        if (autoshare) {
            doShareAccount();
        }
        fillFragment(bean);

    }

    @Override
    public void collectResult() {
        if (bean.isCollect == 1) {
            bean.isCollect = 0;
            Drawable dw = getResources().getDrawable(R.mipmap.collect_normal);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, dw, null, null);
            tvCollect.setText("收藏");
        } else {
            bean.isCollect = 1;
            Drawable dw = getResources().getDrawable(R.mipmap.collect_selected);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, dw, null, null);
            tvCollect.setText("取消收藏");
        }
    }

    @Override
    public void freeTastenumSuccess(String count) {
        Intent intent = new Intent();
        intent.putExtra("goodsbean", bean);
        intent.putExtra("count", count);
        intent.setClass(mContext, EcperiencePlaceOrderActivity.class);
        startActivity(intent);

    }


    @Override
    public void onResume() {
        super.onResume();
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

    }

    @Override
    public void exitCurrentActivity() {
        finish();
    }


    @Override
    public void onGetExshareUrlSuccess(String exshareUrl) {
        this.exshareUrl = exshareUrl;
        shareAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_1:
            case R.id.iv_back_2:
                finish();
                break;
            case R.id.iv_share_1:
            case R.id.iv_share_2:
            case R.id.tv_getscore:
                doShareAccount();
                break;
            case R.id.tv_up:
                ddlGoods.scrollToTop();
                break;
            case R.id.ll_account_dingdaninrent:

                showInRentTime();
                break;
            case R.id.tv_all_comment:
                // Selects the reviews tab first and then scrolls to the lower section, where the
                // slide listener also makes the review fragment fetch its list.
                viewpager.setCurrentItem(1);
                ddlGoods.scrollToDownstairsView();
                break;
            case R.id.ll_collect:
                // Ignores a second tap that comes right after the first, so a double tap cannot
                // send two collect requests.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (islogin) {
                    if (bean != null) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("token", token);
                        param.put("actId", id);
                        // Sends the delete endpoint when the account is already collected and the
                        // add endpoint otherwise; both take the token and the account id as actId.
                        if (bean.isCollect == 1) {
                            getPresenter().doCollect(Api.POST_COLLECTDEL, param);
                        } else {
                            getPresenter().doCollect(Api.POST_COLLECT, param);
                        }
                    } else {
                        showToastMsg("提交失败，请刷新界面重试");
                    }

                } else {
                    OuatchConfig.getInstance().selectOuatch(this);
                }

                break;
            case R.id.tv_share_wechat:
                // Both WeChat targets first check that the WeChat package is installed; the QQ and
                // QZone targets below are sent without a check.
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
            case R.id.tv_share_qq:
                shareByQQ();
                break;
            case R.id.tv_rent:
                doRent();
                break;

        }
    }

    /**
     * Warns before a trial when the account's fatigue is too low. With pl_consume 40 and pl_sum 20
     * a confirm dialog appears and confirming calls verifTicket. When pl_consume is 0, or dnfInfo
     * is missing, verifTicket runs directly.
     */
    private void doRent() {


        if (bean.dnfInfo != null) {

            if (bean.dnfInfo.pl_consume>0&&bean.dnfInfo.pl_sum < bean.dnfInfo.pl_consume) {
                DialogUtils.selectDialog(mContext, "温馨提示", "您所选择的账号疲劳值过低请确认是否要体验本账号", (dialog, view) -> {
                    verifTicket();
                }).show();
                return;
            }

        }
        verifTicket();


    }

    /**
     * Help-activity accounts, with helpActStatus 1, ask for a share id, which later becomes a
     * mini-program message. Every other account asks for an external share URL, which opens the
     * platform dialog. The tap event is recorded before the login check, so it counts users who
     * are not logged in too.
     */
    private void doShareAccount() {
        if (ViewClickUtils.isFastDoubleClick()) {
            return;
        }
        StatService.onEvent(mContext, "AndroidFreeDetailShare", "success");
        if (islogin) {
            if (bean != null && bean.getHelpActStatus() == 1) {
                HashMap<String, Object> param = new HashMap<>();
                // The share id request sends the token under the key "appukey", so it reads the
                // stored token again here instead of relying on the field.
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                param.put("appukey", token);
                param.put("haoId", id);
                getPresenter().getShareId(Api.GET_HELPACR_SHARE_ID, param);
            } else {
                HashMap<String, Object> param = new HashMap<>();
                param.put("token", token);
                param.put("actId", id);
                getPresenter().getExshareUrl(Api.POST_RENT_EXSHARE_URL, param);
            }
        } else {
            OuatchConfig.getInstance().selectOuatch(this);
        }

    }


    /**
     * Asks the presenter for the user's remaining trial count; on success freeTastenumSuccess
     * opens the order screen. The double-tap guard and the login check happen here, so both the
     * direct path and the dialog path in doRent go through them.
     */
    private void verifTicket() {
        if (ViewClickUtils.isFastDoubleClick()) {
            return;
        }
        StatService.onEvent(mContext, "AndroidFreeDetailTrial", "success");
        if (islogin) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("token", token);
            getPresenter().doFreeTastenum(Api.POST_RENT_USER_TASTENUM, param);
        } else {
            OuatchConfig.getInstance().selectOuatch(this);
        }

    }

    @Override
    public void loginFail(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void toBindPhone(String msg) {
        showToastMsg(msg);
        startActivity(BindPhoneActivity.class);
    }

    @Override
    public void onGetShareIdSuccess(String shareId) {
        shareToWxapplet(shareId);
    }

    @Override
    public void freeDetailDel(String msg) {
        showToastMsg(msg);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        App.mSocialApi.onActivityResult(requestCode, resultCode, intent);
    }

    public boolean isPopShowing() {
        return pop != null && pop.isShowing();
    }


    /**
     * Turns each rented period into a "stimer - etimer" row. A missing bean or an empty period
     * list gives an empty list, and the popup still opens.
     */
    private View getInRentTimeView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_inrenttime, null);
        RecyclerView rvInrent = view.findViewById(R.id.rv_goods_inrenttime);
        List<String> inrentList = new ArrayList<>();
        if (bean != null && bean.dingdanInRent != null) {
            for (RentGoodsDetailbean.DingdanInRentBean inrent : bean.dingdanInRent) {
                inrentList.add(inrent.stimer + " - " + inrent.etimer);
            }
        }
        RentInRentTimeAdapter adapter = new RentInRentTimeAdapter(R.layout.item_inrenttime, inrentList);
        rvInrent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInrent.setAdapter(adapter);
        return view;
    }

    private void showInRentTime() {
        View contentView = getInRentTimeView();
        showPopSort(contentView, true);
    }


    /**
     * Opens a full-screen focusable popup under the first title bar. The non-null background
     * drawable lets PopupWindow close on an outside touch or the back key. With isTouch set, a tap
     * on the content also closes it. The isFinishing check keeps it from being shown on a window
     * that is closing.
     */
    private void showPopSort(final View contentView, boolean isTouch) {
        if (isTouch) {

            contentView.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }

            });
        }
        pop = new PopupWindow(mContext);
        pop.setContentView(contentView);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {

        });
        if (!isFinishing()) {
            pop.showAsDropDown(rlTitlebar1);
        }
    }


    private void startPlaceOrderActivity(Activity activity, int order_type, RentGoodsDetailbean goodsBean) {
        if (goodsBean == null) {
            return;
        }
        Intent okIntent = new Intent(activity, PlaceOrderActivity.class);
        okIntent.putExtra("order_type", order_type);
        okIntent.putExtra("goodsbean", goodsBean);
        activity.startActivity(okIntent);

    }

    /**
     * Builds shareMedia before showing the dialog, because any of the dialog's buttons may send it
     * at once.
     */
    private void shareAccount() {
        setShareMedia();
        shareDialog = new BottomStyleDialog(this);
        shareDialog.setCancelable(true);
        shareDialog.setOnclickListener(this);
        shareDialog.show();
    }

    /**
     * The thumbnail is a bitmap drawn from ivAccountImage as it is currently shown, so it matches
     * the image loaded in fillDescData; a missing bean leaves the description empty.
     */
    private void setShareMedia() {
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("易玩租,最专业的游戏账号租借平台！");
        shareMedia.setDescription(bean != null ? bean.pn : "");
        shareMedia.setWebPageUrl(exshareUrl);
        shareMedia.setThumb(BitmapUtils.getBitmapByView(ivAccountImage));
    }

    //分享到微信
    private void shareByWechat() {
        // A new MyShareListener is passed for each share; the four share methods differ only in
        // PlatformType.
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    //分享到朋友圈
    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    //分享到QQ
    private void shareByQQ() {
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }


    //分享到QQ空间
    private void shareByQZone() {
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * Reports the result of a share as a toast and a log line. It uses the application context, so
     * the toast still works if the activity is closing when the callback arrives.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platformType) {
            ToastUtils.showToast(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + platformType);
        }

        @Override
        public void onError(PlatformType platformType, String s) {
            ToastUtils.showToast(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platformType + ":" + s);
        }

        @Override
        public void onCancel(PlatformType platformType) {
            ToastUtils.showToast(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + platformType);
        }
    }

    /**
     * Needs WeChat installed and shareBitmap downloaded. If the bitmap is missing it starts
     * another download and stops, and the user has to tap share again.
     */
    private void shareToWxapplet(String shareId) {
        if (!AppUtils.isInstall(mContext, "com.tencent.mm")) {
            showToastMsg("未检测到微信，请确认是否已安装");
            return;
        }
        if (shareBitmap == null) {
            showToastMsg("获取分享内容失败，请稍后再试");
            getShareImage("https://assets.example/v1/xcx_assets/help1/help_share.jpg");
            return;
        }
        Random random = new Random();
        int nextInt = random.nextInt();
        String appId = "YOUR_WECHAT_APP_ID";
        // The API object is created and registered again on every call, just before sendReq.
        api = WXAPIFactory.createWXAPI(mContext, appId, false);
        api.registerApp(appId);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://assets.example/v1/xcx_assets/xcx.html";
        // Debug builds send the preview type of mini-program and all other builds send the release
        // type.
        if (App.LOG_DEBUG) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        // The share id from the presenter is appended as a query parameter so the mini-program can
        // open that help activity.
        miniProgramObj.path = "/pages/activity/activity/index/index?shareId=" + shareId;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "我正在免费畅玩高端游戏账号，给我助力！";
        msg.description = "我正在免费畅玩高端游戏账号，给我助力！";
        // The bitmap is converted to bytes each time; the false argument is passed through as it
        // stands.
        msg.thumbData = BitmapUtil.bmpToByteArray(shareBitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends the message to a chat, not to the moments feed.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Adds the current milliseconds to the type so each request gets its own transaction string,
     * such as "webpage123456"; a null type gives the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Downloads the image on a new thread because network access is not allowed on the main
     * thread. The loading indicator is shown and hidden through runOnUiThread, since views can
     * only be changed there.
     */
    private void getShareImage(String sourceImg) {
        new Thread(() -> {
            runOnUiThread(() -> {
                showLoading();
            });
            InputStream input = null;
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(sourceImg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL leaves myFileUrl null; the indicator is hidden here because this
            // early return skips the hide at the end.
            if (myFileUrl == null) {
                runOnUiThread(() -> {
                    hideLoading();
                });
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                input = conn.getInputStream();
                // decodeStream returns null for data that is not an image, and an IOException
                // skips this assignment, so in both cases shareToWxapplet finds no bitmap and
                // starts another download.
                shareBitmap = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so it is released on both success and IO
                // failure.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs after both a successful and a failed download, so the indicator never stays on
            // screen.
            runOnUiThread(() -> {
                hideLoading();
            });
        }).start();
    }

}
