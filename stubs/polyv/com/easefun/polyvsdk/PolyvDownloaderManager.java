// Stand-in for the Polyv video-cloud SDK: one downloader per video and bit rate.
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

public final class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();
    private static int queueCount = 1;

    private PolyvDownloaderManager() {
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitRate) {
        String key = vid + "_" + bitRate;
        PolyvDownloader d = downloaders.get(key);
        if (d == null) {
            d = new PolyvDownloader(vid, bitRate);
            downloaders.put(key, d);
        }
        return d;
    }

    static synchronized void remove(String vid, int bitRate) {
        downloaders.remove(vid + "_" + bitRate);
    }

    /**
     * Only stored here, since nothing reads it, whereas the SDK caps how many downloads run at
     * once by this count.
     */
    public static void setDownloadQueueCount(int count) {
        queueCount = count;
    }

    public static synchronized void stopAll() {
        for (PolyvDownloader d : downloaders.values()) {
            d.stop();
        }
    }
}
