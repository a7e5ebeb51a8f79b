/*
 * Builds the OssTokenApi client on a process-wide OkHttpClient that is created on first use.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.jalrorix.util.network.WeakNetworkManager;

public class ServiceFactory {
    /**
     * Volatile so that the double-checked locking in getHttpClient() publishes a fully built
     * client.
     */
    public static volatile OkHttpClient httpClient;

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (ServiceFactory.class) {
                if (httpClient == null) {
                    httpClient = WeakNetworkManager.createHttpClient();
                }
            }
        }
        return httpClient;
    }

    /**
     * Builds a new Retrofit on every call, all sharing the one HTTP client.
     * WeakNetworkManager.init() runs before the base URL is read, and Gson conversion and RxJava 2
     * call adaptation are added.
     */
    public static OssTokenApi createOssTokenApi() {
        OkHttpClient httpClient = getHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder();
        WeakNetworkManager.init();
        Retrofit retrofit = builder
                .baseUrl(WeakNetworkManager.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
        return retrofit.create(OssTokenApi.class);
    }
}
