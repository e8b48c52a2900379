/*
 * Shows a game's detail screen: a header with an optional trailer video, logo, score and company
 * names, and a pager of three tab fragments (details, comments, circle) kept in sync with a tab
 * strip. initViews finds the views, builds the tabs and wires the listeners. onResume re-reads the
 * stored token and asks the presenter for the game data, which comes back through loadGameData;
 * that fills the header, posts the bean on DFBus for the fragments and refreshes the comment
 * fragment. The loaded bean is shared state that the later share, collect and subscribe taps read,
 * and the presenter reports those results through doCollect and doSubSuccess. setOnScrolled slides
 * the circle post button aside while content scrolls and brings it back after a pause, using a
 * Timer thread.
 */
package com.callenix.zuhaowan.ui.newgame.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameDetailBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.circle.view.CircleReleaseActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.contract.GameDetailContract;
import com.callenix.zuhaowan.ui.newgame.fragment.GameContentsFragment;
import com.callenix.zuhaowan.ui.newgame.fragment.GameDetailFragment;
import com.callenix.zuhaowan.ui.newgame.fragment.GameNewCircleFragment;
import com.callenix.zuhaowan.ui.newgame.presenter.GameDetailPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.IntentUtils;
import com.callenix.zuhaowan.utils.PhoneUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.AppBarStateChangeListener;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.shehuan.nicedialog.NiceDialog;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 游戏详情页
 */
public class NewGameDetailNewActivity extends BaseMvpActivity<GameDetailPresenter> implements GameDetailContract.View {
    /**
     * Static handle to the live activity, set in initViews and cleared in onDestroy, so it is null
     * whenever no instance exists.
     */
    public static NewGameDetailNewActivity instances = null;

    private NiceVideoPlayer newgamedetail_videoplayer;
    private ImageView newgamedetail_ivlogo;
    private TextView newgamedetail_gamename;
    private TextView newgamedetail_gameindex;
    private XLHRatingBar newgamedetail_ratingbar;
    private TextView newgamedetail_gamescor;
    private LinearLayout ll_company;
    private TextView newgamedetail_fxstv;
    private TextView newgamedetail_kfstv;
    private CommonTabLayout tablayout;
    private CustomerViewPager viewPager;
    private TextView tv_title_bar_title;
    private RelativeLayout mainf_titlerel;
    private ImageView mainfragment_rel_back;
    private ImageView mainfragment_rel_share;
    private RelativeLayout video_rel;
    private TextDrawable td_collect;
    private TextDrawable td_updatedown;
    private RelativeLayout mainfragment_rel_backrel;
    private RelativeLayout mainfragment_rel_sharerel;
    private ImageView iv_circle_release;
    private FrameLayout fl_activity;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinator;

    /**
     * Timer for the post-button slide; setOnScrolled cancels it and replaces it on each accepted
     * scroll, and onDestroy cancels the last one.
     */
    Timer animTimer = new Timer();
    TimerTask animTask;
    /**
     * Length in milliseconds of every slide animation of the post button.
     */
    int animDuration = 1000;

    /**
     * listTitle and fragmentList are index-aligned: position 0 is details, 1 is comments, 2 is
     * circle, and loadGameData and changeTab depend on that order.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private NewGameDetailBean gameDetailBean;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Both icon arrays must hold one entry per tab; the tab loop in initViews indexes them by
     * listTitle position, so adding a fourth tab without a fourth icon throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnselectIds = {R.mipmap.btn_homepage,
            R.mipmap.btn_own, R.mipmap.btn_rent};
    private int[] mIconSelectIds = {R.mipmap.btn_homepage_h,
            R.mipmap.btn_own_h, R.mipmap.btn_rent_h};

    private String gameid;
    private String gamename;
    private String token;
    private boolean islogin;
    /**
     * Dialog opened by a subscribe tap, kept so doSubSuccess can close it when the presenter
     * reports success.
     */
    private NiceDialog subDialog;
    /**
     * Share popup currently on screen, or null; replaced by each showPopSort call and cleared when
     * the popup's own backdrop is tapped.
     */
    private PopupWindow pop;
    private ShareWebMedia shareMedia;
    private Bitmap shareBitmap;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Published before any other setup so code that reaches the activity through instances
        // sees it as early as possible.
        instances = this;
        // Empty string when no token has been stored; onResume reads it again so a login made on
        // another screen is picked up.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Game id and name come from the launching Intent; the id keys every request this screen
        // sends.
        gameid = getIntent().getStringExtra("gameid");
        gamename = getIntent().getStringExtra("gamename");
        newgamedetail_videoplayer = findViewById(R.id.newgamedetail_videoplayer);
        newgamedetail_ivlogo = findViewById(R.id.newgamedetail_ivlogo);
        newgamedetail_gamename = findViewById(R.id.newgamedetail_gamename);
        newgamedetail_gameindex = findViewById(R.id.newgamedetail_gameindex);
        newgamedetail_ratingbar = findViewById(R.id.newgamedetail_ratingbar);
        newgamedetail_gamescor = findViewById(R.id.newgamedetail_gamescor);
        ll_company = findViewById(R.id.ll_company);
        newgamedetail_fxstv = findViewById(R.id.newgamedetail_fxstv);
        newgamedetail_kfstv = findViewById(R.id.newgamedetail_kfstv);
        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        mainf_titlerel = findViewById(R.id.mainf_titlerel);
        mainfragment_rel_back = findViewById(R.id.mainfragment_rel_back);
        mainfragment_rel_share = findViewById(R.id.mainfragment_rel_share);
        video_rel = findViewById(R.id.video_rel);
        td_collect = findViewById(R.id.td_collect);
        td_updatedown = findViewById(R.id.td_updatedown);
        mainfragment_rel_backrel = findViewById(R.id.mainfragment_rel_backrel);
        mainfragment_rel_sharerel = findViewById(R.id.mainfragment_rel_sharerel);
        tv_title_bar_title = findViewById(R.id.tv_title_bar_title);
        iv_circle_release = findViewById(R.id.iv_circle_release);
        fl_activity = findViewById(R.id.fl_activity);
        LinearLayout ll_novideo = findViewById(R.id.ll_novideo);

        //初始化切换界面
        getfragment();
        // Builds one tab entry per title, pairing it with the selected and unselected icons at the
        // same index.
        for (int i = 0; i < listTitle.size(); i++) {
            mTabEntities.add(new TabEntity(listTitle.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The navigation-bar observer is registered only on devices where PhoneUtil reports both
        // checks true; onDestroy unregisters it.
        if (PhoneUtil.isHUAWEI() && PhoneUtil.checkDeviceHasNavigationBar(getApplicationContext())) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor(
                    "navigationbar_is_min"), true,
                    mNavigationStatusObserver);
        }
        tabData();
        // The adapter serves the prebuilt fragments from fragmentList, so the page count always
        // equals the number of tabs.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
        // The bar title starts hidden because the app bar starts expanded and the game name is
        // already visible in the header.
        tv_title_bar_title.setVisibility(View.INVISIBLE);
        coordinator = findViewById(R.id.coordinator);
        appBarLayout = findViewById(R.id.smooth_app_bar_layout);
        // Shows the bar title only when the app bar is fully collapsed; both the expanded and the
        // in-between state hide it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_title_bar_title.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_title_bar_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title_bar_title.setVisibility(View.INVISIBLE);
                    //中间状态
                }
            }
        });
        // Listeners are attached last, after every view they touch has been found.
        setListener();
    }

    /**
     * Adds a global layout listener that removes itself on its first callback, so each
     * navigation-bar change runs at most one layout pass through it.
     */
    private void dealWithHuaWei() {
        fl_activity.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_activity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Uses a Handler created on the main thread, so onChange runs on the UI thread and may touch
     * views.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            dealWithHuaWei();
        }
    };

    /**
     * Fills the titles and fragments in the fixed order details, comments, circle; the casts and
     * title indices elsewhere assume this order.
     */
    public void getfragment() {
        listTitle.add("详情");
        fragmentList.add(new GameDetailFragment());
        listTitle.add("评论");
        fragmentList.add(new GameContentsFragment());
        listTitle.add("圈子");
        fragmentList.add(new GameNewCircleFragment());
    }

    /**
     * Builds a fresh share payload from the loaded bean on each call; it is reached only through
     * the share tap, which first checks that gameDetailBean is non-null.
     */
    private View getShareView() {
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("乐游坊,最专业的游戏账号租借平台！");
        String str = gameDetailBean.getSubhead();
        shareMedia.setDescription(str);
        shareMedia.setWebPageUrl(gameDetailBean.getShareLink());
        // The app launcher icon serves as the share thumbnail.
        shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        shareMedia.setThumb(shareBitmap);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share_bottom, null);
        // The two share targets in this branch and the next first check that the matching client
        // app package is installed and show a toast instead of sharing if it is missing; the other
        // two share at once.
        view.findViewById(R.id.td_wx_share).setOnClickListener(v -> {
            if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                shareByWechat();
            } else {
                showToastMsg("未检测到微信，请确认是否已安装");
            }
        });
        //微信朋友圈
        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(v -> {
            if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                shareByWXCircle();
            } else {
                showToastMsg("未检测到微信，请确认是否已安装");
            }
        });
        //qq
        view.findViewById(R.id.td_qq_share).setOnClickListener(v -> shareByQQ());
        //qq空间
        view.findViewById(R.id.td_qzone_share).setOnClickListener(v -> shareByQZone());
        return view;
    }

    /**
     * Each share helper passes the shareMedia built by getShareView, so it must run after that
     * method, and a new MyShareListener reports the outcome.
     */
    private void shareByWechat() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    private void shareByQQ() {
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    private void shareByQZone() {
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * Turns each share result (success, error or cancel) into a toast; the platform type and error
     * text are not shown.
     */
    public class MyShareListener implements ShareListener {
        @Override
        public void onComplete(PlatformType platformType) {
            showToastMsg("分享成功");
        }

        @Override
        public void onError(PlatformType platformType, String error) {
            showToastMsg("分享失败");
        }

        @Override
        public void onCancel(PlatformType platformType) {
            showToastMsg("取消分享");
        }
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }


    /**
     * Requests the detail data for the current game id with the current token; the result arrives
     * later through loadGameData or loadFailMsg.
     */
    public void loadDataRefresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameid);
        map.put("token", token);
        getPresenter().loadNGameData(map, Api.POST_NEWGAMEDETAILV3);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_newgamedetailnew;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    /**
     * 标签选择
     */
    private void tabData() {
        // A tab tap moves the pager through changeTab; reselecting the current tab does nothing.
        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // A swipe updates the tab strip and the post button visibility, so tabs and pager stay in
        // step whichever one the user moves.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the start page and hides the post button, because only tab 2 shows it.
        viewPager.setCurrentItem(0);
        changeTab(0);
    }


    //改变标签
    public void changeTab(int position) {
        // The post button appears only on the circle tab at index 2.
        if (position == 2) {
            iv_circle_release.setVisibility(View.VISIBLE);
        } else {
            iv_circle_release.setVisibility(View.GONE);
        }
        // When the pager already shows this page, setCurrentItem fires no new page event, so the
        // loop from onPageSelected back through changeTab stops here.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
    }

    @Override
    public void loadGameData(NewGameDetailBean gameDetailBean) {
        // A null result leaves the screen unchanged, and the previous bean, if any, stays in use.
        if (gameDetailBean != null) {
            this.gameDetailBean = gameDetailBean;
            // Posting the bean lets the fragments that listen on DFBus fill in their own parts
            // from the same data.
            DFBus.getInstance().post(gameDetailBean);
            // The comment fragment sits at index 1 by the order set in getfragment; it is
            // refreshed on every load, and onResume triggers a load each time.
            GameContentsFragment contentsFragment = (GameContentsFragment) fragmentList.get(1);
            contentsFragment.doLoadRefresh();
            setTitle(gameDetailBean.getName());
            // Tab titles take their counts from the bean, for example an appraise count of 12
            // gives the comments tab the label 评论（12）.
            tablayout.getTitleView(1).setText("评论（" + gameDetailBean.getAppraiseNum() + "）");
            tablayout.getTitleView(2).setText("圈子（" + gameDetailBean.getCircleNoteNum() + "）");
            // A trailer is set up only when the video URL is non-empty; otherwise the video area
            // is hidden.
            if (!TextUtils.isEmpty(gameDetailBean.getVideo()) && gameDetailBean.getVideo() != null) {
                video_rel.setVisibility(View.VISIBLE);
                newgamedetail_videoplayer.setPlayerType(111);
                newgamedetail_videoplayer.setUp(gameDetailBean.getVideo(), null);
                mainf_titlerel.setBackgroundColor(Color.rgb(255, 255, 255));
                mainfragment_rel_back.setImageResource(R.drawable.backup_black);
                mainfragment_rel_share.setImageResource(R.mipmap.newgame_shareblack);
                // The new params copy only the width and height of the coordinator's current
                // params, then push it down by dp_50 from the top.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                        .LayoutParams(coordinator.getLayoutParams());
                layoutParams.setMargins(0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_50), 0, 0);
                coordinator.setLayoutParams(layoutParams);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                controller.setTitle("");
                // The cover starts as the bundled image, so the player shows a picture before any
                // remote image loads.
                controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
                if (!TextUtils.isEmpty((String) gameDetailBean.getVideoImg())) {
                    // The cover URL is loaded into the controller image twice, once through
                    // DFImage and once through Glide; the Glide result also sets the player
                    // orientation.
                    DFImage.getInstance().display((ImageView) controller.findViewById(R.id.image), (String) gameDetailBean.getVideoImg(), R.mipmap.bg_video, R.mipmap.bg_video);
                    Glide.with(mContext).load((String) gameDetailBean.getVideoImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.bg_video)
                            .error(R.mipmap.bg_video)
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {//重写onResourceReady方法
                                    // Wider-than-tall covers mark the player as landscape, for
                                    // example a 1280x720 image gives true and 720x1280 gives
                                    // false.
                                    newgamedetail_videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight() ? true : false);
                                    controller.imageView().setImageDrawable(resource);
                                }
                            });
                }
                // The controller's share button and length label are hidden or blanked, leaving
                // only the play control in use.
                controller.findViewById(R.id.share).setVisibility(View.GONE);
                TextView length = controller.findViewById(R.id.length);
                length.setText("");
                // The isIdle check in every branch keeps a tap from restarting a video that is
                // already playing.
                controller.findViewById(R.id.center_start).setOnClickListener(v -> {
                    // Once the stored flag is true, playback starts with no network check or
                    // prompt.
                    if ((boolean) (SharedPreferencesUtils.getParam("spfvideono", "isoff", false))) {
                        if (newgamedetail_videoplayer.isIdle()) {
                            newgamedetail_videoplayer.start();
                        }
                    } else {
                        if (NetUtils.isNetworkAvailable(App._context)) {
                            if (IntentUtils.isWifi()) {
                                // The dialog's two callbacks both start playback; the second also
                                // stores the flag, so later taps skip this prompt.
                                DialogUtils.selectDialog(mContext, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (dialog, dialogView) -> {
                                    if (newgamedetail_videoplayer.isIdle()) {
                                        newgamedetail_videoplayer.start();
                                    }
                                    dialog.dismiss();
                                }, (dialog, dialogView) -> {
                                    SharedPreferencesUtils.setParam("spfvideono", "isoff", true);
                                    if (newgamedetail_videoplayer.isIdle()) {
                                        newgamedetail_videoplayer.start();
                                    }
                                    dialog.dismiss();
                                }).show();
                            } else {
                                if (newgamedetail_videoplayer.isIdle()) {
                                    newgamedetail_videoplayer.start();
                                }
                            }
                        } else {
                            // With no network at all, a toast is shown and playback is not
                            // attempted.
                            ToastUtils.longToast(mContext, "请检查网络链接");
                        }
                    }
                });
                newgamedetail_videoplayer.setController(controller);
            } else {
                // Without a video the title bar gets the same white style and the coordinator the
                // same top offset, so the layout matches the video case minus the player.
                video_rel.setVisibility(View.GONE);
                mainf_titlerel.setBackgroundColor(Color.rgb(255, 255, 255));
                mainfragment_rel_back.setImageResource(R.drawable.backup_black);
                mainfragment_rel_share.setImageResource(R.mipmap.newgame_shareblack);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                        .LayoutParams(coordinator.getLayoutParams());
                layoutParams.setMargins(0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_50), 0, 0);
                coordinator.setLayoutParams(layoutParams);
            }
            DFImage.getInstance().displayRoundImg(newgamedetail_ivlogo,
                    gameDetailBean.getLogo());
            newgamedetail_gamename.setText(gameDetailBean.getName());
            tv_title_bar_title.setText(gameDetailBean.getName());
            newgamedetail_gameindex.setText(gameDetailBean.getSubhead());
            // The score string is shown with a 分 suffix and is parsed as a float below.
            newgamedetail_gamescor.setText(gameDetailBean.getAverageScoreAll() + "分");
            // With no company data the whole company row becomes invisible but keeps its space in
            // the layout.
            if (gameDetailBean.getGameCompany() != null) {
                newgamedetail_fxstv.setText(gameDetailBean.getGameCompany().getPublisher());
                newgamedetail_kfstv.setText(gameDetailBean.getGameCompany().getDevelopers());
            } else {
                ll_company.setVisibility(View.INVISIBLE);
            }

            // Maps the score to stars in bands of 2: 0 or below gives 0, above 0 up to 2 gives 1,
            // and so on up to above 8 giving 5; for example 7.5 gives 4. A score that is not a
            // number throws NumberFormatException, which is not caught here.
            if (Float.parseFloat(gameDetailBean.getAverageScoreAll()) <= 0) {
                newgamedetail_ratingbar.setCountSelected(0);
            } else if (Float.parseFloat(gameDetailBean.getAverageScoreAll()) <= 2
                    && Float.parseFloat(gameDetailBean.getAverageScoreAll()) > 0) {
                newgamedetail_ratingbar.setCountSelected(1);
            } else if (Float.parseFloat(gameDetailBean.getAverageScoreAll()) <= 4
                    && Float.parseFloat(gameDetailBean.getAverageScoreAll()) > 2) {
                newgamedetail_ratingbar.setCountSelected(2);
            } else if (Float.parseFloat(gameDetailBean.getAverageScoreAll()) <= 6
                    && Float.parseFloat(gameDetailBean.getAverageScoreAll()) > 4) {
                newgamedetail_ratingbar.setCountSelected(3);
            } else if (Float.parseFloat(gameDetailBean.getAverageScoreAll()) <= 8
                    && Float.parseFloat(gameDetailBean.getAverageScoreAll()) > 6) {
                newgamedetail_ratingbar.setCountSelected(4);
            } else if (Float.parseFloat(gameDetailBean.getAverageScoreAll()) > 8) {
                newgamedetail_ratingbar.setCountSelected(5);
            }
            // Only 0 counts as not collected; any other value shows the collected state. The
            // longer 收藏 label gets 80 px of left padding and 已收藏 gets 60.
            if (gameDetailBean.getIsCollect() == 0) {
                td_collect.setDrawableLeft(R.mipmap.gamedetail_nocollect);
                td_collect.setText("收藏");
                td_collect.setPadding(80, 0, 0, 0);
            } else {
                td_collect.setDrawableLeft(R.mipmap.newgame_collect);
                td_collect.setText("已收藏");
                td_collect.setPadding(60, 0, 0, 0);
            }
            // The update/download button's label is changed here only when isyue parses to 1; for
            // other values it keeps whatever text it already has. A non-numeric isyue throws
            // NumberFormatException.
            int isyue = Integer.parseInt(gameDetailBean.getIsyue());
            if (isyue == 1) {
                // The subscribed state also swaps the button background; the label set here drives
                // the click handler in setListener.
                if (gameDetailBean.getIsSubscribe() == 1) {//已预约
                    td_updatedown.setText("已预约");
                    td_updatedown.setBackgroundResource(R.mipmap.btn_newgame_subok);
                    td_updatedown.setPadding(60, 0, 0, 0);
                } else {
                    td_updatedown.setText("预约");
                    td_updatedown.setPadding(80, 0, 0, 0);
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setListener() {
        // Posting to the circle needs a login and the stored can_say flag; a missing flag defaults
        // to 1, which allows posting.
        iv_circle_release.setOnClickListener(v -> {
            islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {// 未登录
                // 限制快速点击
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                OuatchConfig.getInstance().selectOuatch(NewGameDetailNewActivity.this);
                showToastMsg("您还未登录，请登录后操作。");
            } else {
                // A can_say of 0 blocks posting and shows the stored reason text instead.
                int can_say = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1);
                if (can_say == 0) {
                    String can_say_msg = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", "");
                    showToastMsg(can_say_msg);
                } else {
                    Intent intent = new Intent(mContext, CircleReleaseActivity.class);
                    startActivity(intent);
                }
            }
        });
        //点击返回
        mainfragment_rel_backrel.setOnClickListener(v -> finish());
        //点击分享
        mainfragment_rel_sharerel.setOnClickListener(v -> {
            // Sharing is ignored until the first load has stored a bean, since getShareView reads
            // it.
            if (gameDetailBean != null) {
                showPopSort(getShareView(), true);
            }
        });
        //点击下载或预约
        td_updatedown.setOnClickListener(v -> {
            // The action is chosen by the button's current label: 预约 subscribes, 下载 opens the
            // download link, and any other label, including 已预约, does nothing.
            if ("预约".equals(td_updatedown.getText().toString())) {
                islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {// 未登录
                    // 限制快速点击
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(NewGameDetailNewActivity.this);
                    showToastMsg("您还未登录，请登录后操作。");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gid", gameDetailBean.getId());
                    map.put("token", token);
                    subDialog = (NiceDialog) DialogUtils.subGameDetailDialog(getSupportFragmentManager(), getPresenter(), map, Api.POST_GAMEADDSUBV3, mContext);
                }
            } else if ("下载".equals(td_updatedown.getText().toString())) {
                // Opens the Android download link in any app that handles a VIEW intent, after
                // logging a stats event, and does nothing when the link is null or empty.
                if (gameDetailBean != null && gameDetailBean.getDownLinkAndroid() != null && !TextUtils.isEmpty(gameDetailBean.getDownLinkAndroid())) {
                    StatService.onEvent(mContext, "AndroidNewGameDownload", "新游下载：id=" + gameDetailBean.getId());
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(gameDetailBean.getDownLinkAndroid());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        //收藏
        td_collect.setOnClickListener(v -> {
            // If a tap arrives before the first load, gameDetailBean is null and getId throws; the
            // catch only prints the stack trace.
            try {
                islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {// 未登录
                    // 限制快速点击
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(NewGameDetailNewActivity.this);
                    showToastMsg("您还未登录，请登录后操作。");
                } else {
                    // Sends type 1 with val set to the opposite of the current collect state, for
                    // example isCollect 0 sends val 1; an isCollect other than 0 or 1 sends no
                    // val.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("type", 1);
                    map.put("gid", gameDetailBean.getId());
                    if (gameDetailBean.getIsCollect() == 0) {
                        map.put("val", 1);
                    } else if (gameDetailBean.getIsCollect() == 1) {
                        map.put("val", 0);
                    }
                    // The screen does not change here; doCollect flips the local state once the
                    // presenter reports success.
                    getPresenter().loadCollect(map, Api.POST_MYSETCOLLECTTV3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the given layout full screen as a popup; with dismiss true, a tap on the layout's own
     * background closes it, while child views with their own listeners handle their taps first.
     */
    private void showPopSort(View layout, boolean dismiss) {

        if (dismiss) {
            layout.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }

            });
        }
        // Builds a new popup on every call, replacing the pop field.
        pop = new PopupWindow(mContext);
        pop.setContentView(layout);
        pop.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        pop.setFocusable(true);
        pop.setTouchable(true);

        // 设置弹出窗体动画效果
        pop.setAnimationStyle(R.style.PopAnimationBottom);

        // The popup needs a background drawable for touches outside its content and the back key
        // to dismiss it on older platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());

        pop.setOnDismissListener(() -> {});
        // A finishing activity has no usable window token, so the popup is not shown then.
        if (!isFinishing()) {
            pop.showAtLocation((View) findViewById(R.id.viewPager), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Reports false when no popup has been created or the last one was cleared.
     */
    public boolean isPopShowing() {
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }

    /**
     * Called after a collect request succeeds; the local flag is flipped rather than reloaded, for
     * example 1 becomes 0 and any other value becomes 1, then the button is redrawn to match.
     */
    @Override
    public void doCollect(String msg) {
        showToastMsg(msg);
        gameDetailBean.setIsCollect(gameDetailBean.getIsCollect() == 1 ? 0 : 1);
        if (gameDetailBean.getIsCollect() == 1) {
            td_collect.setDrawableLeft(R.mipmap.newgame_collect);
            td_collect.setText("已收藏");
            td_collect.setPadding(60, 0, 0, 0);
        } else if (gameDetailBean.getIsCollect() == 0) {
            td_collect.setDrawableLeft(R.mipmap.gamedetail_nocollect);
            td_collect.setText("收藏");
            td_collect.setPadding(80, 0, 0, 0);
        }
    }

    @Override
    public void doPraiseSuccess(String msg) {

    }

    /**
     * The label becomes 已预约, so later taps on the button fall through the click handler without
     * sending anything.
     */
    @Override
    public void doSubSuccess(String msg) {
        if (subDialog != null) {
            subDialog.dismiss();
        }
        showToastMsg(msg);
        td_updatedown.setText("已预约");
        td_updatedown.setPadding(60, 0, 0, 0);
    }

    @Override
    public void doDelSuccess(String msg) {

    }

    /**
     * Gives the fragments and other callers the game id taken from the launching Intent.
     */
    public String getGameid() {
        return gameid;
    }

    /**
     * Runs on each return to the screen, so the token and login state are re-read before the data
     * is fetched again, for example after logging in elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        loadDataRefresh();
    }

    public String getGameName() {
        return gamename;
    }

    /**
     * Releases the shared video player whenever the screen stops, so playback does not continue in
     * the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * The video player manager handles back first, for example to leave full screen, and the
     * activity closes only when it returns false.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * Unregisters the navigation observer, stops the slide timer and clears the static handle so
     * the finished activity is no longer reachable through it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        if (animTimer != null) {
            animTimer.cancel();
        }
        instances = null;
    }

    /**
     * These volatile flags and the tick counter are written on the Timer thread and read on the UI
     * thread. canAnimator gates new slides; needMoveBack records that the button is slid out.
     */
    private volatile boolean canAnimator = true;
    private volatile boolean needMoveBack = false;


    /**
     * Counts one-second ticks of the current timer task; it is reset to 0 whenever a new scroll
     * cancels the timer.
     */
    private volatile int timerTime = 0;

    //滑动时移出发布按钮，停止三秒后移回
    public void setOnScrolled(int y) {
        // Scroll events are handled only when canAnimator is true, at most one per second. Each
        // accepted event slides the button out for y above 0 or back for 0 or below, then starts a
        // new timer.
        if (canAnimator) {
            // Cancelling the old timer and task first means only the latest scroll's countdown can
            // bring the button back.
            if (animTimer != null) {
                animTimer.cancel();
                timerTime = 0;
            }
            if (animTask != null) {
                animTask.cancel();
            }
            canAnimator = false;
            // needMoveBack keeps repeated scrolls the same way from sliding the button again; it
            // moves out once, by dp_60 to the right, until it comes back.
            if (y > 0) {
                if (!needMoveBack) {
                    ObjectAnimator xAnimator = ObjectAnimator.ofFloat(iv_circle_release, "translationX", 0, getResources().getDimensionPixelOffset(R.dimen.dp_60));
                    xAnimator.setDuration(animDuration).start();
                    needMoveBack = true;
                }
            } else {
                if (needMoveBack) {
                    ObjectAnimator xAnimator = ObjectAnimator.ofFloat(iv_circle_release, "translationX", getResources().getDimensionPixelOffset(R.dimen.dp_60), 0);
                    xAnimator.setDuration(animDuration).start();
                    needMoveBack = false;
                }
            }
            // A cancelled Timer cannot be reused, so each accepted scroll creates a new one.
            animTimer = new Timer();
            animTask = new TimerTask() {
                @Override
                public void run() {
                    // Tick 1 (after one second) lets scroll events through again; tick 3 (after
                    // three seconds with no newer scroll) slides the button back if it is still
                    // out. Later ticks do nothing until the timer is cancelled.
                    timerTime++;
                    if (timerTime == 1) {
                        canAnimator = true;
                    }
                    if (timerTime == 3 && needMoveBack) {
                        // The slide back must run on the UI thread because it animates a view,
                        // while run executes on the Timer thread.
                        runOnUiThread(() -> {
                            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(iv_circle_release, "translationX", getResources().getDimensionPixelOffset(R.dimen.dp_60), 0);
                            xAnimator.setDuration(animDuration).start();
                            needMoveBack = false;
                        });
                    }
                }
            };
            // First tick after 1000 ms, then every 1000 ms.
            animTimer.schedule(animTask, 1000, 1000);
        }
    }

}
