// Stand-in for the Polyv video-cloud SDK: downloads one video for offline play. The video cloud
// is not here, so a started download fails (reported on the main thread) and nothing is stored.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;

public class PolyvDownloader {
    private final String vid;
    private final int bitRate;
    private IPolyvDownloaderProgressListener2 listener;
    private boolean running;

    PolyvDownloader(String vid, int bitRate) {
        this.vid = vid;
        this.bitRate = bitRate;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        running = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!running) {
                return;
            }
            running = false;
            if (listener != null) {
                listener.onDownloadFail(new PolyvDownloaderErrorReason("video cloud not available: " + vid));
            }
        });
    }

    public void stop() {
        running = false;
    }


    public boolean delete() {
        stop();
        PolyvDownloaderManager.remove(vid, bitRate);
        return true;
    }
}
