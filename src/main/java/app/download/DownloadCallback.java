/*
 * Extends the base listener with status callbacks for a download; DownloadTask calls onNew before
 * most of them, and onError also receives the failure as an HttpException.
 */
package app.download;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadModel;

/**
 * 功能描述：下载任务回调
 */

public interface DownloadCallback extends BaseDownloadListener {

    void onDownloading(DownloadModel downloadModel);

    void onPaused(DownloadModel downloadModel);

    void onError(DownloadModel downloadModel, HttpException error);

    void onFinish(DownloadModel downloadModel);
}
