package com.callenix.autologin;

import android.accessibilityservice.AccessibilityService;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动输号：the accessibility service that types the rented account into the login screen of the
 * game (or of QQ, when the game logs in through QQ). AutoLoginActivity leaves the game package,
 * account and password in SP "spnameuser" (game_pkg_name, game_username, game_password) before it
 * starts the game. Each time the account goes in, App.inputindex is counted up and SP "memory"
 * records isputpwd=1 and the time (firsttime), which the complaint check and MainActivity's
 * accessibility watch read.
 */
public class GameLoginService extends AccessibilityService {
    private static final String TAG = "GameLoginService";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getPackageName() == null) {
            return;
        }
        String source = event.getPackageName().toString();
        String gamePackage = (String) SharedPreferencesUtils.getParam("spnameuser", "game_pkg_name", "");
        if (TextUtils.isEmpty(gamePackage) || !(source.equals(gamePackage) || source.equals(QQ_PACKAGE))) {
            return;
        }
        String username = (String) SharedPreferencesUtils.getParam("spnameuser", "game_username", "");
        String password = (String) SharedPreferencesUtils.getParam("spnameuser", "game_password", "");
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        // The account field is the editable field just before the password field.
        List<AccessibilityNodeInfo> fields = new ArrayList<>();
        collectEditable(root, fields);
        AccessibilityNodeInfo accountField = null;
        AccessibilityNodeInfo passwordField = null;
        for (AccessibilityNodeInfo field : fields) {
            if (field.isPassword()) {
                passwordField = field;
                break;
            }
            accountField = field;
        }
        if (accountField == null || passwordField == null) {
            return;
        }
        // Already typed in: the screen only changed around it.
        if (accountField.getText() != null && username.equals(accountField.getText().toString())) {
            return;
        }
        if (setText(accountField, username) && setText(passwordField, password)) {
            App.inputindex++;
            SharedPreferencesUtils.setParam("memory", "isputpwd", 1);
            SharedPreferencesUtils.setParam("memory", "firsttime", System.currentTimeMillis());
            L.i(TAG, "account typed into " + source);
        }
    }

    private static void collectEditable(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> out) {
        if (node == null) {
            return;
        }
        if (node.isEditable()) {
            out.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collectEditable(node.getChild(i), out);
        }
    }

    private static boolean setText(AccessibilityNodeInfo field, String text) {
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        return field.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }

    @Override
    public void onInterrupt() {
    }
}
