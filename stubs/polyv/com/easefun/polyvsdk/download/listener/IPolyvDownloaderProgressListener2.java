// Stand-in for the Polyv video-cloud SDK: progress of a video download.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);

    void onDownloadSuccess(int bitrate);

    void onDownloadFail(PolyvDownloaderErrorReason reason);
}
