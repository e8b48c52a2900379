/*
 * Drives the home tab: it loads the home payload through the presenter, renders its banner, menu
 * grid, flash sale, ads and game pager, and then loads a switch set that decides which popups and
 * floating entries appear. Each home load ends by requesting the switches, so the switch logic
 * runs again after every refresh and every login or logout. The popups are ranked through a local
 * hasNextDialog flag, so at most one of the free-play, quick-rent and ad popups is requested per
 * switch load. A quick-rent flow runs beside this: quickStatus records where it stands, and it
 * feeds a second page into the middle ad banner. The place-order helper picked for the current
 * order model gets lifecycle and activity-result calls forwarded to it.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.callenix.zuhaowan.adapter.IndexRecyclerIndicatorAdapter;
import com.callenix.zuhaowan.bean.FreePlayPopBean;
import com.callenix.zuhaowan.bean.HomeNewsCountBean;
import com.callenix.zuhaowan.bean.IndexIndicatorItemBean;
import com.callenix.zuhaowan.bean.NewHomeDataBean;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;
import com.callenix.zuhaowan.bean.QuickRentSearchBean;
import com.callenix.zuhaowan.bean.RentHomeKey;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SoonExpireHbBean;
import com.callenix.zuhaowan.bean.SwitchersSetBean;
import com.callenix.zuhaowan.event.LoginOrExitRefreshEvent;
import com.callenix.zuhaowan.event.RebateEvent;
import com.callenix.zuhaowan.event.RedRemainStateEvent;
import com.callenix.zuhaowan.ui.activitys.view.SplitRedActivity;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.buy.view.BuyGamenChooseActivity;
import com.callenix.zuhaowan.ui.chat.ChatListActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.login.view.ScanLoginActivity;
import com.callenix.zuhaowan.ui.main.BaiduAdService;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.anim.HomeFragmentAnimation;
import com.callenix.zuhaowan.ui.main.contract.HomeContract;
import com.callenix.zuhaowan.ui.main.presenter.HomePresenter;
import com.callenix.zuhaowan.ui.main.utils.QuickPlaceOrderHelper;
import com.callenix.zuhaowan.ui.main.view.NoticeListActivity;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.release.ReleaseActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.ui.rent.view.SpecialZoneActivity;
import com.callenix.zuhaowan.ui.search.view.GameSearchActivity;
import com.callenix.zuhaowan.ui.video.view.VideoHallActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.callenix.zuhaowan.utils.FirstOrderRebate.RebateCountDown;
import com.callenix.zuhaowan.utils.FirstOrderRebate.RebateData;
import com.callenix.zuhaowan.utils.FreePlaceOrderUtil;
import com.callenix.zuhaowan.utils.PlaceOrderUtil;
import com.callenix.zuhaowan.utils.RedSoonExpireUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.ApkUpdateDialog;
import com.callenix.zuhaowan.widget.AppBarStateChangeListener;
import com.callenix.zuhaowan.widget.FlashSaleDownTimerView;
import com.callenix.zuhaowan.widget.IndexRecyclerIndicator;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.ceiling.ComFragmentAdapter;
import com.callenix.zuhaowan.widget.homefragment.NewFreeFloatView;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for HomePresenter, the click handler for the header and floating views, and
 * the dismiss callback that QuickPlaceOrderHelper uses to close the quick-rent dialogs.
 */
public class HomeFragmentNew extends BaseMvpFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, QuickPlaceOrderHelper.DismissDialog {

    private LinearLayout titleBar;


    private ImageView ivScan, ivTopMsg, img_split_red_close;

    private NewFreeFloatView newFreeFloatView;

    private LinearLayout fl_split_red;


    /**
     * Shows and hides the floating ad container; triggerForScrollListener drives it by scroll
     * position.
     */
    private HomeFragmentAnimation homeFragmentAnimation;


    private LinearLayout ll_homeboot;


    private XBanner mXbanner;
    private RecyclerView mRvEntrance;
    private EntranceAdapter entrance_adapter;


    private XBanner adXBanner;
    private IndexRecyclerIndicator indexRecyclerIndicator;
    private ImageView ivIndicatorMore;
    private IndexRecyclerIndicatorAdapter indexRecyclerIndicatorAdapter;
    private ViewPager viewPager;
    /**
     * Backing list for the game tab indicator; the indicator adapter is built on this same list,
     * so renderViewPagerAndIndicator refills it in place and calls notifyDataSetChanged instead of
     * creating a new adapter.
     */
    private List<IndexIndicatorItemBean> indexIndicatorItemBeans = new ArrayList<>();

    private LinearLayout fl_action_recharge, fl_action_lol, fl_action_ad;
    private ImageView img_action_ad;
    private ImageView img_action_recharge, img_action_recharge_close, img_action_lol, img_action_lol_close, img_action_ad_close;

    /**
     * Set after a pull-to-refresh or on any resume after the first; once true,
     * loadSwitchersSetData no longer pops the recharge and game-event dialogs, though it still
     * shows their floating entries.
     */
    private boolean isrefreshData = false;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;

    private View view_bottom;
    private AppBarLayout appBarLayout;
    /**
     * -1 means the floating ad has not been animated yet, 1 shown, 0 hidden; it keeps
     * triggerForScrollListener from replaying the same animation on every offset change.
     */
    private int fl_action_ad_state = -1;
    /**
     * Cleared when the user closes the floating ad or when another float (rebate countdown,
     * free-play float) takes its place; while false the floating ad is never animated in or out.
     */
    private boolean actionAdShow = true;
    /**
     * Limits the switch-driven ad popup to one per session; getExitEvent sets it back to true so a
     * login or logout can show it again.
     */
    boolean canShowAdDialog = true;


    private RelativeLayout rlFlashSale;
    private LinearLayout llGame1, llGame2;
    private TextView tvRobNum, tvGameTitle1, tvGameTitle2, tvAccountNum1, tvAccountNum2, tvGamePrice1, tvGamePrice2;
    private ProgressBar gpFlashSale1, gpFlashSale2;
    private FlashSaleDownTimerView countDownViewFlashSale;


    /**
     * Last home payload, kept so click handlers and later re-renders (middle ad, scroll check) can
     * read it; it stays null until the first loadAllData call.
     */
    private NewHomeDataBean newHomeDataBean;
    /**
     * Last switch set, read by getQuickPlaceOder to see whether quick rent is on.
     */
    private SwitchersSetBean switchersSetBean;

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initData() {
        super.initData();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initViews(Bundle savedInstanceState) {

        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        titleBar = (LinearLayout) findViewById(R.id.ll_title_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        fl_split_red = (LinearLayout) findViewById(R.id.fl_split_red);
        ivScan = (ImageView) findViewById(R.id.iv_scan);
        mTitleName = (TextView) findViewById(R.id.title_name);
        mRvEntrance = (RecyclerView) findViewById(R.id.rv_entrance);
        mXbanner = (XBanner) findViewById(R.id.xbanner);
        ivTopMsg = (ImageView) findViewById(R.id.iv_top_msg);
        fl_action_recharge = (LinearLayout) findViewById(R.id.fl_action_recharge);
        fl_action_lol = (LinearLayout) findViewById(R.id.fl_action_lol);
        fl_action_ad = (LinearLayout) findViewById(R.id.fl_action_ad);
        img_action_ad = (ImageView) findViewById(R.id.img_action_ad);
        img_action_recharge = (ImageView) findViewById(R.id.img_action_recharge);

        img_action_lol = (ImageView) findViewById(R.id.img_action_lol);
        ll_homeboot = (LinearLayout) findViewById(R.id.ll_homeboot);
        view_bottom = findViewById(R.id.view_bottom);
        home_tv_login = (TextView) findViewById(R.id.home_tv_login);
        adXBanner = (XBanner) findViewById(R.id.adXBanner);
        indexRecyclerIndicator = (IndexRecyclerIndicator) findViewById(R.id.viewpager_indicator);
        ivIndicatorMore = (ImageView) findViewById(R.id.iv_indicator_more);
        rlFlashSale = (RelativeLayout) findViewById(R.id.rl_flash_sale);
        countDownViewFlashSale = (FlashSaleDownTimerView) findViewById(R.id.count_down_view);
        tvRobNum = (TextView) findViewById(R.id.tv_rob_num);
        llGame1 = (LinearLayout) findViewById(R.id.ll_game1);
        llGame2 = (LinearLayout) findViewById(R.id.ll_game2);
        tvGameTitle1 = (TextView) findViewById(R.id.tv_game_name1);
        tvGameTitle2 = (TextView) findViewById(R.id.tv_game_name2);
        tvAccountNum1 = (TextView) findViewById(R.id.tv_account_num1);
        tvAccountNum2 = (TextView) findViewById(R.id.tv_account_num2);
        gpFlashSale1 = (ProgressBar) findViewById(R.id.gp_progress1);
        gpFlashSale2 = (ProgressBar) findViewById(R.id.gp_progress2);
        tvGamePrice1 = (TextView) findViewById(R.id.tv_price1);
        tvGamePrice2 = (TextView) findViewById(R.id.tv_price2);
        indexRecyclerIndicator.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets a reference to indexIndicatorItemBeans, not a copy, so later edits to
        // that list reach the indicator once it is notified.
        indexRecyclerIndicatorAdapter = new IndexRecyclerIndicatorAdapter(indexIndicatorItemBeans);
        indexRecyclerIndicator.setAdapter(indexRecyclerIndicatorAdapter);//指示器

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        img_split_red_close = (ImageView) findViewById(R.id.img_split_red_close);
        img_action_recharge_close = (ImageView) findViewById(R.id.img_action_recharge_close);
        img_action_lol_close = (ImageView) findViewById(R.id.img_action_lol_close);
        img_action_ad_close = (ImageView) findViewById(R.id.img_action_ad_close);


        // The animation object wraps only the floating ad container.
        homeFragmentAnimation = new HomeFragmentAnimation(fl_action_ad, 1000);

        newFreeFloatView = (NewFreeFloatView) findViewById(R.id.newFreeFloatView);

        initListener();

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    private boolean islogin;
    private TextView mTitleName;

    private TextView home_tv_login;
    private String token;


    private boolean hasFloatWindow;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initListener() {
        fl_split_red.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        ivTopMsg.setOnClickListener(this);
        home_tv_login.setOnClickListener(this);
        mTitleName.setOnClickListener(this);
        img_split_red_close.setOnClickListener(this);
        img_action_recharge_close.setOnClickListener(this);
        img_action_lol_close.setOnClickListener(this);
        img_action_ad_close.setOnClickListener(this);
        ivIndicatorMore.setOnClickListener(this);
        llGame1.setOnClickListener(this);
        llGame2.setOnClickListener(this);
        newFreeFloatView.setOnClickListener(this);
        qmuiPullRefreshLayout.setOnPullRefreshListener(new QMUIPullRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Recorded before reloading, so the switch load that follows this refresh does not
                // pop the recharge and game-event dialogs again.
                isrefreshData = true;
                // The reload waits 1500 ms, then finishes the refresh animation and restores the
                // title bar opacity.
                qmuiPullRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestIndexData();
                        qmuiPullRefreshLayout.finishRefresh();
                        titleBar.setAlpha(1.0F);

                    }
                }, 1500);
            }


            @Override
            public void onPull(int offset, int extra, int all) {
                // Fades the title bar as the list is pulled: an offset of 30 with an extra of 120
                // gives an alpha of 1 - 0.25 = 0.75.
                titleBar.setAlpha(1.0F - offset * 1.0F / extra);
            }

            @Override
            public void cancelPull() {
                titleBar.setAlpha(1.0F);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded, so a
                // downward scroll inside collapsed content does not start a refresh. In every
                // other state the floating ad is re-checked against the banner position.
                if (state == State.EXPANDED) {
                    qmuiPullRefreshLayout.setEnabled(true);
                } else if (state == State.COLLAPSED) {
                    qmuiPullRefreshLayout.setEnabled(false);
                    triggerForScrollListener();

                } else {
                    qmuiPullRefreshLayout.setEnabled(false);
                    triggerForScrollListener();
                }
            }
        });

        // Clips the banner to a rectangle with rounded corners of 10 dp; outlines exist only from
        // Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mXbanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10));
                }
            });
            mXbanner.setClipToOutline(true);
        }
        mXbanner.setOnItemClickListener((banner, model, view, position) -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // The click is ignored until home data has been loaded, and an index beyond the
            // current banner list is ignored as well.
            if (newHomeDataBean != null && newHomeDataBean.getBanner() != null) {
                if (newHomeDataBean.getBanner().size() == 0) {
                    return;
                }
                if (position < newHomeDataBean.getBanner().size()) {
                    StatService.onEvent(getContext(), "AndroidHomeBanner", "\u8f6e\u64ad\u6761\u76ee" + (position + 1));
                    Intent intent = new Intent();
                    NewHomeDataBean.BannerBean bannerBean = newHomeDataBean.getBanner().get(position);
                    // The URL decides the target, and the tests run in this order: a URL with the
                    // fixed marker opens VavationActivity; a "gameid" prefix is stripped and the
                    // remainder, for example "123" from "gameid123", opens RentActivity; the
                    // identity notice URL opens ID binding or login; "ClassName#type" opens that
                    // class by reflection; anything else opens the web view.
                    if (bannerBean.getUrl().contains("dasabi")) {
                        intent.setClass(getContext(), VavationActivity.class);
                        getContext().startActivity(intent);
                    } else if (bannerBean.getUrl().startsWith("gameid")) {
                        try {
                            String gid = bannerBean.getUrl().replace("gameid", "");
                            Intent zh_intent = new Intent(getContext(), RentActivity.class);
                            zh_intent.putExtra("gameId", gid);
                            startActivity(zh_intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (bannerBean.getUrl().contains("www.rental.example/m/index/notice.html?id=1271")) {
                        // The login state is read again here because it may have changed since the
                        // last resume; logged-out users are sent to the login chooser instead of
                        // ID binding.
                        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                        if (islogin) {
                            intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            OuatchConfig.getInstance().selectOuatch(mContext);
                        }
                    } else if (!TextUtils.isEmpty(bannerBean.getUrl()) && bannerBean.getUrl().contains("#")) {
                        // A URL such as "com.pkg.SomeActivity#2" is split into the class name and
                        // a type extra; if there is nothing after "#", nothing opens, and an
                        // unknown class name is only logged.
                        String[] pageArry = bannerBean.getUrl().split("#");
                        if (pageArry.length < 2) {
                            return;
                        }
                        String activityName = pageArry[0];
                        String type = pageArry[1];
                        try {
                            intent = new Intent(getContext(), Class.forName(activityName));
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        intent.setClass(getContext(), WebViewUrlActivity.class);
                        intent.putExtra("title", bannerBean.getTitle());
                        if (!bannerBean.getUrl().contains("http://") && !bannerBean.getUrl().contains("https://")) {
                            intent.putExtra("url", Api.SERVER_URL + bannerBean.getUrl());
                        } else {
                            intent.putExtra("url", bannerBean.getUrl());
                        }
                        // This event page carries a tjtype extra of "19"; the same page opened
                        // from its floating entry or popup uses "21" or "20" (see gotoActionLoL).
                        if (bannerBean.getUrl().contains("Index/bonusLolIndex")) {
                            intent.putExtra("tjtype", "19");
                        }

                        startActivity(intent);
                    }
                }
            }

        });
    }

    /**
     * Count resumes separately for the logged-in and logged-out states, so that only the first
     * resume in each state triggers the home request.
     */
    private int indexResume = 0;
    private int indexnotlogin = 0;


    @Override
    public void onResume() {
        super.onResume();
        // The login state and token are read again on every resume, because login or logout may
        // have happened in another screen.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // On the first resume while logged in the home data is requested. On later resumes only
        // isrefreshData is set, which stops the recharge and game-event dialogs from popping on
        // the next switch load.
        if (islogin) {
            ll_homeboot.setVisibility(View.GONE);
            view_bottom.setVisibility(View.GONE);
            indexResume++;
            if (indexResume > 1) {
                isrefreshData = true;
            } else {
                requestIndexData();
            }
            // An hb_status of 1 shows the new-user red packet dialog; newUserHbDialog sets the
            // flag back to 0, so the dialog appears once.
            int hb_status = (Integer) SharedPreferencesUtils.getParam("spnameuser", "hb_status", 0);
            if (hb_status == 1) {
                newUserHbDialog((String) SharedPreferencesUtils.getParam("spnameuser", "hb_monery", ""), (String) SharedPreferencesUtils.getParam("spnameuser", "hb_rule", "\u73b0\u91d1\u7ea2\u5305"));
            }
        } else {
            ll_homeboot.setVisibility(View.VISIBLE);

            indexnotlogin++;
            if (indexnotlogin > 1) {
                isrefreshData = true;
            } else {
                requestIndexData();
            }
        }

        // Ask for recommendations once the browsed accounts of a game reach the configured counts
        if (islogin && BrowseAccountUtil.isAddData) {
            int visit_switch = (Integer) SharedPreferencesUtils.getParam("spnameuser", "visit_switch", 0);
            int continue_visit_num = (Integer) SharedPreferencesUtils.getParam("spnameuser", "continue_visit_num", 0);
            int count_visit_num = (Integer) SharedPreferencesUtils.getParam("spnameuser", "count_visit_num", 0);
            int close_visit_num = (Integer) SharedPreferencesUtils.getParam("spnameuser", "close_visit_num", 0);
            Map map = BrowseAccountUtil.getInstance().getHashMapData();

            // Requires the monitor switch to be on and the recommendation dialog to have been
            // shown fewer times than close_visit_num. The request fires only when the browsed
            // count for the game equals continue_visit_num or count_visit_num exactly, not when it
            // goes past them.
            if (visit_switch == 1 && BrowseAccountUtil.showDialogNum < close_visit_num && map != null) {
                String gameKey = BrowseAccountUtil.getKeyOrNull(map);
                List<String> gameIds = (List<String>) map.get(gameKey);
                if (gameIds != null && (gameIds.size() == continue_visit_num || gameIds.size() == count_visit_num)) {
                    String actIds = "";
                    // Joins the browsed account ids with commas: ["11","12","13"] becomes
                    // "11,12,13".
                    for (int i = 0; i < gameIds.size(); i++) {
                        if (i == 0) {
                            actIds = gameIds.get(i);
                        } else {
                            actIds = actIds + "," + gameIds.get(i);
                        }
                    }
                    BrowseAccountUtil.redShowDialg = false;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("game_id", gameKey);
                    params.put("act_ids", actIds);
                    params.put("token", token);
                    getPresenter().getAccountMonitor(params, Api.POST_ACCOUNT_MONITOR);
                    // Reaching the total count clears the stored browse_gid preference.
                    if (gameIds.size() == count_visit_num) {
                        SharedPreferencesUtils.setParam("spnameuser", "browse_gid", "");
                    }
                }
            }
        }

        // When a paid quick order is in progress and its dialog is showing, the order helper is
        // told the screen has resumed.
        if (placeOrderModel == 1) {
            if (placeOrderUtil != null && (quickDataDialog != null && quickDataDialog.isVisible())) {
                placeOrderUtil.dealOnResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initLoginDialog() {
        // Shared login prompt for actions that need an account; its confirm button opens the login
        // chooser and closes the prompt.
        DialogUtils.selectDialog(getActivity(), "\u8bf7\u767b\u5f55\u540e\u8fdb\u884c\u64cd\u4f5c", (dialog, view) -> {
            OuatchConfig.getInstance().selectOuatch(getContext());
            dialog.dismiss();
        }).show();
    }

    /**
     * Decided in loadSwitchersSetData before the expiring-packet request goes out: true only if no
     * earlier popup took the slot and the ad popup was not used, and renderSoonExpireHb reads it
     * to choose between a dialog and a plain marker.
     */
    private boolean canShowHbDialog = false;

    private void renderTopGameMenu(NewHomeDataBean data) {
        // The grid is hidden when the payload has no menu; otherwise a new five-column adapter is
        // built on each load and its click listener is attached again.
        if (data.getMenu() == null || data.getMenu().size() == 0) {
            mRvEntrance.setVisibility(View.GONE);
            return;
        }
        mRvEntrance.setVisibility(View.VISIBLE);
        List<NewHomeDataBean.MenuBean> menuBeans = data.getMenu();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        mRvEntrance.setLayoutManager(gridLayoutManager);
        entrance_adapter = new EntranceAdapter();
        mRvEntrance.setAdapter(entrance_adapter);
        entrance_adapter.replaceData(menuBeans);
        addTopGameMenuListener();
    }

    private void addTopGameMenuListener() {
        entrance_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            NewHomeDataBean.MenuBean menuBean = entrance_adapter.getItem(position);
            if (menuBean == null) {
                return;
            }
            StatService.onEvent(getContext(), "AndroidHomeIcon", "\u9996\u9875\u7b2c\u83dc\u5355\u5206\u7c7b" + (position + 1));
            String url = menuBean.getUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            } else if ("0".endsWith(url)) {
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(1);
                }
            } else if (url.contains("com.callenix.zuhaowan.ui.video.view.VideoHallActivity")) {
                startActivity(new Intent(getContext(), VideoHallActivity.class));
            } else if (url.startsWith("http")) {
                Intent i = new Intent(getActivity(), WebViewUrlActivity.class);
                i.putExtra("url", url);
                // The free-play page opens in the web view with no title bar and the status bar
                // style value 2.
                if (url.contains("FreePlay/freePlay")) {
                    i.putExtra("statusStyleValue", 2);
                    i.putExtra("isBlack", false);
                    i.putExtra("hasTitleBar", false);
                }
                i.putExtra("title", menuBean.getTitle());
                startActivity(i);
            } else {
                // Drops any query string first: "com.pkg.XActivity#1?a=b" becomes
                // "com.pkg.XActivity#1".
                if (url.contains("?")) {
                    url = url.split("\\?")[0];
                }
                // Native pages come as "ActivityName#parameter"
                String[] page = url.split("#");
                if (page.length >= 2) {
                    String activityName = page[0];
                    String flag = page[1];
                    try {
                        // Three targets are matched by class name so they can take their own
                        // extras or switch tabs; any other class is loaded by reflection with a
                        // "type" extra, and a failure is only logged.
                        if (activityName.contains("BuyGamenChooseActivity")) {
                            Intent it = new Intent(getContext(), BuyGamenChooseActivity.class);
                            it.putExtra("type", flag);
                            startActivity(it);
                        } else if (activityName.contains("FreeRentActivity")) {
                            if (MainActivity.instances != null) {
                                MainActivity.instances.goPage(2);
                            }

                        } else if (activityName.contains("CircleGameDetailActivity")) {
                            Intent it = new Intent(getContext(), CircleGameDetailActivity.class);
                            it.putExtra("gameId", flag);
                            startActivity(it);
                        } else {
                            Intent it = new Intent(getContext(), Class.forName(activityName));
                            it.putExtra("type", flag);
                            startActivity(it);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A url with no "#" is taken as a game id and opens that game's rent list.
                    Intent intent = new Intent(getContext(), RentActivity.class);
                    intent.putExtra("gameId", url);
                    intent.putExtra("gameName", menuBean.getTitle());
                    startActivity(intent);
                }
            }

        });
    }


    private FreePlaceOrderUtil freePlaceOrderUtil;

    private void renderBanner(NewHomeDataBean data) {
        // XBanner takes a second list alongside the models; it is filled with empty strings, one
        // per banner item, and the image is loaded from the model's img_path in loadImage.
        List<String> images = new ArrayList<>();
        if (data.getBanner() == null) {
            return;
        }
        // Old page views are cleared before new data is set, so a refresh does not keep the pages
        // from the previous load.
        if (mXbanner != null && mXbanner.getViewPager() != null) {
            mXbanner.getViewPager().removeAllViews();
        }
        for (int i = 0; i < data.getBanner().size(); i++) {
            images.add("");
        }
        mXbanner.setData(data.getBanner(), images);
        mXbanner.loadImage((banner, model, view, position) -> {
            DFImage.getInstance().displayRoundImg((ImageView) view, data.getBanner().get(position).getImg_path(), 10, R.drawable.placeholder_banner_item_pic, R.drawable.placeholder_banner_item_pic);
        });

    }

    /**
     * The middle banner holds up to two pages: the payload's ad first, when it has an image path,
     * and the quick-rent entry when quickStatus is 1. With both present it has 2 pages; with only
     * quick rent it has 1, and page 0 shows the quick-rent image.
     */
    private void renderMiddleAd(NewHomeDataBean data) {
        if (data == null) {
            return;
        }
        boolean hasAdOne = data.getAds_one() != null && !TextUtils.isEmpty(data.getAds_one().getImg_path());
        if (!hasAdOne && quickStatus != 1) {
            adXBanner.setVisibility(View.GONE);
        } else {
            adXBanner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            String imgUrl = "";
            int size = 0;
            if (hasAdOne) {
                imgUrl = data.getAds_one().getImg_path().startsWith("http") ? data.getAds_one().getImg_path() :
                        "http:" + data.getAds_one().getImg_path();
                size++;
            }
            if (quickStatus == 1) {
                size++;
            }
            for (int i = 0; i < size; i++) {
                images.add("");
            }

            // When the banner already holds two pages and two are needed again, it is left as it
            // is, so a repeated call does not reset the pages or listeners.
            if (adXBanner.getRealCount() == 2 && size == 2) {

            } else {
                adXBanner.setData(images, images);
                boolean finalHasAdOne = hasAdOne;
                String finalImgUrl = imgUrl;
                adXBanner.loadImage((banner, model, view, position) -> {
                    ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (position == 0 && finalHasAdOne) {
                        Glide.with(getActivity()).load(finalImgUrl).into(imageView);
                    } else {
                        Glide.with(getActivity()).load(R.mipmap.pic_quick_home).into(imageView);
                    }
                });
                adXBanner.setOnItemClickListener((banner, model, view, position) -> {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // The ad page opens the update dialog instead of the ad when MainActivity
                    // reports that an upgrade is required. The quick-rent page restarts its
                    // countdown and asks for the rent list again.
                    if (position == 0 && finalHasAdOne) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (MainActivity.instances != null && MainActivity.instances.isNeedUpGrade && MainActivity.appVersionBean != null) {
                            MainActivity.instances.showUpdateDialog();
                        } else {
                            gotoActionAd(data.getAds_one().getUrl(), data.getAds_one().getTitle());
                        }
                    } else {
                        quickPlaceOrderHelper.restartCountDownTimer();
                        getQuickRentListData();
                    }
                });
            }
        }


    }

    private void renderFlashSale(NewHomeDataBean data) {
        // The section is shown only when the list holds exactly two games; a null flash_sale
        // returns before touching the section's visibility.
        NewHomeDataBean.FlashSale flashSale = data.getFlash_sale();
        if (flashSale == null) {
            return;
        }
        List<NewHomeDataBean.FlashSale.FlashList> list = flashSale.getList();
        if (list == null || list.size() != 2) {
            rlFlashSale.setVisibility(View.GONE);
            return;
        } else {
            NewHomeDataBean.FlashSale.FlashList flashList1 = list.get(0);
            NewHomeDataBean.FlashSale.FlashList flashList2 = list.get(1);
            rlFlashSale.setVisibility(View.VISIBLE);
            long currentTimeMillis = DateUtils.getTimestamp();
            // The countdown runs only while the end timestamp lies ahead of the current time; the
            // four values from getTimerDHMS are passed to the timer view in order.
            long diff = flashSale.getTimestamp() - currentTimeMillis;
            if (diff > 0) {
                countDownViewFlashSale.setVisibility(View.VISIBLE);
                countDownViewFlashSale.setTime(DateUtils.getTimerDHMS(diff)[0], DateUtils.getTimerDHMS(diff)[1], DateUtils.getTimerDHMS(diff)[2], DateUtils.getTimerDHMS(diff)[3]);
                countDownViewFlashSale.start();
            } else {
                countDownViewFlashSale.setVisibility(View.GONE);
            }
            tvRobNum.setText(flashSale.getGrab_num() + "\u4eba\u6b63\u5728\u62a2");
            tvGameTitle1.setText(flashList1.getTitle());
            tvGameTitle2.setText(flashList2.getTitle());
            // Each game's id is stored as the row's tag, and onClick reads it back when the row is
            // tapped.
            llGame1.setTag(flashList1.getGid());
            llGame2.setTag(flashList2.getGid());
            tvAccountNum1.setText("\u4ec5\u5269" + flashList1.getHao_num() + "\u4e2a\u8d26\u53f7");
            tvAccountNum2.setText("\u4ec5\u5269" + flashList2.getHao_num() + "\u4e2a\u8d26\u53f7");
            tvGamePrice1.setText(String.valueOf(flashList1.getMin_money()));
            tvGamePrice2.setText(String.valueOf(flashList2.getMin_money()));
            // The bar shows remaining accounts against the total: 5 left of 20 fills it to a
            // quarter.
            gpFlashSale1.setMax(flashList1.getTotal_hao_num());
            gpFlashSale1.setProgress(flashList1.getHao_num());
            gpFlashSale2.setMax(flashList2.getTotal_hao_num());
            gpFlashSale2.setProgress(flashList2.getHao_num());

        }
    }

    private void renderBottomAd(NewHomeDataBean data) {
        // Without an image the bottom ad image is hidden. With one, it is shown, its click opens
        // the ad or the update dialog, and hasFloatWindow is set.
        if (data.getAds_two() == null || TextUtils.isEmpty(data.getAds_two().getImg_path())) {
            img_action_ad.setVisibility(View.GONE);
        } else {
            String imgUrl = data.getAds_two().getImg_path().startsWith("http") ? data.getAds_two().getImg_path() :
                    "http:" + data.getAds_two().getImg_path();
            DFImage.getInstance().display(img_action_ad, imgUrl);
            img_action_ad.setOnClickListener(v -> {
                if (MainActivity.instances != null && MainActivity.instances.isNeedUpGrade && MainActivity.appVersionBean != null) {
                    MainActivity.instances.showUpdateDialog();
                } else {
                    gotoActionAd(data.getAds_two().getUrl(), data.getAds_two().getTitle());
                }
            });
            hasFloatWindow = true;
        }
    }


    private void renderViewPagerAndIndicator(NewHomeDataBean data) {
        // Builds one HomeViewPagerGameFragment and one indicator item per hot game, and marks the
        // first item as selected. The pager keeps 1 page on each side of the current one.
        indexIndicatorItemBeans.clear();
        List<NewHomeDataBean.HotGamses> hot_games = data.getHot_games();

        List<Fragment> fragments = new ArrayList<>();
        if (hot_games != null) {
            for (NewHomeDataBean.HotGamses gamses :
                    hot_games) {
                HomeViewPagerGameFragment homeViewPagerGameFragment = HomeViewPagerGameFragment.newInstance(gamses.getId());
                fragments.add(homeViewPagerGameFragment);
                indexIndicatorItemBeans.add(new IndexIndicatorItemBean(gamses.getTitle(), gamses.getTip(), 0));

            }
            if (!indexIndicatorItemBeans.isEmpty()) {
                indexIndicatorItemBeans.get(0).isSelect = true;
            }
            indexRecyclerIndicatorAdapter.notifyDataSetChanged();
            ivIndicatorMore.setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(new ComFragmentAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(1);
        indexRecyclerIndicator.bindViewPager(viewPager);

    }

    @Override
    public void loadAllData(NewHomeDataBean data) {
        this.newHomeDataBean = data;
        renderBanner(data);
        renderTopGameMenu(data);
        renderFlashSale(data);
        renderMiddleAd(data);
        renderBottomAd(data);
        renderViewPagerAndIndicator(data);
        requestAdSwitcher();
    }

    @Override
    public void loadNoteCountData(HomeNewsCountBean countBean) {
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Actions that need login fall back to the login prompt; several handlers drop a second
        // tap that comes in quickly after the first.
        switch (v.getId()) {
            case R.id.fl_split_red:
                if (islogin) {
                    startActivity(new Intent(getActivity(), SplitRedActivity.class));
                } else {
                    initLoginDialog();
                }
                break;
            case R.id.iv_scan:
                StatService.onEvent(getContext(), "androidhomescanlogin", "success");
                if (islogin) {
                    StatService.onEvent(getActivity(), "androidhomescanlogin", "success");
                    Intent scanIntent = new Intent(getActivity(), ScanLoginActivity.class);
                    scanIntent.putExtra("orderId", "");
                    scanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The scan screen is started with request code 1 and FLAG_ACTIVITY_CLEAR_TOP.
                    startActivityForResult(scanIntent, 1);
                } else {
                    initLoginDialog();
                }
                break;
            case R.id.title_name:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(getContext(), "androidhomesearcha", "success");
                startActivity(new Intent(getContext(), GameSearchActivity.class));
                break;
            case R.id.iv_top_msg:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), ChatListActivity.class));


                break;
            case R.id.home_tv_login:
                OuatchConfig.getInstance().selectOuatch(getContext());
                break;
            case R.id.tv_notice:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(getContext(), "AndroidHomeAnnouncementMore", "success");
                startActivity(new Intent(getContext(), NoticeListActivity.class));
                break;
            case R.id.img_split_red_close:
                fl_split_red.setVisibility(View.GONE);
                break;
            case R.id.img_action_recharge_close:
                fl_action_recharge.setVisibility(View.GONE);
                break;
            case R.id.img_action_lol_close:
                fl_action_lol.setVisibility(View.GONE);
                break;
            case R.id.img_action_ad_close:
                // Closing the floating ad also stops the scroll check from animating it back in.
                actionAdShow = false;
                fl_action_ad.setVisibility(View.GONE);
                break;
            case R.id.iv_indicator_more:
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(1);
                }
                break;
            case R.id.ll_game1:
            case R.id.ll_game2:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                LinearLayout linearLayout = (LinearLayout) v;
                // The row's tag holds the game id set in renderFlashSale, and its first child is
                // taken as the title TextView.
                goToLimitedTimeDetail((String) linearLayout.getTag(), ((TextView) linearLayout.getChildAt(0)).getText().toString());
                break;
            case R.id.newFreeFloatView:
                intent = new Intent(getActivity(), WebViewUrlActivity.class);
                intent.putExtra("url", Api.GET_FREE_PLAY_TYPE_1_HTML);
                intent.putExtra("statusStyleValue", 2);
                intent.putExtra("isBlack", false);
                intent.putExtra("hasTitleBar", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadSwitchersSetData(SwitchersSetBean switchers) {
        switchersSetBean = switchers;

        SharedPreferencesUtils.setParam("spnameapp", "appdsb", (switchers.getHdHolidayAnliStatusSecond() == 1) ? true : false);
        SharedPreferencesUtils.setParam("spnameapp", "appflr", (switchers.getFissionRedpacketSwitchV3() == 1) ? true : false);
        SharedPreferencesUtils.setParam("spnameapp", "app10lx", (switchers.getLuckydraw_switch() == 1) ? true : false);
        SharedPreferencesUtils.setParam("spnameapp", "appalirecharge", switchers.getAlipayAdLink());
        SharedPreferencesUtils.setParam("spnameapp", "appbackfeeswitch", switchers.getBackfee_switch());
        SharedPreferencesUtils.setParam("spnameapp", "tencent_captcha_switch", switchers.tencent_captcha_switch);

        if (FindFragment.instances != null) {
            FindFragment.instances.rl_play_activity.setVisibility((1 == switchers.getHdHolidayAnliStatusSecond()) ? View.VISIBLE : View.GONE);
        }
        if (switchers.getFissionRedpacketSwitchV3() == 1) {
            fl_split_red.setVisibility(View.GONE);
        } else {
            fl_split_red.setVisibility(View.GONE);
        }
        SharedPreferencesUtils.setParam("spnameuser", "hd_million_status", switchers.getHdMillionStatus());
        if (switchers.getAndroidAdsSwitch() == 1) {
            Intent intent = new Intent(getActivity(), BaiduAdService.class);
            getActivity().startService(intent);
        }

        // Logged-out users get the lucky-draw dialog whenever that switch is on.
        if (!islogin) {
            if (switchersSetBean.getLuckydraw_switch() == 1) {
                DialogUtils.laxin_activite_Dialog(getFragmentManager(), getContext());
            }
        }
        L.e("SP_NAME_APP_GETMSGNUM_URL2\uff1a" + switchers.im.getNumHost);
        SharedPreferencesUtils.setParam("spnameuser", "appgetmsgnumurl", switchers.im.getNumHost);
        SharedPreferencesUtils.setParam("spnameuser", "appgetmsgnumtoken", switchers.im.imTokent);
        SharedPreferencesUtils.setParam("spnameuser", "appchaturl", switchers.im.chatUrl);
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_switch", switchers.getRechargeHb_switch());
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_msg", switchers.getRechargeHb_msg());
        int notlogin_flag = (int) SharedPreferencesUtils.getParam("spnameuser", "rechargehb_notlogin", 0);
        int login_flag = (int) SharedPreferencesUtils.getParam("spnameuser", "rechargehb_login", 0);

        SharedPreferencesUtils.setParam("spnameuser", "card_switch", switchers.cxkSwitch);
        SharedPreferencesUtils.setParam("spnameuser", "luck_switch", switchers.cxkLuckSwitch);

        SharedPreferencesUtils.setParam("spnameapp", "qqloginsafeswitch", switchers.qq_login_safe_switch);
        SharedPreferencesUtils.setParam("spnameapp", "jpush_login_switch", switchers.jpushLoginSwitch);
        SharedPreferencesUtils.setParam("spnameuser", "auto_get_wzry_score", switchers.auto_get_wzry_score);
        SharedPreferencesUtils.setParam("spnameuser", "identity_auth_switch", switchers.real_name_act_switch);
        SwitchersSetBean.AccountVisitMonitorBean visitMonitorBean = switchers.visitMonitorBean;
        // Browse-monitor thresholds are stored only when the switch set includes them; onResume
        // reads them back.
        if (visitMonitorBean != null) {
            SharedPreferencesUtils.setParam("spnameuser", "visit_switch", visitMonitorBean.getVisit_switch());
            SharedPreferencesUtils.setParam("spnameuser", "game_id_str", switchers.visitMonitorBean.getGame_id_str());
            SharedPreferencesUtils.setParam("spnameuser", "continue_visit_num", switchers.visitMonitorBean.getContinue_visit_num());
            SharedPreferencesUtils.setParam("spnameuser", "count_visit_num", switchers.visitMonitorBean.getCount_visit_num());
            SharedPreferencesUtils.setParam("spnameuser", "close_visit_num", switchers.visitMonitorBean.getClose_visit_num());
        }
        SwitchersSetBean.RandHbBean rand_hb = switchers.getRand_hb();
        boolean rebateCountingDown = false;
        boolean hasNextDialog = false;

        // A positive pay_last_time starts the rebate countdown, posts RebateEvent(7) and
        // suppresses the floating ad. Otherwise a positive money_wait_time starts the browse
        // countdown, or an open packet with a non-zero wait time starts MainActivity's countdown.
        if (rand_hb != null && MainActivity.instances != null) {
            if (rand_hb.getPay_last_time() > 0) {
                rebateCountingDown = true;
                RebateCountDown.getInstance().startActivityCountDown(rand_hb.getPay_last_time());
                RebateData.status = 2;
                DFBus.getInstance().post(new RebateEvent(7));
                actionAdShow = false;
            } else {
                if (rand_hb.getMoney_wait_time() > 0) {
                    RebateCountDown.getInstance().startBrowseCountDown(rand_hb.getMoney_wait_time());
                } else if (rand_hb.getIs_open() == 1 && rand_hb.getWait_time() != 0) {
                    MainActivity.instances.startCountDown(rand_hb.getWait_time());
                }
            }
        }
        // The free-play popup is shown only once
        boolean hasShow = (boolean) SharedPreferencesUtils.getParam("spnameuser", "new_free_pop_has_show", false);
        // The shown flag is saved as soon as the request goes out, not when the popup appears, so
        // a failed request still uses up the single showing.
        if (switchers.free_play_pop_switch == 1 && !hasShow) {
            hasNextDialog = true;
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", App.getApp().getToken());
            getPresenter().getFreePlayPop(params, Api.GET_FREE_PLAY_POP);
            SharedPreferencesUtils.setParam("spnameuser", "new_free_pop_has_show", true);
        } else {
            // Without the popup, a positive remaining free-play time shows the float and its
            // countdown, unless a rebate countdown is already running; otherwise the float's
            // countdown is cancelled.
            if (switchers.free_play_over_time > 0 && !rebateCountingDown) {
                newFreeFloatView.setVisibility(View.VISIBLE);
                newFreeFloatView.setData(switchers.free_play_over_time);
                actionAdShow = false;
            } else {
                newFreeFloatView.cancelCountDown();
            }
        }
        if (!hasNextDialog) {
            if (switchers.quick_rent_switch == 1) {
                hasNextDialog = true;
                // The helper's timers are copied into fields here, so dismissQuickDialog can
                // cancel them. The rent list is requested only while the home tab is selected, no
                // quick flow is running and the update dialog is not showing.
                quickPlaceOrderHelper = new QuickPlaceOrderHelper(this);
                quickCountDownTimer = quickPlaceOrderHelper.quickCountDownTimer;
                quickDialogDismissTimer = quickPlaceOrderHelper.quickDialogDismissTimer;
                if (MainActivity.instances != null && MainActivity.instances.selected == 0) {
                    if (quickStatus == 0 && !ApkUpdateDialog.getInstance().isShowing()) {
                        getQuickRentListData();
                    }

                }
            }
        }
        if (!hasNextDialog) {
            // The ad image is downloaded first and the popup shown only once a bitmap arrives;
            // canShowAdDialog is cleared right away, so a second switch load does not start
            // another download.
            if (switchers.getAdRes() != null && !TextUtils.isEmpty(switchers.getAdRes().getImg_path())
                    && canShowAdDialog) {
                String imgUrl = switchers.getAdRes().getImg_path().startsWith("http") ? switchers.getAdRes().getImg_path() :
                        "http:" + switchers.getAdRes().getImg_path();
                Glide.with(mContext)
                        .load(imgUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                if (bitmap != null) {
                                    DialogUtils.ad_activity_Dialog(getFragmentManager(), getActivity(), v -> {
                                        gotoDialogActionAd(switchers.getAdRes().getUrl(), switchers.getAdRes().getTitle());
                                    }, bitmap);
                                }
                            }
                        });
                canShowAdDialog = false;
            }
        }

        if (!hasNextDialog && switchers.getRechargeHb_switch() == 1) {
            // The recharge popup is shown once per login, tracked by rechargehb_login, and never
            // on a refresh load; the floating recharge entry is shown whenever this branch is
            // reached.
            if (islogin && login_flag == 0) {
                if (!isrefreshData) {
                    SharedPreferencesUtils.setParam("spnameuser", "rechargehb_login", 1);
                    Glide.with(mContext)
                            .load(switchers.getRechargeHb_bg_img())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                    if (bitmap != null) {
                                        DialogUtils.recharge_activite_Dialog(getFragmentManager(), getActivity(), bitmap, v -> {
                                            gotoChargeHB(switchers.getRechargeHb_url());
                                        });
                                    }
                                }
                            });
                }
            }


            fl_action_recharge.setVisibility(View.VISIBLE);
            img_action_recharge.setOnClickListener(v -> gotoChargeHB(switchers.getRechargeHb_url()));
            hasFloatWindow = true;
        } else {
            fl_action_recharge.setVisibility(View.GONE);
        }


        if (!hasNextDialog && switchers.getBonus_lol_switch() == 1) {
            // The game-event popup is skipped on refresh loads, while its floating entry is still
            // shown; the popup and the float send tjtype "20" and "21".
            if (!isrefreshData) {
                Glide.with(mContext)
                        .load(switchers.getBonus_lol_switch_bg_img())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                if (bitmap != null) {
                                    DialogUtils.lol_activity_Dialog(getFragmentManager(), getActivity(), bitmap, v -> {
                                        gotoActionLoL(switchers.getBonus_lol_switch_url(), "20");
                                    });
                                }
                            }
                        });
            }

            fl_action_lol.setVisibility(View.VISIBLE);
            img_action_lol.setOnClickListener(v -> gotoActionLoL(switchers.getBonus_lol_switch_url(), "21"));
            hasFloatWindow = true;
        } else {
            fl_action_lol.setVisibility(View.GONE);
        }

        // Soon-expiring red packets are asked for at most once a day
        String expireTime = (String) SharedPreferencesUtils.getParam("spnameuser", "red_soon_expire", "");
        String curTime = DateUtils.DateToStrTwo(new Date());
        // The check runs once per day: the date string is saved before the request, so a second
        // switch load on the same day skips it. canShowHbDialog lets renderSoonExpireHb choose a
        // dialog or a plain marker.
        if (!TextUtils.isEmpty(curTime) && !curTime.equals(expireTime)) {
            if (switchers.red_packet_pop_switch == 1 && MainActivity.instances != null && !ApkUpdateDialog.getInstance().isShowing()) {
                if (!hasNextDialog && canShowAdDialog) {
                    canShowHbDialog = true;
                } else {
                    canShowHbDialog = false;
                }
                SharedPreferencesUtils.setParam("spnameuser", "red_soon_expire", curTime);

                HashMap<String, Object> params = new HashMap<>();
                params.put("token", App.getApp().getToken());
                getPresenter().getSoonExpireHb(params, Api.POST_GET_POP_OUT_HB);
            }
        }
    }


    /**
     * Opens an ad URL in the web view; a path without a scheme is prefixed with Api.SERVER_URL, so
     * "m/act.html" becomes Api.SERVER_URL + "m/act.html".
     */
    private void gotoActionAd(String url, String title) {
        Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
        intent.putExtra("title", title);
        if (!url.contains("http://") && !url.contains("https://")) {
            intent.putExtra("url", Api.SERVER_URL + url);
        } else {
            intent.putExtra("url", url);
        }
        startActivity(intent);
    }

    /**
     * Opens the game-event page with a fixed title and the caller's tjtype, resolving relative
     * paths the same way as gotoActionAd.
     */
    private void gotoActionLoL(String url, String tjStr) {
        Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
        if (!url.contains("http://") && !url.contains("https://")) {
            intent.putExtra("url", Api.SERVER_URL + url);
        } else {
            intent.putExtra("url", url);
        }
        intent.putExtra("title", "\u82f1\u96c4\u8054\u76df\u767e\u4e07\u8d4f\u91d1\u8d5b");
        intent.putExtra("tjtype", tjStr);
        startActivity(intent);
    }

    /**
     * Records the release-account event and opens the release screen; verifyRealNameSuccess and
     * the proceed button of a real-name dialog lead here.
     */
    private void gotoRelease() {
        StatService.onEvent(getContext(), "AndroidHomeMoreReleaseAccount", "success");
        Intent intent = new Intent(getActivity(), ReleaseActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the recharge offer page with a fixed title, prefixing relative paths with
     * Api.SERVER_URL.
     */
    private void gotoChargeHB(String url) {
        Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
        intent.putExtra("title", "\u5145\u503c\u7279\u60e0\u9650\u65f6\u62a2");
        if (!url.contains("http://") && !url.contains("https://")) {
            intent.putExtra("url", Api.SERVER_URL + url);
        } else {
            intent.putExtra("url", url);
        }
        startActivity(intent);
    }

    /**
     * Target of the ad popup: the identity notice URL leads to ID binding or to login, and any
     * other URL opens the web view.
     */
    private void gotoDialogActionAd(String url, String title1) {
        if (url.contains("www.rental.example/m/index/notice.html?id=1271")) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (islogin) {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                OuatchConfig.getInstance().selectOuatch(mContext);
            }
        } else {
            Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
            intent.putExtra("title", title1);
            if (!url.contains("http://") && !url.contains("https://")) {
                intent.putExtra("url", Api.SERVER_URL + url);
            } else {
                intent.putExtra("url", url);
            }
            startActivity(intent);
        }
    }

    private void newUserHbDialog(String title, String money) {
        // The flag is cleared before the dialog is shown, so later resumes do not show it again.
        SharedPreferencesUtils.setParam("spnameuser", "hb_status", 0);
        DialogUtils.newuser_hb_Dialog(getFragmentManager(), getActivity(), title, money);
    }


    /**
     * Sends the home request with app version, token, the fixed "ver" value 413 and the channel.
     * The presenter check covers calls made before it exists; the response comes back through
     * loadAllData.
     */
    private void requestIndexData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", AppUtils.getVersionCode(getContext()));
        params.put("token", token);
        params.put("ver", 413);
        params.put("channel", DFProxyApplication.getInstance().walle());
        if (getPresenter() != null) {
            getPresenter().loadData(params, Api.POST_NEWHOMEINDEX_520);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The paid-order helper gets the destroy call only in order model 1; the free-play
        // countdown is cancelled in any case.
        if (placeOrderModel == 1) {
            if (placeOrderUtil != null) {
                placeOrderUtil.dealOnDestroy();
            }
        }
        if (newFreeFloatView != null) {
            newFreeFloatView.cancelCountDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (placeOrderModel == 1) {
            if (placeOrderUtil != null) {
                placeOrderUtil.dealOnPause();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Request code 3 carries search keywords: they are posted as RentHomeKey on the bus,
            // and the main screen switches to page 1.
            if (requestCode == 3) {
                String keyWords = (String) data.getExtras().get("keyWords");
                String lh = (String) data.getExtras().get("lh");
                DFBus.getInstance().post(new RentHomeKey(keyWords, lh));
                try {
                    if (MainActivity.instances != null) {
                        MainActivity.instances.goPage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // In order model 1, every activity result, including a null intent, is also forwarded to
        // the paid-order helper.
        if (placeOrderModel == 1) {
            if (placeOrderUtil != null) {
                placeOrderUtil.dealActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Reports a floating entry when any render step set hasFloatWindow, which nothing in this
     * class sets back to false, or when the free-play float is visible.
     */
    public boolean getIsHasFloat() {
        return hasFloatWindow || newFreeFloatView.getVisibility() == View.VISIBLE;
    }

    /**
     * No thread mode is given, so this runs on the posting thread; state 10 stops the free-play
     * countdown.
     */
    @Subscribe
    public void doGetLimitState(RedRemainStateEvent event) {
        if (event.getState() == 10) {
            newFreeFloatView.cancelCountDown();
        }
    }

    /**
     * After login or logout the quick flow is torn down and quickStatus is reset to 0
     * (dismissQuickDialog alone would leave it at 2). The token is read again, the home data
     * reloads and the ad popup is allowed once more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitEvent(LoginOrExitRefreshEvent refreshEvent) {
        dismissQuickDialog();
        quickStatus = 0;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        requestIndexData();
        canShowAdDialog = true;
        newFreeFloatView.cancelCountDown();
    }

    /**
     * An empty game id opens nothing; a missing title is sent as "".
     */
    private void goToLimitedTimeDetail(String gid, String title) {
        if (!TextUtils.isEmpty(gid)) {
            Intent intent = new Intent(getContext(), SpecialZoneActivity.class);
            intent.putExtra("gameId", gid);
            intent.putExtra("gameName", TextUtils.isEmpty(title) ? "" : title);
            startActivity(intent);
        }
    }

    // Shows the floating ad once the middle ad banner has scrolled under the title bar
    private void triggerForScrollListener() {
        // The check needs both ads to have image paths; without them the floating ad is never
        // animated.
        if (newHomeDataBean == null) {
            return;
        }
        if (newHomeDataBean.getAds_one() == null) {
            return;
        }
        if (TextUtils.isEmpty(newHomeDataBean.getAds_one().getImg_path())) {
            return;
        }
        if (newHomeDataBean.getAds_two() == null) {
            return;
        }
        if (TextUtils.isEmpty(newHomeDataBean.getAds_two().getImg_path())) {
            return;
        }
        // Compares the banner's bottom, less the title bar height, with the placeholder height. A
        // top of 40, a height of 150 and a title of 120 give 70, which is above the default 60, so
        // the ad is hidden; once the result falls to 60 or below it is shown.
        int[] location = new int[2];
        adXBanner.getLocationOnScreen(location);
        int placeHeight = 60;
        if (getBaseActivity() != null) {
            placeHeight = getBaseActivity().getPlaceViewHeight() + 5;
        }
        if (location[1] + adXBanner.getHeight() - titleBar.getHeight() <= placeHeight) {
            if (fl_action_ad_state != 1 && actionAdShow) {
                homeFragmentAnimation.show();
                fl_action_ad_state = 1;
            }
        } else {
            if (fl_action_ad_state != 0 && actionAdShow) {
                homeFragmentAnimation.hide();
                fl_action_ad_state = 0;
            }
        }
    }

    /**
     * Requests the switch set with the current app token; loadSwitchersSetData gets the result.
     */
    private void requestAdSwitcher() {
        HashMap<String, Object> params;
        params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        getPresenter().loadSwitchersSetData(params, Api.GET_SWITCHERSET);

    }

    @Override
    public void getAccountMonitorResult(RentListBean monitorBean) {
        if (monitorBean != null) {
            BrowseAccountUtil.getInstance().showRecommendDialog(getFragmentManager(), getActivity(), monitorBean);
            BrowseAccountUtil.showDialogNum++;
            BrowseAccountUtil.isAddData = false;
        }
    }


    @Override
    public void stopAllQuick() {
        dismissQuickDialog();
    }


    /**
     * Cancels both quick timers and closes both dialogs, ignoring dismiss errors on a detached
     * fragment. It then sets quickStatus to 2, so later switch loads and getQuickPlaceOder start
     * no new quick flow, and re-renders the middle ad to remove the quick-rent page.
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
                quickSelectDialog.dismiss();
            }
            if (quickDataDialog != null) {
                quickDataDialog.dismissAllowingStateLoss();
                quickDataDialog.dismiss();
            }
        } catch (Exception e) {
        }
        quickStatus = 2;
        renderMiddleAd(newHomeDataBean);
    }

    /**
     * Starts the quick flow only if the switch set has arrived with quick rent on, a token exists,
     * the home tab is selected and no quick flow is running.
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
        if (MainActivity.instances != null) {
            if (MainActivity.instances.selected == 0 && quickStatus == 0) {
                getQuickRentListData();
            }
        }
    }


    /**
     * quickStatus is 0 when idle, 3 while the rent list is requested, 1 once a list arrives and
     * the quick page joins the middle ad, and 2 after dismissal.
     */
    private BaseNiceDialog quickSelectDialog;
    private BaseNiceDialog quickDataDialog;
    private CountDownTimer quickCountDownTimer;
    private CountDownTimer quickDialogDismissTimer;
    private int quickStatus = 0;
    private QuickPlaceOrderHelper quickPlaceOrderHelper;
    @Override
    public void getQuickRentListResult(QuickRentIndexBean quickRentIndexBean) {
        // Reset first, so a null or empty list leaves the flow idle and it can be started again.
        quickStatus = 0;
        if (quickRentIndexBean == null) {
            return;
        }
        if (MainActivity.instances != null) {
            MainActivity.instances.goPage(0);
        }
        List<QuickRentIndexBean.GameListBean> gameList = quickRentIndexBean.getGame_list();
        if (gameList == null || gameList.size() == 0) {
            return;
        }
        quickPlaceOrderHelper.restartCountDownTimer();
        quickStatus = 1;
        renderMiddleAd(newHomeDataBean);


        // A gid of "0" means the server did not pick a game, so the user chooses one in a dialog
        // and each choice starts a search; otherwise the search starts for the given game at once.
        if ("0".equals(quickRentIndexBean.getGid())) {
            quickPlaceOrderHelper.restartDialogDismissTimer();
            quickSelectDialog = DialogUtils.dialogQuickSelect(gameList, getActivity(), getActivity().getSupportFragmentManager(), v -> {

                quickPlaceOrderHelper.restartCountDownTimer();
            }, (adapter, view, position) -> {
                getQuickRentSearchData(gameList.get(position).getGid());
            });
        } else {
            getQuickRentSearchData(quickRentIndexBean.getGid());
        }
    }

    /**
     * Order model from the last search result; 1 routes lifecycle calls and submission to
     * PlaceOrderUtil, and 0 routes submission to FreePlaceOrderUtil.
     */
    int placeOrderModel = 1;
    private PlaceOrderUtil placeOrderUtil;
    @Override
    public void getQuickRentSearchResult(QuickRentSearchBean quickRentSearchBean) {
        if (quickRentSearchBean == null || quickRentSearchBean.getDetail() == null) {
            return;
        }
        if (MainActivity.instances != null) {
            MainActivity.instances.goPage(0);
        }
        quickPlaceOrderHelper.restartCountDownTimer();
        quickPlaceOrderHelper.restartDialogDismissTimer();
        // The model is saved before the dialogs change, because onPause, onResume, onDestroy and
        // permissionPlaceOrderSuccess choose the helper by it.
        placeOrderModel = quickRentSearchBean.getModel();
        try {
            if (quickSelectDialog != null) {
                quickSelectDialog.dismissAllowingStateLoss();
                quickSelectDialog.dismiss();
            }
        } catch (Exception e) {
        }

        // The red packet discount is the order cost, capped by the packet balance, once the cost
        // reaches the packet's rent_fee threshold. A pmoney of 2.5 with szq "4" costs 10; with
        // rent_fee "8" and balance 5 the discount is 5, and with balance 15 it is 10. A parse
        // error leaves it at 0.
        double deletePrice = 0.0;
        try {
            if (quickRentSearchBean.getHongbao() != null) {
                double payMoney = quickRentSearchBean.getDetail().pmoney * Double.parseDouble(quickRentSearchBean.getDetail().szq);
                if (payMoney >= Double.parseDouble(quickRentSearchBean.getHongbao().rent_fee)) {
                    deletePrice = payMoney >= quickRentSearchBean.getHongbao().balance ? quickRentSearchBean.getHongbao().balance : payMoney;
                }
            }
        } catch (Exception e) {
        }

        quickDataDialog = DialogUtils.dialogQuickPlaceOrder(getActivity().getSupportFragmentManager(),
                v -> {
                    quickPlaceOrderHelper.restartCountDownTimer();
                },
                v -> {
                    // The confirm button builds the helper for the result's model: a paid order
                    // gets the pay password and red packet, and a free order gets only the detail.
                    try {
                        if (quickRentSearchBean.getModel() == 1) {
                            placeOrderUtil = new PlaceOrderUtil(MainActivity.instances, HomeFragmentNew.this, quickRentSearchBean.getPay_pwd());
                            placeOrderUtil.clickButton(quickRentSearchBean.getDetail(),quickRentSearchBean.getHongbao());
                        } else {
                            freePlaceOrderUtil = new FreePlaceOrderUtil(MainActivity.instances, HomeFragmentNew.this);
                            freePlaceOrderUtil.clickFreeButton(quickRentSearchBean.getDetail());
                        }
                    } catch (Exception e) {
                    }
                },
                quickRentSearchBean.getDetail(), deletePrice, placeOrderModel);
    }

    private void getQuickRentListData() {
        // Marked as in flight before the token check, so that while this state holds no other path
        // starts a second request.
        quickStatus = 3;
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", AppUtils.getVersionCode(getContext()));
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        params.put("token", "" + token);
        params.put("channel", DFProxyApplication.getInstance().walle());
        getPresenter().getQuickRentList(params, Api.GET_QUICKRENT_INDEDX);
    }

    /**
     * Searches one game's quick-rent offer; getQuickRentSearchResult gets the result.
     */
    private void getQuickRentSearchData(String gid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", AppUtils.getVersionCode(getContext()));
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        params.put("token", "" + token);
        params.put("gid", gid);
        getPresenter().getQuickRentSearch(params, Api.GET_QUICKRENT_SEARCH);
    }

    /**
     * Called once permission is granted, to submit through the helper that matches the current
     * order model; any other model value submits nothing.
     */
    public void permissionPlaceOrderSuccess() {

        if (placeOrderModel == 1) {
            if (placeOrderUtil != null) {
                placeOrderUtil.submitOrder();
            }
        } else if (placeOrderModel == 0) {
            if (freePlaceOrderUtil != null) {
                freePlaceOrderUtil.submitOrder();
            }
        }
    }

    @Override
    public void dismissQuickSelectDialog() {
        try {
            if (quickSelectDialog != null) {
                quickSelectDialog.dismissAllowingStateLoss();
                quickSelectDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismissQuickDataDialog() {
        try {
            if (quickDataDialog != null) {
                quickDataDialog.dismissAllowingStateLoss();
                quickDataDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Closes the order dialog and asks for the quick-rent list again, restarting the flow from
     * game selection.
     */
    public void dealQuickBackMsg() {
        try {
            if (quickDataDialog != null) {
                quickDataDialog.dismissAllowingStateLoss();
                quickDataDialog.dismiss();
            }
            getQuickRentListData();
        } catch (Exception e) {
        }
    }

    public void setFreeFloatGone() {
        newFreeFloatView.setVisibility(View.GONE);
    }

    @Override
    public void renderFreePlayPop(FreePlayPopBean popBean) {
        if (popBean == null) {
            return;
        }
        DialogUtils.showFreePlayDialog(getBaseActivity(), popBean, v -> {
            newFreeFloatView.setVisibility(View.VISIBLE);
            actionAdShow = false;
        });
        newFreeFloatView.setData(popBean.getOver_time());
    }

    @Override
    public void renderSoonExpireHb(List<SoonExpireHbBean> data) {
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        RedSoonExpireUtil.red_soon_status = 1;
        RedSoonExpireUtil.hbList = data;
        if (canShowHbDialog) {
            MainActivity.instances.showRedExpireDialog();
        } else {
            MainActivity.instances.setRedExpireViewVisible();
        }
    }

    @Override
    public void verifyRealNameSuccess() {
        gotoRelease();
    }

    @Override
    public void verifyRealNameFail(int actionId, String msg, int authStatus) {
        if (actionId == 20181220) {
            DialogUtils.realNameDialog(getFragmentManager(), "", msg,
                    "\u53d6\u6d88", "\u53bb\u5b9e\u540d", null, v -> {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
        } else if (actionId == 20181221) {
            DialogUtils.realNameDialog(getFragmentManager(), "", msg,
                    "\u53d6\u6d88", "\u53bb\u5b9e\u540d", v -> {
                        gotoRelease();
                    }, v -> {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
        } else if (actionId == 20181222) {
            if (authStatus == 0) {
                DialogUtils.msgNotice3SingleDialog(getFragmentManager(), msg);
            } else {
                DialogUtils.realNameDialog(getFragmentManager(), "", msg,
                        "\u53d6\u6d88", "\u524d\u5f80\u4fee\u6539", null, v -> {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        });
            }
        }
    }

}
