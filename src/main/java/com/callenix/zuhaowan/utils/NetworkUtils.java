/*
 * Static network helpers: the first non-loopback interface address, whether the active network is
 * connected, and whether video may play on a non-Wi-Fi network, which combines the active network
 * type with a stored switch.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.callenix.zuhaowan.App;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils {

    public static String getLocalIpAddress(){

        try{
            // Returns the first non-loopback address in the order the interfaces are listed, which
            // may be IPv4 or IPv6; null means none was found or listing failed.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }catch (SocketException ex){
        }
        return null;
    }

    //网络连接状态检查
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni=cm.getActiveNetworkInfo();
        // With no active network, the result is false.
        return ni!=null && ni.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNonWifiVideoAllowed(){
        // Uses the application context held in App._context, so App must be set up before this is
        // called.
        ConnectivityManager cm = (ConnectivityManager)App._context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni=cm.getActiveNetworkInfo();
        // No active network counts as not Wi-Fi.
        boolean iswifi = (ni!=null && ni.getType()== ConnectivityManager.TYPE_WIFI)?true:false;
        // The switch defaults to on when it has never been stored.
        boolean opened = (boolean)SpUtil.getPrivateValue("spnameuser","spnamewifivideoswitch",true);
        // True only off Wi-Fi with the switch on; on Wi-Fi the result is always false.
        return !iswifi && opened;
    }
}
