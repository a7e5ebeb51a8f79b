// Stand-in for WMRouter's page-route registry (not served by any registry): what a route table
// registers into. Implemented by routing.SchemeHostUriHandler.
package uri;

import com.sankuai.waimai.router.core.UriInterceptor;

public interface UriRouteRegistry {
    /**
     * @param scheme  empty for the handler's default scheme
     * @param host    empty for the handler's default host
     * @param handler an activity class name (String), an activity Class, or a UriHandler
     * @param exported false: requests from outside the app are refused
     */
    void register(String scheme, String host, String path, Object handler, boolean exported,
                  UriInterceptor... interceptors);
}
