/*
 * Holds the SDK's static configuration and answers key-based lookups of app, device, locale,
 * network and time values, which the reporting code turns into request fields. init must run
 * first, because it stores the application context that the device, package, network and
 * preference lookups all use. A private SharedPreferences file is opened lazily and shared by the
 * methods here. It persists the registration flag, the server-issued global id and the time of the
 * last global id request. shouldRequestGlobalId uses that time to space out retries.
 */
package com.kwai.monitor.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.util.DeviceUtils;
import com.kwai.monitor.util.IdEncoder;
import com.kwai.monitor.util.Logger;
import com.kwai.monitor.util.NetworkUtils;
import com.kwai.monitor.util.RomUtils;

import java.util.Locale;

public class AppInfo {
    private static Context context;
    private static String mAppId;
    private static String mAppName;
    private static String mChannel;

    /**
     * Opened by whichever preference method runs first and then reused. Every accessor repeats the
     * same null check before using it.
     */
    private static SharedPreferences prefs;


    public static void init(TurboConfig config) {
        // Taking the application context keeps this static field from holding onto whatever
        // shorter-lived context the config carried.
        context = config.mContext.getApplicationContext();

        mAppId = config.mAppId;
        mAppName = config.mAppName;
        mChannel = config.mChannel;

        // Debug logging is switched from the config here, so init also controls Logger output for
        // the whole SDK.
        Logger.debugEnabled = config.mEnableDebug;
    }

    /**
     * 按键名获取应用或设备信息，未知键名返回null
     */
    public static Object getInfo(String key) {
        // The key must be non-null, since a string switch on null throws NullPointerException. Any
        // key not matched below leaves value null. The int and long getters are boxed, so callers
        // receive Integer or Long for the numeric keys and String for the rest.
        Object value = null;
        switch (key) {
            case "appId":
                value = getAppId();
                break;
            case "appName":
                value = getAppName();
                break;
            case "appChannel":
                value = getChannel();
                break;
            case "imei":
                value = getImei();
                break;
            case "mac":
                value = getMac();
                break;
            case "clientIp":
                value = getClientIp();
                break;
            case "androidId":
                value = getAndroidId();
                break;
            case "sdkVersion":
                value = getSdkVersion();
                break;
            case "sdkVersionName":
                value = getSdkVersionName();
                break;
            case "packageName":
                value = getPackageName();
                break;
            case "osType":
                value = getOsType();
                break;
            case "osVersion":
                value = getOsVersion();
                break;
            case "deviceModel":
                value = getDeviceModel();
                break;
            case "deviceBrand":
                value = getDeviceBrand();
                break;
            case "deviceManufacturer":
                value = getDeviceManufacturer();
                break;
            case "densityDpi":
                value = getDensityDpi();
                break;
            case "displayH":
                value = getDisplayH();
                break;
            case "displayW":
                value = getDisplayW();
                break;
            case "language":
                value = getLanguage();
                break;
            case "timezone":
                value = getTimezone();
                break;
            case "cpuAbi":
                value = getCpuAbi();
                break;
            case "region":
                value = getRegion();
                break;
            case "rom":
                value = getRom();
                break;
            case "eventTimestamp":
                value = getEventTimestamp();
                break;
            case "netType":
                value = getNetType();
                break;
            case "globalId":
                value = getGlobalId();
                break;
        }
        return value;
    }

    private static int getSdkVersion() {
        return 1;
    }

    private static String getSdkVersionName() {
        return "1.0.0";
    }

    private static String getAppId() {
        return mAppId;
    }

    private static String getAppName() {
        return mAppName;
    }

    private static String getChannel() {
        return mChannel;
    }

    private static String getMac() {
        return DeviceUtils.getMac(context);
    }

    private static String getClientIp() {
        return DeviceUtils.getClientIp();
    }

    private static String getAndroidId() {
        return DeviceUtils.getAndroidId(context);
    }

    private static String getImei() {
        // The raw value is passed through IdEncoder, so the imei key yields the encoded form
        // rather than what DeviceUtils returned.
        return IdEncoder.encode(DeviceUtils.getImei(context));
    }

    private static String getOsType() {
        return "Android";
    }

    private static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getPackageName() {
        return context.getPackageName();
    }

    private static String getDeviceModel() {
        return Build.MODEL;
    }

    private static String getDeviceBrand() {
        return Build.BRAND;
    }

    private static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    private static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    private static int getDensityDpi() {
        return DeviceUtils.getDensityDpi(context);
    }

    private static int getDisplayH() {
        return DeviceUtils.getDisplayHeight(context);
    }

    private static int getDisplayW() {
        return DeviceUtils.getDisplayWidth(context);
    }

    private static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    private static int getTimezone() {
        return DeviceUtils.getTimezone();
    }

    private static String getRom() {
        // Name and version are joined by one space; for example "X" and "1.2" give "X 1.2".
        return RomUtils.getName() + " " + RomUtils.getVersion();
    }

    private static long getEventTimestamp() {
        // Wall-clock milliseconds, read fresh on each call; this is why the reporter fetches this
        // key per event instead of caching it.
        return System.currentTimeMillis();
    }

    private static String getNetType() {
        return NetworkUtils.getNetType(context);
    }

    private static String getGlobalId() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        // Returns an empty string, not null, when no id has been saved, which is what
        // shouldRequestGlobalId tests with isEmpty.
        return prefs.getString("ks_global_id", "");
    }

    public static void markRegistered() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following isRegistered call already sees true.
        prefs.edit().putBoolean("ks_register_success", true).apply();
    }

    public static boolean isRegistered() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        return prefs.getBoolean("ks_register_success", false);
    }

    // 是否应该重新获取globalId，首次只记录时间，之后间隔至少3天
    public static boolean shouldRequestGlobalId() {
        // A stored non-empty id ends the check, and no timestamp is read or written.
        if (!TextUtils.isEmpty(getGlobalId())) {
            return false;
        }

        if (prefs == null) {
            prefs = context.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        long lastSaveTime = prefs.getLong("ks_register_get_global_id_time", 0);
        long currentTime = System.currentTimeMillis();
        // Zero means no request time was ever saved. The first call only records now and declines,
        // so a retry waits a full interval after that.
        if (lastSaveTime == 0) {
            prefs.edit().putLong("ks_register_get_global_id_time", currentTime).apply();
            return false;
        }
        // 72 hours is 1000*60*60*72 = 259,200,000 ms, which fits in an int. Example: with the time
        // saved at T, a call at T+71h returns false. A call at T+72h stores the new time and
        // returns true, so the next true comes 72h later.
        if (currentTime - lastSaveTime >= 1000 * 60 * 60 * 72) {
            prefs.edit().putLong("ks_register_get_global_id_time", currentTime).apply();
            return true;
        }
        return false;
    }

    public static void saveGlobalId(String globalId) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        prefs.edit().putString("ks_global_id", globalId).apply();
    }
}
