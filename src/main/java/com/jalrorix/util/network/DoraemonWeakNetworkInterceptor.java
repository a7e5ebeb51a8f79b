/*
 * Simulates a weak network for each OkHttp call, using the shared WeakNetworkConfig read through
 * WeakNetworkManager.getConfig(). When the enabled flag is off, the call passes through untouched.
 * Otherwise mode 1 waits connectDelayMs and returns a 400 reporting a connect failure, and mode 2
 * throttles the request and response bodies. Any other mode returns a 400 that reports the host as
 * unresolvable. Modes 1, 2 and the default branch all still send the real request before the
 * result is altered.
 */
package com.jalrorix.util.network;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用以模拟弱网环境的拦截器.
 */
public class DoraemonWeakNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 若未开启弱网模式则直接proceed
        if (!WeakNetworkConfig.WeakNetworkManager.getConfig().enabled.get()) {
            return chain.proceed(chain.request());
        }
        switch (WeakNetworkConfig.WeakNetworkManager.getConfig().mode) {
            // 根据不同弱网模式选择不同逻辑, 相关模式见WeakNetworkConfig#mode
            case 1:
                WeakNetworkConfig config = WeakNetworkConfig.WeakNetworkManager.getConfig();
                // Sleeps on the calling thread, so the call takes at least connectDelayMs before
                // the real request starts.
                SystemClock.sleep(config.connectDelayMs);
                Response before = chain.proceed(chain.request());
                // Only the real response's headers and request are kept; its body becomes an empty
                // one of the same content type. With connectDelayMs 3000 the message reads "failed
                // to connect to <host>  after 3000ms".
                final ResponseBody beforeBody = ResponseBody.create(before.body().contentType(), "");
                before.body().close();
                return before.newBuilder()
                        .code(400)
                        .message(String.format("failed to connect to %s  after %dms", chain.request().url().host(), config.connectDelayMs))
                        .body(beforeBody)
                        .build();
            case 2:
                config = WeakNetworkConfig.WeakNetworkManager.getConfig();
                Request request = chain.request();
                RequestBody body = request.body();
                // Requests without a body, such as a plain GET, go out unchanged. A
                // requestBytesPerSec of zero or below leaves the body unwrapped, although the
                // request is still rebuilt.
                if (body != null) {
                    RequestBody requestBody = body;
                    if (config.requestBytesPerSec > 0) {
                        requestBody = new ThrottledRequestBody(config.requestBytesPerSec, body);
                    }
                    request = request.newBuilder()
                            .method(request.method(), requestBody)
                            .build();
                }
                Response response = chain.proceed(request);
                ResponseBody responseBody = response.body();
                // Only a positive responseBytesPerSec wraps the body in ThrottledResponseBody;
                // otherwise the original body is returned as it is.
                if (config.responseBytesPerSec > 0) {
                    responseBody = new ThrottledResponseBody(config.responseBytesPerSec, responseBody);
                }
                return response.newBuilder()
                        .body(responseBody)
                        .build();
            default:
                // 其余模式均为请求失败
                WeakNetworkConfig.WeakNetworkManager.getConfig();
                // As in mode 1, the real call completes and its body is closed, but there is no
                // delay and the message names the request host as unresolvable.
                final Response after = chain.proceed(chain.request());
                final ResponseBody afterBody = ResponseBody.create(after.body().contentType(), "");
                after.body().close();
                return after.newBuilder()
                        .code(400)
                        .message(String.format("Unable to resolve host %s: No address associated with hostname", chain.request().url().host()))
                        .body(afterBody)
                        .build();
        }
    }
}
