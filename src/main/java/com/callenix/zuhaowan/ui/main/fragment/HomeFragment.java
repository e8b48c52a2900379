/*
 * Drives the app's home screen: loads the home index through HomePresenter and fills a banner, a
 * menu grid, a notice marquee, a horizontal hot-game row, a special-offer row and a ViewPager with
 * one child fragment per hot game. Two tab indicators are bound to that pager; scroll listeners
 * switch between them and fade the toolbar in. Each home load ends by requesting the switch-set
 * config, and loadSwitchersSetData stores its flags in shared preferences and picks which popups
 * and floating boxes appear. When quick rent is on, the flow runs getQuickRentList,
 * getQuickRentListResult, getQuickRentSearch and getQuickRentSearchResult, which shows the
 * place-order dialog. Two CountDownTimers and placeOrderMode are shared across that flow and the
 * lifecycle callbacks.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.EntranceAdapter;
import com.callenix.zuhaowan.adapter.HomeHotGridAdapter;
import com.callenix.zuhaowan.adapter.HomeSpecialAdapter;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.bean.FreePlayPopBean;
import com.callenix.zuhaowan.bean.HomeNewsCountBean;
import com.callenix.zuhaowan.bean.NewHomeDataBean;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;
import com.callenix.zuhaowan.bean.SoonExpireHbBean;
import com.callenix.zuhaowan.bean.QuickRentSearchBean;
import com.callenix.zuhaowan.bean.RentHomeKey;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.callenix.zuhaowan.bean.SwitchersSetBean;
import com.callenix.zuhaowan.ui.activitys.view.SplitRedActivity;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.chat.ChatListActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.free.view.activity.FreeChooseActivityActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.login.view.ScanLoginActivity;
import com.callenix.zuhaowan.ui.main.BaiduAdService;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.contract.HomeContract;
import com.callenix.zuhaowan.ui.main.presenter.HomePresenter;
import com.callenix.zuhaowan.ui.main.view.NoticeDetailActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeListActivity;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.release.ReleaseActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.ui.rent.view.SpecialZoneActivity;
import com.callenix.zuhaowan.ui.search.view.GameSearchActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DensityUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.FreePlaceOrderUtil;
import com.callenix.zuhaowan.utils.PlaceOrderUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.callenix.zuhaowan.widget.MarqueeView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.ceiling.ColorFlipPagerTitleView;
import com.callenix.zuhaowan.widget.ceiling.ComFragmentAdapter;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.xiao.nicevideoplayer.HomeNiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import android.widget.FrameLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * Implements the presenter's view contract, so results for the home index, switch set, quick rent,
 * account monitor and real-name checks are delivered through the overridden callbacks below; the
 * tab-select callbacks are left empty.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, View.OnClickListener,
        OnTabSelectListener {
    // bound by HomeFragment_ViewBinding
    FrameLayout fl_dsb;
    ImageView home_dsb;
    ImageView home_dsb_close;
    ImageView iv_home_more;
    ImageView iv_newnotice;
    ImageView iv_service;
    LinearLayout ll_home_search;
    LinearLayout ll_newnotice;
    LinearLayout ll_title;
    PullToRefreshRecyclerView rcv_home;
    RelativeLayout rl_home_more;
    TextView tv_newnotice;
    /**
     * Layout resource for this screen; initViews then looks up every child view it uses by id
     * inside it.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    /**
     * 悬浮框布局
     */
    private LinearLayout fl_split_red, fl_action_recharge, fl_action_lol, ll_homeboot, fl_action_ad;
    /**
     * Close buttons of the floating boxes; onClick hides the matching box, and closing the ad box
     * also stops the scroll listener from fading it back in.
     */
    private ImageView img_split_red_close, img_action_recharge_close, img_action_lol_close, img_action_ad_close, img_adbg, img_action_recharge, img_action_lol, img_action_ad;
    /**
     * Countdown bar for a quick-rent offer; shown when a quick-rent result arrives and hidden by
     * quickCountDownTimer's onFinish or by dismissQuickDialog.
     */
    private RelativeLayout rl_quick_count_down;
    private TextView tv_quick_count_down;
    private TextView mTitleName;
    private TextView home_tv_login;
    private RecyclerView mRvEntrance;
    private TextDrawable tv_gotogame;
    private RecyclerView mNsgvHotGame;
    private XBanner mXbanner;
    private MarqueeView mHomeMarquee;
    private TextDrawable mTvNotice;
    private TextView mTvMoreGame;
    private TextView mIcCustomer;
    private TextView home_menu;
    private HomeHotGridAdapter hot_adapter;
    private EntranceAdapter entrance_adapter;
    /**
     * Copy of the hot games from the latest loadAllData; its indexes match both hot_adapter
     * positions and the ViewPager pages, which is what the item click listener relies on.
     */
    private List<NewHomeDataBean.HotgameBean> hotgameList;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private MagicIndicator magicIndicatorTitle;
    /**
     * Rebuilt by getFragments on every load; both indicator adapters read it for count and titles,
     * so it has to be filled before initMagicIndicator and initMagicIndicatorTitle run.
     */
    private final List<String> gameTitle = new ArrayList<>();
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;//下拉控件
    private JudgeNestedScrollView judnest_scrollview;//下拉控件
    private LinearLayout ll_hidden;
    private LinearLayout ll_show;
    private RecyclerView rl_specialZone;
    private HomeSpecialAdapter homeSpecialAdapter;
    /**
     * Mirror of the special-offer data given to homeSpecialAdapter, used by its click listener to
     * find the item id by position; cleared on every load.
     */
    private List<SpecialRentBean> specialRentBeanList = new ArrayList<>();
    /**
     * Login token re-read from shared preferences in initData, onResume and before each quick-rent
     * request; it is an empty string when logged out, and the quick-rent requests are skipped in
     * that case.
     */
    private String token;
    /**
     * Last home index result; null until the first loadAllData, which is why the scroll, marquee
     * and banner listeners check it before use.
     */
    private NewHomeDataBean bean;
    /**
     * Last switch-set result; null until loadSwitchersSetData runs, and getQuickPlaceOder returns
     * early while it is null.
     */
    private SwitchersSetBean switchersSetBean;
    private View view_bottom;
    private LinearLayout ll_recommend;
    private ImageView iv_bannerTouYing;
    /**
     * Static handle to the most recent instance, assigned in initViews so other screens can call
     * its public methods; nothing here clears it.
     */
    public static HomeFragment instances;

    @Override
    public void initData() {
        super.initData();
        // Created here so loadAllData can clear and refill it and getFragments can iterate it.
        hotgameList = new ArrayList<>();
        // Login state decides in onResume which of the two first-resume counters is used and
        // whether clicks open a screen or the login dialog.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
    }

    private Toolbar mToolbar;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        // Published before any network result arrives, so callers reaching HomeFragment.instances
        // see this fragment's views.
        instances = this;
        fl_split_red = (LinearLayout) findViewById(R.id.fl_split_red);

        mIcCustomer = (TextView) findViewById(R.id.ic_customer);
        mTitleName = (TextView) findViewById(R.id.title_name);
        mRvEntrance = (RecyclerView) findViewById(R.id.rv_entrance);
        tv_gotogame = (TextDrawable) findViewById(R.id.tv_gotogame);
        mNsgvHotGame = (RecyclerView) findViewById(R.id.nsgv_hot_game);
        mXbanner = (XBanner) findViewById(R.id.xbanner);
        mHomeMarquee = (MarqueeView) findViewById(R.id.home_marquee);
        mTvNotice = (TextDrawable) findViewById(R.id.tv_notice);
        mTvMoreGame = (TextView) findViewById(R.id.tv_more_game);
        home_menu = (TextView) findViewById(R.id.home_menu);
        fl_action_recharge = (LinearLayout) findViewById(R.id.fl_action_recharge);
        fl_action_lol = (LinearLayout) findViewById(R.id.fl_action_lol);
        fl_action_ad = (LinearLayout) findViewById(R.id.fl_action_ad);
        img_action_ad = (ImageView) findViewById(R.id.img_action_ad);
        img_action_recharge = (ImageView) findViewById(R.id.img_action_recharge);
        img_action_lol = (ImageView) findViewById(R.id.img_action_lol);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        ll_homeboot = (LinearLayout) findViewById(R.id.ll_homeboot);
        view_bottom = findViewById(R.id.view_bottom);
        home_tv_login = (TextView) findViewById(R.id.home_tv_login);
        judnest_scrollview = (JudgeNestedScrollView) findViewById(R.id.judnest_scrollview);
        img_adbg = (ImageView) findViewById(R.id.img_adbg);

        hot_adapter = new HomeHotGridAdapter(R.layout.item_homehot_grid, getActivity());
        StaggeredGridLayoutManager mStrgm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // Built with one span and then switched to HORIZONTAL, so the hot games lay out as a
        // single sideways-scrolling row.
        mStrgm.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        mNsgvHotGame.setLayoutManager(mStrgm);
        mNsgvHotGame.setAdapter(hot_adapter);

        // Starting 4-column grid; loadAllData later replaces both layout manager and adapter with
        // a span equal to the number of menu items shown.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                4);
        mRvEntrance.setLayoutManager(gridLayoutManager);
        entrance_adapter = new EntranceAdapter();
        mRvEntrance.setAdapter(entrance_adapter);

        rl_specialZone = (RecyclerView) findViewById(R.id.rl_specialZone);
        homeSpecialAdapter = new HomeSpecialAdapter(R.layout.item_home_special, getActivity());
        StaggeredGridLayoutManager mStrgm2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // Same one-row horizontal layout as the hot-game list, used for the special-offer cards.
        mStrgm2.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        rl_specialZone.setLayoutManager(mStrgm2);
        rl_specialZone.setAdapter(homeSpecialAdapter);

        ll_hidden = (LinearLayout) findViewById(R.id.ll_hidden);
        ll_show = (LinearLayout) findViewById(R.id.ll_show);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicatorTitle = (MagicIndicator) findViewById(R.id.magic_indicator_title);
        // Posted to run after layout, because dealWithViewPager reads the toolbar, status-bar and
        // refresh-layout heights, which are still zero during initViews.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        // Starts fully transparent; the scroll-change listener raises the alpha as the content
        // scrolls up.
        mToolbar.setBackgroundColor(0x00000000);
        //悬浮框所有布局fl_split_red
        img_split_red_close = (ImageView) findViewById(R.id.img_split_red_close);
        img_action_recharge_close = (ImageView) findViewById(R.id.img_action_recharge_close);
        img_action_lol_close = (ImageView) findViewById(R.id.img_action_lol_close);
        img_action_ad_close = (ImageView) findViewById(R.id.img_action_ad_close);
        iv_bannerTouYing = (ImageView) findViewById(R.id.iv_bannerTouYing);//透影
        ll_recommend = (LinearLayout) findViewById(R.id.ll_recommend);
        rl_quick_count_down = (RelativeLayout) findViewById(R.id.rl_quick_count_down);
        tv_quick_count_down = (TextView) findViewById(R.id.tv_quick_count_down);
        // Must come last because initListener dereferences every view found above.
        initListener();
    }


    /**
     * Builds an hh:mm:ss string for the quick-rent countdown; minute is the whole ms divided by
     * 60000 and second is the remainder within the minute, each padded to two digits. Example:
     * 599000 ms gives hour 0, minute 9, second 59, so "00:09:59"; 5000 ms gives "00:00:05".
     */
    public String formatTime(long ms) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;

        long hour = ms / hh;
        long minute = ms / mi;
        long second = (ms % mi) / ss;
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append(":");
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }

    /**
     * Rebuilds gameTitle and one HomeViewPagerGameFragment per hot game in the same order, so
     * title i and page i describe hotgameList.get(i). Example: hot games A(id 3) and B(id 7) give
     * titles [A, B] and fragments for ids 3 and 7; an empty list gives no pages and no tabs.
     */
    private List<Fragment> getFragments() {
        gameTitle.clear();
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < hotgameList.size(); i++) {
            gameTitle.add(hotgameList.get(i).getTitle());
            fragmentList.add(HomeViewPagerGameFragment.newInstance(hotgameList.get(i).getId()));
        }
        return fragmentList;
    }

    /**
     * Records toolBarPositionY, the toolbar plus status-bar height, which the scroll listener
     * compares the indicator's screen y against. The pager height is set to the refresh layout
     * height minus toolbar and indicator plus one, so when the tabs stick the pager fills the rest
     * of the screen. Example: 1800 − 150 − 120 + 1 = 1531 px. Failures are caught and printed.
     */
    private void dealWithViewPager() {
        try {
            if (getBaseActivity() != null) {
                toolBarPositionY = mToolbar.getHeight() + getBaseActivity().mViewStatusBarPlace.getHeight();
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = qmuiPullRefreshLayout.getHeight() - mToolbar.getHeight() - magicIndicator.getHeight() + 1;
                viewPager.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the tab strip that scrolls with the page content; bound to viewPager, so swiping
     * pages moves its indicator and tapping a title jumps without animation.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Places the selected title at 65% of the strip width when the strip scrolls to follow the
        // page.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads gameTitle live, so the count reflects the list as it stood when the
                // navigator asked for it.
                return gameTitle == null ? 0 : gameTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(gameTitle.get(i));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_black_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));
                simplePagerTitleView.setTextSize(17.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed-width 2dp by 20dp rounded line under the selected
                // title instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.mainRed));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Duplicate strip for the toolbar area, shown only while the in-content strip has scrolled
     * under the toolbar; it is bound to the same viewPager so both always show the same selected
     * page.
     */
    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return gameTitle == null ? 0 : gameTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(gameTitle.get(i));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_black_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));
                simplePagerTitleView.setTextSize(17.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.mainRed));
                return indicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }


    /**
     * Wires every click and scroll handler; the adapter-backed listeners here point at the
     * adapters created in initViews, and the menu adapter's listener is set separately by
     * listenerMenu because loadAllData replaces that adapter.
     */
    private void initListener() {
        findViewById(R.id.tv_more_tj).setOnClickListener(this);
        tv_gotogame.setOnClickListener(this);
        fl_split_red.setOnClickListener(this);
        mTvNotice.setOnClickListener(this);
        mTvMoreGame.setOnClickListener(this);
        mIcCustomer.setOnClickListener(this);
        home_tv_login.setOnClickListener(this);

        // Pull-to-refresh reloads the home index; setting isrefreshData first makes the following
        // loadSwitchersSetData skip the one-time recharge and LoL popups. The refresh indicator is
        // finished only from loadSwitchersSetData, one second after the switch-set response.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                isrefreshData = true;
                HashMap<String, Object> map = new HashMap<>();
                map.put("version", AppUtils.getVersionCode(getContext()));
                map.put("token", "" + token);
                // The URL carries ver, the channel from walle() and the token again in its query
                // string besides the posted map.
                getPresenter().loadData(map, Api.POST_NEWHOMEINDEX + "?ver=413&channel=" + DFProxyApplication.getInstance().walle() + "&token=" + token);
            }
        });

        // Fades the floating ad box in and out, but only when both ads_one and ads_two have
        // images. y2 is the screen bottom of the ads_one image; once it is within 35 px of the
        // toolbar height the box is shown. Example: image top −200, height 300 gives y2 100; with
        // a 150 px toolbar 100 − 150 = −50 ≤ 35, so it fades in.
        judnest_scrollview.setScrollViewListener(new JudgeNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(JudgeNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (bean == null) {
                    return;
                }
                if (bean.getAds_one() == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getAds_one().getImg_path())) {
                    return;
                }
                if (bean.getAds_two() == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getAds_two().getImg_path())) {
                    return;
                }
                int[] location = new int[2];
                img_adbg.getLocationOnScreen(location);
                int y1 = location[1];
                int y2 = y1 + img_adbg.getHeight();
                if (y2 - mToolbar.getHeight() <= 35) {
                    // fl_action_ad_state stops the same animation restarting on every scroll
                    // event; actionAdShow is false once the user closed the box, which keeps it
                    // hidden.
                    if (fl_action_ad_state != 1 && actionAdShow) {
                        setShowAnimation(fl_action_ad, 1000);
                        fl_action_ad_state = 1;
                    }
                } else {
                    if (fl_action_ad_state != 0 && actionAdShow) {
                        setHideAnimation(fl_action_ad, 1000);
                        fl_action_ad_state = 0;
                    }
                }
            }
        });

        // Handles the sticky tab strip and the toolbar fade; the fields below are kept per
        // listener instance across scroll events.
        judnest_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int previousScrollY = 0;
            // Scroll distance over which the toolbar goes from transparent to opaque.
            int scrollThreshold = DensityUtil.dp2px(170);
            // White with its alpha byte cleared, so the computed alpha can be OR-ed into the top
            // byte.
            int toolbarColor = ContextCompat.getColor(getContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {
                int[] location = new int[2];
                magicIndicator.getLocationOnScreen(location);
                int y1 = location[1];
                // When the in-content strip's top passes above the toolbar bottom, the toolbar
                // copy is shown and the scroll view is told setNeedScroll(false); scrolling back
                // down reverses both.
                if (y1 < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    judnest_scrollview.setNeedScroll(false);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    judnest_scrollview.setNeedScroll(true);
                }
                //按滚动距离渐变标题栏背景的透明度
                if (previousScrollY < scrollThreshold) {
                    y = Math.min(scrollThreshold, y);
                    mScrollY = y > scrollThreshold ? scrollThreshold : y;
                    mToolbar.setBackgroundColor(mScrollY * 255 / scrollThreshold << 24 | toolbarColor);
                }
                previousScrollY = y;
            }
        });

        mTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics event via StatService before opening the search screen.
                StatService.onEvent(getContext(), "androidhomesearcha", "success");
                Intent intent = new Intent(getContext(), GameSearchActivity.class);
                startActivity(intent);
            }
        });


        home_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChatListActivity.class);
                startActivity(intent);
            }
        });
        mHomeMarquee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double-tap guard, then the notice opened is the one at the marquee's displayed
                // child index; an index with no matching notice throws and is caught.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (bean.getNotice() == null) {
                    return;
                }
                try {
                    Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getNotice().get(mHomeMarquee.getDisplayedChild()).getId()));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Routes a banner tap by its URL: a URL containing the marker below opens
        // VavationActivity; "gameid" + id opens RentActivity with the id, e.g. "gameid12" gives
        // "12"; "className#type" starts that class by reflection with the type extra; anything
        // else opens WebViewUrlActivity.
        mXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (bean.getBanner() == null) {
                    return;
                }
                if (bean.getBanner().size() == 0) {
                    return;
                }
                // XBanner positions can exceed the data list, so out-of-range taps are ignored.
                if (position >= bean.getBanner().size()) {
                    return;
                }
                StatService.onEvent(getContext(), "AndroidHomeBanner", "轮播条目" + (position + 1));
                Intent intent = new Intent();
                NewHomeDataBean.BannerBean model1 = bean.getBanner().get(position);
                if (model1.getUrl().contains("dasabi")) {
                    intent.setClass(getContext(), VavationActivity.class);
                    getContext().startActivity(intent);
                } else if (model1.getUrl().startsWith("gameid")) {//跳转到具体租号
                    try {
                        String gameId = model1.getUrl().replace("gameid", "");
                        Intent intentt = new Intent(getContext(), RentActivity.class);
                        intentt.putExtra("gameId", gameId);
                        startActivity(intentt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(model1.getUrl()) && model1.getUrl().contains("#")) {//跳app页面
                    // Example: "com.app.SomeActivity#2" splits into the class name and type "2"; a
                    // missing class is caught and printed, so nothing opens.
                    String[] split = model1.getUrl().split("#");
                    if (split.length < 2) {
                        return;
                    }
                    String activity = split[0];
                    String type = split[1];
                    try {
                        Intent intentt = new Intent(getContext(), Class.forName(activity));
                        intentt.putExtra("type", type);
                        startActivity(intentt);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    intent.setClass(getContext(), WebViewUrlActivity.class);
                    intent.putExtra("title", model1.getTitle());
                    // Absolute http(s) URLs are used as is; anything else is treated as a path on
                    // Api.SERVER_URL.
                    if (model1.getUrl().contains("http://") || model1.getUrl().contains("https://")) {
                        intent.putExtra("url", model1.getUrl());
                    } else {
                        intent.putExtra("url", Api.SERVER_URL + model1.getUrl());
                    }
                    // This one page also gets tjtype "19" so the web screen can tell where it was
                    // opened from.
                    if (model1.getUrl().contains("Index/bonusLolIndex")) {
                        intent.putExtra("tjtype", "19");
                    }
                    getContext().startActivity(intent);
                }
            }
        });

        hot_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), RentActivity.class);
                // position indexes hotgameList, which loadAllData fills from the same list given
                // to the adapter.
                intent.putExtra("gameId", hotgameList.get(position).getId());
                intent.putExtra("gameName", hotgameList.get(position).getTitle());
                getContext().startActivity(intent);
            }
        });
        homeSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Guards against an empty list before indexing by position.
                if (specialRentBeanList == null) {
                    return;
                }
                if (specialRentBeanList.size() == 0) {
                    return;
                }
                if (specialRentBeanList.size() < position) {
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(getContext(), NewRentDescActivity.class);
                // isTejia 1 is passed so the detail screen opens in its special-offer form.
                intent1.putExtra("id", specialRentBeanList.get(position).getId());
                intent1.putExtra("isTejia", 1);
                startActivity(intent1);
            }
        });
        ll_hidden.setOnClickListener(this);
        ll_show.setOnClickListener(this);
        img_split_red_close.setOnClickListener(this);
        img_action_recharge_close.setOnClickListener(this);
        img_action_lol_close.setOnClickListener(this);
        img_action_ad_close.setOnClickListener(this);
        rl_quick_count_down.setOnClickListener(this);
    }

    /**
     * 页面相关
     */
    private int indexResume = 0;//第一次不请求数据
    /**
     * Logged-out counterpart of indexResume.
     */
    private int indexnotlogin = 0;//第一次不请求数据
    private boolean islogin;
    /**
     * True after any reload or second resume; loadSwitchersSetData skips the recharge and LoL
     * popups while it is set.
     */
    private boolean isrefreshData = false;

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume because login may have changed on another screen.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (islogin) {
            // The logged-out login bar at the bottom is hidden once logged in.
            ll_homeboot.setVisibility(View.GONE);
            view_bottom.setVisibility(View.GONE);
            indexResume++;
            if (indexResume > 1) {
                isrefreshData = true;
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("version", AppUtils.getVersionCode(getContext()));
                map.put("token", "" + token);
                getPresenter().loadData(map, Api.POST_NEWHOMEINDEX + "?ver=413&channel=" + DFProxyApplication.getInstance().walle() + "&token=" + token);
            }
            // A stored hb_status of 1 shows the new-user red-packet dialog; newUserHbDialog resets
            // it to 0 first, so it appears once.
            int hb_status = (int) SharedPreferencesUtils.getParam("spnameuser", "hb_status", 0);
            if (hb_status == 1) {
                String monery = (String) SharedPreferencesUtils.getParam("spnameuser", "hb_monery", "");
                String rule = (String) SharedPreferencesUtils.getParam("spnameuser", "hb_rule", "现金红包");
                newUserHbDialog(monery, rule);
            }
        } else {
            indexnotlogin++;
            if (indexnotlogin > 1) {
                isrefreshData = true;
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("version", AppUtils.getVersionCode(getContext()));
                map.put("token", "" + token);
                getPresenter().loadData(map, Api.POST_NEWHOMEINDEX + "?ver=413&channel=" + DFProxyApplication.getInstance().walle() + "&token=" + token);
            }
        }

        //账号监控
        if (islogin && BrowseAccountUtil.isAddData) {
            int visitSwitch = (int) SharedPreferencesUtils.getParam("spnameuser", "visit_switch", 0);
            int continueVisitNum = (int) SharedPreferencesUtils.getParam("spnameuser", "continue_visit_num", 0);
            int continuecountvisitNum = (int) SharedPreferencesUtils.getParam("spnameuser", "count_visit_num", 0);
            int closevisitNun = (int) SharedPreferencesUtils.getParam("spnameuser", "close_visit_num", 0);
            Map<String, List<String>> hashMapData = BrowseAccountUtil.getInstance().getHashMapData();
            if (visitSwitch == 1) {
                //弹窗次数已经大于服务器设定的次数，不再判断
                if (BrowseAccountUtil.showDialogNum < closevisitNun) {
                    if (hashMapData != null) {
                        String keyOrNull = BrowseAccountUtil.getKeyOrNull(hashMapData);
                        List<String> strings = hashMapData.get(keyOrNull);
                        if (strings != null && (strings.size() == continueVisitNum || strings.size() == continuecountvisitNum)) {
                            String string = "";
                            for (int i = 0; i < strings.size(); i++) {
                                if (i == 0) {
                                    string = strings.get(i);
                                } else {
                                    string = string + "," + strings.get(i);
                                }
                            }
                            // Set false before the monitor request; its result callback shows the
                            // recommend dialog.
                            BrowseAccountUtil.redShowDialg = false;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("game_id", keyOrNull);
                            map.put("act_ids", string);
                            map.put("token", token);
                            getPresenter().getAccountMonitor(map, Api.POST_ACCOUNT_MONITOR);
                            // Once the count threshold is reached, browse_gid is cleared so
                            // counting starts over for a new game.
                            if (strings.size() == continuecountvisitNum) {
                                //连续的已经弹过窗了，重置游戏id，重新开始
                                SharedPreferencesUtils.setParam("spnameuser", "browse_gid", "");
                            }
                        }
                    }

                }
            }
        }
        // Resume is forwarded to the paid-order helper only while its place-order dialog is
        // visible.
        if (placeOrderMode == 1 && placeOrderUtil != null) {
            if (quickPlaceOrderDialog != null && quickPlaceOrderDialog.isVisible()) {
                placeOrderUtil.dealOnResume();
            }
        } else if (placeOrderMode == 0) {
            if (freePlaceOrderUtil != null) {
            }
        }
    }

    /**
     * Handles the views registered with this as listener in initListener; the double-tap guard
     * applies only to the cases that check it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_tj:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(SpecialZoneActivity.class);
                break;
            case R.id.rl_quick_count_down:
                // Tapping the countdown bar restarts the 10-minute timer from full and asks again
                // for the quick-rent list when a token exists.
                quickCountDownTimer.cancel();
                quickCountDownTimer.start();
                HashMap<String, Object> map = new HashMap<>();
                map.put("version", AppUtils.getVersionCode(getContext()));
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                if (!TextUtils.isEmpty(token)) {
                    map.put("token", "" + token);
                    map.put("channel", DFProxyApplication.getInstance().walle());
                    getPresenter().getQuickRentList(map, Api.GET_QUICKRENT_INDEDX);
                }
                break;
            // These four views all switch MainActivity to page 1.
            case R.id.ll_hidden:
            case R.id.ll_show:
            case R.id.tv_gotogame:
            case R.id.tv_more_game:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(1);
                }
                break;
            case R.id.fl_split_red:
                // Logged-in users open the split red-packet screen; others get the login prompt.
                if (islogin) {
                    Intent intent = new Intent(getActivity(), SplitRedActivity.class);
                    startActivity(intent);
                } else {
                    initLoginDialog();
                }
                break;
            case R.id.tv_notice://点击通知公告
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(getContext(), "AndroidHomeAnnouncementMore", "success");
                Intent intent = new Intent(getContext(), NoticeListActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.ic_customer://扫一扫
                StatService.onEvent(getContext(), "androidhomescanlogin", "success");
                if (islogin) {
                    StatService.onEvent(getActivity(), "androidhomescanlogin", "success");
                    Intent intent1 = new Intent(getActivity(), ScanLoginActivity.class);
                    intent1.putExtra("orderId", "");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 1 with CLEAR_TOP; its result reaches onActivityResult, which
                    // passes it to the order helper.
                    startActivityForResult(intent1, 1);
                } else {
                    initLoginDialog();
                }
                break;
            case R.id.home_tv_login:
                OuatchConfig.getInstance().selectOuatch(getContext());
                break;
            case R.id.img_split_red_close:
                fl_split_red.setVisibility(View.GONE);
                break;
            case R.id.img_action_ad_close:
                // Clearing actionAdShow keeps the scroll listener from fading this box back in.
                actionAdShow = false;
                fl_action_ad.setVisibility(View.GONE);
                break;
            case R.id.img_action_lol_close:
                fl_action_lol.setVisibility(View.GONE);
                break;
            case R.id.img_action_recharge_close:
                fl_action_recharge.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //去登录
    private void initLoginDialog() {
        DialogUtils.selectDialog(getActivity(), "请登录后进行操作", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                OuatchConfig.getInstance().selectOuatch(getContext());
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the null check so the paid-order helper also sees results that carry no
        // Intent.
        if (placeOrderMode == 1 && placeOrderUtil != null) {
            placeOrderUtil.dealActivityResult(requestCode, resultCode, data);
        } else if (placeOrderMode == 0) {
            if (freePlaceOrderUtil != null) {
            }
        }

        if (data == null) {
            return;
        }
        // Request code 3 carries search keywords and lh, posted on DFBus as a RentHomeKey before
        // switching to page 1. Extras must be present, as getExtras() is dereferenced directly.
        if (requestCode == 3) {
            String key = (String) data.getExtras().get("keyWords");
            String lh = (String) data.getExtras().get("lh");
            DFBus.getInstance().post(new RentHomeKey(key, lh));
            try {
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCurrentValue(int number) {
    }

    @Override
    public HomePresenter createPresenter() {
        // Presenter gets this view so its callbacks arrive at the overridden contract methods.
        return new HomePresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Must be called after every new EntranceAdapter, since the listener is attached to the
     * adapter instance. A "#" URL has its query cut at "?" before splitting:
     * "pkg.FreeRentActivity#5?a=1" gives activity "pkg.FreeRentActivity" and type "5". Three names
     * get fixed screens; any other starts the named class by reflection.
     */
    private void listenerMenu() {
        entrance_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(getContext(), "AndroidHomeIcon", "首页第菜单分类" + (position + 1));
                String url = entrance_adapter.getItem(position).getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The query is cut first so the type after "#" does not keep "?..." text.
                if (url.contains("#")) {
                    if (url.contains("?")) {
                        String[] split1 = url.split("\\?");
                        url = split1[0];
                    }
                    String[] split = url.split("#");
                    if (split.length < 2) {
                        return;
                    }
                    String activity = split[0];
                    String type = split[1];
                    try {
                        if (activity.contains("FreeRentActivity")) {//0元接单
                            Intent intentt = new Intent(getContext(), FreeChooseActivityActivity.class);
                            intentt.putExtra("type", type);
                            startActivity(intentt);
                        } else if (activity.contains("RentGamenChooseActivity")) {//首页跳租号
                            // This menu entry switches MainActivity to page 1 instead of starting
                            // a screen.
                            if (MainActivity.instances != null) {
                                MainActivity.instances.goPage(1);
                            }
                        } else if (activity.contains("CircleGameDetailActivity")) {
                            Intent intentt = new Intent(getContext(), CircleGameDetailActivity.class);
                            intentt.putExtra("gameId", type);
                            startActivity(intentt);
                        } else {
                            Intent intentt = new Intent(getContext(), Class.forName(activity));
                            intentt.putExtra("type", type);
                            startActivity(intentt);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebViewUrlActivity.class);
                    intent.putExtra("title", entrance_adapter.getItem(position).getTitle());
                    // One specific https prefix opens CircleGameDetailActivity with gameId "3"
                    // instead of a web page; other absolute URLs go to the web screen and relative
                    // ones are prefixed with SERVER_URL.
                    if (entrance_adapter.getItem(position).getUrl().contains("http://") || entrance_adapter.getItem(position).getUrl().contains("https://")) {
                        if (entrance_adapter.getItem(position).getUrl().startsWith("https://www.accountrent.example/appv3/gameCircle/infoDetail")) {
                            Intent intentt = new Intent(getContext(), CircleGameDetailActivity.class);
                            intentt.putExtra("gameId", "3");
                            startActivity(intentt);
                            return;
                        }
                        intent.putExtra("url", entrance_adapter.getItem(position).getUrl());
                    } else {
                        intent.putExtra("url", Api.SERVER_URL + entrance_adapter.getItem(position).getUrl());
                    }
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills the screen from one home index result and stores it in bean for the listeners. Order
     * matters: hotgameList and gameTitle are refilled before the pager adapter and indicators are
     * rebuilt, and the switch-set request is sent last, so its response, which ends
     * pull-to-refresh, always follows a finished home load.
     */
    @Override
    public void loadAllData(NewHomeDataBean data) {
        bean = data;
        /**
         * 初始轮播图
         */
        final List<String> posters = new ArrayList<>();
        for (int i = 0; i < data.getBanner().size(); i++) {
            posters.add("");
        }
        mXbanner.setData(data.getBanner(), posters);
        mXbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                DFImage.getInstance().displayRoundImg((ImageView) view, data.getBanner().get(position).getImg_path(), 6, R.drawable.placeholder_banner_item_pic, R.drawable.placeholder_banner_item_pic);
            }
        });

        // Fewer than 4 menu items hides the grid entirely; the notice marquee is filled either way
        // with at most 5 notices.
        if (data.getMenu().size() < 4) {
            mRvEntrance.setVisibility(View.GONE);
            List<String> notice = new ArrayList<>();
            int len = data.getNotice().size() > 5 ? 5 : data.getNotice().size();
            for (int i = 0; i < len; i++) {
                notice.add(data.getNotice().get(i).getPn());
            }
            mHomeMarquee.startWithList(notice);
        } else {
            mRvEntrance.setVisibility(View.VISIBLE);
            //菜单分类只展示6个
            List<NewHomeDataBean.MenuBean> menuls = data.getMenu();
            // At most 6 items are kept, and the span equals the count, so the visible items share
            // one row. Example: 5 items give 5 columns; 9 are cut to 6 columns.
            if (menuls != null && menuls.size() > 6) {
                menuls = menuls.subList(0, 6);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                    menuls.size());
            mRvEntrance.setLayoutManager(gridLayoutManager);
            // A new adapter replaces the one from initViews, so listenerMenu is called again to
            // attach the click handler.
            entrance_adapter = new EntranceAdapter();
            mRvEntrance.setAdapter(entrance_adapter);
            entrance_adapter.replaceData(menuls);
            listenerMenu();

            List<String> notice = new ArrayList<>();
            int len = data.getNotice().size() > 5 ? 5 : data.getNotice().size();
            for (int i = 0; i < len; i++) {
                notice.add(data.getNotice().get(i).getPn());
            }
            mHomeMarquee.startWithList(notice);
        }
        if (data.getAds_one() != null && !TextUtils.isEmpty(data.getAds_one().getImg_path())) {
            if (img_adbg != null) {
                img_adbg.setVisibility(View.VISIBLE);
            }
            String path = "";
            if (data.getAds_one().getImg_path().startsWith("http")) {
                path = data.getAds_one().getImg_path();
            } else {
                path = "http:" + data.getAds_one().getImg_path();
            }
            Glide.with(getActivity()).load(path).into(img_adbg);
            img_adbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While MainActivity reports a pending upgrade with version info, the tap
                    // shows the update dialog instead of the ad page.
                    if (MainActivity.instances != null && MainActivity.instances.isNeedUpGrade && MainActivity.appVersionBean != null) {
                        MainActivity.instances.showUpdateDialog();
                        return;
                    }
                    gotoActionAd(data.getAds_one().getUrl(), data.getAds_one().getTitle());
                }
            });

            // With the top ad shown the LoL box is hidden; the later switch-set response may make
            // it visible again.
            if (fl_action_lol != null) {
                fl_action_lol.setVisibility(View.GONE);
            }
        } else {
            img_adbg.setVisibility(View.GONE);
        }
        /**
         * 浮动框
         */
        if (data.getAds_two() != null && !TextUtils.isEmpty(data.getAds_two().getImg_path())) {
            String path = "";
            if (data.getAds_two().getImg_path().startsWith("http")) {
                path = data.getAds_two().getImg_path();
            } else {
                path = "http:" + data.getAds_two().getImg_path();
            }
            // Loads into the floating ad box, which the scroll listener fades in once the top ad
            // scrolls under the toolbar.
            Glide.with(getActivity().getApplicationContext()).load(path).into(img_action_ad);
            img_action_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainActivity.instances != null && MainActivity.instances.isNeedUpGrade && MainActivity.appVersionBean != null) {
                        MainActivity.instances.showUpdateDialog();
                        return;
                    }
                    gotoActionAd(data.getAds_two().getUrl(), data.getAds_two().getTitle());
                }
            });
            // Marks that at least one floating box was configured; nothing here resets it.
            hasFloatWindow = true;
        } else {
            img_action_ad.setVisibility(View.GONE);
        }
        // Cleared and refilled rather than replaced so the list the click listener indexes stays
        // the same object.
        hotgameList.clear();
        hotgameList.addAll(data.getHotgame());
        hot_adapter.setNewData(data.getHotgame());
        hot_adapter.notifyDataSetChanged();

        specialRentBeanList.clear();
        // The whole recommendation block is hidden when the server sends no special offers.
        if (data.getThList() != null && data.getThList().size() > 0) {
            ll_recommend.setVisibility(View.VISIBLE);
            specialRentBeanList.addAll(data.getThList());
            homeSpecialAdapter.setNewData(data.getThList());
            homeSpecialAdapter.notifyDataSetChanged();
        } else {
            ll_recommend.setVisibility(View.GONE);
        }
        // A new pager adapter on every load, with up to five pages kept alive on each side of the
        // current one.
        viewPager.setAdapter(new ComFragmentAdapter(getChildFragmentManager(), getFragments()));
        viewPager.setOffscreenPageLimit(5);
        initMagicIndicator();
        initMagicIndicatorTitle();
        /**
         * 请求switchersSet接口
         */
        HashMap<String, Object> map = new HashMap<>();
        // Switch-set request; its answer arrives in loadSwitchersSetData.
        map.put("token", token);
        getPresenter().loadSwitchersSetData(map, Api.GET_SWITCHERSET);
        // The banner's shadow image is only shown when there are banners; INVISIBLE keeps its
        // space in the layout.
        if (data.getBanner() != null && data.getBanner().size() > 0) {
            iv_bannerTouYing.setVisibility(View.VISIBLE);
        } else {
            iv_bannerTouYing.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadNoteCountData(HomeNewsCountBean model) {
    }

    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (placeOrderMode == 1 && placeOrderUtil != null) {
            placeOrderUtil.dealOnPause();
        } else if (placeOrderMode == 0) {
            if (freePlaceOrderUtil != null) {
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared home video player whenever the screen stops.
        HomeNiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so their onFinish does not touch views or dialogs after
        // destroy.
        quickCountDownTimer.cancel();
        quickDialogDismissTimer.cancel();
        if (placeOrderMode == 1 && placeOrderUtil != null) {
            placeOrderUtil.dealOnDestroy();
        } else if (placeOrderMode == 0) {
            if (freePlaceOrderUtil != null) {
            }
        }
    }

    /**
     * Lets the ad popup show at most once per fragment instance; set false after the load is
     * started.
     */
    boolean canShowAdRes = true;

    /**
     * Applies the switch-set config: stores flags in shared preferences for other screens, then
     * picks popups and floating boxes. Quick rent takes priority: when its switch is on, the ad
     * popup, recharge popup and LoL box are skipped. Runs after every home load.
     */
    @Override
    public void loadSwitchersSetData(final SwitchersSetBean setBean) {
        // Ends pull-to-refresh one second after the response and shows the toolbar again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                qmuiPullRefreshLayout.finishRefresh();
                mToolbar.setVisibility(View.VISIBLE);
                isrefresh = false;
            }
        }, 1000);
        switchersSetBean = setBean;
        SharedPreferencesUtils.setParam("spnameapp", "appdsb", setBean.getHdHolidayAnliStatusSecond() == 1);
        SharedPreferencesUtils.setParam("spnameapp", "appflr", setBean.getFissionRedpacketSwitchV3() == 1);//裂变红包开关
        SharedPreferencesUtils.setParam("spnameapp", "app10lx", setBean.getLuckydraw_switch() == 1);
        SharedPreferencesUtils.setParam("spnameapp", "appalirecharge", setBean.getAlipayAdLink());
        SharedPreferencesUtils.setParam("spnameapp", "appbackfeeswitch", setBean.getBackfee_switch());
        // Also toggles a view on FindFragment when that screen exists.
        if (FindFragment.instances != null) {
            FindFragment.instances.rl_play_activity.setVisibility(1 == setBean.getHdHolidayAnliStatusSecond() ? View.VISIBLE : View.GONE);
        }
        if (setBean.getFissionRedpacketSwitchV3() == 1) {//裂变红包开关
            fl_split_red.setVisibility(View.GONE);
        } else {
            fl_split_red.setVisibility(View.GONE);
        }
        SharedPreferencesUtils.setParam("spnameuser", "hd_million_status", setBean.getHdMillionStatus());
        /**
         * 百度移动广告SDK
         */
        if (setBean.getAndroidAdsSwitch() == 1) {
            Intent intent = new Intent(getActivity(), BaiduAdService.class);
            getActivity().startService(intent);
        }
        // Logged-out users with the lucky-draw switch on get the invite dialog.
        if (!islogin && switchersSetBean.getLuckydraw_switch() == 1) {
            DialogUtils.laxin_activite_Dialog(getFragmentManager(), getContext());
        }
        // The chat host, token and URL from setBean.im are stored for the chat screens; setBean.im
        // is dereferenced without a null check.
        L.e("SP_NAME_APP_GETMSGNUM_URL2：" + setBean.im.getNumHost);
        SharedPreferencesUtils.setParam("spnameuser", "appgetmsgnumurl", setBean.im.getNumHost);
        SharedPreferencesUtils.setParam("spnameuser", "appgetmsgnumtoken", setBean.im.imTokent);
        SharedPreferencesUtils.setParam("spnameuser", "appchaturl", setBean.im.chatUrl);
        /**
         * 充值红包
         */
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_switch", setBean.getRechargeHb_switch());
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_msg", setBean.getRechargeHb_msg());
        // rechargehb_login is set to 1 after the first recharge popup, so a logged-in user sees it
        // once while that preference stays set.
        int rechargehb_notlogin = (int) SharedPreferencesUtils.getParam("spnameuser", "rechargehb_notlogin", 0);
        int rechargehb_login = (int) SharedPreferencesUtils.getParam("spnameuser", "rechargehb_login", 0);
        SharedPreferencesUtils.setParam("spnameuser", "card_switch", setBean.cxkSwitch);
        SharedPreferencesUtils.setParam("spnameuser", "luck_switch", setBean.cxkLuckSwitch);

        SwitchersSetBean.RandHbBean randHb = setBean.getRand_hb();
        // A random red-packet countdown starts in MainActivity only when open and wait_time is
        // non-zero.
        if (randHb != null && randHb.getIs_open() == 1 && randHb.getWait_time() != 0 && MainActivity.instances != null) {
            MainActivity.instances.startCountDown(randHb.getWait_time());
        }

        SharedPreferencesUtils.setParam("spnameapp", "jpush_login_switch", setBean.jpushLoginSwitch);
        SharedPreferencesUtils.setParam("spnameapp", "qqloginsafeswitch", setBean.qq_login_safe_switch);

        SharedPreferencesUtils.setParam("spnameuser", "auto_get_wzry_score", setBean.auto_get_wzry_score);

        // Becomes true whenever the quick-rent switch is 1, whether or not a request was sent, so
        // the popups below are suppressed either way.
        boolean qucikGetSuccess = false;
        if (setBean.quick_rent_switch == 1) {//快租
            //1.获取是否已经有快租弹框
            if (MainActivity.instances != null && MainActivity.instances.selected == 0 && !isGetQuicked && !MainActivity.instances.isUpGrading) {
                isGetQuicked = true;
                //2.执行快租请求，
                HashMap<String, Object> map = new HashMap<>();
                map.put("version", AppUtils.getVersionCode(getContext()));
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                if (!TextUtils.isEmpty(token)) {
                    map.put("token", "" + token);
                    map.put("channel", DFProxyApplication.getInstance().walle());
                    getPresenter().getQuickRentList(map, Api.GET_QUICKRENT_INDEDX);
                }
            }
            qucikGetSuccess = true;
        }

        //没有快租时才弹出广告弹框
        if (!qucikGetSuccess && setBean.getAdRes() != null && !TextUtils.isEmpty(setBean.getAdRes().getImg_path()) && canShowAdRes) {
            String path = "";
            if (setBean.getAdRes().getImg_path().startsWith("http")) {
                path = setBean.getAdRes().getImg_path();
            } else {
                path = "http:" + setBean.getAdRes().getImg_path();
            }
            // The bitmap is loaded first and the dialog opens only once it is ready, showing that
            // image.
            Glide.with(getContext()).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (resource != null) {
                        DialogUtils.ad_activity_Dialog(getFragmentManager(), getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActionAd(setBean.getAdRes().getUrl(), setBean.getAdRes().getTitle());
                            }
                        }, resource);
                    }
                }
            });
            canShowAdRes = false;
        }
        // With the switch on, the recharge floating box is always shown; the popup additionally
        // needs no quick rent, a logged-in user, rechargehb_login 0 and a non-refresh load.
        if (setBean.getRechargeHb_switch() == 1) {//充值红包
            rechargehb_url = setBean.getRechargeHb_url();
            if (!qucikGetSuccess) {//快租不显示
                if (islogin && rechargehb_login == 0) {
                    if (!isrefreshData) {
                        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_login", 1);
                        Glide.with(getContext()).load(setBean.getRechargeHb_bg_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                //充值红包弹框
                                if (resource != null) {
                                    DialogUtils.recharge_activite_Dialog(getFragmentManager(), getActivity(), resource, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            gotoChargeHB(setBean.getRechargeHb_url());
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
            //充值红包浮动框显示
            fl_action_recharge.setVisibility(View.VISIBLE);
            img_action_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoChargeHB(setBean.getRechargeHb_url());
                }
            });
            hasFloatWindow = true;
        } else {
            fl_action_recharge.setVisibility(View.GONE);
        }
        // The LoL popup opens its page with tjtype "20" and the floating box with "21", so the web
        // page can tell the two apart.
        if (!qucikGetSuccess && setBean.getBonus_lol_switch() == 1) {//快租不显示
            if (!isrefreshData) {
                Glide.with(getContext()).load(setBean.getBonus_lol_switch_bg_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            DialogUtils.lol_activity_Dialog(getFragmentManager(), getActivity(), resource, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoActionLoL(setBean.getBonus_lol_switch_url(), "20");
                                }
                            });
                        }
                    }
                });
            }
            fl_action_lol.setVisibility(View.VISIBLE);
            img_action_lol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActionLoL(setBean.getBonus_lol_switch_url(), "21");
                }
            });
            hasFloatWindow = true;
        } else {
            fl_action_lol.setVisibility(View.GONE);
        }

        /*
         * 获取账号监控开关
         */
        if (setBean.visitMonitorBean != null) {
            SharedPreferencesUtils.setParam("spnameuser", "visit_switch", setBean.visitMonitorBean.getVisit_switch());
            SharedPreferencesUtils.setParam("spnameuser", "game_id_str", setBean.visitMonitorBean.getGame_id_str());
            SharedPreferencesUtils.setParam("spnameuser", "continue_visit_num", setBean.visitMonitorBean.getContinue_visit_num());
            SharedPreferencesUtils.setParam("spnameuser", "count_visit_num", setBean.visitMonitorBean.getCount_visit_num());
            SharedPreferencesUtils.setParam("spnameuser", "close_visit_num", setBean.visitMonitorBean.getClose_visit_num());
        }

        SharedPreferencesUtils.setParam("spnameuser", "luck_limit_switch", setBean.luckLimitSwitch);
    }

    //一个计时器，控制快租什么时候消失，初始十分钟
    private CountDownTimer quickCountDownTimer = new CountDownTimer(600000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                String formatTime = formatTime(millisUntilFinished);
                tv_quick_count_down.setText("优惠倒计时 " + formatTime);
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            rl_quick_count_down.setVisibility(View.GONE);
            tv_quick_count_down.setText("00:00");
            dismissQuickDialog();
        }
    };

    //一个计时器，控制弹框何时消失，初始120s
    private CountDownTimer quickDialogDismissTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            try {
                quickCountDownTimer.cancel();
                quickCountDownTimer.start();
                if (quickSelectDialog != null) {
                    quickSelectDialog.dismissAllowingStateLoss();
                }
                if (quickPlaceOrderDialog != null) {
                    quickPlaceOrderDialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Public entry for starting quick rent from outside; needs the switch-set result with
     * quick_rent_switch 1, a token, MainActivity on tab 0 and no earlier request, and unlike
     * loadSwitchersSetData it does not check isUpGrading.
     */
    public void getQuickPlaceOder() {
        if (switchersSetBean == null) {
            return;
        }
        if (switchersSetBean.quick_rent_switch != 1) {
            return;
        }
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        //1.获取是否已经有快租弹框
        if (MainActivity.instances != null && MainActivity.instances.selected == 0 && !isGetQuicked) {
            isGetQuicked = true;
            //2.执行快租请求，
            HashMap<String, Object> map = new HashMap<>();
            map.put("version", AppUtils.getVersionCode(getContext()));
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            if (!TextUtils.isEmpty(token)) {
                map.put("token", "" + token);
                map.put("channel", DFProxyApplication.getInstance().walle());
                getPresenter().getQuickRentList(map, Api.GET_QUICKRENT_INDEDX);
            }
        }
    }

    private void newUserHbDialog(String monery, String rule) {
        // Cleared before showing so a later onResume does not show the dialog again.
        SharedPreferencesUtils.setParam("spnameuser", "hb_status", 0);
        DialogUtils.newuser_hb_Dialog(getFragmentManager(), getActivity(), monery, rule);
    }

    /**
     * Opens the LoL page with tjtype telling which entry point was used; absolute http(s) URLs
     * pass through, others are prefixed with SERVER_URL, e.g. "/act/x" becomes SERVER_URL +
     * "/act/x".
     */
    private void gotoActionLoL(String url, String tjType) {
        Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", Api.SERVER_URL + url);
        }
        intent.putExtra("title", "英雄联盟百万赏金赛");
        intent.putExtra("tjtype", tjType);
        getContext().startActivity(intent);
    }

    /**
     * Same URL rule as gotoActionLoL, with the ad's own title.
     */
    private void gotoActionAd(String url, String title) {
        Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
        intent.putExtra("title", title);
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", Api.SERVER_URL + url);
        }
        getContext().startActivity(intent);
    }

    private String rechargehb_url;

    /**
     * Same URL rule, with a fixed title for the recharge page.
     */
    private void gotoChargeHB(String url) {
        Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
        intent.putExtra("title", "充值特惠限时抢");
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", Api.SERVER_URL + url);
        }
        getContext().startActivity(intent);
    }

    /**
     * True once an ad, recharge or LoL floating box has been set up; nothing here resets it.
     */
    public boolean hasFloatWindow;

    @Override
    public void verifyRealNameSuccess() {
        gotoRelease();
    }

    /**
     * Each of the three result codes opens a different dialog; only 20181221 offers continuing to
     * release through its first button, and 20181222 with email_status 0 shows a single notice
     * instead. Other codes do nothing.
     */
    @Override
    public void verifyRealNameFail(int code, String msg, int email_status) {
        if (code == 20181220) {
            DialogUtils.realNameDialog(getFragmentManager(), "", msg, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Uses the application context with NEW_TASK so the dialog's button can start
                    // the screen without an activity context.
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (code == 20181221) {
            DialogUtils.realNameDialog(getFragmentManager(), "", msg, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoRelease();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (code == 20181222) {
            if (email_status == 0) {
                DialogUtils.msgNotice3SingleDialog(getFragmentManager(), msg);
            } else {  //去实名认证
                DialogUtils.realNameDialog(getFragmentManager(), "", msg, "取消", "前往修改", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Set once the quick-rent list is requested so only one request happens; nothing in this class
     * resets it.
     */
    public boolean isGetQuicked = false;
    BaseNiceDialog quickSelectDialog;
    BaseNiceDialog quickPlaceOrderDialog;
    /**
     * Overwritten by getQuickRentSearchResult from the result's model; decides which helper
     * receives resume, pause, result and destroy events.
     */
    int placeOrderMode = 1;//下单模式 1普通下单 0免费下单
    PlaceOrderUtil placeOrderUtil;
    FreePlaceOrderUtil freePlaceOrderUtil;

    /**
     * This home page asks for neither the soon-expiring red packets nor the free-play popup
     * (HomeFragmentNew does), so these answers never come here.
     */
    @Override
    public void renderSoonExpireHb(List<SoonExpireHbBean> datas) {
    }

    @Override
    public void renderFreePlayPop(FreePlayPopBean data) {
    }

    @Override
    public void getAccountMonitorResult(RentListBean data) {
        if (data != null) {
            BrowseAccountUtil.getInstance().showRecommendDialog(getFragmentManager(), getActivity(), data);
            BrowseAccountUtil.showDialogNum++;//弹窗次数累加，大于的话不再弹窗
            BrowseAccountUtil.isAddData = false;
        }
    }

    private boolean isrefresh = false;
    /**
     * Starts at −1 so the first qualifying scroll event always runs either the show or the hide
     * animation.
     */
    private int fl_action_ad_state = -1;//0隐藏 1是显示
    private int mScrollY = 0;
    /**
     * 0 until dealWithViewPager measures it, so the sticky-tab check cannot fire before layout.
     */
    private int toolBarPositionY = 0;
    private boolean actionAdShow = true;

    /**
     * 快租的弹框
     */

    @Override
    public void getQuickRentListResult(QuickRentIndexBean data) {
        if (data == null) {
            return;
        }
        if (MainActivity.instances != null) {
            MainActivity.instances.goPage(0);
        }
        List<QuickRentIndexBean.GameListBean> gameList = data.getGame_list();
        if (gameList == null || gameList.size() == 0) {
            return;
        }
        rl_quick_count_down.setVisibility(View.VISIBLE);
        quickCountDownTimer.cancel();
        quickCountDownTimer.start();
        if ("0".equals(data.getGid())) {
            quickDialogDismissTimer.cancel();
            quickDialogDismissTimer.start();
            //选择游戏列表弹窗
            quickSelectDialog = DialogUtils.dialogQuickSelect(gameList, getActivity(), getActivity().getSupportFragmentManager(), new View.OnClickListener() {//点击刷新的回调
                @Override
                public void onClick(View v) {
                    rl_quick_count_down.setVisibility(View.VISIBLE);
                    quickCountDownTimer.cancel();
                    quickCountDownTimer.start();
                }
            }, new BaseQuickAdapter.OnItemClickListener() {//点击列表的回调
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("version", AppUtils.getVersionCode(getContext()));
                    token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                    map.put("token", "" + token);
                    map.put("gid", gameList.get(position).getGid());
                    getPresenter().getQuickRentSearch(map, Api.GET_QUICKRENT_SEARCH);
                }
            });
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("version", AppUtils.getVersionCode(getContext()));
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            map.put("token", "" + token);
            map.put("gid", data.getGid());
            getPresenter().getQuickRentSearch(map, Api.GET_QUICKRENT_SEARCH);
        }
    }

    @Override
    public void getQuickRentSearchResult(QuickRentSearchBean data) {
        if (data == null || data.getDetail() == null) {
            return;
        }
        if (MainActivity.instances != null) {
            MainActivity.instances.goPage(0);
        }
        rl_quick_count_down.setVisibility(View.VISIBLE);
        quickCountDownTimer.cancel();
        quickCountDownTimer.start();
        quickDialogDismissTimer.cancel();
        quickDialogDismissTimer.start();
        // Stored before the dialog so lifecycle forwarding and permissionPlaceOrderSuccess use the
        // right helper.
        placeOrderMode = data.getModel();
        //查询结束返回数据，展示倒计时，显示下单弹窗，消失选择弹窗
        try {
            if (quickSelectDialog != null) {
                quickSelectDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }

        double discount = 0.0;
        try {
            if (data.getHongbao() != null) {
                double i1 = data.getDetail().pmoney * Double.parseDouble(data.getDetail().szq);
                double v = Double.parseDouble(data.getHongbao().rent_fee);
                if (i1 >= v) {
                    if (i1 >= data.getHongbao().balance) {
                        discount = data.getHongbao().balance;
                    } else {
                        discount = i1;
                    }
                }
            }
        } catch (Exception e) {
        }
        //下单
        quickPlaceOrderDialog = DialogUtils.dialogQuickPlaceOrder(getActivity().getSupportFragmentManager(), new View.OnClickListener() {//点击刷新的回调
                    @Override
                    public void onClick(View v) {
                        rl_quick_count_down.setVisibility(View.VISIBLE);
                        quickCountDownTimer.cancel();
                        quickCountDownTimer.start();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new helper is made on each confirm: model 1 uses PlaceOrderUtil with
                        // the pay-password flag and red packet, other models use
                        // FreePlaceOrderUtil.
                        try {
                            if (data.getModel() == 1) {
                                placeOrderUtil = new PlaceOrderUtil(MainActivity.instances, HomeFragment.this, data.getPay_pwd());
                                placeOrderUtil.clickButton(data.getDetail(), data.getHongbao());
                            } else {
                                freePlaceOrderUtil = new FreePlaceOrderUtil(MainActivity.instances, HomeFragment.this);
                                freePlaceOrderUtil.clickFreeButton(data.getDetail());
                            }
                        } catch (Exception e) {
                        }
                    }
                },
                data.getDetail(),
                discount,
                placeOrderMode);
    }

    /**
     * 授权成功后提交订单
     */
    public void permissionPlaceOrderSuccess() {
        if (placeOrderMode == 1 && placeOrderUtil != null) {
            placeOrderUtil.submitOrder();
        } else if (placeOrderMode == 0 && freePlaceOrderUtil != null) {
            freePlaceOrderUtil.submitOrder();
        }
    }

    private void decisionRealName() {
        int antiindulge_status = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String antiindulge_message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");

        if (antiindulge_status == 20181220) {
            DialogUtils.realNameDialog(getFragmentManager(), "", antiindulge_message, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (antiindulge_status == 20181221) {
            DialogUtils.realNameDialog(getFragmentManager(), "", antiindulge_message, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoRelease();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (antiindulge_status == 20181222) {
            DialogUtils.realNameDialog(getFragmentManager(), "", antiindulge_message, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            gotoRelease();
        }
    }

    private void gotoRelease() {
        // Logs an analytics event and opens the release screen; reached from the real-name result
        // callbacks.
        StatService.onEvent(getContext(), "AndroidHomeMoreReleaseAccount", "success");
        Intent i = new Intent(getActivity(), ReleaseActivity.class);
        startActivity(i);
    }

    private void initMDDialog(final String message) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OuatchConfig.getInstance().selectOuatch(getContext());
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * 浮动框显示/隐藏动画
     */
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;

    /**
     * Fades the view from its current alpha to 0 over duration ms and sets it GONE at the end.
     * Both animators are cancelled first so show and hide never run together, and starting from
     * the current alpha keeps a reversed fade continuous.
     */
    public void setHideAnimation(final View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        /**
         * 透明度动画，修改透明度
         */
        hideAnimator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
        hideAnimator.setDuration(duration);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束时View隐藏
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        hideAnimator.start();
    }

    /**
     * Mirror of setHideAnimation, fading to alpha 1. Cancelling a running hide animator still runs
     * its end callback, which sets the view GONE, so making it VISIBLE in this start callback must
     * happen after those cancels.
     */
    public void setShowAnimation(final View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        /**
         * 透明度动画，修改透明度
         */
        showAnimator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1f);
        showAnimator.setDuration(duration);
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //开始执行时View显示
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        showAnimator.start();
    }

    /**
     * Closes the place-order dialog and requests the quick-rent list again when a token exists, so
     * the user returns to the selection step.
     */
    public void dealQuickBackMsg() {
        try {
            if (quickPlaceOrderDialog != null) {
                quickPlaceOrderDialog.dismissAllowingStateLoss();
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("version", AppUtils.getVersionCode(getContext()));
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            if (!TextUtils.isEmpty(token)) {
                map.put("token", "" + token);
                map.put("channel", DFProxyApplication.getInstance().walle());
                getPresenter().getQuickRentList(map, Api.GET_QUICKRENT_INDEDX);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Stops both timers, closes both quick-rent dialogs and hides the countdown bar; also the
     * countdown timer's onFinish action. Dismiss errors are ignored.
     */
    public void dismissQuickDialog() {
        if (quickCountDownTimer != null) {
            quickCountDownTimer.cancel();
        }
        if (quickDialogDismissTimer != null) {
            quickDialogDismissTimer.cancel();
        }
        try {
            if (quickSelectDialog != null) {
                quickSelectDialog.dismissAllowingStateLoss();
            }
            if (quickPlaceOrderDialog != null) {
                quickPlaceOrderDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
        if (rl_quick_count_down != null) {
            rl_quick_count_down.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
