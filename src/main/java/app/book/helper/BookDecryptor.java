/*
 * getBookData is the main path: fetch downloads the package or reuses the saved copy, decrypt
 * strips the length header and runs AES with the SDK app key, isZip checks the result,
 * CacheFileUtil.extract writes the JSON beside the zip, and Gson reads it as a DyNewBook.
 * decryptImage and decryptFile accept a result only when its first bytes match a known image
 * format. init sets context and cacheDir.
 */
package app.book.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.jalrorix.greendao.entity.BookListItem;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.support.CacheFileUtil;
import app.support.NetworkUtil2;
import diyi.book.bean.DyNewBook;
import io.reactivex.Single;
import jalrorix.booksdk.sdk.BookCacheManager;
import jalrorix.sdk.SDKController;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 书本包和书页资源的解密。
 * <p>
 * 加密文件的格式：前 4 个字节是原始长度（小端序），后面是 AES/CBC/NoPadding 密文（AesCipherUtil），
 * 解密后截到原始长度。书本包（jsonurl）解出来是 zip，里面是书本 json，密钥是 SDK 初始化时收到的
 * appKey；书页图片和音频的密钥是它的文件名。解不开时报 "解密失败"，调用方改按明文读取。
 */
public final class BookDecryptor {

    /**
     * getBookData throws an IllegalStateException with this message when the package does not
     * decrypt to a zip, so callers can recognise this case by its message.
     */
    public static final String DECRYPT_FAILED = "解密失败";
    private static volatile BookDecryptor instance;

    /** 书本目录的上级目录：cacheDir/<bookId>/details/... */
    public File cacheDir;
    /** 书本包解密失败过，已改按明文读取 */
    public boolean decryptFailed;
    private Context context;

    public static BookDecryptor getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (BookDecryptor.class) {
                if (instance == null) {
                    instance = new BookDecryptor();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        cacheDir = new File(BookCacheManager.getInstance().appDir, "books");
    }

    /** 下载下来的书本包 */
    public File getZipFile(String bookId) {
        return new File(BookCacheManager.getInstance().getBookDir(bookId), "book.zip");
    }

    public Single<Object> loadBook(BookListItem bookListItem, String jsonurl) {
        return getBookData(bookListItem, jsonurl).map(book -> (Object) book);
    }

    /**
     * 取书本包（先下载，下载不到用上次的），用 appKey 解密、解压，读出书本。
     */
    public Single<DyNewBook> getBookData(BookListItem bookListItem, String jsonurl) {
        // fromCallable defers all the work until subscription and delivers any thrown exception as
        // the Single's error.
        return Single.fromCallable(() -> {
            File zipFile = getZipFile(bookListItem.bookid);
            byte[] data = fetch(jsonurl, zipFile);
            byte[] zip = decrypt(SDKController.getInstance().getAppKey(), data);
            // The zip signature check catches a wrong key, since a block cipher without padding
            // can still return bytes in that case.
            if (zip == null || !isZip(zip)) {
                throw new IllegalStateException(DECRYPT_FAILED);
            }
            File json = new File(zipFile.getAbsolutePath() + "_zip.json");
            CacheFileUtil.extract(new ByteArrayInputStream(zip), json);
            DyNewBook book;
            try (BufferedSource source = Okio.buffer(Okio.source(json))) {
                book = new Gson().fromJson(new String(source.readByteArray(),
                        StandardCharsets.UTF_8), DyNewBook.class);
            }
            if (book == null) {
                throw new IOException("book is empty");
            }
            return book;
        });
    }

    private static byte[] fetch(String url, File target) throws IOException {
        try {
            byte[] data = NetworkUtil2.downloadBytes(url);
            try (BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                sink.write(data);
            }
            return data;
        } catch (IOException e) {
            // Any IOException, from the download or from the write, falls back to the copy an
            // earlier run left; without that copy the original error propagates.
            if (target.exists()) {
                try (BufferedSource source = Okio.buffer(Okio.source(target))) {
                    return source.readByteArray();
                }
            }
            throw e;
        }
    }

    /**
     * 按文件格式解密：长度头 + 密文。格式不对或长度头不合理时返回 null。
     */
    public static byte[] decrypt(String key, byte[] data) {
        // Needs a 4-byte header plus at least one 16-byte block, and the ciphertext must be whole
        // blocks: 36 bytes pass, 30 do not.
        if (key == null || data == null || data.length < 20 || (data.length - 4) % 16 != 0) {
            return null;
        }
        // Little-endian: header bytes 10 01 00 00 give 0x0110 = 272. A set top bit makes the value
        // negative, and the next check rejects it.
        int length = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        // The declared length must end inside the last block. With 32 bytes of ciphertext it must
        // be 17 to 32, so at most 15 bytes are padding.
        if (length <= 0 || length > data.length - 4 || length <= data.length - 4 - 16) {
            return null;
        }
        byte[] plain = AesCipherUtil.decryptAes(key, Arrays.copyOfRange(data, 4, data.length));
        return plain == null ? null : Arrays.copyOf(plain, length);
    }

    /**
     * 解密缓存的资源文件，密钥是它的文件名。
     */
    public static byte[] readAndDecrypt(byte[] data, String path) {
        if (path == null) {
            return null;
        }
        // Only the file name is the key, so /a/b/p1.jpg and /c/p1.jpg decrypt the same way.
        return decrypt(new File(path).getName(), data);
    }

    /** 书页图片，密钥是图片名；解出来不是图片时返回 null */
    public byte[] decryptImage(byte[] data, String imageName) {
        byte[] plain = decrypt(imageName, data);
        return plain != null && isImage(plain) ? plain : null;
    }

    public byte[] decryptImage(File file, String imageName) {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return decryptImage(source.readByteArray(), imageName);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 没有按图片名加密的文件：用书本密钥解；本来就是明文图片时原样返回。
     */
    public byte[] decryptFile(File file) {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            byte[] data = source.readByteArray();
            // A file that already starts like an image is returned unchanged, so unencrypted
            // assets pass through.
            if (isImage(data)) {
                return data;
            }
            byte[] plain = decrypt(SDKController.getInstance().getAppKey(), data);
            return plain != null && isImage(plain) ? plain : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isZip(byte[] b) {
        return b.length > 4 && b[0] == 'P' && b[1] == 'K' && b[2] == 3 && b[3] == 4;
    }

    private static boolean isImage(byte[] b) {
        // Twelve bytes covers the deepest check, the WebP marker at offsets 8 and 9.
        if (b == null || b.length < 12) {
            return false;
        }
        boolean png = (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpg = (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8;
        boolean gif = b[0] == 'G' && b[1] == 'I' && b[2] == 'F';
        boolean webp = b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E';
        return png || jpg || gif || webp;
    }
}
