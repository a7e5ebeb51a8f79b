/*
 * Gets a book page's image bytes, either from local files or by download, decrypts them through
 * BookDecryptor and decodes them into an RGB_565 bitmap at full resolution. Both decode paths
 * write the image's pixel width, height and sample size back onto the PagesDTO as a side effect.
 * loadBitmap posts a CrashReportEvent on EventBus when a decode fails.
 */
package app.book.helper;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.utils.Logger;
import com.jalrorix.commonlib.event.CrashReportEvent;

import diyi.book.bean.PagesDTO;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jalrorix.booksdk.sdk.BookCacheManager;
import app.support.NetworkUtil2;

import org.greenrobot.eventbus.EventBus;

public final class PageImageLoader {

    /**
     * Looks for the page in the book's show file, then the shared cache file, then the detail
     * file, logging which source was used. Returns null when none exists; if image decryption
     * returns null, falls back to decrypting the whole file, whose result may also be null.
     */
    public static byte[] findImageBytes(PagesDTO page, String bookId) {
        String logPre = "下载文件:";
        File bookShowFile = BookCacheManager.getInstance().getBookShowFile(bookId, page.imageUrl);
        if (!bookShowFile.exists()) {
            logPre = "使用缓存文件:";
            bookShowFile = BookCacheManager.getInstance().getBookCacheFile(page.imageUrl);
            if (!bookShowFile.exists()) {
                logPre = "新路径中查找:";
                bookShowFile = BookCacheManager.getInstance().getDetailFile(bookId, page.imageUrl);
            }
        }
        if (bookShowFile.exists()) {
            Logger.d("BookPageImageLoader",  logPre + bookShowFile);
            byte[] bytes1 = BookDecryptor.getInstance().decryptImage(bookShowFile, page.imageName);
            if (bytes1 == null) {
                Logger.d("BookPageImageLoader",  "文件未找到加载原始图片");
                bytes1 = BookDecryptor.getInstance().decryptFile(bookShowFile);
            }
            return bytes1;
        } else {
            Logger.d("BookPageImageLoader",  "文件未找到" + bookShowFile);
        }
        return null;
    }

    /**
     * Starts a new thread on every call, and the callback runs on that thread rather than the main
     * thread. Any exception, including a failed download or a null decryption result reaching
     * decrypt.length, is printed, and the callback then receives a null bitmap.
     */
    public static void loadImageAsync(PagesDTO page, BitmapBytesCallback callback) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap decodedBitmap = null;
                byte[] decrypt = null;
                try {
                    String imageUrl = page.imageUrl;
                    byte[] imageBytes = NetworkUtil2.downloadBytes(imageUrl);
                    decrypt = BookDecryptor.getInstance().decryptImage(imageBytes, page.imageName);
                    Application application = ActivityUtil.application;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode only reads dimensions into options. The second, with
                    // inSampleSize 1, loads the full-size bitmap.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(decrypt, 0, decrypt.length, options);
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 1;
                    // These page fields are written on the background thread, not on the main
                    // thread.
                    page.oriWidth = options.outWidth;
                    page.oriHeight = options.outHeight;
                    page.sampleSize = options.inSampleSize;
                    decodedBitmap = BitmapFactory.decodeByteArray(decrypt, 0, decrypt.length, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The decrypted bytes are passed along even when decoding failed, so a caller can
                // hand them to loadBitmap and skip the file lookup.
                callback.onImageReady(decodedBitmap, decrypt);

            }
        }.start();
    }

    public static Bitmap loadBitmap(byte[] decryptedImageBytes, PagesDTO page, String bookId) {
        // Bytes the caller already has take precedence over the three-step file lookup.
        byte[] imageBytes = (decryptedImageBytes != null) ? decryptedImageBytes : findImageBytes(page, bookId);
        if (imageBytes != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            page.oriWidth = options.outWidth;
            page.oriHeight = options.outHeight;
            page.sampleSize = options.inSampleSize;
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
            // Only a decode failure is reported; a page with no file returns null after
            // findImageBytes logs it.
            if (decodedBitmap == null) {
                reportLoadFailure(page, bookId, options);
            }
            return decodedBitmap;
        }
        return null;
    }

    /**
     * Reports device OS and model, book and page IDs, and the decode options' sample size and
     * measured dimensions.
     */
    public static void reportLoadFailure(PagesDTO page, String bookId, BitmapFactory.Options options) {
        Map<String, Object> data = new HashMap<>();
        data.put("os_version", Build.VERSION.RELEASE);
        data.put("apilevel", Build.VERSION.SDK_INT);
        data.put("model", Build.MODEL);
        data.put("bookId", bookId);
        data.put("pageId", page.id);
        data.put("sample", options.inSampleSize);
        data.put("outWidth", options.outWidth);
        data.put("outHeight", options.outHeight);
        EventBus.getDefault().post(new CrashReportEvent(data, "魔法课本图片加载失败"));
    }
}
