// Stand-in for the Aliyun phone-number (one-key) sign-in SDK: the look of its sign-in page,
// kept as named values.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Every value is kept in one map, read by name through get and keyed by the setter's name without
 * "set". The SDK's config has a typed getter per value, and its builder has many more setters,
 * such as setNavColor and setLogoImgPath.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * A value never set gives null here, whereas the SDK's typed getters give a value for it.
     */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setNavHidden(boolean v0) {
            values.put("NavHidden", v0);
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            values.put("StatusBarColor", v0);
            return this;
        }

        public Builder setBottomNavColor(int v0) {
            values.put("BottomNavColor", v0);
            return this;
        }

        public Builder setStatusBarUIFlag(int v0) {
            values.put("StatusBarUIFlag", v0);
            return this;
        }

        public Builder setSloganHidden(boolean v0) {
            values.put("SloganHidden", v0);
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            values.put("NumFieldOffsetY", v0);
            return this;
        }

        public Builder setNumberSizeDp(int v0) {
            values.put("NumberSizeDp", v0);
            return this;
        }

        public Builder setNumberColor(int v0) {
            values.put("NumberColor", v0);
            return this;
        }

        public Builder setNumberLayoutGravity(int v0) {
            values.put("NumberLayoutGravity", v0);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v0) {
            values.put("LogBtnBackgroundDrawable", v0);
            return this;
        }

        public Builder setLogBtnWidth(int v0) {
            values.put("LogBtnWidth", v0);
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            values.put("LogBtnHeight", v0);
            return this;
        }

        public Builder setLogBtnText(String v0) {
            values.put("LogBtnText", v0);
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            values.put("LogBtnOffsetY", v0);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            values.put("SwitchAccHidden", v0);
            return this;
        }

        public Builder setSwitchAccText(String v0) {
            values.put("SwitchAccText", v0);
            return this;
        }

        public Builder setSwitchAccTextColor(int v0) {
            values.put("SwitchAccTextColor", v0);
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int v0) {
            values.put("SwitchAccTextSizeDp", v0);
            return this;
        }

        public Builder setSwitchOffsetY(int v0) {
            values.put("SwitchOffsetY", v0);
            return this;
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            values.put("AppPrivacyOne", Arrays.asList(v0, v1));
            return this;
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            values.put("AppPrivacyTwo", Arrays.asList(v0, v1));
            return this;
        }

        public Builder setAppPrivacyThree(String v0, String v1) {
            values.put("AppPrivacyThree", Arrays.asList(v0, v1));
            return this;
        }

        public Builder setPrivacyConectTexts(String[] v0) {
            values.put("PrivacyConectTexts", Arrays.asList(v0));
            return this;
        }

        public Builder setPrivacyEnd(String v0) {
            values.put("PrivacyEnd", v0);
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            values.put("AppPrivacyColor", Arrays.asList(v0, v1));
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable v0) {
            values.put("UncheckedImgDrawable", v0);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable v0) {
            values.put("CheckedImgDrawable", v0);
            return this;
        }

        public Builder setCheckBoxHeight(int v0) {
            values.put("CheckBoxHeight", v0);
            return this;
        }

        public Builder setCheckBoxWidth(int v0) {
            values.put("CheckBoxWidth", v0);
            return this;
        }

        public Builder setProtocolGravity(int v0) {
            values.put("ProtocolGravity", v0);
            return this;
        }

        public Builder setPrivacyOffsetY(int v0) {
            values.put("PrivacyOffsetY", v0);
            return this;
        }

        public Builder setPrivacyMargin(int v0) {
            values.put("PrivacyMargin", v0);
            return this;
        }

        public Builder setPrivacyState(boolean v0) {
            values.put("PrivacyState", v0);
            return this;
        }

        public Builder setScreenOrientation(int v0) {
            values.put("ScreenOrientation", v0);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
