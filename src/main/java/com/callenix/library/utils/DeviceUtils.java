/*
 * Gathers device, identity and network facts: screen metrics, hardware and subscriber identifiers,
 * Wi-Fi and interface addresses, proxy settings and the connection type. Each non-trivial static
 * method first passes its arguments and their declared types to PatchProxy along with the shared
 * changeQuickRedirect field. When the returned result reports isSupported, its value is cast and
 * returned, and the body is skipped. Otherwise the body runs. Most bodies catch their own
 * exceptions and fall back to a fixed value such as null, "", "wifi", -1 or 0, so callers must
 * check for those. getUserAgent, getAndroidIdAndMacAddress and commitAndroidID build composite
 * strings from other getters and from DFProxyApplication.
 */
package com.callenix.library.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.callenix.library.DFProxyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {
	/**
	 * Public and static so it can be assigned from outside the class; every PatchProxy.proxy call
	 * in this class passes it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 通过系统资源获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context) {
		// A supported result is cast to Integer, so any replacement result for this method must be
		// an Integer, or the cast throws.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 446,
				new Class[]{Context.class}, int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		int result = 0;
		try {
			// Looks up the platform's own "status_bar_height" dimension in the android package;
			// identifier 0 means it is not defined, and the method then returns 0.
			int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				// Converts the dimension to whole pixels for the current display density.
				result = context.getResources().getDimensionPixelSize(resourceId);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取屏幕分辨率
	 */
	public static ScreenSize getScreenSize(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 447,
				new Class[]{Context.class}, ScreenSize.class);
		if (proxyResult.isSupported) {
			return (ScreenSize) proxyResult.result;
		}
		// Stays null if the window service lookup or cast throws before construction, so callers
		// can get null rather than a zero-sized object.
		ScreenSize screenSize = null;
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

			screenSize = new ScreenSize();
			// Both values are read from the default display; if the height read throws, the object
			// is still returned, with height left at 0.
			screenSize.width = wm.getDefaultDisplay().getWidth();
			screenSize.height = wm.getDefaultDisplay().getHeight();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return screenSize;
	}

	/**
	 * 用户代理
	 */
	public static String getUserAgent() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 429,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Stays "" if building the string throws before it is assigned.
		String userAgent = "";

		try {
			// The layout is "ZHWA/<version> (" followed by model, SDK, release, walle(), sysId,
			// androidId and IMEI, separated by "{{@}}", then ")"; a null part appears as the text
			// "null".
			userAgent = "ZHWA/" + AppUtils.getVersionName(DFProxyApplication.getInstance().getContext()) +
					" (" + Build.MODEL + "{{@}}" + Build.VERSION.SDK + "{{@}}" + Build.VERSION.RELEASE + "{{@}}" +
					DFProxyApplication.getInstance().walle() + "{{@}}" +
					DFProxyApplication.getInstance().getSysId() + "{{@}}" +
					DFProxyApplication.getInstance().getAndroidId() + "{{@}}" +
					DFProxyApplication.getInstance().getImei() + ")";

			// 将非可打印ASCII字符转义
			char[] chars = userAgent.toCharArray();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0, N = userAgent.length(); i < N; i++) {
				char c = chars[i];
				if ((c > 0x1f) && (c < 0x7f)) {
					buffer.append(c);
				} else {
					buffer.append(String.format("\\u%04x", (int) c));
				}
			}
			userAgent = buffer.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return userAgent;
	}

	/**
	 * 获取AndroidId和MAC地址组合字符串
	 */
	public static String getAndroidIdAndMacAddress(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 430,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Joins the two parts with "|", e.g. "<androidId>|AA:BB:CC:DD:EE:FF"; a null from either
		// getter appears as the text "null".
		return getAndroidId(context) + "|" + getMacAddress(context);
	}

	/**
	 * AndroidId获取
	 */
	public static String getAndroidId(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 431,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String ANDROID_ID = null;

		try {
			// Any exception is printed and leaves the result null.
			ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ANDROID_ID;
	}

	/**
	 * mac地址获取
	 */
	public static String getMacAddress(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 432,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}

		try {
			// Only the interface named "wlan0", in any letter case, is used, and the first match
			// returns; with no such interface, or when listing throws, the method returns null.
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

				byte[] macBytes = nif.getHardwareAddress();
				// An interface without a hardware address gives "" rather than null, so callers
				// can tell "no MAC" apart from "no wlan0".
				if (macBytes == null) {
					return "";
				}

				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					// Each byte becomes two upper-case hex digits plus a colon; for a Byte
					// argument the formatter treats negatives as unsigned, so (byte) 0xAB gives
					// "AB:".
					res1.append(String.format("%02X:", b));
				}

				// Drops the trailing colon, e.g. bytes 0A 1B give "0A:1B:" and then "0A:1B".
				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
				return res1.toString();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取IMEI
	 */
	public static String getIMEI(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 433,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String imei = "";

		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			// From Android O on, the IMEI is read only when READ_PHONE_STATE is granted, and "" is
			// returned otherwise; below O, getDeviceId is called without a check, and any
			// exception is swallowed by the empty catch.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					// Appending to a String turns a null from the platform into the text "null".
					imei += manager.getImei();
				}
			} else {
				imei += manager.getDeviceId();
			}

		} catch (Exception e) {
		}
		return imei;
	}

	/**
	 * 获取设备序列号
	 */
	public static String getSerial(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 434,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String serial = "";

		try {
			// Follows the same rule as getIMEI: from O on, Build.getSerial is used only with
			// READ_PHONE_STATE granted, and below O the Build.SERIAL field is used.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					serial += Build.getSerial();
				}
			} else {
				serial = Build.SERIAL;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return serial;
	}

	/**
	 * AndroidId与序列号组合
	 */
	public static String commitAndroidID(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 435,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String id = null;

		try {
			// The ANDROID_ID and the serial are joined with no separator, so the two parts cannot
			// be split apart again.
			id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID) + getSerial(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return id;
	}

	public static String commitUniqueID(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 439,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String TELEPHONY_DEVICE_ID = "";
		String SIM_SERIAL_NUMBER = "";
		String ANDROID_ID = "";
		try {
			// Without READ_PHONE_STATE all three strings stay "", because the check also guards
			// the ANDROID_ID read. An exception partway through is swallowed and keeps the strings
			// filled so far.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				TELEPHONY_DEVICE_ID += manager.getDeviceId();
				SIM_SERIAL_NUMBER += manager.getSimSerialNumber();
				ANDROID_ID += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
		} catch (Exception e) {
		}

		// Each String.hashCode int is widened to long with sign extension, so a negative hash has
		// its upper 32 bits set; the ANDROID_ID hash is the one held in hashTelephony.
		long hashTelephony = ANDROID_ID.hashCode();
		long hashDeviceId = TELEPHONY_DEVICE_ID.hashCode();
		long hashSim = SIM_SERIAL_NUMBER.hashCode();

		// The device-id hash is shifted into the upper 32 bits of the low 64-bit half and OR'd
		// with the SIM hash, while the ANDROID_ID hash forms the high half. Equal input strings
		// always give the same UUID text.
		long deviceId = (hashDeviceId << 32) | hashSim;
		UUID uuid = new UUID(hashTelephony, deviceId);
		return uuid.toString();
	}

	/**
	 * 获取IpAddress
	 *
	 * @return 当前ip地址
	 */
	public static String getIpAddress() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 441,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Returns the first non-loopback address of any family in interface order, so it may be an
		// IPv6 address; it returns null when there is none or on a SocketException.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
			L.e(ex);
		}
		return null;
	}

	/**
	 * 型号（如：华为Mate7，魅族MX5）
	 */
	public static String get_model() {
		return android.os.Build.MODEL;
	}

	/**
	 * 品牌（如：HUWEI，Meizu ）
	 */
	public static String get_brand() {
		return android.os.Build.BRAND;
	}

	/**
	 * 操作系统版本（如：4.4.4，5.0 等）
	 */
	public static String get_os_version() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * SDK版本号
	 */
	public static int get_sdk_int() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static String get_apn_string(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 437,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when there is no active network, and the
			// NullPointerException that follows is caught, which also yields "wifi".
			NetworkInfo networkINfo = connectivityManager.getActiveNetworkInfo();

			// Only a mobile connection reports its extra info string; every other type, and a
			// mobile connection without extra info, reports "wifi".
			if (networkINfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String extra = networkINfo.getExtraInfo();
				if (extra == null) return "wifi";
				return extra;
			} else {
				return "wifi";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return "wifi";
	}

	public static String get_bssid_addr(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 438,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String bssid = null;
		try {
			WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String bssid_dirty = wifimanager.getConnectionInfo().getBSSID();
			// A missing BSSID gives the four-letter string "null", which differs from the real
			// null returned when anything throws.
			if (bssid_dirty != null) {
				bssid = bssid_dirty;
			} else {
				bssid = "null";
			}
		} catch (Throwable e) {
		}
		return bssid;
	}

	public static String get_ssid_addr(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 440,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String ssid = null;
		try {
			Object object = context.getSystemService(Context.WIFI_SERVICE);
			if (object == null) {
				return null;
			}
			WifiManager wifimanager = (WifiManager) object;

			// Returns null when the Wi-Fi service or the connection info is missing, and also when
			// an exception occurs; otherwise it returns the SSID exactly as WifiInfo reports it.
			WifiInfo wifiinfo = wifimanager.getConnectionInfo();
			if (wifiinfo == null) {
				return null;
			}
			ssid = wifiinfo.getSSID();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ssid;
	}

	@SuppressLint("MissingPermission")
	public static String get_IMSI(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 436,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String imsi = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any Throwable, including a SecurityException for a missing permission, is swallowed
			// and leaves null.
			imsi = telephonyManager.getSubscriberId();
		} catch (Throwable e) {

		}
		return imsi;
	}

	public static String get_sim_operator_name(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 445,
				new Class[]{Context.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		try {
			Object object = context.getSystemService(Context.TELEPHONY_SERVICE);
			if (object == null) {
				return null;
			}

			TelephonyManager telephonyManager = (TelephonyManager) object;
			// Gives the SIM operator name; it returns null when the telephony service is absent or
			// the call throws.
			return telephonyManager.getSimOperatorName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String get_proxy_ip() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 443,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		try {
			// Reports the first non-loopback IPv4 address of a local interface and skips IPv6
			// ones; it returns "" rather than null when none is found.
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
						return ip.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static int get_proxy_port() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 444,
				new Class[0], int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		try {

			// Reads the JVM property http.proxyPort; when it is unset, parseInt(null) throws
			// NumberFormatException, as it does for a non-numeric value, and -1 is returned.
			return Integer.parseInt(System.getProperty("http.proxyPort"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return -1;
	}

	public static int get_network_type(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 442,
				new Class[]{Context.class}, int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Returns the ConnectivityManager TYPE_* constant of the active network. With no
			// active network, the NullPointerException is caught and 0 is returned, which equals
			// TYPE_MOBILE, so callers cannot tell the two apart.
			return connectivity.getActiveNetworkInfo().getType();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 屏幕分辨率model
	 */
	public static class ScreenSize {
		/**
		 * Mutable holder filled by getScreenSize with the default display's width and height in
		 * pixels.
		 */
		public int width;
		public int height;
	}
}
