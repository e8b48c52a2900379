// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerifyUIConfig), not served by any
// registry: the auth-page look, built with the setters the app calls. The page itself is never
// shown here (one-tap login is unavailable), so the values are only held.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {

    /** A view the app adds to the auth page, with its click callback. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
        }
    }

    private final Builder builder;

    private JVerifyUIConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private String authBGImgPath;
        private int navColor;
        private String navText;
        private String navReturnImgPath;
        private int logoWidth;
        private int logoHeight;
        private boolean logoHidden;
        private int numberColor;
        private String logBtnText;
        private int logBtnTextColor;
        private int logBtnTextSize;
        private String logBtnImgPath;
        private int logBtnHeight;
        private int logBtnWidth;
        private int privacyTopOffsetY;
        private int sloganTextColor;
        private int logoOffsetY;
        private String logoImgPath;
        private int numFieldOffsetY;
        private int sloganOffsetY;
        private int logBtnOffsetY;
        private int numberSize;
        private boolean privacyState;
        private boolean navTransparent;
        private String uncheckedImgPath;
        private String checkedImgPath;
        private boolean privacyCheckboxHidden;
        private boolean privacyTextCenterGravity;
        private String privacyTextStart;
        private String privacyTextAnd;
        private String privacyTextComma;
        private String privacyTextEnd;
        private String appPrivacyOneName;
        private String appPrivacyOneUrl;
        private int appPrivacyBaseColor;
        private int appPrivacyColor;
        private final List<CustomView> customViews = new ArrayList<>();
        private final List<CustomView> navControlViews = new ArrayList<>();

        public Builder setAuthBGImgPath(String authBGImgPath) {
            this.authBGImgPath = authBGImgPath;
            return this;
        }

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            this.navReturnImgPath = navReturnImgPath;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            this.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            this.logBtnTextSize = logBtnTextSize;
            return this;
        }

        public Builder setLogBtnImgPath(String logBtnImgPath) {
            this.logBtnImgPath = logBtnImgPath;
            return this;
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            this.logBtnHeight = logBtnHeight;
            return this;
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            this.logBtnWidth = logBtnWidth;
            return this;
        }

        public Builder setPrivacyTopOffsetY(int privacyTopOffsetY) {
            this.privacyTopOffsetY = privacyTopOffsetY;
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            this.sloganTextColor = sloganTextColor;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            this.logoImgPath = logoImgPath;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            this.numberSize = numberSize;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setNavTransparent(boolean navTransparent) {
            this.navTransparent = navTransparent;
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            this.uncheckedImgPath = uncheckedImgPath;
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            this.checkedImgPath = checkedImgPath;
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean privacyCheckboxHidden) {
            this.privacyCheckboxHidden = privacyCheckboxHidden;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean privacyTextCenterGravity) {
            this.privacyTextCenterGravity = privacyTextCenterGravity;
            return this;
        }

        public Builder setPrivacyText(String start, String and, String comma, String end) {
            this.privacyTextStart = start;
            this.privacyTextAnd = and;
            this.privacyTextComma = comma;
            this.privacyTextEnd = end;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            this.appPrivacyOneName = name;
            this.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            this.appPrivacyBaseColor = baseColor;
            this.appPrivacyColor = privacyColor;
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishOnClick, callback));
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            navControlViews.add(new CustomView(view, false, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
