/*
 * Reports whether this app's GameLoginService accessibility service is switched on. It reads two
 * secure system settings: the global accessibility switch, then the colon-separated list of
 * enabled services.
 */
package com.callenix.autologin.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;

public class AccessibilityUtils {

    private static String TAG = "AccessibilityUtils";

    /**
     * Returns true only when accessibility is on and one list entry equals, ignoring case, the
     * packagename resource plus the service class path; a missing switch setting, a null list or
     * no match all give false.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        // Stays 0 if the setting is missing, so the disabled branch is taken.
        int accessibilityEnabled = 0;
        final String service = context.getResources().getString(R.string.packagename)
                + "/com.callenix.autologin.GameLoginService";
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            L.i(TAG, "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            L.e(TAG, "Error finding setting, default accessibility to not found: " + e.getMessage());
        }
        // Entries come as package/class joined by ':', so
        // "a/b:pkg/com.callenix.autologin.GameLoginService" yields two entries and only the second
        // can match.
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            L.i(TAG, "***ACCESSIBILIY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessabilityService = mStringColonSplitter.next();

                    L.i(TAG, "-------------- > accessabilityService :: " + accessabilityService);
                    if (accessabilityService.equalsIgnoreCase(service)) {
                        L.i(TAG, "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            L.i(TAG, "***ACCESSIBILIY IS DISABLED***");
        }

        return false;
    }
}
