/*
 * Background task that downloads info.url into a ".tmp" file beside info.filePath, resuming from
 * that file's current length, and renames it to the target when the download finishes. While
 * running it updates the shared DownloadInfo and broadcasts it locally: state 1 before work, 2
 * while reading, 3 or 4 after, and 0 on cancel. Both context and info must be set before
 * execute(). On success it removes info from DownloadManager.downloads and, if a cache row exists
 * for info.key, posts an EventBus message.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.valletix.jalrorix.model.DownloadInfo;
import com.jalrorix.commonlib.event.MessageEvent;
import com.jalrorix.greendao.entity.CacheEntity;
import com.jalrorix.util.Utils;
import com.jalrorix.util.network.WeakNetworkManager;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import app.support.Logger2;

public final class DownloadTask extends AsyncTask {
    public Context context;
    public DownloadInfo info;

    /**
     * Runs on the worker thread; returns false for a non-success HTTP status or any exception,
     * after setting state 4 and the error fields.
     */
    public final Boolean download() {
        info.state = 2;
        File target = new File(info.filePath);
        if (!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        // Bytes go into the sibling ".tmp" file so the target only appears once a download
        // completes.
        File cacheFile = new File(target.getAbsolutePath() + ".tmp");
        Boolean result = false;
        OkHttpClient client = WeakNetworkManager.getClient();
        RandomAccessFile raf = null;
        InputStream is = null;
        Response response = null;
        try {
            // The resume offset is the existing temp length; e.g. a 4096-byte temp file sends
            // "bytes=4096-".
            long prc = cacheFile.exists() ? cacheFile.length() : 0;
            Request request = new Request.Builder()
                    .url(Utils.s(info.url))
                    .header("RANGE", "bytes=" + prc + "-")
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .addHeader("Accept-Encoding", "deflate")
                    .addHeader("Accept", "*/*")
                    .build();
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // A server that ignores the range replies 200 with the full body; resetting the
                // offset to 0 makes setLength below truncate the temp file and rewrite it from the
                // start.
                if (response.code() != 206) {
                    prc = 0;
                }
                byte[] buffer = new byte[10 * 1024];
                int len;
                long readSize = 0;
                // Total is the remaining Content-Length plus bytes already held; e.g. 4096 held
                // and 6144 sent give 10240.
                info.total = response.body().contentLength() + prc;
                is = response.body().byteStream();
                raf = new RandomAccessFile(cacheFile, "rw");
                // Truncating to the offset drops any stale bytes past it before writing resumes
                // there.
                raf.setLength(prc);
                raf.seek(prc);
                info.startTime = System.currentTimeMillis();
                long updateTime = 0;
                // Stops on cancellation or when the stream reports end of data.
                while (!isCancelled() && ((len = is.read(buffer)) > 0)) {
                    raf.write(buffer, 0, len);
                    readSize += len;
                    info.current = prc + readSize;
                    // Whole-percent progress; e.g. 5120 of 10240 bytes gives 50.
                    int progress = (int) (info.current * 100 / info.total);
                    // An unchanged percent skips the broadcast, so at most one broadcast happens
                    // per percent step.
                    if (info.progress == progress) {
                        // 进度没有更新
                        continue;
                    }
                    info.progress = progress;
                    long currTime = System.currentTimeMillis();
                    // Broadcasts at most about once per second, but 100 percent is always sent.
                    if (currTime - updateTime > 1000 || info.progress == 100) {
                        float interval = currTime - info.startTime;
                        if (interval > 0) {
                            // Bytes per second from this session only: readSize over elapsed ms
                            // times 1000, e.g. 2048 bytes in 500 ms gives 4096.
                            info.speed = (float) readSize / interval * 1000;
                        }
                        Intent intent = new Intent("com.valletix.jalrorix.action_cache_download");
                        intent.putExtra("downloadInfo", info);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        updateTime = currTime;
                    }
                }
                float interval = (System.currentTimeMillis() - info.startTime) / 1000;
                if (interval > 0) {
                    info.speed = (float) readSize / interval;
                }
                raf.close();
                // The old target is removed first; when cancelled the temp file is kept so the
                // next run resumes from its length.
                deleteFile(target);
                if (!isCancelled()) {
                    cacheFile.renameTo(target);
                }
                is.close();
                if (response.body() != null) {
                    response.body().close();
                }
                // Also true after a cancel ends the loop; AsyncTask then calls onCancelled instead
                // of onPostExecute.
                result = true;
            } else {
                Logger2.logError(null, null, "download: " + response.code());
                info.state = 4;
                info.errorCode = response.code();
                info.errorMsg = response.message();
                if (response.body() != null) {
                    response.body().close();
                }
            }
        } catch (Exception e) {
            // Cleanup keeps going if a close fails; the temp file is left in place so a retry can
            // resume.
            closeQuietly(raf);
            closeQuietly(is);
            if (response != null) {
                closeQuietly(response.body());
            }
            deleteFile(target);
            e.printStackTrace();
            Logger2.log("download", 2, "下载出错：" + e.getMessage());
            info.state = 4;
            info.errorCode = -1;
            info.errorMsg = e.getMessage();
        }
        return result;
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground, so listeners see state 1 first.
        info.state = 1;
        Intent intent = new Intent("com.valletix.jalrorix.action_cache_download");
        intent.putExtra("downloadInfo", info);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public final Object doInBackground(Object... objects) {
        return download();
    }

    @Override
    public final void onPostExecute(Object o) {
        // Reached only when the task was not cancelled.
        Boolean result = (Boolean) o;
        if (result) {
            info.state = 3;
            Logger2.log("download", 2, "下载完成");
            // Dropping info from the manager's list, then looking up the cache row by info.key,
            // which is used as the item id.
            DownloadManager.getInstance().downloads.remove(info);
            CacheEntity entity = DownloadManager.findByItemId(info.key);
            if (entity != null) {
                HashMap<String, String> json = new HashMap<>();
                json.put("command", "message");
                json.put("message", "download_srcnotification");
                json.put("itemid", entity.itemid);
                json.put("parentid", entity.parentid);
                json.put("status", "2");
                EventBus.getDefault().post(new MessageEvent("", new Gson().toJson(json), "download_srcnotification"));
            }
        } else {
            info.state = 4;
        }
        // The task reference is cleared in both outcomes before the final state is broadcast.
        info.task = null;
        Intent intent = new Intent("com.valletix.jalrorix.action_cache_download");
        intent.putExtra("downloadInfo", info);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public final void onCancelled(Object o) {
        // Cancel resets state to 0 and leaves the temp file for a later resume.
        info.state = 0;
        info.task = null;
        Intent intent = new Intent("com.valletix.jalrorix.action_cache_download");
        intent.putExtra("downloadInfo", info);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void deleteFile(File file) {
        if (file.exists()) {
            // The result of delete is ignored.
            file.delete();
        }
    }

    /**
     * Swallows close errors so that one failing resource does not stop the others being closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
