/*
 * Main screen of the app: it shows five tab fragments in a ViewPager with custom tab views and
 * colours the status bar for each tab. It also watches any active rental order. Broadcasts from
 * the order-status service set endTime and remainMillis. From these it schedules near-expiry
 * alerts and expiry runnables on separate handlers. A memory-sampling timer judges whether the
 * game is still in a match after expiry. stopGameAndCleanup is the shared exit that clears the
 * game and stops the services. Presenter callbacks (onVersion, onUserInfo, onMessage,
 * fillLimitRedMessage) write shared preferences and update the tab badges. The static instance
 * fields are set in initData and cleared in onDestroy, so readers must null-check them.
 */
package com.callenix.zuhaowan.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.callenix.autologin.FactoryGameInfo;
import com.callenix.autologin.GameLoginService;
import com.callenix.autologin.ProcessInfo;
import com.callenix.autologin.orderstatus.OrderStatusService;
import com.callenix.autologin.orderstatus.OrderStatusServiceUtils;
import com.callenix.autologin.utils.AccessibilityUtils;
import com.callenix.autologin.utils.CollectLogServer;
import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.autologin.utils.WzCheckUtils;
import com.callenix.library.DFBus;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.StatusBarUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.vm.core.VirtualEnv;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.appinit.JPushHelper;
import com.callenix.zuhaowan.event.AccountSyncEvent;
import com.callenix.zuhaowan.event.LimitRedPacketEvent;
import com.callenix.zuhaowan.event.UpdateEvent;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.HomebarEventBean;
import com.callenix.zuhaowan.bean.ImportantNoticebus;
import com.callenix.zuhaowan.bean.LimitRedPacketBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.service.AlarmHelper;
import com.callenix.zuhaowan.service.ImportantNoticeService;
import com.callenix.zuhaowan.ui.chat.ChatListFragment;
import com.callenix.zuhaowan.ui.chat.ChatSocketClient;
import com.callenix.zuhaowan.ui.circle.bean.MainMsgBean;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.main.contract.MainContract;
import com.callenix.zuhaowan.ui.main.presenter.MainPresenter;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragment;
import com.callenix.zuhaowan.ui.main.fragment.MainCollectFragment;
import com.callenix.zuhaowan.ui.main.fragment.MineFragment;
import com.callenix.zuhaowan.ui.main.fragment.RentFragment;
import com.callenix.zuhaowan.ui.showpic.util.ScreenMetrics;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DeviceUtils2;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.FileUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.RedSoonExpireUtil;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.utils.UserInfoUtil;
import com.callenix.zuhaowan.utils.ZhugeTracker;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.callenix.zuhaowan.widget.PercentProgressView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.githang.statusbar.StatusBarCompat;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.meituan.android.walle.WalleChannelReader;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.ss.android.common.applog.c;
import com.tencent.bugly.beta.Beta;
import com.xiao.nicevideoplayer.HomeNiceVideoPlayerManager;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面
 */
public class MainActivity extends VMVPActivity implements View.OnClickListener, MainContract.View2 {

    @Override
    protected IBasePresenter createPresenter() {
        // Delegates to newPresenter, the protected factory that a subclass can override to supply
        // another MainContract.Presenter.
        return newPresenter();
    }

    private static void setTopMargin(View view, int topMargin) {
        // Only MarginLayoutParams carry margins; any other params type is left untouched and the
        // failure is only logged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, topMargin, 0, 0);
            view.requestLayout();
        } else {
            L.e(view + " set margin fail-----------------");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    protected MainContract.Presenter newPresenter() {
        return new MainPresenter(this);
    }

    public static MainActivity instance;
    /**
     * What the older screens read from the main page: instances is the same activity as instance;
     * the update state; selected is the tab shown; the limit red packet (限时红包) of the home page,
     * its status (LimitRedPacketEvent: 1 show the dialog, 2 counting down, 3 expired, 5 task done)
     * and the seconds it has left.
     */
    public static MainActivity instances;
    /**
     * Set on every onVersion call, even when the answer is null; the no-argument showUpdateDialog
     * reads it so that other screens can reopen the dialog.
     */
    public static AppVersionBean appVersionBean;
    public static int limitRedStatus;
    public static int redRemainTime;
    /**
     * Set true only when the server version code is above the installed one; nothing in this class
     * resets it.
     */
    public boolean isNeedUpGrade;
    /**
     * True while the update dialog is open; its cancel button sets it back to false.
     */
    public boolean isUpGrading;
    public int selected;
    /**
     * Copy of statusBarHeight, taken in initData after DeviceUtils measures it.
     */
    public int mStatusbarHeight;
    /**
     * First and second entries of the last non-empty list accepted by fillLimitRedMessage;
     * mLongRedBean is null when only one packet came.
     */
    public LimitRedPacketBean myLimitRedBean;
    public LimitRedPacketBean mLongRedBean;
    /**
     * One handler serves both the delayed request and the one-second countdown; each phase first
     * calls removeCallbacksAndMessages(null), so at most one of them is pending at a time.
     */
    private Handler limitRedHandler = new Handler();
    private CustomerViewPager viewPager;
    public TabLayout tabLayout;
    public AppVersionBean appVersion;
    private String userToken;
    /**
     * Index of the tab last reported by the tab listener; onResume reads it to decide whether to
     * reselect a tab.
     */
    public int currentTab = 0;
    private String[] tabTitles;
    private int[] unselectedIcons;
    private int[] selectedIcons;
    /**
     * Once a non-null version answer has been handled, this stays true; onVersion then ignores
     * later answers and the time-tick and connectivity broadcasts stop calling doAppVersion.
     */
    private boolean versionChecked;
    private boolean jpushRegistered;
    private JPluginPlatformInterface pluginPlatform;
    //监听系统广播
    private IntentFilter intentFilter;
    /**
     * Timer thread that drives checkRunningProcesses; the memory-statistics broadcast cancels it
     * and sets it to null before starting a new one.
     */
    Timer memoryStatTimer;
    TimerTask memoryStatTask;
    /**
     * Armed by the first back press and cleared 2 seconds later; a second press while it is set
     * exits.
     */
    private boolean backPressed;
    /**
     * Countdown for the special game package after its order ends; startCountDown creates it, and
     * an end-time change or onDestroy cancels it.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * The three handlers below run on the main looper and each carries one runnable: near-expiry
     * alerts, expiry shutdown and the stopGameRunnable shutdown. This keeps removeCallbacks on one
     * of them from touching the others.
     */
    Handler timeoutHandler = new Handler();
    Handler gameExpireHandler = new Handler();
    /**
     * Per-sample memory of the :p0 process in MB, filled only after the warm-up ticks; its average
     * is the baseline that decides whether a match is still running.
     */
    List<Long> memoryHistory = new ArrayList<>();
    Handler stopHandler = new Handler();
    /**
     * Static so that code outside this class can start the auto toast; the home, recent-apps and
     * close-autotoast broadcasts cancel both.
     */
    public static Timer toastTimer;
    public static Toast autoToast;
    Handler accessibilityHandler = new Handler();
    /**
     * Rebuilt on each startAccessibilityCheck call; stopGameAndCleanup removes it from
     * accessibilityHandler.
     */
    Runnable accessibilityRunnable = null;

    @Override
    public void initData() {
        L.e("MaininitData");
        // Both statics point at this activity until onDestroy clears them.
        instance = this;
        instances = this;
        // Titles, both icon arrays and initFragments share index order 0..4; TabHolder.bindTab
        // indexes all three arrays with the tab position.
        tabTitles = new String[]{"首页", "租号", "收藏", "消息", "我的"};
        unselectedIcons = new int[]{R.mipmap.tab_home_unselect, R.mipmap.tab_rent_unselect, R.mipmap.tab_recommend_unselect, R.mipmap.tab_chat_unselect, R.mipmap.tab_mine_unselect};
        selectedIcons = new int[]{R.mipmap.tab_home_select, R.mipmap.tab_rent_select, R.mipmap.tab_recommend_select, R.mipmap.tab_chat_select, R.mipmap.tab_mine_select};
        // The pager adapter built in initViews serves getItem and getCount straight from this
        // list.
        initFragments();
        //开启消息服务
        AlarmHelper.startPollingService(this, 5, ImportantNoticeService.class, "com.callenix.zuhaowan.Service.ImportantNoticeService");
        // The login flag and token come from the private "spnameuser" store; the killed-account
        // alert is requested only for a logged-in user and sends the token in the "token" field.
        boolean isLogined = (boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
        String userToken = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
        Map<String, Object> smap = new HashMap<>();
        if (isLogined) {
            smap.put("token", "" + userToken);
            ((MainContract.Presenter) getPresenter()).loadKilledAlert(ApiUrls.beKilledAlertUrl, smap);
        }
        // Created here because onStart, onStop and onActivityResult all call into it.
        pluginPlatform = new JPluginPlatformInterface(getApplicationContext());
        // The alias is set only when the stored registered flag is false and the user is logged
        // in; the flag is read here but not written.
        jpushRegistered = (boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserregisterjpush", false);
        if (!jpushRegistered) {
            if (isLogined) {
                L.e("JIGUANG_SETALIAS", "MainActivity_");
                JPushHelper.setAlias();
            }
        }
        // The same builder becomes both the default and builder id 1, so pushes of either kind
        // show the launcher icon in the status bar.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(mContext);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        JPushInterface.setPushNotificationBuilder(1, builder);
        // After a hot patch the flag is cleared before the dialog is shown, so the restart prompt
        // appears once; on all other starts Beta.checkUpgrade runs instead.
        if ((boolean) SpUtil.getPrivateValue("spnameapp", "tinkersuccesskillapp", false)) {
            SpUtil.putPrivateValue("spnameapp", "tinkersuccesskillapp", false);
            showRestartDialog();
        } else {
            Beta.checkUpgrade(false, true);
        }
        // Asked with request code 100; the results come back through onRequestPermissionsResult to
        // PermissionGen.
        PermissionGen.with(this).addRequestCode(100).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION).request();
        // Registers the single systemReceiver for every order, toast, memory and system action;
        // onDestroy unregisters it.
        registerReceivers();
        statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        mStatusbarHeight = statusBarHeight;
        // The three bundled APK assets are copied to App.PATH_ROOT/zhw/ on a plain background
        // thread so the copy does not block the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileUtils.copyAssetToFile(MainActivity.this, "tmcf_v1.1-06141337_release.apk", App.PATH_ROOT + "/zhw/", "tmcf_v1.1-06141337_release.apk");
                FileUtils.copyAssetToFile(MainActivity.this, "Kihan_v1.33.19.6-06131105_release.apk", App.PATH_ROOT + "/zhw/", "Kihan_v1.33.19.6-06131105_release.apk");
                FileUtils.copyAssetToFile(MainActivity.this, "sgame_v1.0.1-06181409_release.apk", App.PATH_ROOT + "/zhw/", "sgame_v1.0.1-06181409_release.apk");
            }
        }.start();
        // The fast-login token is emptied on every initData call.
        SpUtil.putPrivateValue("spnameuser", "fasttoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        L.e("MaininitViews");
        viewPager = (CustomerViewPager) findViewById(R.id.main_viewpage);
        tabLayout = (TabLayout) findViewById(R.id.main_tablayout);
        // Stores the pixel size and density into ScreenMetrics before any fragment reads it.
        initDisplaySize();
        viewPager.setScanScroll(false);
        viewPager.setOffscreenPageLimit(0);
        viewPager.removeAllViews();
        // Page i is always fragments.get(i), so a tab position, a page index and a fragments index
        // are the same number.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        L.e("MaintabFragment" + viewPager.getAdapter().getCount());
        // setupWithViewPager creates one tab per adapter page; the custom views must be set after
        // it, because the setup call rebuilds the tabs.
        tabLayout.setupWithViewPager(viewPager);
        // Cleared so that a repeat call does not leave stale holders; holder i belongs to tab i,
        // which tabHolders.get(3) for chat and get(4) for the Mine dot rely on.
        tabHolders.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            TabHolder holder = new TabHolder();
            tabHolders.add(holder);
            // getTabAt(i) assumes at least tabTitles.length tabs; this holds because the adapter
            // serves five fragments.
            tabLayout.getTabAt(i).setCustomView(holder.bindTab(i, i == 0));
        }
        // -1 sends updateStatusBarForTab(0) into its position-0 branch, which sets lastSelectedTab
        // back to 0 and highlights tab 0.
        lastSelectedTab = -1;
        updateStatusBarForTab(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selected mirrors the position for other screens; currentTab and lastSelectedTab
                // are set per branch below.
                selected = tab.getPosition();
                // Each selection re-reads the token and, when one exists, asks for the unread
                // count; a logged-out user triggers no request.
                userToken = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
                Map<String, Object> smap = new HashMap<>();
                smap.put("token", userToken);
                if (!MatcherUtils.isEmpty(userToken)) {
                    ((MainContract.Presenter) getPresenter()).postLogin(ApiUrls.readNumUrl, smap);
                }
                // StatService timing events: the game-circle event ends whenever tab 2 is not the
                // new tab, and the new-game event started on tab 3 ends whenever another tab is
                // chosen.
                if (tab.getPosition() != 2) {
                    StatService.onEventEnd(mContext, "androidgamecircle", "success");
                }
                if (tab.getPosition() != 3) {
                    StatService.onEventEnd(mContext, "androidnewgame", "success");
                }
                // Matches the last tab, position 4 while there are five tabs; a user who is not
                // logged in is sent to PhoneQuickActivity but the tab stays selected.
                if (tabLayout.getTabCount() == tab.getPosition() + 1) {
                    currentTab = tab.getPosition();
                    StatService.onEvent(mContext, "AndroidBottomNaviMine", "success");
                    updateStatusBarForTab(tab.getPosition());
                    lastSelectedTab = tab.getPosition();
                    boolean isLogin = (boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
                    if (!isLogin) {
                        Intent intent = new Intent(MainActivity.this, PhoneQuickActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Each case records currentTab and lastSelectedTab, repaints the status bar
                    // and clears App.ISCIR_TAB.
                    switch (tab.getPosition()) {
                        case 0:
                            currentTab = 0;
                            StatService.onEvent(mContext, "AndroidBottomNaviHome", "success");
                            updateStatusBarForTab(tab.getPosition());
                            App.ISCIR_TAB = false;
                            lastSelectedTab = tab.getPosition();
                            break;
                        case 1:
                            currentTab = 1;
                            StatService.onEvent(mContext, "androidhomebottomrent", "success");
                            updateStatusBarForTab(tab.getPosition());
                            App.ISCIR_TAB = false;
                            lastSelectedTab = tab.getPosition();
                            break;
                        case 2:
                            currentTab = 2;
                            updateStatusBarForTab(tab.getPosition());
                            lastSelectedTab = tab.getPosition();
                            App.ISCIR_TAB = false;
                            break;
                        case 3:
                            currentTab = 3;
                            StatService.onEvent(mContext, "AndroidBottomNaviNewGame", "success");
                            // Starts the timing that the onEventEnd above closes when the user
                            // leaves tab 3.
                            StatService.onEventStart(mContext, "androidnewgame", "success");
                            App.ISCIR_TAB = false;
                            updateStatusBarForTab(tab.getPosition());
                            lastSelectedTab = tab.getPosition();
                            // Tab 3 needs a login: a user who is not logged in is sent to
                            // PhoneQuickActivity.
                            boolean isLogin2 = (boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
                            if (!isLogin2) {
                                Intent intent = new Intent(MainActivity.this, PhoneQuickActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case 4:
                            // fragments.size() - 1 equals 4 with the current five fragments.
                            currentTab = fragments.size() - 1;
                            App.ISCIR_TAB = false;
                            StatService.onEvent(mContext, "AndroidBottomNaviMine", "success");
                            updateStatusBarForTab(tab.getPosition());
                            lastSelectedTab = tab.getPosition();
                            boolean isLogin3 = (boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
                            if (!isLogin3) {
                                Intent intent = new Intent(MainActivity.this, PhoneQuickActivity.class);
                                startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Any tab change stops the shared video player so that playback does not continue
                // behind another page.
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                }
            }
        });
        L.e("isnotification", "=========" + (boolean) SpUtil.getPrivateValue("spnameuser", "isnotification", false));
        // The notification prompt is shown at most once: the flag is written right after the
        // dialog opens, whether or not the user goes to settings.
        if (!(boolean) SpUtil.getPrivateValue("spnameuser", "isnotification", false)) {
            L.e("isnotification", "=========是否打开:" + areNotificationsEnabled(this));
            if (!areNotificationsEnabled(this)) {
                L.e("isnotification", "=========没有开启通知" + areNotificationsEnabled(this));
                // The confirm button opens this app's settings page through openAppSettings.
                DialogUtils.selectDialog(this, "温馨提示", "您的消息通知没有开启，将会影响您接收租号玩的通知，去打开通知吧", "取消", "去设置", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        openAppSettings();
                        dialog.dismiss();
                    }
                }).show();
                SpUtil.putPrivateValue("spnameuser", "isnotification", (boolean) true);
            }
        }
    }

    /**
     * Filled in initData by DeviceUtils.getStatusBarHeight and copied into mStatusbarHeight.
     */
    public int statusBarHeight = 0;

    public void initDisplaySize() {
        // The metrics come from the default display, so the values are pixels of the window's
        // display; density dpi comes separately from ScreenMetrics.getDensityDpi.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;        //获取到的是px,屏幕分辨率的宽
        int screenHeight = dm.heightPixels;       //屏幕分辨率高
        int dpi = ScreenMetrics.getDensityDpi(mContext);
        ScreenMetrics.setScreenHeight(screenHeight);
        ScreenMetrics.setScreenWidth(screenWidth);
        ScreenMetrics.setDensityDpi(dpi);

    }

    /**
     * One inflated home_bottom_tab view per tab with text, icon and a badge; the badge serves both
     * as the unread number and as a plain dot.
     */
    class TabHolder {
        View rootView;
        TextView tabText;
        ImageView tabIcon;
        TextView unreadBadge;

        public TabHolder() {
            // Inflated with a null parent, because TabLayout adopts the view through
            // setCustomView.
            rootView = LayoutInflater.from(mContext).inflate(R.layout.home_bottom_tab, null);
            tabText = (TextView) rootView.findViewById(R.id.tv_home_tab);
            tabIcon = (ImageView) rootView.findViewById(R.id.iv_home_tab);
            unreadBadge = (TextView) rootView.findViewById(R.id.tv_unread_num);
        }

        public View bindTab(int position, boolean selected) {
            tabText.setText(tabTitles[position]);
            tabText.setSelected(true);
            // A selected tab gets color_222222 and the selected icon; the others get color_999999
            // and the unselected icon, both looked up by position.
            if (selected) {
                tabText.setTextColor(getResources().getColor(R.color.color_222222));
                tabIcon.setImageResource(selectedIcons[position]);
            } else {
                tabText.setTextColor(getResources().getColor(R.color.color_999999));
                tabIcon.setImageResource(unselectedIcons[position]);
            }
            tabText.setSelected(true);
            return rootView;
        }

        public View setUnreadCount(int position, int count) {
            // A count of 0 or less hides the badge; a positive count shows it as text, so 12 shows
            // "12".
            if (count > 0) {
                unreadBadge.setVisibility(View.VISIBLE);
                unreadBadge.setText(count + "");
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
            return rootView;
        }

        public View setDotVisible(boolean flag) {
            // Shows or hides the same badge view without changing its text, so a dot set by this
            // method keeps any number written before.
            if (flag) {
                unreadBadge.setVisibility(View.VISIBLE);
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
            return rootView;
        }
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    public void updateStatusBarForTab(int position) {
        // Status bar background
        L.e("MainsetTabs--->>>>>>>" + "position:" + position + "   selected:" + lastSelectedTab);
        if (position > 0 && position <= 4) {
            // From API 23 the light-status-bar flag gives dark icons on the coloured placeholder;
            // older systems fall back to StatusBarUtils tinting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (position < tabHolders.size() - 1) {
                    mViewStatusBarPlace.setVisibility(View.VISIBLE);
                    mViewStatusBarPlace.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    setLightStatusBar(true);
                } else {
                    // The Mine tab (position 4) hides the placeholder and clears the light flag;
                    // the colour set beside it only matters if the view is shown again.
                    mViewStatusBarPlace.setVisibility(View.GONE);
                    mViewStatusBarPlace.setBackgroundColor(Color.rgb(232, 232, 237));
                    setLightStatusBar(false);
                }
            } else {
                StatusBarUtils.StatusBarTint(this, 0, false, mViewStatusBarPlace);
            }
        } else {
            // Example: position 0 on API 23 shows the placeholder in colorPrimaryDark with dark
            // icons, and lastSelectedTab is forced to 0, also for -1 or values above 4.
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (position < tabHolders.size() - 1) {
                    mViewStatusBarPlace.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    setLightStatusBar(true);
                } else {
                    mViewStatusBarPlace.setBackgroundColor(Color.rgb(232, 232, 237));
                    setLightStatusBar(true);
                }
            } else {
                StatusBarUtils.StatusBarTint(this, 0, false, mViewStatusBarPlace);
            }
            lastSelectedTab = 0;
        }

        // Rebinds every holder so that only the tab at position is highlighted; a position outside
        // 0..4 leaves none highlighted.
        for (int i = 0; i < tabHolders.size(); i++) {
            tabHolders.get(i).bindTab(i, i == position);
        }
    }

    @Override
    protected void initStatusStyle() {
        // From API 23 the base style setup runs first and the light flag is then cleared; older
        // systems use the base class's statusStyle and isBlackStatusBar values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initHuaWeiStatusStyle();//首次初始化为白底黑字的时候
            setLightStatusBar(false);
        } else {
            StatusBarUtils.StatusBarTint(this, statusStyle(), isBlackStatusBar(), mViewStatusBarPlace);
        }

    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    //根据事件改变状态类,对别的界面发来的订阅,是状态栏颜色和字体颜色恢复成初试状态
    private int barStyleType = 1;

    @Subscribe
    public void updateStatusBar(HomebarEventBean bus) {
        // Only a change of type acts: repeated events of the same type, and types other than 0 and
        // 1, leave the bar alone.
        if (bus.getType() == 0) {//颜色字体改变
            if (bus.getType() != barStyleType) {
                // Status bar background
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setLightStatusBar(false);
                } else {
                    // Below API 23 type 0 paints the bar black, because there is no light-icon
                    // flag to clear.
                    StatusBarCompat.setStatusBarColor(this, Color.argb(255, 0, 0, 0));
                    StatusBarUtils.StatusBarTint(this, 2, false, mViewStatusBarPlace);
                }
                barStyleType = bus.getType();
                lightStatusBar = false;
            }
        } else if (bus.getType() == 1) {
            if (bus.getType() != barStyleType) {
                setLightStatusBar(true);
                barStyleType = bus.getType();
                lightStatusBar = true;
            }
        }
    }

    /**
     * Records the last light or dark state set by updateStatusBar.
     */
    private boolean lightStatusBar = false;

    public void setLightStatusBar(boolean flag) {
        // Changes only the light-status-bar bit and keeps the other system UI flags on the decor
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (flag) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        } else if (flag) {
            StatusBarCompat.setStatusBarColor(this, Color.argb(255, 255, 255, 255));
            StatusBarUtils.StatusBarTint(this, 2, false, mViewStatusBarPlace);
        }
    }

    /**
     * Filled by initFragments in the order home, rent, collect, chat, mine; onNewIntent and
     * onPlaceOrderPermission cast by those indexes.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private int lastSelectedTab = 0;
    private Handler msgHandler = new Handler();
    private Runnable msgCountRunnable;
    /**
     * Holders in tab order; index 3 carries the chat count and index 4 the Mine dot.
     */
    private List<TabHolder> tabHolders = new ArrayList<>();
    /**
     * Last count passed to onMessage; updateUnReadMsgNum adds a notice count to it.
     */
    private int unreadChatNum = 0;

    private void initFragments() {
        // Cleared first so that a repeat call still leaves exactly five fragments in tab order.
        fragments.clear();
        fragments.add(new HomeFragment());
        fragments.add(new RentFragment());
        fragments.add(new MainCollectFragment());
        fragments.add(new ChatListFragment());
        fragments.add(new MineFragment());
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        L.e("MainActivityonResume");
        // Each resume refreshes user info when logged in, so badges and stored IM endpoints follow
        // the server.
        sendUserInfo();
        // When currentTab is 1, the tab at lastSelectedTab is selected again and currentTab takes
        // that value.
        if (currentTab == 1) {
            currentTab = lastSelectedTab;
            tabLayout.getTabAt(lastSelectedTab).select();
        }
        JPushInterface.onResume(this);
        // Runs only for the channel read from the APK by Walle; onPause makes the matching c.b
        // call for the same channel.
        if ("360jj".equals(WalleChannelReader.getChannel(getApplication()))) {
            c.a(this);
        }
        // Polling restarts on every resume and is stopped in onStop, so it runs only while the
        // activity is visible.
        startMsgPolling();
    }

    public void sendUserInfo() {
        // Sends nothing unless logged in; the answer arrives at onUserInfo.
        boolean isLogined = (boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
        String token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
        if (isLogined) {
            HashMap<String, Object> signMap = new HashMap<>();
            signMap.put("token", token);
            // system 1 and version 101 are fixed values sent with every request, next to phone,
            // brand, model and Android version from DeviceUtils2.
            signMap.put("system", 1);
            signMap.put("version", 101);
            signMap.put("phone", DeviceUtils2.getPhoneNumber(mContext));
            signMap.put("phone_firm", DeviceUtils2.getBrand());
            signMap.put("phone_model", DeviceUtils2.getModel());
            signMap.put("android_version", DeviceUtils2.getSystemVersion());
            ((MainContract.Presenter) getPresenter()).loadUserData(signMap, ApiUrls.userIndexUrl);
        }
    }

    public void setCurrentTab(int page) {
        // Switches without animation; the tab listener wired by setupWithViewPager then reacts as
        // for a tap.
        if (viewPager != null) {
            viewPager.setCurrentItem(page, false);
        }
    }


    @Override
    public void onMessages(MainMsgBean bean) {
        // The Mine dot shows when the server reports unread items or the red-packet count from the
        // last onUserInfo is positive.
        if (bean.getRead_num() > 0 || hongbaoCount > 0) {
            tabHolders.get(4).setDotVisible(true);
        } else {
            tabHolders.get(4).setDotVisible(false);
        }
        // Repaints the status bar and rebinds the tab highlights after the badge change.
        updateStatusBarForTab(lastSelectedTab);
    }

    /**
     * Parsed from numCount.hbNum in onUserInfo; it keeps its old value when the server sends no
     * count.
     */
    private int hongbaoCount = 0;

    @Override
    public void onVersion(AppVersionBean data) {
        this.appVersion = data;
        appVersionBean = data;
        // Only the first non-null answer is handled. Example: server version_code 120 against
        // installed 118 opens the update dialog; an equal or lower code loads ads and asks for a
        // patch for the installed code.
        if (data != null && !versionChecked) {
            versionChecked = true;
            if (data.version_code > AppUtils.getVersionCode(mContext)) {
                needUpdate = true;
                isNeedUpGrade = true;
                // The dialog is skipped when the activity is finishing, but the update flags are
                // still set.
                if (!isFinishing()) {
                    showUpdateDialog(data);
                }
                // Off Wi-Fi a long toast warns that the download uses mobile data.
                if (!NetUtils.isWifi(this)) {
                    ToastUtils.longToast(this, "当前为数据流量，请确定更新操作！！！");
                }
            } else {
                // The version is current, so ads load and a patch is requested with the installed
                // version code under "versioncode".
                needUpdate = false;
                ((MainContract.Presenter) getPresenter()).loadAdData();
                HashMap<String, Object> patchMap = new HashMap<>();
                patchMap.put("versioncode", AppUtils.getVersionCode(mContext));
                ((MainContract.Presenter) getPresenter()).getApkPatch(patchMap, Api.GET_PATCH);
            }
        }
    }

    public boolean needUpdate = false;

    /**
     * Shown once after a hot patch from initData; it cannot be closed by an outside tap, and OK
     * closes every activity through AppManager and then kills this process.
     */
    private void showRestartDialog() {
        try {
            if (!isFinishing()) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_normal)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                                holder.setText(R.id.tv_dialog_message, "您的APP已经更新到最新版本，请重新启动APP");
                                holder.setText(R.id.tv_dialog_title, "温馨提示");
                                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AppManager.getAppManager().closeApp();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        niceDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setMargin(30)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onError(String message) {
        try {
            // Shows the server message; confirming opens BlackNameManageActivity with type 2, and
            // the dialog is skipped when the activity is finishing.
            if (!isFinishing()) {
                DialogUtils.selectDialog(mContext, message, new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BlackNameManageActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onUserInfo(UserEntrty data) {
        // The IM endpoints stored next are what fetchUnreadMsgCount needs; until they are present
        // no unread polling request is made.
        UserInfoUtil.saveUserInfo(data);
        L.e("SP_NAME_APP_GETMSGNUM_URL3：" + data.im.getImNumapi());
        SpUtil.putPrivateValue("spnameuser", "appgetmsgnumurl", data.im.getImNumapi());
        SpUtil.putPrivateValue("spnameuser", "appgetmsgnumtoken", data.im.token);
        SpUtil.putPrivateValue("spnameuser", "appchaturl_cs", data.im.web_domain);
        SpUtil.putPrivateValue("spnameuser", "appchaturl_sao", data.im.ws_url);
        // Posted after the IM keys are stored, so subscribers that read them get the new values.
        DFBus.getInstance().post(new AccountSyncEvent());
        // Each ad slot is written as switch 1 plus image, title and url, or switch 0 with all
        // three emptied, so readers never see stale fields of a removed ad.
        if (data.adResult != null) {
            SpUtil.putPrivateValue("spnameuser", "appmineadswitch", 1);
            SpUtil.putPrivateValue("spnameuser", "appmineadimage", data.adResult.img_path);
            SpUtil.putPrivateValue("spnameuser", "appmineadtitle", data.adResult.title);
            SpUtil.putPrivateValue("spnameuser", "appmineadtourl", data.adResult.url);
        } else {
            SpUtil.putPrivateValue("spnameuser", "appmineadswitch", 0);
            SpUtil.putPrivateValue("spnameuser", "appmineadimage", "");
            SpUtil.putPrivateValue("spnameuser", "appmineadtitle", "");
            SpUtil.putPrivateValue("spnameuser", "appmineadtourl", "");
        }
        if (data.adOrder != null) {
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadswitch", 1);
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadimage", data.adOrder.img_path);
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadtitle", data.adOrder.title);
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadtourl", data.adOrder.url);
        } else {
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadswitch", 0);
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadimage", "");
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadtitle", "");
            SpUtil.putPrivateValue("spnameuser", "apptenantleaseorderadtourl", "");
        }
        // Integer.valueOf throws on a non-numeric hbNum; an empty or absent count keeps the
        // previous hongbaoCount.
        if (data.numCount != null && !TextUtils.isEmpty(data.numCount.hbNum)) {
            hongbaoCount = Integer.valueOf(data.numCount.hbNum);
        }
        // Same rule as onMessages: unread items or red packets turn on the Mine dot.
        if (data.getReadNum() > 0 || hongbaoCount > 0) {
            tabHolders.get(4).setDotVisible(true);
        } else {
            tabHolders.get(4).setDotVisible(false);
        }
        updateStatusBarForTab(lastSelectedTab);
        DFBus.getInstance().post(new UpdateEvent());
        boolean isLogined = (boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
        // The user is identified to ZhugeTracker by id with name and phone as properties; a JSON
        // error is only printed.
        if (isLogined && data != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("name", data.getJkxUsername());
                object.put("info", data.getJkxUserphone());
                ZhugeTracker.identifyUser(mContext, data.getId(), object);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    private void startMsgPolling() {
        L.e("MainActivityon开始获取消息数量");
        // The old runnable is removed first, so repeated onResume calls never run two polling
        // loops.
        msgHandler.removeCallbacks(msgCountRunnable);
        msgCountRunnable = new Runnable() {
            public void run() {
                fetchUnreadMsgCount();
                // Reposts itself, so the first fetch runs at once and the next ones every 30
                // seconds until stopMsgPolling removes it.
                msgHandler.postDelayed(this, 30 * 1000);
            }
        };
        msgHandler.post(msgCountRunnable);
    }

    private void stopMsgPolling() {
        L.e("MainActivityon停止获取消息数量");
        msgHandler.removeCallbacks(msgCountRunnable);
    }

    /**
     * 获取未读接口消息数量
     */
    private void fetchUnreadMsgCount() {
        // Needs both the IM count URL and the IM token stored by onUserInfo; if either is empty no
        // request is sent.
        String imnumapi = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumurl", "");
        String imtoken = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumtoken", "");
        Map<String, Object> smap = new HashMap<>();
        if (!TextUtils.isEmpty(imnumapi) && !TextUtils.isEmpty(imtoken)) {
            smap.put("im_token", "" + imtoken);
            if (getPresenter() != null)
                ((MainContract.Presenter) getPresenter()).loadUnReadMsgNum(imnumapi, smap);
        }
    }


    @Subscribe
    public void updateUnReadMsgNum(ImportantNoticebus data) {

        // Only events without the total flag are handled; onMessage itself posts a total event,
        // which this method then ignores, so the two do not loop.
        if (!data.istotal) {
            // Example: unreadChatNum 3 and an isnotice of 2 give onMessage("5"), and the chat tab
            // shows 5.
            onMessage(unreadChatNum + data.getIsnotice() + "");
        }
    }

    @Override
    public void onMessage(String data) {
        L.e("MainActivityon未读聊天消息:" + data);
        // parseInt throws on a non-numeric string; the value becomes the new base for later notice
        // additions.
        unreadChatNum = Integer.parseInt(data);
        tabHolders.get(3).setUnreadCount(3, unreadChatNum);
        // Re-posted as a total event so that other subscribers see the combined count.
        DFBus.getInstance().post(new ImportantNoticebus(Integer.parseInt(data), true));
    }

    private void showUpdateDialog(AppVersionBean data) {
        try {
            // Not shown when the activity is finishing; isUpGrading is set only after the dialog
            // is shown.
            if (!isFinishing()) {
                NiceDialog.init()
                        .setLayoutId(R.layout.app_update_version_dialog)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {
                                TextView tvMessage = holder.getView(R.id.tv_message);
                                PercentProgressView download_progress = holder.getView(R.id.download_progress);
                                // Shows "V" plus version_mini and the change text from desc.
                                holder.setText(R.id.tv_versionName, "V" + data.version_mini);
                                tvMessage.setText(data.desc);
                                holder.setOnClickListener(R.id.btn_submit, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // When checkApk returns empty, the download URL opens in
                                        // an external viewer; any other result leaves the handling
                                        // to the presenter.
                                        if (TextUtils.isEmpty(((MainContract.Presenter) getPresenter()).checkApk(data.url))) {
                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(data.url));
                                            startActivity(i);
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_cancle, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancel always closes the dialog; with ismust equal to 1
                                        // it also finishes this activity and closes the app, so a
                                        // forced update cannot be skipped.
                                        dialog1.dismiss();
                                        isUpGrading = false;
                                        if (data.ismust == 1) {
                                            MainActivity.this.finish();
                                            AppManager.getAppManager().closeApp();
                                        }
                                    }
                                });
                            }
                        })
                        .setMargin(30)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
                isUpGrading = true;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The update dialog for the version last checked (ads and the Mine tabs open it while an update
     * is due).
     */
    public void showUpdateDialog() {
        // Does nothing until onVersion has stored a version.
        if (appVersionBean != null) {
            showUpdateDialog(appVersionBean);
        }
    }

    public void goPage(int page) {
        // Checks that the tab exists, so an out-of-range page is ignored; select() runs the tab
        // listener.
        if (tabLayout != null && tabLayout.getTabAt(page) != null) {
            tabLayout.getTabAt(page).select();
        }
    }

    /**
     * Reloads the user index (user info, IM addresses, ads).
     */
    public void getUserIndex() {
        // Same request as onResume; the result comes back to onUserInfo.
        sendUserInfo();
    }

    /**
     * The home page's random red packet: waitTime seconds after the switchers came, the server is
     * asked for it (Api.GET_LIMIT_RED_PACKET); the answer comes to fillLimitRedMessage.
     */
    public void startCountDown(int waitTime) {
        // Cancels any earlier wait or running countdown before scheduling the new request.
        limitRedHandler.removeCallbacksAndMessages(null);
        limitRedHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
                // With no token or no presenter the request is dropped and no retry is scheduled.
                if (MatcherUtils.isEmpty(token) || getPresenter() == null) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", token);
                ((MainContract.Presenter) getPresenter()).getLimitRedPacket(map, Api.GET_LIMIT_RED_PACKET);
            }
        }, waitTime * 1000L);
    }

    /**
     * The first packet is the limit red packet (kept in SP limitredpacket, where the rent page
     * reads it), a second one the longer-lived packet. Status 1 tells the open page to show the
     * dialog; then every second the remaining time goes down, until status 3 at zero.
     */
    @Override
    public void fillLimitRedMessage(List<LimitRedPacketBean> data, int code) {
        // A code other than 1, an empty list or a null first entry leaves the current state
        // untouched.
        if (code != 1 || data == null || data.isEmpty() || data.get(0) == null) {
            return;
        }
        myLimitRedBean = data.get(0);
        mLongRedBean = data.size() > 1 ? data.get(1) : null;
        // Stored as JSON under limitredpacket in the spnameuser store.
        SharedPreferencesUtils.setParam("spnameuser", "limitredpacket", GsonUtils.getInstance().toJson(myLimitRedBean));
        // Example: count_down 3 posts status 1 with 3 now, then 2 after one second and 1 after
        // two; the third tick reaches 0 and posts status 3 with 0, and the loop ends.
        redRemainTime = myLimitRedBean.getCount_down();
        limitRedStatus = 1;
        postLimitRedEvent();
        // Clears the pending request or an older countdown, so only this countdown ticks.
        limitRedHandler.removeCallbacksAndMessages(null);
        limitRedHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                redRemainTime--;
                // Zero or less stops the loop: the time is clamped to 0 and only the expired event
                // is posted.
                if (redRemainTime <= 0) {
                    redRemainTime = 0;
                    limitRedStatus = 3;
                    postLimitRedEvent();
                    return;
                }
                postLimitRedEvent();
                limitRedHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void postLimitRedEvent() {
        // Each event carries status, remaining seconds and, when a packet exists, its full
        // count_down as the continue time.
        LimitRedPacketEvent event = new LimitRedPacketEvent();
        event.setLimitRedStatus(limitRedStatus);
        event.setRemainTime(redRemainTime);
        if (myLimitRedBean != null) {
            event.setContinueTime(myLimitRedBean.getCount_down());
        }
        DFBus.getInstance().post(event);
    }

    /**
     * The red packets about to expire (RedSoonExpireUtil.hbList); closing the dialog leaves the
     * float entry of this page.
     */
    public void showRedExpireDialog() {
        // Shown only while RedSoonExpireUtil has a list; the close action brings back the float
        // entry.
        if (!isFinishing() && RedSoonExpireUtil.hbList != null) {
            DialogUtils.showRedExpireDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRedExpireViewVisible();
                }
            }, null);
        }
    }

    public void setRedExpireViewVisible() {
        View redExpireView = findViewById(R.id.fl_red_soon_expire);
        // The entry appears only when red_soon_status is 1; tapping it hides the entry and reopens
        // the dialog, so entry and dialog take turns.
        if (redExpireView != null && RedSoonExpireUtil.red_soon_status == 1) {
            redExpireView.setVisibility(View.VISIBLE);
            redExpireView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    showRedExpireDialog();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.e("MainActivityonDestroy");
        //断开长连接
        ChatSocketClient.getInstance().disconnect();
        L.i("main", "注销广播");
        L.i("main", "关闭检测订单状态");
        // Stops the order-status and notice services by class and action, the same way they were
        // started.
        OrderStatusServiceUtils.stopOrderStatusServiceService(this, OrderStatusService.class, "com.callenix.zuhaowan.Service.OrderStatusService");
        AlarmHelper.stopPollingService(this, ImportantNoticeService.class, "com.callenix.zuhaowan.Service.ImportantNoticeService");
        try {
            // Unregistering and the service stop share one try, so a failure to unregister also
            // skips the service stop.
            unregisterReceiver(systemReceiver);
            Intent serviceIntent = new Intent(mContext, GameLoginService.class);
            stopService(serviceIntent);
            L.i("main", "ondestroy关闭自动输号");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            // The stored database, user data and chat records of the game under gameDataPath are
            // removed when the activity is destroyed.
            File dbFile = new File(gameDataPath, "bob.db");
            deleteRecursively(dbFile);
            File dir = new File(gameDataPath + "LocalData/UserData");
            File file = new File(gameDataPath + "LocalData/ChatRecord");
            deleteRecursively(dir);
            deleteRecursively(file);

            Log.e("activity", "APP is killed");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Also clears the current game and resets the memory preference values.
        stopGameAndCleanup();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // memoryStatTimer is set to null so that startMemoryMonitor would build a new one.
        if (memoryStatTimer != null) {
            memoryStatTimer.cancel();
            memoryStatTimer = null;
        }
        // Removes every pending near-expiry, expiry and stop runnable, so none runs after destroy.
        timeoutHandler.removeCallbacksAndMessages(null);
        gameExpireHandler.removeCallbacksAndMessages(null);
        stopHandler.removeCallbacksAndMessages(null);

        // Cleared so that other screens do not reach a destroyed activity.
        instance = null;
        instances = null;
        limitRedHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "type" extra holds a tab index as text; empty, non-numeric or out-of-range values
        // leave the tab alone, and a parse error is only logged.
        String type = intent.getStringExtra("type");
        String fragmentType = intent.getStringExtra("fragment_type");
        int position = -1;
        L.e("MainOnNewIntent");
        try {
            if (!TextUtils.isEmpty(type)) {
                position = Integer.valueOf(type);
            }
            // Example: type "4" with fragment_type "1" selects the Mine tab and calls setTab(1) on
            // MineFragment; other tabs only cast their fragment.
            if (position >= 0 && position < fragments.size()) {
                updateStatusBarForTab(position);
                viewPager.setCurrentItem(position);
                tabLayout.getTabAt(position).select();
                lastSelectedTab = position;
                if (!TextUtils.isEmpty(fragmentType)) {
                    Integer fType = Integer.valueOf(fragmentType);
                    switch (position) {
                        case 0:
                            HomeFragment hf = (HomeFragment) fragments.get(0);
                            break;
                        case 2:
                            MainCollectFragment collFrag = (MainCollectFragment) fragments.get(2);
                            break;
                        case 3:
                            ChatListFragment cf = (ChatListFragment) fragments.get(3);
                            break;
                        case 4:
                            MineFragment mf = (MineFragment) fragments.get(fragments.size() - 1);
                            mf.setTab(fType);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            L.e(e);
        }

    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        //接收参数判断是否进入分屏模式
        App.isMultiWindow = isInMultiWindowMode;
        Log.e("分屏：", "是否：" + App.isMultiWindow);
    }
    /**
     * 监听手机home键
     */
    private BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        // Keys and values of the ACTION_CLOSE_SYSTEM_DIALOGS reason extra: home key, recent apps
        // and global actions.
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_RECENT_APPS = "recentapps";
        String SYSTAME_GLOGAL_ACTION = "globalactions";

        @Override
        public void onReceive(Context context, final Intent intent) {
            final String action = intent.getAction();
            try {
                // orderId is re-read on every broadcast; order and log actions do nothing when it
                // is empty.
                orderId = (String) SpUtil.getPrivateValue("spnameuser", "spcheckorderstatusid", "");
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            // Time ticks every minute and connectivity changes retry the version check until one
            // answer has been handled.
            if (action.equals(Intent.ACTION_TIME_TICK) || action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!versionChecked) {
                    ((MainContract.Presenter) getPresenter()).doAppVersion();
                }
            } else {
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(SYSTEM_REASON);
                    // Home and recent apps do the same work: mark the app as background, wipe the
                    // game data when the package matches, cancel the auto toast, save the memory
                    // figures and stop the login service.
                    if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                        App.isForeground = false;
                        if ("com.ztgame.bob".equals(gamePackage)) {
                            try {
                                File dbFile = new File(gameDataPath, "bob.db");
                                deleteRecursively(dbFile);
                                File dir = new File(gameDataPath + "LocalData/UserData");
                                File file = new File(gameDataPath + "LocalData/ChatRecord");
                                deleteRecursively(dir);
                                deleteRecursively(file);
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                        if (toastTimer != null) {
                            if (autoToast != null) {
                                toastTimer.cancel();
                                autoToast.cancel();
                                App.canToastDelete = false;
                            }
                        }
                        // The last memory readings in MB are saved as int in the "memory" store.
                        SpUtil.putPrivateValue("memory", "nowmemory", (int) nowMemory);
                        SpUtil.putPrivateValue("memory", "avermemory", (int) averageMemory);
                        Intent intent2 = new Intent(mContext, GameLoginService.class);
                        stopService(intent2);
                        L.i("main", "home关闭自动输号");
                        stopLoginService();
                        L.i("home键:", "点击了home键");
                    } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
                        App.isForeground = false;
                        if ("com.ztgame.bob".equals(gamePackage)) {
                            try {
                                File dbFile = new File(gameDataPath, "bob.db");
                                deleteRecursively(dbFile);
                                File dir = new File(gameDataPath + "LocalData/UserData");
                                File file = new File(gameDataPath + "LocalData/ChatRecord");
                                deleteRecursively(dir);
                                deleteRecursively(file);
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                        if (toastTimer != null) {
                            if (autoToast != null) {
                                toastTimer.cancel();
                                autoToast.cancel();
                                App.canToastDelete = false;
                            }
                        }
                        SpUtil.putPrivateValue("memory", "nowmemory", (int) nowMemory);
                        SpUtil.putPrivateValue("memory", "avermemory", (int) averageMemory);
                        Intent intent2 = new Intent(mContext, GameLoginService.class);
                        stopService(intent2);
                        L.i("main", "home关闭自动输号");
                        stopLoginService();
                        L.i("home键:", "长按home键");
                    } else if (TextUtils.equals(reason, SYSTAME_GLOGAL_ACTION)) {
                        App.isForeground = false;
                        if ("com.ztgame.bob".equals(gamePackage)) {
                            try {
                                File dbFile = new File(gameDataPath, "bob.db");
                                deleteRecursively(dbFile);
                                File dir = new File(gameDataPath + "LocalData/UserData");
                                File file = new File(gameDataPath + "LocalData/ChatRecord");
                                deleteRecursively(dir);
                                deleteRecursively(file);
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                            try {
                                if (toastTimer != null) {
                                    if (autoToast != null) {
                                        toastTimer.cancel();
                                        autoToast.cancel();
                                        App.canToastDelete = false;
                                    }
                                }
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                        L.e("电源键", "长按了电源键");
                    }
                } else if (action.equals("action_close_autotoast")) {
                    toastTimer.cancel();
                    autoToast.cancel();
                } else if (action.equals("action_memory_statistics")) {
                    if (memoryStatTimer != null) {
                        L.e("main", "关闭内存统计");
                        memoryStatTimer.cancel();
                        memoryStatTimer = null;
                    }
                    L.e("main", "开启内存统计");
                    startMemoryMonitor();
                } else if (action.equals("action_accessbility_statistics")) {
                    startAccessibilityCheck();
                } else if (action.equals("com.callenix.zuhaowan.Service.OrderStatusService")) {//检测订单状态
                    if (!orderId.isEmpty()) {
                        Bundle extras = intent.getExtras() == null ? Bundle.EMPTY : intent.getExtras();
                        orderStatus = extras.getInt("zt");
                        String etimer = extras.getString("etimer", endTime);
                        String nowTime = extras.getString("nowtime");
                        int recheck = extras.getInt("offline");
                        gamePackage = extras.getString("gamepkg");
                        // A non-zero status takes one of three branches; status 0 updates the
                        // end-time tracking below.
                        if (orderStatus != 0) {
                            L.i("main", "游戏包名：" + gamePackage);
                            L.i("main", "订单状态：" + orderStatus);
                            L.i("main", "倒计时1：" + remainMillis);
                            L.i("main", "当前时间1：" + nowTime);
                            L.i("main", "结束时间1：" + endTime);
                            // Status 2 with offline 2 for any other package keeps the game
                            // running: the expiry timers are dropped and a bonus-time toast is
                            // shown on every fifth call.
                            if (orderStatus == 2 && recheck == 2 && !"com.tencent.tmgp.sgame".equals(gamePackage)) {
                                L.i("main", "时间到了到时不下线");
                                handleSkipOffline();
                            } else if ("com.tencent.tmgp.sgame".equals(gamePackage) && orderStatus == 2) {
                                L.i("main", "王者荣耀时间到");
                                scheduleGameEnd(nowTime, etimer);
                                startCountDown();
                            } else {
                                // Any other non-zero status shows the order-error toast and shuts
                                // the game down.
                                L.i("main", "订单状态改变下线");
                                toastHandler.sendEmptyMessage(1);
                                stopGameAndCleanup();
                            }
                        } else {
                            // A changed end time cancels the pending stop and countdown and
                            // re-arms startCountDown; the first end time after an empty one is not
                            // shown as a change.
                            if (!endTime.isEmpty() && !endTime.equals(etimer)) {
                                L.i("main", "到期时间发生变化");
                                ToastUtils.longToast(mContext, "订单结束时间为：" + etimer);
                                try {
                                    stopHandler.removeCallbacks(stopGameRunnable);
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                                countDownAvailable = true;
                            }
                            endTime = etimer;
                            // Without a server time the local clock is used, in the same
                            // yyyy-MM-dd HH:mm:ss form as the end time.
                            if (MatcherUtils.isEmpty(nowTime)) {
                                L.i("main", "当前时间为空了");
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date now = new Date();
                                nowTime = df.format(now);
                            }
                            // Milliseconds from now to the end time; all scheduling below works
                            // from this value.
                            remainMillis = DateUtils.getBetweenMM(nowTime, endTime);
                            // Near-expiry alerts are always cleared; the expiry timers are rebuilt
                            // unless offline is 2, and checkRemainTime may post an alert at once.
                            cancelNearExpiry();
                            if (recheck != 2) {
                                resetExpireTimer();
                            }
                            checkRemainTime();
                            L.i("main", "倒计时0：" + remainMillis);
                            L.i("main", "当前时间0：" + nowTime);
                            L.i("main", "结束时间0：" + endTime);
                        }
                    }
                } else if (action.equals("com.intent.action.READ_LOG")) {
                    // A log signal closes the game only during an active order with status 2.
                    if (!orderId.isEmpty()) {
                        if (orderStatus == 2) {
                            L.i("main", "日志关游戏");
                            stopHandler.post(stopGameRunnable);
                        }
                    }
                } else if (action.equals("ISLODDER_WZ_BROADCAST")) {

                }
            }
        }
    };


    public void registerReceivers() {
        // All actions go to the one systemReceiver, which branches on the action string.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.callenix.zuhaowan.Service.OrderStatusService");
        intentFilter.addAction("com.intent.action.READ_LOG");
        intentFilter.addAction("ISLODDER_WZ_BROADCAST");
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("action_close_autotoast");
        intentFilter.addAction("action_memory_statistics");
        intentFilter.addAction("action_accessbility_statistics");
        try {
            // From API 33 not exported: the order-status and other custom actions come from this
            // app only; system broadcasts still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Registered in initData and unregistered in onDestroy; a failure here is only
                // printed.
                registerReceiver(systemReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(systemReceiver, intentFilter);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Runnable用于处理到期时间的定时任务
     */
    Runnable nearExpiryRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                nearExpiry = VirtualEnv.isAppRunning(gamePackage);
            } catch (Exception e) {
                nearExpiry = true;
            }
            if (nearExpiry) {
                // The voice switch defaults to on; TimeOut.wav is played once from assets and the
                // player frees itself on completion.
                if ((boolean) SpUtil.getPrivateValue("spnameuser", "spnameuservoiceswitch", true)) {
                    try {
                        Context ctxt = mContext != null ? mContext : App._context;
                        AssetFileDescriptor afd = ctxt.getAssets().openFd("TimeOut.wav");
                        // The file descriptor is closed right after setDataSource; MediaPlayer
                        // keeps its own reference to the data.
                        MediaPlayer mp = new MediaPlayer();
                        try {
                            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        } finally {
                            afd.close();
                        }
                        mp.setLooping(false);
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                player.release();
                            }
                        });
                        mp.prepare();
                        mp.start();
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                L.i("main", "租号时间即将到期，请尽快打完最后一局。逃跑造成禁赛将影响你租号信誉");
                // Message 3 shows the near-expiry toast on the main thread.
                toastHandler.sendEmptyMessage(3);
            }
        }
    };

    /**
     * Order state from the last order broadcast: status, end time, milliseconds left and the game
     * package.
     */
    private int orderStatus = 0;
    private String endTime = "";
    private long remainMillis = 0;
    private String gamePackage = "";
    /**
     * Result of the last running check in nearExpiryRunnable.
     */
    private boolean nearExpiry = false;
    /**
     * Data folder of the game package whose files are wiped on home, on destroy and on cleanup.
     */
    private String gameDataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.ztgame.bob/files/";


    /**
     * 游戏到期后结束游戏
     */
    Runnable expireRunnable = new Runnable() {
        @Override
        public void run() {
            L.i("main", "到期结束游戏");
            stopGameAndCleanup();
        }
    };

    /**
     * 根据消息类型显示提示
     */
    Handler toastHandler = new Handler() {
        // Message codes: 1 order error, 2 bonus time, 3 about to expire, 4 expired but still in a
        // match, 5 expired and not in a match (also posts expireRunnable), 6 accessibility turned
        // off.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.longToast(mContext, "订单状态异常，请留意订单详情，有问题联系客服。");
                    break;
                case 2:
                    ToastUtils.longToast(mContext, "租号信用良好，系统奖励一定的租号时间。逃跑造成禁赛会影响你租号信誉");
                    break;
                case 3:
                    ToastUtils.longToast(mContext, "租号时间即将到期，请尽快打完最后一局。逃跑造成禁赛将影响你租号信誉");
                    break;
                case 4:
                    ToastUtils.longToast(mContext, "您的游戏已经到期,检测到你在游戏对局中，请尽快打完这一局游戏");
                    break;
                case 5:
                    ToastUtils.longToast(mContext, "您的游戏已经到期,不在对局中，游戏自动下线");
                    gameExpireHandler.post(expireRunnable);
                    break;
                case 6:
                    ToastUtils.longToast(mContext, "关闭辅助功能/无障碍后游戏不能正常运行，请重新上号");
                    break;
            }
        }


    };
    /**
     * Lets the first in-match warning after expiry show at once; after that, warnInGame spaces
     * them out.
     */
    private boolean inGameWarned = true;
    /**
     * Allows a single startCountDown run until an end-time change sets it back to true.
     */
    private boolean countDownAvailable = true;

    Runnable stopGameRunnable = new Runnable() {
        @Override
        public void run() {
            // stopMemoryMonitor ends the sampling and then calls stopGameAndCleanup.
            stopMemoryMonitor();
        }
    };

    private void scheduleExpireCheck() {
        // Example: remainMillis 600000 fires the alert after 480000 ms and the expiry after 600000
        // ms; with less than two minutes left the delay is negative and the alert runs as soon as
        // possible.
        timeoutHandler.postDelayed(nearExpiryRunnable, remainMillis - 2 * 60 * 1000);
        // The special package gets no timed expiry here; scheduleGameEnd and startCountDown end it
        // instead.
        if (!"com.tencent.tmgp.sgame".equals(gamePackage))
            gameExpireHandler.postDelayed(expireRunnable, remainMillis);
    }

    /**
     * Counts skip-offline broadcasts; toasts go out at counts 0, 5, 10 and so on.
     */
    private int lowTimeHintCount = 0;

    private void cancelNearExpiry() {
        timeoutHandler.removeCallbacks(nearExpiryRunnable);
    }

    private void resetExpireTimer() {
        // Only the expiry runnable is removed here; callers clear the near-expiry one first
        // through cancelNearExpiry.
        L.i("main", "重置结束时间");
        gameExpireHandler.removeCallbacks(expireRunnable);
        scheduleExpireCheck();
    }

    private void handleSkipOffline() {
        // With offline time granted, pending alerts and the expiry shutdown are dropped.
        timeoutHandler.removeCallbacks(nearExpiryRunnable);
        gameExpireHandler.removeCallbacks(expireRunnable);
        if (lowTimeHintCount % 5 == 0) {
            toastHandler.sendEmptyMessage(2);
        }
        lowTimeHintCount++;
    }


    private void stopGameAndCleanup() {
        // An empty endTime makes the next end time count as new instead of as a change.
        endTime = "";
        try {
            // The game is cleared in VirtualEnv only if it is installed there; an exception is
            // printed and cleanup goes on.
            if (gamePackage != null && VirtualEnv.isInstalled(gamePackage)) {
                boolean ret0 = VirtualEnv.clearApp(gamePackage);
                L.i("main", "清除" + gamePackage + ":" + ret0);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // For any package other than the one under gameDataPath, the companion
        // com.tencent.mobileqq package in VirtualEnv is cleared too; for that one package its data
        // files are wiped instead.
        if (!"com.ztgame.bob".equals(gamePackage)) {
            if (VirtualEnv.isInstalled("com.tencent.mobileqq")) {
                boolean ret1 = VirtualEnv.clearApp("com.tencent.mobileqq");
                L.i("main", "清除QQ" + ret1);
            }
        } else {
            try {
                File dbFile = new File(gameDataPath, "bob.db");
                deleteRecursively(dbFile);
                File dir = new File(gameDataPath + "LocalData/UserData");
                File file = new File(gameDataPath + "LocalData/ChatRecord");
                deleteRecursively(dir);
                deleteRecursively(file);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        try {
            FactoryGameInfo.unInstallAll();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        App.ISFOREGROUND_WZ = false;
        // An empty order id makes the receiver ignore further order and log broadcasts.
        SpUtil.putPrivateValue("spnameuser", "spcheckorderstatusid", "");
        OrderStatusServiceUtils.stopOrderStatusServiceService(this, OrderStatusService.class, "com.callenix.zuhaowan.Service.OrderStatusService");
        try {
            Intent serviceIntent = new Intent(mContext, GameLoginService.class);
            stopService(serviceIntent);
            L.i("main", "关闭自动输号");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Resets the stored memory figures and the isputpwd flag to 0.
        SpUtil.putPrivateValue("memory", "nowmemory", 0);
        SpUtil.putPrivateValue("memory", "avermemory", 0);
        SpUtil.putPrivateValue("memory", "isputpwd", 0);
        // Stops the accessibility polling loop.
        accessibilityHandler.removeCallbacks(accessibilityRunnable);

    }

    private void deleteRecursively(File file) {
        // Depth-first: children go first, then the folder; a path that does not exist is skipped.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        }
    }

    private void stopLoginService() {
        if (!"com.ztgame.bob".equals(gamePackage)) {
        }
        try {
            // Stops GameLoginService; failures are only printed.
            Intent serviceIntent = new Intent(this, GameLoginService.class);
            stopService(serviceIntent);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Memory state: nowMemory and averageMemory in MB; memorySum and memorySampleCount build the
     * one-time baseline.
     */
    long nowMemory = 0;
    long averageMemory = 0;
    long memorySum = 0;
    int memorySampleCount = 0;
    String orderId = "";

    private void startMemoryMonitor() {
        // Log collection starts with each call; a new timer is built only when the field is null.
        CollectLogServer.startCollectLog(App._context);
        if (memoryStatTimer == null) {
            memoryStatTimer = new Timer();
            memoryStatTask = new TimerTask() {
                @Override
                public void run() {
                    checkRunningProcesses();
                }
            };
            // 15秒后开始，每2秒统计一次进程内存
            memoryStatTimer.schedule(memoryStatTask, 15000, 2000);
        }
    }

    private int monitorTicks = 0;
    private long peakMemory = 0;
    private int expireTickCount = 0;
    private int idleTickCount = 0;

    /**
     * 统计本应用进程的内存占用，订单到期后据此判断是否仍在对局中
     */
    private synchronized void checkRunningProcesses() {
        // Synchronized with the reset in stopMemoryMonitor, so ticks and memoryHistory are not
        // cleared while a tick is running.
        monitorTicks++;
        try {
            List<ProcessInfo> runnings = WzCheckUtils.getRunningProcesses(this);
            int i = 0;
            for (i = 0; i < runnings.size(); i++) {
                if (runnings.get(i).packageName.contains("com.callenix.zuhaowan")) {
                    L.e("memory", runnings.get(i).name + "--" + runnings.get(i).packageName + "--" + runnings.get(i).memory / 1024 / 1024);
                    // Baseline: while App.SINGLE_WZPRC is 0, the :p0 memory is summed for 61
                    // samples (count 0 to 60); the next tick stores the average in MB and resets
                    // both counters.
                    if (App.SINGLE_WZPRC == 0) {
                        if (memorySampleCount <= 60) {
                            if ((runnings.get(i).packageName).contains("com.callenix.zuhaowan:p0")) {
                                memorySum = memorySum + (runnings.get(i).memory);
                                memorySampleCount = memorySampleCount + 1;
                            }
                        } else {
                            App.SINGLE_WZPRC = memorySum / memorySampleCount / 1024 / 1024;
                            SpUtil.putPrivateValue("memory", "averstartmemory", (int) App.SINGLE_WZPRC);
                            memorySum = 0;
                            memorySampleCount = 0;
                        }
                    }
                    L.e("memory", App.SINGLE_WZPRC + "--" + memorySum + "--" + memorySampleCount);
                    // Comparison starts after 180 ticks, about 15 s plus 360 s; each :p0 sample
                    // then goes into memoryHistory and the peak.
                    if (monitorTicks > 60 * 3) {
                        if ((runnings.get(i).packageName).contains("com.callenix.zuhaowan:p0")) {
                            if (peakMemory < runnings.get(i).memory / 1024 / 1024) {
                                peakMemory = runnings.get(i).memory / 1024 / 1024;
                            }
                            memoryHistory.add(runnings.get(i).memory / 1024 / 1024);
                            nowMemory = runnings.get(i).memory / 1024 / 1024;
                            averageMemory = WzCheckUtils.average(memoryHistory);
                            // After expiry (status 2), memory above the running average counts as
                            // a match and a warning is given; otherwise two idle ticks in a row
                            // close the game.
                            if (orderStatus == 2) {
                                nowMemory = runnings.get(i).memory / 1024 / 1024;
                                averageMemory = WzCheckUtils.average(memoryHistory);
                                L.e("平均数：", "" + WzCheckUtils.average(memoryHistory));
                                // Example: average 300 MB and now 320 MB resets the idle count and
                                // warns; 290 MB twice sends message 5 and stops the monitor.
                                if (nowMemory - averageMemory > 0) {
                                    idleTickCount = 0;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (inGameWarned) {
                                                L.i("main", "您的游戏已经到期,检测到你在游戏对局中，请尽快打完这一局游戏2");
                                                toastHandler.sendEmptyMessage(4);
                                                inGameWarned = false;
                                            }
                                            warnInGame();
                                        }
                                    });
                                } else {
                                    idleTickCount++;
                                    if (idleTickCount > 1) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                L.i("main", "您的游戏已经到期,不在对局中，游戏自动下线");
                                                toastHandler.sendEmptyMessage(5);
                                            }
                                        });
                                        idleTickCount = 0;
                                        // Stopping here also cleans up the game, and message 5
                                        // posts expireRunnable, which cleans up once more.
                                        stopMemoryMonitor();
                                    }
                                }
                            }
                            L.e("数据：", "内存：" + peakMemory + "  xdex:" + monitorTicks + " 平均数:" + WzCheckUtils.average(memoryHistory) + "集合数量:" + memoryHistory.size());
                        }
                    }
                }
            }
            L.e("memory：", "------------------------------");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    private void warnInGame() {
        try {
            // While a match is detected, the normal expiry must not cut it off, so both timed
            // runnables are dropped.
            timeoutHandler.removeCallbacks(nearExpiryRunnable);
            gameExpireHandler.removeCallbacks(expireRunnable);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // One warning every 30 calls; with 2-second ticks that is about once a minute.
        if (expireTickCount % 30 == 0) {
            L.i("main", "您的游戏已经到期,检测到你在游戏对局中，请尽快打完这一局游戏1");
            toastHandler.sendEmptyMessage(4);
        }
        expireTickCount++;
    }

    private void stopMemoryMonitor() {
        // The timer field is not set to null, so the memory-statistics broadcast, which nulls it,
        // is what lets monitoring start again.
        if (memoryStatTimer != null) {
            memoryStatTimer.cancel();
        }
        if (memoryStatTask != null) {
            memoryStatTask.cancel();
        }
        // Resets the tick count and history under the same lock as checkRunningProcesses, so the
        // next run starts warming up from zero.
        synchronized (this) {
            monitorTicks = 0;
            memoryHistory.clear();
        }
        stopGameAndCleanup();
    }


    private void scheduleGameEnd(String nowTime, String etimer) {
        try {
            stopHandler.removeCallbacks(stopGameRunnable);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            long endTimer = DateUtils.getTimeMS(etimer);
            long nowTimer = DateUtils.getTimeMS(nowTime);
            // Example: end 12:00 and now 11:58 give a 22-minute delay, the remaining 2 minutes
            // plus 20 minutes of grace.
            long remain = endTimer + 20 * 1000 * 60 - nowTimer;
            L.i("王者到期后结束剩余时间:", remain + "");
            stopHandler.postDelayed(stopGameRunnable, remain);
            // If the App flags already report the match finished or the player in the lobby, the
            // stop is posted at once as well.
            if (App.ISPLAYFINISH_WZ || App.ISHALL_WZ) {
                L.i("collect_log", "检测到对局结束或不在对局中，立即结束游戏");
                stopHandler.post(stopGameRunnable);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void startCountDown() {
        if (countDownAvailable) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 20 * 57 * 1000 is 1140000 ms, 19 minutes, ticking every 2 s; onFinish stops the
            // monitor and cleans up the game.
            countDownTimer = new MyCountDownTimer(20 * 57 * 1000, 1000 * 2) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isFinishing()) {
                        Log.e("倒计时：", millisUntilFinished + "");
                    }
                }

                @Override
                public void onFinish() {
                    stopMemoryMonitor();
                    this.cancel();
                }
            }.start();
            // Cleared so that further status-2 broadcasts do not restart the countdown.
            countDownAvailable = false;
        }
    }

    private void checkRemainTime() {
        Log.i("mainDJS", "剩余时间" + remainMillis / 1000 / 60);
        // Whole minutes by integer division: 10 or 9, 5 or 4, and 2 or 1 each post one alert.
        // Example: 299999 ms is 4 minutes, so it alerts but sends no push.
        if ((remainMillis / 1000 / 60) == 10 || (remainMillis / 1000 / 60) == 9) {
            Log.i("main", "剩余10Min" + remainMillis / 1000 / 60);
            timeoutHandler.post(nearExpiryRunnable);
        } else if ((remainMillis / 1000 / 60) == 5 || (remainMillis / 1000 / 60) == 4) {
            Log.i("main", "剩余5Min" + remainMillis / 1000 / 60);
            timeoutHandler.post(nearExpiryRunnable);
            // The server push is sent only at exactly 5 whole minutes and only when an order id is
            // stored.
            if (!TextUtils.isEmpty(orderId) && (remainMillis / 1000 / 60 == 5)) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("token", App.getApp().getToken());
                param.put("order_id", orderId);
                ((MainContract.Presenter) getPresenter()).sendPushMsg(param, ApiUrls.sendPushMsgUrl);

            }
        } else if ((remainMillis / 1000 / 60) == 2 || (remainMillis / 1000 / 60) == 1) {
            //剩余两分钟
            Log.i("main", "剩余2Min" + remainMillis / 1000 / 60);
            timeoutHandler.post(nearExpiryRunnable);
        }
    }

    public void startAccessibilityCheck() {
        accessibilityHandler.removeCallbacks(accessibilityRunnable);
        accessibilityRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposted before the check, every 500 ms; when the check triggers,
                // stopGameAndCleanup removes this just-posted run and the loop stops.
                accessibilityHandler.postDelayed(this, 500);
                boolean accessStatus = AccessibilityUtils.isAccessibilitySettingsOn(getApplicationContext());
                L.i("checkAccessbilityStatus", "开启" + accessStatus);
                // Trips only when accessibility is off and App.inputindex shows that input has
                // started; the game is then cleared and the counter reset to 0.
                if (!accessStatus && App.inputindex > 0) {
                    L.i("checkAccessbilityStatus", "游戏" + gamePackage);
                    toastHandler.sendEmptyMessage(6);
                    stopGameAndCleanup();
                    L.i("checkAccessbilityStatus", "卸载游戏");
                    L.i("checkAccessbilityStatus", "关闭检测");
                    App.inputindex = 0;
                    App.showAccessbilityToast = true;
                }
            }
        };
        accessibilityHandler.post(accessibilityRunnable);


    }

    @Override
    public void onBackPressed() {
        // The video players handle back first; only when neither takes it does the two-press exit
        // apply.
        if (!NiceVideoPlayerManager.instance().onBackPressd() && !HomeNiceVideoPlayerManager.instance().onBackPressd()) {
            //退出app
            if (!backPressed) {
                ToastUtils.showToast(this, "再点一次退出", Toast.LENGTH_SHORT);
                backPressed = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 2 seconds a single press is needed again.
                        backPressed = false;
                    }
                }, 2000);
            } else {
                // The second press within 2 seconds finishes the activity and ends the process
                // with System.exit.
                super.onBackPressed();
                finish();
                System.exit(0);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.e("MainActivityonStop");
        // Stops video and the push plugin, and pauses unread polling until onResume.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        pluginPlatform.onStop(this);
        stopMsgPolling();
    }

    @Override
    public void onStart() {
        super.onStart();
        L.e("MainActivityonStart");
        // The push plugin needs the onStart, onStop and onActivityResult calls of this activity.
        pluginPlatform.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.e("MainActivityonPause");
        JPushInterface.onPause(this);
        if ("360jj".equals(WalleChannelReader.getChannel(getApplication()))) {
            c.b(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10001 goes to the push plugin.
        if (requestCode == 10001) {
            pluginPlatform.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled(Context context) {
        boolean isOpened = false;
        // From KITKAT NotificationManagerCompat answers directly; older systems read
        // OP_POST_NOTIFICATION through AppOpsManager by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();

        } else {

            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();

            String pkg = context.getApplicationContext().getPackageName();

            int uid = appInfo.uid;

            Class appOpsClass = null;

            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Enabled only when the op mode is MODE_ALLOWED; a reflection failure leaves
                // false.
                isOpened = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);

            }

        }
        return isOpened;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen routes the result to the @PermissionSuccess method with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /** The quick-rent order (PlaceOrderUtil/FreePlaceOrderUtil) waits on this phone-state grant. */
    @PermissionSuccess(requestCode = 1800)
    public void onPlaceOrderPermission() {
        ((HomeFragment) fragments.get(0)).permissionPlaceOrderSuccess();
    }

    private void openAppSettings() {
        // Opens this app's details page in system settings, where notifications can be turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            startActivity(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
        }
    }
}
