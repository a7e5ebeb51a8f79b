/*
 * OkHttp interceptor that turns encrypted media bodies into plain bytes. A request is answered
 * first from the two static maps, which hold only the latest decrypted body and its type.
 * Otherwise the body comes from an existing local file found through a path segment starting with
 * "tape", or from the network. The first four bytes are set aside, the rest is AES-decrypted, and
 * the result is trimmed to the bytesToInt length and returned as a synthetic 200 response. Bodies
 * that cannot be decrypted or have no positive length are sent on again through chain.proceed.
 */
package jalrorix.booksdk;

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

public class CacheInterceptor implements Interceptor {

    /**
     * Static, so shared by every instance and keyed by the full URL string; both maps must hold
     * the URL for a memory hit.
     */
    public static HashMap<String, byte[]> cacheBytes = new HashMap<>();
    public static HashMap<String, String> cacheTypes = new HashMap<>();

    /**
     * AES key for decryption; when null, the URL's last path segment is used instead.
     */
    public String key;

    /**
     * Returns the first existing detail file for a path segment beginning with "tape", or null. An
     * unparseable URL makes HttpUrl.parse return null and this call throw, which handleIntercept
     * catches.
     */
    public static File findCacheFile(String url) {
        List<String> pathSegments = HttpUrl.parse(url).pathSegments();
        for (int i = 0; i < pathSegments.size(); i++) {
            String seg = pathSegments.get(i);
            if (seg.startsWith("tape")) {
                File file = BookCacheManager.getInstance().getDetailFile(seg,url);
                if (file.exists()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Synchronized on the instance, so each interceptor handles one chain at a time.
     */
    private synchronized Response handleIntercept(Chain chain) throws IOException {
        HttpUrl httpUrl = chain.request().url();
        Logger2.log(null, 2, "intercept>>>>" + httpUrl);
        if (cacheTypes.containsKey(httpUrl.toString()) && cacheBytes.containsKey(httpUrl.toString())) {
            Logger2.log(null, 2, "直接使用缓存");
            String type = cacheTypes.get(httpUrl.toString());
            byte[] bytes = cacheBytes.get(httpUrl.toString());
            // A null entry falls through to the file or network path instead of returning.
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
            cacheFile = findCacheFile(httpUrl.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheFile != null && cacheFile.exists()) {
            Logger2.log(null, 2, "cacheFile: " + cacheFile.getAbsolutePath());
            try (BufferedSource source = Okio.buffer(Okio.source(cacheFile))) {
                bytes = source.readByteArray();
            }
            // The type comes from the URL rather than the file: a path ending in .mp4 gives
            // video/mp4, and anything else gives audio/mpeg.
            if (httpUrl.encodedPath().endsWith(".mp4")) {
                contentType = "video/mp4";
            } else {
                contentType = "audio/mpeg";
            }
        } else {
            response = chain.proceed(request);
            contentType = response.header("Content-Type");
            // bytes() reads the whole body into memory and consumes it, so a new response has to
            // be built afterwards.
            bytes = response.body().bytes();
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
        // With fewer than four bytes nothing is left after the header, so decode is null.
        byte[] decode = bytes.length < 4 ? null : AesCipherUtil.decryptAes(key == null ? fileMd5 : key, Arrays.copyOfRange(bytes, 4, bytes.length));
        if (decode == null) {
            // Sends the request on again and returns that response untouched.
            return chain.proceed(chain.request());
        }
        // Length taken from the raw bytes by BookCacheManager.bytesToInt. Example: 1000 with 1008
        // decrypted bytes keeps the first 1000, while 2000 with 1008 keeps all 1008.
        int validLength = BookCacheManager.bytesToInt(bytes);
        if (validLength > 0) {
            // Range is only logged; the full body is returned with code 200 either way.
            Logger2.log(null, 2, "range: " + request.header("Range"));
            if (validLength <= decode.length) {
                bytes = Arrays.copyOfRange(decode, 0, validLength);
            } else {
                bytes = decode;
            }
            // Memorised per full URL string, so the next identical request is answered at the map
            // check without file or network access; only the latest body is held.
            cacheBytes.clear();
            cacheTypes.clear();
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
        } else {
            return chain.proceed(chain.request());
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return handleIntercept(chain);
    }
}
