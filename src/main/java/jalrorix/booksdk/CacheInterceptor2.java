/*
 * OkHttp interceptor that returns encrypted media as decrypted 200 responses. URLs containing
 * /cube/mp3_crop or /cube/material pass straight through. Other URLs are answered from the static
 * URL-keyed maps, then from a local detail file for the book id stored under dy_book_id in
 * AppPrefs, then from the network. After the four-byte header the body is AES-decrypted with key
 * or the last path segment, trimmed to the bytesToInt length and memorised. A body that cannot be
 * decrypted is returned raw as a 200 response. The preference lookup reads through context; any
 * exception there leaves no file and the network is used.
 */
package jalrorix.booksdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jalrorix.booksdk.sdk.BookCacheManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import app.support.Logger2;
import app.book.helper.AesCipherUtil;
import app.support.AppPrefs;

public class CacheInterceptor2 implements Interceptor {
    public Context context;
    public String key;
    /**
     * Shared by all instances and never cleared here, so one entry is kept for each distinct URL
     * served after decryption.
     */
    public static HashMap<String, byte[]> cacheBytes = new HashMap<>();
    public static HashMap<String, String> cacheTypes = new HashMap<>();

    public final synchronized Response interceptWithCache(Chain chain) throws IOException {
        HttpUrl httpUrl = chain.request().url();
        Logger2.log(null, 2, "intercept>>>>" + httpUrl);
        // These two path fragments skip the maps, the file lookup and decryption entirely.
        if(httpUrl.toString().contains("/cube/mp3_crop")||httpUrl.toString().contains("/cube/material")){
            return chain.proceed(chain.request());
        }

        if (cacheTypes.containsKey(httpUrl.toString()) && cacheBytes.containsKey(httpUrl.toString())) {
            Logger2.log(null, 2, "直接使用缓存");
            String type = cacheTypes.get(httpUrl.toString());
            byte[] bytes = cacheBytes.get(httpUrl.toString());
            // A null entry falls through to the file or network path.
            if (type == null || bytes == null) {
                //do nothing
            } else {
                ResponseBody responseBody = ResponseBody.create(MediaType.parse(type), bytes);
                Response response = new Response.Builder()
                        .code(200)
                        .body(responseBody)
                        .message("success")
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .build();
                return response;
            }
        }

        Response response;
        String contentType;
        byte[] bytes;

        Request request = chain.request();
        List<String> pathSegments = httpUrl.pathSegments();
        String fileMd5 = pathSegments.get(pathSegments.size() - 1);
        File cacheFile = null;
        try {
            String url = httpUrl.toString();
            String dyBookId = AppPrefs.getStringValue(context, "dy_book_id", "");
            // An empty or missing book id means no file lookup and a network fetch.
            if (!TextUtils.isEmpty(dyBookId)) {
                cacheFile = BookCacheManager.getInstance().getDetailFile(dyBookId,url);
                // A missing file is reset to null, so the request goes to the network.
                if (!cacheFile.exists()) {
                    cacheFile = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheFile != null && cacheFile.exists()) {
            Logger2.log(null, 2, "cacheFile: " + cacheFile.getAbsolutePath());
            try (BufferedSource source = Okio.buffer(Okio.source(cacheFile))) {
                bytes = source.readByteArray();
            }
            // Type is chosen from the URL suffix: .mp4 gives video/mp4, anything else audio/mpeg.
            if (httpUrl.encodedPath().endsWith(".mp4")) {
                contentType = "video/mp4";
            } else {
                contentType = "audio/mpeg";
            }
        } else {
            response = chain.proceed(request);
            contentType = response.header("Content-Type");
            bytes = response.body().bytes();
            // Writing back happens only when a file was found and the response is 200; write
            // errors are printed and ignored.
            if (cacheFile != null && response.code() == 200) {
                try {
                    BufferedSink buffer = Okio.buffer(Okio.sink(cacheFile));
                    buffer.write(bytes);
                    buffer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Under four bytes there is no payload after the header, so decode is null.
        byte[] decode = bytes.length < 4 ? null : AesCipherUtil.decryptAes(key == null ? fileMd5 : key, Arrays.copyOfRange(bytes, 4, bytes.length));
        if (decode == null) {
            // Nothing is memorised on this path, and the raw bytes, header included, are returned
            // under the original content type.
            ResponseBody responseBody = ResponseBody.create(MediaType.parse(contentType), bytes);
            Response response2 = new Response.Builder()
                    .code(200)
                    .body(responseBody)
                    .message("success")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .build();
            return response2;

        }else {
            // Example: a length of 1000 with 1008 decrypted bytes keeps the first 1000, while 2000
            // keeps all 1008.
            int validLength = BookCacheManager.bytesToInt(bytes);
            // Range is only logged; the whole body is returned with code 200.
            Logger2.log(null, 2, "range: " + request.header("Range"));
            if (validLength <= decode.length) {
                bytes = Arrays.copyOfRange(decode, 0, validLength);
            } else {
                bytes = decode;
            }
            // Memorised per full URL string, so the next identical request is answered at the map
            // check.
            cacheBytes.put(httpUrl.toString(), bytes);
            cacheTypes.put(httpUrl.toString(), contentType);
            ResponseBody responseBody = ResponseBody.create(MediaType.parse(contentType), bytes);
            response = new Response.Builder()
                    .code(200)
                    .body(responseBody)
                    .message("success")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .build();
            return response;
        }

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptWithCache(chain);
    }

}
