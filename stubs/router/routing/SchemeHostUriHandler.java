// Stand-in for WMRouter's page-route handler (not served by any registry): loads the generated
// route tables (uri.UriRouteInit) and hands a request to the handler registered for its
// scheme://host and path; an unknown path goes on to the next handler.
package routing;

import android.text.TextUtils;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.HashMap;
import java.util.Map;

import serviceregistry.SettingsPrefs;
import uri.UriRouteInit;
import uri.UriRouteRegistry;

public class SchemeHostUriHandler extends UriHandler implements UriRouteRegistry {

    private final String defaultScheme;
    private final String defaultHost;
    /** "scheme://host" to (path to handler). */
    private final Map<String, Map<String, UriHandler>> routes = new HashMap<>();
    private boolean initialised;

    public SchemeHostUriHandler(String defaultScheme, String defaultHost) {
        this.defaultScheme = defaultScheme;
        this.defaultHost = defaultHost;
    }

    /** Loads every registered route table, once. */
    public void lazyInit() {
        synchronized (this) {
            if (initialised) {
                return;
            }
            initialised = true;
        }
        for (UriRouteInit table : SettingsPrefs.getAll(UriRouteInit.class)) {
            table.init(this);
        }
    }

    @Override
    public synchronized void register(String scheme, String host, String path, Object handler,
                                      boolean exported, UriInterceptor... interceptors) {
        String schemeHost = (TextUtils.isEmpty(scheme) ? defaultScheme : scheme) + "://"
                + (TextUtils.isEmpty(host) ? defaultHost : host);
        Map<String, UriHandler> paths = routes.get(schemeHost);
        if (paths == null) {
            paths = new HashMap<>();
            routes.put(schemeHost, paths);
        }
        paths.put(path.startsWith("/") ? path : "/" + path,
                RouteTargets.toHandler(handler, exported, interceptors));
    }

    private synchronized UriHandler find(UriRequest request) {
        Map<String, UriHandler> paths = routes.get(request.getSchemeHost());
        return paths == null ? null : paths.get(request.getUri().getPath());
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        synchronized (this) {
            return routes.containsKey(request.getSchemeHost());
        }
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        UriHandler handler = find(request);
        if (handler == null) {
            callback.onNext();
        } else {
            handler.handle(request, callback);
        }
    }
}
