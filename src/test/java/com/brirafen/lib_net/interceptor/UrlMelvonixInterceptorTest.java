/*
 * Runs UrlMelvonixInterceptor against a hand-made chain end that records the request passed on,
 * after pointing WeakNetworkManager at a test host. send builds a GET request for a URL, runs
 * intercept once and returns the URL that reached proceed. The test expects two listed paths to be
 * moved onto the configured host with path and query kept, and a URL on another path to pass
 * through unchanged.
 */
package com.brirafen.lib_net.interceptor;

import static org.junit.Assert.assertEquals;

import com.jalrorix.util.network.WeakNetworkManager;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study and SDK paths are sent to the SDK host; other requests keep their host. */
@RunWith(RobolectricTestRunner.class)
public class UrlMelvonixInterceptorTest {

    /** The chain's end: records the request the interceptor passes on. */
    private static final class RecordingChain implements Interceptor.Chain {
        private final Request request;
        /**
         * Set by proceed; if the interceptor never proceeds it stays null and send fails on it.
         */
        Request proceeded;

        RecordingChain(Request request) {
            this.request = request;
        }

        @Override public Request request() { return request; }

        @Override public Response proceed(Request r) {
            proceeded = r;
            // A bare 200 response gives intercept something to return without any network.
            return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        }

        @Override public Connection connection() { return null; }
        @Override public Call call() { return null; }
        @Override public int connectTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withConnectTimeout(int t, TimeUnit u) { return this; }
        @Override public int readTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withReadTimeout(int t, TimeUnit u) { return this; }
        @Override public int writeTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withWriteTimeout(int t, TimeUnit u) { return this; }
    }

    private static String send(String url) throws Exception {
        RecordingChain chain = new RecordingChain(new Request.Builder().url(url).build());
        new UrlMelvonixInterceptor(RuntimeEnvironment.getApplication()).intercept(chain);
        return chain.proceeded.url().toString();
    }

    @Test
    public void movesListedPathsOntoTheSdkHost() throws Exception {
        // Must run before send; the third argument is the host the expected URLs name.
        WeakNetworkManager.init(RuntimeEnvironment.getApplication(), "ua", "https://sdk.test");

        // Only scheme and host change; the path and the appid query survive.
        assertEquals("https://sdk.test/sdk/token?appid=7", send("https://old.example/sdk/token?appid=7"));
        assertEquals("https://sdk.test/cube/user_practice_record/practic_delete",
                send("https://old.example/cube/user_practice_record/practic_delete"));
        // A path that is not listed keeps its own host.
        assertEquals("https://cdn.example/book/page1.png", send("https://cdn.example/book/page1.png"));
    }
}
