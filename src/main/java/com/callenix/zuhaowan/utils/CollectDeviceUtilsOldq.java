/*
 * Reads device, SIM and network identifiers from Android system services, system properties and
 * Build, each through an independent static getter. Every getter except the last four Build
 * getters starts with the same PatchProxy.proxy check on the shared changeQuickRedirect and
 * returns the proxied value when it reports isSupported. Failures are mostly absorbed: a getter
 * catches the exception and returns its default (null, "wifi", 0, "" or -1) instead of throwing.
 * get_imei_id is the exception, since it has no try block.
 */
package com.callenix.zuhaowan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class CollectDeviceUtilsOldq {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("MissingPermission")
    public static String get_IMSI(Context context) {
        // Throwable is caught, so a missing permission or an absent telephony service yields null
        // rather than an exception.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11636,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            String imsi = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imsi = telephonyManager.getSubscriberId();
            } catch (Throwable e) {
                // Nothing
            }
            return imsi;
        }

    }

    public static String get_android_id(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11637,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            String android_id = null;
            try {
                // Looks up the ANDROID_ID key through Settings.System.getString; any exception is
                // logged and null is returned.
                android_id = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return android_id;
        }

    }

    public static String get_apn_string(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11638,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;

        }else {
            // "wifi" is the default. It is returned for any non-mobile network, for a mobile
            // network without extra info, and after a caught exception, e.g. when there is no
            // active network and getType throws NullPointerException.
            String network = "wifi";

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String value = activeNetworkInfo.getExtraInfo();
                    if (value == null) {
                        return "wifi";
                    }
                    // On a mobile network the extra info string is returned as is.
                    network = value;
                } else {
                    return "wifi";
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return network;
        }

    }

    public static String get_bssid_addr(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11639,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            String bssid = null;
            try {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                bssid = wifiInfo.getBSSID();
                // A null BSSID becomes the literal string "null", while a caught failure still
                // returns a real null, so callers can see either.
                if (bssid == null) {
                    bssid = "null";
                }
            } catch (Throwable e) {
                // Nothing
            }
            return bssid;
        }

    }

    public static String get_imei_id(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11640,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            // There is no try block here, so a missing permission or service makes this method
            // throw to the caller.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); //获取手机管理器
            //获取设备唯一标识
            return tm.getDeviceId();
        }

    }

    @SuppressLint("WrongConstant")
    public static String get_mac_addr(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11641,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            String mac = null;
            try {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Any failure, including a null service or null connection info, is caught and
                // leaves mac as null.
                mac = wifiInfo.getMacAddress();
            } catch (Throwable e) {
                // Nothing
            }
            return mac;
        }

    }

    public static int get_network_type(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11642,new Class[]{Context.class},int.class);
        if (result.isSupported){
            return (int) result.result;
        }else {
            // Returns the ConnectivityManager type constant of the active network. When there is
            // none, the NullPointerException is caught and the initial 0 is kept.
            int network = 0;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                network = activeNetworkInfo.getType();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return network;
        }

    }

    public static String get_proxy_ip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},null, changeQuickRedirect,true,11643,new Class[]{},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            String proxy_host = "";
            try {
                // Scans every interface in enumeration order and returns the first non-loopback
                // IPv4 address, e.g. a Wi-Fi address such as 192.168.1.5. The address comes from
                // local interfaces, not from any proxy setting. With no match, or on
                // SocketException, it returns "".
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                        .hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()
                                && ((inetAddress instanceof Inet4Address))) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                ThrowableExtension.printStackTrace(ex);
            }
            return proxy_host;
        }

    }

    public static int get_proxy_port() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},null, changeQuickRedirect,true,11644,new Class[]{},int.class);
        if (result.isSupported){
            return (int) result.result;
        }else {
            int proxy_port = -1;

            try {
                // An unset http.proxyPort gives null, parseInt throws, and -1 is returned; a value
                // of "8080" gives 8080.
                String prop = System.getProperty("http.proxyPort");
                proxy_port = Integer.parseInt(prop);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return proxy_port;
        }

    }

    public static String get_sim_operator_name(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11645,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            String sim_operator_name = null;

            try {
                // A null service returns null early; otherwise this returns the operator name, or
                // null if the call throws.
                Object tm = context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) {
                    return null;
                }
                sim_operator_name = ((TelephonyManager) tm).getSimOperatorName();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return sim_operator_name;
        }

    }

    public static String get_ssid_addr(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11646,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;

        }else {
            String ssid = null;
            try {
                // A missing service or missing connection info returns null. getSSID's value is
                // returned unmodified, so any quotes the system adds around the name stay in
                // place.
                Object wifi = context.getSystemService(Context.WIFI_SERVICE);
                if (wifi == null) {
                    return null;
                }
                WifiManager wifiManager = (WifiManager) wifi;
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null) {
                    return null;
                }
                ssid = wifiInfo.getSSID();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return ssid;
        }

    }

    /**
     * These four Build getters skip the proxy check and read constants directly, so they cannot
     * throw.
     */
    public static String get_os_version() {
        return Build.VERSION.RELEASE;
    }

    public static int get_sdk_int() {
        return Build.VERSION.SDK_INT;
    }

    public static String get_model() {
        return Build.MODEL;
    }

    public static String get_brand() {
        return Build.BRAND;
    }


}
