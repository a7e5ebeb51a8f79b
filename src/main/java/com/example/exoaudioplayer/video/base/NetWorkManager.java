package com.example.exoaudioplayer.video.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Whether video may play over a mobile network; once the user allows it, it stays allowed. */
public final class NetWorkManager {
    private static final NetWorkManager INSTANCE = new NetWorkManager();
    private boolean mPlayOnMobileNetwork;

    public static NetWorkManager instance() {
        return INSTANCE;
    }

    public boolean playOnMobileNetwork() {
        return mPlayOnMobileNetwork;
    }

    public void setPlayOnMobileNetwork(boolean play) {
        mPlayOnMobileNetwork = play;
    }

    /** The active network is a mobile (cellular) one. */
    static boolean isMobile(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
}
