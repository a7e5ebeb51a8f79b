/*
 * Supplies two lazily built, shared network clients, a BJNetRequestManager that DownloadTask uses
 * for subtitles and an OkHttpClient for the main file, and derives a file name from a URL.
 */
package app.download;

import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.HttpLoggingInterceptor;
import com.baijiayun.BJYPlayerSDK;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkHelper {

    public static volatile BJNetRequestManager requestManager;
    public static OkHttpClient        okHttpClient;

    /**
     * Double-checked locking on the volatile field builds the manager once.
     */
    public static BJNetRequestManager getRequestManager() {
        if (requestManager == null) {
            synchronized (NetworkHelper.class) {
                if (requestManager == null) {
                    BJNetworkClient netClient = new BJNetworkClient.Builder().setUnCheckCertificate(false).build();
                    requestManager = new BJNetRequestManager(netClient);
                }
            }
        }
        return requestManager;
    }

    /**
     * The synchronized method builds the client once; headers are logged only in develop mode, and
     * the timeouts are 10 s connect, 30 s read and 10 s write.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(null);
            if (BJYPlayerSDK.IS_DEVELOP_MODE) {
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            } else {
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(logInterceptor)
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }


    public static String getFileName(String url) {
        int query = url.lastIndexOf('?');
        if (query > 1) {
            return url.substring(url.lastIndexOf('/') + 1, query);
        } else {
            return url.substring(url.lastIndexOf('/') + 1);
        }
    }

}
