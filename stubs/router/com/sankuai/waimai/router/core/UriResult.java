// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriResult (not served by any registry):
// the result codes a routed request ends with.
package com.sankuai.waimai.router.core;

public interface UriResult {
    int CODE_SUCCESS = 200;
    /** Refused, e.g. a route that is not exported, asked for from outside the app. */
    int CODE_FORBIDDEN = 403;
    /** No handler took the request. */
    int CODE_NOT_FOUND = 404;
    int CODE_ERROR = 500;
}
