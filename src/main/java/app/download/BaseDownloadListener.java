/*
 * Minimal listener whose two methods each receive the DownloadModel concerned.
 */
package app.download;

import com.baijiayun.download.DownloadModel;

public interface BaseDownloadListener {


    void onNew(DownloadModel downloadModel);

    void onComplete(DownloadModel downloadModel);


}
