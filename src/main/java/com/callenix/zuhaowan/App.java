/*
 * Prepares the Android process before any component runs. attachBaseContext starts the VirtualCore
 * engine with virtualConfig, installs MultiDex and registers the lifecycle callback. It also ends
 * secondary processes whose main process is gone. onCreate then publishes the instance and context
 * in static fields and reads the saved token. It then sets up HTTP, social login, push, crash
 * reporting, analytics, the virtual engine's per-process callbacks, the X5 web kernel, channel
 * tracking SDKs and the video player, in that order. The many public static flags are process-wide
 * state shared with other classes, and getApp and _context stay null until onCreate has run.
 */
package com.callenix.zuhaowan;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFHttp;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.vm.delegate.MyAppRequestListener;
import com.callenix.vm.delegate.MyComponentDelegate;
import com.callenix.vm.delegate.MyTaskDescDelegate;
import com.callenix.vm.start.BackHomeActivity;
import com.callenix.zuhaowan.appinit.ActiveAnalyticsTask;
import com.callenix.zuhaowan.appinit.AppLifecycle;
import com.callenix.zuhaowan.appinit.DFApp;
import com.callenix.zuhaowan.appinit.ParseResponseStatus;
import com.callenix.zuhaowan.dao.SQLHelper;
import com.callenix.zuhaowan.ui.showpic.utils.SystemConfig;
import com.callenix.zuhaowan.utils.Kuaishou01_05Util;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.TouTiaoMarketUtil;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.lody.virtual.client.core.SettingConfig;
import com.lody.virtual.client.core.VirtualCore;
import com.lzy.okgo.model.HttpHeaders;
import com.meituan.android.walle.WalleChannelReader;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tsy.sdk.social.PlatformConfig;
import com.tsy.sdk.social.SocialApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;


public class App extends Application {
    /**
     * With the release BuildConfig shown, IS_DEBUG is false, so all three switches are false and
     * every SDK debug mode and player log below stays off.
     */
    public static final Boolean IS_DEBUG = BuildConfig.IS_DEBUG;
    public static final Boolean LOG_DEBUG = IS_DEBUG; // IS_DEBUG
    public static final Boolean HTTP_DEBUG = LOG_DEBUG; // 网络请求日志开关
    public static final String WX_APPID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APPID = "YOUR_QQ_APP_ID";
    public static final String SINA_WB_APPKEY = "YOUR_WEIBO_APP_KEY";
    /**
     * Assigned to the application itself in onCreate. commitUniqueID, the Bugly callback and
     * getSQLHelper all read it, so they must not run earlier.
     */
    public static Context _context;
    /**
     * Cached login token, refreshed from the spnameuser preferences by onCreate and getToken. It
     * holds an empty string when no token is saved.
     */
    private String mToken;
    private SQLHelper sqlHelper;
    public static SocialApi mSocialApi;
    public static boolean canToastDelete = false;

    /** The device's id as the server knows it (com.callenix.library.utils.DeviceUtils). */
    public static String commitUniqueID() {
        return com.callenix.library.utils.DeviceUtils.commitUniqueID(_context);
    }
    public static long SINGLE_WZPRC = -1;

    public static boolean ISLOGINED_WZ = false;
    public static boolean ISPLAYFINISH_WZ = false;
    public static boolean ISPLAYED_WZ = false;
    public static boolean ISLODDER_WZ = false;
    public static final String ACTION_QQACERR = "_VA_accerraction";

    public static boolean ISFOREGROUND_WZ = true;
    public static boolean ISHALL_WZ = false;
    public static boolean AppHallNoWord = true;
    public static boolean AppVSNoWord = true;
    public static final String FAST_KEY = "YOUR_FAST_KEY";
    public static boolean isForeground = false;
    public static boolean ISCIR_TAB = false;

    /**
     * Set in onCreate; getApp returns null before then.
     */
    private static App gApp;
    public static int inputindex = 0;
    public static int indexqqlog = 0;
    /**
     * Evaluated once when the class is initialised, so it keeps the external storage path seen at
     * first load.
     */
    public static final String PATH_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static boolean showAccessbilityToast = false;
    public static boolean isMultiWindow = false;
    public static int sortleft = 0;
    public static boolean isShowRepair = false; //是否显示过修复app弹窗
    public static int repairStatus = 0; //是否有无权限App

    /**
     * Passed to VirtualCore.startup both in attachBaseContext and in initVirtual, so the engine
     * gets the same settings whichever call starts it. A field initializer runs at construction,
     * before attachBaseContext, so it is ready there.
     */
    private SettingConfig virtualConfig = new SettingConfig() {
        @Override
        public boolean isHostIntent(Intent intent) {
            // Only intents whose data URI uses the market scheme count as host intents. An intent
            // with no data, or an http URI, returns false.
            if (intent.getData() != null && "market".equals(intent.getData().getScheme())) {
                return true;
            }
            return false;
        }

        @Override
        public String getHostPackageName() {
            // The host and the 64-bit engine both resolve to ARM64_PACKAGE_NAME. In the
            // BuildConfig shown, that equals the application id, so both point at this same
            // package.
            return BuildConfig.ARM64_PACKAGE_NAME;
        }

        @Override
        public String get64bitEnginePackageName() {
            return BuildConfig.ARM64_PACKAGE_NAME;
        }

        @Override
        public AppLibConfig getAppLibConfig(String packageName) {
            // Every package gets the same answer; packageName is not consulted.
            return AppLibConfig.UseRealLib;
        }

        @Override
        public boolean isAllowCreateShortcut() {
            return false;
        }

        @Override
        public boolean isUseRealDataDir(String pkg) {
            // Returns false for every package, and I/O redirection is enabled below.
            return false;
        }

        @Override
        public boolean isEnableIORedirect() {
            return true;
        }

        @Override
        public Intent onHandleLauncherIntent(Intent intent) {
            // Launcher intents are replaced with one that opens BackHomeActivity.
            // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the engine's
            // application context rather than from an Activity.
            Intent launchIntent = new Intent(VirtualCore.get().getContext(), BackHomeActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return launchIntent;
        }

    };

    public static App getApp() {
        return gApp;
    }

    /**
     * 动态适配部分OPPO7.0以下手机超过指定时间自杀问题，采用反射手段停止FinalizerWatchdogDaemon
     */
    private void fixTimeoutException() {

        // Runs only when the brand equals oppo, ignoring case, and the SDK level is below Nougat
        // (24). On any other device the method does nothing.
        if (android.os.Build.BRAND.equalsIgnoreCase("oppo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                try {
                    // Reads the daemon singleton from INSTANCE, then invokes stop, which is
                    // declared on its superclass. A missing class, method or field throws, and the
                    // catch prints it so startup continues.
                    Class c = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                    Method method = c.getSuperclass().getDeclaredMethod("stop");
                    method.setAccessible(true);
                    Field field = c.getDeclaredField("INSTANCE");
                    field.setAccessible(true);
                    Object obj = field.get(null);
                    method.invoke(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initBaiduAnalytics() {
        StatService.setDebugOn(IS_DEBUG); // 是否开启debug
        StatService.autoTrace(_context, true, true);
        // 开启自定义渠道分析
        StatService.setAppChannel(_context, DFProxyApplication.getInstance().walle(), true);
    }

    private void initBugly() {
        // Bugly.init always runs; the custom crash strategy below is added only when IS_DEBUG is
        // false.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        if (!IS_DEBUG) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(_context);
            /**SDK提供了标准的JAVA及USERDATA异常自定义信息回调接口**/
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                // Builds extra key/value data for a crash report. It reads a file name stored
                // under coreLog in the coreLog preferences and copies each line of that file under
                // /log/ on external storage as Line0, Line1, and so on. A LinkedHashMap keeps the
                // lines in file order between the start and end markers.
                public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    // 使用Log.e打印的log有长度限制导致输出多条，需要用下面这个方法全部回传
                    Map<String, String> updateMaps = new LinkedHashMap<String, String>();
                    updateMaps.put("Exception-start", "start");
                    try {
                        SharedPreferences prefs = _context.getSharedPreferences("coreLog", 0);
                        String content = prefs.getString("coreLog", "");
                        String filePath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/log/" + content;

                        // An empty name means there is no log, and the map returned holds only
                        // Exception-start.
                        if (!TextUtils.isEmpty(content)) {
                            File f = new File(filePath); // 声明File对象

                            FileReader fr = new FileReader(f); // 建立FileReader对象，并实例化为fr

                            BufferedReader br = new BufferedReader(fr);// 建立BufferedReader对象，并实例化为br
                            String line = br.readLine(); // 从文件读取一行字符串
                            int index = 0;
                            while (line != null) // 判断读取到的字符串是否不为空

                            {

                                updateMaps.put("Line" + String.valueOf(index), line);
                                line = br.readLine(); // 从文件中继续读取一行数据

                                index++;
                            }
                            // The end marker is added only after the whole file was read. If
                            // opening or reading throws, the exception is printed and the partial
                            // map is returned, e.g. a missing file yields just Exception-start.
                            updateMaps.put("Exception-end", "end");
                            br.close(); // 关闭BufferedReader对象

                            fr.close(); // 关闭文件
                            // Deleted after both readers are closed. A later crash that still
                            // finds the same name in preferences hits FileNotFoundException, which
                            // the catch absorbs.
                            f.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return updateMaps;
                }

                @Override
                public byte[] onCrashHandleStart2GetExtraDatas(int i, String s, String s1, String s2) {
                    // No binary extra data is attached.
                    return null;
                }
            });

            // IS_DEBUG is always false inside this branch, so the debug argument is false.
            CrashReport.initCrashReport(_context, "YOUR_BUGLY_APP_ID", IS_DEBUG, strategy);
        }

    }

    private void initTBS() {
        // Allows the X5 kernel to download over mobile data. The callback below only logs whether
        // the kernel loaded.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                L.d("app", " onViewInitFinished is " + arg0);
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(_context, cb);
    }

    private void initWalleChannel() {
        // The channel is cached under spnameapp/app_channel, so Walle reads the APK only while
        // that cache is empty. The checks below compare against DFProxyApplication's walle()
        // value, not this local variable.
        String app_channel = (String) SharedPreferencesUtils.getParam("spnameapp", "app_channel", "");
        if(TextUtils.isEmpty(app_channel)) {
            app_channel = WalleChannelReader.getChannel(this);
            SharedPreferencesUtils.setParam("spnameapp", "app_channel", app_channel);
        }
        //360初始化
        if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
            // Each block below initialises its tracking SDK only when the channel equals its own
            // literal name.
            TeaAgent.init(TeaConfigBuilder.create(_context)
                    .setAppName("zuhaowan") //填入您 APP 的名字，不可为空
                    .setChannel(DFProxyApplication.getInstance().walle()) //填入发布渠道，不可为空
                    .setAid(164706) //填入您在 DataFinger 上的 AppID，不可为空
                    .createTeaConfig());
            TeaAgent.setDebug(IS_DEBUG);
        }
        //头条初始化
        TouTiaoMarketUtil.init();
        //渠道11 初始化
        if ("channel11".equals(DFProxyApplication.getInstance().walle())) {
            TurboConfig config = TurboConfig.TurboConfigBuilder.create(_context)
                    .setAppId("YOUR_TURBO_APP_ID")
                    .setAppName("zuhaowan01") //填入您 APP 的名字，不可为空
                    .setAppChannel("channel11") //填入发布渠道，不可为空
                    .setEnableDebug(IS_DEBUG) //开启debug模式后，会有更详细的logcat输出
                    .build();
            TurboAgent.init(config);
        }
        //渠道35 初始化
        if ("channel35".equals(DFProxyApplication.getInstance().walle())) {
            TurboConfig config = TurboConfig.TurboConfigBuilder.create(_context)
                    .setAppId("YOUR_TURBO_APP_ID")
                    .setAppName("zuhaowan01") //填入您 APP 的名字，不可为空
                    .setAppChannel("channel35") //填入发布渠道，不可为空
                    .setEnableDebug(IS_DEBUG) //开启debug模式后，会有更详细的logcat输出
                    .build();
            TurboAgent.init(config);
        }
        //快手渠道初始化
        for (int i = 0; i < Kuaishou01_05Util.kuaishouChannelNames.length; i++) {
            String channel = Kuaishou01_05Util.kuaishouChannelNames[i];
            if (channel.equals(DFProxyApplication.getInstance().walle())) {
                TurboConfig config1 = TurboConfig.TurboConfigBuilder.create(_context)
                        .setAppId("YOUR_TURBO_KUAISHOU_APP_ID")
                        .setAppName("zuhaowanyy") //填入您 APP 的名字，不可为空
                        .setAppChannel(Kuaishou01_05Util.kuaishouChannelNames[i]) //填入发布渠道，不可为空
                        .setEnableDebug(IS_DEBUG) //开启debug模式后，会有更详细的logcat输出
                        .build();
                TurboAgent.init(config1);
                break;
            }
        }
        //渠道26 初始化
        if ("channel26".equals(DFProxyApplication.getInstance().walle())) {
            TurboConfig config = TurboConfig.TurboConfigBuilder.create(_context)
                    .setAppId("YOUR_TURBO_APP_ID")
                    .setAppName("zuhaowan01") //填入您 APP 的名字，不可为空
                    .setAppChannel("channel26") //填入发布渠道，不可为空
                    .setEnableDebug(IS_DEBUG) //开启debug模式后，会有更详细的logcat输出
                    .build();
            TurboAgent.init(config);
        }
        //渠道40 初始化
        if ("channel40".equals(DFProxyApplication.getInstance().walle())) {
            TurboConfig config = TurboConfig.TurboConfigBuilder.create(_context)
                    .setAppId("YOUR_TURBO_APP_ID")
                    .setAppName("zuhaowan01") //填入您 APP 的名字，不可为空
                    .setAppChannel("channel40") //填入发布渠道，不可为空
                    .setEnableDebug(IS_DEBUG) //开启debug模式后，会有更详细的logcat输出
                    .build();
            TurboAgent.init(config);
        }
        //渠道42 初始化
        if ("channel42".equals(DFProxyApplication.getInstance().walle())) {
            TurboConfig config = TurboConfig.TurboConfigBuilder.create(_context)
                    .setAppId("YOUR_TURBO_APP_ID")
                    .setAppName("zuhaowan01") //填入您 APP 的名字，不可为空
                    .setAppChannel("channel42") //填入发布渠道，不可为空
                    .setEnableDebug(IS_DEBUG) //开启debug模式后，会有更详细的logcat输出
                    .build();
            TurboAgent.init(config);
        }
    }

    /**
     * Saved under spnameapp/newgameopen for later reads through SharedPreferencesUtils.
     */
    public static void setNewgameopen(boolean value) {
        SharedPreferencesUtils.setParam("spnameapp", "newgameopen", value);
    }

    @Override
    public void attachBaseContext(Context base) {
        // super must run first so the base context is attached. VirtualCore then starts before
        // MultiDex is installed.
        super.attachBaseContext(base);

        // Throwable is caught so a failure of the engine does not stop the process. initVirtual
        // later retries startup when isStartup is still false.
        try {
            VirtualCore.get().startup(base, virtualConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        MultiDex.install(base);
        registerActivityLifecycleCallback(new AppLifecycle());

        // Any process other than the main one, :x or :pushcore kills itself when no process named
        // exactly the package is running. For example, pkg:other started alone ends, while pkg:x
        // survives.
        String packageName = base.getApplicationInfo().packageName;
        String processName = getCurProcessName(base);
        if (!processName.equals(packageName) &&
                !processName.equals(packageName + ":x") &&
                !processName.equals(packageName + ":pushcore") &&
                !mainExist(base, packageName)) {
            // 其他进程在主进程不存在时结束自身
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        //处理Android 7.0 之下的部分OPPO 手机上可能出现的超时问题
        fixTimeoutException();
    }

    public void clearMemory() {
        DFProxyApplication.getInstance().clearMemory();
    }

    /**
     * Finds this process's name by matching its pid against the running processes. It returns null
     * when the pid is not listed.
     */
    public String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Created on the first call using _context, then the same helper is returned on every later
     * call.
     */
    public SQLHelper getSQLHelper() {
        if (sqlHelper == null) {
            sqlHelper = new SQLHelper(_context);
        }
        return sqlHelper;
    }

    /**
     * Re-reads preferences on each call, so it reflects a token saved after startup. It returns an
     * empty string when none is stored.
     */
    public String getToken() {
        mToken = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        return mToken;
    }

    /**
     * Starts the engine only if attachBaseContext did not manage to. Then initialize runs exactly
     * one of the three callbacks, depending on the kind of process this is.
     */
    public void initVirtual() {
        VirtualCore virtualCore = VirtualCore.get();
        if (!virtualCore.isStartup()) {
            try {
                virtualCore.startup(_context, virtualConfig);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


        try {
            virtualCore.initialize(new VirtualCore.VirtualInitializer() {

                @Override
                public void onMainProcess() {
                    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                }

                @Override
                public void onVirtualProcess() {
                    // Only virtual processes register the component, task-description and
                    // app-request delegates; the server process registers nothing.
                    virtualCore.setAppCallback(new MyComponentDelegate());
                    virtualCore.setTaskDescriptionDelegate(new MyTaskDescDelegate());
                    virtualCore.setAppRequestListener(new MyAppRequestListener(_context));

                }

                @Override
                public void onServerProcess() {


                }

            });
        } catch (Throwable e) {
            // Logs whether startup had succeeded, which tells apart a failed startup from a failed
            // initialize.
            L.e("va initialize ex ：" + virtualCore.isStartup());
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as any running process has exactly the package name; a process such as
     * pkg:x does not count.
     */
    public boolean mainExist(Context context, String packageName) {
        boolean flag = false;
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.processName.equals(packageName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The static references are set first because the initialisers below read _context.
        gApp = this;
        _context = this;
        // This cached token decides later whether the activity analytics task is scheduled.
        mToken = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        DFProxyApplication.init(this, new DFApp());
        SystemConfig.init(this);
        // 初始化DFHttp
        DFHttp.getInstance().setResponseStatus(new ParseResponseStatus());
        HttpHeaders.setUserAgent(DeviceUtils.getUserAgent());

        // The platform keys are registered before the SocialApi instance is obtained and stored in
        // mSocialApi.
        PlatformConfig.setWeixin(WX_APPID);
        PlatformConfig.setQQ(QQ_APPID);
        PlatformConfig.setSinaWB(SINA_WB_APPKEY);

        mSocialApi = SocialApi.get(_context);
        /* 极光推送配置 */
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(IS_DEBUG);
        // 初始化 JPush
        JPushInterface.init(_context);
        JVerificationInterface.init(_context);
        JVerificationInterface.setDebugMode(IS_DEBUG);



        //Bugly配置
        initBugly();
        // 百度统计
        initBaiduAnalytics();


        initVirtual();

        //腾讯X5内核初始化
        initTBS();
        //Walle渠道配置
        initWalleChannel();
        // With a saved token, ActiveAnalyticsTask runs once, 3000 ms later, on a new Timer thread.
        // With no token, nothing is scheduled.
        if (!TextUtils.isEmpty(mToken)) {
            new Timer().schedule(new ActiveAnalyticsTask(_context, mToken), 3000);
        }

        // The video player is backed by the Exo factory, and its logging follows LOG_DEBUG.
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(LOG_DEBUG)
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);


        // Every process that reaches onCreate writes its own pid here, so the stored value belongs
        // to whichever process started most recently.
        SharedPreferencesUtils.setParam("spnameapp", "app_pid", android.os.Process.myPid());


    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Activity生命周期监听器注册 API:14以上可使用
     *
     * @param callback 监听器内声明了需要监听的事件。
     */
    @TargetApi(14)
    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks callback) {
        // Delegates to the framework method; it is called from attachBaseContext with an
        // AppLifecycle instance.
        this.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // onTerminate is not called on real devices, so in practice onLowMemory is where
        // DFProxyApplication's memory gets cleared.
        clearMemory();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        clearMemory();
    }


}
