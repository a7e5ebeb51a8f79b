/*
 * Passes each call through unchanged and measures how closely calls to the same URL path follow
 * each other. This happens only when the request host equals AppPrefs.getPrefEnvType and the
 * request_frequency preference is on. The last completion time per path is kept in the
 * request_list preferences. A StatisticsEvent is posted on the default EventBus when the same path
 * completes again within 2000 ms.
 */
package com.jalrorix.util.network;

import android.content.Context;
import android.text.TextUtils;

import app.support.AppPrefs;

import com.jalrorix.util.Utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求间隔时间小于2秒记录
 */
public class RequestStatisticsInterceptor implements Interceptor {
    /**
     * Must be set before the first call, since every preference lookup uses it.
     */
    public Context context;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        HttpUrl originalHttpUrl = request.url();
        response = chain.proceed(request);
        if (TextUtils.equals(originalHttpUrl.host(), AppPrefs.getPrefEnvType(context))
                && AppPrefs.getBooleanValue(context, "request_frequency", false)) {
            long value = AppPrefs.getInstance(context).getPrefs("request_list").getLong(originalHttpUrl.encodedPath(), 0);
            // A stored 0 means the path has no entry yet, which gives a spacing of 0 and no event.
            // An entry 1500 ms old gives 1500, which posts an event with the response code, the
            // spacing and the path.
            long requestSpacing = value == 0 ? 0 : System.currentTimeMillis() - value;
            // The key is the encoded path only, so different queries on one path share a
            // timestamp. The time is stored after the response arrives.
            AppPrefs.getInstance(context).getPrefs("request_list").edit().putLong(originalHttpUrl.encodedPath(), System.currentTimeMillis()).apply();
            int code = response.code();
            if (requestSpacing < 2000 && requestSpacing != 0) {
                String text = Utils.formatString("请求结果: %d,\n两次请求间隔: %d ms,\n请求路径 :%s", code, requestSpacing, originalHttpUrl.encodedPath());
                EventBus.getDefault().post(new StatisticsEvent(text));
            }
        }
        return response;
    }
}
