/*
 * Network helpers: a connectivity check, the default User-Agent, a cookie setter, and two blocking
 * OkHttp downloads. One download goes into memory through WeakNetworkManager's client, the other
 * into a file through a client the caller passes.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.jalrorix.util.network.WeakNetworkManager;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 网络状态、默认 User-Agent 和简单的下载。
 */
public class NetworkUtil2 {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo is null when no network is active; isConnected also requires a
        // usable connection, not one still being set up.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static String getDefaultUserAgent(Context context) {
        // getDefaultUserAgent can throw, for example when no WebView provider is present; the JVM
        // http.agent property is the fallback.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    /**
     * 重新取 SDK 服务器地址
     */
    public static void refresh(Context context) {
        WeakNetworkManager.refresh();
    }

    public static void setSessionCookie(Context context, String url, String cookie) {
        CookieManager.getInstance().setCookie(url, cookie);
    }

    /**
     * Runs the call synchronously, so it must not run on the main thread. Any non-2xx status
     * becomes an IOException, which BookDecryptor.fetch turns into a fallback to its saved copy.
     * The whole body is held in memory.
     */
    public static byte[] downloadBytes(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = WeakNetworkManager.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed " + response.code() + " " + url);
            }
            return response.body().bytes();
        }
    }

    /**
     * 下载到文件，先写 .tmp 再改名；成功返回 true。
     */
    public static boolean downloadFile(OkHttpClient client, String url, File file) {
        // Writing to a .tmp sibling means a partial download never appears under the final name;
        // after an IOException the partial .tmp is deleted.
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
                sink.writeAll(response.body().source());
            }
            return tmp.renameTo(file);
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
    }
}
