/*
 * Uploads the app's crash log to a remote collector in zipped, Base64-encoded chunks and reports a
 * status code through a listener. A lazily created singleton holds an isUploading flag that turns
 * away a call made while another is running. The public uploadLog reads the log in 5 MiB chunks,
 * zips each chunk into a temporary file, encodes it and hands it to the private uploadLog, which
 * POSTs it and records failures in two parallel lists. Failed chunks get one retry pass; on full
 * success the log is truncated to empty, and the temp zip is deleted either way.
 */
package com.xs.utils;

import android.content.Context;
import android.os.StrictMode;
import android.util.Base64;

import com.xs.impl.UploadLogListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UploadLogUtil {

    private final String TAG = "UploadLogUtil";

    /**
     * These codes are the first argument of uploadLogCallback and tell the caller which outcome
     * occurred.
     */
    private final int UPLOAD_SUCCESS = 0;

    private final int IS_UPLOADING = 1;

    private final int NO_FILE = 2;

    private final int FILE_NO_DATA = 3;

    private final int UPLOAD_FAILED = 4;

    private final int NO_NETWORK = 5;

    /**
     * Set just before the chunk loop and cleared in the finally block; while set, new calls are
     * answered with IS_UPLOADING.
     */
    private boolean isUploading = false;

    private static UploadLogUtil instance;

    private UploadLogUtil() {

    }

    /**
     * Truncates to zero length instead of deleting, so the file stays and a later upload reports
     * FILE_NO_DATA until new text is written.
     */
    private void clearTxt(File file) {
        if (null != file && file.exists()) {
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                try {
                    FileChannel fileChannel = randomAccessFile.getChannel();
                    fileChannel.truncate(0);
                } finally {
                    randomAccessFile.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole file into an array sized by its length and encodes it with NO_WRAP so the
     * text has no line breaks; any error gives "".
     */
    private String getBase64Str(File file) {
        try {
            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Creating the instance inside a lock on the class keeps two threads from building two
     * instances.
     */
    public static UploadLogUtil getInstance() {
        synchronized (UploadLogUtil.class) {
            if (instance == null) {
                instance = new UploadLogUtil();
            }
        }
        return instance;
    }

    /**
     * Checks run in order (network, file exists, non-empty, not already uploading) and each
     * reports its own code and returns before any state changes; the network work and the callback
     * both run on the calling thread.
     */
    public void uploadLog(final Context context, final String applicationId, final String uid, final UploadLogListener uploadLogListener) {
        if (!NetWorkUtil.getInstance().isConnected(context)) {
            uploadLogListener.uploadLogCallback(NO_NETWORK, "Please check the network status");
            return;
        }
        final String logFilePath = context.getExternalFilesDir(null) + "/crash.txt";
        FileInputStream inputFile = null;
        final File logFile = new File(logFilePath);
        if (!logFile.exists()) {
            uploadLogListener.uploadLogCallback(NO_FILE, "The file is not exists");
            return;
        }
        if (logFile.length() <= 0) {
            uploadLogListener.uploadLogCallback(FILE_NO_DATA, "The file'length is zero");
            return;
        }
        if (isUploading) {
            uploadLogListener.uploadLogCallback(IS_UPLOADING, "The file is being uploaded");
            return;
        }
        final List<String> failedContents = new ArrayList<>();
        final List<Integer> failedSeqs = new ArrayList<>();
        // Seconds since the epoch; the task id is the MD5 of timestamp, applicationId and uid
        // joined, is sent with every chunk and is returned as the success message.
        final String timeStamp = String.valueOf(new Date().getTime() / 1000);
        final String taskId = MD5Utils.getStrMD5(timeStamp + applicationId + uid);
        final String filePath = context.getExternalFilesDir(null) + "/SDK_temp_file.zip";
        final File tempZipFile = new File(filePath);
        try {
            inputFile = new FileInputStream(logFile);
            // 5 * 1024 * 1024 = 5,242,880 bytes per chunk, so a 12 MB log gives seq 1, 2 and 3,
            // the last one partial; only the read bytes are zipped.
            byte[] buffer = new byte[5 * 1024 * 1024];
            int seq = 1;
            isUploading = true;
            int read;
            // Each chunk of the log is zipped on its own and uploaded with its sequence number
            while ((read = inputFile.read(buffer)) != -1) {
                // Opening with append false overwrites the temp zip, so it holds only the current
                // chunk; the zip stream is closed before the file is encoded so the archive is
                // complete.
                FileOutputStream fos = new FileOutputStream(tempZipFile, false);
                ZipOutputStream zipOutputStream = new ZipOutputStream(fos);
                try {
                    String zipEntryName = logFile.getName();
                    zipOutputStream.putNextEntry(new ZipEntry(zipEntryName));
                    zipOutputStream.write(buffer, 0, read);
                    zipOutputStream.flush();
                } finally {
                    try {
                        zipOutputStream.close();
                    } finally {
                        fos.close();
                    }
                }
                String uploadData = getBase64Str(tempZipFile);
                uploadLog(uploadData, applicationId, uid, timeStamp, seq, taskId, true, failedContents, failedSeqs);
                seq++;
            }
            int contentSize = failedContents.size();
            int seqSize = failedSeqs.size();
            // Both lists empty means every chunk got a 200 from the requested URL on the first
            // pass.
            if (contentSize == 0 && seqSize == 0) {
                clearTxt(logFile);
                uploadLogListener.uploadLogCallback(UPLOAD_SUCCESS, taskId);
            } else {
                // Failures are added in pairs, so the lists match; the copies let the loop walk a
                // snapshot while the private method removes retried successes from the originals.
                if (contentSize == seqSize) {
                    List<String> cons = new ArrayList<>();
                    List<Integer> ss = new ArrayList<>();
                    cons.addAll(failedContents);
                    ss.addAll(failedSeqs);
                    for (int i = 0; i < cons.size(); i++) {
                        String con = cons.get(i);
                        int s = ss.get(i);
                        uploadLog(con, applicationId, uid, timeStamp, s, taskId, false, failedContents, failedSeqs);
                    }
                    // After the retry pass, success is reported when either list has been emptied.
                    if (failedContents.size() == 0 || failedSeqs.size() == 0) {
                        clearTxt(logFile);
                        uploadLogListener.uploadLogCallback(UPLOAD_SUCCESS, taskId);
                    } else {
                        uploadLogListener.uploadLogCallback(UPLOAD_FAILED, "Log upload fail");
                    }
                } else {
                    uploadLogListener.uploadLogCallback(UPLOAD_FAILED, "Log upload fail");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            uploadLogListener.uploadLogCallback(UPLOAD_FAILED, "Log upload fail");
        } catch (IOException e) {
            e.printStackTrace();
            uploadLogListener.uploadLogCallback(UPLOAD_FAILED, "Log upload fail");
        } finally {
            try {
                if (inputFile != null) {
                    inputFile.close();
                }
                // Runs on every path through the try: closes the log, deletes the temp zip and
                // resets the flag so a later call can upload again.
                tempZipFile.delete();
                isUploading = false;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * POSTs one encoded chunk with 2 s connect and 5 s read timeouts. A chunk counts as sent only
     * on a 200 from the same URL that was requested. On the first pass (isFirst) a failure appends
     * the chunk and its seq to the lists; on the retry pass a success removes them and a failure
     * leaves them in place.
     */
    private void uploadLog(String str, String applicationId, String uid, String timeStamp, int s, String taskId, boolean isFirst, List<String> failedContents, List<Integer> failedSeqs) {
        HttpURLConnection uc;
        int HTTP_CONNECT_TIME_OUT = 2000;//请求超时ms
        int HTTP_READ_DATA_TIME_OUT = 5000;//读数据超时ms
        String url = String.format("http://log-collector.example:8080/bus?eid=49&est=49&applicationId=%1s&uid=%2s&t=%3s&device_type=android&seq=" + s + "&task_id=%4s", applicationId, uid, timeStamp, taskId);
        URL rul = null;
        try {
            rul = new URL(url);

            uc = (HttpURLConnection) rul.openConnection();
            uc.setConnectTimeout(
                    HTTP_CONNECT_TIME_OUT);
            uc.setReadTimeout(HTTP_READ_DATA_TIME_OUT);
            uc.setDoOutput(true);
            uc.setRequestMethod("POST");
            uc.setRequestProperty("ser-Agent", "Fiddler");
            // Permits all operations in the calling thread's StrictMode policy so the network I/O
            // below is not flagged; the policy stays on that thread afterwards.
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);
            PrintWriter out = new PrintWriter(uc.getOutputStream());
            out.print(str);
            out.flush();
            out.close();
            if (uc.getResponseCode() == 200) {
                // After the response, getURL reflects any followed redirect, so a redirected
                // request is treated as a failure.
                if (rul.toString().equals(uc.getURL().toString())) {
                    if (!isFirst) {
                        failedContents.remove(str);
                        // The Integer cast selects remove(Object), so seq 3 is removed by value
                        // rather than the element at index 3.
                        failedSeqs.remove((Integer) s);
                    }
                } else {
                    if (isFirst) {
                        failedContents.add(str);
                        failedSeqs.add(s);
                    }
                }
            } else {
                if (isFirst) {
                    failedContents.add(str);
                    failedSeqs.add(s);
                }
            }

        } catch (Exception e) {
            // Any exception, such as a timeout or I/O error, counts as a failure and is recorded
            // only on the first pass.
            e.printStackTrace();
            if (isFirst) {
                failedContents.add(str);
                failedSeqs.add(s);
            }
        }
    }
}
