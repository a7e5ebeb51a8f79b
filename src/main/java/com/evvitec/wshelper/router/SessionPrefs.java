/*
 * Stores and reads the session token, the bind-phone token and a URL as string entries through
 * AppSPUtil.INSTANCE, using the three key constants declared here. Each getter passes an empty
 * string as the fallback, and each setter writes its value under the matching key.
 */
package com.evvitec.wshelper.router;

import com.evvitec.foundation.util.AppSPUtil;

/**
 * Session preference in SP
 */
public class SessionPrefs {
    public static final String TOKEN_KEY = "TOKEN";
    public static final String BIND_PHONE_TOKEN_KEY = "BIND_PHONE_TOKEN";
    public static final String URL_KEY = "URL";

    public static SessionPrefs sharedInstance;
    /**
     * Creates one shared instance lazily on the first call and returns that same object afterward.
     */
    public static SessionPrefs getSharedInstance() {
        if (null == sharedInstance) {
            sharedInstance = new SessionPrefs();
        }
        return sharedInstance;
    }

    public String getBindPhoneToken() {
        return AppSPUtil.INSTANCE.getString(BIND_PHONE_TOKEN_KEY, "");
    }

    public String getToken() {
        return AppSPUtil.INSTANCE.getString(TOKEN_KEY, "");
    }

    public String getUrl() {
        return AppSPUtil.INSTANCE.getString(URL_KEY, "");
    }

    public void setBindPhoneToken(String token) {
        AppSPUtil.INSTANCE.put(BIND_PHONE_TOKEN_KEY, token);
    }

    public void setToken(String token) {
        AppSPUtil.INSTANCE.put(TOKEN_KEY, token);
    }

    public void setUrl(String url) {
        AppSPUtil.INSTANCE.put(URL_KEY, url);
    }
}
