/*
 * Resolves storage and cache locations: the external cache directory with the internal cache as
 * fallback, named subfolders created on demand beneath it, md5-named engine cache files, and the
 * roots of the storage volumes. extract pulls the first file out of a zip stream. A directory
 * given to setCacheDir replaces the root only in getCacheDir, not in the named subfolders.
 */
package app.support;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 缓存和存储目录：可选的存储卷、书本引擎数据的缓存文件、音频和购买目录，以及解压书本包。
 */
public class CacheFileUtil {

    public static Context appContext;
    private static File cacheDir;

    /** 一个存储卷的根目录 */
    public static class StorageInfo {
        public final String path;

        public StorageInfo(String path) {
            this.path = path;
        }
    }

    /**
     * 应用可用的外部存储卷（由各卷上的应用目录倒推出卷的根目录）。
     */
    public static List<StorageInfo> getStorageInfos(Context context) {
        // Example: /storage/emulated/0/Android/data/<pkg>/files is cut to /storage/emulated/0. A
        // path that lacks the app subdirectory, or starts with it, is kept whole. Volumes that are
        // not available come back as null entries and are skipped.
        List<StorageInfo> infos = new ArrayList<>();
        File[] dirs = context.getExternalFilesDirs(null);
        String sub = getAppSubDir(context);
        if (dirs == null) {
            return infos;
        }
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int i = path.indexOf(sub);
            infos.add(new StorageInfo(i > 0 ? path.substring(0, i) : path));
        }
        return infos;
    }

    public static String getMountState(File file) {
        // A path on no known volume reads as MEDIA_UNKNOWN, as the platform documents.
        String state = Environment.getExternalStorageState(file);
        return state == null ? Environment.MEDIA_UNKNOWN : state;
    }

    /** 主存储卷（内置的外部存储）上的路径 */
    public static boolean isPrimaryStorage(File file) {
        File primary = Environment.getExternalStorageDirectory();
        return primary != null && file.getAbsolutePath().startsWith(primary.getAbsolutePath());
    }

    /** 卷根目录下本应用的目录 */
    public static String getAppSubDir(Context context) {
        return "/Android/data/" + context.getPackageName() + "/files";
    }

    public static File getCacheRootDir(Context context) {
        // getExternalCacheDir is null while shared storage is unavailable, and then the internal
        // cache is used; the choice is made again on each call.
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static void setCacheDir(File dir) {
        cacheDir = dir;
    }

    public static File getCacheDir(Context context) {
        File dir = cacheDir != null ? cacheDir : getCacheRootDir(context);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File dir(Context context, String name) {
        File dir = new File(getCacheRootDir(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBuyDir(Context context) {
        return dir(context, "buy");
    }

    public static File getAudioDirectory(Context context) {
        return dir(context, "audio");
    }

    /**
     * 按地址和版本号命名的缓存文件；版本升级后旧缓存不再使用。
     */
    public static File getVersionCachedFile(Context context, String url, int versionCode) {
        // The same url at versionCode 3 and at 4 maps to two file names, so a new version misses
        // the old cache instead of reading it.
        return new File(dir(context, "engine"), DigestUtils.md5OfString(url) + "_" + versionCode);
    }

    /**
     * 按地址和用户命名的缓存文件，每个用户一份。
     */
    public static File getCacheFile(Context context, String key, Object userId) {
        // key and userId are joined with an underscore and hashed, so each user gets a separate
        // file; a null userId is hashed as the text null.
        return new File(dir(context, "engine"), DigestUtils.md5OfString(key + "_" + userId));
    }

    public static boolean isEmptyFile(File file) {
        return file == null || !file.isFile() || file.length() == 0;
    }

    public static boolean isInvalidFile(File file) {
        return isEmptyFile(file);
    }

    /**
     * 把 zip 流里的第一个文件解到 target。
     */
    public static void extract(InputStream in, File target) throws IOException {
        // Only the first non-directory entry is written, overwriting target; later entries are
        // ignored, and a zip with no file entry throws.
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                continue;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = zip.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return;
        }
        throw new IOException("empty zip");
    }
}
