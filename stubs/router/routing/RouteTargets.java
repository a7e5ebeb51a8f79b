// Part of the WMRouter stand-in (not served by any registry): turns what a route table names into
// the handler that opens it.
package routing;

import android.app.Activity;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import router.handler.ActivityClassHandler;
import router.handler.ActivityClassNameHandler;

public final class RouteTargets {

    /** Refuses a request from outside the app for a route that is not exported. */
    private static final UriInterceptor NOT_EXPORTED = new UriInterceptor() {
        @Override
        public void intercept(UriRequest request, UriCallback callback) {
            if (request.isFromOutside()) {
                callback.onComplete(UriResult.CODE_FORBIDDEN);
            } else {
                callback.onNext();
            }
        }
    };

    private RouteTargets() {
    }

    @SuppressWarnings("unchecked")
    public static UriHandler toHandler(Object target, boolean exported, UriInterceptor... interceptors) {
        UriHandler handler;
        if (target instanceof UriHandler) {
            handler = (UriHandler) target;
        } else if (target instanceof String) {
            handler = new ActivityClassNameHandler((String) target);
        } else if (target instanceof Class && Activity.class.isAssignableFrom((Class<?>) target)) {
            handler = new ActivityClassHandler((Class<? extends Activity>) target);
        } else {
            throw new IllegalArgumentException("not a route target: " + target);
        }
        if (!exported) {
            handler.addInterceptor(NOT_EXPORTED);
        }
        if (interceptors != null) {
            for (UriInterceptor interceptor : interceptors) {
                handler.addInterceptor(interceptor);
            }
        }
        return handler;
    }
}
