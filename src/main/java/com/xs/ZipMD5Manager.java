/*
 * Extracts an offline model zip, taken from assets or from a file path, into a model folder, and
 * skips the work when a saved check still matches. unzipResourceFile hashes the zip and compares
 * it with the record kept in SharedPreferences under SP_SSOUND_SDK, then checks the extracted file
 * count and each file's upper-case MD5. Any mismatch deletes the folder and extracts again, and
 * after a complete extraction saveResourceMD5 records the new hashes. The zipMD5 and mOffLineEnum
 * fields are set by unzipResourceFile and read by the helpers it calls, so those helpers depend on
 * it running first.
 */
package com.xs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.constraint.OffLineSourceEnum;
import com.constraint.ZipMD5Entity;
import com.xs.utils.AiUtil;
import com.xs.utils.LocalLog;
import com.xs.utils.MD5Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class ZipMD5Manager {
    private static final String TAG = "ZipMD5Manager";
    /**
     * The SSound SDK SharedPreferences
     */
    public static final String SP_SSOUND_SDK = "ssound_sdk";

    /**
     * Minimum free space needed for extraction, compared with AiUtil.megabytesAvailable() in
     * unzipFile.
     */
    public static final long SD_AVAILABLE_SIZE = 100;

    /**
     * The Buffer size.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    private Context mContext;
    /**
     * MD5 of the current zip, set by unzipResourceFile before the check and save steps read it.
     */
    private String zipMD5;
    private SharedPreferences mSharedPreferences;

    public ZipMD5Manager(Context context) {
        mContext = context;
        // The preferences file is named by Class.toString(), i.e. "class com.xs.ZipMD5Manager", so
        // every instance shares the same file.
        mSharedPreferences = mContext.getSharedPreferences(ZipMD5Manager.class.toString(), Context.MODE_PRIVATE);
    }

    private OffLineSourceEnum mOffLineEnum;
    private DecErrorCallback mDecErrorCallback;

    public interface DecErrorCallback {
        void decErrorCallback(Exception e);
    }

    private void setDecErrorCallback(DecErrorCallback fn) {
        this.mDecErrorCallback = fn;
    }

    private void decErrorCallback(Exception e) {
        if (mDecErrorCallback != null) {
            mDecErrorCallback.decErrorCallback(e);
        }
    }

    // 判断zip包中，需要md5校验的文件的校验和;
    private boolean checkMD5IsSame2(File file, ZipMD5Entity zipMD5Entity) {
        LocalLog.d(TAG, "before zip md5: " + zipMD5Entity.zipMd5 + "     current zip md5: " + zipMD5);
        // The cheapest check runs first: a changed zip hash fails at once, before any file is
        // listed or hashed.
        if (!TextUtils.equals(zipMD5, zipMD5Entity.zipMd5)) {
            LocalLog.w(TAG, "Offline resources'MD5 don't equal, checkResourceIsExist : false");
            return false;
        }
        List<String> fileList = ZipMD5Entity.getFileList(file, mOffLineEnum);
        // The expected count comes from the saved JSON string; a mismatch, e.g. 12 files listed
        // against 11 recorded, forces re-extraction.
        if (fileList.size() != zipMD5Entity.getFileCount(mSharedPreferences.getString(SP_SSOUND_SDK, ""))) {
            LocalLog.w(TAG, "Offline resources'num don't match, checkResourceIsExist : false");
            return false;
        }
        for (int i = 0; i < fileList.size(); i++) {
            File childFile = new File(fileList.get(i));
            LocalLog.d(TAG, "file'name: " + childFile.getName());
            if (!childFile.exists()) {
                LocalLog.d(TAG, "checkResourceIsExist : false");
                return false;
            }
            try {
                // Stored hashes are compared against upper-case hex. A FileNotFoundException while
                // hashing is printed, and the loop moves on to the next file.
                if (!zipMD5Entity.getFileMd5(mSharedPreferences.getString(SP_SSOUND_SDK, ""), childFile.getName()).equals(getMd5ByFileToUpperCase(childFile))) {
                    return false;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }// end of for
        LocalLog.d(TAG, "checkResourceIsExist : true");
        return true;
    }

    private static String getMd5ByFileToUpperCase(File file) throws FileNotFoundException {
        return MD5Utils.getFileMD5(file).toUpperCase();
    }

    private InputStream getResourceInputStream(String assetsZipPath, String nativeZipPath) {
        InputStream is = null;
        try {
            // An empty or null nativeZipPath selects the assets zip; otherwise the file at that
            // path is used.
            if (TextUtils.isEmpty(nativeZipPath)) {
                is = mContext.getAssets().open(assetsZipPath);
            } else {
                File file = new File(nativeZipPath);
                if (!file.exists()) {
                    LocalLog.e(TAG, "NativeZipPath is not exists, " + nativeZipPath);
                }
                if (!file.isFile()) {
                    LocalLog.e(TAG, "NativeZipPath is not a file, " + nativeZipPath);
                }
                is = new FileInputStream(file);
            }
        } catch (IOException e) {
            // A missing file makes FileInputStream throw, and that exception lands here, so the
            // method returns null instead of throwing.
            LocalLog.e(TAG, e.toString());
            e.printStackTrace();
        }
        return is;
    }

    // 从 SharedPreferences 读取已保存的资源校验信息
    @NonNull
    private ZipMD5Entity getResourceEntity() {
        // Built fresh from the saved string on each call; unzipResourceFile reads its hasRecord
        // flag to choose between checking and a first extraction.
        return new ZipMD5Entity(mSharedPreferences.getString(SP_SSOUND_SDK, ""));
    }

    // 保存解压后各文件的MD5
    private void saveResourceMD5(File file, ZipMD5Entity zipMD5Entity) {
        List<String> fileList = ZipMD5Entity.getFileList(file, mOffLineEnum);
        JSONObject zipMD5JO = new JSONObject();
        // Only files that exist after extraction are hashed. All of them share one JSONObject,
        // which saveFileMd5 receives together with the preferences and the zip's MD5.
        for (int i = 0; i < fileList.size(); i++) {
            File childFile = new File(fileList.get(i));
            LocalLog.w(TAG, "file'name : " + childFile.getName() + "   file.exists: " + childFile.exists());
            if (childFile.exists()) {
                try {
                    zipMD5Entity.saveFileMd5(zipMD5JO, mSharedPreferences, childFile.getName(), getMd5ByFileToUpperCase(childFile), zipMD5);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static File externalFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null || !dir.exists())
            dir = context.getFilesDir();
        return dir;
    }

    public interface OnUnzipError {
        void unZipError();
    }

    private OnUnzipError mOnUnzipError;

    public void setOnUzipErrorListener(OnUnzipError onUzipError) {
        this.mOnUnzipError = onUzipError;
    }

    /**
     * 解压模型资源文件, 对MD5不相同的文件及文件数量不相等的情况重新解压
     *
     * @param modelRoot 解压后模型存放文件夹
     */
    public File unzipResourceFile(String assetsZipPath, String nativeZipPath, String modelRoot, OffLineSourceEnum onlEnum, DecErrorCallback cb) {
        // Stored for the check and save steps below, which list files by this enum.
        mOffLineEnum = onlEnum;
        File zipSavedDir = new File(modelRoot);
        ZipMD5Entity zipMD5Entity = getResourceEntity();
        InputStream is = getResourceInputStream(assetsZipPath, nativeZipPath);
        // This stream is handed to the MD5 helper, so a fresh stream is opened for each extraction
        // below.
        zipMD5 = MD5Utils.getMD5ByInputStream(is);

        if (zipMD5Entity.hasRecord) {
            if (checkMD5IsSame2(zipSavedDir, zipMD5Entity)) {
                LocalLog.w(TAG, "unzipResourceFile: success");
                return zipSavedDir;
            } else {
                // 先删除已有的解压目录
                removeDirectory(zipSavedDir);
                //然后把压缩包进行解压
                unzipFile(zipSavedDir, getResourceInputStream(assetsZipPath, nativeZipPath), zipMD5Entity, cb);
            }
            LocalLog.w(TAG, "unzipResourceFile: success[2]");
        } else {
            // No saved record means a first run, so the folder is extracted without any check.
            unzipFile(zipSavedDir, getResourceInputStream(assetsZipPath, nativeZipPath), zipMD5Entity, cb);
            LocalLog.w(TAG, "unzipResourceFile: first success");
        }
        // The folder is returned even when extraction was skipped or failed; those cases are
        // reported only through OnUnzipError or cb.
        return zipSavedDir;
    }

    private void unzipFile(File zipSavedDir, InputStream in, ZipMD5Entity zipMD5Entity, DecErrorCallback cb) {
        // With less than 100 available, e.g. 80 reported, nothing is written. The listener is
        // told, and the stream is closed here because only unzip would otherwise close it.
        if (SD_AVAILABLE_SIZE > AiUtil.megabytesAvailable()) {
            if (mOnUnzipError != null) {
                mOnUnzipError.unZipError();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        try {
            // Any exception from unzip, including one caused by a null stream from
            // getResourceInputStream, is passed to cb and ends the method.
            unzip(in, zipSavedDir);
        } catch (Exception e) {
            LocalLog.w(TAG, "unzipResourceFile: failed");
            e.printStackTrace();
            if (cb != null) {
                cb.decErrorCallback(e);
            }
            return;
        }
        // Skipped when unzip threw, so no MD5s are recorded for a partial extraction.
        saveResourceMD5(zipSavedDir, zipMD5Entity);
    }

    private static void unzip(InputStream inputStream, File zipSavedDir) throws IOException {
        if (!zipSavedDir.exists()) {
            zipSavedDir.mkdirs();
        }
        BufferedInputStream bis = new BufferedInputStream(inputStream, BUFFER_SIZE);
        ZipInputStream zis = new ZipInputStream(bis);
        try {
        ZipEntry ze;
        byte[] buffer = new byte[BUFFER_SIZE];
        int count;
        while ((ze = zis.getNextEntry()) != null) {
            if (ze.isDirectory()) {
                File dir = new File(zipSavedDir, ze.getName());
                String canonicalPath = dir.getCanonicalPath();
                // An entry is written only when its canonical path lies under the target folder
                // plus a separator. For example, with target /data/m, an entry named ../x resolves
                // to /data/x and is skipped with a log line.
                if (canonicalPath.startsWith(zipSavedDir.getCanonicalPath() + File.separator)) {
                    boolean r = dir.mkdirs();
                    LocalLog.d(TAG, "create dir result: " + r);
                } else {
                    LocalLog.d(TAG, "check not insecure canonicalPath" + canonicalPath);
                }
            } else {
                String currentChildFileName = ze.getName();
                File file = new File(zipSavedDir, currentChildFileName);
                String canonicalPath = file.getCanonicalPath();
                if (canonicalPath.startsWith(zipSavedDir.getCanonicalPath() + File.separator)) {
                    File parentDir = file.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    OutputStream fout = new FileOutputStream(file);
                    try {
                        // Copies the current entry in chunks of up to 8 KB; read returns -1 at the
                        // end of the entry, which ends the loop.
                        while ((count = zis.read(buffer, 0, BUFFER_SIZE)) > 0) {
                            fout.write(buffer, 0, count);
                        }
                        fout.flush();
                    } finally {
                        fout.close();
                    }
                    LocalLog.d(TAG, "current child file is: " + currentChildFileName);
                } else {
                    LocalLog.d(TAG, "check not insecure canonicalPath" + canonicalPath);
                }
            }
        }
        } finally {
            // Both streams are closed here, also when reading an entry threw.
            zis.close();
            inputStream.close();
        }
    }

    /**
     * remove directory 删除目录下所有文件
     *
     * @param dir 文件路径
     */
    private static void removeDirectory(File dir) {
        // A path that is not a directory, including one that does not exist, is left alone.
        if (dir.isDirectory()) {
            File files[] = dir.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // A null element ends the whole removal early, leaving the remaining entries and
                // the folder in place.
                if (file == null) {
                    return;
                }
                if (file.isDirectory()) {
                    removeDirectory(file);
                }
                // Each entry is renamed to its own path with the current milliseconds appended,
                // then deleted under that new name.
                File rename = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(rename);
                rename.delete();
            }
            // The folder itself goes last, after its contents, since File.delete only removes an
            // empty directory.
            File rename = new File(dir.getAbsolutePath() + System.currentTimeMillis());
            dir.renameTo(rename);
            rename.delete();
        }
    }
}
