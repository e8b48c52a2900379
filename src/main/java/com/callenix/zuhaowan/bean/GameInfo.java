/*
 * Carries a game's package name, login settings and notice text, and installs or uninstalls that
 * game and mobile QQ through VMUtils. isNeedInstallQQ is the single switch: it decides whether
 * checkAvailable checks for QQ, whether getInstallPackages lists it, and whether install
 * reinstalls QQ or only removes it. install must run off the main thread, and it saves sh_type to
 * shared preferences before installing the game. The login name and password are set only through
 * setLoginInfo and have no setter of their own.
 */
package com.callenix.zuhaowan.bean;

import android.os.Looper;
import android.text.Html;

import com.callenix.autologin.FactoryGameInfo;
import com.callenix.autologin.utils.AutoLoginUtils;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.L;
import com.callenix.vm.utils.VMUtils;
import com.callenix.zuhaowan.base.BaseBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameInfo extends BaseBean {

    @SerializedName("bao_name")
    public String baoName;

    @SerializedName("qq_login")
    public int qq_login;

    @SerializedName("message")
    public String message;

    @SerializedName("sh_type")
    public int sh_type;

    @SerializedName("game_img")
    public String game_img;

    @SerializedName("game_name")
    public String game_name;
    @SerializedName("tool")
    public List<com.callenix.zuhaowan.bean.ToolBean> toollist;
    @SerializedName("game_package_info")
    public GamePackageInfoBean game_package_info;
    private String loginname;
    private String loginpwd;

    /**
     * Checks the device itself through the application context, with QQ checked first. When QQ is
     * required but missing, it shows a toast and returns false without checking the game.
     * Otherwise, a missing baoName package gives the second toast; if both are present it returns
     * true.
     */
    public boolean checkAvailable(BaseActivity baseActivity) {
        //先判断qq
        if (isNeedInstallQQ() && !AutoLoginUtils.isAvilible(baseActivity.getApplicationContext(), "com.tencent.mobileqq")) {
            baseActivity.showToastMsg("未检测到手机QQ，请确定已安装");
            return false;
        }

        if (!AutoLoginUtils.isAvilible(baseActivity.getApplicationContext(), baoName)) {
            baseActivity.showToastMsg("未检测到" + game_name + "，请确定已安装");
            return false;
        }
        return true;
    }

    public String getAutoLoginNoticeMessage() {
        // Html.fromHtml turns the markup in message into styled text, and toString then keeps only
        // the plain characters.
        return Html.fromHtml(message).toString();
    }

    /**
     * The order is the game package first, then QQ only when isNeedInstallQQ holds. For example,
     * qq_login 1 and sh_type 1 give [baoName, com.tencent.mobileqq].
     */
    public List<String> getInstallPackages() {
        List<String> packages = new ArrayList<>();
        packages.add(baoName);
        if (isNeedInstallQQ()) {
            packages.add("com.tencent.mobileqq");
        }
        return packages;
    }

    public String getLoginName() {
        return loginname;
    }

    public String getLoginPwd() {
        return loginpwd;
    }

    public boolean install() {
        // Same as install(true), so FactoryGameInfo.unInstallAll runs before this game is
        // installed.
        return install(true);
    }

    public boolean isInstall() {
        return VMUtils.isAppInstalledAsUser(baoName);
    }

    public boolean isNeedInstallQQ() {
        // Both ints must be exactly 1: qq_login 1 with sh_type 2 gives false.
        return qq_login == 1/*是否需要安装qq*/ && sh_type == 1/*登陆模式是否为QQ快捷登录*/;
    }

    public void setLoginInfo(String u, String p) {
        this.loginname = u;
        this.loginpwd = p;
    }

    /**
     * The result of removing QQ is dropped, so only unInstallGame decides the return value.
     */
    public boolean unInstallAll() {
        if (isNeedInstallQQ()) {
            unInstallQQ();
        }
        return unInstallGame();
    }

    public boolean unInstallGame() {
        return VMUtils.uninstallApp(baoName);
    }

    public boolean unInstallQQ() {
        return VMUtils.uninstallApp("com.tencent.mobileqq");
    }

    /**
     * Holds qq_login and sh_type as Strings, separate from the outer int fields, and
     * isNeedInstallQQ and install read only the outer ones.
     */
    public class GamePackageInfoBean extends BaseBean {
        private String bao_name;
        private String game_img;
        private String game_name;
        private String message;
        private String qq_login;
        private String sh_type;
        private String status;

        public String getBao_name() {
            return bao_name;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getMessage() {
            return message;
        }

        public String getQq_login() {
            return qq_login;
        }

        public String getSh_type() {
            return sh_type;
        }

        public String getStatus() {
            return status;
        }

        public void setBao_name(String bao_name) {
            this.bao_name = bao_name;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setQq_login(String qq_login) {
            this.qq_login = qq_login;
        }

        public void setSh_type(String sh_type) {
            this.sh_type = sh_type;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public boolean install(boolean unInstallFirst) {
        // Installing on the UI thread is refused: the method logs and returns false without
        // touching any package.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            L.e("va install", "va安装在主线程进行...");
            return false;
        } else {

            if (unInstallFirst) {
                FactoryGameInfo.unInstallAll();
            }

            // QQ is uninstalled in both branches and reinstalled only when needed. Its install and
            // uninstall results are ignored.
            if(isNeedInstallQQ()) {
                unInstallQQ();
                VMUtils.installapp("com.tencent.mobileqq", 0);
            }else{
                unInstallQQ();
            }
            //保存当前登录方式
            SharedPreferencesUtils.setParam("spnameuser", "game_loginway", sh_type);

            // sh_type was already saved above, so it stays stored even if this install then fails.
            VMUtils.installapp(baoName, 0);

            // Success is judged by isInstall afterwards, not by the ignored result of installapp.
            if (!isInstall()) {
                return false;
            } else {
                return true;
            }
        }
    }
}
