/*
 * Lazily builds one shared manager that maps book ids, urls and keys onto paths under the main
 * data folder and the cache root. Every path method resolves against appDir or cacheDir, so init
 * must run first; getInstance does this before publishing the instance. Directory getters create
 * missing folders, while file getters only build File objects.
 */
package jalrorix.booksdk.sdk;

import android.content.Context;

import app.support.CacheFileUtil;
import app.support.DigestUtils;

import com.jalrorix.tools.ActivityTracker;

import java.io.File;

public class BookCacheManager extends AppStorage {
    /**
     * volatile plus the second null check means other threads only see a manager after init has
     * set its directories.
     */
    public static volatile BookCacheManager instance;
    public File appDir;
    public File cacheDir;

    public static BookCacheManager getInstance() {
        if (instance == null) {
            synchronized (BookCacheManager.class) {
                if (instance == null) {
                    BookCacheManager manager = new BookCacheManager();
                    manager.init(ActivityTracker.getApplication());
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public final void init(Context context) {
        appDir = getMainDir(context);
        cacheDir = CacheFileUtil.getCacheRootDir(context);

        // The returned directory is ignored.
        CacheFileUtil.getBuyDir(context);
    }

    public final File getBookDir(String bookId) {
        // This one exact id lives under book_cache/demo_book/<id> in the cache root instead of
        // appDir/books/<id>.
        if (bookId != null && bookId.equals("tape1a_0")) {
            File dir = new File(getBookCacheDir(), "demo_book" + "/" + bookId);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
        File dir = new File(appDir, "books");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        dir = new File(dir, bookId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public final File getDetailsDir(String bookId) {
        File bookDir = getBookDir(bookId);
        File detailsDir = new File(bookDir, "details");
        if (!detailsDir.exists()) {
            detailsDir.mkdirs();
        }
        return detailsDir;
    }

    public final File getBookCacheDir() {
        File dir = new File(cacheDir, "book_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public final File getDetailFile(String bookId, String key) {
        File detailsDir = getDetailsDir(bookId);
        // Hashing the key gives a fixed-length name, so the same key always maps to the same file.
        String fileName = DigestUtils.md5OfString(key);
        return new File(detailsDir, fileName);
    }

    public final File getBookCacheFile(String url) {
        File dir = getBookCacheDir();
        String fileName = DigestUtils.md5OfString(url);
        return new File(dir, fileName);
    }

    public final File getBookShowFile(String bookId, String fileName) {
        File bookDir = getBookDir(bookId);
        // Only the book folder is created; the bookshow subfolder is not.
        return new File(bookDir, "bookshow" + File.separator + fileName);
    }

    public static int bytesToInt(byte[] bytes) {
        // Little-endian, bytes[0] lowest; masking stops sign extension, e.g. {0x01,0x02,0x00,0x00}
        // gives 513 and {-1,0,0,0} gives 255. Needs at least four elements.
        int addr = bytes[0] & 0xFF;
        addr |= ((bytes[1] << 8) & 0xFF00);
        addr |= ((bytes[2] << 16) & 0xFF0000);
        addr |= ((bytes[3] << 24) & 0xFF000000);
        return addr;
    }

}
