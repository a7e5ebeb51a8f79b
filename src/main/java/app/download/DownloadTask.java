/*
 * Downloads one file described by a shared DownloadModel on an AsyncTask worker thread, resuming
 * from its saved downloadLength with an HTTP Range request after first fetching any subtitle
 * files. Bytes are written through ProgressFile, which updates downloadLength and speed on the
 * model and publishes progress at most every 200 ms. onProgressUpdate runs on the main thread and
 * turns the model's status into DownloadCallback calls, while Finish is reported only from
 * onPostExecute. The field exception carries the error that onError receives, so each failure path
 * sets it before publishing. The requested URL is taken out of availableCDN for the request and
 * appended back to its tail after a copy.
 */
package app.download;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;

/**
 * 功能描述：下载任务
 */

public class DownloadTask extends AsyncTask<Void, DownloadModel, DownloadModel> {

    /**
     * Receives the status callbacks; onNew is also called on the worker thread from doInBackground
     * and downloadSubtitles.
     */
    public DownloadCallback callback;
    /**
     * Shared with ProgressFile, which writes downloadLength, speed and status on it during the
     * copy; every path of doInBackground returns this same object.
     */
    public DownloadModel    downloadModel;
    public HttpException    exception;
    /**
     * When true, a task cancelled before it starts ends as Cancel instead of Pause, and
     * onProgressUpdate sends no callbacks once the task is cancelled.
     */
    public boolean          pauseOnCancel = false;
    /**
     * Set before the subtitles are fetched and the request is made, so that time counts toward the
     * speed ProgressFile computes.
     */
    public long startTime; // 计时用

    public DownloadTask(DownloadModel downloadModel, DownloadCallback downloadCallback) {
        this.downloadModel = downloadModel;
        callback = downloadCallback;
    }

    @Override
    public DownloadModel doInBackground(Void... params) {

        // Reset on each run so onError has a generic message if no later step replaces it.
        exception = new HttpException(new Exception("未知错误"));

        // Cancelled before any work: with pauseOnCancel the model becomes Cancel; otherwise only a
        // New task moves to Pause and other statuses stay as they were.
        if (isCancelled()) {
            if (pauseOnCancel) {
                downloadModel.status = TaskStatus.Cancel;
            } else {
                if (downloadModel.status == TaskStatus.New) {
                    downloadModel.status = TaskStatus.Pause;
                }
            }
            publishProgress(downloadModel);
            return downloadModel;
        }

        startTime = System.currentTimeMillis();
        // Snapshot taken before ProgressFile starts changing the model's field; it drives the
        // Range header and the resume checks, while the final check compares against the live
        // field.
        long downloadLength = downloadModel.downloadLength;
        downloadModel.speed = 0;

        // 先下载字幕文件
        downloadSubtitles();

        Response response;
        try {
            // Asks for the rest of the file, e.g. 1000 bytes already saved gives "bytes=1000-"; a
            // fresh download sends "bytes=0-".
            Request request = new Request.Builder().url(downloadModel.url)
                    .header("RANGE", "bytes=" + downloadLength + "-").build();
            response = NetworkHelper.getOkHttpClient().newCall(request).execute();
            // Only a fresh start gives the full size, since a ranged reply's body covers only the
            // remaining bytes; OkHttp reports -1 when the length is unknown.
            if (downloadLength == 0 && response.body() != null) {
                // totalLength只设置一次
                downloadModel.totalLength = response.body().contentLength();
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadModel.status = TaskStatus.Error;
            // Request failure uses code 1000, apart from copy failures, which use 1001.
            exception = new HttpException(1000, e.getMessage());
            publishProgress(downloadModel);
            return downloadModel;
        } finally {
            // Runs whether or not the call succeeded, so a failing URL stays out of availableCDN;
            // copyStream appends it back after a copy.
            downloadModel.availableCDN.remove(downloadModel.url);
        }

        // 403, 404 and 5xx are errors here, as is an unfinished resume not answered with 206;
        // other codes go on to the write step.
        if (response.code() == 403 || response.code() == 404 || response.code() >= 500
                || (downloadLength > 0 && downloadLength < downloadModel.totalLength && response.code() != 206)) {
            // Example: 1000 of 5000 bytes saved and a 200 reply, which carries the file from its
            // first byte, ends here instead of appending those bytes after the saved part.
            downloadModel.status = TaskStatus.Error;
            exception = new HttpException(response.code(), "服务器内部错误");
            Util.closeQuietly(response.body());
            publishProgress(downloadModel);
            return downloadModel;
        }

        // TextUtils.isEmpty also covers a null folder.
        if (TextUtils.isEmpty(downloadModel.targetFolder)) {
            downloadModel.status = TaskStatus.Error;
            exception = new HttpException(new Exception("文件路径异常"));
            Util.closeQuietly(response.body());
            publishProgress(downloadModel);
            return downloadModel;
        }
        File dir = new File(downloadModel.targetFolder);
        // The result of mkdirs is not checked; if the folder still cannot be made, opening the
        // file below throws and reports an error.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A saved length beyond the server's size, e.g. 6000 saved of 5000, means the partial file
        // cannot be resumed.
        if (downloadLength > downloadModel.totalLength) {
            // 实际不太可能
            downloadModel.status = TaskStatus.Error;
            exception = new HttpException(new Exception("断点文件异常，需要删除后重新下载"));
            Util.closeQuietly(response.body());
            publishProgress(downloadModel);
            return downloadModel;
        }

        // Already complete, e.g. 5000 of 5000: returns Finish without publishing, so onPostExecute
        // alone reports it; the > 0 guard sends a zero-size reply on to the write step.
        if (downloadLength == downloadModel.totalLength && downloadLength > 0) {
            downloadModel.status = TaskStatus.Finish;
            Util.closeQuietly(response.body());
            return downloadModel;
        }

        File targetFile = new File(downloadModel.targetFolder, downloadModel.targetName);

        ProgressFile targetFileProgress;
        try {
            // Mode "rw" creates the file if it is missing, and seeking to the saved length puts
            // new bytes right after those on disk; offset starts there so downloadLength keeps
            // counting the whole file.
            targetFileProgress = new ProgressFile(targetFile, "rw", downloadLength);
            targetFileProgress.seek(downloadLength);
        } catch (Exception e) {
            e.printStackTrace();
            downloadModel.status = TaskStatus.Error;
            exception = new HttpException(e);
            Util.closeQuietly(response.body());
            publishProgress(downloadModel);
            return downloadModel;
        }

        InputStream targetStream = response.body().byteStream();
        try {
            downloadModel.status = TaskStatus.Downloading;
            // onNew is called here on the worker thread, unlike the callbacks made from
            // onProgressUpdate.
            callback.onNew(downloadModel);
            copyStream(targetStream, targetFileProgress);
        } catch (Exception e) {
            e.printStackTrace();
            downloadModel.speed = 0;
            downloadModel.status = TaskStatus.Error;
            // copyStream has already closed both streams in its finally block before this runs.
            exception = new HttpException(1001, e.getMessage());
            publishProgress(downloadModel);
            return downloadModel;
        }
        // A cancel during the copy ends as Pause; the callbacks come from onCancelled, because
        // AsyncTask does not call onPostExecute for a cancelled task.
        if (isCancelled()) {
            downloadModel.speed = 0;
            downloadModel.status = TaskStatus.Pause;
        } else {
            // Example: 1000 saved and 4000 written makes the file 5000 of 5000, giving Finish; if
            // the stream ended with 4000 on disk, the length equals downloadLength, no branch
            // matches and the status stays Downloading.
            if (targetFile.length() == downloadModel.totalLength && downloadModel.status == TaskStatus.Downloading) {
                downloadModel.speed = 0;
                downloadModel.status = TaskStatus.Finish;
            } else if (targetFile.length() != downloadModel.downloadLength) {
                downloadModel.speed = 0;
                downloadModel.status = TaskStatus.Error;
                exception = new HttpException(new Exception("由于不明原因，文件保存有误"));
            }

        }
        publishProgress(downloadModel);
        return downloadModel;

    }

    /**
     * 下载字幕
     */
    public final void downloadSubtitles() {
        // Runs before the main request, into targetFolder/subtitle/videoId; each item whose url
        // starts with http is fetched and, on success, its url becomes the local absolute path, so
        // a later run skips it.
        if (Utils.isEmptyList(downloadModel.subtitleItems)) return;
        File targetFolder = new File(downloadModel.targetFolder + "/subtitle/" + downloadModel.videoId);
        targetFolder.mkdirs();
        for (SubtitleItem item : downloadModel.subtitleItems) {
            if (!item.url.startsWith("http")) continue;
            File targetFile = new File(targetFolder, NetworkHelper.getFileName(item.url));
            BJNetCall call = NetworkHelper.getRequestManager().newDownloadCall(item.url, targetFile);

            call = NetworkHelper.getRequestManager().newDownloadCall(item.url, targetFile, null);
            BufferedSink sink = null;
            try {
                BJResponse bjResponse = call.executeSync(this);
                // A missing response stops the whole loop and skips the final onNew, leaving later
                // subtitles unfetched.
                if (bjResponse == null || bjResponse.getResponse() == null || bjResponse.getResponse().body() == null) {
                    return;
                }
                // An unsuccessful reply leaves the url unchanged, so the item is tried again on
                // the next run.
                if (bjResponse.isSuccessful()) {
                    sink = Okio.buffer(Okio.sink(targetFile));
                    sink.writeAll(bjResponse.getResponse().body().source());
                    item.url = targetFile.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Util.closeQuietly(sink);
            }
        }
        // Reports the model, with any local subtitle paths, through onNew on the worker thread.
        callback.onNew(downloadModel);
    }

    /**
     * AsyncTask calls this on the main thread instead of onPostExecute after a cancel; it forces
     * Pause and calls onProgressUpdate directly, which reports onNew and onPaused unless
     * pauseOnCancel is set.
     */
    @Override
    public void onCancelled(DownloadModel downloadModel) {
        super.onCancelled(downloadModel);
        if (downloadModel != null) {
            downloadModel.status = TaskStatus.Pause;
            onProgressUpdate(downloadModel);
        }
    }

    /**
     * Reads in 8 KiB blocks and checks for cancel before each write, so the block read when the
     * cancel arrives is dropped.
     */
    public final void copyStream(InputStream in, RandomAccessFile out) throws Exception {
        if (in == null || out == null) return;
        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(in, 8 * 1024);
        int len = 0;
        try {
            while ((len = bufferedInputStream.read(buffer, 0, 8 * 1024)) != -1) {
                if (isCancelled()) {
                    break;
                }
                out.write(buffer, 0, len);
            }
        } finally {
            // 这里关闭，获得文件后才能判断
            out.close();
            bufferedInputStream.close();
            in.close();

            // len keeps the last read result: -1 after a full read, a positive count after a
            // cancel break or a later failure, and 0 only if the first read threw, so the URL is
            // re-added in all but that case.
            boolean ok = len > 0 || len == -1;
            if (ok) {
                // 放回可用列表尾部
                BJLog.e("download addLast " + downloadModel.availableCDN.size() + ", " + downloadModel.url);
                downloadModel.availableCDN.addLast(downloadModel.url);
            }
        }
    }


    public void setPauseOnCancel(boolean pauseOnCancel) {
        this.pauseOnCancel = pauseOnCancel;
    }


    @Override
    public void onProgressUpdate(DownloadModel... values) {
        // Once cancelled with pauseOnCancel set, no callbacks are sent, which also silences the
        // direct call from onCancelled.
        if (isCancelled() && pauseOnCancel) {
            return;
        }
        super.onProgressUpdate(values);

        if (callback != null) {
            // Only the first value is read. New gives onNew then onDownloading, Error and Pause
            // also call onNew first, and Finish and Cancel fall to default because Finish comes
            // from onPostExecute.
            switch (values[0].status) {
                case Downloading:
                    callback.onDownloading(values[0]);
                    break;
                case Error:
                    callback.onNew(values[0]);
                    callback.onError(values[0], exception);
                    break;
                case New:
                    callback.onNew(values[0]);
                    callback.onDownloading(values[0]);
                    break;
                case Pause:
                    callback.onNew(values[0]);
                    callback.onPaused(values[0]);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onPostExecute(DownloadModel downloadModel) {
        super.onPostExecute(downloadModel);
        if (callback != null) {
            // Reads the field rather than the argument; both are the same object because
            // doInBackground always returns this.downloadModel.
            switch (this.downloadModel.status) {
                case Finish:
                    callback.onNew(this.downloadModel);
                    callback.onFinish(downloadModel);
                    break;
                default:
                    break;
            }
        }
    }

    // 写入时更新下载长度、速度，并限频发布进度
    public final class ProgressFile extends RandomAccessFile {

        /**
         * Absolute position in the file, starting at the resume point; copied to
         * downloadModel.downloadLength after every write.
         */
        public long offset;
        /**
         * Bytes written in this run only, the numerator for speed.
         */
        public long bytesWritten = 0;
        /**
         * Time of the last publish, or of opening, so the first publish comes at least 200 ms
         * after the file is opened.
         */
        public long lastUpdateTime;

        public ProgressFile(File file, String mode, long offset) throws FileNotFoundException {
            super(file, mode);
            this.offset = offset;
            lastUpdateTime = System.currentTimeMillis();
        }

        @Override
        public void write(byte[] bytes, int offset, int len) throws IOException {
            // The parameter named offset is the index in the buffer; the file position is
            // this.offset.
            super.write(bytes, offset, len);
            this.offset += len;
            this.bytesWritten += len;
            downloadModel.downloadLength = this.offset;
            // Speed is bytes per whole second since startTime, with 0 seconds raised to 1: e.g.
            // 3,000,000 bytes after 2.7 s gives 3,000,000 / 2 = 1,500,000.
            long time = (System.currentTimeMillis() - startTime) / 1000;
            if (time == 0) {
                time++;
            }

            downloadModel.speed = bytesWritten / time;

            // Length and speed change on every write, but progress is published at most once per
            // 200 ms.
            if (System.currentTimeMillis() - lastUpdateTime < 200) {
                return;
            }

            // Status is set back to Downloading on each publish so onProgressUpdate sends
            // onDownloading.
            downloadModel.status = TaskStatus.Downloading;

            publishProgress(downloadModel);
            lastUpdateTime = System.currentTimeMillis();
        }
    }
}
