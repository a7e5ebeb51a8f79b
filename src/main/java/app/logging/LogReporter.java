/*
 * Collects log entries as string maps on the main thread and, while reporting is enabled, uploads
 * them as JSON batches to a log-store endpoint every 30 seconds. log() builds each entry from the
 * user, class or video fields set through the chained setters. Calls made on other threads are
 * passed through the handler first. Entries go to logList, or to backupLogList while an upload is
 * in flight. flush() posts logList through LogUploader, and any server response replaces the sent
 * entries with the backup ones. setReportUrl() turns reporting on, and release() stops the timer
 * and sends whatever is left.
 */
package app.logging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.log.BJLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LogReporter {

    public String topic;
    public String source;
    public Map<String, String> tags;
    public String userName = "";
    public String userId = "";
    public String classId;
    public String token;
    public String sessionId;
    public String videoId;
    public String userAgent;
    public Disposable reportSubscription;
    /**
     * Set by flush() just before an upload and cleared in both callbacks. While it is true, new
     * entries go to backupLogList and flush() sends nothing.
     */
    public volatile boolean reporting = false;

    public SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public Date date = new Date();


    /**
     * This Handler is built without an explicit Looper, so it runs on the looper of the thread
     * that creates the reporter. Messages carry arg1 0 for info, arg1 1 for warn, and the log text
     * in obj.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return LogReporter.this.handleMessage(msg);
        }
    });
    /**
     * Stays false until setReportUrl() gets a domain starting with "http". While false, nothing is
     * uploaded and flush() drops the queue.
     */
    public boolean enabled = false;
    public String reportUrl;
    public LogUploader uploader = new LogUploader();
    public static LogReporter instance;
    public Gson gson = new Gson();
    /**
     * Entries waiting for the next upload. This exact list is serialized as __logs__, and it is
     * cleared only after the server answers.
     */
    public List<Map<String, String>> logList = new ArrayList<>();
    /**
     * Entries logged while an upload is in flight. They move into logList when that upload gets a
     * response or when flushBackup() runs.
     */
    public List<Map<String, String>> backupLogList = new ArrayList<>();

    /**
     * Lazily creates the single shared reporter; the recheck inside the lock keeps two racing
     * threads from both constructing one.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    public LogReporter info(String log) {
        return log(true, log);
    }

    public LogReporter warn(String log) {
        return log(false, log);
    }

    public LogReporter setUser(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
        return this;
    }

    public LogReporter setClassInfo(
            String classId, String token, String sessionId) {
        return setClassSession(classId, token, sessionId, 0);
    }

    public LogReporter setClassSession(
            String classId, String token, String sessionId, int sessionType) {
        this.classId = classId;
        this.token = token;
        this.sessionId = sessionId;
        return this;
    }

    /**
     * Starts the upload timer on the first call after reporting is enabled. Off the main looper it
     * hands the text to the handler; on it, it builds the entry here. Returns this in every case.
     */
    public final LogReporter log(boolean isInfo, String log) {
        if (reportSubscription == null && enabled) {
            startTimer();
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            Message message = Message.obtain();
            // arg1 0 marks info and 1 marks warn, which matches the arg1 == 0 test in
            // handleMessage.
            message.arg1 = isInfo ? 0 : 1;
            message.obj = log;
            handler.sendMessage(message);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("info_type", isInfo ? "普通日志" : "错误信息");
            // With a class id, the entry carries the class id, token and session id; otherwise
            // only the video id is recorded.
            if (!TextUtils.isEmpty(classId)) {
                map.put("class_id", classId);
                map.put("token", token);
                map.put("session_id", sessionId);
            } else {
                map.put("video_id", videoId);
            }
            map.put("custom_domain", BJYPlayerSDK.CUSTOM_DOMAIN);
            map.put("user_id", userId);
            map.put("user_name", userName);
            map.put("user-agent", this.userAgent);
            // date is one shared instance, so it must be set to now before formatting; otherwise
            // the entry would carry whatever time was set last.
            date.setTime(System.currentTimeMillis());//这行必须加上
            map.put("timestamp", dateFormat.format(date));
            map.put("msg", log);
            // The response handler clears logList wholesale, so entries made during an upload are
            // kept apart in the backup list to avoid being lost with the sent batch.
            if (reporting) {
                BJLog.e("report", "isReporting true " + map.get("timestamp"));
                backupLogList.add(map);
            } else {
                BJLog.e("report", "isReporting false " + map.get("timestamp"));
                logList.add(map);
            }

        }

        // While disabled there is no uploader to drain the list, so once it passes 500 entries
        // (for example at the 501st) the whole list is dropped. The check runs only on the main
        // thread, where logList is changed.
        if (!enabled && logList.size() > 500 && Looper.myLooper() == Looper.getMainLooper()) {
            logList.clear();
        }

        return this;
    }

    /**
     * Re-runs log() on the handler's thread. log() returns this, so the comparison yields false.
     */
    public final boolean handleMessage(Message message) {
        return log(message.arg1 == 0,
                (String) message.obj) == null;// just want return false
    }

    public final void flush() {
        // An empty list, or one whose upload is in flight, sends nothing. When disabled, the
        // entries are discarded instead of sent.
        if (logList.isEmpty() || reporting) {
            return;
        }
        if (enabled) {
            // __topic__, __source__ and __tags__ are added only when they are set. __logs__ refers
            // to logList itself, not a copy.
            Map<String, Object> body = new HashMap<>();
            if (!TextUtils.isEmpty(topic)) {
                body.put("__topic__", topic);
            }
            if (!TextUtils.isEmpty(source)) {
                body.put("__source__", source);
            }
            if (tags != null && !tags.isEmpty()) {
                body.put("__tags__", tags);
            }
            body.put("__logs__", logList);
            final String postParams = gson.toJson(body);
            // Set before the request so that entries logged meanwhile go to backupLogList.
            reporting = true;
            uploader.upload(reportUrl, postParams, new BJNetCallback() {
                @Override
                public void onResponse(BJResponse response) {
                    try {
                        if (TextUtils.isEmpty(response.getResponseString())) {
                            BJLog.d("upload success");
                        } else {
                            BJLog.e("upload fail" + response.getResponseString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs for any response, whether its body is empty (treated as success) or
                        // not. The sent batch is discarded and the backup entries become the next
                        // batch.
                        BJLog.e("report", "upload success logListOfMap.size() " + logList.size() + ",backupLogList= " + backupLogList.size());
                        logList.clear();
                        logList.addAll(backupLogList);
                        backupLogList.clear();
                        reporting = false;
                    }
                }

                @Override
                public void onFailure(HttpException httpException) {
                    // On failure, logList keeps its entries for the next tick's retry. Entries
                    // already in backupLogList stay there until a later response or flushBackup()
                    // merges them.
                    BJLog.e("upload fail");
                    reporting = false;
                }
            });
        } else {
            logList.clear();
        }
    }

    public final LogReporter startTimer() {
        // Fires every 30 seconds, starting after 30 seconds, and is observed on the main thread so
        // flush() touches the lists on the same thread as log(). Errors are ignored. The
        // Disposable is kept for release().
        reportSubscription = Observable.interval(30, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onInterval(aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        return this;
    }

    public final void onInterval(Long interval) throws Exception {
        BJLog.e("report", "interval onBatchEvent");
        flush();
    }

    public void setReportUrl(String domain, int env) {
        // Example: a domain starting with "http" gets "/logstores/playback-log/track" appended and
        // enables reporting. An empty or null domain leaves reporting disabled, though reportUrl
        // is still assigned.
        this.reportUrl = domain + "/logstores/playback-log/track";
        enabled = !TextUtils.isEmpty(domain) && domain.startsWith("http");
        if (enabled) {
            startTimer();
        }
    }

    public LogReporter setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public LogReporter setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public LogReporter setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    /**
     * Stops the timer and drops pending handler messages, including logs still queued from other
     * threads. When enabled, flushBackup() runs 500 ms later on the handler.
     */
    public void release() {
        LPRxUtils.dispose(reportSubscription);
        handler.removeCallbacksAndMessages(null);
        if (enabled) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flushBackup();
                }
            }, 500);
        }
    }

    public final void flushBackup() {
        // An upload in flight still owns logList; the merge waits until it has answered.
        if (reporting) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flushBackup();
                }
            }, 500);
            return;
        }
        // Merging here picks up entries left in backupLogList by a failed upload, since only a
        // response moves them.
        if (logList.size() > 0 || backupLogList.size() > 0) {
            logList.addAll(backupLogList);
            backupLogList.clear();
            //拼接成json 调用接口
            BJLog.e("report", "onDestroy 补发大小：" + logList.size());
            flush();
        }
    }
}
