package jalrorix.booksdk.view;

import com.jalrorix.util.network.WeakNetworkManager;

import jalrorix.booksdk.CacheInterceptor;
import okhttp3.OkHttpClient;

/**
 * The one client the page videos are fetched with: the SDK's client, with the book cache that
 * decrypts the book's files.
 */
public final class VideoViewHttpClientHelper {
    private static OkHttpClient client;

    private VideoViewHttpClientHelper() {
    }

    public static synchronized OkHttpClient getInstance() {
        if (client == null) {
            client = WeakNetworkManager.newClientBuilder().addInterceptor(new CacheInterceptor()).build();
        }
        return client;
    }
}
