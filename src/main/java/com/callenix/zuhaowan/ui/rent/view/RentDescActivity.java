/*
 * Shows the detail page of one rentable game account and lets the user collect it, rent or book
 * it, view its in-rent periods, or share it. initViews binds the views and reads the stored uid
 * and token plus the "id" extra. loadData registers a receiver and builds the two-page pager. When
 * the "webviewdone" broadcast arrives, the receiver asks the presenter for the detail, and the
 * presenter answers through fillDescData. fillDescData caches the bean and decides which badges,
 * notices and action buttons show. Click handling relies on that cached bean and on the login flag
 * refreshed in onResume.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.LogUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GoodsPriceAdapter;
import com.callenix.zuhaowan.adapter.RentInRentTimeAdapter;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.X5WebViewFragment;
import com.callenix.zuhaowan.ui.login.view.LoginActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.rent.contract.RentDescContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentDescPresenter;
import com.callenix.zuhaowan.utils.FileUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.dragdetail.DragDetailFragmentPagerAdapter;
import com.callenix.zuhaowan.widget.dragdetail.DragScrollDetailsLayout;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * Static handle to the most recent instance. It is set in initViews and cleared in onDestroy.
 */
public class RentDescActivity extends BaseMvpActivity<RentDescContract.Presenter> implements RentDescContract.View {
    public static RentDescActivity instance;
    @BindView(R.id.iv_account_bao)
    TextView iv_account_bao;
    @BindView(R.id.iv_account_pei)
    TextView iv_account_pei;
    @BindView(R.id.iv_account_shang)
    TextView iv_account_shang;
    @BindView(R.id.iv_account_ding)
    TextView iv_account_ding;
    @BindView(R.id.iv_account_image)
    ImageView iv_account_image;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.tv_appraise_buyer_userid)
    TextView tv_appraise_buyer_userid;
    @BindView(R.id.ratingbar_appraise)
    XLHRatingBar ratingbar_appraise;
    @BindView(R.id.tv_appraise_buyer_r_t)
    TextView tv_appraise_buyer_r_t;
    @BindView(R.id.tv_appraise_buyer_r_n)
    TextView tv_appraise_buyer_r_n;
    @BindView(R.id.tv_appraise_saler_r_n)
    TextView tv_appraise_saler_r_n;
    @BindView(R.id.tv_account_appraise_count)
    TextView tv_account_appraise_count;
    @BindView(R.id.rl_titlebar_1)
    RelativeLayout rl_titlebar_1;
    @BindView(R.id.rl_titlebar_2)
    RelativeLayout rl_titlebar_2;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.flag_tips)
    TextView flag_tips;
    @BindView(R.id.ddl_goods)
    DragScrollDetailsLayout ddl_goods;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_goods_describe_content)
    ExpandableTextView tv_goods_describe_content;
    @BindView(R.id.rv_goods_prices)
    RecyclerView rv_goods_prices;
    @BindView(R.id.tv_money_p)
    TextView tv_money_p;
    @BindView(R.id.rent_item_gametype)
    ImageView rent_item_gametype;
    @BindView(R.id.ll_account_dingdaninrent)
    LinearLayout ll_account_dingdaninrent;
    @BindView(R.id.tv_account_bzmoney)
    TextView tv_account_bzmoney;
    @BindView(R.id.tv_zq_oms)
    TextView tv_zq_oms;
    @BindView(R.id.tv_acconut_rentbaseline)
    TextView tv_acconut_rentbaseline;
    @BindView(R.id.tv_account_rentcancel_percent)
    TextView tv_account_rentcancel_percent;
    @BindView(R.id.tv_account_transaction_deal_statistics)
    TextView tv_account_transaction_deal_statistics;
    @BindView(R.id.tv_game_zone)
    TextView tv_game_zone;
    @BindView(R.id.tv_game_server)
    TextView tv_game_server;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_account_shfs)
    TextView tv_account_shfs;
    @BindView(R.id.ll_account_notoffline)
    LinearLayout ll_account_notoffline;
    @BindView(R.id.ll_offline_notice)
    LinearLayout ll_offline_notice;
    @BindView(R.id.ll_allow_notice)
    LinearLayout ll_allow_notice;
    @BindView(R.id.tv_allow_notice)
    TextView tv_allow_notice;
    @BindView(R.id.ll_account_dingdanefttime)
    LinearLayout ll_account_dingdanefttime;
    @BindView(R.id.tv_account_dingdanefttime)
    TextView tv_account_dingdanefttime;
    @BindView(R.id.tv_account_ztmap)
    TextView tv_account_ztmap;
    @BindView(R.id.tv_account_limit)
    TextView tv_account_limit;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_account_szq)
    TextView tv_account_szq;
    @BindView(R.id.tv_account_pn)
    TextView tv_account_pn;
    @BindView(R.id.ll_dingdanefttime)
    LinearLayout ll_dingdanefttime;


    @BindView(R.id.tv_bespeak)
    TextView tv_bespeak;
    @BindView(R.id.tv_rent)
    TextView tv_rent;

    /**
     * Popup currently shown by showPopSort. Each call replaces it, and tapping the popup's content
     * dismisses it and sets the field back to null.
     */
    private PopupWindow pop;

    /**
     * Empty defaults keep the request maps and URLs free of null when preferences or the intent
     * extra can't be read. id is the account id and feeds the detail URL, the appraisal fragment,
     * the collect request and the detail request.
     */
    private String uid = "", token = "", id = "";
    private RentAppraiseFragment rentAppraiseFragment;
    private X5WebViewFragment webViewFragment;
    private ShareWebMedia shareMedia;
    /**
     * Last detail passed to fillDescData; it stays null until the first load completes. Collect,
     * rent, bespeak, share and in-rent-time handling all read it.
     */
    private RentGoodsDetailbean bean = null;
    /**
     * Only onResume sets this, and onResume runs before the page can take clicks, so it reflects
     * the stored login state each time the page comes back to the front.
     */
    private boolean islogin = false;
    /**
     * Original text and background of tv_rent, captured in initViews. fillDescData restores them
     * before applying the "出租中" look, so a reload whose zt has changed from 1 to 0 shows the
     * normal button again.
     */
    private CharSequence rentLabel;
    private Drawable rentBackground;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rent_desc;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    protected RentDescContract.Presenter createPresenter() {
        return new RentDescPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binding must come first, because the next lines read tv_rent and set listeners on bound
        // views.
        ButterKnife.bind(this);
        instance = this;
        rentLabel = tv_rent.getText();
        rentBackground = tv_rent.getBackground();
        tvTitleBar.setText("账号详情");
        // setOnClickListener replaces the listener ButterKnife attached for tv_all_comment through
        // @OnClick. This handler therefore wins: it switches to the appraisal page and also
        // scrolls the drag layout to its lower section.
        findView(R.id.tv_all_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                ddl_goods.scrollToDownstairsView();
            }
        });
        // In the UPSTAIRS state the hint and the first title bar show. In any other state the hint
        // is hidden and the second title bar shows; the text set there applies only once the hint
        // becomes visible again.
        ddl_goods.setOnSlideDetailsListener(new DragScrollDetailsLayout.OnSlideFinishListener() {
            @Override
            public void onStatueChanged(DragScrollDetailsLayout.CurrentTargetIndex status) {
                try {
                    if (status == DragScrollDetailsLayout.CurrentTargetIndex.UPSTAIRS) {
                        flag_tips.setVisibility(View.VISIBLE);
                        flag_tips.setText("继续滑动，查看图文详情");
                        rl_titlebar_1.setVisibility(View.VISIBLE);
                        rl_titlebar_2.setVisibility(View.GONE);
                    } else {
                        flag_tips.setText("继续滑动，查看账号详情");
                        flag_tips.setVisibility(View.GONE);
                        rl_titlebar_1.setVisibility(View.GONE);
                        rl_titlebar_2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });


        // getExtras() can be null, which throws here. The exception is logged, and id keeps
        // whatever value it had, "" on a fresh start.
        try {
            tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
            uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            // The "id" extra identifies the account for every request this page makes.
            id = getIntent().getExtras().getString("id");
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    @Override
    protected void onResume() {
        // Re-reading the stored values here means that coming back from LoginActivity updates
        // islogin and token without reloading the page.
        super.onResume();
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
        // The receiver is registered before the fragments are built. The detail itself is
        // requested only when the "webviewdone" broadcast arrives, not here.
        super.loadData();
        registerBoradcastReceiver();
        // Creates webViewFragment and rentAppraiseFragment. fillDescData and the receiver depend
        // on both being set.
        fillFragment(bean);
    }


    /**
     * Shared entry point for the ButterKnife bindings and for the listeners set in code. tv_rent,
     * tv_bespeak and the four share items are not in the annotation, so they respond only after
     * fillDescData or getShareView attaches this method to them.
     */
    @OnClick({R.id.iv_back_1, R.id.iv_back_2, R.id.iv_share_1, R.id.iv_share_2, R.id.tv_up,
            R.id.ll_account_dingdaninrent, R.id.tv_all_comment, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_1:
            case R.id.iv_back_2:
                finish();
                break;
            case R.id.iv_share_1:
            case R.id.iv_share_2:
                shareAccount();
                break;
            case R.id.tv_up:
                ddl_goods.scrollToTop();
                break;
            case R.id.ll_account_dingdaninrent:
                showInRentTime();
                break;
            case R.id.tv_all_comment:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_collect:
                // Login is checked first; without it the user is sent to LoginActivity. With a
                // bean loaded, the current isCollect picks removal (1) or addition (any other
                // value). The label only flips later, in collectResult. While bean is null nothing
                // is sent.
                if (islogin) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    params.put("actId", id);
                    if (bean != null) {
                        if (bean.isCollect == 1) {
                            getPresenter().doCollect(Api.POST_COLLECTDEL, params);
                        } else {
                            getPresenter().doCollect(Api.POST_COLLECT, params);

                        }
                    }
                } else {
                    gotoLogin(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_rent:
                if (islogin) {
                    // notInRentTime == 1 blocks renting with a toast. Otherwise an order of type 1
                    // starts and a StatService event is recorded.
                    if (bean.notInRentTime == 1) {
                        showToastMsg("抱歉！当前时间不在可租时间段内");
                    } else {
                        startPlaceOrderActivity(this, 1, bean);
                        StatService.onEvent(mContext, "androidrentdescrent", "success");
                    }
                } else {
                    gotoLogin(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_bespeak:
                if (islogin) {
                    // Booking opens the same order screen with type 2, behind the same login
                    // check.
                    startPlaceOrderActivity(this, 2, bean);
                } else {
                    gotoLogin(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_share_qq:
                shareByQQ();
                break;
            case R.id.tv_share_zone:
                shareByQZone();
                break;
            case R.id.tv_share_wechat:
                // Sharing is only attempted when AppUtils.isAvilible finds the required package
                // installed; otherwise a toast is shown.
                if (AppUtils.isAvilible(mContext, "com.tencent.mm")) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
            case R.id.tv_share_wechatcricle:
                if (AppUtils.isAvilible(mContext, "com.tencent.mm")) {
                    shareByWXCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
        }
    }

    /**
     * Opens PlaceOrderActivity with the order type (1 rent, 2 bespeak) under "order_type" and the
     * whole detail bean under "goodsbean". When the bean is null nothing starts.
     */
    private void startPlaceOrderActivity(Activity srcActivity, int type, RentGoodsDetailbean goodsbean) {
        if (goodsbean != null) {
            Intent intent = new Intent(srcActivity, PlaceOrderActivity.class);
            intent.putExtra("order_type", type);
            intent.putExtra("goodsbean", goodsbean);
            srcActivity.startActivity(intent);
        }

    }

    @Override
    public void fillDescData(RentGoodsDetailbean bean) {
        this.bean = bean;
        DFImage.getInstance().display(iv_account_image, bean.getImageUrl(), R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        // offline == 2 shows both offline rows. Any other value hides the first row and makes the
        // notice INVISIBLE, so the notice still takes up its space.
        if (bean.offline == 2) {
            ll_account_notoffline.setVisibility(View.VISIBLE);
            ll_offline_notice.setVisibility(View.VISIBLE);

        } else {
            ll_account_notoffline.setVisibility(View.GONE);
            ll_offline_notice.setVisibility(View.INVISIBLE);

        }
        // yx must be non-null here. "android" and "ios" each get their icon; any other value hides
        // the icon.
        if (bean.yx.equals("android")) {
            rent_item_gametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(rent_item_gametype, R.mipmap.game_android);
        } else if (bean.yx.equals("ios")) {
            rent_item_gametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(rent_item_gametype, R.mipmap.game_ios);
        } else {
            rent_item_gametype.setVisibility(View.GONE);
        }
        tv_account_pn.setText(bean.pn);
        tv_money_p.setText("￥" + bean.pmoney);

        tv_account_transaction_deal_statistics.setText(getString(R.string.account_transaction_deal_statistics, bean.cRank, bean.sc));
        // Each badge depends on one field: insureId > 0, em > 0, jkxUserdj == 1 and haoTop == 1
        // respectively.
        if (bean.insureId > 0) {
            iv_account_bao.setVisibility(View.VISIBLE);
        } else {
            iv_account_bao.setVisibility(View.GONE);
        }
        if (bean.em > 0) {
            iv_account_pei.setVisibility(View.VISIBLE);
        } else {
            iv_account_pei.setVisibility(View.GONE);
        }
        if (bean.jkxUserdj == 1) {
            iv_account_shang.setVisibility(View.VISIBLE);
        } else {
            iv_account_shang.setVisibility(View.GONE);
        }
        if (bean.haoTop == 1) {
            iv_account_ding.setVisibility(View.VISIBLE);
        } else {
            iv_account_ding.setVisibility(View.GONE);
        }
        List<RentGoodsDetailbean.PriceMapBean> pricelist = bean.priceMap;
        GoodsPriceAdapter priceadapter = new GoodsPriceAdapter(R.layout.item_goods_price, pricelist);
        // The span count equals the number of price entries, so all prices sit in one row. For
        // example, 3 entries give 3 columns of one item each. GridLayoutManager requires a span
        // count of at least 1, so priceMap is expected to be non-empty.
        GridLayoutManager gridManager = new GridLayoutManager(mContext, pricelist.size());
        rv_goods_prices.setLayoutManager(gridManager);
        rv_goods_prices.setAdapter(priceadapter);
        tv_account_ztmap.setText(bean.haoZtMap);
        // dingdanLeftTime must be non-null; an empty string hides the row.
        if (!bean.dingdanLeftTime.isEmpty()) {
            ll_dingdanefttime.setVisibility(View.VISIBLE);
            tv_account_dingdanefttime.setText(bean.dingdanLeftTime);
        } else {
            ll_dingdanefttime.setVisibility(View.GONE);
        }
        // A non-null dingdanInRent shows the row. Tapping ll_account_dingdaninrent then lists
        // those periods in a popup.
        if (bean.dingdanInRent != null) {
            ll_account_dingdanefttime.setVisibility(View.VISIBLE);
        } else {
            ll_account_dingdanefttime.setVisibility(View.GONE);
        }


        tv_game_name.setText(bean.gameName);
        tv_game_zone.setText(bean.gameZoneName);
        tv_game_server.setText(bean.gameServerName);
        tv_account_szq.setText(getString(R.string.account_szq, bean.szq));
        // A positive bzmoney is formatted through the string resource. Zero or below shows the
        // deposit-free label instead.
        if (bean.bzmoney > 0) {
            tv_account_bzmoney.setText(getString(R.string.account_bzmoney, bean.bzmoney));
        } else {
            tv_account_bzmoney.setText("免押金");
        }
        // A rentBaseline of 0 hides the line, but its text is still set. The same holds for
        // revoke: an empty string hides the line below.
        tv_acconut_rentbaseline.setVisibility(bean.rentBaseline == 0 ? View.GONE : View.VISIBLE);
        tv_acconut_rentbaseline.setText(Html.fromHtml(getString(R.string.acconut_rentbaseline, bean.rentBaseline)));
        tv_account_rentcancel_percent.setVisibility("".equals(bean.revoke) ? View.GONE : View.VISIBLE);
        tv_account_rentcancel_percent.setText(Html.fromHtml(getString(R.string.acconut_rentcancel_percent, bean.revoke)));
        tv_zq_oms.setText(getString(R.string.account_zq_oms, bean.oms1, bean.oms2, bean.szq, bean.hzq));
        tv_account_shfs.setText(bean.shfs);
        tv_goods_describe_content.setText(bean.youxi);

        // The comment preview shows only when markInfo exists. fillCommectData reads through the
        // field this.bean, which was assigned above.
        if (bean.markInfo != null) {
            ll_comment.setVisibility(View.VISIBLE);
            fillCommectData(bean);
        } else {
            ll_comment.setVisibility(View.GONE);
        }

        // isCollect == 0 shows the "collect" icon and label. Any other value shows the "cancel"
        // state. collectResult later toggles between the same two states.
        if (bean.isCollect == 0) {
            Drawable top = getResources().getDrawable(R.mipmap.collect_normal);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            tv_collect.setText("收藏");
        } else {
            Drawable top = getResources().getDrawable(R.mipmap.collect_selected);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            tv_collect.setText("取消收藏");
        }
        // Resets the limit label and tv_rent (text, background, no listener) before the branches
        // below. A button therefore becomes clickable only where a branch attaches onViewClicked
        // again.
        tv_account_limit.setVisibility(View.GONE);
        tv_rent.setText(rentLabel);
        tv_rent.setBackground(rentBackground);
        tv_rent.setOnClickListener(null);
        // The checks run in order: maintenance first (gameXdzt == 0), then the renter threshold,
        // then booking and zt. For example, with rentBaseline 5 and buyerRentC 3, "不满足租号限制" shows
        // and both buttons are hidden. With buyerRentC 5 the code falls through to the zt
        // handling.
        if (bean.gameXdzt == 0) {
            tv_account_limit.setVisibility(View.VISIBLE);
            tv_account_limit.setText("维护中");
            tv_bespeak.setVisibility(View.GONE);
            tv_rent.setVisibility(View.GONE);
        } else if (bean.rentBaseline > 0 && bean.buyerRentC < bean.rentBaseline) {
            tv_account_limit.setVisibility(View.VISIBLE);
            tv_account_limit.setText("不满足租号限制");
            tv_bespeak.setVisibility(View.GONE);
            tv_rent.setVisibility(View.GONE);

        } else {
            // Booking is offered only when both bespeakAllow and bespeak_allow are 1. With zt 0
            // both buttons work. With zt 1, tv_rent shows the disabled "出租中" look and has no
            // listener, while booking stays active. Any other zt shows haoZtMap as the limit text
            // and hides both buttons.
            if (bean.bespeakAllow == 1 && bean.bespeak_allow == 1) {
                switch (bean.zt) {
                    case 0:
                        tv_bespeak.setVisibility(View.VISIBLE);
                        tv_bespeak.setOnClickListener(this::onViewClicked);
                        tv_rent.setVisibility(View.VISIBLE);
                        tv_rent.setOnClickListener(this::onViewClicked);
                        break;
                    case 1:
                        tv_rent.setVisibility(View.VISIBLE);
                        tv_rent.setText("出租中");
                        tv_rent.setBackgroundResource(R.mipmap.btn_square_disable);
                        tv_bespeak.setVisibility(View.VISIBLE);
                        tv_bespeak.setText("立即预约");
                        tv_bespeak.setOnClickListener(this::onViewClicked);
                        break;
                    default:
                        tv_account_limit.setVisibility(View.VISIBLE);
                        tv_account_limit.setText(bean.haoZtMap);
                        tv_bespeak.setVisibility(View.GONE);
                        tv_rent.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Without booking only tv_rent is handled, following the same zt rules: 0 is
                // active, 1 is shown but inert, and anything else is replaced by haoZtMap.
                tv_bespeak.setVisibility(View.GONE);
                switch (bean.zt) {
                    case 0:
                        tv_rent.setVisibility(View.VISIBLE);
                        tv_rent.setOnClickListener(this::onViewClicked);
                        break;
                    case 1:
                        tv_rent.setVisibility(View.VISIBLE);
                        tv_rent.setText("出租中");
                        tv_rent.setBackgroundResource(R.mipmap.btn_square_disable);
                        break;
                    default:
                        tv_account_limit.setVisibility(View.VISIBLE);
                        tv_account_limit.setText(bean.haoZtMap);
                        tv_rent.setVisibility(View.GONE);
                        break;
                }
            }
        }
        // categoryid 1 hides booking whichever branch ran above.
        if (bean.categoryid == 1) {
            tv_bespeak.setVisibility(View.GONE);
        }
        // The notices share one text view, so later checks overwrite earlier ones. For example,
        // qualifyingAllow 2 together with gid 30 ends with the gid 30 text. Only the
        // qualifyingAllow check ever hides the notice.
        if (bean.qualifyingAllow == 2) {
            tv_allow_notice.setText("该账号禁止打排位。不得使用外挂等第三方软件，违反将会扣除押金");
            ll_allow_notice.setVisibility(View.VISIBLE);
        } else {
            ll_allow_notice.setVisibility(View.GONE);
        }
        if (bean.gid == 30) {
            tv_allow_notice.setText("不得使用外挂等第三方软件，违反将会扣除押金!该账号仅适合电脑端登录，请勿用手机登录！");
            ll_allow_notice.setVisibility(View.VISIBLE);
        }
        if (bean.yx.equals("android") && bean.gid == 686) {
            tv_allow_notice.setText("安卓助手账号不支持内部游戏启动");
            ll_allow_notice.setVisibility(View.VISIBLE);
        }

        fragmentHandler.sendEmptyMessage(0);

        // Requires webViewFragment, which fillFragment created during loadData.
        webViewFragment.setPicList(bean.accountImgArr);
    }

    /**
     * Fills the single comment preview from bean.markInfo: avatar, user id, star count and the two
     * texts. The seller-reply line is always hidden.
     */
    private void fillCommectData(RentGoodsDetailbean markInfo) {
        tv_account_appraise_count.setText(getString(R.string.account_appraise_count, bean.markCount));

        DFImage.getInstance().displayCircleImg(iv_user_avatar, bean.markInfo.headImg, R.mipmap.ic_image_loading, R.mipmap.my_head_portrait_unlisted);
        tv_appraise_buyer_userid.setText(bean.markInfo.userid);
        ratingbar_appraise.setCountSelected(bean.markInfo.f);
        tv_appraise_buyer_r_t.setText(bean.markInfo.t);
        tv_appraise_buyer_r_n.setText(bean.markInfo.n);
        tv_appraise_saler_r_n.setVisibility(View.GONE);

    }

    /**
     * 初始化fragment
     */
    private void fillFragment(RentGoodsDetailbean bean) {
        // The detail page URL is Api.GET_RENT_DETAIL_VIEW with the account id appended. The id is
        // the one read in initViews.
        webViewFragment = X5WebViewFragment.newInstance(Api.GET_RENT_DETAIL_VIEW + id);
        // The appraisal fragment receives the id and token as they are right now. A token
        // refreshed later in onResume is not passed to it.
        rentAppraiseFragment = new RentAppraiseFragment().newInstance(id, token);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator in step when the user swipes between pages.
                tablayout.setScrollPosition(position, 0, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(new DragDetailFragmentPagerAdapter(getSupportFragmentManager()) {
            // Two titles make two pages: 0 is the web detail and 1 is the appraisals. The tab
            // clicks call setCurrentItem(1) to reach the second one.
            private String[] mTitles = {"详情", "评价"};

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? webViewFragment : position == 1 ? rentAppraiseFragment : new X5WebViewFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // The tabs take their labels from getPageTitle, which is why the titles live in the
        // adapter.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void collectResult() {
        if (bean.isCollect == 1) {
            bean.isCollect = 0;
            Drawable top = getResources().getDrawable(R.mipmap.collect_normal);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            tv_collect.setText("收藏");
        } else {
            bean.isCollect = 1;
            Drawable top = getResources().getDrawable(R.mipmap.collect_selected);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            tv_collect.setText("取消收藏");
        }
    }

    Handler fragmentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public void accountDelete(String msg) {
        showToastMsg(msg);
        finish();
    }

    @Override
    public void exitCurrentActivity() {
        finish();
    }

    /**
     * 获取分享内容view
     */
    private View getShareView() {
        // Rebuilt on each share tap, so the description and URL follow the current bean. The
        // thumbnail comes from the image currently shown in iv_account_image.
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("租号玩,最专业的游戏账号租借平台！");
        String url = "", desc = "";
        if (bean != null) {
            desc = bean.pn;
            if (!bean.shareUrl.startsWith("http")) {
                url = "http://" + bean.shareUrl;
            } else {
                url = bean.shareUrl;
            }
        }
        shareMedia.setDescription(desc);
        shareMedia.setWebPageUrl(url);
        shareMedia.setThumb(FileUtils.getImagePath(iv_account_image));
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        // The share items route into onViewClicked. There, each branch calls a shareBy method that
        // uses the shareMedia built above.
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_share_zone).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_share_wechatcricle).setOnClickListener(this::onViewClicked);
        return view;
    }

    private void showInRentTime() {
        showPopSort(getInRentTimeView(), true);
    }

    /**
     * 获取进行中订单的时间
     */
    private View getInRentTimeView() {
        // Each in-rent entry becomes one "stimer - etimer" line. A null bean or a null
        // dingdanInRent throws inside the try, and the popup then opens with an empty list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_inrenttime, null);
        RecyclerView rv_goods_inrenttime = view.findViewById(R.id.rv_goods_inrenttime);
        List<String> timeslist = new ArrayList<String>();
        try {
            for (RentGoodsDetailbean.DingdanInRentBean timebean : bean.dingdanInRent) {
                timeslist.add(timebean.stimer + " - " + timebean.etimer);
            }
        } catch (Exception e) {
        }

        RentInRentTimeAdapter rentInRentTimeAdapter = new RentInRentTimeAdapter(R.layout.item_inrenttime, timeslist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_goods_inrenttime.setLayoutManager(layoutManager);
        rv_goods_inrenttime.setAdapter(rentInRentTimeAdapter);
        return view;
    }

    /**
     * 显示pop
     */
    private void showPopSort(View view, boolean isExit) {
        // When isExit is true, tapping anywhere on the full-screen content dismisses the popup and
        // clears pop.
        if (isExit)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPopShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                }
            });
        // A new PopupWindow is created on every call and replaces the old reference. It fills the
        // screen, takes focus, and is anchored below the first title bar.
        pop = new PopupWindow(mContext);
        pop.setContentView(view);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        // A non-null background lets the focusable popup be dismissed by touches outside it and by
        // the back key.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Showing a window on a finishing activity fails, so the popup is only shown while the
        // activity is still active.
        if (!isFinishing()) {
            pop.showAsDropDown(rl_titlebar_1);
        }
    }
    // 判断是否在显示
    public boolean isPopShowing() {
        if (pop != null) {
            return pop.isShowing();
        } else {
            return false;
        }
    }
    private void shareAccount() {
        showPopSort(getShareView(), true);
    }

    /**
     * 分享回调
     */

    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platform_type) {
            showToastMsg("分享成功");
            LogUtils.i("分享成功：", platform_type + "");
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            showToastMsg("分享失败");
            LogUtils.i("分享失败：", platform_type + ":" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            showToastMsg("取消分享");
            LogUtils.i("分享失败：", platform_type + "");
        }
    }

    /**
     * 分享到微信
     */
    private void shareByWechat() {
        // shareMedia is set, because the share buttons exist only in the popup that getShareView
        // built.
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    /**
     * 分享到QQ
     */
    private void shareByQQ() {
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    /**
     * 分享到QQ Qzone
     */
    private void shareByQZone() {
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the social SDK so it can report the outcome to MyShareListener.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Action string that the detail web page broadcast uses. The receiver below reacts only to
     * this action.
     */
    private String WEBVIEW_DONE = "webviewdone";

    private BroadcastReceiver wevViewDoneBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the detail with token, id and uid, which ends in fillDescData. It then
            // refreshes the appraisal list, which relies on fillFragment having created
            // rentAppraiseFragment.
            String action = intent.getAction();

            if (action.equals(WEBVIEW_DONE)) {
                HashMap<String, Object> mapdetail = new HashMap<>();
                mapdetail.put("token", token);
                mapdetail.put("id", id);
                mapdetail.put("uid", uid);
                if (getPresenter() != null)
                    getPresenter().doLoadDesc(Api.POST_RENT_DETAIL, mapdetail);
                rentAppraiseFragment.getListData();
            }
        }
    };

    /**
     * Called from loadData. The matching unregister happens in onDestroy.
     */
    public void registerBoradcastReceiver() {

        IntentFilter webViewIntentFilter = new IntentFilter();

        webViewIntentFilter.addAction(WEBVIEW_DONE);
        mContext.registerReceiver(wevViewDoneBroadcastReceiver, webViewIntentFilter);
    }

    @Override
    protected void onDestroy() {
        // The static handle is cleared only if it still points to this activity, so a newer
        // instance keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // Unregisters the receiver registered in loadData, so no reload is triggered after the
        // page is gone.
        mContext.unregisterReceiver(wevViewDoneBroadcastReceiver);
    }
}
