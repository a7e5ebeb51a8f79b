// Stand-in for the Polyv video-cloud SDK's client: keeps the app's account settings and the
// download folder; there is no video cloud here to sign in to.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public final class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private File downloadDir;
    private String configString;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void setDownloadDir(File dir) {
        downloadDir = dir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    /** The account string the SDK decrypts with key and iv; kept as given. */
    public boolean settingsWithConfigString(String config, String aesKey, String iv) {
        configString = config;
        return true;
    }

    public void initSetting(Context context) {
    }
}
