// Stand-in for WMRouter's regex-route registry (not served by any registry): what a regex table
// registers into. Implemented by action.ActionHandler.
package regex;

import com.sankuai.waimai.router.core.UriInterceptor;

public interface RegexRouteRegistry {
    /** A pattern of higher priority is tried first against the whole URI. */
    void register(String regex, Object handler, boolean exported, int priority,
                  UriInterceptor... interceptors);
}
